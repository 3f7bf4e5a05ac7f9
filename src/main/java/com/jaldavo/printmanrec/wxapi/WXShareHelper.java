/*
 * Each Share subclass fills one WXMediaMessage in its constructor, setting the media object, title
 * and description; image and webpage shares also get a thumbnail scaled to 120×120 and
 * JPEG-encoded. The create methods on the singleton build these. share wraps the message in a
 * SendMessageToWX.Req with a transaction id and scene. share calls sendReq on WXApiHolder.api
 * directly, so that field has to be set first.
 */
package com.jaldavo.printmanrec.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jaldavo.printmanrec.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * Builds WeChat share messages and sends them through WXApiHolder.api. scene is
 * SendMessageToWX.Req.WXSceneSession (0) or WXSceneTimeline (1).
 */
public class WXShareHelper {
    private static WXShareHelper instance;
    private final Context context;

    private WXShareHelper(Context context) {
        // Keeps the application context, so the singleton holds no Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context fixes the instance; contexts passed on later calls are ignored.
     */
    public static synchronized WXShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WXShareHelper(context);
        }
        return instance;
    }

    public abstract static class Share {
        final WXMediaMessage message;

        Share(WXMediaMessage.IMediaObject object, String title, String description) {
            message = new WXMediaMessage(object);
            message.title = title;
            message.description = description;
        }
    }

    public static class TextShare extends Share {
        TextShare(String text) {
            // Text has no title; the text itself doubles as the description.
            super(new WXTextObject(text), null, text);
        }
    }

    public static class ImageShare extends Share {
        ImageShare(Bitmap bitmap) {
            super(new WXImageObject(bitmap), null, null);
            // The thumbnail is made from the shared bitmap itself.
            message.thumbData = thumbData(bitmap);
        }
    }

    public static class WebpageShare extends Share {
        WebpageShare(String title, String content, String url, Bitmap thumb) {
            super(new WXWebpageObject(url), title, content);
            message.thumbData = thumbData(thumb);
        }
    }

    public static class MiniProgramShare extends Share {
        MiniProgramShare(String title, String description, WXMiniProgramObject object) {
            super(object, title, description);
        }
    }

    public Share createTextShare(String text) {
        return new TextShare(text);
    }

    public Share createImageShare(Bitmap bitmap) {
        return new ImageShare(bitmap);
    }

    /** withThumb: 1 shows the app's icon as the link's thumbnail, 0 none. */
    public Share createWebpageShare(String title, String content, String url, int withThumb) {
        // Any value other than 1 (0, 2, -1) gives a null thumb, so thumbData stays null.
        return new WebpageShare(title, content, url, withThumb == 1 ? BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher) : null);
    }

    /**
     * webpageUrl opens on clients without mini programs; userName is the mini program's original
     * id; miniprogramType is WXMiniProgramObject's 0 release, 1 test, 2 preview.
     */
    public Share createMiniProgramShare(String title, String description, String webpageUrl, String userName,
                                        String path, int miniprogramType) {
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = webpageUrl;
        object.userName = userName;
        object.path = path;
        object.miniprogramType = miniprogramType;
        return new MiniProgramShare(title, description, object);
    }

    public void share(Share share, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The share class name plus the current millisecond, e.g. "WebpageShare" followed by the
        // time, keeps each request's transaction distinct.
        req.transaction = share.getClass().getSimpleName() + System.currentTimeMillis();
        req.message = share.message;
        req.scene = scene;
        WXApiHolder.api.sendReq(req);
    }

    public void shareText(TextShare share, int scene) {
        share(share, scene);
    }

    public void shareMiniProgram(MiniProgramShare share, int scene) {
        share(share, scene);
    }

    /** WeChat takes a thumbnail of at most 32 KB. */
    private static byte[] thumbData(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Scaling ignores the aspect ratio, so a 240×120 bitmap is squeezed to a square.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80 keeps the 120×120 bytes small for WeChat's thumbnail limit.
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
