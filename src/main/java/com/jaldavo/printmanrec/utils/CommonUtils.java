/*
 * Static helpers used across the app: version lookup, MAC and local IPv4 discovery, network type,
 * MD5 request signing, QR-code routing, clipboard copy, an SMS-notice POST, and small formatting
 * and view helpers. The MAC lookup chains four strategies, each falling back to the fixed value
 * "02:00:00:00:00:00" so the next one can be tried. md5Sign depends on buildQueryString to produce
 * the parameters in a fixed, sorted order. The helpers take a passed Context or MyApplication's
 * context and keep no state of their own.
 */
package com.jaldavo.printmanrec.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.ScanCourseActivity;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.citypicker.bean.ProvinceBean;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.ta.utdid2.a.a.b_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @desc 常用工具类
 */
public class CommonUtils {

    /**
     * Turns both null and "" into "", so callers can concatenate without null checks. Any other
     * string is returned as it is.
     */
    public static String emptyIfNull(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text;
    }

    /**
     * 当前版本
     */
    public static String getVersionName(Context context) {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是当前应用的包名，0代表是获取版本信息
        String packName = "";
        // Returns "" if the package lookup fails. Otherwise it returns versionName exactly as
        // stored in the package info.
        try {
            packName = packageManager.getPackageInfo(context.getPackageName(),
                    0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packName;
    }

    /**
     * 获取app版本号
     */
    public static int getVersionCode(Context context) {

        // Besides returning versionCode, this logs versionName and stores it in preferences under
        // "localvision". Any failure returns 0 and stores nothing.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            String versioncode_name = packageInfo.versionName;
            versionCode = packageInfo.versionCode;

            LogUtils.logError("当前版本是：" + versioncode_name);
            PrefsUtils.putString(context, "localvision", versioncode_name);
        } catch (Exception e) {
            e.printStackTrace();
            versionCode = 0;
        }
        return versionCode;
    }

    /**
     * Tries the WifiManager, then the interface named wlan0, then the interface of the first
     * non-loopback IPv4 address, then the sysfs file. It moves to the next step only when the
     * current result equals the fallback value, or is null at the third step. A null from the
     * first step is returned unchanged. If every step yields the fallback, the text "please open
     * wifi" is returned instead.
     */
    public static String getMacAddress() {
        // 依次尝试多种方式获取Mac地址
        String macAddress = getWifiMacAddress();
        if ("02:00:00:00:00:00".equals(macAddress)) {
            macAddress = getMacFromInterfaces();
            if ("02:00:00:00:00:00".equals(macAddress)) {
                macAddress = getLocalMacAddress();
                if (macAddress == null || "02:00:00:00:00:00".equals(macAddress)) {
                    macAddress = getMacFromFile();
                    if ("02:00:00:00:00:00".equals(macAddress)) {
                        macAddress = "please open wifi";
                    }
                }
            }
        }
        return macAddress;
    }

    /**
     * 通过wifimanager拿Mac地址
     */
    public static String getWifiMacAddress() {
        try {
            // Any exception here, including a missing application context, is logged and turned
            // into the fallback value.
            Context context = MyApplication.getContext().getApplicationContext();
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // A null WifiInfo, like a null WifiManager, ends in the fallback value below.
                if (wifiInfo != null)
                    return wifiInfo.getMacAddress();
            }
        } catch (Exception e) {
            LogUtils.logError("MobileAccess--Erreur lecture propriete Adresse MAC ");
        }
        return "02:00:00:00:00:00";
    }

