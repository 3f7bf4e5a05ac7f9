/*
 * Prints shipping labels for one order, and a promotional card, through two printer routes.
 * printOrderLabel, printCompactOrderLabel and printPromotion draw onto a QrPrinterDriver page:
 * each calls pageSetup first, then issues draw calls in absolute dot coordinates, then calls
 * print. The three printBluetooth methods instead queue byte arrays from a PrintCommandBuilder:
 * setup commands, clearBuffer, drawing commands and finally print(1). They pass the whole list to
 * QrBluetoothHelper.sendData in one call. Every order method first picks a payment badge and an
 * amount string gg from ProductType and isGoodsPay, and reuses gg in the price text further down.
 * Failures in the order methods are reported with a long toast that names the bill code.
 */
package com.jaldavo.printmanrec.qr386printer;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qr.PrintCommandBuilder;
import com.qr.QrBluetoothHelper;
import com.qr.driver.QrPrinterDriver;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.entity.OrderResponse.OrderResponse;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.DateUtils2;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.ta.utdid2.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so one instance can serve any number of prints. Every method receives the printer
 * handle and the order data as arguments, and printPromotion is static.
 */
public class LabelPrinter {


    /**
     * Draws the full-size label on a 586 by 1428 page as three stacked sections. The first is
     * framed from y 0 to 670, the second from 680 to 975 and the third from 990 to 1420. Returns
     * true once print has been called, and false if any step throws. Possible causes are a missing
     * asset, a print count that does not parse, or an OrderDate shorter than 8 characters; the
     * exception is logged and toasted before returning.
     */
    public boolean printOrderLabel(QrPrinterDriver mQrPrinterDriver, OrderResponse order, String date, Bitmap mQrCode, int isReprint, int isGoodsPay) {
        // Never reassigned; failure is signalled by the early return false in the catch block
        // instead.
        boolean printer = true;
        try {
            // Assets are opened through the application context; open throws IOException for a
            // file that is not packaged, which ends the whole print through the catch block.
            AssetManager biancheng = MyApplication.getContext().getResources().getAssets();
            // Must precede every draw call; all coordinates below are laid out against this
            // 586-wide, 1428-high page.
            mQrPrinterDriver.pageSetup(586, 1428);
            // gg is the amount text reused by both price lines near the end. It stays empty when
            // isGoodsPay is not 0, 2 or 3, and that blanks the amount for every pay type that is
            // not monthly settled.
            String gg = "";
            Bitmap bitmap;
            // Fresh goods (ProductType 生鲜) always use the sxd.png badge and TranFee, whatever
            // isGoodsPay says; every other product type branches on isGoodsPay.
            if ("生鲜".equals(order.ProductType)) {
                gg = order.TranFee;
                bitmap = BitmapFactory.decodeStream(biancheng.open("sxd.png"));
                // decodeStream returns null for data it cannot decode, and then getWidth throws
                // here, so an undecodable badge aborts the label rather than printing it without
                // the image.
                LogUtils.logError("生鲜圖片大小 width:" + bitmap.getWidth() + "  , ==height:" + bitmap.getHeight());
                mQrPrinterDriver.drawBitmap(400, 5, 168, 81, bitmap);
            } else {
                Bitmap tubiao = null;
                // Case 0 takes TranFee, case 2 ToPayMent and case 3 GoodsPayMent, each with its
                // own badge image at the top right. Any other value, 1 included, draws no badge
                // and leaves gg empty.
                switch (isGoodsPay) {
                    case 0:
                        gg = order.TranFee;
                        tubiao = BitmapFactory.decodeStream(biancheng.open("bzkd.png"));
                        mQrPrinterDriver.drawBitmap(340, 5, 230, 80, tubiao);
                        break;
                    case 2:
                        gg = String.valueOf(order.ToPayMent);
                        Bitmap dxj = BitmapFactory.decodeStream(biancheng.open("dfj.png"));
                        mQrPrinterDriver.drawBitmap(400, 5, 178, 82, dxj);
                        break;
                    case 3:
                        gg = String.valueOf(order.GoodsPayMent);
                        Bitmap dsk = BitmapFactory.decodeStream(biancheng.open("dsj.png"));
                        mQrPrinterDriver.drawBitmap(400, 5, 175, 80, dsk);
                        break;
                }
            }
            LogUtils.logError("运费：" + gg);
            //---------------行分割
            mQrPrinterDriver.drawBox(1, 0, 0, 575, 670);
            mQrPrinterDriver.drawLine(1, 0, 90, 554, 90, true);
            mQrPrinterDriver.drawLine(1, 0, 155, 510, 155, true);
            mQrPrinterDriver.drawLine(1, 0, 220, 554, 220, true);
            mQrPrinterDriver.drawLine(1, 0, 410, 554, 410, true);
            mQrPrinterDriver.drawLine(1, 0, 540, 554, 540, true);
            // The same QR bitmap is drawn once per section, at y 10, 690 and 1000, at its own
            // pixel size; with a null bitmap all three places stay blank.
            if (null != mQrCode) {
                mQrPrinterDriver.drawBitmap(5, 10, mQrCode.getWidth(), mQrCode.getHeight(), mQrCode);
                mQrPrinterDriver.drawBitmap(5, 690, mQrCode.getWidth(), mQrCode.getHeight(), mQrCode);
                mQrPrinterDriver.drawBitmap(10, 1000, mQrCode.getWidth(), mQrCode.getHeight(), mQrCode);
            }

            // The reprint tag appears only when the print count parses to a number above zero. An
            // empty count skips it, "0" skips it and "2" draws it. A non-numeric count throws
            // NumberFormatException, which aborts the whole label.
            if (!order.getPrintCount().isEmpty() && Integer.parseInt(order.getPrintCount()) > 0) {
                mQrPrinterDriver.drawTextBox(460, 95, 120, 30, "重新打印", 2, 0, 0, true, false);
            }
            // Each ternary of the form b_2.a(x) ? " " : x passes a single space instead of the
            // field whenever b_2.a returns true for it. This pattern repeats for most text fields
            // on every label.
            mQrPrinterDriver.drawText(6, 100, b_2.a(order.PrintMark) ? " " : order.PrintMark, 4, 0, 1, false, false);
            mQrPrinterDriver.drawTextBox(6, 165, 550, 60, b_2.a(order.JiBao) ? " " : order.JiBao, 4, 0, 0, false, false);
            // shou and the later send bitmap are decoded once and reused by every section that
            // shows the recipient or sender icon, so each asset is read only one time per print.
            Bitmap shou = BitmapFactory.decodeStream(biancheng.open("shou_pic.png"));
            Bitmap paiGuGu = BitmapFactory.decodeStream(biancheng.open("pai.jpg"));
            mQrPrinterDriver.drawBitmap(0, 225, 60, 63, shou);
            mQrPrinterDriver.drawBitmap(500, 132, 55, 45, paiGuGu);
            // Bill codes longer than 12 characters start further left (x 20 instead of 30) and
            // pass 4 instead of 5 in the same argument position. A 13-character code takes this
            // branch and a 12-character code the other; the same length test repeats for each
            // barcode below.
            if (order.BillCode.length() > 12) {
                mQrPrinterDriver.drawBarcode(20, 415, b_2.a(order.BillCode) ? " " : order.BillCode, 1, 0, 4, 80);
            } else {
                mQrPrinterDriver.drawBarcode(30, 415, b_2.a(order.BillCode) ? " " : order.BillCode, 1, 0, 5, 80);
            }
            // The bill code is also printed as text under the barcode, inside the row that ends at
            // the rule at y 540.
            mQrPrinterDriver.drawTextBox(130, 495, 400, 40, b_2.a(order.BillCode) ? " " : order.BillCode, 4, 0, 0, false, false);
            // Recipient name followed by RecPhone, or by RecMobile when b_2.a returns true for
            // RecPhone. The sender lines later reverse the preference and use SendMobile first.
            mQrPrinterDriver.drawTextBox(55, 230, 460, 32, (b_2.a(order.RecName) ? " " : order.RecName) + " "
                    + (b_2.a(order.RecPhone) ? order.RecMobile : order.RecPhone), 3, 0, 1, false, false);
            // Province, city and area are joined without separators, and only the street part is
            // set off by a space. Each blank part becomes one space, so an order with every part
            // blank yields five spaces.
            String recAddress = (b_2.a(order.RecProv) ? " " : order.RecProv)
                    + (b_2.a(order.RecCity) ? " " : order.RecCity) + (b_2.a(order.RecArea) ? " " : order.RecArea)
                    + " " + (b_2.a(order.RecAddress) ? " " : order.RecAddress);

            int length = recAddress.length();
            // 地址较长时用较小的字号
            int font = 3;
            // The length counts UTF-16 characters, so each Chinese character counts as one. A
            // 61-character address drops to font 2, while one of exactly 60 characters keeps font
            // 3.
            if (60 < length) {
                font = 2;
            }
            mQrPrinterDriver.drawTextBox(45, 270, 515, 150, recAddress, font, 0, 1, false, false);
            // Only the generic types 其它 and 其他 are replaced by the order's own GoodsName, which
            // falls back to 物品 when b_2.a returns true for it. A specific type is printed as the
            // type itself.
            String goodsName = "其它".equals(order.GoodsType) || "其他".equals(order.GoodsType) ? (b_2.a(order.GoodsName) ? "物品" : order.GoodsName) : order.GoodsType;
            // Weight is concatenated directly, so Java renders a null weight as the text null
            // followed by kg.
            mQrPrinterDriver.drawTextBox(5, 545, 240, 96, "物品：" + goodsName + " " + order.Weight + "kg", 2, 0, 0, false, false);
            mQrPrinterDriver.drawTextBox(5, 605, 320, 96, "取件码：" + (b_2.a(order.PrintCode) ? " " : order.PrintCode), 2, 0, 0, false, false);
            mQrPrinterDriver.drawTextBox(5, 635, 290, 96, "打印时间：" + date, 2, 0, 0, false, false);
            // The right half of the bottom rows holds the signature block: the signee and time
            // labels at font 1, and the acknowledgement text under them.
            mQrPrinterDriver.drawTextBox(255, 545, 260, 96, "签收人", 1, 0, 1, false, false);
            mQrPrinterDriver.drawTextBox(255, 580, 260, 96, "签收时间：", 1, 0, 1, false, false);
            String msg = "您的签字代表您已经验收此包裹，并确认商品信息无误、包装完好、无划痕、破损等质量问题。";
            mQrPrinterDriver.drawTextBox(255, 600, 300, 96, msg, 1, 0, 0, false, false);
            // Frame of the second section. Its rules at y 755, 835 and 910 stop at x 400, which
            // leaves the strip from x 440 for the barcode and the bill code text drawn there.
            mQrPrinterDriver.drawBox(1, 0, 680, 580, 975);
            mQrPrinterDriver.drawLine(1, 0, 755, 400, 755, true);
            mQrPrinterDriver.drawLine(1, 0, 835, 400, 835, true);
            mQrPrinterDriver.drawLine(1, 0, 910, 400, 910, true);
            // Same length split as in the first section. Here only the y position changes (940
            // against 925), and all other arguments are equal.
            if (order.BillCode.length() > 12) {
                mQrPrinterDriver.drawBarcode(440, 940, b_2.a(order.BillCode) ? "" : order.BillCode, 1, 1, 2, 50);
            } else {
                mQrPrinterDriver.drawBarcode(440, 925, b_2.a(order.BillCode) ? " " : order.BillCode, 1, 1, 2, 50);
            }
            mQrPrinterDriver.drawTextBox(440, 730, 220, 30, b_2.a(order.BillCode) ? "" : order.BillCode, 2, 3, 0, false, false);

            // Reuses the recipient icon decoded for the first section.
            mQrPrinterDriver.drawBitmap(0, 765, 60, 63, shou);
            mQrPrinterDriver.drawTextBox(60, 760, 306, 24, (b_2.a(order.RecName) ? " " : order.RecName) + " " + (b_2.a(order.RecPhone) ? order.RecMobile : order.RecPhone), 2, 0, 1, false, false);
            // The address is rebuilt inline by the same rule as recAddress, so the text matches
            // the first section, but it is always drawn at font 1 here.
            mQrPrinterDriver.drawTextBox(60, 790, 340, 60,
                    (b_2.a(order.RecProv) ? " " : order.RecProv) + (b_2.a(order.RecCity) ? " " : order.RecCity)
                            + (b_2.a(order.RecArea) ? " " : order.RecArea) + " " + (b_2.a(order.RecAddress) ? " " : order.RecAddress),
                    1, 0, 0, false, false);
            // Sender icon, decoded once here and drawn again in the third section.
            Bitmap send = BitmapFactory.decodeStream(biancheng.open("send_pic.png"));
            Bitmap ke = BitmapFactory.decodeStream(biancheng.open("ke.jpg"));
            mQrPrinterDriver.drawBitmap(0, 840, 60, 63, send);
            mQrPrinterDriver.drawBitmap(500, 733, 55, 45, ke);
            // Sender name with SendMobile, falling back to SendPhone when b_2.a returns true for
            // SendMobile.
            mQrPrinterDriver.drawTextBox(60, 840, 306, 24, (b_2.a(order.SendName) ? " " : order.SendName) + " " + (b_2.a(order.SendMobile) ? order.SendPhone : order.SendMobile), 2, 0, 1, false, false);
            mQrPrinterDriver.drawTextBox(60, 870, 350, 50,
                    (b_2.a(order.SendProv) ? " " : order.SendProv) + (b_2.a(order.SendCity) ? " " : order.SendCity)
                            + (b_2.a(order.SendArea) ? " " : order.SendArea) + " " + (b_2.a(order.SendAddress) ? " " : order.SendAddress),
                    1, 0, 0, false, false);
            // The monthly pay types 月结 and 现付月结 show the pay type followed by MonthCustomer passed
            // through CommonUtils.maskNumber. Any other pay type shows PayType, gg and 元, but only
            // when gg is non-empty and not exactly "0"; otherwise it shows nothing. For example,
            // PayType 现付 with gg "12" gives 现付12元, and gg "0" gives an empty string.
            String price = (!"月结".equals(order.PayType) && !"现付月结".equals(order.PayType)) ? (!TextUtils.isEmpty(gg) && !"0".equals(gg) ? order.PayType + gg + "元" : "")
                    : (order.PayType + CommonUtils.maskNumber(order.MonthCustomer));
            // Weight falls back to a space through b_2.a, but the unit is appended either way, so
            // a blank weight still prints Kg.
            mQrPrinterDriver.drawText(6, 915, "重量：" + (b_2.a(order.Weight) ? " " : order.Weight) + "Kg" + " 金额" + price, 2, 0, 0, false, false);
            // Uses TextUtils.isEmpty rather than b_2.a, so a null or empty message prints 无.
            mQrPrinterDriver.drawTextBox(6, 940, 510, 20, "备注：" + (TextUtils.isEmpty(order.CustomerMessage) ? "无" : order.CustomerMessage), 2, 0, 0, false, false);

            // The inspected stamp is text at (330, 695), and the next line draws a box around it
            // from (325, 690) to (410, 725).
            mQrPrinterDriver.drawText(330, 695, "已验视", 2, 0, 0, false, false);
            mQrPrinterDriver.drawBox(1, 325, 690, 410, 725);
            // Frame of the third section, split by rules at y 1070, 1200 and 1320.
            mQrPrinterDriver.drawBox(1, 0, 990, 575, 1420);
            mQrPrinterDriver.drawLine(1, 0, 1070, 500, 1070, true);
            mQrPrinterDriver.drawLine(1, 0, 1200, 554, 1200, true);
            mQrPrinterDriver.drawLine(1, 0, 1320, 554, 1320, true);
            if (order.BillCode.length() > 12) {
                mQrPrinterDriver.drawBarcode(280, 1000, b_2.a(order.BillCode) ? "" : order.BillCode, 1, 0, 2, 40);
            } else {
                mQrPrinterDriver.drawBarcode(340, 1000, b_2.a(order.BillCode) ? "" : order.BillCode, 1, 0, 2, 40);
            }
            mQrPrinterDriver.drawTextBox(300, 1045, 760, 50, b_2.a(order.BillCode) ? "" : order.BillCode, 2, 0, 0, false, false);
            // The ji.jpg asset is decoded inline and not kept, because only this section uses it.
            mQrPrinterDriver.drawBitmap(500, 1048, 55, 45, BitmapFactory.decodeStream(biancheng.open("ji.jpg")));

            mQrPrinterDriver.drawBitmap(0, 1090, 60, 63, shou);
            // Here a blank name becomes an empty string instead of a space, so the line then
            // begins with the separating space.
            mQrPrinterDriver.drawTextBox(60, 1080, 460, 24, (b_2.a(order.RecName) ? "" : order.RecName) + " " + (b_2.a(order.RecPhone) ? order.RecMobile : order.RecPhone), 2, 0, 1, false, false);
            mQrPrinterDriver.drawTextBox(60, 1115, 480, 64,
                    ((b_2.a(order.RecProv) ? " " : order.RecProv) + (b_2.a(order.RecCity) ? " " : order.RecCity) + (b_2.a(order.RecArea) ? " " : order.RecArea) + " " + (b_2.a(order.RecAddress) ? " " : order.RecAddress)), 2, 0, 0, false, false);

            mQrPrinterDriver.drawBitmap(0, 1220, 60, 63, send);
            mQrPrinterDriver.drawTextBox(60, 1210, 460, 24, (b_2.a(order.SendName) ? " " : order.SendName) + " " + (b_2.a(order.SendMobile) ? order.SendPhone : order.SendMobile), 2, 0, 1, false, false);
            // The raw sender fields are concatenated without the b_2.a fallbacks, and Java renders
            // any null part as the text null.
            mQrPrinterDriver.drawTextBox(60, 1245, 480, 72,
                    (order.SendProv + order.SendCity + order.SendArea + " " + order.SendAddress), 2, 0, 0, false, false);
            mQrPrinterDriver.drawText(6, 1330, "重量：" + (b_2.a(order.Weight) ? " " : order.Weight + "kg"), 2, 0, 0, false, false);
            // The order date is trimmed with substring(5, length - 3). For a 19-character value
            // this keeps characters 5 through 15, dropping the first five and the last three. A
            // value shorter than 8 characters puts the end index below the start and throws, which
            // ends the whole print.
            mQrPrinterDriver.drawText(240, 1330, "下单时间：" + (b_2.a(order.OrderDate) ? " " : order.OrderDate.substring(5, order.OrderDate.length() - 3)), 2, 0, 0, false, false);
            // Same price rule as in the second section, recomputed inline from PayType, gg and
            // MonthCustomer.
            mQrPrinterDriver.drawText(6, 1360, "金额：" + ((!"月结".equals(order.PayType) && !"现付月结".equals(order.PayType))
                    ? (!TextUtils.isEmpty(gg) && !"0".equals(gg) ? order.PayType + gg + "元" : "")
                    : order.PayType + CommonUtils.maskNumber(order.MonthCustomer)), 2, 0, 0, false, false);
            mQrPrinterDriver.drawText(240, 1360, "打印时间：" + date, 2, 0, 0, false, false);
            // Second inspected stamp at the bottom right, boxed by the next line from (495, 1325)
            // to (575, 1355).
            mQrPrinterDriver.drawText(500, 1330, "已验视", 2, 0, 0, false, false);
            mQrPrinterDriver.drawBox(1, 495, 1325, 575, 1355);
            // Reached only when every draw call above succeeded; an exception anywhere earlier
            // skips it and returns false.
            mQrPrinterDriver.print(0, 1);
        } catch (Exception e) {


                // The stack trace, a log entry and a toast all carry the bill code. showToast
                // posts the message to the main thread, so this path works when the print runs on
                // a worker thread.
                e.printStackTrace();
                LogUtils.logError("打印订单信息异常：" + order.BillCode + "\r\n" + e);
                showToast("打印订单信息异常：" + order.BillCode + "\r\n" + e);
                return false;

        }
        return printer;
    }

