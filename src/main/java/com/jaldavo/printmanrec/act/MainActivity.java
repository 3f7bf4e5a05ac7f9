/*
 * Runs the app's home screen: four bottom tabs, each tied by its RadioButton id to a fragment kept
 * in a SparseArray, and checking a tab swaps that fragment into the container. initData loads the
 * signed-in user and prompts when no bill account is stored. It registers for EventBus messages
 * and follows intent extras to open the scanner or the order tab. It also shows an optional
 * notification, checks for updates and asks for permissions. The EventBus registration made in
 * initData is dropped in onDestroy. Leaving takes two back presses no more than 2000 ms apart.
 */
package com.jaldavo.printmanrec.act;

import android.app.NotificationManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.baidu.mapapi.BMapManager;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.MyAlertDialog;
import com.jaldavo.printmanrec.UI.dialog.BirthdayDialog;
import com.jaldavo.printmanrec.act.find.ScanActivity;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.ElecInfoDao2;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.fragment.FindFragment;
import com.jaldavo.printmanrec.fragment.FirstFragment;
import com.jaldavo.printmanrec.fragment.OrderFragment;
import com.jaldavo.printmanrec.fragment.PersonalFragment;
import com.jaldavo.printmanrec.permission.PermissionCallback;
import com.jaldavo.printmanrec.update.AppUpdater;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.NotificationUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shortbread.Shortbread;

/**
 * 首页
 */
public class MainActivity extends BaseAct {

    /**
     * Filled by MainActivity_ViewBinding; showOrderTab sets their checked state directly.
     */
    @BindView(R.id.rb_order)
    RadioButton rb_order;
    @BindView(R.id.rb_user)
    RadioButton rb_user;

    /**
     * Keyed by RadioButton id and built once per initData, so each tab reuses the same fragment
     * instance while this activity lives.
     */
    private SparseArray<Fragment> fragments;
    /**
     * Starts at 0, so the first back press always falls into the toast branch.
     */
    private long lastBackPressTime;
    public UserInfo user;

    /**
     * Loaded from prefs under notifyStatusKey with default 1; only the value 2 leads to a
     * notification.
     */
    int notifyStatus = 1;//判断是否该发送通知栏通知
    public final String notifyStatusKey = "notifi_status";


    @Override
    public void initViews() {
        setContentView(R.layout.activity_main2);
    }