    /**
     * 遍历循环所有的网络接口，找到接口是 wlan0
     */
    private static String getMacFromInterfaces() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only an interface whose name is wlan0 in any letter case is looked at. If there
                // is none, the loop ends and the fallback value is returned.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null || macBytes.length < 1) {
                    return "02:00:00:00:00:00";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // For a Byte argument, %02X prints the unsigned two-digit upper-case hex, so
                    // -1 prints "FF". For example, bytes {0x0A, 0xFF} build "0A:FF:", and the
                    // trailing colon is then cut to give "0A:FF".
                    res1.append(String.format("%02X:", b));
                }
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            LogUtils.logError("MobileAcces--Erreur lecture propriete Adresse MAC ");
        }
        return "02:00:00:00:00:00";
    }

    /**
     * 读取/sys/class/net/wlan0/address文件获取MAC地址
     */
    private static String getMacFromFile() {
        String macAddress = "";
        WifiManager wifi = (WifiManager) MyApplication.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The current Wi-Fi state is saved, and Wi-Fi is switched on so the file can be read. Both
        // the success path and the IOException path then restore it: enabled only if it was
        // enabled before.
        int wifiState = wifi.getWifiState();
        wifi.setWifiEnabled(true);
        File fl = new File("/sys/class/net/wlan0/address");
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(fl);
            // The returned text is the file content exactly as read, with nothing trimmed.
            // readStream already closes fin, so the close below is a second close.
            String ret = readStream(fin);
            macAddress = ret;
            fin.close();
            boolean enabled = WifiManager.WIFI_STATE_ENABLED == wifiState;
            wifi.setWifiEnabled(enabled);

        } catch (IOException e) {
            e.printStackTrace();
            macAddress = "02:00:00:00:00:00";
            wifi.setWifiEnabled(WifiManager.WIFI_STATE_ENABLED == wifiState);
        }
        return macAddress;
    }

    /**
     * 根据流返回一个字符串信息
     */
    private static String readStream(InputStream is) throws IOException {
        // "No Contents" is returned only for a null stream; an empty stream gives "". The text is
        // decoded as UTF-8 in 2048-char chunks, and the stream is closed in finally even when
        // reading fails.
        String result = "No Contents";
        char[] buffer;
        if (is != null) {
            Writer writer = new StringWriter();
            buffer = new char[2048];
            try {
                Reader reader = new BufferedReader(
                        new InputStreamReader(is, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                is.close();
            }
            result = writer.toString();
        }
        return result;
    }

    /**
     * 根据本地IP获取MAC地址
     */
    public static String getLocalMacAddress() {
        // Returns null when no local IPv4 address is found or on any exception. A null interface
        // or hardware address throws inside the try and also ends as null, which getMacAddress
        // treats like the fallback value.
        String mac = null;
        try {
            InetAddress ia = getLocalInetAddress();
            if (ia != null) {
                LogUtils.logError("getLocalInetAddress  ip = " + ia);
                byte[] macByte = NetworkInterface.getByInetAddress(ia)
                        .getHardwareAddress();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < macByte.length; i++) {
                    if (i != 0) {
                        sb.append(':');
                    }
                    // & 0xFF makes the byte unsigned, and 0 + s prefixes the character "0" to
                    // one-digit values. For example, 0x0A gives "a", then "0a", and the final
                    // toUpperCase turns it into "0A".
                    String s = Integer.toHexString(macByte[i] & 0xFF);
                    s = s.length() == 1 ? 0 + s : s;
                    sb.append(s);
                }
                mac = sb.toString().toUpperCase();
            }
        } catch (Exception ignored) {
        }
        return mac;
    }

    /**
     * 获取移动设备本地IP（非回环的IPv4地址）
     */
    public static InetAddress getLocalInetAddress() {
        // Walks interfaces and their addresses in enumeration order. It returns the first address
        // that is not loopback and whose text has no ':' (so not IPv6), or null if there is none
        // or a SocketException occurs.
        InetAddress ip = null;
        try {

            Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();

                Enumeration<InetAddress> inet = nif.getInetAddresses();
                while (inet.hasMoreElements()) {
                    ip = inet.nextElement();
                    if (!ip.isLoopbackAddress()
                            && !ip.getHostAddress().contains(":")) {
                        break;
                    } else {
                        // Clearing rejected addresses stops the last rejected address of an
                        // interface from leaking out as the result.
                        ip = null;
                    }
                }
                // Leaves the outer loop as soon as an interface supplied an accepted address.
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            Log.e("WifiPreferenceIpAddress", e.toString());
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * 判断字符串是否包含有特殊字符
     */
    public static boolean hasSpecialChar(String str) {
        // Matches space, underscore, ASCII punctuation except '-' and '"', full-width Chinese
        // punctuation, and newline, CR and tab. find() is true if any one of them occurs, so
        // "abc-1" gives false and "a b" gives true. str must not be null.
        String SPECIAL_CHAR_REGEX = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern pattern = Pattern.compile(SPECIAL_CHAR_REGEX);
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    /**
     * 获取当前网络类型(wifi,cmwap,cmnet)
     *
     * @return int 0:无连接 1:wifi 2: cmwap 3:cmnet
     */
    public static int getNetworkType(Context context) {
        // Looks at networks in getAllNetworkInfo order and classifies the first CONNECTED Wi-Fi or
        // mobile one. Connected networks of other types are skipped. For mobile networks, extra
        // info "cmwap" or "cmwap:gsm" in any case gives 2, and anything else gives 3.
        int netType = 0;

        ConnectivityManager connectMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectMgr == null)
            return netType;
        NetworkInfo[] info = connectMgr.getAllNetworkInfo();
        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    NetworkInfo network = info[i];

                    if (network.getType() == ConnectivityManager.TYPE_WIFI) {
                        // WIFI
                        netType = 1;
                        break;
                    } else if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // MOBILE
                        String proxyHost = network.getExtraInfo();
                        if ("cmwap".equalsIgnoreCase(proxyHost)
                                || "cmwap:gsm".equalsIgnoreCase(proxyHost)) {
                            netType = 2;
                            break;
                        } else {
                            netType = 3;
                            break;
                        }
                    }
                }
            }

        }

        return netType;
    }

    /**
     * 签名
     */
    public static String md5Sign(Map<String, String> params, String token) {
        // The signature is MD5 over the UTF-8 bytes of token + sorted query string, encoded with
        // Base64Encoder, with every '+' removed. For example, {b=2, a=1} with token "T" digests
        // "Ta=1&b=2". Any exception makes the method return null.
        String paramString = buildQueryString(params);
        String encode = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] data = md5.digest((token + paramString).getBytes("UTF-8"));
            encode = Base64Encoder.encode(data);
            encode = encode.replace("+", "");
            LogUtils.logError("encode :" + encode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encode;
    }

    /**
     * 按键排序，然后构造字符串
     */
    public static String buildQueryString(Map<String, String> params) {
        // A null map returns null. Keys use String natural order, which is case-sensitive, so "B"
        // comes before "a". Pairs where b_2.a returns true for the key or the value are left out.
        // Values are not URL-encoded, so {b="2", a="1"} gives "a=1&b=2", and an empty result gives
        // "".
        if (params == null)
            return null;
        List<String> keys = new ArrayList<>();
        keys.addAll(params.keySet());
        // 按字典序升序
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            if (!b_2.a(key) && !b_2.a(params.get(key))) {
                sb.append(key).append("=").append(params.get(key)).append("&");
            }
        }
        // 去掉末尾的"&"
        String result = sb.length() > 0 ? sb.toString().substring(0, sb.length() - 1) : "";
        LogUtils.logError("result :" + result);
        return result;
    }

    /**
     * 处理二维码
     */
    public static void openQrContent(Context context, String content) {
        // Both checks are plain substring tests on the whole content, which must not be null. Any
        // other content is Uri.encode'd into the content query parameter of the confirm page.
        if (content.contains("weixin.qq.com")) {
            openWeChat(context);
        } else if (content.contains("alipay.com")) {
            openAlipay(context);
        } else {
            // 其他内容在网页中打开
            startWebActivity(context, "https://print.courier.example/QrCode/Confirm?content=" + Uri.encode(content), "二维码内容");
        }
    }

    private static void startWebActivity(Context context, String url, String title) {
        // The page opens in ScanCourseActivity with title and url as extras. No task flag is set,
        // so the context must be able to start an activity directly.
        Intent intent = new Intent(context, ScanCourseActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 启动微信
     */
    @SuppressLint("WrongConstant")
    public static void openWeChat(Context context) {
        try {
            Intent intent = new Intent();
            // Explicit component of the WeChat launcher. If the app is missing, startActivity
            // throws, and the catch shows a toast instead.
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.intent.action.VIEW");
            context.startActivity(intent);
        } catch (Exception e) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, "打开失败，请检查是否安装了微信", 0).show();
        }
    }

    /**
     * 启动支付宝
     */
    public static void openAlipay(Context context) {
        try {
            // If no installed app handles the alipayqr scheme, startActivity throws and a toast is
            // shown instead.
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "打开失败，请检查是否安装了支付宝", 0).show();
        }
    }

    /**
     * 复制到剪切板
     *
     * @param text 要复制的内容
     */
    public static void copyToClipboard(String text) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("label", text);
            clipboardManager.setPrimaryClip(mClipData);
        } catch (Exception e) {
            ToastUtils.showLongToast(null, "复制异常 ：" + e);
            e.printStackTrace();
        }
    }

    /**
     * 向发件人发短信
     */
    public static void sendSmsNotice(String txtbillentity, UserInfo info) {
        // Builds the order request for the bill through OrderApi and serializes it with Gson. It
        // then posts it asynchronously; the callback toasts success when Status is true, and
        // StatusMessage otherwise.
        Object content = OrderApi.buildRequest("sto.order.sendsendscantosenderbysiteuser", txtbillentity, info);
        String json = JsonUtils.toJson(content);
        HttpHelper.post("https://order.courier.example/api/Order/SendSendScanToSenderBySiteUser", new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult response) {
                LogUtils.logError("发送运单号短信" + response);
                if (response.Status) {
                    ToastUtils.showShortToast(null, "发短信成功");
                } else {
                    ToastUtils.showShortToast(null, "发短信失败：" + response.StatusMessage);
                }
            }

            @Override
            public void onError(Exception error) {
                ToastUtils.showShortToast(null, "发短信异常：" + error);
            }
        }, json);
    }


    /**
     * 手机号中间四位打码
     */
    public static String maskNumber(String phone) {
        // Null or strings shorter than 7 characters are returned unchanged. Otherwise the first 3
        // and last 4 characters are kept around "****", so "13812345678" becomes "138****5678".
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 运单号校验: 12 to 15 digits
     */
    public static boolean isValidNumber(String billCode) {
        // matches requires the whole string to be 12 to 15 ASCII digits, so "12345678901a" is
        // false. Null is false.
        return billCode != null && billCode.matches("\\d{12,15}");
    }

    /**
     * 省市区数据 (res/raw/province_data), null when it cannot be read
     */
    public static ArrayList<ProvinceBean> loadProvinces(Context context) {
        // try-with-resources closes the reader and the raw resource stream. A missing resource or
        // malformed JSON is logged and returns null.
        try (InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.province_data), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<ArrayList<ProvinceBean>>() {
            }.getType());
        } catch (Exception e) {
            LogUtils.logError("读取省市区数据失败：" + e);
            return null;
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 1.75 gives 17.5 + 0.5, so 18.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 距离(米)显示为米或公里
     */
    public static String formatDistance(String meters) {
        try {
            // Below 1000 the meters are truncated, so "999.9" gives "999米". From 1000 up it shows
            // kilometres with one decimal, so "2345" gives "2.3公里". Null or non-numeric input
            // gives "".
            double distance = Double.parseDouble(meters);
            if (distance < 1000) {
                return (int) distance + "米";
            }
            return String.format("%.1f公里", distance / 1000);
        } catch (Exception e) {
            return "";
        }
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // Does nothing for null, and skips bitmaps that are already recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static View createEmptyView(Context context, String text) {
        // Centred TextView with 40dp top and bottom padding, converted to pixels through dpToPx.
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dpToPx(context, 40), 0, dpToPx(context, 40));
        return view;
    }
}
