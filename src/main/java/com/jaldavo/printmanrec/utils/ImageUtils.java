/*
 * Picture helpers for the app: shrinking a file-based photo and encoding it as Base64 JPEG,
 * drawing a whole scroll view into one bitmap, and keeping files in one app-private "pic" folder.
 * getPicFile picks and creates that folder, and saveBitmap writes beside its pic.jpg, so saved
 * images and camera shots share a directory. Gallery Uris are turned into file paths through the
 * media store.
 */
package com.jaldavo.printmanrec.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.widget.NestedScrollView;
import android.util.Base64;
import android.widget.ImageView;

import com.jaldavo.printmanrec.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @desc 图片工具类
 */
public class ImageUtils {

    /**
     * 压缩图片(长边不超过1280)并转成base64; show puts the compressed picture into the view.
     */
    public static String compressImageToBase64(String path, boolean show, ImageView imageView) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Finds the smallest power-of-two sample that brings the long side to at most 1280: a
        // 4000×3000 photo goes 1 → 2 → 4, giving 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            // An unreadable file decodes to null and the method returns null without touching the
            // view.
            return null;
        }
        if (show && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 整个滚动控件(含不可见部分)画成一张图
     */
    public static Bitmap createScrollViewBitmap(NestedScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // Height is the sum of the children's heights so content scrolled out of view is included,
        // kept at least 1 because a zero-height bitmap cannot be created.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), Math.max(height, 1), Bitmap.Config.RGB_565);
        scrollView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 保存图片到应用的图片目录, 返回路径
     */
    public static String saveBitmap(Bitmap bitmap, String name) throws IOException {
        // Saves into the folder getPicFile creates, so that folder exists before writing.
        File file = new File(getPicFile(MyApplication.getContext()).getParentFile(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * 拍照图片的保存位置
     */
    public static File getPicFile(Context context) {
        File dir = context.getExternalFilesDir("pic");
        if (dir == null) {
            // Falls back to internal storage when external storage is not available.
            dir = new File(context.getFilesDir(), "pic");
        }
        dir.mkdirs();
        return new File(dir, "pic.jpg");
    }

    /**
     * 相册返回的Uri转成文件路径
     */
    public static String getRealPathFromUri(Uri uri, String selection) {
        if (uri == null) {
            return null;
        }
        // File Uris already hold a path; other Uris are looked up in the media store, giving null
        // when no row matches.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = MyApplication.getContext().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
