/*
 * Gives screens one method per order or user-centre operation; each fixes the endpoint and hands
 * its arguments to ApiRequester, whose callback then fires on the main thread. login, setParameter
 * and setNetworkOrders go out as form posts. getObjectById, getSiteUserList and turnOrder send
 * their single string argument unchanged as the JSON request body.
 */
package com.jaldavo.printmanrec.net.api;

import com.jaldavo.printmanrec.entity.LoginInputBean;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.ResponseCallback;

/**
 * 服务器接口访问类
 */
public class OrderApi {
    /**
     * Created on the first getInstance call; the class holds no other state, so every instance
     * behaves the same.
     */
    private static OrderApi instance;

    public static OrderApi getInstance() {
        if (instance == null) {
            instance = new OrderApi();
        }
        return instance;
    }
    /**
     * 登录接口
     *
     * @param loginInfo
     */
    public void login(LoginInputBean loginInfo, ResponseCallback callback){
        // Failures reach callback.onFailure only as fixed network messages, never as the server's
        // reply.
        ApiRequester.getInstance().postLogin("https://usercenter.courier.example/WebAPIV46/API/LogOn/LogOn",loginInfo,callback);
    }

    /**
     * 根据ID查询订单接口
     *
     * @param orderId
     * */
    public void getObjectById(String orderId, ResponseCallback callback){
        ApiRequester.getInstance().postJsonBody("https://order.courier.example/api/Order/GetObjectById2", orderId,callback);
    }
    /*获取网点快递员名称*/
    public void getSiteUserList(String site, ResponseCallback callback){
        ApiRequester.getInstance().postJsonBody("https://order.courier.example/api/Order/GetSiteUserList",site,callback);
    }
    /*转单接口*/
    public void turnOrder(String orderId, ResponseCallback callback){
        ApiRequester.getInstance().postJsonBody("https://order.courier.example/api/order/TurnOrder",orderId,callback);
    }

    /**
     * 上传电子面单参数设置
     * @param table 表名
     * @param categoryCode 分类编码
     * @param parameterId 参数ID
     * @param parameterCode 参数编码
     * @param parameterContent 参数内容
     * @param callback
     */
    public void setParameter(UserInfo userInfo, String table,String categoryCode,String parameterId,String parameterCode,String parameterContent, ResponseCallback callback){
        ApiRequester.getInstance().postParameter("https://usercenter.courier.example/WebAPIV46/API/Parameter/SetParameter",userInfo,table,categoryCode,parameterId,parameterCode,parameterContent,callback);
    }
    /**
     * 设置上传快递员接单状态
     * @param table 接单状态
     * @param callback
     */
    public void setNetworkOrders(UserInfo userInfo, String table, ResponseCallback callback){
        ApiRequester.getInstance().postNetworkOrders("https://usercenter.courier.example/WebAPIV46/API/UserExpress/SetNetworkOrders",userInfo,table,callback);
    }
}
