/*
 * Base activity that the app's screens extend. onCreate runs a fixed sequence: it registers the
 * activity in ActivityStack, hides the window title, lets the subclass set its layout through
 * initViews, binds views with ButterKnife and then calls initData. On Android 8.0 it detects
 * translucent or floating themes through reflection, clears the recorded screen orientation before
 * super.onCreate and drops later setRequestedOrientation calls. Title-bar helpers look up views by
 * fixed ids each time they run and wire clicks to finish, custom listeners or navigation.
 * Permission requests store one callback, and screens started with request code 5 pass their
 * returned data back up.
 */
package com.jaldavo.printmanrec.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.permission.PermissionCallback;
import com.jaldavo.printmanrec.utils.ActivityStack;
import com.jaldavo.printmanrec.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 基类Activity
 * <ol>
 * <strong>这个Activity基类有如下功能：</strong>
 * <li>Android 8.0 上透明或浮动主题的Activity重置屏幕方向</li>
 * <li>采用了ActivityStack类进行Activity管理</li>
 * <li>采用了ButterKnife绑定控件</li>
 * </ol>
 */
public abstract class BaseAct extends FragmentActivity {
    /** 右侧容器布局 **/
    private RelativeLayout rightContainer;
    /** 获取右边的按钮 */
    private TextView rightTextView;
    /**
     * Right-side image of the title bar, looked up again from R.id.ivRight by each image helper.
     */
    private ImageView rightImageView;
    /** 顶部标题 **/
    private TextView titleView;
    /** 顶部标题上的返回按钮 */
    private ImageButton callbackButton;

    /** 权限回调接口 **/
    private PermissionCallback permissionCallback;

    /** Subclasses override initViews() or its other names initLayout() / initContentView(). */
    public void initViews() {
        // Overriding initViews without calling super skips initLayout and initContentView; the
        // content view must be set somewhere along this chain because ButterKnife.bind runs right
        // after it.
        initLayout();
    }

    public void initLayout() {
        initContentView();
    }

    public void initContentView() {
    }

    /** Subclasses override initData(Bundle) or its other name initView(Bundle). */
    public void initData(Bundle savedInstanceState) {
        // Runs after ButterKnife.bind, so bound fields are ready here; overriding initData without
        // super skips initView.
        initView(savedInstanceState);
    }

    public void initView(Bundle savedInstanceState) {
    }

    /**
     * Android 8.0 上透明或浮动主题的Activity，先把mActivityInfo的screenOrientation设置为-1，再执行onCreate
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate so the recorded orientation is already unspecified when
        // the platform checks it; Android 8.0 rejects a fixed orientation for translucent or
        // floating activities.
        if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O && isTranslucent()){
            boolean result = resetScreenOrientation();
            LogUtils.logError("onCreate fixOrientation when Oreo, result = " + result);
        }

        super.onCreate(savedInstanceState);
        LogUtils.logError("当前活动名称：" + getClass().getSimpleName());

        // Registered before any view setup; onDestroy removes it again, and requestPermissionsThen
        // reads the top of this stack.
        ActivityStack.getInstance().pushActivity(this);
        // Must come before initViews sets the content view, since window features cannot be
        // requested after that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout must exist before ButterKnife.bind looks up views in it, and initData runs
        // last so it can use the bound views.
        initViews();
        ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    /**
     * Android 8.0 上透明或浮动主题的Activity不设置屏幕方向
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // With a translucent or floating theme on Android 8.0 the request is only logged, so it
        // never reaches the platform check that would fail.
        if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O && isTranslucent()){
            LogUtils.logError("\"avoid calling setRequestedOrientation when Oreo.");
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * 设置mActivityInfo的screenOrientation属性为SCREEN_ORIENTATION_UNSPECIFIED(即-1)，这个属性在ActivityInfo类中定义
     */
    private boolean resetScreenOrientation(){
        // Stays false if any reflection step fails; the exception is printed and not rethrown.
        boolean result = false;
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;//-1
            field.setAccessible(false);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 判断当前Activity是否是透明的，通过主题作判断
     */
    private boolean isTranslucent(){
        // Defaults to false, so failing to reach the internal styleable array or the hidden
        // ActivityInfo method counts as an opaque theme.
        boolean isTranslucentOrFloating = false;
        try {
            Class<?> styleableRes = Class.forName("com.android.internal.R$styleable");
            int[] ints = (int[]) styleableRes.getField("Window").get(null);
            // Reads the current theme's window attributes for the static isTranslucentOrFloating
            // check; invoke gets null as its target because that method is static.
            final TypedArray ta = obtainStyledAttributes(ints);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the push in onCreate so the stack does not keep destroyed activities.
        ActivityStack.getInstance().removeActivity(this);
    }

    /**
     * The layout must contain R.id.tv_title; a null title leaves the current text unchanged, and
     * any other title is shown after the fixed prefix.
     */
    public void setTitleText(String title) {
        titleView = (TextView) findViewById(R.id.tv_title);
        if (title != null) {
            titleView.setText("示例物流-" + title);
        }
    }

    public void initTitleBar() {
        initBackButton();
    }

    public void initBackButton() {
        // The layout must contain R.id.ib_callback; tapping it finishes this activity without
        // setting a result.
        callbackButton = (ImageButton) findViewById(R.id.ib_callback);
        callbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setRightTextButton(String rightTxt, View.OnClickListener onClickListener) {
        rightTextView = (TextView) findViewById(R.id.btn_addprotocol);
        // The text view becomes visible even when the guard below fails, and it then keeps its
        // layout text and has no listener.
        rightTextView.setVisibility(View.VISIBLE);

        rightContainer = (RelativeLayout) findViewById(R.id.rl_right);
        // The listener goes on the surrounding container, so the whole right area is clickable; an
        // empty text, a missing container or a null listener leaves both text and listener unset.
        if (!TextUtils.isEmpty(rightTxt) && rightContainer != null && onClickListener != null) {
            rightTextView.setText(rightTxt);
            rightContainer.setOnClickListener(onClickListener);
        }
    }

    public void setRightButton(String rightTxt, View.OnClickListener onClickListener) {
        setRightTextButton(rightTxt, onClickListener);
    }

    public void setRightTextNavigation(String rightTxt, final Class targetClass, final Map<String, String> extras, final boolean isFinish) {
        rightTextView = (TextView) findViewById(R.id.btn_addprotocol);
        if (rightTxt != null) {
            rightTextView.setText(rightTxt);
        }
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two fixed keys are copied, and a key absent from extras is stored with
                // a null value; a null map navigates with no bundle.
                Bundle bundle = null;
                if (extras != null) {
                    bundle = new Bundle();
                    bundle.putString("titlt_arg1", extras.get("titlt_arg1"));
                    bundle.putString("titlt_arg2", extras.get("titlt_arg2"));
                }
                navigateToWithBundle(targetClass, bundle, isFinish);
            }
        });
    }

