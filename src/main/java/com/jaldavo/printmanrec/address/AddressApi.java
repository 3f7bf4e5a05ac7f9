/*
 * Wraps the remote address-book calls for a user: listing, fetching one, adding, updating and
 * deleting addresses. Each method starts from CommonParams.build(), adds its own fields, appends a
 * signature from CommonUtils.md5Sign over the map, and sends the map with
 * HttpHelper.getWithParams. The reply arrives later in a ResultCallback, which shows a toast and
 * hands a value to the caller's OnItemSelectedListener. Encrypted payloads, a list or a single
 * address, are decrypted and parsed before being passed on.
 */
package com.jaldavo.printmanrec.address;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.callback.OnItemSelectedListener;
import com.jaldavo.printmanrec.entity.AddressNew;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.net.ApiUrls;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CommonParams;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class AddressApi {
    /**
     * Base URL for delete, add, update and get-by-id; the list call uses ApiUrls.addressListUrl
     * instead.
     */
    private static final String baseAddressUrl = "https://accounts.example//API/Address";

    /**
     * Sends the user's id encrypted as "mobile" and delivers the decrypted address list with its
     * size as the second argument.
     */
    public static void getAddressList(final String userId, final OnItemSelectedListener<List<AddressNew>> callback) {
        ////////////////////////////增加common参数////////////////////////////////////
        Map<String, String> params = CommonParams.build();
        // Starts as null so that, if encryption throws, the map still gets the "mobile" key with a
        // null value and the request goes ahead.
        String mobile = null;
        try {
            mobile = CryptoUtils.desEncrypt(userId, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("mobile", mobile);

        //生成签名参数
        params.put("signature", CommonUtils.md5Sign(params, ""));

        LogUtils.logError("" + params);

        // The call returns at once; the listener is only reached from onSuccess below.
        HttpHelper.getWithParams(ApiUrls.addressListUrl, new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // Both a true Status and a non-null ResultValue are needed before anything is
                // decrypted.
                if (result.Status && result.ResultValue != null) { //获取成功。
                    try {
                        // The list comes back encrypted and is decrypted and turned into
                        // AddressNew objects in one step.
                        List<AddressNew> beans = OrderApi.parseEncryptedList(result.ResultValue, "", AddressNew.class);
                        LogUtils.logError(result.RecordCount + " , 获取地址列表：" + beans);

                        //检验传入的userId与地址中的userId是否一致，不一致则回调空结果
                        if (!beans.isEmpty() && !userId.equals(beans.get(0).getUserId())) {
                            ToastUtils.showShortToast(MyApplication.getContext(), "当前获取地址操作无效，请重试。");
                            callback.onItemSelected(null, 0);
                            return;
                        }

                        // Example: three parsed addresses whose first userId equals the given
                        // userId give onItemSelected(beans, 3); an empty list skips the userId
                        // check and gives (empty list, 0).
                        callback.onItemSelected(beans, beans.size());
                    } catch (Exception e) {
                        // A decryption or parsing failure lands here and only shows a toast with
                        // the exception text.
                        ToastUtils.showLongToast(MyApplication.getContext(), "获取地址异常 :\n" + e);
                        e.printStackTrace();
                    }
                } else {
                    LogUtils.logInfo("" + result);
                    ToastUtils.showLongToast(MyApplication.getContext(), "获取地址列表失败 :" + result.StatusMessage);
                    // A failed status reports null with a count of 0, the same as a userId
                    // mismatch.
                    callback.onItemSelected(null, 0);
                }
            }

            @Override
            public void onError(Exception error) {
                ToastUtils.showLongToast(MyApplication.getContext(), "获取地址异常 :\n" + error);
            }
        }, params);
    }

    /**
     * Deletes one address and reports the server's Status as a Boolean.
     */
    public static void deleteAddress(String userId, String addressId, final OnItemSelectedListener<Boolean> callback) {
        //////////////////////////////增加common参数////////////////////////////////////
        try {
            // The try covers building the map and dispatching the request, so a synchronous
            // failure reports false through the catch below.
            Map<String, String> params = CommonParams.build();
            params.put("", addressId);  //Id
            params.put("userId", userId);
            //生成签名参数
            params.put("signature", CommonUtils.md5Sign(params, ""));

            HttpHelper.getWithParams(baseAddressUrl + "/Delete",
                    new HttpHelper.ResultCallback<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            LogUtils.logError("删除地址结果 ：" + result);
                            ToastUtils.showShortToast(MyApplication.getContext(), result.StatusMessage);
                            // The second argument is always 0; only the Boolean carries the
                            // outcome.
                            callback.onItemSelected(result.Status, 0);
                        }

                        @Override
                        public void onError(Exception error) {
                            callback.onItemSelected(false, 0);
                            ToastUtils.showLongToast(MyApplication.getContext(), "删除地址失败 :\n" + error);
                        }
                    }, params);
        } catch (Exception e) {
            // Reached only by exceptions thrown before or while dispatching, not by network
            // errors, which go to onError.
            callback.onItemSelected(false, 0);
            ToastUtils.showLongToast(MyApplication.getContext(), "删除地址异常 :\n" + e);
            e.printStackTrace();
        }
    }

    /**
     * Adds an address and passes the server's ResultValue string to the listener.
     */
    public static void addAddress(String userId, AddressNew address, final OnItemSelectedListener<String> callback) {
        //////////////////////////////增加common参数////////////////////////////////////
        Map<String, String> params = CommonParams.build();

        // Mobile, phone, companyName and tag may be null on the address and are replaced with an
        // empty string; the other fields are put as returned.
        params.put("mobile", address.getMobile() == null ? "" : address.getMobile());
        params.put("userId", userId);
        params.put("phone", address.getPhone() == null ? "" : address.getPhone());
        params.put("realName", address.getRealName());
        params.put("province", address.getProvince());
        params.put("city", address.getCity());
        params.put("district", address.getDistrict());
        params.put("address", address.getAddress());
        params.put("companyName", address.getCompanyName() == null ? "" : address.getCompanyName());
        // String.valueOf turns the default flag and category code into text, since the map only
        // holds strings.
        params.put("isDefault", String.valueOf(address.getDefaultAddress()));
        params.put("categoryCode", String.valueOf(address.getCategoryCode()));

        params.put("tag", address.getTag() == null ? "" : address.getTag());
        params.put("systemName", address.getSystemName());

        //生成签名参数
        params.put("signature", CommonUtils.md5Sign(params, ""));

        LogUtils.logError("添加地址簿参数 ；" + params);

        HttpHelper.getWithParams(baseAddressUrl + "/Add", new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // ResultValue is forwarded whatever Status says, so the listener gets whatever the
                // server sent even when the add did not succeed.
                callback.onItemSelected(result.ResultValue, 0);
                ToastUtils.showLongToast(MyApplication.getContext(), result.StatusMessage);
            }

            @Override
            public void onError(Exception error) {
                callback.onItemSelected(null, 0);
                ToastUtils.showLongToast(MyApplication.getContext(), "添加地址失败 ：" + error);
            }
        }, params);
    }

    /**
     * Updates an address; the userId sent is taken from the address itself, not passed separately.
     */
    public static void updateAddress(AddressNew address, final OnItemSelectedListener<Boolean> callback) {
        //////////////////////////////增加common参数////////////////////////////////////
        Map<String, String> params = CommonParams.build();
        // Fields are put exactly as the getters return them, with no substitution of nulls.
        params.put("", address.getId());  //Id
        params.put("mobile", address.getMobile());
        params.put("userId", address.getUserId());
        params.put("phone", address.getPhone());
        params.put("realName", address.getRealName());
        params.put("province", address.getProvince());
        params.put("city", address.getCity());
        params.put("district", address.getDistrict());
        params.put("address", address.getAddress());
        params.put("companyName", address.getCompanyName());
        params.put("isDefault", String.valueOf(address.getDefaultAddress()));
        params.put("categoryCode", String.valueOf(address.getCategoryCode()));

        params.put("tag", address.getTag());
        params.put("systemName", address.getSystemName());

        // The signature is computed from the map as it stands, so every field must be put before
        // this line to be part of md5Sign's input.
        params.put("signature", CommonUtils.md5Sign(params, ""));

        LogUtils.logError("" + params);

        HttpHelper.getWithParams(baseAddressUrl + "/Update", new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                LogUtils.logError("修改地址结果 ：" + result);
                ToastUtils.showShortToast(MyApplication.getContext(), result.StatusMessage);

                // The server's Status decides the Boolean the listener receives.
                callback.onItemSelected(result.Status, 0);

            }

            @Override
            public void onError(Exception error) {
                LogUtils.logError("修改地址簿失败" + error);
                CustomToastUtils.showToastWithStatus(MyApplication.getContext(), "修改地址簿失败" + error, false);
            }
        }, params);
    }

    /**
     * Fetches a single address by id for the given user and delivers it decrypted, or null.
     */
    public static void getAddressById(String userId, String addressId, final OnItemSelectedListener<AddressNew> callback) {
        //////////////////////////////增加common参数////////////////////////////////////
        Map<String, String> params = CommonParams.build();
        params.put("", addressId);  //Id
        params.put("userId", userId);
        //生成签名参数
        params.put("signature", CommonUtils.md5Sign(params, ""));

        HttpHelper.getWithParams(baseAddressUrl + "/GetObjectById",
                new HttpHelper.ResultCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        LogUtils.logError("" + result);
                        try {
                            if (result.Status && result.ResultValue != null) { //获取成功。
                                //返回数据已加密，需要解密
                                String desc = CryptoUtils.desDecrypt(result.ResultValue, "");
                                // ResultValue is first DES-decrypted to JSON text, which is then
                                // parsed into one AddressNew.
                                AddressNew addressNew = JsonUtils.fromJson(desc, AddressNew.class);
                                callback.onItemSelected(addressNew, 0);
                                LogUtils.logError("addressNew :" + addressNew);
                            } else {
                                ToastUtils.showShortToast(MyApplication.getContext(), result.StatusMessage);
                                // A failed status or missing value reports null after showing the
                                // server's message.
                                callback.onItemSelected(null, 0);
                            }
                        } catch (Exception e) {
                            // Exceptions from decryption or JSON parsing are only printed here.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        // A network or request error reports null before the toast.
                        callback.onItemSelected(null, 0);
                        ToastUtils.showLongToast(MyApplication.getContext(), "删除地址失败 :\n" + error);
                    }
                }, params);
    }

}