    /**
     * Draws the compact label on a 586 by 980 page. The pickup code and payment badge sit across
     * the top, with full-width rules at y 100, 176, 260, 396, 525, 679 and 845. Below them come
     * the routing marks, recipient, sender, barcode, a tracking QR code, the order details and the
     * signature notice. Returns true after print, and false after logging and toasting any
     * exception.
     */
    public boolean printCompactOrderLabel(QrPrinterDriver mQrPrinterDriver, OrderResponse order, String date, Bitmap mQrCode, int isReprint, int isGoodsPay) {
        boolean printer = true;
        try {
            AssetManager biancheng = MyApplication.getContext().getResources().getAssets();
            mQrPrinterDriver.pageSetup(586, 980);
            String gg = "";
            // The pickup code goes in the top band here, while the full-size label places it near
            // the bottom of its first section.
            mQrPrinterDriver.drawTextBox(150, 50, 320, 96, "取件码：" + (b_2.a(order.PrintCode) ? " " : order.PrintCode), 2, 0, 0, false, false);
            if ("生鲜".equals(order.ProductType)) {
                gg = order.TranFee;
                Bitmap bitmap = BitmapFactory.decodeStream(biancheng.open("sxd.png"));
                LogUtils.logError("生鲜圖片大小 width:" + bitmap.getWidth() + "  , ==height:" + bitmap.getHeight());
                mQrPrinterDriver.drawBitmap(400, 20, 168, 81, bitmap);
            } else {
                // Cases 2 and 3 also print the amount as text beside the badge, so ToPayMent "15"
                // gives 到付款: 15元. Case 0 shows only the badge, and other values show neither a
                // badge nor an amount.
                switch (isGoodsPay) {
                    case 0:
                        gg = order.TranFee;
                        Bitmap bzkd = BitmapFactory.decodeStream(biancheng.open("bzkd.png"));
                        mQrPrinterDriver.drawBitmap(350, 20, 232, 80, bzkd);
                        break;
                    case 2:
                        gg = String.valueOf(order.ToPayMent);
                        Bitmap dxj = BitmapFactory.decodeStream(biancheng.open("dfj.png"));
                        mQrPrinterDriver.drawTextBox(230, 35, 550, 60, "到付款: " + gg + "元", 1, 0, 0, false, false);
                        mQrPrinterDriver.drawBitmap(350, 20, 232, 80, dxj);
                        break;
                    case 3:
                        gg = String.valueOf(order.GoodsPayMent);
                        Bitmap dsk = BitmapFactory.decodeStream(biancheng.open("dsj.png"));
                        mQrPrinterDriver.drawTextBox(230, 35, 550, 60, "代收款: " + gg + "元", 1, 0, 0, false, false);
                        // The collect-on-delivery badge is placed at y 5, higher than the y 20
                        // used by the other two badges.
                        mQrPrinterDriver.drawBitmap(350, 5, 232, 80, dsk);
                        break;
                }
            }
            LogUtils.logError("运费：" + gg);
            //---------------行分割
            mQrPrinterDriver.drawLine(1, 0, 100, 586, 100, true);
            mQrPrinterDriver.drawLine(1, 0, 176, 586, 176, true);
            mQrPrinterDriver.drawLine(1, 0, 260, 586, 260, true);
            mQrPrinterDriver.drawLine(1, 0, 396, 586, 396, true);
            mQrPrinterDriver.drawLine(1, 0, 525, 586, 525, true);
            mQrPrinterDriver.drawLine(1, 0, 679, 586, 679, true);
            mQrPrinterDriver.drawLine(1, 0, 845, 586, 845, true);

            // As on the bluetooth compact label, the copies go at the top left and in the bottom
            // strip, clear of the recipient address; the third lands on the top one.
            if (null != mQrCode) {
                mQrPrinterDriver.drawBitmap(15, 10, mQrCode.getWidth(), mQrCode.getHeight(), mQrCode);
                mQrPrinterDriver.drawBitmap(15, 900, mQrCode.getWidth(), mQrCode.getHeight(), mQrCode);
                mQrPrinterDriver.drawBitmap(15, 10, mQrCode.getWidth(), mQrCode.getHeight(), mQrCode);
            }
            // Same reprint rule as the full-size label, placed at (460, 180) just under the rule
            // at y 176.
            if (!order.getPrintCount().isEmpty() && Integer.parseInt(order.getPrintCount()) > 0) {
                mQrPrinterDriver.drawTextBox(460, 180, 120, 30, "重新打印", 2, 0, 0, false, false);
            }
            //添加二维码
            mQrPrinterDriver.drawTextBox(415, 690, 550, 60, "示例公众号,一键查询", 1, 0, 0, false, false);
            // The QR code encodes the fixed tracking address with order.BillCode appended as the
            // bill_code value, without any encoding. The caption is drawn on the line above it.
            mQrPrinterDriver.drawQrCode(430, 710, "http://m.courier.example/Track/Result?bill_code=" + order.BillCode, 0, 0, 10);

            // The print mark is drawn at font 4 in the row between the rules at y 100 and 176.
            mQrPrinterDriver.drawText(23, 110, b_2.a(order.PrintMark) ? " " : order.PrintMark, 4, 0, 1, false, false);
            mQrPrinterDriver.drawTextBox(100, 180, 550, 60, b_2.a(order.JiBao) ? " " : order.JiBao, 4, 0, 0, false, false);
            mQrPrinterDriver.drawBitmap(25, 315, 60, 63, BitmapFactory.decodeStream(biancheng.open("shou_pic.png")));
            mQrPrinterDriver.drawTextBox(25, 190, 60, 63, "", 3, 0, 0, false, false);
            mQrPrinterDriver.drawTextBox(90, 270, 460, 32, (b_2.a(order.RecName) ? " " : order.RecName) + " " + (b_2.a(order.RecPhone) ? order.RecMobile : order.RecPhone), 3, 0, 1, false, false);

            // Built by the same rule as on the full-size label; here the address is always drawn
            // at font 2 in a 515 by 150 box.
            String recAddress = (b_2.a(order.RecProv) ? " " : order.RecProv) + (b_2.a(order.RecCity) ? " " : order.RecCity) + (b_2.a(order.RecArea) ? " " : order.RecArea) + " " + (b_2.a(order.RecAddress) ? " " : order.RecAddress);
            if (60 < recAddress.length()) {
            }
            mQrPrinterDriver.drawTextBox(90, 315, 515, 150, recAddress, 2, 0, 0, false, false);

            // The sender icon is decoded inline here, because this label draws it only once.
            mQrPrinterDriver.drawBitmap(25, 440, 60, 63, BitmapFactory.decodeStream(biancheng.open("send_pic.png")));
            // Unlike the other labels, this sender line prefers SendPhone and falls back to
            // SendMobile when b_2.a returns true for SendPhone.
            mQrPrinterDriver.drawTextBox(90, 410, 460, 32, (b_2.a(order.SendName) ? " " : order.SendName) + " " + (b_2.a(order.SendPhone) ? order.SendMobile : order.SendPhone), 3, 0, 1, false, false);
            // Raw fields are concatenated without the b_2.a fallbacks, so a null part prints as
            // null.
            mQrPrinterDriver.drawTextBox(90, 450, 480, 72,
                    (order.SendProv + order.SendCity + order.SendArea + " " + order.SendAddress), 2, 0, 0, false, false);

            // Both branches use x 40 here; only the 4 against 5 argument changes with bill code
            // length.
            if (order.BillCode.length() > 12) {
                mQrPrinterDriver.drawBarcode(40, 530, b_2.a(order.BillCode) ? " " : order.BillCode, 1, 0, 4, 80);
            } else {
                mQrPrinterDriver.drawBarcode(40, 530, b_2.a(order.BillCode) ? " " : order.BillCode, 1, 0, 5, 80);
            }
            mQrPrinterDriver.drawTextBox(130, 620, 400, 40, b_2.a(order.BillCode) ? " " : order.BillCode, 2, 0, 0, false, false);

            // Same goods rule as the full-size label; weight gets its own line below instead of
            // being appended to the name.
            String goodsName = "其它".equals(order.GoodsType) || "其他".equals(order.GoodsType) ? (b_2.a(order.GoodsName) ? "物品" : order.GoodsName) : order.GoodsType;
            mQrPrinterDriver.drawTextBox(30, 700, 240, 96, "物品：" + goodsName + " ", 1, 0, 0, false, false);
            mQrPrinterDriver.drawTextBox(30, 730, 240, 96, "重量：" + order.Weight + "kg", 1, 0, 0, false, false);
            mQrPrinterDriver.drawTextBox(30, 760, 240, 96, "业务员：" + order.AssignManCode, 1, 0, 0, false, false);
            mQrPrinterDriver.drawTextBox(30, 790, 240, 96, "打印时间：" + date, 1, 0, 0, false, false);
            // The monthly account line appears only when b_2.a returns false for MonthCustomer,
            // and the number is printed without masking.
            if (!b_2.a(order.MonthCustomer)) {
                mQrPrinterDriver.drawTextBox(30, 820, 240, 96, "月结编号：" + order.MonthCustomer, 1, 0, 0, false, false);
            }

            mQrPrinterDriver.drawTextBox(25, 860, 260, 96, "签收人/时间", 2, 0, 0, false, false);
            String msg = "您的签字代表您已验收此包裹,请仔细确认商品包装完好。";
            mQrPrinterDriver.drawTextBox(25, 900, 400, 96, msg, 1, 0, 0, false, false);
            mQrPrinterDriver.drawTextBox(25, 920, 260, 96, "全国统一客服热线:00000", 1, 0, 0, false, false);
            mQrPrinterDriver.drawTextBox(400, 940, 260, 96, "已验视", 1, 0, 0, false, false);
            // Reached only after every draw call succeeded; any exception skips it and returns
            // false.
            mQrPrinterDriver.print(0, 1);
        } catch (Exception e) {

            e.printStackTrace();
            LogUtils.logError("打印订单信息异常：" + order.BillCode + "\r\n" + e);
            showToast("打印订单信息异常：" + order.BillCode + "\r\n" + e);
            return false;
        }

        return printer;
    }

