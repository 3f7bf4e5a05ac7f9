/*
 * Manages a user's login session. It logs in with a password or with a WeChat unionid, saves the
 * resulting user locally, then loads branch details for that user. The singleton and the static
 * currentUser hold the logged-in user between calls. A successful login goes login or
 * loginByUnionId → saveLoginInfo → fetchUserDetail, which fills AppConfig and preferences. The
 * remaining methods send printer-binding, customer-list and WeChat-share requests for an already
 * logged-in user.
 */
package com.jaldavo.printmanrec.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.jaldavo.printmanrec.AppConfig;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.MainActivity;
import com.jaldavo.printmanrec.act.login.BindPhoneActivity;
import com.jaldavo.printmanrec.act.login.NewLoginAct;
import com.jaldavo.printmanrec.callback.OnItemSelectedListener;
import com.jaldavo.printmanrec.db.CustomerDbManager;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.CloudPrintEntity;
import com.jaldavo.printmanrec.entity.LoginInputBean;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.OrderRequest.RequestEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.entity.UserLogOnResult;
import com.jaldavo.printmanrec.entity.site.UserEntity;
import com.jaldavo.printmanrec.net.ApiUrls;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.DateUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.UserPreferences;
import com.jaldavo.printmanrec.wxapi.WXShareHelper;

import org.greenrobot.eventbus.EventBus;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance fields, so all shared state sits in the static currentUser and in the stores
 * that saveLoginInfo writes.
 */
public class LoginManager {
    /**
     * Written by each successful login path and read by enterMainPage and by the return value of
     * login. It stays null until the first successful login.
     */
    public static UserInfo currentUser;
    private static LoginManager instance;

