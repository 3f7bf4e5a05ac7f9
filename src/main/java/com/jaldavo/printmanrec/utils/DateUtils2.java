/*
 * Looks up courier orders by the codes a user enters, fetches a waybill number for any order that
 * has none, prints each label on the Bluetooth printer saved in preferences, and then opens the
 * print result screen. Every public order-printing entry point ends in lookUp, which walks the
 * codes one request at a time through next and requestBillCode, all sharing one orders list and
 * one failed list. Only after the last code is handled does print run, on a worker thread, calling
 * printOrderLabel for each order. The remaining methods build printer test pages from a fixed
 * sample order and promotional QR cards for printers whose connection is already open.
 */
package com.jaldavo.printmanrec.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import HPRTAndroidSDKA300.HprtA300Sdk;
import HPRTAndroidSDKTSPL.HprtTsplSdk;
import KMAndroidSDK.KmAndroidPrinter;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.act.PrintSuccessAct;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.OrderResponse.OrderResponse;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.printer.PrinterConfig;
import com.jaldavo.printmanrec.qr386printer.LabelPrinter;
import com.jaldavo.printmanrec.qr386printer.MyPreferences;
import com.jaldavo.printmanrec.view.scan.encoding.QrCodeEncoder;
import com.printer.BtPrinterSdk;
import com.qr.QrBluetoothHelper;
import com.qr.driver.QrPrinterDriver;
import com.ralvedex.sdk.a.b.c_2;
import com.ralvedex.sdk.a.c.a_2;
import com.ralvedex.sdk.a.c.b_2;
import com.ralvedex.sdk.a.c.e;
import com.ralvedex.sdk.a.c.f;
import com.ralvedex.sdk.connect.connectImpl.BluetoothConnect;
import com.ralvedex.sdk.printer.lang.PrinterLanguage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打印：按订单号/运单号/取件码查订单，没有运单号时取电子面单号，在已保存的蓝牙打印机上打印面单，
 * 然后打开打印结果页；另有打印机测试页和二维码推广卡。
 */
