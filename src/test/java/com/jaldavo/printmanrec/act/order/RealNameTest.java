/*
 * Exercises real-name entry for orders in RecodeAuthActivity. A tap launches CameraActivity, its
 * system camera request is answered with a generated bitmap, and the camera's result is handed
 * back to the auth screen. The card number filled in from the photo is then submitted, and
 * StoredOrder reads each order's IsAuth flag from the server. The second test submits with no
 * number and expects a refusal that leaves the flag at "0".
 */
package com.jaldavo.printmanrec.act.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.provider.MediaStore;
import android.widget.EditText;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.TestServer;
import com.jaldavo.printmanrec.utils.takePhoto.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Real-name for orders: ID photo → OCR fills the card number → submit marks the orders authenticated. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    /** The ID-card picture the camera app hands back (the stand-in's OCR knows it). */
    static Bitmap idCardPhoto() {
        // The pixel content must stay exactly as drawn, because the card number expected later
        // depends on this picture.
        Bitmap b = Bitmap.createBitmap(120, 76, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.rgb(200, 220, 240));
        Paint p = new Paint();
        p.setColor(Color.rgb(40, 60, 90));
        c.drawRect(8, 8, 40, 50, p);
        c.drawRect(50, 20, 112, 28, p);
        return b;
    }

    /** The next request the app sent to the system for the given action (camera, file picker). */
    static Intent systemRequest(Activity from, String action) {
        ShadowActivity.IntentForResult r;
        // Drains queued for-result starts until one carries the requested action, discarding any
        // others along the way. Returns null when the queue runs out.
        do {
            r = shadowOf(from).getNextStartedActivityForResult();
        } while (r != null && !action.equals(r.intent.getAction()));
        return r == null ? null : r.intent;
    }

    @Before
    public void login() throws Exception {
        TestServer.reset();
        Screen.login();
    }

    @Test
    public void photoFillsCardNumberAndSubmitAuthenticatesOrders() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RecodeAuthActivity.class)
                .putStringArrayListExtra("auth_order_list", new ArrayList<>(Arrays.asList("10001", "10002")));
        RecodeAuthActivity auth = Robolectric.buildActivity(RecodeAuthActivity.class, start).setup().get();

        auth.findViewById(R.id.ll_take_photo).performClick();
        Intent toCamera = Screen.started();
        CameraActivity camera = Screen.open(toCamera);
        Intent capture = systemRequest(camera, MediaStore.ACTION_IMAGE_CAPTURE);
        // Answers the camera request with RESULT_OK and the bitmap in the "data" extra, the key
        // the image-capture thumbnail result uses.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", idCardPhoto()));
        assertTrue(camera.isFinishing());
        // Robolectric does not deliver a finished activity's result to its caller, so the camera's
        // result code and intent are passed to the auth screen against the intent that started the
        // camera.
        shadowOf(auth).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        EditText cardNo = auth.findViewById(R.id.tv_send_id);
        // Waits for the field to be filled from the photo before comparing its text.
        assertTrue(Screen.until(() -> cardNo.length() > 0));
        assertEquals("310115199505051234", cardNo.getText().toString());

        auth.findViewById(R.id.shimingrenzheng).performClick();
        assertTrue(Screen.until(auth::isFinishing));
        assertEquals("订单补录实名成功", ShadowToast.getTextOfLatestToast());
        // The screen finishes with result code 22 after a successful submit.
        assertEquals(22, shadowOf(auth).getResultCode());
        assertEquals("1", StoredOrder.get("10001").IsAuth);
        assertEquals("1", StoredOrder.get("10002").IsAuth);
    }

    @Test
    public void emptyCardNumberIsRefused() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RecodeAuthActivity.class)
                .putStringArrayListExtra("auth_order_list", new ArrayList<>(Arrays.asList("10001")));
        RecodeAuthActivity auth = Robolectric.buildActivity(RecodeAuthActivity.class, start).setup().get();
        auth.findViewById(R.id.shimingrenzheng).performClick();
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        // The refused submit must leave the server flag unchanged.
        assertEquals("0", StoredOrder.get("10001").IsAuth);
    }
}
