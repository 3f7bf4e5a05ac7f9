/*
 * Decides where the app opens. On the first launch it goes straight to the welcome guide;
 * otherwise it shows the splash layout, fades it from 0.6 to full opacity over two seconds, and
 * checks the saved login when the fade ends. That check sends the user to the login screen, to
 * MainActivity, or for wx logins hands off to LoginManager. Which one depends on the stored users,
 * the saved login type and, for mobile logins, the age of the saved time.
 */
package com.jaldavo.printmanrec.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.login.NewLoginAct;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.callback.OnItemSelectedListener;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.LoginInputBean;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.address.LoginManager;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.DateUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.UserPreferences;
import com.jaldavo.printmanrec.utils.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 闪屏页面
 */
public class SplashAct extends BaseAct {
    /**
     * Saved credentials for the wutong login, kept in a field so the birthday callback can read
     * the user name after the login call.
     */
    LoginInputBean loginInfo;

    @Override
    public void initViews() {

        //判断是否是第一次开启应用
        boolean isFirstOpen = PrefsUtils.getBoolean(this, "isFirst", true);
        LogUtils.logError("IS_FIRST : " + isFirstOpen);
        // 如果是第一次启动，则跳转到引导页面
        if (isFirstOpen) {
            // Returning before setContentView means the splash layout and animation never start on
            // a first launch; the flag's default true makes a device with no stored value count as
            // first.
            Intent intent = new Intent(this, WelcomeGuideActivity.class);
            startActivity(intent);
            this.finish();
            return;
        }
        View view = View.inflate(this, R.layout.act_splash, null);
        setContentView(view);
        startSplashAnimation(view);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LogUtils.logError("初始化++++++++==");
    }

    private void startSplashAnimation(View view) {
        // The fade drives timing: the login check starts in onAnimationEnd, so every non-first
        // launch waits about two seconds before navigating.
        AlphaAnimation animation = new AlphaAnimation(0.6f, 1.0f);
        animation.setDuration(2000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Any exception from the login check is logged, and the user is sent to the
                // login screen.
                try {
                    checkLoginState();
                    // The custom fade is applied after checkLoginState has started the next
                    // screen, so it covers that transition; it is skipped when the check throws.
                    overridePendingTransition(R.anim.alpha_main_in,
                            R.anim.alpha_main_out);
                } catch (Exception e) {
                    LogUtils.logInfo("登录异常 ： " + e);
                    startActivity(new Intent(SplashAct.this, NewLoginAct.class));
                    finish();
                }
            }
        });
        view.startAnimation(animation);
    }

    /**
     * 检查登录状态
     */
    private void checkLoginState() {
        LogUtils.logError("获得手机唯一IMEI = " + ViewUtils.getDeviceId(this));
        List<UserInfo> listUserInfo = UserInfoHelper.getInstance().getAllUserInfo();
        LogUtils.logError("登录初始化====================");
        // An empty user table always leads to the login screen, whatever the saved login type.
        if (listUserInfo.size() < 1) {
            LogUtils.logError("没有用户信息=========");
            startActivity(new Intent(this, NewLoginAct.class));
            finish();
        } else {
            //判断是否需要重新登录
            String currentTimeText = DateUtils.getCurrentTime();
            Long currentTime = DateUtils.parseDateTime(currentTimeText);
            // With no saved time the default is the current time, so the difference is zero and a
            // mobile login counts as still valid.
            Long maxValidTime = DateUtils.parseDateTime(PrefsUtils.getString(SplashAct.this, "time", currentTimeText));
            String name = PrefsUtils.getString(this, "user_mobile", "");
            String loginType = PrefsUtils.getString(this, "login_type", "");
            //手机号登录
            if ("mobile".equals(loginType) && !TextUtils.isEmpty(name)) {
                // Example: a time saved 8 hours ago gives 28,800,000 ms, which is over the limit
                // and opens the login screen; 6 hours gives 21,600,000 and opens the main screen.
                if (currentTime - maxValidTime > 25200000) {  //超过7小时 大于7*60min*60s*1000ms
                    Intent intent = new Intent(this, NewLoginAct.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                //wutong登录
            } else if ("wutong".equals(loginType)) {
                loginInfo = UserPreferences.loadLoginBean(this);
                LogUtils.logError("登录信息：" + loginInfo);
                // An empty saved password rules out automatic login, so the user must sign in
                // again.
                if (TextUtils.isEmpty(loginInfo.getPassword())) {
                    Intent intent = new Intent(this, NewLoginAct.class);
                    startActivity(intent);
                    finish();
                } else {
                    int network = CommonUtils.getNetworkType(this);
                    LogUtils.logError("网络状况 = " + network);
                    // With no network the method returns after the toast without finishing or
                    // opening another screen, so the splash stays shown.
                    if (network == 0) {
                        ToastUtils.showLongToast(MyApplication.getContext(), "检测到你尚未连接网络，请先打开网络");
                        return;
                    }
                    // The callback reacts only to the birthday string, posting a MessageEvent with
                    // that text and code 100; any other result is ignored here.
                    LoginManager.getInstance().login(this, loginInfo, new OnItemSelectedListener<String>() {
                        @Override
                        public void onItemSelected(String item, int position) {

                            if (getResources().getString(R.string.happy_birthday).equals(item)) {
                                LogUtils.logError("今天是" + loginInfo.getUsername() + "的生日");
                                EventBus.getDefault().post(new MessageEvent(getResources().getString(R.string.happy_birthday), 100));
                            }

                        }
                    });
                    // MainActivity opens right after the login call is issued, without waiting for
                    // its result.
                    LogUtils.logError("直接自动登录=========");
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                //微信登录
            } else if ("wx".equals(loginType)) {  //若微信登录需在此处理
                // The wx branch logs in by the saved unionid; LoginManager opens the next screen (the login
                // screen when that login fails) and finishes the splash.
                // With an empty unionid it goes to the login screen.
                String unionid = PrefsUtils.getString(this, "unionid", "");
                if (!TextUtils.isEmpty(unionid)) {
                    LoginManager.getInstance().loginByUnionId(this, unionid, null);
                } else {
                    startActivity(new Intent(this, NewLoginAct.class));
                    finish();
                }
            } else {
                // An unknown or empty login type, or a mobile type with no saved mobile number,
                // falls through to the login screen.
                startActivity(new Intent(this, NewLoginAct.class));
                finish();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only when registered keeps destroy a no-op for the bus when no
        // registration took place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