public class DateUtils2 {
    private static final String ORDER_URL = "https://order.courier.example/api/Order/GetObjectById2";
    private static final String BILL_CODE_URL = "https://order.courier.example/api/Order/GetElecBillCode";
    private static final String TRACK_URL = "http://m.courier.example/Track/Result?bill_code=";
    /**
     * An order's position in this list is passed to the label printer as isGoodsPay, so the order
     * of entries matters; a pay type not in the list gives -1.
     */
    private static final List<String> PAY_TYPES = Arrays.asList("寄付", "月结", "到付", "代收货款");
    /**
     * Bound to the main looper so the worker thread in print can hand dialog dismissal and
     * startActivity back to the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** "yyyy-MM-dd HH:mm:ss" → "MM-dd HH:mm". */
    public static String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // Characters 5 to 15 of a "yyyy-MM-dd HH:mm:ss" text are "MM-dd HH:mm"; text shorter than
        // 16 characters is returned unchanged.
        return date.length() >= 16 ? date.substring(5, 16) : date;
    }

    /** 大头笔按 "-" 或空格分段，每段画成一张图。 */
    public static List<Bitmap> getMarkBitmaps(Context context, String printMark) {
        if (TextUtils.isEmpty(printMark)) {
            // Empty or null input gives null rather than an empty list, so callers must check for
            // null.
            return null;
        }
        List<Bitmap> list = new ArrayList<>();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(40);
        paint.setFakeBoldText(true);
        // Runs of dashes or whitespace count as one separator, so "AB-12 C" gives three bitmaps:
        // "AB", "12" and "C".
        for (String part : printMark.trim().split("[-\\s]+")) {
            // Each part gets its own fixed 96×56 white canvas with the text drawn from x 4 on
            // baseline 44, so a long part is cut off at the right edge.
            Bitmap bitmap = Bitmap.createBitmap(96, 56, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawText(part, 4, 44, paint);
            list.add(bitmap);
        }
        return list;
    }

    // ---------------- 订单打印 ----------------

    public static void printOrder(String code, Context context, UserInfo userInfo) {
        // A single code is wrapped in a mutable list and looked up with no progress dialog,
        // isReprint 0 and the caller's user info.
        lookUp(new ArrayList<>(Arrays.asList(code)), null, context, 0, userInfo);
    }

    public static void printOrders(List<String> ids, ProgressDialog dialog, Context context, int isReprint) {
        // Uses the user info held by UserInfoHelper instead of taking it from the caller.
        lookUp(ids, dialog, context, isReprint, UserInfoHelper.getInstance().getUserInfo());
    }

    /**
     * These three overloads differ only in argument order; each ends in the four-argument
     * printOrders, with isReprint 0 unless one is passed in.
     */
    public static void printOrders(List<String> ids, Activity activity, ProgressDialog dialog) {
        printOrders(ids, dialog, activity, 0);
    }

    public static void printBatch(List<String> ids, Activity activity, ProgressDialog dialog) {
        printOrders(ids, dialog, activity, 0);
    }

    public static void printBatch(List<String> ids, ProgressDialog dialog, Activity activity, int isReprint) {
        printOrders(ids, dialog, activity, isReprint);
    }

    /** 已取得运单号的订单直接打印。 */
    public static void batchPrint(List<OrderResponse> orders, ProgressDialog dialog, Context context, int isReprint, String printType) {
        // Skips lookUp entirely because these orders already carry waybill numbers; the failed
        // list starts empty, so the result screen counts only print failures.
        List<Map<String, String>> failed = new ArrayList<>();
        print(new ArrayList<>(orders), failed, dialog, context, isReprint);
    }

    /** 依次查每个号码的订单（没有运单号的先取号），全部查完后打印。 */
    private static void lookUp(final List<String> codes, final ProgressDialog dialog, final Context context,
                               final int isReprint, final UserInfo userInfo) {
        if (dialog != null) {
            dialog.setMessage("获取订单信息中...");
            dialog.show();
        }
        // Starts the chain at index 0 with empty shared lists; each step moves index on by one
        // only from inside a network callback, so the requests never overlap.
        next(codes, 0, new ArrayList<OrderResponse>(), new ArrayList<Map<String, String>>(), dialog, context, isReprint, userInfo);
    }

    private static void next(final List<String> codes, final int index, final List<OrderResponse> orders,
                             final List<Map<String, String>> failed, final ProgressDialog dialog, final Context context,
                             final int isReprint, final UserInfo userInfo) {
        // Reaching the end of the codes ends the chain; with nothing found and nothing failed (for
        // example an empty code list) only the dialog is closed and no result screen opens.
        if (index == codes.size()) {
            if (orders.isEmpty() && failed.isEmpty()) {
                dismiss(dialog);
            } else {
                print(orders, failed, dialog, context, isReprint);
            }
            return;
        }
        final String code = codes.get(index);
        String json = JsonUtils.toJson(OrderApi.buildRequest("sto.order.getobjectbyid", code, userInfo));
        HttpHelper.post(ORDER_URL, new HttpHelper.ResultCallback<BaseResult<List<OrderResponse>>>() {
            @Override
            public void onSuccess(BaseResult<List<OrderResponse>> result) {
                OrderResponse order = null;
                // If the response holds several orders with an OrderId, the loop keeps overwriting
                // order, so the last one in the list is used.
                if (result.Status && result.Data != null) {
                    for (OrderResponse item : result.Data) {
                        if (!TextUtils.isEmpty(item.OrderId)) {
                            order = item;
                        }
                    }
                }
                // A missing order is recorded under the entered code with the server message and
                // the chain moves on, so one bad code does not stop the batch.
                if (order == null) {
                    ToastUtils.showShortToast(context, code + " " + result.StatusMessage);
                    failed.add(row(code, result.StatusMessage));
                    next(codes, index + 1, orders, failed, dialog, context, isReprint, userInfo);
                } else if (TextUtils.isEmpty(order.BillCode)) {
                    // requestBillCode takes over the chain here and calls next itself, so this
                    // branch must not advance the index.
                    requestBillCode(order, codes, index, orders, failed, dialog, context, isReprint, userInfo);
                } else {
                    orders.add(order);
                    next(codes, index + 1, orders, failed, dialog, context, isReprint, userInfo);
                }
            }

            @Override
            public void onError(Exception ex) {
                // Network errors are logged and recorded as "网络异常" for that code; the loop goes on
                // to the next code.
                LogUtils.logError(code + "==根据单号获取订单信息失败:" + ex);
                failed.add(row(code, "网络异常"));
                next(codes, index + 1, orders, failed, dialog, context, isReprint, userInfo);
            }
        }, json);
    }

    private static void requestBillCode(final OrderResponse order, final List<String> codes, final int index,
                                        final List<OrderResponse> orders, final List<Map<String, String>> failed,
                                        final ProgressDialog dialog, final Context context, final int isReprint,
                                        final UserInfo userInfo) {
        Map<String, String> params = new HashMap<>();
        // The user's OpenId and Code are read without a null check, so userInfo must be set before
        // any order without a waybill number is handled.
        params.put("userInfo", JsonUtils.toJson(userInfo));
        params.put("openId", userInfo.OpenId);
        params.put("userCode", userInfo.Code);
        params.put("orderId", order.OrderId);
        params.put("elecInfo", JsonUtils.toJson(OrderApi.findDefaultElecInfo(userInfo.Code)));
        params.put("isPcPrint", "0");
        params.put("isCloudPrint", "0");
        params.put("weight", order.Weight);
        // Orders typed "其它" send their goods name instead of the type; a null month customer is
        // sent as an empty string.
        params.put("goodsType", "其它".equals(order.GoodsType) ? order.GoodsName : order.GoodsType);
        params.put("monthCustomer", TextUtils.isEmpty(order.MonthCustomer) ? "" : order.MonthCustomer);
        HttpHelper.getWithParams(BILL_CODE_URL, new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // On success the returned ResultValue becomes the order's BillCode and the order
                // joins the print list; on refusal the row is keyed by the order's PrintCode, not
                // the code the user entered.
                if (result.Status) {
                    order.BillCode = result.ResultValue;
                    orders.add(order);
                } else {
                    ToastUtils.showShortToast(context, result.StatusMessage);
                    failed.add(row(order.PrintCode, result.StatusMessage));
                }
                // Both outcomes advance to the next code, so a failed number request drops only
                // this order.
                next(codes, index + 1, orders, failed, dialog, context, isReprint, userInfo);
            }

            @Override
            public void onError(Exception ex) {
                failed.add(row(order.PrintCode, "获取运单号失败"));
                next(codes, index + 1, orders, failed, dialog, context, isReprint, userInfo);
            }
        }, params);
    }

    /** 在工作线程逐单打印，然后打开打印结果页。 */
    private static void print(final List<OrderResponse> orders, final List<Map<String, String>> failed,
                              final ProgressDialog dialog, final Context context, final int isReprint) {
        if (dialog != null) {
            dialog.setMessage("打印中......");
            dialog.show();
        }
        // Printing runs off the main thread because each printOrderLabel call does blocking
        // Bluetooth work.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Map<String, String>> results = new ArrayList<>();
                int success = 0;
                for (OrderResponse order : orders) {
                    if (printOrderLabel(context, order, isReprint)) {
                        success++;
                        results.add(row(order.PrintCode, order.BillCode));
                    } else {
                        // Print failures are added to the same failed list that lookup errors went
                        // into, so the result screen shows both kinds.
                        failed.add(row(order.PrintCode, order.BillCode + " 打印失败"));
                    }
                }
                // Successful rows come first and failures after them; total counts every row,
                // while printed counts only successes, e.g. 3 printed plus 2 failed gives total 5
                // and printed 3.
                results.addAll(failed);
                final int total = results.size();
                final int printed = success;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss(dialog);
                        Intent intent = new Intent(context, PrintSuccessAct.class);
                        // A Context that is not an Activity cannot start an Activity without
                        // FLAG_ACTIVITY_NEW_TASK, which print may receive from the single-code
                        // entry point.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // Both counts travel as strings under the keys "flag" and "accountNum",
                        // and the row list under "printResultList".
                        intent.putExtra("flag", String.valueOf(total));
                        intent.putExtra("accountNum", String.valueOf(printed));
                        intent.putExtra("printResultList", results);
                        context.startActivity(intent);
                    }
                });
            }
        }).start();
    }

    /** 按已保存打印机名称中的型号选择驱动打印一张面单。 */
    private static boolean printOrderLabel(Context context, OrderResponse order, int isReprint) {
        // Printer name, address and template number come from what was saved when the printer was
        // chosen; with nothing saved the name is empty, no branch matches and the method returns
        // false.
        MyPreferences prefs = new MyPreferences(MyApplication.getContext());
        String name = prefs.getStringValue("name", "");
        String address = prefs.getStringValue("address", "");
        int template = prefs.getIntValue("default_template", 0);
        String date = now();
        int isGoodsPay = PAY_TYPES.indexOf(order.PayType);
        // The tracking QR is built for every order, even for printers whose branch never draws it;
        // it is null if encoding fails.
        Bitmap qr = qrBitmap(TRACK_URL + order.BillCode);
        try {
            // Branches are tested by substring in this order, so "KM-202BT" and "KM-118" must stay
            // ahead of the plain "KM" test that would also match them.
            if (name.contains("QR")) {
                LabelPrinter labelPrinter = new LabelPrinter();
                if (name.contains("488BT")) {
                    QrBluetoothHelper helper = new QrBluetoothHelper();
                    if (!helper.connect(address)) {
                        return false;
                    }
                    try {
                        // For this model, template 0 is the compact label, 1 the full label, and
                        // any other value the three-part label; the full label is always sent true
                        // in the isReprint position.
                        if (template == 0) {
                            labelPrinter.printBluetoothCompactLabel(helper, order, date, qr, context, isReprint, isGoodsPay);
                        } else if (template == 1) {
                            labelPrinter.printBluetoothLabel(helper, order, date, qr, context, true, isGoodsPay);
                        } else {
                            labelPrinter.printBluetoothThreePartLabel(helper, order, date, qr, context, isReprint, isGoodsPay);
                        }
                    } finally {
                        // The helper is disconnected even when printing throws, and success is
                        // reported whenever no exception escapes.
                        helper.disconnect();
                    }
                    return true;
                }
                QrPrinterDriver driver = new QrPrinterDriver();
                if (!driver.connect(name, address)) {
                    return false;
                }
                boolean printed;
                try {
                    // Here any non-zero template selects the full order label, and the driver's
                    // own result decides success.
                    printed = template == 0
                            ? labelPrinter.printCompactOrderLabel(driver, order, date, qr, isReprint, isGoodsPay)
                            : labelPrinter.printOrderLabel(driver, order, date, qr, isReprint, isGoodsPay);
                } finally {
                    driver.disconnect();
                }
                return printed;
            } else if (name.contains("HM")) {
                // The port is opened only when the SDK reports it closed and is not closed here,
                // so later labels reuse the same connection; a non-zero open code means failure.
                if (!HprtA300Sdk.IsOpened() && HprtA300Sdk.PortOpen("Bluetooth," + address) != 0) {
                    return false;
                }
                // The && chain stops at the first non-zero return code, so Form and Print are
                // skipped when the text was not accepted.
                return HprtA300Sdk.printText(fillTemplate("STO_CPCL2.txt", order, date)) == 0
                        && HprtA300Sdk.Form() == 0 && HprtA300Sdk.Print() == 0;
            } else if (name.contains("KM-202BT")) {
                BtPrinterSdk printer = new BtPrinterSdk();
                try {
                    // The 76×130 mm layout is used for template 0 and 100×180 mm for any other
                    // template; disconnect runs even when connect failed.
                    return printer.connect(address) && printer.printText(template == 0 ? tspl(order, 76, 130) : tspl(order, 100, 180));
                } finally {
                    printer.disconnect();
                }
            } else if (name.contains("KM-118") || name.contains("D45BT")) {
                if (!HprtTsplSdk.IsOpened() && HprtTsplSdk.PortOpen("Bluetooth," + address) != 0) {
                    return false;
                }
                // These models always get the 76×130 mm layout regardless of the saved template.
                return HprtTsplSdk.printText(tspl(order, 76, 130)) == 0;
            } else if (name.contains("KM")) {
                if (!KmAndroidPrinter.IsOpened() && KmAndroidPrinter.PortOpen("Bluetooth," + address) != 0) {
                    return false;
                }
                return KmAndroidPrinter.printText(fillTemplate("STO.txt", order, date)) == 0
                        && KmAndroidPrinter.Form() == 0 && KmAndroidPrinter.Print() == 0;
            } else if (name.contains("BTP")) {
                PrinterConfig config = openBtp(address);
                try {
                    // The BTP path returns true whenever btpLabel throws nothing, since it has no
                    // return code to check.
                    btpLabel(config, order, date, qr);
                } finally {
                    ((BluetoothConnect) config.getConnection()).disconnect();
                }
                return true;
            }
        } catch (Exception ex) {
            // Any exception from a driver, an asset read or a connection is logged with the
            // waybill number and turned into false.
            LogUtils.logError("打印订单信息异常：" + order.BillCode + " " + ex);
        }
        return false;
    }

    /**
     * A result row always has the keys "print_code" and "bill_code"; failure rows put the error
     * text in bill_code.
     */
    private static Map<String, String> row(String printCode, String billCode) {
        Map<String, String> map = new HashMap<>();
        map.put("print_code", printCode);
        map.put("bill_code", billCode);
        return map;
    }

    private static void dismiss(final ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Returns null instead of throwing, so callers must allow a missing QR image.
     */
    private static Bitmap qrBitmap(String content) {
        try {
            return QrCodeEncoder.generateQrBitmap(content, 160);
        } catch (Exception ex) {
            return null;
        }
    }

    private static String text(String s) {
        // Maps null to an empty string so template filling and string building never print the
        // word "null".
        return s == null ? "" : s;
    }

    /** 第 i 行（每行 size 个字）。 */
    private static String line(String s, int size, int i) {
        // Cuts the i-th chunk of size characters: for a 45-character text and size 19, i=0 gives
        // 0–19, i=1 gives 19–38, i=2 gives 38–45, and i=3 gives "".
        return s.length() > size * i ? s.substring(size * i, Math.min(s.length(), size * (i + 1))) : "";
    }

    /** 用订单内容替换 assets 里 CPCL 模板的占位符。 */
    private static String fillTemplate(String asset, OrderResponse o, String date) throws Exception {
        // Address pieces are joined with no separator before being split into lines.
        String rec = text(o.RecProv) + text(o.RecCity) + text(o.RecArea) + text(o.RecAddress);
        String send = text(o.SendProv) + text(o.SendCity) + text(o.SendArea) + text(o.SendAddress);
        String goods = "其它".equals(o.GoodsType) || "其他".equals(o.GoodsType) ? text(o.GoodsName) : text(o.GoodsType);
        Map<String, String> map = new HashMap<>();
        map.put("[barcode]", text(o.BillCode));
        map.put("[orderid]", text(o.OrderId));
        map.put("[printMark]", text(o.PrintMark));
        // Several tokens get the same value, so an asset may use either spelling of a field and
        // still be filled.
        map.put("[type]", text(o.PrintMark));
        map.put("[distributing]", text(o.RecProv) + " " + text(o.RecCity) + " " + text(o.RecArea));
        map.put("[receiver_name]", text(o.RecName));
        // Falls back to the landline only when the mobile number is empty.
        map.put("[receiver_phone]", TextUtils.isEmpty(o.RecMobile) ? text(o.RecPhone) : o.RecMobile);
        map.put("[sender_name]", text(o.SendName));
        map.put("[sender_phone]", TextUtils.isEmpty(o.SendMobile) ? text(o.SendPhone) : o.SendMobile);
        // Each address fills at most three 19-character lines; anything past 57 characters is left
        // off the label.
        for (int i = 0; i < 3; i++) {
            map.put("[receiver_address" + (i + 1) + "]", line(rec, 19, i));
            map.put("[sender_address" + (i + 1) + "]", line(send, 19, i));
        }
        map.put("[print_assignman_code]", text(o.AssignManCode));
        map.put("[number]", text(o.AssignManCode));
        map.put("[print_printcode]", text(o.PrintCode));
        map.put("[code]", text(o.PrintCode));
        map.put("[print_currenttime]", date);
        map.put("[date]", date);
        map.put("[print_month_customer]", text(o.MonthCustomer));
        map.put("[Monthly]", text(o.MonthCustomer));
        map.put("[goods_name]", goods);
        map.put("[Goods]", goods);
        map.put("[goods_weight]", text(o.Weight));
        map.put("[kg]", "Kg");
        map.put("[weight]", text(o.Weight) + "KG");
        map.put("[paytype]", text(o.PayType));
        map.put("[Realname]", "1".equals(o.IsAuth) ? "是" : "否");
        // The whole asset is read into memory and decoded as UTF-8 so Chinese labels survive the
        // replacement.
        InputStream in = MyApplication.getContext().getAssets().open(asset);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        String content = new String(out.toByteArray(), "utf-8");
        // String.replace swaps every occurrence of a token, and tokens missing from the asset are
        // simply ignored.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            content = content.replace(entry.getKey(), entry.getValue());
        }
        return content;
    }

    /** 新北洋：在已保存地址上建立 BPLC 连接。 */
    private static PrinterConfig openBtp(String address) throws Exception {
        PrinterConfig config = new PrinterConfig();
        // The connection's charset is set from the config before connecting so text and barcode
        // bytes share one encoding.
        BluetoothConnect connection = new BluetoothConnect(BluetoothAdapter.getDefaultAdapter(), address);
        connection.setCharset(config.getEncoding());
        connection.connect();
        com.ralvedex.sdk.printer.core.LabelPrinter.Builder builder = new com.ralvedex.sdk.printer.core.LabelPrinter.Builder();
        builder.setConnection(connection);
        builder.setLanguage(PrinterLanguage.valueOf("BPLC"));
        // Both the built printer and its connection are kept in the config, so callers can print
        // through one and disconnect through the other.
        config.setPrinter(builder.build());
        config.setConnection(connection);
        return config;
    }

    private static void btpLabel(PrinterConfig config, OrderResponse o, String date, Bitmap qr) throws Exception {
        com.ralvedex.sdk.printer.core.LabelPrinter printer = config.getPrinter();
        printer.a().a(e.Normal);
        c_2 edit = printer.c();
        edit.b(1, 0);
        edit.a(560, 1000);
        edit.a(32, 20, "8", text(o.PrintMark), f.Rotation0, 1, 2, 1);
        // The barcode content is encoded with the same charset the connection was given.
        edit.a(40, 110, a_2.Code128, f.Rotation0, text(o.BillCode).getBytes(config.getEncoding()), 80, b_2.None, 2, 3);
        edit.a(120, 200, "24", text(o.BillCode), f.Rotation0, 0, 0, 0);
        edit.a(10, 260, "24", "收 " + text(o.RecName) + " " + text(o.RecMobile), f.Rotation0, 0, 0, 0);
        edit.a(10, 300, "24", text(o.RecProv) + text(o.RecCity) + text(o.RecArea) + text(o.RecAddress), f.Rotation0, 0, 0, 0);
        edit.a(10, 360, "24", "寄 " + text(o.SendName) + " " + text(o.SendMobile), f.Rotation0, 0, 0, 0);
        edit.a(10, 400, "24", text(o.SendProv) + text(o.SendCity) + text(o.SendArea) + text(o.SendAddress), f.Rotation0, 0, 0, 0);
        edit.a(10, 460, "55", "取件码：" + text(o.PrintCode) + "  打印时间：" + date, f.Rotation0, 0, 0, 0);
        // Skipped when qrBitmap returned null, leaving the rest of the label intact.
        if (qr != null) {
            edit.a(380, 500, qr);
        }
        printer.labelControl().print(1, 1);
    }

    private static String tspl(OrderResponse o, int width, int height) {
        // A TSPL label with the given size in millimetres; the QR x position is width × 8 − 200,
        // i.e. 408 for 76 mm and 600 for 100 mm, so it moves right on the wider label.
        return "SIZE " + width + " mm," + height + " mm\r\nGAP 2 mm,0 mm\r\nCLS\r\n"
                + "TEXT 20,20,\"TSS24.BF2\",0,2,2,\"" + text(o.PrintMark) + "\"\r\n"
                + "BARCODE 40,100,\"128\",80,1,0,2,4,\"" + text(o.BillCode) + "\"\r\n"
                + "TEXT 20,220,\"TSS24.BF2\",0,1,1,\"收 " + text(o.RecName) + " " + text(o.RecMobile) + "\"\r\n"
                + "TEXT 20,260,\"TSS24.BF2\",0,1,1,\"" + text(o.RecProv) + text(o.RecCity) + text(o.RecArea) + text(o.RecAddress) + "\"\r\n"
                + "TEXT 20,320,\"TSS24.BF2\",0,1,1,\"寄 " + text(o.SendName) + " " + text(o.SendMobile) + "\"\r\n"
                + "TEXT 20,400,\"TSS24.BF2\",0,1,1,\"取件码：" + text(o.PrintCode) + "\"\r\n"
                + "QRCODE " + (width * 8 - 200) + ",360,L,5,A,0,\"" + TRACK_URL + text(o.BillCode) + "\"\r\n"
                + "PRINT 1\r\n";
    }

    // ---------------- 打印机测试页 ----------------

    private static OrderResponse sampleOrder() {
        // Fixed data shared by every test page so each printer prints the same sample.
        OrderResponse o = new OrderResponse();
        o.BillCode = "888888888888";
        o.OrderId = "888888888888";
        o.PrintMark = "青浦303";
        o.RecName = "申大通";
        o.RecMobile = "18888888888";
        o.RecProv = "上海";
        o.RecCity = "上海市";
        o.RecArea = "青浦区";
        o.RecAddress = "示范公路1234弄56号";
        o.SendName = "申大宝";
        o.SendMobile = "16666666666";
        o.SendProv = "上海";
        o.SendCity = "上海市";
        o.SendArea = "长宁区";
        o.SendAddress = "样板路8765号";
        o.AssignManCode = "1234567890";
        o.PrintCode = "666666";
        o.GoodsType = "衣物";
        o.Weight = "1";
        o.PayType = "寄付";
        o.MonthCustomer = "";
        o.TranFee = "0";
        o.ToPayMent = BigDecimal.ZERO;
        o.GoodsPayMent = BigDecimal.ZERO;
        o.PrintCount = "";
        return o;
    }

    private static Bitmap logo() throws Exception {
        // The stream is closed in finally even if decoding fails.
        InputStream in = MyApplication.getContext().getAssets().open("logo_sto_print.png");
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /** 汉印 A350：带 logo 的测试面单。 */
    public static void printCpclReceipt() {
        try {
            // Opens no port itself, so the printer must already be connected; return codes are
            // ignored and only exceptions are logged.
            HprtA300Sdk.printText(fillTemplate("STO_CPCL2.txt", sampleOrder(), now()));
            HprtA300Sdk.Expanded("20", "10", logo(), 0);
            HprtA300Sdk.Form();
            HprtA300Sdk.Print();
        } catch (Exception ex) {
            LogUtils.logError("打印测试页异常：" + ex);
        }
    }

    /** 汉印 A350：不带 logo 的测试面单。 */
    public static void printSampleReceipt() {
        try {
            HprtA300Sdk.printText(fillTemplate("STO_CPCL2.txt", sampleOrder(), now()));
            HprtA300Sdk.Form();
            HprtA300Sdk.Print();
        } catch (Exception ex) {
            LogUtils.logError("打印测试页异常：" + ex);
        }
    }

    /** 快麦 KM-300S：STO 模板测试面单。 */
    public static void printStoTemplateReceipt() {
        try {
            KmAndroidPrinter.printText(fillTemplate("STO.txt", sampleOrder(), now()));
            KmAndroidPrinter.Expanded("10", "15", logo(), (byte) 0);
            KmAndroidPrinter.Form();
            KmAndroidPrinter.Print();
        } catch (Exception ex) {
            LogUtils.logError("打印测试页异常：" + ex);
        }
    }

    /** 新北洋 BTP：在已保存的打印机上打测试面单。 */
    public static void printLabel() {
        try {
            // Connects to the saved address, prints one sample label and always disconnects, even
            // after an error.
            PrinterConfig config = openBtp(new MyPreferences(MyApplication.getContext()).getStringValue("address", ""));
            try {
                btpLabel(config, sampleOrder(), now(), qrBitmap(TRACK_URL + sampleOrder().BillCode));
            } finally {
                ((BluetoothConnect) config.getConnection()).disconnect();
            }
        } catch (Exception ex) {
            LogUtils.logError("新北洋打印测试页异常：" + ex);
        }
    }

    /** 快麦 KM-118 / D45BT（TSPL）测试面单。 */
    public static void printSampleLabel(Context context) {
        // Sends the text with no port check, so the connection must already be open.
        HprtTsplSdk.printText(tspl(sampleOrder(), 76, 130));
    }

    /** 快麦 KM-202BT 76×130 测试面单。 */
    public static void buildWaybillCompact(Context context, BtPrinterSdk printer) {
        printer.printText(tspl(sampleOrder(), 76, 130));
    }

    /** 快麦 KM-202BT 100×180 测试面单。 */
    public static void buildWaybillWide(Context context, BtPrinterSdk printer) {
        printer.printText(tspl(sampleOrder(), 100, 180));
    }

    // ---------------- 二维码推广卡（PrintQrAct） ----------------

    private static String qrCard(String userName, String site) {
        // CPCL header with 200×200 resolution, a 700-dot label height and one copy; there is no
        // FORM or PRINT line, so callers must finish the job.
        return "! 0 200 200 700 1\r\nPAGE-WIDTH 576\r\n"
                + "TEXT 24 0 380 17 " + text(userName) + "\r\n"
                + "TEXT 24 0 380 55 " + text(site) + "\r\n"
                + "TEXT 24 0 130 120 微信扫一扫，一键下单\r\n"
                + "TEXT 55 0 15 590 散客扫码即下单，便携式打印机\r\n"
                + "TEXT 55 0 15 620 台式打印机任你选\r\n";
    }

    /** 汉印打印二维码推广卡（端口已打开）。 */
    public static boolean printQrCardHprt(String userName, String site, Bitmap qr) {
        boolean ok = HprtA300Sdk.printText(qrCard(userName, site)) == 0;
        if (qr != null) {
            // &= does not short-circuit, so the QR is still sent after a text failure but the
            // result stays false.
            ok &= HprtA300Sdk.Expanded("80", "150", qr, 0) == 0;
        }
        // Form and Print are sent only when everything before succeeded.
        return ok && HprtA300Sdk.Form() == 0 && HprtA300Sdk.Print() == 0;
    }

    /** 快麦打印二维码推广卡（端口已打开）。 */
    public static boolean printQrCardKm(String userName, String site, Bitmap qr) {
        boolean ok = KmAndroidPrinter.printText(qrCard(userName, site)) == 0;
        if (qr != null) {
            ok &= KmAndroidPrinter.Expanded("80", "150", qr, (byte) 0) == 0;
        }
        return ok && KmAndroidPrinter.Form() == 0 && KmAndroidPrinter.Print() == 0;
    }

    /** 新北洋打印二维码推广卡（连接在 config 里）。 */
    public static boolean printQrCardBtp(String userName, String site, Bitmap qr, PrinterConfig config) {
        try {
            com.ralvedex.sdk.printer.core.LabelPrinter printer = config.getPrinter();
            printer.a().a(e.Normal);
            c_2 edit = printer.c();
            edit.b(1, 0);
            edit.a(560, 700);
            edit.a(380, 17, "24", text(userName), f.Rotation0, 0, 0, 0);
            edit.a(380, 55, "24", text(site), f.Rotation0, 0, 0, 0);
            edit.a(130, 120, "24", "微信扫一扫，一键下单", f.Rotation0, 0, 0, 0);
            if (qr != null) {
                edit.a(80, 150, qr);
            }
            // Any exception from the already-open connection is logged and reported as false.
            printer.labelControl().print(1, 1);
            return true;
        } catch (Exception ex) {
            LogUtils.logError("新北洋打印二维码异常：" + ex);
            return false;
        }
    }
}
