/*
 * Writes an .xls template with jxl: one sheet whose row 0 holds the receiver-import column
 * headers. The file goes to StorageUtils' SD card path, or to the app's internal files dir when
 * that path is null, and the success toast differs by which one was used. createWorkbookFormat
 * supplies the centred 10pt black Arial format for each header cell.
 */
package com.jaldavo.printmanrec.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import jxl.write.WriteException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ExcelExporter {

    public ExcelExporter() {
    }

    public static void exportTemplate(Context context,String excelName) throws WriteException, IOException {

        // A null path means no SD card location. The fallback clears flag, so the toast then shows
        // the full internal path.
        String importpath = StorageUtils.getSdcardPath();
        boolean flag = true;
        if (importpath == null) {
            importpath = context.getFilesDir().getAbsolutePath();
            flag = false;
        }
        LogUtils.logError("context.getFilesDir().getAbsolutePath() = " + context.getFilesDir().getAbsolutePath());
        // Eleven headers, written left to right into columns 0 to 10 of row 0.
        String[] receiver = new String[]{"收件人", "电话", "省份", "市", "区/县", "详细地址", "物品名称", "收件单位", "备注", "代收金额", "到付金额"};
        context.getExternalFilesDir(null);
        File path = new File(importpath);
        // An existing file with the same name is overwritten when the stream opens.
        File path_name = new File(path, excelName + ".xls");

        // The directory must exist before the FileOutputStream opens; otherwise opening throws
        // FileNotFoundException.
        if (!path.exists()) {
            path.mkdirs();
        }
        LogUtils.logError("导出地址："+path_name);
        // The stream is opened before the try, so a failure to create the file throws straight to
        // the caller. Once it is open, finally closes it even if jxl fails.
        FileOutputStream fos = new FileOutputStream(path_name);
        try {
            jxl.write.WritableWorkbook w = jxl.Workbook.createWorkbook(fos);
            jxl.write.WritableSheet sheet = w.createSheet("导入收件人", 0);

            for (int i = 0; i < receiver.length; i++) {
                // Label takes column, row: here column i in row 0, each with a freshly built
                // format.
                jxl.write.Label label = new jxl.write.Label(i, 0, receiver[i], createWorkbookFormat());
                sheet.addCell(label);
            }
            // jxl needs write() before close() for the cells to reach the stream.
            w.write();
            w.close();
        } finally {
            fos.close();
        }
        if (flag) {
            ToastUtils.showLongToast(context, "导出模板到文件夹根目录成功！");
        } else {
            Toast.makeText(context, "导出模板到 " + importpath + " 成功！", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Evaluated once, when the class is first loaded.
     */
    public static String externalStoragePath = Environment.getExternalStorageDirectory().getPath();

    public static jxl.write.WritableCellFormat createWorkbookFormat() {
        jxl.write.WritableFont fontFormat = new jxl.write.WritableFont(jxl.write.WritableFont.ARIAL, 10, jxl.write.WritableFont.NO_BOLD);
        try {
            // A failed colour or alignment setting is only printed; the format is still returned.
            fontFormat.setColour(jxl.format.Colour.BLACK);
        } catch (jxl.write.WriteException e) {
            e.printStackTrace();
        }
        jxl.write.WritableCellFormat format = new jxl.write.WritableCellFormat(fontFormat);
        try {
            format.setAlignment(jxl.format.Alignment.CENTRE);
            format.setVerticalAlignment(jxl.format.VerticalAlignment.CENTRE);
        } catch (jxl.write.WriteException e) {
            e.printStackTrace();
        }
        return format;
    }


}