    /**
     * Builds a 100 by 180 label as a list of printer commands and sends it in a single sendData
     * call. Setup commands come first, clearBuffer precedes all drawing, and print(1) comes last.
     * The main part, framed from (5, 5) to (770, 870), is followed by a detailed second part when
     * isDoubleLabel is true, or by a simpler receipt part when it is false. Nothing is returned;
     * exceptions are printed and toasted.
     */
    public void printBluetoothLabel(QrBluetoothHelper mPrinterBluetooth, OrderResponse order, String date, Bitmap mQrCode, Context context, boolean isDoubleLabel, int isGoodsPay) {
        try {
            // Mark images for the print mark are fetched before anything else; they are drawn only
            // when at least three come back.
            List<Bitmap> timeList = DateUtils2.getMarkBitmaps(context, order.PrintMark);
            ArrayList<byte[]> dataList = new ArrayList<>();
            PrintCommandBuilder commandBuilder = new PrintCommandBuilder();
            // Ten zero bytes form the first element of the list and go out ahead of the page
            // settings.
            dataList.add(new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0, 0x00, 0x00});
            // Each builder call returns the bytes of one command, and the list keeps the order in
            // which they reach the printer. clearBuffer is queued after the page settings and
            // before every drawing command.
            dataList.add(commandBuilder.setPaperSize(100, 180));
            dataList.add(commandBuilder.setGap(0, 0));
            dataList.add(commandBuilder.setDirection(true));
            dataList.add(commandBuilder.setMirror(true));
            dataList.add(commandBuilder.setSpeed(5));
            dataList.add(commandBuilder.setDensity(13));
            dataList.add(commandBuilder.clearBuffer());
            // Two QR copies go at (15, 10) and (15, 900), one for each part; a null bitmap adds
            // neither.
            if (null != mQrCode) {
                dataList.add(commandBuilder.addBitmap(15, 10, mQrCode));
                dataList.add(commandBuilder.addBitmap(15, 900, mQrCode));
            }
            // Three or four mark images are laid out 100 dots apart from x 350 at y 380. A list of
            // five or more still draws only the first three, because only a size of exactly 4 adds
            // the fourth, and fewer than three draws none.
            if (null != timeList && timeList.size() >= 3) {
                dataList.add(commandBuilder.addBitmap(350, 380, timeList.get(0)));
                dataList.add(commandBuilder.addBitmap(450, 380, timeList.get(1)));
                dataList.add(commandBuilder.addBitmap(550, 380, timeList.get(2)));
                if (timeList.size() == 4) {
                    dataList.add(commandBuilder.addBitmap(650, 380, timeList.get(3)));
                }
            }
            // Reprint tag under the same rule as the driver labels; a non-numeric count throws and
            // nothing is sent.
            if (!order.getPrintCount().isEmpty() && Integer.parseInt(order.getPrintCount()) > 0) {
                dataList.add(commandBuilder.addText(675, 220, "TSS24.BF2", 0, 1,
                        1, false, "重新打印"));
            }
            AssetManager biancheng = MyApplication.getContext().getResources().getAssets();
            String gg = "";
            // Fresh goods and case 0 add the 收件人签字 caption at (580, 740). Case 2 fills that corner
            // with the dfk.jpg image and the amount in double size instead, and case 3 adds only
            // its badge.
            if ("生鲜".equals(order.ProductType)) {
                gg = order.TranFee;
                Bitmap shengxian = BitmapFactory.decodeStream(biancheng.open("sxd.png"));
                dataList.add(commandBuilder.addPlainText(580, 740, "TSS24.BF2", 0, 1,
                        1, "收件人签字："));
                dataList.add(commandBuilder.addBitmap(600, 8, shengxian));
            } else {
                switch (isGoodsPay) {
                    case 0: {
                        gg = order.TranFee;
                        Bitmap bzkd = BitmapFactory.decodeStream(biancheng.open("bzkd.png"));
                        dataList.add(commandBuilder.addPlainText(580, 740, "TSS24.BF2", 0,
                                1, 1, "收件人签字："));
                        dataList.add(commandBuilder.addBitmap(550, 8, bzkd));
                        break;
                    }
                    case 2: {
                        gg = String.valueOf(order.ToPayMent);
                        Bitmap dfk = BitmapFactory.decodeStream(biancheng.open("dfj.png"));
                        dataList.add(commandBuilder.addPlainText(450, 35, "TSS24.BF2", 0, 0,
                                0, "到付款: " + gg + "元"));
                        dataList.add(commandBuilder.addBitmap(600, 8, dfk));
                        Bitmap dfjDi = BitmapFactory.decodeStream(biancheng.open("dfk.jpg"));
                        dataList.add(commandBuilder.addBitmap(568, 730, dfjDi));
                        dataList.add(commandBuilder.addText(630, 820, "TSS24.BF2", 0, 2,
                                2, true, gg + "元"));
                        break;
                    }
                    case 3:
                        gg = String.valueOf(order.GoodsPayMent);
                        Bitmap dsk = BitmapFactory.decodeStream(biancheng.open("dsj.png"));
                        dataList.add(commandBuilder.addBitmap(600, 8, dsk));
                        break;
                }
            }

            //边框
            dataList.add(commandBuilder.addBox(5, 5, 770, 870, 3, 0));

            //---------------行分割
            dataList.add(commandBuilder.addBar(5, 90, 770, 2, 0));
            dataList.add(commandBuilder.addBar(5, 165, 770, 2, 0));
            dataList.add(commandBuilder.addBar(5, 250, 770, 2, 0));
            dataList.add(commandBuilder.addBar(5, 450, 770, 2, 0));
            dataList.add(commandBuilder.addBar(5, 600, 770, 2, 0));
            dataList.add(commandBuilder.addBar(5, 730, 770, 2, 0));
            dataList.add(commandBuilder.addBar(5, 870, 770, 3, 0));
            dataList.add(commandBuilder.addBar(80, 165, 1, 435, 0));
            dataList.add(commandBuilder.addBar(165, 730, 2, 140, 0));
            dataList.add(commandBuilder.addBar(10, 800, 155, 2, 0));
            dataList.add(commandBuilder.addBar(565, 730, 2, 140, 0));

            // The print mark is drawn at triple size in the row between the bars at y 90 and 165.
            dataList.add(commandBuilder.addText(110, 95, "TSS24.BF2", 0,
                    3, 3, true, order.PrintMark));
            dataList.add(commandBuilder.addText(20, 185, "TSS24.BF2", 0,
                    2, 2, true, "集"));
            dataList.add(commandBuilder.addText(110, 185, "TSS24.BF2", 0,
                    2, 2, true, (order.JiBao)));
            dataList.add(commandBuilder.addText(25, 315, "TSS24.BF2", 0,
                    2, 2, true, "收"));
            // The recipient line prefers RecMobile and falls back to RecPhone when it is empty.
            // The name is not guarded, so a null name prints as null.
            dataList.add(commandBuilder.addText(90, 270, "TSS24.BF2", 0, 1,
                    1, true, order.RecName + "   " + (TextUtils.isEmpty(order.RecMobile) ? order.RecPhone : order.RecMobile)));
            // recAddress and sendAddress are built once and reused by both variants of the second
            // part.
            String recAddress = (b_2.a(order.RecProv) ? " " : order.RecProv)
                    + (b_2.a(order.RecCity) ? " " : order.RecCity) + (b_2.a(order.RecArea) ? " " : order.RecArea)
                    + " " + (b_2.a(order.RecAddress) ? " " : order.RecAddress);
            // The recipient address uses the larger TSS32.BF2 font in a 640-wide block, while the
            // sender block below uses TSS24.BF2.
            dataList.add(commandBuilder.addTextBlock(90, 310, "TSS32.BF2", 0,
                    true, 1, 1, 640, 35, recAddress));
            dataList.add(commandBuilder.addText(25, 500, "TSS24.BF2", 0,
                    2, 2, true, "寄"));
            dataList.add(commandBuilder.addText(90, 470, "TSS24.BF2", 0, 1,
                    1, true, order.SendName + "   " + (b_2.a(order.SendMobile) ? order.SendPhone : order.SendMobile)));
            String sendAddress = (b_2.a(order.SendProv) ? " " : order.SendProv) + (b_2.a(order.SendCity) ? " " : order.SendCity) + (b_2.a(order.SendArea) ? " " : order.SendArea)
                    + " " + (b_2.a(order.SendAddress) ? " " : order.SendAddress);
            dataList.add(commandBuilder.addTextBlock(90, 500, "TSS24.BF2", 0,
                    false, 1, 1, 640, 25, sendAddress));

            // Codes of up to 12 characters start at x 110 instead of 50; the other arguments are
            // identical in both branches.
            if (order.BillCode.length() > 12) {
                dataList.add(commandBuilder.addBarcode(50, 610, 0, 90,
                        4, 0, 5, order.BillCode));
            } else {
                dataList.add(commandBuilder.addBarcode(110, 610, 0, 90,
                        4, 0, 5, order.BillCode));
            }
            // The pickup code and courier code cells fill the bottom-left corner, left of the bar
            // at x 165, with small captions under the values.
            dataList.add(commandBuilder.addPlainText(110, 780, "TSS16.BF2", 0,
                    1, 1, "取件码"));
            dataList.add(commandBuilder.addText(30, 750, "TSS24.BF2", 0,
                    1, 1, true, order.PrintCode));
            dataList.add(commandBuilder.addPlainText(115, 850, "TSS16.BF2", 0,
                    1, 1, "业务员"));
            dataList.add(commandBuilder.addText(30, 820, "TSS24.BF2", 0,
                    1, 1, true, order.AssignManCode));
            // The delivery notice is split into four fixed lines, 20 dots apart, each placed with
            // addPlainText at its own y.
            dataList.add(commandBuilder.addPlainText(175, 740, "TSS16.BF2", 0,
                    1, 1, "快件送达收件人地址，经收件人或者收件人（寄件人）"));
            dataList.add(commandBuilder.addPlainText(175, 760, "TSS16.BF2", 0,
                    1, 1, "允许的代收人签字，视为送达。您的签字代表您已验收"));
            dataList.add(commandBuilder.addPlainText(175, 780, "TSS16.BF2", 0,
                    1, 1, "此包裹，并已确认商品信息无误、包装完好、没有划痕"));
            dataList.add(commandBuilder.addPlainText(175, 800, "TSS16.BF2", 0,
                    1, 1, "破损等表面质量问题。"));
            dataList.add(commandBuilder.addPlainText(175, 830, "TSS24.BF2", 0,
                    1, 1, "打印时间: " + date));

            // The double variant frames a narrower block from x 5 to 605, with a vertical barcode
            // at x 740 and the QR code at (430, 1240). The single variant boxes the full width and
            // puts the QR code at (585, 1000).
            if (isDoubleLabel) {
                dataList.add(commandBuilder.addBarcode(740, 970, 0, 90,
                        2, 90, 3, order.BillCode));
                dataList.add(commandBuilder.addStyledTextBlock(220, 910, "TSS24.BF2", 0,
                        true, 1, 1, 180, 30, true, order.AssignSiteName));
                dataList.add(commandBuilder.addText(220, 950, "TSS24.BF2", 0,
                        1, 1, true, "(" + order.AssignSiteCode + ") 已验视"));
                // IsAuth "1" prints 已实名; any other value, null included, prints 未实名.
                dataList.add(commandBuilder.addText(410, 950, "TSS24.BF2", 0,
                        1, 1, true, "1".equals(order.IsAuth) ? "已实名" : "未实名"));
                dataList.add(commandBuilder.addText(560, 910, "TSS24.BF2", 0,
                        1, 1, false, (order.OrderId)));
                dataList.add(commandBuilder.addBox(5, 990, 605, 1230, 2, 0));
                dataList.add(commandBuilder.addBar(5, 1230, 2, 200, 0));
                dataList.add(commandBuilder.addBar(70, 990, 2, 240, 0));
                dataList.add(commandBuilder.addBar(780, 990, 2, 440, 0));
                dataList.add(commandBuilder.addBar(5, 1120, 600, 2, 0));
                dataList.add(commandBuilder.addBar(5, 1430, 775, 2, 0));
                dataList.add(commandBuilder.addQrCode(430, 1240, 3, 0,
                        4, "http://m.courier.example/Track/Result?bill_code=" + order.BillCode));
                dataList.add(commandBuilder.addText(30, 1045, "TSS24.BF2", 0,
                        1, 1, true, "收"));
                dataList.add(commandBuilder.addText(80, 1000, "TSS24.BF2", 0, 1,
                        0, true, order.RecName + "   " + (TextUtils.isEmpty(order.RecMobile) ? order.RecPhone : order.RecMobile)));
                dataList.add(commandBuilder.addTextBlock(80, 1035, "TSS24.BF2", 0,
                        true, 1, 1, 470, 30, recAddress));

                dataList.add(commandBuilder.addText(30, 1180, "TSS24.BF2", 0,
                        1, 1, true, "寄"));
                dataList.add(commandBuilder.addPlainText(80, 1130, "TSS24.BF2", 0, 1,
                        0, order.SendName + "   " + (b_2.a(order.SendMobile) ? order.SendPhone : order.SendMobile)));
                dataList.add(commandBuilder.addTextBlock(80, 1165, "TSS24.BF2", 0,
                        false, 1, 1, 470, 25, sendAddress));

                dataList.add(commandBuilder.addText(30, 1240, "TSS24.BF2", 0,
                        1, 1, true, "备注: "));
                dataList.add(commandBuilder.addTextBlock(90, 1240, "TSS24.BF2", 0,
                        false, 0, 0, 340, 30,
                        TextUtils.isEmpty(order.CustomerMessage) ? "" : order.CustomerMessage));

                dataList.add(commandBuilder.addText(30, 1360, "TSS24.BF2", 0,
                        1, 1, true, "运费: "));
                // Only 月结 selects the account branch here, and MonthCustomer is printed after a
                // hyphen without masking. Otherwise gg with 元 is printed when it is non-empty and
                // not "0", with no pay type prefix.
                dataList.add(commandBuilder.addPlainText(100, 1360, "TSS24.BF2", 0,
                        1, 1, "月结".equals(order.PayType) ? order.PayType + "-" + order.MonthCustomer :
                                (!TextUtils.isEmpty(gg) && !"0".equals(gg) ? gg + "元" : "")));
                dataList.add(commandBuilder.addText(30, 1390, "TSS24.BF2", 0,
                        1, 1, true, "品名: "));
                // Here 物品 and 其它 switch to GoodsName; 其他 does not match, so that type is printed
                // as is.
                dataList.add(commandBuilder.addPlainText(100, 1390, "TSS24.BF2", 0,
                        1, 1, ("物品".equals(order.GoodsType) || "其它".equals(order.GoodsType) ? order.GoodsName : order.GoodsType)
                                + " " + order.Weight + "kg"));


            } else {
                // The single variant places a small barcode above its box at (500, 905), while the
                // double variant places its barcode at the right edge.
                dataList.add(commandBuilder.addBarcode(500, 905, 0, 50,
                        2, 0, 2, order.BillCode));
                dataList.add(commandBuilder.addBox(5, 990, 780, 1430, 3, 0));
                dataList.add(commandBuilder.addBar(70, 990, 2, 240, 0));
                dataList.add(commandBuilder.addBar(570, 990, 2, 240, 0));
                dataList.add(commandBuilder.addBar(10, 1120, 560, 2, 0));
                dataList.add(commandBuilder.addBar(10, 1230, 775, 2, 0));
                dataList.add(commandBuilder.addQrCode(585, 1000, 3, 0,
                        4, "http://m.courier.example/Track/Result?bill_code=" + order.BillCode));
                dataList.add(commandBuilder.addText(30, 1045, "TSS24.BF2", 0,
                        1, 1, true, "收"));
                dataList.add(commandBuilder.addText(80, 1000, "TSS24.BF2", 0, 1,
                        0, true, order.RecName + "   " + (TextUtils.isEmpty(order.RecMobile) ? order.RecPhone : order.RecMobile)));
                dataList.add(commandBuilder.addTextBlock(80, 1035, "TSS24.BF2", 0,
                        true, 1, 1, 470, 30, recAddress));

                dataList.add(commandBuilder.addText(30, 1180, "TSS24.BF2", 0,
                        1, 1, true, "寄"));
                dataList.add(commandBuilder.addPlainText(80, 1130, "TSS24.BF2", 0, 1,
                        0, order.SendName + "   " + (b_2.a(order.SendMobile) ? order.SendPhone : order.SendMobile)));
                dataList.add(commandBuilder.addTextBlock(80, 1165, "TSS24.BF2", 0,
                        false, 1, 1, 470, 25, sendAddress));


                // The assigned station name, code and inspected stamp are combined into one styled
                // block at the right of the box.
                dataList.add(commandBuilder.addStyledTextBlock(570, 1245, "TSS24.BF2", 0,
                        true, 1, 1, 180, 30, true, order.AssignSiteName + "(" + order.AssignSiteCode + ")" + "已验视"));

                dataList.add(commandBuilder.addText(30, 1240, "TSS24.BF2", 0,
                        1, 1, true, "备注: "));
                dataList.add(commandBuilder.addTextBlock(90, 1240, "TSS24.BF2", 0,
                        false, 0, 0, 460, 30,
                        TextUtils.isEmpty(order.CustomerMessage) ? "" : order.CustomerMessage));

                dataList.add(commandBuilder.addText(30, 1360, "TSS24.BF2", 0,
                        1, 1, true, "运费: "));
                dataList.add(commandBuilder.addPlainText(100, 1360, "TSS24.BF2", 0,
                        1, 1,
                        "月结".equals(order.PayType) ? order.PayType + "-" + order.MonthCustomer :
                                (!TextUtils.isEmpty(gg) && !"0".equals(gg) ? gg + "元" : "")));
                dataList.add(commandBuilder.addText(30, 1390, "TSS24.BF2", 0,
                        1, 1, true, "品名: "));
                dataList.add(commandBuilder.addPlainText(100, 1390, "TSS24.BF2", 0,
                        1, 1, ("物品".equals(order.GoodsType) || "其它".equals(order.GoodsType) ? order.GoodsName : order.GoodsType)
                                + " " + order.Weight + "kg"));
                dataList.add(commandBuilder.addText(600, 1360, "TSS24.BF2", 0,
                        1, 1, true, "1".equals(order.IsAuth) ? "已实名" : "未实名"));
                dataList.add(commandBuilder.addText(500, 1390, "TSS24.BF2", 0,
                        1, 1, false, (order.OrderId)));
            }

            // sendData runs only after every command has been built, so an exception midway sends
            // nothing to the printer.
            dataList.add(commandBuilder.print(1));
            mPrinterBluetooth.sendData(dataList);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("打印订单信息异常：" + order.BillCode + "\r\n" + e);
        }
    }

    /**
     * Builds a 100 by 180 label in three parts and sends it in one sendData call. The main part
     * matches printBluetoothLabel, with slightly shifted bars and badges. A box from y 950 to 1390
     * follows, and a heavy bar at y 1120 splits it into the second and third parts. Each of those
     * repeats the recipient, sender, goods and price, and the second part adds the station stamp.
     */
    public void printBluetoothThreePartLabel(QrBluetoothHelper mPrinterBluetooth, OrderResponse order, String date, Bitmap mQrCode, Context context, int isReprint, int isGoodsPay) {
        try {
            List<Bitmap> timeList = DateUtils2.getMarkBitmaps(context, order.PrintMark);
            ArrayList<byte[]> dataList = new ArrayList<>();
            PrintCommandBuilder commandBuilder = new PrintCommandBuilder();
            dataList.add(new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00});
            dataList.add(commandBuilder.setPaperSize(100, 180));
            dataList.add(commandBuilder.setGap(0, 0));
            dataList.add(commandBuilder.setDirection(true));
            dataList.add(commandBuilder.setMirror(true));
            dataList.add(commandBuilder.setSpeed(5));
            dataList.add(commandBuilder.setDensity(13));
            dataList.add(commandBuilder.clearBuffer());
            if (null != mQrCode) {
                dataList.add(commandBuilder.addBitmap(15, 10, mQrCode));
                dataList.add(commandBuilder.addBitmap(15, 900, mQrCode));
            }
            // Same mark image layout as printBluetoothLabel: from x 350, 100 dots apart, three or
            // four images.
            if (null != timeList && timeList.size() >= 3) {
                dataList.add(commandBuilder.addBitmap(350, 380, timeList.get(0)));
                dataList.add(commandBuilder.addBitmap(450, 380, timeList.get(1)));
                dataList.add(commandBuilder.addBitmap(550, 380, timeList.get(2)));
                if (timeList.size() == 4) {
                    dataList.add(commandBuilder.addBitmap(650, 380, timeList.get(3)));
                }
            }
            // Same reprint rule as the other labels, four dots further right at x 680.
            if (!order.getPrintCount().isEmpty() && Integer.parseInt(order.getPrintCount()) > 0) {
                dataList.add(commandBuilder.addText(680, 220, "TSS24.BF2", 0, 1,
                        1, false, "重新打印"));
            }
            AssetManager biancheng = MyApplication.getContext().getResources().getAssets();
            String gg = "";
            if ("生鲜".equals(order.ProductType)) {
                gg = order.TranFee;
                Bitmap shengxian = BitmapFactory.decodeStream(biancheng.open("sxd.png"));
                dataList.add(commandBuilder.addPlainText(580, 740, "TSS24.BF2", 0, 1,
                        1, "收件人签字："));
                dataList.add(commandBuilder.addBitmap(600, 5, shengxian));
            } else {
                // Same badge rules as printBluetoothLabel; the explicit default leaves gg empty
                // and adds no badge.
                switch (isGoodsPay) {
                    case 0: {
                        gg = order.TranFee;
                        Bitmap bzkd = BitmapFactory.decodeStream(biancheng.open("bzkd.png"));
                        dataList.add(commandBuilder.addPlainText(580, 740, "TSS24.BF2", 0,
                                1, 1, "收件人签字："));
                        dataList.add(commandBuilder.addBitmap(540, 5, bzkd));
                        break;
                    }
                    case 2: {
                        gg = String.valueOf(order.ToPayMent);
                        Bitmap dfk = BitmapFactory.decodeStream(biancheng.open("dfj.png"));
                        dataList.add(commandBuilder.addPlainText(500, 35, "TSS24.BF2", 0, 0,
                                0, "到付款: " + gg + "元"));
                        dataList.add(commandBuilder.addBitmap(600, 5, dfk));
                        dataList.add(commandBuilder.addBitmap(566, 730, BitmapFactory.decodeStream(biancheng.open("dfk.jpg"))));
                        dataList.add(commandBuilder.addText(630, 820, "TSS24.BF2", 0, 2,
                                2, true, gg + "元"));
                        break;
                    }
                    case 3: {
                        gg = String.valueOf(order.GoodsPayMent);
                        dataList.add(commandBuilder.addBitmap(600, 5, BitmapFactory.decodeStream(biancheng.open("dsj.png"))));
                        break;
                    }
                    default:
                        break;
                }
            }

            //边框
            dataList.add(commandBuilder.addBox(5, 5, 780, 870, 3, 0));

            //---------------行分割
            dataList.add(commandBuilder.addBar(10, 80, 770, 2, 0));
            dataList.add(commandBuilder.addBar(10, 165, 770, 2, 0));
            dataList.add(commandBuilder.addBar(10, 250, 770, 2, 0));
            dataList.add(commandBuilder.addBar(10, 450, 770, 2, 0));
            dataList.add(commandBuilder.addBar(10, 600, 770, 2, 0));
            dataList.add(commandBuilder.addBar(10, 730, 770, 2, 0));
            dataList.add(commandBuilder.addBar(10, 870, 770, 3, 0));
            dataList.add(commandBuilder.addBar(80, 165, 1, 435, 0));
            dataList.add(commandBuilder.addBar(165, 730, 2, 140, 0));
            dataList.add(commandBuilder.addBar(10, 800, 155, 2, 0));
            dataList.add(commandBuilder.addBar(565, 730, 2, 140, 0));

            dataList.add(commandBuilder.addText(110, 90, "TSS24.BF2", 0,
                    3, 3, true, order.PrintMark));
            dataList.add(commandBuilder.addText(20, 185, "TSS24.BF2", 0,
                    2, 2, true, "集"));
            dataList.add(commandBuilder.addText(110, 185, "TSS24.BF2", 0,
                    2, 2, true, order.JiBao));
            dataList.add(commandBuilder.addText(25, 315, "TSS24.BF2", 0,
                    2, 2, true, "收"));
            dataList.add(commandBuilder.addText(90, 270, "TSS24.BF2", 0, 1,
                    1, true, order.RecName + "   " + (TextUtils.isEmpty(order.RecMobile) ? order.RecPhone : order.RecMobile)));
            String recAddress = (b_2.a(order.RecProv) ? " " : order.RecProv)
                    + (b_2.a(order.RecCity) ? " " : order.RecCity) + (b_2.a(order.RecArea) ? " " : order.RecArea)
                    + " " + (b_2.a(order.RecAddress) ? " " : order.RecAddress);
            dataList.add(commandBuilder.addTextBlock(90, 310, "TSS32.BF2", 0,
                    true, 1, 1, 640, 35, recAddress));
            dataList.add(commandBuilder.addText(25, 500, "TSS24.BF2", 0,
                    2, 2, true, "寄"));
            dataList.add(commandBuilder.addText(90, 470, "TSS24.BF2", 0, 1,
                    1, true, order.SendName + "   " + (b_2.a(order.SendMobile) ? order.SendPhone : order.SendMobile)));
            String sendAddress = (b_2.a(order.SendProv) ? " " : order.SendProv) + (b_2.a(order.SendCity) ? " " : order.SendCity) + (b_2.a(order.SendArea) ? " " : order.SendArea)
                    + " " + (b_2.a(order.SendAddress) ? " " : order.SendAddress);
            dataList.add(commandBuilder.addTextBlock(90, 500, "TSS24.BF2", 0,
                    false, 1, 1, 640, 25, sendAddress));

            if (order.BillCode.length() > 12) {
                dataList.add(commandBuilder.addBarcode(50, 610, 0, 90,
                        4, 0, 5, order.BillCode));
            } else {
                dataList.add(commandBuilder.addBarcode(110, 610, 0, 90,
                        4, 0, 5, order.BillCode));
            }
            dataList.add(commandBuilder.addPlainText(110, 780, "TSS16.BF2", 0,
                    1, 1, "取件码"));
            dataList.add(commandBuilder.addText(30, 750, "TSS24.BF2", 0,
                    1, 1, true, order.PrintCode));
            dataList.add(commandBuilder.addPlainText(115, 850, "TSS16.BF2", 0,
                    1, 1, "业务员"));
            dataList.add(commandBuilder.addText(30, 820, "TSS24.BF2", 0,
                    1, 1, true, order.AssignManCode));
            dataList.add(commandBuilder.addPlainText(175, 740, "TSS16.BF2", 0,
                    1, 1, "快件送达收件人地址，经收件人或者收件人（寄件人）"));
            dataList.add(commandBuilder.addPlainText(175, 760, "TSS16.BF2", 0,
                    1, 1, "允许的代收人签字，视为送达。您的签字代表您已验收"));
            dataList.add(commandBuilder.addPlainText(175, 780, "TSS16.BF2", 0,
                    1, 1, "此包裹，并已确认商品信息无误、包装完好、没有划痕"));
            dataList.add(commandBuilder.addPlainText(175, 800, "TSS16.BF2", 0,
                    1, 1, "破损等表面质量问题。"));
            dataList.add(commandBuilder.addPlainText(175, 830, "TSS24.BF2", 0,
                    1, 1, "打印时间: " + date));

            // 第二联
            dataList.add(commandBuilder.addBarcode(500, 895, 0, 30,
                    2, 0, 2, order.BillCode));
            dataList.add(commandBuilder.addBox(5, 950, 780, 1390, 3, 0));
            // Vertical bars at x 60 and 600 split each lower part into a side label column, the
            // address area and a right column for goods and price.
            dataList.add(commandBuilder.addBar(60, 950, 2, 170, 0));
            dataList.add(commandBuilder.addBar(60, 1195, 2, 190, 0));
            dataList.add(commandBuilder.addBar(600, 950, 2, 170, 0));
            dataList.add(commandBuilder.addBar(600, 1195, 2, 190, 0));
            dataList.add(commandBuilder.addBar(10, 1035, 590, 2, 0));
            dataList.add(commandBuilder.addText(20, 985, "TSS24.BF2", 0,
                    1, 1, true, "收"));
            dataList.add(commandBuilder.addText(65, 955, "TSS24.BF2", 0, 1,
                    0, true, order.RecName + "   " + (TextUtils.isEmpty(order.RecMobile) ? order.RecPhone : order.RecMobile)));
            dataList.add(commandBuilder.addTextBlock(65, 985, "TSS24.BF2", 0,
                    true, 1, 1, 510, 25, recAddress));
            dataList.add(commandBuilder.addText(20, 1070, "TSS24.BF2", 0,
                    1, 1, true, "寄"));
            dataList.add(commandBuilder.addPlainText(65, 1040, "TSS24.BF2", 0, 1,
                    0, order.SendName + "   " + (b_2.a(order.SendMobile) ? order.SendPhone : order.SendMobile)));
            dataList.add(commandBuilder.addTextBlock(65, 1070, "TSS24.BF2", 0,
                    false, 1, 1, 510, 25, sendAddress));
            dataList.add(commandBuilder.addPlainText(610, 960, "TSS24.BF2", 0,
                    1, 1, ("物品".equals(order.GoodsType) || "其它".equals(order.GoodsType) ? order.GoodsName : order.GoodsType)
                            + " " + order.Weight + "kg"));
            // Here the non-monthly amount also carries the pay type and a colon: PayType 现付 with
            // gg "8" gives 现付: 8元. An empty gg or "0" leaves it blank.
            dataList.add(commandBuilder.addPlainText(610, 990, "TSS24.BF2", 0,
                    1, 1,
                    "月结".equals(order.PayType) ? order.PayType + "-" + order.MonthCustomer :
                            (!TextUtils.isEmpty(gg) && !"0".equals(gg) ? order.PayType + ": " + gg + "元" : "")));
            // The station stamp block is 160 wide here, narrower than the 180 used on the two-part
            // label.
            dataList.add(commandBuilder.addStyledTextBlock(610, 1020, "TSS24.BF2", 0,
                    true, 1, 1, 160, 30, true, order.AssignSiteName + "(" + order.AssignSiteCode + ")" + "已验视"));

            // 第三联
            dataList.add(commandBuilder.addBar(10, 1120, 770, 3, 0));
            dataList.add(commandBuilder.addBar(10, 1195, 775, 2, 0));
            dataList.add(commandBuilder.addBar(10, 1300, 590, 2, 0));
            dataList.add(commandBuilder.addBar(10, 1390, 770, 3, 0));
            dataList.add(commandBuilder.addBarcode(500, 1135, 0, 30,
                    2, 0, 2, order.BillCode));
            // Header text of the third part, drawn in the larger TSS32.BF2 font.
            dataList.add(commandBuilder.addText(15, 1140, "TSS32.BF2", 0,
                    1, 1, true, " 示例快递"));
            dataList.add(commandBuilder.addText(20, 1240, "TSS24.BF2", 0,
                    1, 1, true, "收"));
            dataList.add(commandBuilder.addText(65, 1200, "TSS24.BF2", 0, 1,
                    0, true, order.RecName + "   " + (TextUtils.isEmpty(order.RecMobile) ? order.RecPhone : order.RecMobile)));
            dataList.add(commandBuilder.addTextBlock(65, 1225, "TSS24.BF2", 0,
                    true, 1, 1, 510, 30, recAddress));
            dataList.add(commandBuilder.addText(20, 1330, "TSS24.BF2", 0,
                    1, 1, true, "寄"));
            dataList.add(commandBuilder.addPlainText(65, 1305, "TSS24.BF2", 0, 1,
                    0, order.SendName + "   " + (b_2.a(order.SendMobile) ? order.SendPhone : order.SendMobile)));
            dataList.add(commandBuilder.addTextBlock(65, 1330, "TSS24.BF2", 0,
                    false, 1, 1, 510, 30, sendAddress));
            dataList.add(commandBuilder.addPlainText(610, 1210, "TSS24.BF2", 0,
                    1, 1, ("物品".equals(order.GoodsType) || "其它".equals(order.GoodsType) ? order.GoodsName : order.GoodsType)
                            + " " + order.Weight + "kg"));
            dataList.add(commandBuilder.addPlainText(610, 1240, "TSS24.BF2", 0,
                    1, 1,
                    "月结".equals(order.PayType) ? order.PayType + "-" + order.MonthCustomer :
                            (!TextUtils.isEmpty(gg) && !"0".equals(gg) ? order.PayType + ": " + gg + "元" : "")));
            // The print date is written twice, at y 1300 in the third part's right column and
            // again at y 1430 below the box.
            dataList.add(commandBuilder.addPlainText(610, 1300, "TSS24.BF2", 0,
                    1, 1, date));
            dataList.add(commandBuilder.addPlainText(610, 1430, "TSS24.BF2", 0,
                    1, 1, date));

            // print(1) is the last command; the list goes out in a single sendData call.
            dataList.add(commandBuilder.print(1));
            mPrinterBluetooth.sendData(dataList);
            LogUtils.logError("打印机打印……………………");
        } catch (Exception e) {
            e.printStackTrace();
            // The toast is shown through ToastUtils directly, not through showToast.
            ToastUtils.showLongToast(MyApplication.getContext(), "打印订单信息异常：" + order.BillCode + "\r\n" + e);
        }
    }

    /**
     * Builds a compact 75 by 130 label for the Bluetooth printer, laid out like
     * printCompactOrderLabel. It has no outer frame, uses full-width bars, and adds a tracking QR
     * code, the order details and a signature notice. Addresses longer than 13 characters are
     * split by hand into two lines. Exceptions are printed and toasted, and nothing is returned.
     */
    public void printBluetoothCompactLabel(QrBluetoothHelper mPrinterBluetooth, OrderResponse order, String date, Bitmap mQrCode, Context context, int isReprint, int isGoodsPay) {
        try {
            List<Bitmap> timeList = DateUtils2.getMarkBitmaps(context, order.PrintMark);
            ArrayList<byte[]> dataList = new ArrayList<>();
            PrintCommandBuilder commandBuilder = new PrintCommandBuilder();
            dataList.add(new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00});
            dataList.add(commandBuilder.setPaperSize(75, 130));
            dataList.add(commandBuilder.setGap(0, 0));
            dataList.add(commandBuilder.setDirection(true));
            dataList.add(commandBuilder.setMirror(true));
            dataList.add(commandBuilder.setSpeed(5));
            dataList.add(commandBuilder.setDensity(13));
            dataList.add(commandBuilder.clearBuffer());
            if (null != mQrCode) {
                dataList.add(commandBuilder.addBitmap(15, 10, mQrCode));
                dataList.add(commandBuilder.addBitmap(15, 900, mQrCode));
            }
            // The mark images start at x 106 here, 100 dots apart, so a fourth image lands at x
            // 406.
            if (null != timeList && timeList.size() >= 3) {
                dataList.add(commandBuilder.addBitmap(106, 380, timeList.get(0)));
                dataList.add(commandBuilder.addBitmap(206, 380, timeList.get(1)));
                dataList.add(commandBuilder.addBitmap(306, 380, timeList.get(2)));
                if (timeList.size() == 4) {
                    dataList.add(commandBuilder.addBitmap(406, 380, timeList.get(3)));
                }
            }
            // Same reprint rule as the other labels, placed at (460, 180).
            if (!order.getPrintCount().isEmpty() && Integer.parseInt(order.getPrintCount()) > 0) {
                dataList.add(commandBuilder.addText(460, 180, "TSS24.BF2", 0, 1,
                        1, false, "重新打印"));
            }
            AssetManager biancheng = MyApplication.getContext().getResources().getAssets();
            String gg = "";
            if ("生鲜".equals(order.ProductType)) {
                gg = order.TranFee;
                Bitmap shengxian = BitmapFactory.decodeStream(biancheng.open("sxd.png"));
                // The signature caption sits at y 800 for fresh goods but at y 850 for case 0.
                // Cases 2 and 3 print the amount text at (230, 35) instead.
                dataList.add(commandBuilder.addPlainText(25, 800, "TSS24.BF2", 0, 1,
                        1, "收件人签字："));
                dataList.add(commandBuilder.addBitmap(400, 30, shengxian));
            } else {
                switch (isGoodsPay) {
                    case 0: {
                        gg = order.TranFee;
                        Bitmap bzkd = BitmapFactory.decodeStream(biancheng.open("bzkd.png"));
                        dataList.add(commandBuilder.addPlainText(25, 850, "TSS24.BF2", 0,
                                1, 1, "收件人签字："));
                        dataList.add(commandBuilder.addBitmap(380, 5, bzkd));
                        break;
                    }
                    case 2: {
                        gg = String.valueOf(order.ToPayMent);
                        Bitmap dfk = BitmapFactory.decodeStream(biancheng.open("dfj.png"));
                        dataList.add(commandBuilder.addPlainText(230, 35, "TSS24.BF2", 0, 0,
                                0, "到付款: " + gg + "元"));
                        dataList.add(commandBuilder.addBitmap(380, 5, dfk));
                        break;
                    }
                    case 3: {
                        gg = String.valueOf(order.GoodsPayMent);
                        Bitmap dsk = BitmapFactory.decodeStream(biancheng.open("dsj.png"));
                        dataList.add(commandBuilder.addPlainText(230, 35, "TSS24.BF2", 0, 0,
                                0, "代收款: " + gg + "元"));
                        dataList.add(commandBuilder.addBitmap(380, 5, dsk));
                        break;
                    }
                    default:
                        break;
                }
            }

            //---------------行分割
            dataList.add(commandBuilder.addBar(0, 100, 770, 2, 0));
            dataList.add(commandBuilder.addBar(0, 176, 770, 2, 0));
            dataList.add(commandBuilder.addBar(0, 260, 770, 2, 0));
            dataList.add(commandBuilder.addBar(0, 396, 770, 2, 0));
            dataList.add(commandBuilder.addBar(0, 525, 770, 2, 0));
            dataList.add(commandBuilder.addBar(0, 679, 770, 2, 0));
            dataList.add(commandBuilder.addBar(0, 845, 770, 3, 0));

            //添加二维码
            dataList.add(commandBuilder.addPlainText(415, 690, "TSS16.BF2", 0,
                    1, 1, "示例公众号,一键查询"));
            // Same tracking address as the other QR codes, built with addQrCodeWithOptions at
            // (430, 710) beside the order details.
            dataList.add(commandBuilder.addQrCodeWithOptions(430, 710, 1, 3, 3,
                    0, "http://m.courier.example/Track/Result?bill_code=" + order.BillCode));

            dataList.add(commandBuilder.addText(23, 110, "TSS24.BF2", 0,
                    2, 2, true, order.PrintMark));
            dataList.add(commandBuilder.addText(20, 190, "TSS24.BF2", 0,
                    2, 2, true, "集"));
            dataList.add(commandBuilder.addText(110, 180, "TSS24.BF2", 0,
                    2, 2, false, order.JiBao));
            dataList.add(commandBuilder.addText(25, 315, "TSS24.BF2", 0,
                    2, 2, true, "收"));
            dataList.add(commandBuilder.addText(25, 440, "TSS24.BF2", 0,
                    2, 2, true, "寄"));
            // Recipient line prefers RecMobile and falls back to RecPhone when it is empty.
            dataList.add(commandBuilder.addText(90, 270, "TSS24.BF2", 0, 1,
                    1, true, order.RecName + "   " + (TextUtils.isEmpty(order.RecMobile) ? order.RecPhone : order.RecMobile)));
            String recAddress = (b_2.a(order.RecProv) ? " " : order.RecProv)
                    + (b_2.a(order.RecCity) ? " " : order.RecCity) + (b_2.a(order.RecArea) ? " " : order.RecArea)
                    + " " + (b_2.a(order.RecAddress) ? " " : order.RecAddress);
            // 地址超过13个字时分两行打印
            if (recAddress.length() > 13) {
                // A 20-character address prints characters 0 to 12 at y 315 and the remaining 7 at
                // y 345. The second line is not split further, so a 40-character address puts 27
                // characters on it.
                String recFirstLine = recAddress.substring(0, 13);
                String recSecondLine = recAddress.substring(13, recAddress.length());
                dataList.add(commandBuilder.addTextBlock(90, 315, "TSS24.BF2", 0,
                        false, 0, 0, 640, 25, recFirstLine));
                dataList.add(commandBuilder.addTextBlock(90, 345, "TSS24.BF2", 0,
                        false, 0, 0, 640, 25, recSecondLine));
            } else {
                dataList.add(commandBuilder.addTextBlock(90, 315, "TSS24.BF2", 0,
                        false, 0, 0, 640, 25, recAddress));
            }
            dataList.add(commandBuilder.addText(90, 410, "TSS24.BF2", 0, 1,
                    1, true, order.SendName + "   " + (b_2.a(order.SendMobile) ? order.SendPhone : order.SendMobile)));
            String sendAddress = (b_2.a(order.SendProv) ? " " : order.SendProv) + (b_2.a(order.SendCity) ? " " : order.SendCity) + (b_2.a(order.SendArea) ? " " : order.SendArea)
                    + " " + (b_2.a(order.SendAddress) ? " " : order.SendAddress);
            // Same 13-character split for the sender address, on lines at y 440 and 470.
            if (sendAddress.length() > 13) {
                String sendFirstLine = sendAddress.substring(0, 13);
                String sendSecondLine = sendAddress.substring(13, sendAddress.length());
                dataList.add(commandBuilder.addTextBlock(90, 440, "TSS24.BF2", 0,
                        false, 0, 0, 640, 25, sendFirstLine));
                dataList.add(commandBuilder.addTextBlock(90, 470, "TSS24.BF2", 0,
                        false, 0, 0, 640, 25, sendSecondLine));
            } else {
                dataList.add(commandBuilder.addTextBlock(90, 440, "TSS24.BF2", 0,
                        false, 0, 0, 640, 25, sendAddress));
            }

            // Both branches pass identical arguments, so bill code length does not change this
            // barcode.
            if (order.BillCode.length() > 12) {
                dataList.add(commandBuilder.addBarcode(55, 530, 0, 90,
                        4, 0, 5, order.BillCode));
            } else {
                dataList.add(commandBuilder.addBarcode(55, 530, 0, 90,
                        4, 0, 5, order.BillCode));
            }
            // Always prints GoodsName, without the GoodsType rule used on the other labels.
            dataList.add(commandBuilder.addPlainText(30, 700, "TSS16.BF2", 0,
                    1, 1, "物品:" + order.GoodsName));
            dataList.add(commandBuilder.addPlainText(30, 730, "TSS16.BF2", 0,
                    1, 1, "重量:" + order.Weight + "KG"));
            dataList.add(commandBuilder.addPlainText(30, 760, "TSS16.BF2", 0,
                    1, 1, "业务员:" + order.AssignManCode));
            dataList.add(commandBuilder.addText(30, 790, "TSS24.BF2", 0,
                    1, 1, true, "打印时间: " + date));
            // The monthly account line appears only when b_2.a returns false for MonthCustomer,
            // and the number is printed unmasked.
            if (!b_2.a(order.MonthCustomer)) {
                dataList.add(commandBuilder.addText(30, 810, "TSS24.BF2", 0,
                        1, 1, true, "月结编号:" + order.MonthCustomer));
            }
            // The signature notice and hotline are placed below the bar at y 845 in the small
            // TSS16.BF2 font.
            dataList.add(commandBuilder.addPlainText(25, 880, "TSS16.BF2", 0,
                    1, 1, "您的签字代表您已验收此包裹,请仔细确认商品包装完好。"));
            dataList.add(commandBuilder.addPlainText(25, 910, "TSS16.BF2", 0,
                    1, 1, "全国统一客服热线:00000"));
            dataList.add(commandBuilder.addPlainText(400, 940, "TSS16.BF2", 0,
                    1, 1, "已验视"));

            // print(1) closes the list, and sendData then sends it as one batch.
            dataList.add(commandBuilder.print(1));
            mPrinterBluetooth.sendData(dataList);
            LogUtils.logError("打印机打印……………………");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast(MyApplication.getContext(), "打印订单信息异常：" + order.BillCode + "\r\n" + e);
        }
    }

    /**
     * Draws a promotional card on the same 586 by 1428 page as the full-size label. It has a
     * header with two caller-supplied caption lines, a QR code area and a footer text block.
     * Returns true after print, and false if anything throws; unlike the order methods, no toast
     * is shown.
     */
    public static boolean printPromotion(QrPrinterDriver mQrPrinterDriver, String firstLine, String secondLine, Bitmap mQrCode) {
        boolean printer;
        try {
            mQrPrinterDriver.pageSetup(586, 1428);
            // Four horizontal lines at y 0, 100, 560 and 660 and two verticals at x 0 and 554 form
            // a frame split into header, QR area and footer.
            mQrPrinterDriver.drawLine(1, 0, 0, 554, 0, true);
            mQrPrinterDriver.drawLine(1, 0, 100, 554, 100, true);
            mQrPrinterDriver.drawLine(1, 0, 560, 554, 560, true);
            mQrPrinterDriver.drawLine(1, 0, 660, 554, 660, true);
            mQrPrinterDriver.drawLine(1, 0, 0, 0, 660, true);
            mQrPrinterDriver.drawLine(1, 554, 0, 554, 660, true);
            // The two caption lines are drawn as given, with no check for null or length, at the
            // right of the header.
            mQrPrinterDriver.drawText(380, 17, firstLine, 2, 0, 0, false, false);
            mQrPrinterDriver.drawText(380, 55, secondLine, 2, 0, 0, false, false);
            mQrPrinterDriver.drawText(130, 120, "微信扫一扫，一键下单", 3, 0, 0, false, false);
            mQrPrinterDriver.drawText(15, 590, "散客扫码即下单，便携式打印机", 1, 0, 0, false, false);
            mQrPrinterDriver.drawText(15, 620, "台式打印机任你选", 1, 0, 0, false, false);
            mQrPrinterDriver.drawText(310, 600, "“示例小APP”小程序", 2, 0, 0, false, false);
            // The QR bitmap is drawn at (80, 150) at its own pixel size; with a null bitmap the
            // area stays blank.
            if (null != mQrCode) {
                mQrPrinterDriver.drawBitmap(80, 150, mQrCode.getWidth(), mQrCode.getHeight(), mQrCode);
            }
            mQrPrinterDriver.print(0, 1);
            // Set only after print returns, so any exception earlier leaves the result false.
            printer = true;
        } catch (Exception e) {
            e.printStackTrace();
            printer = false;
        }
        return printer;
    }

    // 在主线程弹出提示，打印线程不必开启消息队列
    private static void showToast(final String text) {
        // The toast runs asynchronously, so the caller has already returned, or left its catch
        // block, by the time the message appears.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLongToast(MyApplication.getContext(), text);
            }
        });
    }


}
