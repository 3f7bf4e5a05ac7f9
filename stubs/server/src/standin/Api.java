/* Stand-in for the app's backend: one handler per endpoint the app calls, each
 * reading and changing Backend's stored state. Routed by the last two path segments, case-insensitively. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static standin.Backend.*;

class Api {
    static final Map<String, Function<Req, Object>> ROUTES = new HashMap<>();
    static final String DES_KEY = "YOUR_DES_KEY", SITE_KEY = "PLACEHOLDER_KEY", PRINT_KEY = "YOUR_DECRYPT_KEY", SECRET_KEY = "YOUR_SECRET_KEY";
    static final String NO_USER = "用户信息无效", NO_ORDER = "订单不存在";

    static void on(Function<Req, Object> f, String... keys) {
        for (String k : keys) ROUTES.put(k, f);
    }

    static {
        on(Api::logOn, "logon/logon");
        on(Api::userById, "baseuser/getuserbyid");
        on(Api::authLogin, "oauth/authlogin");
        on(Api::bindUser, "oauth/binduser");
        on(Api::existsUser, "user/existsuser");
        on(Api::authCode, "logon/getauthorizationcode");
        on(Api::validateCode, "logon/getvalidatecode");
        on(Api::validateQr, "logon/validateqrcodeimage");
        on(Api::logOnByQr, "logon/logonbyqrcode");
        on(Api::sendCode, "user/sendvalidatecode");
        on(Api::logOnByMobile, "logon/logonbymobile");
        on(Api::latestVersion, "download/getversion");
        on(Api::setParameter, "parameter/setparameter");
        on(Api::networkOrders, "userexpress/setnetworkorders");
        on(Api::siteUsers, "baseuser/getsiteusers");
        on(Api::orderById, "order/getobjectbyid2");
        on(Api::elecBillCode, "order/getelecbillcode");
        on(Api::processRequest, "order/processrequest");
        on(Api::updateGoods, "order/updategoodsinfobyorderid");
        on(Api::updateOrder, "order/updatebyorderid");
        on(Api::siteUserList, "order/getsiteuserlist");
        on(Api::turnOrder, "order/turnorder");
        on(Api::orderLog, "order/getorderlog");
        on(Api::payOrders, "order/querypayorder");
        on(Api::printHistory, "order/getprinthistorylistbypage");
        on(Api::billAuthCode, "order/getauthorizationcode");
        on(Api::billPicture, "order/getbillpicture");
        on(Api::smsToSender, "order/sendsendscantosenderbysiteuser");
        on(Api::elecRemaining, "order/getelecbillremainingnumber");
        on(Api::comments, "order/getordercomment");
        on(Api::scheduleList, "order/getscheduleorderlistbypage");
        on(Api::userOrderList, "order/getorderlistbypagebyuserinfo");
        on(Api::track, "track/getscansbyexpressuser");
        on(Api::nearUsers, "order/getnearuserlist");
        on(Api::nearSites, "order/getnearorganizelist");
        on(Api::nearOrders, "order/getnearorderlist");
        on(Api::lockers, "order/getfengchaoboxinfo");
        on(Api::fans, "wechat/fanstoplist");
        on(Api::addressList, "address/getlistbymobile");
        on(r -> saveAddress(r, true), "address/add");
        on(r -> saveAddress(r, false), "address/update");
        on(Api::deleteAddress, "address/delete");
        on(Api::addressById, "address/getobjectbyid");
        on(Api::parseAddress, "address/converttouseraddress2");
        on(Api::ocrAddress, "address/accuratewithlocation");
        on(Api::areaByLocation, "order/convertareabylocation");
        on(Api::addressTip, "order/showaddresstip");
        on(Api::ocrIdCard, "user/getidcardinfobyocrnew");
        on(Api::boundPrinters, "printer/getbindprinter");
        on(Api::unbind, "printer/unbind");
        on(Api::createdPrinters, "printer/getcreateprinter");
        on(Api::bind, "printer/bind");
        on(Api::printerByCode, "printer/getobjectbycode");
        on(r -> qr(r.param("printerCode")), "printer/getqrcodeimg");
        on(Api::customers, "monthcustomer/getcustomerlistbyemployeecode");
        on(Api::auditCustomer, "monthcustomer/addcustomerbyid");
        on(Api::addCustomer, "monthcustomer/addcustomerbyemployee");
        on(Api::addFeedback, "feedback/add");
        on(Api::feedbacks, "feedback/getlistbypage");
        on(Api::payQr, "order/uploadpayqrcodeimagebyusercode");
        on(Api::confirmPage, "qrcode/confirm");
    }

    // ---- account / SSO ----

    static JsonObject userInfo(JsonObject u) {
        return pick(u, "Id", "Code", "OpenId", "UserName", "RealName", "NickName", "CompanyId", "CompanyCode", "CompanyName");
    }

    static JsonObject logOnResult(boolean ok, String code, String message, JsonObject user) {
        return obj("Status", ok, "StatusCode", code, "StatusMessage", message, "UserInfo", user == null ? null : userInfo(user));
    }

    static JsonObject byLogin(String name) {
        for (String k : new String[]{"Code", "UserName", "Mobile"}) {
            JsonObject u = find("users", k, name);
            if (u != null) return u;
        }
        return null;
    }

    static Object logOn(Req r) {
        boolean encrypted = "true".equalsIgnoreCase(r.param("encrypted"));
        String name = encrypted ? undes(r.param("username"), DES_KEY) : r.param("username");
        String pass = encrypted ? undes(r.param("password"), DES_KEY) : r.param("password");
        JsonObject u = byLogin(name);
        if (u == null) return logOnResult(false, "UserNotExist", "用户不存在", null);
        if (!str(u, "Password").equals(pass)) return logOnResult(false, "PasswordError", "用户名或密码错误", null);
        return logOnResult(true, "OK", "登录成功", u);
    }

    static final Map<String, String> SMS_CODES = new HashMap<>();

    static {
        System.getProperties().put("standin.sms", SMS_CODES);   // what the phone would receive, for tests
    }

    /** No SMS gateway here: the code is kept for the login and printed to the console. */
    static Object sendCode(Req r) {
        String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
        SMS_CODES.put(r.param("mobile"), code);
        System.out.println("stand-in SMS to " + r.param("mobile") + ": " + code);
        return result(true, "验证码已发送", null);
    }

    static Object logOnByMobile(Req r) {
        JsonObject u = find("users", "Mobile", r.param("mobile"));
        if (u == null) return logOnResult(false, "UserNotExist", "用户不存在", null);
        if (!r.param("code").equals(SMS_CODES.get(r.param("mobile")))) return logOnResult(false, "CodeError", "验证码错误", null);
        SMS_CODES.remove(r.param("mobile"));
        return logOnResult(true, "OK", "登录成功", u);
    }

    static Object latestVersion(Req r) {
        JsonObject latest = null;
        for (JsonElement e : table("versions"))
            if (latest == null || e.getAsJsonObject().get("VersionCode").getAsInt() > latest.get("VersionCode").getAsInt()) latest = e.getAsJsonObject();
        JsonObject res = result(true, str(latest, "Note"), null);
        res.addProperty("ResultValue", str(latest, "VersionCode"));
        return res;
    }

    static Object userById(Req r) {
        JsonObject u = find("users", "Code", r.param("id"));
        if (u == null) u = find("users", "Id", r.param("id"));
        if (u == null) return fail("用户不存在");
        JsonObject d = u.deepCopy();
        d.remove("Password");
        d.remove("UnionId");
        return ok(d);
    }

    static Object authLogin(Req r) {
        JsonObject u = find("users", "UnionId", r.param("unionid"));
        return u == null ? logOnResult(false, "UserNotBound", "该微信尚未绑定账号", null) : logOnResult(true, "OK", "登录成功", u);
    }

    static Object bindUser(Req r) {
        JsonObject u = byLogin(r.param("userName"));
        if (u == null || !str(u, "Password").equals(r.param("passWord"))) return logOnResult(false, "PasswordError", "用户名或密码错误", null);
        u.addProperty("UnionId", r.param("unionId"));
        u.addProperty("WeChatOpenId", r.param("openId"));
        return logOnResult(true, "OK", "绑定成功", u);
    }

    static Object existsUser(Req r) {
        JsonElement p = parse(r.param("parameters"));
        String phone = p.isJsonObject() ? str(p.getAsJsonObject(), "User_Name") : "";
        boolean exists = byLogin(phone) != null;
        return result(exists, exists ? "用户已注册" : "用户未注册", null);
    }

    static JsonObject session(String type, Object... kv) {
        JsonObject s = obj(kv);
        s.addProperty("Type", type);
        s.addProperty("CreateOn", now());
        return insert("sessions", s);
    }

    static JsonObject value(String v) {
        JsonObject o = ok(null);
        o.addProperty("ResultValue", v);
        return o;
    }

    static Object authCode(Req r) {
        if (r.user == null) return fail(NO_USER);
        String code = UUID.randomUUID().toString().replace("-", "");
        session("auth", "Code", code, "UserCode", str(r.user, "Code"));
        return value(code);
    }

    static Object validateCode(Req r) {
        JsonObject s = find("sessions", "Code", r.param("AuthorizationCode"));
        if (r.user == null || s == null || !str(s, "UserCode").equals(str(r.user, "Code"))) return fail("授权码无效");
        String digits = String.format("%06d", (int) (Math.random() * 1000000));
        s.addProperty("ValidateCode", digits);
        return value(digits);
    }

    static Object validateQr(Req r) {
        if (r.user == null) return fail(NO_USER);
        if (r.param("QrCode").length() != 32) return fail("二维码无效");
        String code = UUID.randomUUID().toString().replace("-", "");
        for (JsonObject old : all("sessions", s -> str(s, "QrCode").equals(r.param("QrCode")))) table("sessions").remove(old);
        session("qr", "QrCode", r.param("QrCode"), "UserCode", str(r.user, "Code"), "AuthorizationCode", code, "State", "scanned");
        return value(code);
    }

    static Object logOnByQr(Req r) {
        JsonObject s = find("sessions", "QrCode", r.param("QrCode"));
        if (s == null || !str(s, "AuthorizationCode").equals(r.param("AuthorizationCode")) || !"scanned".equals(str(s, "State")))
            return fail("二维码已失效");
        s.addProperty("State", "confirmed");
        return result(true, "登录成功", null);
    }

    static Object setParameter(Req r) {
        if (r.user == null) return fail(NO_USER);
        String code = str(r.user, "Code");
        JsonObject row = null;
        for (JsonObject p : all("parameters", p -> str(p, "UserCode").equals(code)))
            if (str(p, "TableName").equals(r.param("tableName")) && str(p, "ParameterCode").equals(r.param("parameterCode"))) row = p;
        if (row == null) row = insert("parameters", obj("UserCode", code, "TableName", r.param("tableName"), "ParameterCode", r.param("parameterCode")));
        row.addProperty("CategoryCode", r.param("categoryCode"));
        row.addProperty("ParameterId", r.param("parameterId"));
        row.addProperty("ParameterContent", r.param("parameterContent"));
        return value(str(row, "Id"));
    }

    static Object networkOrders(Req r) {
        if (r.user == null) return fail(NO_USER);
        r.user.addProperty("NetworkOrders", r.param("NetworkOrders"));
        return result(true, "设置成功", null);
    }

    static Object siteUsers(Req r) {
        String key = r.param("key"), site = r.param("site");
        List<JsonObject> sites = all("sites", s -> (site.isEmpty() || str(s, "Code").equals(site)) && (str(s, "FullName").contains(key) || str(s, "Code").contains(key)));
        List<JsonObject> users = all("users", u -> (site.isEmpty() || str(u, "CompanyCode").equals(site)) && (str(u, "RealName").contains(key) || str(u, "Code").contains(key) || str(u, "CompanyName").contains(key)));
        JsonArray us = new JsonArray();
        for (JsonObject u : users) us.add(pick(u, "Id", "Code", "UserName", "RealName", "NickName", "Mobile", "CompanyId", "CompanyCode", "CompanyName",
                "Province", "City", "District", "ReceiveArea=RecRange"));
        return ok(obj("OrganizeCount", sites.size(), "OrganizeTotalCount", sites.size(), "Organizies", GSON.toJsonTree(sites),
                "UserCount", users.size(), "UserTotalCount", users.size(), "Users", us));
    }

    // ---- orders ----

    static JsonObject order(String idOrCode) {
        for (String k : new String[]{"OrderId", "BillCode", "PrintCode"}) {
            JsonObject o = find("orders", k, idOrCode);
            if (o != null) return o;
        }
        return null;
    }

    static String c(JsonElement content, String key) {
        return content.isJsonObject() ? str(content.getAsJsonObject(), key) : "";
    }

    static List<JsonObject> items(JsonElement content) {
        List<JsonObject> out = new ArrayList<>();
        if (content.isJsonObject()) out.add(content.getAsJsonObject());
        if (content.isJsonArray()) for (JsonElement e : content.getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    static void log(JsonObject o, JsonObject user, String type, String content, String remark) {
        JsonObject site = user == null ? null : find("sites", "Code", str(user, "CompanyCode"));
        insert("order_log", obj("ObjectId", str(o, "OrderId"), "BillCode", str(o, "BillCode"), "OperationType", type,
                "Status", str(o, "Schedule"), "Content", content, "Remark", remark, "Url", "", "CreateOn", now(), "CreateIP", "127.0.0.1",
                "CreateBy", str(user, "RealName"), "CreateUserId", str(user, "Id"), "CreateUserCode", str(user, "Code"),
                "CreateCompanyId", str(site, "Id"), "CreateCompany", str(site, "FullName"), "CreateCompanyCode", str(site, "Code")));
    }

    static JsonObject detail(JsonObject o) {
        JsonObject d = pick(o, "OrderId", "BillCode", "PrintMark", "JiBao", "OrderSource", "OrderDate", "CancelDate",
                "SendName=SenderName", "SendPhone=SenderPhone", "SendMobile=SenderMobile", "SendAddress=SenderAddress",
                "SendProvId=SenderProvinceId", "SendProv=SenderProvince", "SendCityId=SenderCityId", "SendCity=SenderCity",
                "SendAreaId=SenderDistrictId", "SendArea=SenderDistrict", "SendTownId", "SendTown",
                "RecName=ReceiverName", "RecPhone=ReceiverPhone", "RecMobile=ReceiverMobile", "RecAddress=ReceiverAddress",
                "RecProvId=ReceiverProvinceId", "RecProv=ReceiverProvince", "RecCityId=ReceiverCityId", "RecCity=ReceiverCity",
                "RecAreaId=ReceiverDistrictId", "RecArea=ReceiverDistrict", "RecTownId", "RecTown", "AssignManCode=TakeUserCode",
                "Pieces", "GoodsType", "GoodsName", "Status", "CancelCause=CancelReason", "Remark", "FetchStartDate", "FetchEndDate",
                "BaiduLatitude=Latitude", "BaiduLongitude=Longitude", "GaodeLatitude=Latitude", "GaodeLongitude=Longitude", "PayType",
                "CustomerMessage", "Weight", "OtherFee", "ToPayMent", "GoodsPayMent", "PrintCode", "CreateIp", "OpenId", "TranFee",
                "IsAuth", "MonthCustomer", "isValuation", "PrintCount", "SendUserAddressId", "RecUserAddressId", "ProductType");
        JsonObject site = find("sites", "Code", str(o, "CompanyCode")), man = find("users", "Code", str(o, "TakeUserCode"));
        d.addProperty("AssignSiteId", str(site, "Id"));
        d.addProperty("AssignSiteCode", str(site, "Code"));
        d.addProperty("AssignSiteName", str(site, "FullName"));
        d.addProperty("AssignMan", str(man, "RealName"));
        d.addProperty("AssignManPhone", str(man, "Mobile"));
        d.addProperty("BlSign", !str(o, "BillCode").isEmpty());
        d.addProperty("IdCard", str(o, "IdCard").isEmpty() ? "" : des(str(o, "IdCard"), str(o, "OpenId")));
        return blank(d);
    }

    static JsonObject row(JsonObject o) {
        JsonObject d = pick(o, "OrderId", "BillCode", "SenderName", "SenderProvince", "SenderCity", "SenderDistrict", "SenderAddress",
                "ReceiverName", "ReceiverProvince", "ReceiverCity", "ReceiverDistrict", "ReceiverAddress", "Status", "CustomerMessage",
                "Remark", "CancelReason", "CancelDate", "OrderDate", "FetchStartDate", "FetchEndDate", "Longitude", "Latitude",
                "SendMobile=SenderMobile", "SendPhone=SenderPhone", "ReceiveMobile=ReceiverMobile", "ReceivePhone=ReceiverPhone",
                "MonthCustomerCode=MonthCustomer", "IsAuth", "PrintCode", "Weight", "PayType", "TakeOrderDate",
                "TakeOrderStatus=Schedule", "BindBillCodeDate", "PrintCount", "OrderSource", "TakeUserCode");
        JsonArray records = new JsonArray();
        for (JsonObject l : all("order_log", l -> str(l, "ObjectId").equals(str(o, "OrderId"))))
            records.add(blank(pick(l, "Id", "OrderId=ObjectId", "BillCode", "PrevSiteCode", "PrevSiteName", "PrevSiteUserName", "PrevSiteUserCode",
                    "NextSiteCode", "NextSiteName", "NextSiteUserName", "NextSiteUserCode", "NewStatus=Status", "OpFlag=OperationType",
                    "Remark", "CreateOn", "CreateBy", "CreateUserId", "CreateCompanyId", "CreateCompany", "CreateIP")));
        d.add("scheduleRecordList", records);
        return blank(d);
    }

    /** Text fields of an order the store lacks come out as "" (the money fields are numbers). */
    static JsonObject blank(JsonObject d) {
        for (Map.Entry<String, JsonElement> e : d.entrySet())
            if (e.getValue().isJsonNull() && !e.getKey().endsWith("PayMent")) e.setValue(new com.google.gson.JsonPrimitive(""));
        return d;
    }

    static Object orderById(Req r) {
        JsonObject o = order(r.content.isJsonPrimitive() ? r.content.getAsString() : c(r.content, "OrderId"));
        if (o == null) return fail(NO_ORDER);
        JsonArray a = new JsonArray();
        a.add(detail(o));
        return ok(a);
    }

    static JsonObject region(String name, int level) {
        for (JsonObject g : all("regions", g -> g.get("Level").getAsInt() == level))
            if (!name.isEmpty() && (str(g, "Name").startsWith(name) || name.startsWith(str(g, "Name")))) return g;
        return null;
    }

    /** Fills the ids of an address block (prefix Sender/Receiver or none) from its region names. */
    static void regionIds(JsonObject o, String prefix, String idSuffix) {
        String[] names = {"Province", "City", "District"};
        for (int i = 0; i < 3; i++) {
            JsonObject g = region(str(o, prefix + names[i]), i + 1);
            if (g != null) o.addProperty(prefix + names[i] + idSuffix, str(g, "Code"));
        }
    }

    static JsonObject createOrder(JsonObject in, JsonObject user) {
        JsonObject o = pick(in, "OpenId", "SenderName", "SenderMobile", "SenderPhone", "SenderCom", "SenderProvince", "SenderCity",
                "SenderDistrict", "SenderAddress", "ReceiverName", "ReceiverMobile", "ReceiverPhone", "RecCom", "ReceiverProvince",
                "ReceiverCity", "ReceiverDistrict", "ReceiverAddress", "FetchStartDate=FetchBeginTime", "FetchEndDate=FetchEndTime",
                "GoodsName", "GoodsType", "CustomerMessage", "PayType", "Weight", "SourceId", "OrderSource=orderChannel", "isValuation",
                "TakeUserCode", "Latitude=BaiduLatitude", "Longitude=BaiduLongitude", "MonthCustomer", "IdCard", "SendUserAddressId",
                "RecUserAddressId", "ProductType=productType");
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(o.entrySet())) if (e.getValue().isJsonNull()) o.addProperty(e.getKey(), "");
        String id = nextId("orders");
        JsonObject courier = find("users", "Code", str(o, "TakeUserCode"));
        o.addProperty("OrderId", id);
        o.addProperty("PrintCode", "P" + id);
        o.addProperty("BillCode", "");
        o.addProperty("Status", "1");
        o.addProperty("Schedule", courier == null ? "0" : "2");
        o.addProperty("CompanyCode", str(courier != null ? courier : user, "CompanyCode"));
        o.addProperty("OrderDate", now());
        o.addProperty("TakeOrderDate", courier == null ? "" : now());
        if (str(o, "FetchEndDate").isEmpty()) o.addProperty("FetchEndDate", day(0) + " 18:00:00");
        o.addProperty("IsAuth", str(o, "IdCard").isEmpty() ? "0" : "1");
        o.addProperty("PrintCount", "0");
        o.addProperty("Pieces", "1");
        o.addProperty("ToPayMent", 0);
        o.addProperty("GoodsPayMent", 0);
        regionIds(o, "Sender", "Id");
        regionIds(o, "Receiver", "Id");
        table("orders").add(o);
        log(o, user, "下单", "创建订单", "");
        return o;
    }

    static Object processRequest(Req r) {
        String func = r.func.toLowerCase();
        if (func.equals("sto.order.batchadd")) {
            JsonArray out = new JsonArray();
            for (JsonObject in : items(r.content)) {
                JsonObject o = createOrder(in, r.user);
                out.add(obj("RequestId", str(in, "SourceId"), "OrderId", str(o, "OrderId"), "PrintCode", str(o, "PrintCode"),
                        "Status", true, "StatusCode", "OK", "StatusMessage", "下单成功"));
            }
            return ok(out);
        }
        if (func.equals("sto.order.addorderbybillcode")) {
            JsonObject from = find("orders", "BillCode", c(r.content, "BillCode"));
            if (from == null) return fail("运单号不存在");
            JsonObject in = obj("OpenId", str(from, "OpenId"), "TakeUserCode", c(r.content, "UserCode"), "GoodsName", str(from, "GoodsName"),
                    "GoodsType", str(from, "GoodsType"), "Weight", str(from, "Weight"), "PayType", str(from, "PayType"), "orderChannel", str(from, "OrderSource"));
            boolean swap = "1".equals(c(r.content, "TurnSendAndRecInfo"));
            for (String f : new String[]{"Name", "Mobile", "Phone", "Province", "City", "District", "Address"}) {
                in.addProperty("Sender" + f, str(from, (swap ? "Receiver" : "Sender") + f));
                in.addProperty("Receiver" + f, str(from, (swap ? "Sender" : "Receiver") + f));
            }
            return value(str(createOrder(in, r.user), "OrderId"));
        }
        boolean isReturn = func.equals("sto.order.return"), isCancel = func.equals("sto.order.cancel");
        if (isReturn || isCancel || func.equals("sto.order.batchaddorderidcard")) {
            List<String[]> jobs = new ArrayList<>();   // OrderId, Reason / IdCard
            for (JsonObject in : items(r.content)) {
                if (in.has("OrderIdList")) for (JsonElement id : in.getAsJsonArray("OrderIdList")) jobs.add(new String[]{id.getAsString(), str(in, "Reason")});
                else jobs.add(new String[]{str(in, "OrderId"), str(in, isReturn || isCancel ? "Reason" : "IdCard")});
            }
            for (String[] j : jobs) if (order(j[0]) == null) return fail(NO_ORDER + ": " + j[0]);
            for (String[] j : jobs) {
                JsonObject o = order(j[0]);
                if (isReturn) {
                    o.addProperty("Schedule", "7");
                    o.addProperty("Status", "9");
                    o.addProperty("Remark", j[1]);
                    log(o, r.user, "打回", "订单打回", j[1]);
                } else if (isCancel) {
                    o.addProperty("Schedule", "6");
                    o.addProperty("CancelReason", j[1]);
                    o.addProperty("CancelDate", now());
                    log(o, r.user, "取消", "订单取消", j[1]);
                } else {
                    o.addProperty("IdCard", j[1]);
                    o.addProperty("IsAuth", "1");
                    log(o, r.user, "实名", "实名认证", "");
                }
            }
            return result(true, "操作成功", null);
        }
        if (func.equals("sto.order.account")) {   // OrderAccountAct: the courier settles a printed order, kept as a payment
            JsonObject o = order(c(r.content, "OrderId"));
            if (o == null) return fail(NO_ORDER);
            insert("payments", obj("OrderId", str(o, "OrderId"), "OrderPayId", "PAY" + nextId("payments"), "FeeType", "运费", "CategoryCode", "1",
                    "PayChannel", "现金", "PayType", c(r.content, "PayType"), "ProductTotalFee", c(r.content, "PayMoney"), "PayFee", c(r.content, "PayMoney"),
                    "CouponFee", "0.00", "StartTime", c(r.content, "CreateOn"), "EndTime", c(r.content, "CreateOn"), "PayStatus", "1", "PayMessage", "结算成功",
                    "PayerName", str(o, "SenderName"), "PayeeCode", c(r.content, "UserCode"), "PayeeName", str(r.user, "RealName")));
            log(o, r.user, "结算", "结算" + c(r.content, "PayMoney") + "元", "");
            return result(true, "结算成功", null);
        }
        return fail("未知的请求 " + r.func);
    }

    static Object updateGoods(Req r) {
        JsonObject o = order(c(r.content, "OrderId"));
        if (o == null) return fail(NO_ORDER);
        for (String k : new String[]{"Remark", "CustomerMessage", "Weight", "TranFee", "GoodsType", "PayType", "MonthCustomer", "PrintMark", "JiBao", "GoodsName"})
            if (r.content.getAsJsonObject().has(k) && !r.content.getAsJsonObject().get(k).isJsonNull()) o.addProperty(k, c(r.content, k));
        for (String k : new String[]{"ToPayMent", "GoodsPayMent"})
            if (r.content.getAsJsonObject().has(k) && !r.content.getAsJsonObject().get(k).isJsonNull())
                o.addProperty(k, c(r.content, k).isEmpty() ? 0 : Double.parseDouble(c(r.content, k)));
        log(o, r.user, "修改", "修改物品信息", "");
        return result(true, "修改成功", null);
    }

    static Object updateOrder(Req r) {
        JsonObject in = r.content.getAsJsonObject(), o = order(str(in, "SourceId"));
        if (o == null) return fail(NO_ORDER);
        if (!str(in, "TakeUserCode").isEmpty()) o.addProperty("TakeUserCode", str(in, "TakeUserCode"));
        for (String side : new String[]{"Sender", "Receiver"}) {
            String idKey = side.equals("Sender") ? "SendUserAddressId" : "RecUserAddressId";
            if (in.has(idKey)) o.addProperty(idKey, str(in, idKey));
            for (String f : new String[]{"Name", "Mobile", "Phone", "Province", "City", "District", "Address"})
                if (in.has(side + f) && !in.get(side + f).isJsonNull()) o.addProperty(side + f, str(in, side + f));
            regionIds(o, side, "Id");
        }
        log(o, r.user, "修改", "修改地址信息", "");
        return result(true, "修改成功", null);
    }

    static JsonObject list(boolean ok, String message, List<JsonObject> rows, int total, String key) {
        JsonObject res = result(ok, message, null);
        res.addProperty("RecordCount", total);
        res.addProperty("Data", des(GSON.toJson(rows), key));
        return res;
    }

    static Object siteUserList(Req r) {
        JsonObject me = find("users", "Code", c(r.content, "UserCode"));
        if (me == null) me = r.user;
        if (me == null) return fail(NO_USER);
        String site = str(me, "CompanyCode"), self = str(me, "Code"), key = c(r.content, "RealName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : all("users", u -> str(u, "CompanyCode").equals(site) && !str(u, "Code").equals(self)
                && (str(u, "RealName").contains(key) || str(u, "Code").contains(key) || str(u, "Mobile").contains(key)))) {
            JsonObject x = pick(u, "Mobile", "RealName", "Code", "RecRange", "DispRange", "CommentCount", "Tags", "TotalKm", "Level",
                    "TotalOrderNumber", "Note", "HeadImgUrl", "WeChatCodeUrl");
            x.addProperty("MyOrderNumber", all("orders", o -> str(o, "TakeUserCode").equals(str(u, "Code"))).size());
            x.addProperty("TotalLength", 0);
            rows.add(x);
        }
        return list(true, "成功", rows, rows.size(), SITE_KEY);
    }

    static Object turnOrder(Req r) {
        JsonObject o = order(c(r.content, "OrderId"));
        JsonObject from = find("users", "Code", c(r.content, "UserCode")), to = find("users", "Code", c(r.content, "TakeUserCode"));
        if (o == null) return fail(NO_ORDER);
        if (to == null || from == null) return fail(NO_USER);
        String held = str(o, "TakeUserCode");
        if (!held.isEmpty() && !held.equals(str(from, "Code"))) return fail("该订单不属于您");
        o.addProperty("TakeUserCode", str(to, "Code"));
        o.addProperty("Schedule", held.isEmpty() ? "2" : "7");
        o.addProperty("TakeOrderDate", now());
        log(o, from, "转单", "转单给" + str(to, "RealName"), "");
        JsonObject last = table("order_log").get(table("order_log").size() - 1).getAsJsonObject();
        last.addProperty("PrevSiteUserCode", str(from, "Code"));
        last.addProperty("PrevSiteUserName", str(from, "RealName"));
        last.addProperty("NextSiteUserCode", str(to, "Code"));
        last.addProperty("NextSiteUserName", str(to, "RealName"));
        return result(true, "转单成功", null);
    }

    static Object orderLog(Req r) {
        JsonObject o = order(r.content.isJsonPrimitive() ? r.content.getAsString() : c(r.content, "OrderId"));
        if (o == null) return fail(NO_ORDER);
        if (r.func.equalsIgnoreCase("sto.order.batchadd")) {
            log(o, r.user, "转单", "转单记录", "");
            return result(true, "记录成功", null);
        }
        JsonArray a = new JsonArray();
        for (JsonObject l : all("order_log", l -> str(l, "ObjectId").equals(str(o, "OrderId"))))
            a.add(pick(l, "Id", "ObjectId", "Remark", "CreateBy", "CreateOn", "CreateUserId", "CreateIP", "OperationType", "Content", "Url",
                    "Status", "CreateCompanyId", "CreateCompany"));
        return ok(a);
    }

    static Object payOrders(Req r) {
        String trade = c(r.content, "OutTradeNo"), payee = c(r.content, "PayeeCode");
        String key = !payee.isEmpty() ? payee : str(r.user, "Code");
        List<JsonObject> rows = all("payments", p -> (trade.isEmpty() || str(p, "OrderId").equals(trade)) && (payee.isEmpty() || str(p, "PayeeCode").equals(payee)));
        JsonObject res = list(true, "成功", rows, rows.size(), key);
        return res;
    }

    static List<JsonObject> page(List<JsonObject> rows, String pageNo, String pageSize) {
        int n = pageNo.isEmpty() ? 1 : Integer.parseInt(pageNo), size = pageSize.isEmpty() ? 15 : Integer.parseInt(pageSize);
        int from = Math.min(rows.size(), Math.max(0, (n - 1) * size));
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static boolean inDays(String date, String begin, String end) {
        String d = date.length() >= 10 ? date.substring(0, 10) : date;
        return (begin.isEmpty() || d.compareTo(begin.substring(0, Math.min(10, begin.length()))) >= 0)
                && (end.isEmpty() || d.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    static Object printHistory(Req r) {
        String user = c(r.content, "UserCode"), id = c(r.content, "OrderId"), bill = c(r.content, "BillCode"), type = c(r.content, "PrintType");
        List<JsonObject> rows = all("print_records", p -> (user.isEmpty() || str(p, "SubmitUserCode").equals(user))
                && (id.isEmpty() || str(p, "OrderId").equals(id)) && (bill.isEmpty() || str(p, "BillCode").equals(bill))
                && (type.isEmpty() || str(p, "PrintType").equals(type))
                && inDays(str(p, "PrintDate"), c(r.content, "StartTime"), c(r.content, "EndTime")));
        rows.sort(Comparator.comparing((JsonObject p) -> str(p, "PrintDate")).reversed());
        return list(true, "成功", page(rows, c(r.content, "PageIndex"), c(r.content, "PageSize")), rows.size(), PRINT_KEY);
    }

    static Object billAuthCode(Req r) {
        JsonObject o = order(r.content.getAsString());
        if (o == null) return fail(NO_ORDER);
        String code = UUID.randomUUID().toString().replace("-", "");
        session("bill", "Code", code, "OrderId", str(o, "OrderId"));
        return value(code);
    }

    static Object billPicture(Req r) {
        String code = undes(r.param("authCode"), DES_KEY);
        JsonObject s = code == null ? null : find("sessions", "Code", code);
        JsonObject o = s == null ? null : order(str(s, "OrderId"));
        if (o == null) return fail("授权码无效");
        return png(new String[]{"运单号 " + str(o, "BillCode"), "订单号 " + str(o, "OrderId"),
                "寄件 " + str(o, "SenderName") + " " + str(o, "SenderMobile"), str(o, "SenderProvince") + str(o, "SenderCity") + str(o, "SenderDistrict") + str(o, "SenderAddress"),
                "收件 " + str(o, "ReceiverName") + " " + str(o, "ReceiverMobile"), str(o, "ReceiverProvince") + str(o, "ReceiverCity") + str(o, "ReceiverDistrict") + str(o, "ReceiverAddress"),
                "物品 " + str(o, "GoodsName") + " " + str(o, "Weight") + "kg"});
    }

    static byte[] png(String[] lines) {
        BufferedImage img = new BufferedImage(480, 30 + 26 * lines.length, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 12, 30 + 26 * i);
        return write(img);
    }

    static byte[] write(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Object qr(String code) {
        if (find("printers", "PrintCode", code) == null) return fail("打印机不存在");
        try {
            BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            return write(img);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Object smsToSender(Req r) {
        JsonObject o = order(r.content.isJsonPrimitive() ? r.content.getAsString() : c(r.content, "BillCode"));
        if (o == null) o = order(c(r.content, "OrderId"));
        if (o == null) return fail(NO_ORDER);
        insert("messages", obj("Mobile", str(o, "SenderMobile"), "OrderId", str(o, "OrderId"), "CreateOn", now(),
                "Text", "您的快件" + str(o, "BillCode") + "已由" + str(r.user, "RealName") + "揽收"));
        return result(true, "短信已发送", null);
    }

    static Object elecRemaining(Req r) {
        JsonObject pool = find("waybills", "Account", r.param("customerName"));
        return pool == null ? fail("电子面单账号不存在") : value(str(pool, "Remaining"));
    }

    static Object comments(Req r) {
        String id = r.content.isJsonPrimitive() && !r.content.getAsString().isEmpty() ? r.content.getAsString() : r.param("OrderId");
        JsonArray a = new JsonArray();
        for (JsonObject cm : all("comments", cm -> id.isEmpty() || str(cm, "OrderId").equals(id) || str(cm, "BillCode").equals(id))) a.add(cm);
        return ok(a);
    }

    /** Binds the next number of the elec account's pool to the order (an order keeps a number it has). */
    static Object elecBillCode(Req r) {
        if (r.user == null) return fail(NO_USER);
        JsonObject o = order(r.param("orderId"));
        if (o == null) return fail(NO_ORDER);
        if (str(o, "BillCode").isEmpty()) {
            JsonElement e = parse(r.param("elecInfo"));
            JsonObject elec = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            String account = str(elec, "elecShortName").isEmpty() ? str(elec, "elecCode") : str(elec, "elecShortName");
            JsonObject pool = account.isEmpty() ? find("waybills", "Site", str(r.user, "CompanyCode")) : find("waybills", "Account", account);
            if (pool == null) return fail("电子面单账号不存在");
            if (!account.isEmpty() && !str(pool, "Password").equals(str(elec, "elecPassword"))) return fail("电子面单密码错误");
            if (pool.get("Remaining").getAsInt() <= 0) return fail("电子面单余量不足");
            long next = pool.get("Next").getAsLong();
            pool.addProperty("Next", next + 1);
            pool.addProperty("Remaining", pool.get("Remaining").getAsInt() - 1);
            o.addProperty("BillCode", String.valueOf(next));
        }
        if (!r.param("weight").isEmpty()) o.addProperty("Weight", r.param("weight"));
        if (!r.param("monthCustomer").isEmpty()) o.addProperty("MonthCustomer", r.param("monthCustomer"));
        o.addProperty("Status", "5");
        o.addProperty("Schedule", "4");
        o.addProperty("TakeUserCode", str(r.user, "Code"));
        o.addProperty("BindBillCodeDate", now());
        JsonObject site = find("sites", "Code", str(r.user, "CompanyCode"));
        insert("scans", obj("BillCode", str(o, "BillCode"), "ScanType", "收件", "ScanDate", now(), "Remark", "快件已揽收",
                "EmployeeName", str(r.user, "RealName"), "EmployeeMobile", str(r.user, "Mobile"), "UploadSiteName", str(site, "FullName"), "Weight", str(o, "Weight")));
        log(o, r.user, "绑单", "绑定运单号" + str(o, "BillCode"), "");
        return value(str(o, "BillCode"));
    }

    // ---- order lists ----

    static Object scheduleList(Req r) {
        if (r.user == null) return fail(NO_USER);
        String site = r.param("companyCode").isEmpty() ? str(r.user, "CompanyCode") : r.param("companyCode"), tab = r.param("menuTab");
        String prov = r.param("provId"), city = r.param("cityId");
        List<JsonObject> rows = all("orders", o -> str(o, "CompanyCode").equals(site) && str(o, "Schedule").equals(tab)
                && (prov.isEmpty() || str(o, "SenderProvinceId").equals(prov)) && (city.isEmpty() || str(o, "SenderCityId").equals(city))
                && inDays(str(o, "OrderDate"), r.param("beginTime"), r.param("endTime")));
        return orderPage(r, rows);
    }

    static JsonObject orderPage(Req r, List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "OrderDate")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : page(rows, r.param("pageNo"), r.param("pageSize"))) out.add(row(o));
        return list(true, "成功", out, rows.size(), str(r.user, "Code"));
    }

    /** status as sent: 1 open, 5 waybill bound, 9 printed or returned; the caller's orders and its site's unassigned ones. */
    static Object userOrderList(Req r) {
        if (r.user == null) return fail(NO_USER);
        String me = str(r.user, "Code"), site = str(r.user, "CompanyCode"), status = r.param("status"), prov = r.param("provId"), city = r.param("cityId");
        List<JsonObject> rows = all("orders", o -> str(o, "Status").equals(status)
                && (str(o, "TakeUserCode").equals(me) || str(o, "TakeUserCode").isEmpty() && str(o, "CompanyCode").equals(site))
                && (prov.isEmpty() || str(o, "SenderProvinceId").equals(prov)) && (city.isEmpty() || str(o, "SenderCityId").equals(city))
                && !"6".equals(str(o, "Schedule")) && inDays(str(o, "OrderDate"), r.param("beginTime"), r.param("endTime")));
        return orderPage(r, rows);
    }

    static Object track(Req r) {
        String bill = undes(r.param("billCode"), "");
        JsonObject o = bill == null ? null : find("orders", "BillCode", bill);
        if (o == null) return fail("运单号不存在");
        JsonArray scans = new JsonArray();
        List<JsonObject> rows = all("scans", s -> str(s, "BillCode").equals(bill));
        for (int i = rows.size() - 1; i >= 0; i--) { // newest first, each described in Memo
            JsonObject s = rows.get(i).deepCopy();
            s.addProperty("Memo", "【" + str(s, "UploadSiteName") + "】" + str(s, "Remark"));
            scans.add(s);
        }
        JsonObject man = find("users", "Code", str(o, "TakeUserCode"));
        JsonObject t = pick(o, "BillCode", "OrderId", "Weight", "Remark", "IsAuth", "RecMan=ReceiverName", "RecPhone=ReceiverPhone",
                "RecMobile=ReceiverMobile", "RecProvince=ReceiverProvince", "RecCity=ReceiverCity", "RecDistrict=ReceiverDistrict", "RecAddress=ReceiverAddress");
        t.addProperty("ExpressStatus", scans.size() == 0 ? "未揽收" : str(scans.get(0).getAsJsonObject(), "ScanType"));
        t.add("ScanList", scans);
        t.addProperty("DispMan", str(man, "RealName"));
        t.addProperty("DispManMobile", str(man, "Mobile"));
        t.addProperty("DispManCode", str(man, "Code"));
        JsonObject res = ok(null);
        res.addProperty("Data", des(GSON.toJson(t), ""));
        return res;
    }

    // ---- nearby ----

    static double meters(JsonObject a, String lat, String lng) {
        double la1 = Math.toRadians(Double.parseDouble(str(a, "Latitude"))), la2 = Math.toRadians(Double.parseDouble(lat));
        double dLa = la2 - la1, dLo = Math.toRadians(Double.parseDouble(lng) - Double.parseDouble(str(a, "Longitude")));
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(h));
    }

    /** Rows of a table within `range` metres of (lat, lng), nearest first, each given a Distance. */
    static List<JsonObject> near(List<JsonObject> rows, String lat, String lng, String range) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) {
            if (str(x, "Latitude").isEmpty()) continue;
            double d = meters(x, lat, lng);
            if (d <= Double.parseDouble(range)) {
                JsonObject y = x.deepCopy();
                y.addProperty("Distance", String.valueOf(Math.round(d)));
                out.add(y);
            }
        }
        out.sort(Comparator.comparingDouble(y -> Double.parseDouble(str(y, "Distance"))));
        return out;
    }

    static JsonArray arr(List<JsonObject> rows, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonObject x : rows) a.add(keys.length == 0 ? x : pick(x, keys));
        return a;
    }

    static Object nearUsers(Req r) {
        List<JsonObject> rows = near(all("users", u -> true), r.param("latitude"), r.param("longitude"), r.param("meters"));
        for (JsonObject u : rows) u.addProperty("OuterPhone", str(find("sites", "Code", str(u, "CompanyCode")), "OuterPhone"));
        return ok(arr(rows, "Code", "RealName", "CompanyCode", "CompanyName", "Mobile", "OuterPhone", "Distance"));
    }

    static Object nearSites(Req r) {
        return ok(arr(near(all("sites", s -> true), r.param("latitude"), r.param("longitude"), r.param("meters")), "Id", "FullName", "Code", "Province",
                "ProvinceId", "City", "CityId", "District", "DistrictId", "DispatchRange", "NotDispatchRange", "Phone=BusinessPhone",
                "ComplainPhone", "OuterPhone", "Address", "Fans", "Latitude", "Longitude", "Distance"));
    }

    static Object nearOrders(Req r) {
        List<JsonObject> rows = near(all("orders", o -> "1".equals(str(o, "Status")) && !"6".equals(str(o, "Schedule"))), r.param("latitude"), r.param("longitude"), r.param("meters"));
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            JsonObject x = row(o);
            x.addProperty("Distance", str(o, "Distance"));
            a.add(x);
        }
        return ok(a);
    }

    static Object lockers(Req r) {
        return ok(arr(near(all("lockers", l -> true), c(r.content, "latitude"), c(r.content, "longitude"), c(r.content, "distanceRange"))));
    }

    static Object fans(Req r) {
        String site = r.content.getAsString();
        List<JsonObject> rows = all("users", u -> str(u, "CompanyCode").equals(site));
        rows.sort(Comparator.comparingInt((JsonObject u) -> u.get("Fans").getAsInt()).reversed());
        JsonArray a = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject x = pick(rows.get(i), "id=Id", "UserCode=Code", "RealName", "CompanyId", "CompanyCode", "CompanyName", "Fans");
            x.addProperty("SortCode", String.valueOf(i + 1));
            a.add(x);
        }
        return ok(a);
    }

    // ---- address book, geo, OCR ----

    static final String[] ADDRESS = {"Id", "UserId", "RealName", "Province", "ProvinceId", "City", "CityId", "District", "DistrictId",
            "Address", "Phone", "Mobile", "CompanyName", "CategoryCode", "DefaultAddress", "Tag", "Description", "SystemName"};

    static Object addressList(Req r) {
        String userId = undes(r.param("mobile"), "");
        if (userId == null || find("users", "Id", userId) == null) return fail(NO_USER);
        List<JsonObject> rows = all("addresses", a -> str(a, "UserId").equals(userId));
        JsonObject res = result(true, "成功", null);
        res.addProperty("RecordCount", rows.size());
        res.addProperty("ResultValue", des(GSON.toJson(arr(rows, ADDRESS)), ""));
        return res;
    }

    static Object saveAddress(Req r, boolean add) {
        JsonObject a = add ? new JsonObject() : find("addresses", "Id", r.param(""));
        if (a == null) return fail("地址不存在");
        if (add && find("users", "Id", r.param("userId")) == null) return fail(NO_USER);
        String[][] fields = {{"UserId", "userId"}, {"RealName", "realName"}, {"Mobile", "mobile"}, {"Phone", "phone"}, {"Province", "province"},
                {"City", "city"}, {"District", "district"}, {"Address", "address"}, {"CompanyName", "companyName"}, {"Tag", "tag"}, {"SystemName", "systemName"}};
        for (String[] f : fields) if (add || r.params.has(f[1])) a.addProperty(f[0], r.param(f[1]));
        if (add || r.params.has("categoryCode")) a.addProperty("CategoryCode", r.param("categoryCode").isEmpty() ? 1 : Integer.parseInt(r.param("categoryCode")));
        if (add || r.params.has("isDefault")) a.addProperty("DefaultAddress", "1".equals(r.param("isDefault")) || "true".equalsIgnoreCase(r.param("isDefault")) ? 1 : 0);
        a.addProperty("Description", a.get("CategoryCode").getAsInt() == 1 ? "寄件端" : "收件端");
        regionIds(a, "", "Id");
        if (add) insert("addresses", a);
        if (a.get("DefaultAddress").getAsInt() == 1)
            for (JsonObject other : all("addresses", x -> x != a && str(x, "UserId").equals(str(a, "UserId")) && str(x, "CategoryCode").equals(str(a, "CategoryCode"))))
                other.addProperty("DefaultAddress", 0);
        JsonObject res = value(str(a, "Id"));
        res.addProperty("StatusMessage", add ? "添加成功" : "修改成功");
        return res;
    }

    static Object deleteAddress(Req r) {
        JsonObject a = find("addresses", "Id", r.param(""));
        if (a == null || !str(a, "UserId").equals(r.param("userId"))) return fail("地址不存在");
        table("addresses").remove(a);
        return result(true, "删除成功", null);
    }

    static Object addressById(Req r) {
        JsonObject a = find("addresses", "Id", r.param(""));
        if (a == null || !str(a, "UserId").equals(r.param("userId"))) return fail("地址不存在");
        return value(des(GSON.toJson(pick(a, ADDRESS)), ""));
    }

    /** Splits "name phone region+street" text: the phone by pattern, the regions by the stored names. */
    static Object parseAddress(Req r) {
        String text = r.param("text");
        Matcher m = Pattern.compile("1\\d{10}").matcher(text);
        String phone = m.find() ? m.group() : "";
        JsonObject[] found = new JsonObject[3];
        for (JsonObject g : all("regions", g -> true))
            if (text.contains(str(g, "Name"))) found[g.get("Level").getAsInt() - 1] = g;
        for (int i = 2; i > 0; i--) if (found[i] != null && found[i - 1] == null) found[i - 1] = find("regions", "Code", str(found[i], "Parent"));
        if (found[2] == null) return fail("无法识别地址");
        String name = "", address = "";
        for (String part : text.replace(phone, " ").split("[\\s,，;；]+")) {
            if (part.isEmpty()) continue;
            if (part.contains(str(found[2], "Name"))) address = part.substring(part.indexOf(str(found[2], "Name")) + str(found[2], "Name").length());
            else if (name.isEmpty()) name = part;
        }
        return ok(obj("name", name, "phone", phone, "province", str(found[0], "Name"), "provincecode", str(found[0], "Code"),
                "city", str(found[1], "Name"), "citycode", str(found[1], "Code"), "district", str(found[2], "Name"),
                "districtcode", str(found[2], "Code"), "address", address));
    }

    static JsonObject ocr(String base64) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(Base64.getMimeDecoder().decode(base64));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) sb.append(String.format("%02x", b));
            return find("ocr", "Sha256", sb.toString());
        } catch (Exception e) {
            return null;
        }
    }

    static Object ocrAddress(Req r) {
        JsonObject known = ocr(r.param("strbaser64"));
        return known == null || str(known, "Text").isEmpty() ? fail("无法识别图片") : value(str(known, "Text"));
    }

    static Object areaByLocation(Req r) {
        JsonObject best = null;
        double min = Double.MAX_VALUE;
        for (JsonObject g : all("regions", g -> g.get("Level").getAsInt() == 3)) {
            double d = meters(g, r.param("lat"), r.param("lng"));
            if (d < min) {
                min = d;
                best = g;
            }
        }
        if (best == null) return fail("无法定位");
        JsonObject city = find("regions", "Code", str(best, "Parent")), prov = find("regions", "Code", str(city, "Parent"));
        return value(String.join("|", str(prov, "Name"), str(prov, "Code"), str(city, "Name"), str(city, "Code"), str(best, "Name"), str(best, "Code")));
    }

    static Object addressTip(Req r) {
        String key = c(r.content, "Key");
        return ok(arr(all("places", p -> !key.isEmpty() && (str(p, "Name").contains(key) || str(p, "Address").contains(key))),
                "Name", "Lat", "Lng", "Address", "Province", "City", "District"));
    }

    static Object ocrIdCard(Req r) {
        JsonObject known = ocr(r.param("imgBase64"));
        if (known == null || str(known, "CardNo").isEmpty()) return fail("无法识别身份证");
        return value(des(GSON.toJson(obj("data", obj("CardNo", str(known, "CardNo")))), ""));
    }

    // ---- printers ----

    static Object boundPrinters(Req r) {
        String code = r.content.getAsString();
        return ok(arr(all("bindings", b -> str(b, "UserCode").equals(code))));
    }

    static Object unbind(Req r) {
        String user = c(r.content, "UserCode"), printer = c(r.content, "PrinterCode");
        List<JsonObject> rows = all("bindings", b -> str(b, "UserCode").equals(user) && str(b, "PrinterCode").equals(printer));
        if (rows.isEmpty()) return fail("未绑定该打印机");
        for (JsonObject b : rows) table("bindings").remove(b);
        return result(true, "解绑成功", null);
    }

    static Object createdPrinters(Req r) {
        String id = r.content.isJsonPrimitive() && !r.content.getAsString().isEmpty() ? r.content.getAsString() : str(r.user, "Id");
        JsonArray a = new JsonArray();
        for (JsonObject p : all("printers", p -> str(p, "CreateUserId").equals(id))) {
            JsonObject x = new JsonObject();
            for (Map.Entry<String, JsonElement> e : p.entrySet()) x.addProperty(e.getKey(), str(p, e.getKey()));
            a.add(x);
        }
        return ok(a);
    }

    static Object bind(Req r) {
        JsonObject user = find("users", "Code", c(r.content, "UserCode")), p = find("printers", "PrintCode", c(r.content, "PrinterCode"));
        if (user == null) return fail(NO_USER);
        if (p == null) return fail("打印机不存在");
        if (!str(p, "Secret").equals(c(r.content, "Secret"))) return fail("打印机密钥错误");
        if (!str(p, "CreateCompanyId").equals(str(user, "CompanyId"))) return fail("只能绑定本网点的打印机");
        if (!all("bindings", b -> str(b, "UserCode").equals(str(user, "Code")) && str(b, "PrinterCode").equals(str(p, "PrintCode"))).isEmpty())
            return fail("已绑定该打印机");
        insert("bindings", obj("PrinterId", str(p, "Id"), "PrinterCode", str(p, "PrintCode"), "UserCode", str(user, "Code"),
                "PrinterNickName", c(r.content, "PrinterNickName").isEmpty() ? str(p, "PrintNickName") : c(r.content, "PrinterNickName"),
                "AutoPrint", c(r.content, "AutoPrint"), "Remark", "", "DeletionStateCode", "0", "Enabled", "1", "CreateOn", now(),
                "CreateUserId", str(user, "Id"), "CreateBy", str(user, "RealName"), "CreateCompanyId", str(user, "CompanyId"), "CreateCompany", str(user, "CompanyName")));
        return result(true, "绑定成功", null);
    }

    static Object printerByCode(Req r) {
        JsonObject p = find("printers", "PrintCode", r.content.getAsString());
        if (p == null) return fail("打印机不存在");
        JsonObject x = p.deepCopy();
        x.addProperty("Secret", des(str(p, "Secret"), SECRET_KEY));
        return ok(x);
    }

    // ---- month customers, feedback, misc ----

    static Object customers(Req r) {
        if (r.user == null) return fail(NO_USER);
        boolean waiting = "0".equals(r.param("auditState"));
        return ok(arr(all("customers", m -> str(m, "EmployeeCode").equals(str(r.user, "Code")) && "未审核".equals(str(m, "AuditState")) == waiting)));
    }

    static Object auditCustomer(Req r) {
        JsonObject m = find("customers", "Id", r.param(""));
        if (m == null || r.user == null || !str(m, "EmployeeCode").equals(str(r.user, "Code"))) return fail("客户不存在");
        if (!"未审核".equals(str(m, "AuditState"))) return fail("该客户已审核");
        m.addProperty("AuditState", "1".equals(r.param("auditState")) ? "已审核" : "已取消");
        m.addProperty("AuditDate", now());
        m.addProperty("AuditUserName", str(r.user, "RealName"));
        if (str(m, "CustomerCode").isEmpty()) m.addProperty("CustomerCode", nextId("customerCodes"));
        JsonObject res = value(str(m, "CustomerCode"));
        res.addProperty("StatusMessage", "审核成功");
        return res;
    }

    static Object addCustomer(Req r) {
        if (r.user == null) return fail(NO_USER);
        if (r.param("customerName").isEmpty() || r.param("customerMobile").isEmpty()) return fail("客户名称和手机号不能为空");
        JsonObject m = insert("customers", obj("UserId", r.param("userId"), "CardNumber", "", "CustomerCode", "", "CustomerName", r.param("customerName"),
                "CompanyName", str(r.user, "CompanyName"), "CompanyCode", str(r.user, "CompanyCode"), "CompanyId", str(r.user, "CompanyId"),
                "IsDefault", 0, "DeletionStateCode", 0, "Enabled", 1, "Remark", r.param("remark"), "CreateOn", now(),
                "CustomerLinkMan", r.param("customerLinkMan"), "CustomerMobile", r.param("customerMobile"), "EmployeeCode", r.param("employeeCode"),
                "EmployeeName", str(r.user, "RealName"), "BillPeriod", r.param("billPeriod").isEmpty() ? 0 : Integer.parseInt(r.param("billPeriod")),
                "IsShare", r.param("isShare").isEmpty() ? 0 : Integer.parseInt(r.param("isShare")), "CompanyShortName", r.param("companyShortName"),
                "CompanyAddress", r.param("companyAddress"), "CompanyDepartment", r.param("department"), "AuditState", "未审核"));
        return value(str(m, "Id"));
    }

    static Object addFeedback(Req r) {
        if (r.user == null) return fail(NO_USER);
        if (r.param("content").isEmpty()) return fail("内容不能为空");
        insert("feedback", obj("UserCode", str(r.user, "Code"), "Category", r.param("category"), "Module", r.param("module"), "Content", r.param("content"),
                "Contact", r.param("contact"), "Level", r.param("level"), "Version", r.param("version"), "Longitude", r.param("longitude"),
                "Latitude", r.param("latitude"), "SoftName", r.param("softName"), "CreateOn", now().replace(' ', 'T')));
        return result(true, "提交成功", null);
    }

    static Object feedbacks(Req r) {
        if (r.user == null) return fail(NO_USER);
        List<JsonObject> rows = all("feedback", f -> str(f, "UserCode").equals(str(r.user, "Code")));
        rows.sort(Comparator.comparing((JsonObject f) -> str(f, "CreateOn")).reversed());
        return ok(arr(rows, "DepartmentName=Module", "Contents=Content", "CreateOn"));
    }

    static Object payQr(Req r) {
        if (r.user == null) return fail(NO_USER);
        if (r.param("imgBase64").isEmpty()) return fail("图片不能为空");
        String code = str(r.user, "Code"), category = r.param("categoryCode");
        for (JsonObject old : all("payqr", q -> str(q, "UserCode").equals(code) && str(q, "CategoryCode").equals(category))) table("payqr").remove(old);
        insert("payqr", obj("UserCode", code, "CategoryCode", category, "Ext", r.param("fileExtension"), "Image", r.param("imgBase64"), "CreateOn", now()));
        return result(true, "上传成功", null);
    }

    static Object confirmPage(Req r) {
        String content = r.param("content");
        insert("sessions", obj("Type", "print-confirm", "Content", content, "CreateOn", now()));
        return "<html><head><meta charset=\"utf-8\"><title>扫码确认</title></head><body><h3>已确认</h3><p>"
                + content.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
    }
}
