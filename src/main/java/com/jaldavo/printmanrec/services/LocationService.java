/*
 * Runs a Baidu LocationClient inside a foreground service and sends each usable fix to a static
 * field, to preferences and to EventBus. onCreate shows the notification, registers on EventBus,
 * then configures and starts the client. The listener receives the first fix and any fix requested
 * through Event. onDestroy undoes the registrations in reverse order. startForeground is shared
 * with WordService, which calls it with its own notification id.
 */
package com.jaldavo.printmanrec.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.entity.Location;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Foreground service that locates the device with the Baidu SDK at start and again on every
 * MessageEvent numbered 0. Each fix is kept in locationInfo and in the prefs "latitude",
 * "longitude", "loca_city", then posted as MessageEvent("lat/lng/province/city/district", 1000)
 * and MessageEvent(location JSON, 10000).
 */
public class LocationService extends Service {
    private static final String CHANNEL_ID = "background_service";
    /**
     * Latest successful fix, readable from anywhere; it is null until the first success, and a
     * failed fix leaves the previous value in place.
     */
    public static Location locationInfo;
    private LocationClient locationClient;

    private final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            int type = bdLocation.getLocType();
            // Only GPS, network and offline fixes count; any other type code is logged and dropped
            // without touching stored state or posting events.
            if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
                    && type != BDLocation.TypeOffLineLocation) {
                LogUtils.logError("定位失败，错误码：" + type);
                return;
            }
            Location location = new Location();
            location.setLatitude(String.valueOf(bdLocation.getLatitude()));
            location.setLontitude(String.valueOf(bdLocation.getLongitude()));
            location.setProvince(bdLocation.getProvince());
            location.setCity(bdLocation.getCity());
            location.setDistrict(bdLocation.getDistrict());
            location.setStreet(bdLocation.getStreet());
            location.setPoiInfos(bdLocation.getPoiList());
            locationInfo = location;
            // Preferences are written before the events go out, so subscribers that read them see
            // the new values.
            PrefsUtils.putString(LocationService.this, "latitude", location.getLatitude());
            PrefsUtils.putString(LocationService.this, "longitude", location.getLontitude());
            PrefsUtils.putString(LocationService.this, "loca_city", location.getCity());
            // Event 1000 joins five fields with "/", for example "30.5/114.3/P/C/D"; a null field
            // appears as "null".
            EventBus.getDefault().post(new MessageEvent(location.getLatitude() + "/" + location.getLontitude() + "/"
                    + location.getProvince() + "/" + location.getCity() + "/" + location.getDistrict(), 1000));
            EventBus.getDefault().post(new MessageEvent(JsonUtils.toJson(location), 10000));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(this, 1, "定位服务运行中");
        EventBus.getDefault().register(this);
        LocationClientOption option = new LocationClientOption();
        // The address and POI options supply the province, city, district, street and POI list
        // that the listener reads.
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        locationClient = new LocationClient(getApplicationContext());
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);
        // The listener is registered before start, so the first fix is not missed.
        locationClient.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    /** MessageEvent 0 asks for a new fix. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Other event numbers are ignored, including the 1000 and 10000 events this service posts
        // itself.
        if (0 == event.getNum()) {
            locationClient.requestLocation();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops Event from calling requestLocation on a stopped client.
        EventBus.getDefault().unregister(this);
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding returns no binder.
        return null;
    }

    /** Services started with startForegroundService must call startForeground promptly. */
    static void startForeground(Service service, int id, String text) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Notification channels exist only from API 26 on; creating a channel that already
            // exists has no effect.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "后台服务", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(service.getString(R.string.app_name))
                .setContentText(text)
                .build();
        // The id keeps this notification separate: 1 here and 2 for WordService.
        service.startForeground(id, notification);
    }
}