    /**
     * Creates the instance lazily on the first call, then returns that same object every time
     * after.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Returns null without sending anything when no local address is found. Otherwise it returns
     * whatever currentUser holds when the method exits, because currentUser is only reassigned
     * inside onSuccess. The getEncrypted, getGetRoles and getGetModules values must be non-null,
     * since toString is called on each.
     */
    public UserInfo login(final Context context, LoginInputBean inputBean, final OnItemSelectedListener<String> listener) {

        LogUtils.logError("\u767b\u5f55\u5f00\u59cb\u65f6\u95f4======================\uff1a" + DateUtils.getCurrentTime());
        InetAddress ipAddress = CommonUtils.getLocalInetAddress();
        if (ipAddress == null) {
            ToastUtils.showShortToast(MyApplication.getContext(), "\u7f51\u7edc\u6709\u95ee\u9898\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            return null;
        } else {
            // The local address is written back into the caller's bean, so the caller sees it
            // after the call.
            inputBean.setIpaddress(ipAddress.toString());
            final LoginInputBean loginInputBean = inputBean;
            LogUtils.logError(loginInputBean.toString());
            Map<String, String> params = new HashMap<>();
            params.put("systemCode", loginInputBean.getSystemcode());
            params.put("sourceType", loginInputBean.getSourceType());
            params.put("targetApplication", loginInputBean.getTargetApplication());
            params.put("device", loginInputBean.getDevice());
            params.put("username", loginInputBean.getUsername());
            params.put("password", loginInputBean.getPassword());
            params.put("ipaddress", loginInputBean.getIpaddress());
            params.put("encrypted", loginInputBean.getEncrypted().toString());
            params.put("getRoles", loginInputBean.getGetRoles().toString());
            params.put("getModules", loginInputBean.getGetModules().toString());
            // the password is kept out of the log
            Map<String, String> logParams = new HashMap<>(params);
            // Removing the key from the copy leaves the password in params, so it is still sent.
            logParams.remove("password");
            LogUtils.logError(logParams + "");
            HttpHelper.getWithParams("https://usercenter.example/WebAPIV46/API/LogOn/LogOn", new HttpHelper.ResultCallback<UserLogOnResult>() {
                @Override
                public void onSuccess(UserLogOnResult data) {
                    LogUtils.logError(data + "");
                    // Both the status flag and a non-null UserInfo are needed. Otherwise the
                    // server's message is shown and the login screen is opened again.
                    if (data.Status && data.UserInfo != null) {
                        currentUser = data.UserInfo;
                        LogUtils.logError(currentUser + "");
                        // The password is passed on so saveLoginInfo can store the credentials,
                        // and the type tag is kept in preferences under login_type.
                        saveLoginInfo(context, currentUser, loginInputBean.getPassword(), "wutong");
                        // Branch details are requested only after the user has been saved. The
                        // birthday check is passed on through the caller's listener.
                        fetchUserDetail(currentUser.getCode(), listener);
                    } else {
                        ToastUtils.showLongToast(context, data.StatusMessage);
                        Intent intent = new Intent(context, NewLoginAct.class);
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onError(Exception e) {
                    // A network or parse failure is only logged. No screen is opened and
                    // currentUser keeps its previous value.
                    LogUtils.logError(e +"666&&&&");
                }
            }, params);
        }
        return currentUser;
    }

    /**
     * 登录成功, 获取网点信息
     */
    public void fetchUserDetail(String employeeCode, final OnItemSelectedListener<String> listener) {
        // The callback does nothing when Status is false, when Data is null, or on error. In those
        // cases AppConfig and the saved city and province IDs keep their earlier values.
        HttpHelper.ResultCallback callback = new HttpHelper.ResultCallback<BaseResult<UserEntity>>() {
            @Override
            public void onSuccess(BaseResult<UserEntity> data) {
                LogUtils.logError(data + "");
                if (data.Status) {
                    if (data.Data != null) {
                        try {
                            UserEntity item = data.Data;
                            String city = item.City;
                            String cityId = String.valueOf(item.CityId);
                            String provinceId = String.valueOf(item.ProvinceId);
                            String district = item.District;
                            String mobile = item.Mobile;
                            String tel = item.Telephone;
                            // A non-null mobile number replaces the telephone number, so userPhone
                            // uses the mobile when there is one.
                            if (mobile != null) {
                                tel = mobile;
                            }
                            // Plain string concatenation is used: City "A" and District "B" give
                            // "AB", and a null part becomes the text "null".
                            String branchCode = city + district;
                            if (!TextUtils.isEmpty(item.IDCard)) {
                                // Takes the four characters at indices 10 through 13. An IDCard
                                // shorter than 14 characters throws
                                // StringIndexOutOfBoundsException, which the catch below turns
                                // into a toast, and the remaining assignments are then skipped.
                                String birthDay = item.IDCard.substring(10, 14);
                                LogUtils.logError("\u83b7\u53d6\u4e1a\u52a1\u5458\u751f\u65e5\uff1a" + birthDay);
                                if (DateUtils.isDateInToday(birthDay)) {
                                    // The listener gets the happy_birthday string with position 0
                                    // only when DateUtils reports that date as today.
                                    listener.onItemSelected(MyApplication.getContext().getResources().getString(R.string.happy_birthday), 0);
                                }
                            }
                            AppConfig.userPhone = tel;
                            AppConfig.branchCode = branchCode;
                            // The IDs are saved with String.valueOf, so numeric fields are stored
                            // as decimal text.
                            PrefsUtils.putString(MyApplication.getContext(), "cityId", cityId);
                            PrefsUtils.putString(MyApplication.getContext(), "provinceId", provinceId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(MyApplication.getContext(), e +"");
                            LogUtils.logInfo( e +"");
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
            }
        };
        LogUtils.logError(ApiUrls.userByIdUrl(employeeCode) + "");
        HttpHelper.get(ApiUrls.userByIdUrl(employeeCode), callback);
    }

    /**
     * 通过unionid登录
     */
    public void loginByUnionId(final Activity activity, final String unionid, final String openId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appKey", "YOUR_OAUTH_APP_KEY");
        params.put("appSecret", "");
        params.put("systemCode", "Base");
        params.put("unionid", unionid);
        // The response is read as raw JSON text, not as a typed object, so it can be checked for
        // StatusCode before any mapping.
        HttpHelper.getWithParams("https://usercenter.example/WebAPIV46/api/Oauth/AuthLogin", new HttpHelper.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                LogUtils.logError(data + "");
                JSONObject jsonObject = new JSONObject(data);
                // getBoolean and getString throw JSONException when a key is missing, and
                // onSuccess declares that exception.
                boolean status = jsonObject.getBoolean("Status");
                String userInfo = jsonObject.getString("UserInfo");
                String statusCode = jsonObject.getString("StatusCode");
                String statusMessage = jsonObject.getString("StatusMessage");
                if (status && userInfo != null) {
                    currentUser = JsonUtils.fromJson(userInfo, UserInfo.class);
                    // A null password is passed, so saveLoginInfo skips saving credentials for
                    // this login type.
                    saveLoginInfo(activity, currentUser, null, "wx");
                    enterMainPage(activity, unionid);
                } else {
                    // An unbound unionid opens the phone-binding screen and passes it both IDs.
                    // Any other failure goes back to the login screen with
                    // FLAG_ACTIVITY_CLEAR_TOP. Both paths finish the current activity.
                    if ("UserNotBound".equals(statusCode)) {
                        ToastUtils.showShortToast(activity, statusMessage);
                        Intent intent = new Intent(activity, BindPhoneActivity.class);
                        intent.putExtra("unionid", unionid);
                        intent.putExtra("openId", openId);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        ToastUtils.showShortToast(activity, statusMessage);
                        activity.startActivity(new Intent(activity, NewLoginAct.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        activity.finish();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logError(e +"");
                ToastUtils.showShortToast(activity, e +"");
                activity.startActivity(new Intent(activity, NewLoginAct.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                activity.finish();
            }
        }, params);
    }

    /**
     * 保存登录信息
     */
    public void saveLoginInfo(Context context, UserInfo user, String password, String loginType) {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        // The stored user is always cleared before the new one is saved. The customer table is
        // emptied only when the user code differs, so logging in again as the same user keeps the
        // customer list.
        if (userInfo != null) { //清除登陆信息
            UserInfoHelper.getInstance().clearUserInfo();
            if (!user.getCode().equals(userInfo.getCode())) {
                CustomerDbManager.getInstance().clearCustomers(); //切换用户清空客户列表
            }
        }
        UserInfoHelper.getInstance().saveUserInfo(user);
        PrefsUtils.putString(context, "time", DateUtils.getCurrentTime());
        PrefsUtils.putString(context, "UserCode", user.getCode());
        PrefsUtils.putString(context, "UserName", user.getRealName());
        PrefsUtils.putString(context, "login_type", loginType);

        AppConfig.userCode = user.getOpenId();
        AppConfig.accountId = user.getRealName();
        AppConfig.accountName = user.getCode();
        AppConfig.deviceCode = user.getCompanyName();
        AppConfig.printerName = user.getCompanyCode();
        AppConfig.printerAddress = user.getCompanyId();
        LogUtils.logError("" + AppConfig.userCode + AppConfig.accountId + AppConfig.accountName + AppConfig.printerAddress);
        // Credentials are saved only when a password is given, which is true for the password
        // login and not for the unionid login.
        if (password != null) {
            UserPreferences.saveCredentials(context, user.getUserName(), password);
        }
        // Uses the user's Code as the push alias, so pushes aimed at that code reach this device.
        JPushInterface.setAlias(context, 123456789, user.Code);
        LogUtils.logError("\u767b\u5f55\u5f00\u59cb\u4fdd\u5b58\u6570\u636e\u65f6\u95f4======================\uff1a" + DateUtils.getCurrentTime());
    }

    /**
     * Stores the unionid, starts the branch-detail request, then finishes the current activity and
     * opens MainActivity without waiting for that request. A birthday result arrives later as an
     * EventBus MessageEvent with code 100.
     */
    private void enterMainPage(final Activity activity, String unionid) {
        PrefsUtils.putString(activity, "unionid", unionid);
        fetchUserDetail(currentUser.getCode(), new OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(String item, int position) {
                if (activity.getResources().getString(R.string.happy_birthday).equals(item)) {
                    EventBus.getDefault().post(new MessageEvent(activity.getResources().getString(R.string.happy_birthday), 100));
                }
            }
        });
        Intent intent = new Intent(activity, MainActivity.class);
        activity.finish();
        activity.startActivity(intent);
    }

    /**
     * 查询云打印绑定信息
     */
    public void queryBindPrinter(HttpHelper.ResultCallback resultCallback, UserInfo userInfo) {
        // Passes the user's code as the second argument of buildRequest. unbindPrinter passes a
        // JSON entity in that position instead.
        RequestEntity entity = OrderApi.buildRequest("sto.printer.getbindprinter", userInfo.getCode(), userInfo);
        LogUtils.logError(JsonUtils.toJson(entity));
        HttpHelper.post("https://order.example/api/Printer/GetBindPrinter", resultCallback, JsonUtils.toJson(entity));
    }

    /**
     * 解绑云打印绑定信息
     */
    public void unbindPrinter(String printID, UserInfo userInfo, HttpHelper.ResultCallback callback) {
        // The request body nests two JSON layers: the entity holding user and printer codes is
        // serialized first, then wrapped by buildRequest and serialized again.
        CloudPrintEntity entity = new CloudPrintEntity();
        entity.setUserCode(userInfo.getCode());
        entity.setPrinterCode(printID);
        HttpHelper.post("https://order.example/api/Printer/UnBind",
                callback, JsonUtils.toJson(OrderApi.buildRequest("sto.printer.unbind", JsonUtils.toJson(entity), userInfo)));
    }

    public void queryCustomerList(UserInfo userInfo, String auditState, HttpHelper.ResultCallback resultCallback) {
        // A TreeMap keeps the keys sorted, so the signature sees appKey, auditState, systemCode,
        // timestamp, userId in that order.
        Map<String, String> map = new TreeMap();
        long nowTime = System.currentTimeMillis();
        map.put("appKey", "YOUR_CUSTOMER_APP_KEY");
        map.put("systemCode", "Base");
        map.put("timestamp", nowTime + "");
        map.put("userId", userInfo.getId());
        map.put("auditState", auditState);
        // Computed before userInfo is added, so the signature covers only the five entries above
        // it. userInfo is sent unsigned.
        map.put("signature", CommonUtils.md5Sign(map, ""));
        map.put("userInfo", JsonUtils.toJson(userInfo));
        LogUtils.logError(new Gson().toJson(map));
        HttpHelper.getWithParams("https://webusercenter.example//api/MonthCustomer/GetCustomerListByEmployeeCode", resultCallback, map);

    }

    public void shareImage(int scene, WXShareHelper shareHelper, Bitmap thumbBmp) {
        shareHelper.share(shareHelper.createImageShare(thumbBmp), scene);
    }

    /**
     * 分享网页
     */
    public void shareWebPage(WXShareHelper shareHelper, String webPageUrl, String title, String content, int session) {
        // The cast assumes createWebpageShare returns a WebpageShare. The session argument picks
        // the share target, as scene does in shareImage.
        WXShareHelper.WebpageShare share = (WXShareHelper.WebpageShare) shareHelper.createWebpageShare(title, content, webPageUrl, 1);
        shareHelper.share(share, session);
    }
}