    public void setRightImageNavigation(int rightID, final Class targetClass, final boolean isFinish, final String intentStr) {
        rightImageView = (ImageView) findViewById(R.id.ivRight);
        if (!TextUtils.isEmpty(Integer.toString(rightID))) {
            rightImageView.setImageResource(rightID);
        }
        // The NOITEM marker starts the target with a flag bundle and honours isFinish; any other
        // value starts it for a result with code 5, ignores isFinish and uses intentStr as both
        // the extra's key and its value.
        if ("NOITEM".equals(intentStr)) {
            rightImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("NOITEM", "NOITEM");
                    navigateToWithBundle(targetClass, bundle, isFinish);
                }
            });
        } else {
            rightImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BaseAct.this, targetClass);
                    intent.putExtra(intentStr, intentStr);
                    startActivityForResult(intent, 5);
                }
            });
        }
    }

    public void setRightImageAction(int rightImgID, View.OnClickListener onClickListener) {
        rightImageView = (ImageView) findViewById(R.id.ivRight);
        rightContainer = (RelativeLayout) findViewById(R.id.rl_right);
        if (rightContainer != null && onClickListener != null) {
            rightImageView.setImageResource(rightImgID);
            rightContainer.setOnClickListener(onClickListener);
        }
    }

    /**
     * 请求多种权限并传递回调
     */
    public void requestPermissionsThen(String[] permissions, PermissionCallback callback) {
        // Permissions are checked and requested against the top activity of ActivityStack, which
        // need not be this one; with an empty stack nothing happens and the callback is not
        // stored.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            permissionCallback = callback;
            List<String> deniedPermission = new ArrayList<>();
            // Only permissions not yet granted are requested, so asking for A and B with A already
            // granted requests B alone under request code 1.
            for (String permission : permissions) {
                int result = ContextCompat.checkSelfPermission(topActivity, permission);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    deniedPermission.add(permission);
                }
            }
            if (!deniedPermission.isEmpty()) {
                ActivityCompat.requestPermissions(topActivity, deniedPermission.toArray(new String[deniedPermission.size()]), 1);
            } else {
                // If everything is already granted, the callback fires at once with no system
                // dialog.
                permissionCallback.onPermissionGranted();
            }
        }
    }

    /**
     * 权限请求结果：requestPermissionsThen 使用的请求码 1 全部授权时调用保存的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other code also asks with request code 1 without a callback, and an empty result means
        // the request was cancelled.
        if (requestCode != 1 || permissionCallback == null || grantResults.length == 0) {
            return;
        }
        // One denial returns without calling the callback, and nothing reports it; the callback is
        // not cleared, so a later code 1 result with every permission granted calls it again.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        permissionCallback.onPermissionGranted();
    }

    public void navigateTo(Class targetClass, boolean isFinish) {
        navigateToWithBundle(targetClass, null, isFinish);
    }

    public void openActivity(Class<?> targetClass, boolean isFinish) {
        navigateTo(targetClass, isFinish);
    }

    /**
     * 页面跳转（可传递参数）
     *
     * @param targetClass 需要跳转到的页面class
     * @param bundle      参数
     * @param isFinish    跳转后是否finish
     */
    public void navigateToWithBundle(Class<?> targetClass, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(BaseAct.this, targetClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // startActivity runs before finish, so the new screen is launched while this one is still
        // its caller.
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 5 is handled, and the result code is ignored; non-null data is handed to this
        // activity's own caller with result code 5 before finishing, so results pass up through
        // screens that each started the next with code 5.
        switch (requestCode) {
            case 5:
                if (null != data) {
                    setResult(5, data);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
