/*
 * Offers two launch shortcuts: a switch that shows or removes a notification-bar entry, and four
 * buttons that each ask the launcher to place a home-screen shortcut for one screen of the app.
 * The switch state is kept as an int under "notifi_status" (2 on, 1 off, default 1) through
 * PrefsUtils and restored when the page opens. Each button passes a label, an icon and a type code
 * 0 to 3 to addShortcut. addShortcut first requests the two launcher shortcut permissions, then
 * takes the pinned-shortcut path on API 26 and up or the install broadcast below it.
 */
package com.jaldavo.printmanrec.act;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.ToggleButton;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.permission.PermissionCallback;
import com.jaldavo.printmanrec.jpush.baohuo.MyReceiver;
import com.jaldavo.printmanrec.utils.NotificationUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

public class ShortCutActivity extends BaseAct {

    @Override
    public void initViews() {
        setContentView(R.layout.act_shortcut);
    }

    /**
     * Held as a Context so the anonymous callbacks inside addShortcut can pass the activity
     * without writing ShortCutActivity.this.
     */
    private Context activity = this;
    @BindView(R.id.shortcut_state)
    ToggleButton switcher;
    /**
     * Static, so the value is shared by every instance and outlives the activity; it is reread
     * from preferences in each initData.
     */
    private static int notifiStatus;
    public final String notifiStatusKey = "notifi_status";

    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取NotificationManager实例
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // 实例化NotificationCompat.Builder
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"channelId");
        setTitleText("快捷方式");
        initBackButton();
        // Any stored value other than 2, including the default 1, shows the switch as off.
        notifiStatus = PrefsUtils.getInt(BMapManager.getContext(), notifiStatusKey, 1);
        if(notifiStatus == 2) {
            switcher.setIsSwitch(true);
        }else {
            switcher.setIsSwitch(false);
        }
        // The manager and builder made above are captured by this listener, so the same builder
        // and the channel id "channelId" serve every show and every removal.
        switcher.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if(on) {  //开启通知栏快捷方式
                    // If notifications are disabled the preference keeps its old value and only a
                    // toast asks the user to enable them.
                    if(NotificationUtils.isNotificationEnabled(getApplicationContext())) { //检查通知权限
                        // Showing the notification and storing 2 happen together, so the stored
                        // state says on only after NotificationUtils has been asked to show it.
                        NotificationUtils.showNotification(ShortCutActivity.this, notificationManager, builder);
                        notifiStatus = 2;
                        PrefsUtils.putInt(BMapManager.getContext(),notifiStatusKey,notifiStatus);
                    }else {
                        ToastUtils.showShortToast(getApplicationContext(),"请开启通知栏权限");
                    }
                }else {
                    //API 26 及以上需删除通知渠道
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        // Channels exist only from API 26, so the delete is guarded; the cancel
                        // below runs on every version and removes the notification with id 1111.
                        notificationManager.deleteNotificationChannel("channelId");
                    }
                    notificationManager.cancel(1111);
                    // Storing 1 here and 2 above keeps the preference in step with the switch, so
                    // initData restores it on the next visit.
                    notifiStatus = 1;
                    PrefsUtils.putInt(BMapManager.getContext(),notifiStatusKey,notifiStatus);
                }

            }
        });

    }

    @OnClick({R.id.online_bill, R.id.order_List, R.id.scan, R.id.QRcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.online_bill:
                // The third argument selects the target in addShortcut: 0 online ordering, 1 and 2
                // MainActivity with an extra, 3 DobillsearchAct.
                addShortcut("在线下单", R.mipmap.order_d, 0);
                break;
            case R.id.order_List:
                addShortcut("揽件列表", R.mipmap.list_d, 1);
                break;
            case R.id.scan:
                addShortcut("扫一扫", R.mipmap.scan_d, 2);
                break;
            case R.id.QRcode:
                addShortcut("我的二维码", R.mipmap.qrcode_d, 3);
                break;
        }
    }

    private void addShortcut(final String name, final int icon, final int type) {
        // The shortcut code runs only from onPermissionGranted, after both launcher permissions
        // are requested.
        requestPermissionsThen(
                new String[]{
                        "com.android.launcher.permission.INSTALL_SHORTCUT",
                        "com.android.launcher.permission.UNINSTALL_SHORTCUT"
                }, new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (Build.VERSION.SDK_INT >= 26) {
                            if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) { //判断当前 Launcher 是否支持 Pinned Shortcut.若不支持,则即使调用 requestPinShortcut() 也无法创建快捷方式到桌面。
                                // Each type uses a fixed shortcut id, scan0 to scan3, so pinning
                                // the same type again reuses its id; a type outside 0 to 3 builds
                                // nothing, and when the launcher cannot pin, nothing is built and
                                // no message is shown.
                                if (type == 0) {
                                    ShortcutManager shortcutManager = (ShortcutManager) getSystemService(Context.SHORTCUT_SERVICE);
                                    Intent shortcutInfoIntent = new Intent(Intent.ACTION_VIEW);
                                    shortcutInfoIntent.setClass(BMapManager.getContext(), OnlinebillAct.class);
                                    ShortcutInfo info = new ShortcutInfo.Builder(activity, "scan0")
                                            .setIcon(Icon.createWithResource(activity, icon))
                                            .setShortLabel(name)
                                            .setIntent(shortcutInfoIntent)
                                            .build();
                                    // The request code equals the type, so the four callback
                                    // PendingIntents stay distinct; with one code,
                                    // FLAG_UPDATE_CURRENT would return a single shared
                                    // PendingIntent for the identical MyReceiver intent.
                                    PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent(getApplicationContext(), MyReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                                    // The launcher confirms the pin with the user and, once it is
                                    // pinned, sends the callback broadcast to MyReceiver.
                                    shortcutManager.requestPinShortcut(info, shortcutCallbackIntent.getIntentSender());

                                } else if (type == 1) {
                                    ShortcutManager shortcutManager = (ShortcutManager) getSystemService(Context.SHORTCUT_SERVICE);
                                    Intent shortcutInfoIntent = new Intent(Intent.ACTION_VIEW);
                                    shortcutInfoIntent.setClass(BMapManager.getContext(), MainActivity.class);
                                    // MainActivity is the target for types 1 and 2; the
                                    // ORDER_ACTIVITY or SCAN_ACTIVITY extra is what tells those
                                    // two launches apart.
                                    shortcutInfoIntent.putExtra("ORDER_ACTIVITY", "ORDER_ACTIVITY");
                                    ShortcutInfo info = new ShortcutInfo.Builder(activity, "scan1")
                                            .setIcon(Icon.createWithResource(activity, icon))
                                            .setShortLabel(name)
                                            .setIntent(shortcutInfoIntent)
                                            .build();
                                    PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, new Intent(getApplicationContext(), MyReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                                    shortcutManager.requestPinShortcut(info, shortcutCallbackIntent.getIntentSender());

                                } else if (type == 2) {
                                    ShortcutManager shortcutManager = (ShortcutManager) getSystemService(Context.SHORTCUT_SERVICE);
                                    Intent shortcutInfoIntent = new Intent(Intent.ACTION_VIEW);
                                    shortcutInfoIntent.setClass(BMapManager.getContext(), MainActivity.class);
                                    shortcutInfoIntent.putExtra("SCAN_ACTIVITY", "SCAN_ACTIVITY");
                                    ShortcutInfo info = new ShortcutInfo.Builder(activity, "scan2")
                                            .setIcon(Icon.createWithResource(activity, icon))
                                            .setShortLabel(name)
                                            .setIntent(shortcutInfoIntent)
                                            .build();
                                    PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(getApplicationContext(), 2, new Intent(getApplicationContext(), MyReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                                    shortcutManager.requestPinShortcut(info, shortcutCallbackIntent.getIntentSender());

                                } else if (type == 3) {
                                    ShortcutManager shortcutManager = (ShortcutManager) getSystemService(Context.SHORTCUT_SERVICE);
                                    Intent shortcutInfoIntent = new Intent(Intent.ACTION_VIEW);
                                    shortcutInfoIntent.setClass(BMapManager.getContext(), DobillsearchAct.class);
                                    ShortcutInfo info = new ShortcutInfo.Builder(activity, "scan3")
                                            .setIcon(Icon.createWithResource(activity, icon))
                                            .setShortLabel(name)
                                            .setIntent(shortcutInfoIntent)
                                            .build();
                                    PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(getApplicationContext(), 3, new Intent(getApplicationContext(), MyReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                                    shortcutManager.requestPinShortcut(info, shortcutCallbackIntent.getIntentSender());

                                }
                            }
                        } else {
                            // Before API 26 the shortcut is requested by broadcasting the launcher
                            // install action; duplicate false asks the launcher not to add a
                            // second copy with the same name.
                            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                            // 快捷方式名称
                            shortcut.putExtra("duplicate", false);
                            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
                            // 快捷方式的图标
                            Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(getApplicationContext(), icon);
                            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The same type codes pick the same targets as in the pinned path; a
                            // code outside 0 to 3 leaves the intent without a component.
                            if (type == 0) {
                                intent.setClass(getApplicationContext(), OnlinebillAct.class);
                            } else if (type == 1) {
                                intent.putExtra("ORDER_ACTIVITY", "ORDER_ACTIVITY");
                                intent.setClass(getApplicationContext(), MainActivity.class);
                            } else if (type == 2) {
                                intent.setClass(getApplicationContext(), MainActivity.class);
                                intent.putExtra("SCAN_ACTIVITY", "SCAN_ACTIVITY");
                            } else if (type == 3) {
                                intent.setClass(getApplicationContext(), DobillsearchAct.class);
                            }
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            //快捷方式启动的Intent
                            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
                            // The broadcast gives no result back, so success is not checked here.
                            sendBroadcast(shortcut);
                        }
                    }
                });

    }
}
