/*
 * Builds the endpoint addresses the app calls, either as fixed strings or by appending arguments
 * to a query string. Only elecBillRemainingUrl encodes its arguments; the other builders append
 * their values unchanged.
 */
package com.jaldavo.printmanrec.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ApiUrls {
    public static String printBarCodeUrl(String barCode) {
        return "https://order.courier.example/api/Order/GetPrintBarCodeUrl?code="+barCode;
    }
    public static String addressListUrl="https://webusercenter.courier.example//API/Address/GetListByMobile";
    public static String userByIdUrl(String userId){return "http://esapi.courier.example/api/BaseUser/GetUserById?appkey=YOUR_APP_KEY&appSecret=YOUR_APP_SECRET&id="+userId;}
    public static String convertAreaUrl(String lat,String lng){return "https://order.courier.example/api/Order/ConvertAreaByLocation?lat="+lat+"&lng="+lng;}
    public static String salesOrderUrl(String customerCode){
        return "http://m.courier.example/SalesOrder/Index?customerCode="+customerCode;
    }
    public static String showAddressTipUrl="https://order.courier.example/api/Order/ShowAddressTip";
    public static String printHistoryUrl="https://order.courier.example/api/Order/GetPrintHistoryListByPage";
    public static String elecBillRemainingUrl(String customerName,String companyName){
        return "https://order.courier.example/api/Order/GetElecBillRemainingNumber?customerName="+encode(customerName)+"&companyName="+encode(companyName)+"&systemCode=Base&appkey=YOUR_APP_KEY&appSecret=YOUR_APP_SECRET";
    }
    /**
     * Percent-encodes a value as UTF-8. URLEncoder turns spaces into + and a literal + into %2B,
     * so the replace affects only spaces: "a b+c" becomes "a%20b%2Bc". A null value is encoded as
     * the text null through String.valueOf.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch is not expected to run.
            throw new RuntimeException(e);
        }
    }
    public static String queryPayOrderUrl = "https://order.courier.example/api/Order/QueryPayOrder";//查询运费接口
    public static String siteUsersUrl(String key,String site){return "http://esapi.courier.example/api/BaseUser/GetSiteUsers?key="+key+"&site="+site;}
    public static String orderCommentUrl = "https://order.courier.example/api/Order/GetOrderComment";//根据对象ID查询评论列表接口


}
