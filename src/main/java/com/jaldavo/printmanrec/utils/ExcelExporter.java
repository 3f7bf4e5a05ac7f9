package com.jaldavo.printmanrec.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import b.d.a.aq;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ExcelExporter {

    public ExcelExporter() {
    }

    public static void exportTemplate(Context context,String excelName) throws aq, IOException {

        String importpath = StorageUtils.getSdcardPath();
        boolean flag = true;
        if (importpath == null) {
            importpath = context.getFilesDir().getAbsolutePath();
            flag = false;
        }
        LogUtils.logError("context.getFilesDir().getAbsolutePath() = " + context.getFilesDir().getAbsolutePath());
        String[] receiver = new String[]{"收件人", "电话", "省份", "市", "区/县", "详细地址", "物品名称", "收件单位", "备注", "代收金额", "到付金额"};
        context.getExternalFilesDir(null);
        File path = new File(importpath);
        File path_name = new File(path, excelName + ".xls");

        if (!path.exists()) {
            path.mkdirs();
        }
        LogUtils.logError("导出地址："+path_name);
        b.d.m w = b.u.a(new FileOutputStream(path_name));
        b.d.l sheet = w.a("导入收件人", 0);

        for (int i = 0; i < receiver.length; i++) {
            b.d.d_2 label = new b.d.d_2(i, 0, receiver[i], createWorkbookFormat());
            sheet.a(label);
        }
        if (flag) {
            ToastUtils.showLongToast(context, "导出模板到文件夹根目录成功！");
        } else {
            Toast.makeText(context, "导出模板到 " + importpath + " 成功！", Toast.LENGTH_LONG).show();
        }
        w.c();
        w.b();
    }
    public static String externalStoragePath = Environment.getExternalStorageDirectory().getPath();

    public static b.d.i createWorkbookFormat() {
        b.d.j fontFormat = new b.d.j(b.d.j.d, 10, b.d.j.i);
        try {
            fontFormat.a(b.b.e.i);
        } catch (b.d.n e) {
            e.printStackTrace();
        }
        b.d.i format = new b.d.i(fontFormat);
        try {
            format.b(b.b.a_2.c);
            format.b(b.b.o.b);
        } catch (b.d.n e) {
            e.printStackTrace();
        }
        return format;
    }


}
