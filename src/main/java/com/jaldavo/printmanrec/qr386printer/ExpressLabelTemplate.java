/*
 * Builds a sample express waybill in two separate ways, using fixed sample data. The static method
 * draws a three-part label through a QrPrinterDriver page (ruled frames, barcodes, text, an
 * optional logo) and ends with one print call. The instance method instead collects raw command
 * byte arrays from a QrCommandBuilder into an ordered list and hands the whole list to a
 * QrBluetoothHelper in a single send. The two methods share no state; each needs its page or label
 * setup before any drawing and its print command last.
 */
package com.jaldavo.printmanrec.qr386printer;

import android.graphics.Bitmap;

import com.qr.QrBluetoothHelper;
import com.qr.QrCommandBuilder;
import com.qr.driver.QrPrinterDriver;

import java.util.ArrayList;

/**
 * 快递标签模板
 */
public class ExpressLabelTemplate {

    /**
     * 生成快递标签指令（包装版）
     *
     * @param driver 打印驱动
     * @param logo   Bitmap logo
     */
    public static void buildLabelCommands(QrPrinterDriver driver, Bitmap logo) {
        try {
            // 设置纸张尺寸
            driver.setPageSize(586, 1428);
            // These twelve rules frame the first section from y=0 to y=670 and split it into rows
            // at 100, 220, 304, 452 and 560. Rules that stop at x=512 leave a 42-wide column (512
            // to 554) on the right for the vertical section label.
            driver.drawLine(1, 0, 0, 554, 0, true);
            driver.drawLine(1, 0, 100, 554, 100, true);
            driver.drawLine(1, 0, 220, 554, 220, true);
            driver.drawLine(1, 0, 304, 554, 304, true);
            driver.drawLine(1, 0, 452, 512, 452, true);
            driver.drawLine(1, 0, 560, 512, 560, true);
            driver.drawLine(1, 0, 670, 554, 670, true);
            driver.drawLine(1, 0, 0, 0, 670, true);
            driver.drawLine(1, 40, 304, 40, 560, true);
            driver.drawLine(1, 190, 560, 190, 670, true);
            driver.drawLine(1, 512, 304, 512, 670, true);
            driver.drawLine(1, 554, 0, 554, 670, true);
            // The logo is optional, and a null logo skips both draws. Each copy is drawn at the
            // bitmap's own width and height: one at the top of the first section, the other at
            // y=1000 in the third section.
            if (logo != null) {
                driver.drawBitmap(5, 10, logo.getWidth(), logo.getHeight(), logo);
            }
            if (logo != null) {
                driver.drawBitmap(10, 1000, logo.getWidth(), logo.getHeight(), logo);
            }
            // 使用QR驱动封装的指令
            // 绘制一维码
            driver.drawBarcode(180, 10, "7701047822545", 1, 0, 3, 50);
            // 绘制文本
            driver.drawTextBox(300, 70, 760, 50, "7701047822545", 2, 0, 0, false, false);
            // This number sits in the row between the rules at y=100 and y=220.
            driver.drawText(22, 127, "210-123-000", 6, 0, 0, false, false);
            driver.drawTextBox(6, 240, 760, 60, "浙江省 上海市 青浦区", 4, 0, 1, false, false);
            // Each 32-wide label box fits inside the left column that runs from x=0 to the
            // vertical rule at x=40, so the field text starts at x=46, just past that rule.
            driver.drawTextBox(10, 332, 32, 120, "收 件", 2, 0, 0, false, false);
            driver.drawTextBox(46, 322, 480, 32, "张三 18212345678", 2, 0, 0, false, false);
            driver.drawTextBox(46, 364, 448, 120, "湖南省湘潭市雨湖区 雨湖区政府1234号", 2, 0, 0, false, false);
            driver.drawTextBox(10, 468, 32, 96, "发 件", 2, 0, 0, false, false);
            driver.drawTextBox(46, 465, 480, 0, "李四 15188889999", 2, 0, 0, false, false);
            driver.drawTextBox(46, 495, 480, 112, "示例省示例市 示例路100号", 2, 0, 0, false, false);
            // This section label goes in the right column (x 512 to 554) at y=402, inside the span
            // the x=512 rule covers (304 to 670).
            driver.drawTextBox(520, 402, 32, 96, "派 件 联", 2, 0, 0, false, false);
            driver.drawTextBox(525, 552, 16, 96, "总部", 1, 0, 0, false, false);
            driver.drawTextBox(530, 592, 8, 96, "APP", 1, 0, 0, false, false);
            // The bottom row, from y=560 to y=670, is split by the vertical rule at x=190 into a
            // courier and pickup-code cell (x 0 to 190) and a signature cell (x 190 to 512).
            driver.drawTextBox(5, 580, 180, 96, "快递员编号：8888888888", 1, 0, 0, false, false);
            driver.drawTextBox(5, 610, 180, 96, "取件码：666666", 2, 0, 0, false, false);
            driver.drawTextBox(5, 645, 155, 96, "2018-08-08 08:08:08", 1, 0, 0, false, false);
            driver.drawTextBox(195, 575, 260, 96, "签收人/签收时间", 2, 0, 0, false, false);
            driver.drawTextBox(435, 575, 320, 96, "月  日", 2, 0, 0, false, false);
            driver.drawTextBox(195, 610, 380, 30, "是否实名：是", 2, 0, 0, false, false);
            driver.drawTextBox(195, 640, 320, 96, "月结编号：888888888888", 2, 0, 0, false, false);
            // The second section is framed from y=695 to y=967, leaving a 25-unit gap below the
            // first section's bottom rule at 670. Its vertical rules at x=40, 256 and 296 split
            // the rows from 766 to 904 into a receiver half and a sender half, each with its own
            // 40-wide label column (0 to 40 and 256 to 296).
            driver.drawLine(1, 0, 695, 554, 695, true);
            driver.drawLine(1, 0, 766, 554, 766, true);
            driver.drawLine(1, 0, 904, 512, 904, true);
            driver.drawLine(1, 0, 967, 554, 967, true);
            driver.drawLine(1, 0, 695, 0, 967, true);
            driver.drawLine(1, 40, 766, 40, 904, true);
            driver.drawLine(1, 256, 766, 256, 904, true);
            driver.drawLine(1, 296, 766, 296, 904, true);
            driver.drawLine(1, 512, 766, 512, 967, true);
            driver.drawLine(1, 554, 695, 554, 967, true);
            // This section's barcode and number occupy the row from y=695 to y=766, above the
            // receiver and sender block.
            driver.drawBarcode(290, 698, "7701047822545", 1, 0, 2, 40);
            //---------------------发收-----------------
            driver.drawTextBox(300, 741, 760, 50, "7701047822545", 2, 0, 0, false, false);
            driver.drawTextBox(10, 792, 32, 96, "收 件", 2, 0, 0, false, false);
            // In this section the receiver and sender text uses the size-1 argument and 206-wide
            // boxes, so each half fits between its label column and the next rule. For example,
            // x=50 plus 206 ends at 256.
            driver.drawTextBox(50, 784, 206, 24, "张三 18212345678", 1, 0, 0, false, false);
            driver.drawTextBox(50, 818, 206, 80, "示例省示例市 示例路100号", 1, 0, 0, false, false);
            driver.drawTextBox(266, 792, 32, 96, "发 件", 2, 0, 0, false, false);
            driver.drawTextBox(306, 784, 206, 24, "李四 15188889999", 1, 0, 0, false, false);
            driver.drawTextBox(306, 818, 206, 80, "湖南省湘潭市雨湖区 雨湖区政府1234号", 1, 0, 0, false, false);


            driver.drawText(21, 924, "物品：文件 重量：1Kg 现付", 2, 0, 0, false, false);
            driver.drawText(392, 924, "已验视", 2, 0, 0, false, false);
            // These four lines draw a box from (382,921) to (472,951) around the text placed at
            // (392,924) just above.
            driver.drawLine(1, 382, 921, 382, 951, true); //内容框
            driver.drawLine(1, 472, 921, 472, 951, true);
            driver.drawLine(1, 382, 921, 472, 921, true);
            driver.drawLine(1, 382, 951, 472, 951, true);
            driver.drawTextBox(520, 796, 32, 96, "客 户 联", 2, 0, 0, false, false);
            /**2.二段面单*/
            driver.drawLine(1, 0, 990, 554, 990, true);   //中间过度线
            driver.drawLine(1, 0, 1098, 554, 1098, true);
            driver.drawLine(1, 0, 1228, 512, 1228, true);
            driver.drawLine(1, 0, 1358, 512, 1358, true);
            driver.drawLine(1, 0, 1418, 554, 1418, true);
            driver.drawLine(1, 0, 990, 0, 1418, true);    //外侧框
            driver.drawLine(1, 40, 1098, 40, 1358, true);      //左竖框
            driver.drawLine(1, 512, 1098, 512, 1418, true);
            driver.drawLine(1, 554, 990, 554, 1418, true);
            // This section's barcode and text use the same x values as the second section's,
            // shifted down into the row from 990 to 1098.
            driver.drawBarcode(290, 1000, "7701047822545", 1, 0, 2, 40);
            driver.drawTextBox(300, 1053, 760, 50, "7701047822545", 2, 0, 0, false, false);
            driver.drawTextBox(6, 1123, 32, 96, "收 件", 2, 0, 0, false, false);
            driver.drawTextBox(58, 1106, 480,  24, "张三 18212345678", 2, 0, 0, false, false);
            driver.drawTextBox(58, 1138, 456, 64, "湖南省湘潭市雨湖区 雨湖区政府1234号", 2, 0, 0, false, false);
            driver.drawTextBox(6, 1247, 32, 96, "发 件", 2, 0, 0, false, false);
            driver.drawTextBox(58, 1240, 480,  24, "李四 15188889999", 2, 0, 0, false, false);
            driver.drawTextBox(58, 1272, 456, 72, "示例省示例市 示例路100号", 2, 0, 0, false, false);
            driver.drawText(16, 1375, "物品：生活用品 重量：1Kg 现付", 2, 0, 0, false, false);
            driver.drawTextBox(520, 1178, 32, 96, "寄 件 联", 2, 0, 0, false, false);
            driver.drawText(392, 1375, "已验视", 2, 0, 0, false, false);
            // This is the same box as in the second section, moved down to span y=1372 to y=1402
            // around the text at y=1375.
            driver.drawLine(1, 382, 1372, 382, 1402, true);
            driver.drawLine(1, 472, 1372, 472, 1402, true);
            driver.drawLine(1, 382, 1372, 472, 1372, true);
            driver.drawLine(1, 382, 1402, 472, 1402, true);
            // Print comes only after every draw call. If any earlier call throws, print is never
            // reached.
            driver.print(0, 1);
        } catch (Exception e) {
            // Any exception from the driver ends here, has its stack trace printed and is passed on
            // to the caller, so one failing draw call skips print entirely and the caller gets an
            // error instead of a label.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * 使用原始打印机命令生成标签
     *
     * @param btProxy 蓝牙代理
     * @param logo    logo图片的位图
     */
    public void buildRawLabelCommands(QrBluetoothHelper btProxy, Bitmap logo) {
        // The list order is the order in which the commands are sent. Each builder call below
        // returns one byte array, which is appended in turn.
        ArrayList<byte[]> ls = new ArrayList<>();
        QrCommandBuilder requester = new QrCommandBuilder();
        // 前导空字节
        ls.add(new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00});
        // 设置标签尺寸
        ls.add(requester.setLabelSize(100, 175));
        // 设置参考点
        ls.add(requester.setReference(0, 0));
        ls.add(requester.setTearMode(true));
        // 设置打印方向
        ls.add(requester.setDirection(true));
        // 设置打印速度
        ls.add(requester.setSpeed(4));
        // 设置间隙
        ls.add(requester.setGap(10));
        // 开始标签绘制
        ls.add(requester.beginLabel());
        // 绘制logo
        if (logo != null) {
            // Both logo copies, at y=10 and y=900, are added only when a logo is given. A null
            // logo adds neither.
            ls.add(requester.drawBitmap(15, 10, logo));
            ls.add(requester.drawBitmap(15, 900, logo));
        }
        // The outer vertical bars start at y=90 and are 790 tall, so they end at 880, where the
        // horizontal bar added later closes the upper part.
        ls.add(requester.drawBar(10, 90, 4, 790, 0));
        ls.add(requester.drawBar(780, 90, 4, 790, 0));
        // This inner bar runs from y=190 for 410, ending at y=600 on the bar drawn there, and
        // marks off the narrow label column for the single-character headings.
        ls.add(requester.drawBar(80, 190, 2, 410, 0));
        // 绘制顶部横线
        ls.add(requester.drawBar(10, 90, 770, 4, 0));
        // 绘制顶部文本
        ls.add(requester.drawStyledText(110, 105, "TSS24.BF2", 0, 3, 3, true, "789 456 123"));
        // 绘制顶部横线下的文本
        ls.add(requester.drawBar(10, 190, 770, 4, 0));
        ls.add(requester.drawStyledText(20, 205, "TSS24.BF2", 0, 2, 2, true, "集"));
        ls.add(requester.drawStyledText(110, 200, "TSS24.BF2", 0, 2, 2, true, "佳木斯中转包"));
        ls.add(requester.drawBar(10, 260, 770, 4, 0));
        ls.add(requester.drawStyledText(25, 320, "TSS24.BF2", 0, 2, 2, true, "收"));
        ls.add(requester.drawStyledText(90, 280, "TSS24.BF2", 0, 1, 1, true, "张三 (电话 800000000)"));
        // The long address goes in as one string through drawTextBlock. The block starts at x=90
        // with a width of 600, so it ends at x=690, inside the right border at 780.
        ls.add(requester.drawTextBlock(90, 310, "TSS24.BF2", 0, true, 1, 1, 600, 12, "广州省 深圳市 福田区 思创路123号\"工业园\"1栋2楼广州省 深圳市 福田区 思创路123号\"工业园\"1栋2楼广州省 深圳市 福田区 思创路123号\"工业园\"1栋2楼"));
        ls.add(requester.drawBar(10, 430, 770, 4, 0));
        ls.add(requester.drawStyledText(25, 500, "TSS24.BF2", 0, 2, 2, true, "寄"));
        ls.add(requester.drawText(90, 450, "TSS24.BF2", 0, 1, 1, "李四 (电话 13800000000)"));
        ls.add(requester.drawTextBlock(90, 480, "TSS24.BF2", 0, false, 1, 1, 600, 12, "上海市 浦东区 太仓路司务小区9栋1105室上海市 浦东区 太仓路司务小区9栋1105室上海市 浦东区 太仓路司务小区9栋1105室"));
        ls.add(requester.drawBar(10, 600, 770, 2, 0));
        // The barcode sits in the band between the bars at y=600 and y=730.
        ls.add(requester.drawBarcode(90, 610, 0, 90, 4, 0, 4, "873456093465"));
        ls.add(requester.drawBar(10, 730, 770, 2, 0));
        // The bar at x=140 runs from y=730 to y=870, and the short bar at y=793 spans x 10 to 140.
        // Together they split the pickup-code cell into a heading and a code area.
        ls.add(requester.drawBar(140, 730, 2, 140, 0));
        ls.add(requester.drawBar(10, 793, 130, 2, 0));
        ls.add(requester.drawText(35, 750, "TSS24.BF2", 0, 1, 1, "取件码"));
        ls.add(requester.drawStyledText(35, 820, "TSS24.BF2", 0, 1, 1, true, "123456"));
        // The box corners (540,740) and (780,880) line up with the right border at x=780 and the
        // closing bar at y=880.
        ls.add(requester.drawBox(540, 740, 780, 880, 4, 50));
        ls.add(requester.drawText(560, 760, "TSS24.BF2", 0, 1, 1, "寄件人签字："));
        ls.add(requester.drawText(560, 840, "TSS24.BF2", 0, 1, 1, "2015-10-30 09:09"));
        ls.add(requester.drawText(150, 760, "TSS16.BF2", 0, 1, 1, "快件送达收件人地址，经收件人或者收件人（寄件人）"));
        ls.add(requester.drawText(150, 780, "TSS16.BF2", 0, 1, 1, "允许的代收人签字，视为送达。您的签字代表您已验收"));
        ls.add(requester.drawText(150, 800, "TSS16.BF2", 0, 1, 1, "此包裹，并已确认商品信息无误、包装完好、没有划痕"));
        ls.add(requester.drawText(150, 820, "TSS16.BF2", 0, 1, 1, "破损等表面质量问题。"));
        ls.add(requester.drawBar(10, 880, 770, 4, 0));

        // 绘制中部内容
        ls.add(requester.drawStyledText(440, 220, "TSS16.BF2", 0, 28, 50, false, "753"));
        // The lower part's frame has vertical bars at x=10 and x=780 running from y=980 for 420.
        // The bottom bar sits at y=1395.
        ls.add(requester.drawBar(10, 980, 2, 420, 0));
        // This barcode fills the gap between the upper part, which ends at y=880, and the lower
        // part, which starts at y=980.
        ls.add(requester.drawBarcode(550, 900, 0, 50, 2, 0, 2, "873456093465"));
        ls.add(requester.drawBar(10, 980, 770, 4, 0));
        // The QR code is placed at x=585, to the right of the vertical bar at x=570, so it stays
        // out of the address cells.
        ls.add(requester.drawQrCode(585, 1000, 3, 0, 4, "www.qrprt.com   www.qrprt.com   www.qrprt.com"));
        // The bar at x=70 runs from y=980 to y=1280, ending on the remarks bar at 1280, and forms
        // the label column for the receiver and sender headings.
        ls.add(requester.drawBar(70, 980, 2, 300, 0));
        // 绘制底部的收寄地址等信息
        ls.add(requester.drawStyledText(30, 1045, "TSS24.BF2", 0, 1, 1, true, "收"));
        ls.add(requester.drawStyledText(80, 1000, "TSS24.BF2", 0, 1, 0, true, "收件人张三 (电话 800000000)"));
        ls.add(requester.drawTextBlock(80, 1035, "TSS24.BF2", 0, true, 1, 1, 450, 15, "广州省 深圳市 福田区 思创路123号\"工业园\"1栋2楼广州省 深圳市 福田区 思创路123号\"工业园\"1栋2楼"));
        // This separator is 560 wide, from x=10 to 570, so it stops at the vertical bar at x=570
        // and stays inside the left address cell.
        ls.add(requester.drawBar(10, 1130, 560, 2, 0));
        ls.add(requester.drawStyledText(30, 1180, "TSS24.BF2", 0, 1, 1, true, "寄"));
        ls.add(requester.drawText(80, 1150, "TSS24.BF2", 0, 1, 0, "寄件人李四 (电话 13800000000)"));
        ls.add(requester.drawTextBlock(80, 1185, "TSS24.BF2", 0, false, 1, 1, 450, 15, "上海市 浦东区 太仓路司务小区9栋1105室上海市 浦东区 太仓路司务小区9栋1105室上海市 浦东区 太仓路司务小区9栋1105室"));
        ls.add(requester.drawBar(570, 980, 2, 300, 0));
        ls.add(requester.drawStyledText(610, 1180, "TSS24.BF2", 0, 1, 1, true, "示例快递"));
        ls.add(requester.drawText(620, 1210, "TSS24.BF2", 0, 1, 1, "2155"));
        ls.add(requester.drawStyledText(620, 1245, "TSS24.BF2", 0, 1, 1, true, "已验视"));
        // The rows from y=1280 to the bottom bar at y=1395 hold the remarks, freight and item
        // lines.
        ls.add(requester.drawBar(10, 1280, 770, 2, 0));
        ls.add(requester.drawStyledText(30, 1290, "TSS24.BF2", 0, 1, 1, true, "备注: "));
        ls.add(requester.drawText(100, 1290, "TSS24.BF2", 0, 1, 1, "客户备注"));
        ls.add(requester.drawStyledText(30, 1325, "TSS24.BF2", 0, 1, 1, true, "运费: "));
        ls.add(requester.drawText(100, 1325, "TSS24.BF2", 0, 1, 1, "10元"));
        ls.add(requester.drawStyledText(30, 1360, "TSS24.BF2", 0, 1, 1, true, "物品: "));
        ls.add(requester.drawText(100, 1360, "TSS24.BF2", 0, 1, 1, "衣物 2KG"));
        ls.add(requester.drawStyledText(600, 1350, "TSS24.BF2", 0, 1, 1, true, "已实名"));
        ls.add(requester.drawBar(780, 980, 2, 420, 0));
        ls.add(requester.drawBar(10, 1395, 770, 2, 0));
        // 输出标签
        ls.add(requester.printLabel(1));
        // 发送指令列表
        btProxy.sendCommands(ls);
    }

}