    /**
     * Order matters: the user is loaded before the account check, and the tab listener is set
     * before showOrderTab checks rb_order. At most one of the two initial fragment commits runs;
     * after a restore the home fragment is not added, since the restored fragment is shown.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Shortbread sets up the launcher shortcuts declared for this activity.
        Shortbread.create(this);
        //恢复默认配置
        Resources res = super.getResources();
        // setToDefaults resets fields such as fontScale to 1, so a changed system font size does
        // not rescale this screen's resources.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        // user is null when nobody is signed in; crash reports get a user id only when a user
        // exists.
        user = UserInfoHelper.getInstance().getUserInfo();
        if (user != null) {
            CrashReport.setUserId(user.getCode());
        }
        // A null user makes hasNoBillAccount return false, so the dialog needs a signed-in user.
        if (hasNoBillAccount()) {
            showNoAccountDialog();
        }
        // Must be registered before a happy-birthday message is posted, or Event never sees it.
        EventBus.getDefault().register(this);

        RadioGroup tabRG = (RadioGroup) findViewById(R.id.tabs_rg);
        fragments = new SparseArray<>();
        fragments.append(R.id.rb_home, FirstFragment.newInstance("首页"));
        fragments.append(R.id.rb_order, OrderFragment.newInstance("订单"));
        fragments.append(R.id.rb_find, FindFragment.newInstance("发现"));
        fragments.append(R.id.rb_user, PersonalFragment.newInstance("我的"));
        //监听RadioButton状态改变
        tabRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Replace leaves only the chosen tab's fragment in fragment_container.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragments.get(checkedId)).commit();
            }
        });
        // The extra is looked up by key and compared by value; calling equals on the constant
        // gives false, not an exception, when the extra is missing.
        if ("SCAN_ACTIVITY".equals(getIntent().getStringExtra("SCAN_ACTIVITY"))) {
            startScan();
        }
        // With no order extra, a fresh start adds the home fragment; after a restore the fragment
        // manager brings back the fragment that was shown.
        if ("ORDER_ACTIVITY".equals(getIntent().getStringExtra("ORDER_ACTIVITY"))) {
            showOrderTab();
        } else if (savedInstanceState == null) {
            //默认选中首页
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragments.get(R.id.rb_home)).commit();
        }

        findViewById(R.id.sign_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });

        // 定义一个通知管理者  用户通知栏通知
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "channelId");
        // Read and written through the context held by BMapManager, not through this activity.
        notifyStatus = PrefsUtils.getInt(BMapManager.getContext(), notifyStatusKey, 1);
        // With status 2 the notification shows only if notifications are allowed; otherwise a
        // toast asks the user to enable them.
        if (notifyStatus == 2) {
            if (NotificationUtils.isNotificationEnabled(getApplicationContext())) {
                NotificationUtils.showNotification(BMapManager.getContext(), notificationManager, notificationBuilder);
                notifyStatus = 2;
                PrefsUtils.putInt(BMapManager.getContext(), notifyStatusKey, notifyStatus);
            } else {
                ToastUtils.showShortToast(getApplicationContext(), "请开启通知栏权限");
            }
        }

        //版本更新
        AppUpdater.checkUpdate(CommonUtils.getVersionCode(this), this, false);
        // On grant the callback only writes a log line; nothing else here depends on the result.
        requestPermissionsThen(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        "com.android.launcher.permission.INSTALL_SHORTCUT",
                        "com.android.launcher.permission.UNINSTALL_SHORTCUT"},
                new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        LogUtils.logError("获取文件权限\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
                    }
                });
    }

    //显示订单页面
    public void showOrderTab() {
        // Checking rb_order afterwards also fires the tab listener if it was not yet checked,
        // which replaces the container with the same order fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragments.get(R.id.rb_order)).commit();
        rb_order.setChecked(true);
        rb_user.setChecked(false);
    }


    private void startScan() {
        // Results open in ScanActivity; the callback passed here does nothing with the scanned
        // text.
        QrConfig config = new QrConfig.Builder()
                .setTitleText("扫一扫")
                .setDesText("(识别二维码/条形码)")
                .setScanType(3)//扫码类型
                .setScanSourceType(0)//设置扫码库
                .create();
        QrManager.getInstance().init(config).startScan(this, ScanActivity.class, new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(String result) {

            }
        });
    }


    /**
     * 用户是否未设置电子账号
     * @return true 未设置  false已设置
     */
    private  Boolean hasNoBillAccount() {
        // True only for a signed-in user with no rows from queryByUserCode; a user with one or
        // more rows, or no user at all, gives false.
        if (user != null) {
            if (ElecInfoDao2.getInstance().queryByUserCode(user.Code).size() > 0)
                return false;
            else
                return true;
        } else {
            return false;
        }
    }

    /**
     * 提示用户未配置电子面单账号
     */
    public void showNoAccountDialog() {
        // Not cancelable, so the user must pick a button; the positive one opens BillSetAct, the
        // negative one only closes the dialog.
        new MyAlertDialog(this).builder()
                .setMsgText("检测到你尚未配置电子面单账号，是否立即配置？")
                .setCancel(false)
                .setPositiveButton("立即配置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       navigateTo(BillSetAct.class, false);
                    }
                })
                .setNegativeButton("稍后再做", null)
                .showDialog();
    }

    /**
     * 生日祝福弹窗
     */
    public void showBirthdayDialog() {
        // Shown with the user's nickname in the message; it cannot be cancelled and its button has
        // no listener.
        new BirthdayDialog(this).builder().setTitleText("").setStyle(0).setMsgText("亲爱的快递小哥 " + user.getNickName() + "\r\n今天是你的生日，蓝鹰物流感谢你的付出\r\n祝你生日快乐！工作舒心！")
                .setCancel(false).setButtonListener((View.OnClickListener)null)
                .showDialog();
    }

    /**
     * Runs on the main thread because it may show a dialog; messages other than
     * R.string.happy_birthday are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        LogUtils.logError("云打印机 收到EventBus信息==" + event.getMessage());
        if (getResources().getString(R.string.happy_birthday).equals(event.getMessage())) {
            LogUtils.logError("今天是"+user.getUserName()+"的生日");
            showBirthdayDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: last press at 0, press at t → the gap is over 2000, so a toast shows and t is
        // stored; a press at t+1500 gives 1500 ≤ 2000 and exits; a press at t+3000 would show the
        // toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, "再点一次退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData, so the bus holds no reference to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
