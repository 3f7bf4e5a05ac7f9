/*
 * Checks how ScanActivity routes a decoded code. Waybill numbers, tracking links, cloud-printer
 * links, print codes and 32-character PC-login codes each open their own screen with the code in
 * an extra; any other content opens ScanCourseActivity on a confirm page that carries the content
 * URL-encoded. The scan helper starts the scanner, feeds it a code through CameraPreview.scan and
 * idles the main looper so routing runs before Screen.started reads the next intent.
 */
package com.jaldavo.printmanrec.act.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import cn.bertsir.zbar.CameraPreview;
import cn.bertsir.zbar.QrConfig;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.act.ScanCourseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The universal scan routes what it reads; other content opens in the in-app page. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Before
    public void setUp() throws Exception {
        // Signs in before each test, so the scanner runs as a known user.
        Screen.signIn();
    }

    /** Opens the Find tab's scanner, holds the code in front of it, and returns the screen it then starts. */
    private static Intent scan(String code) throws Exception {
        // The scanner reads its QrConfig from this extra; source type 0 is set explicitly.
        Intent start = new Intent().putExtra(QrConfig.EXTRA_THIS_CONFIG, new QrConfig.Builder().setScanSourceType(0).create());
        Robolectric.buildActivity(ScanActivity.class, start).setup();
        CameraPreview.scan(code);
        // Idles the main looper so the work posted after decoding runs before the next intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return Screen.started();
    }

    private static void assertOpens(Intent next, String screen, String key, String value) {
        // The greedy ".*\\." strips through the last dot, so ".act.order.OrderdetailAct" becomes
        // "OrderdetailAct" and only the simple class name is compared.
        assertEquals(screen, next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        assertEquals(value, next.getStringExtra(key));
    }

    @Test
    public void scannedCodesAreRouted() throws Exception {
        assertOpens(scan("880000000002"), "OrderdetailAct", "bill_code", "880000000002");
        // For a tracking link, the bill_code extra holds the query parameter value, not the whole
        // link.
        assertOpens(scan("http://m.tracking.example/Track/Result?bill_code=880000000001"), "QueryStatusDetailAct", "bill_code", "880000000001");
        assertOpens(scan("https://print.courier.example/cloudprinter/qr?sn=CP0001"), "SelectCloudPrinterAct", "cloudPrinter", "https://print.courier.example/cloudprinter/qr?sn=CP0001");
        assertOpens(scan("P10004"), "OrderdetailAct", "print_code", "P10004");
        Intent login = scan("0123456789abcdef0123456789abcdef");
        assertOpens(login, "ScanLoginActivity", "qrCode", "0123456789abcdef0123456789abcdef");
        // Besides the scanned code, the login screen gets a 32-character authorization code.
        assertEquals(32, login.getStringExtra("authorizationCode").length());
    }

    @Test
    public void otherContentOpensInAppPage() throws Exception {
        String content = "https://shop.example/item?id=123456789&from=qr";
        Intent page = scan(content);
        ScanCourseActivity web = Screen.open(page);
        assertEquals("示例物流-二维码内容", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView view = web.findViewById(R.id.webView);
        // The content is URL-encoded into the content parameter: ':' becomes %3A, '/' %2F, '?'
        // %3F, '=' %3D and '&' %26.
        assertEquals("https://print.courier.example/QrCode/Confirm?content=https%3A%2F%2Fshop.example%2Fitem%3Fid%3D123456789%26from%3Dqr",
                shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void createOrderLinkWithoutOrderIdOpensInAppPage() throws Exception {
        // With an empty orderid the create-order link gets no special routing and opens the
        // confirm page like other content.
        assertOpens(scan("https://m.example/order/create_order_66?orderid="), "ScanCourseActivity", "url",
                "https://print.courier.example/QrCode/Confirm?content=https%3A%2F%2Fm.example%2Forder%2Fcreate_order_66%3Forderid%3D");
    }
}
