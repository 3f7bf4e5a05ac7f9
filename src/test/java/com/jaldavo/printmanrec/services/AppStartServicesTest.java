/*
 * Checks what application start-up leaves running. LocationService and then WordService must be
 * started, in that order. Once created with a position set through LocationClient.setPosition,
 * LocationService stores latitude, longitude and city in PrefsUtils and posts MessageEvents on
 * EventBus, and it locates again whenever MessageEvent("", 0) is posted. A second test broadcasts
 * screen-off and screen-on to the application and expects HooliganActivity to be started and then
 * finishing. The Events subscriber and tearDown keep the EventBus registration and the set
 * position from carrying over into other tests.
 */
package com.jaldavo.printmanrec.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.Poi;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.jpush.baohuo.HooliganActivity;
import com.jaldavo.printmanrec.utils.PrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What MyApplication starts and registers. */
@RunWith(RobolectricTestRunner.class)
public class AppStartServicesTest {

    /**
     * Collects every MessageEvent posted while it is registered, in the order they arrive; the
     * test reads them by index.
     */
    public static class Events {
        final List<MessageEvent> got = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            got.add(event);
        }
    }

    private final Events events = new Events();

    @After
    public void tearDown() {
        // EventBus.getDefault is shared by the whole process, so this instance is unregistered
        // after each test, and the position is reset to null for the next one.
        EventBus.getDefault().unregister(events);
        LocationClient.setPosition(null);
    }

    /**
     * Adds a fixed province, city, district, street and one POI to a fix from Screen.gpsFix, so
     * the stored values and posted messages have known parts.
     */
    private static BDLocation fix(double lat, double lng, String city) {
        BDLocation location = Screen.gpsFix(lat, lng);
        location.setAddress("广东省", city, "南山区", "科技园路");
        location.setPoiList(Arrays.asList(new Poi("1", "科技园小区", 1)));
        return location;
    }

    @Test
    public void appStartLocatesAndPostsThePosition() {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedService takes the starts queued at application start-up in order, so first
        // and second reflect the order of start-up.
        Intent first = shadowOf(app).getNextStartedService();
        Intent second = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), first.getComponent().getClassName());
        assertEquals(WordService.class.getName(), second.getComponent().getClassName());

        // The position is set and the subscriber registered before the service is created, because
        // creating it and idling the looper already produces the first events.
        LocationClient.setPosition(fix(22.54, 113.95, "深圳市"));
        EventBus.getDefault().register(events);
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, first).create();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("22.54", PrefsUtils.getString(app, "latitude", ""));
        assertEquals("113.95", PrefsUtils.getString(app, "longitude", ""));
        assertEquals("深圳市", PrefsUtils.getString(app, "loca_city", ""));
        // Events arrive in posting order: first the position joined by slashes with num 1000, then
        // a message with num 10000 that contains the POI name.
        assertEquals("22.54/113.95/广东省/深圳市/南山区", events.got.get(0).getMessage());
        assertEquals(1000, events.got.get(0).getNum());
        assertEquals(10000, events.got.get(1).getNum());
        assertTrue(events.got.get(1).getMessage().contains("科技园小区"));

        // The address form asks again with MessageEvent("", 0); a failed fix changes nothing.
        LocationClient.setPosition(new BDLocation());
        EventBus.getDefault().post(new MessageEvent("", 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The empty BDLocation leaves the stored city unchanged, and the next fix both replaces
        // the city and updates the static LocationService.locationInfo.
        assertEquals("深圳市", PrefsUtils.getString(app, "loca_city", ""));
        LocationClient.setPosition(fix(31.23, 121.47, "上海市"));
        EventBus.getDefault().post(new MessageEvent("", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("上海市", PrefsUtils.getString(app, "loca_city", ""));
        assertEquals("31.23", LocationService.locationInfo.getLatitude());
        service.destroy();
    }

    @Test
    public void screenOffOpensTheOnePixelActivityAndScreenOnClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast goes to the application itself, and the looper is idled so that the
        // receiver registered at start-up has run before the started activity is read.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HooliganActivity.class.getName(), started.getComponent().getClassName());

        // Only create() is run, so the activity is alive until the screen-on broadcast makes it
        // finish.
        ActivityController<HooliganActivity> pixel = Robolectric.buildActivity(HooliganActivity.class, started).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pixel.get().isFinishing());
    }
}
