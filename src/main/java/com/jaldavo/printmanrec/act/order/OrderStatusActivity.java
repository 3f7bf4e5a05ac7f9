/*
 * Shows the outcome of an order submission. initData reads the order id from the launching Intent
 * and loads the first stored user. An empty id shows the failure panel at once. Otherwise the
 * screen toasts success, sends a local broadcast and requests the order's details. The detail
 * callback takes the print code and builds a QR bitmap on a worker thread, then posts back to the
 * main thread to scale the bitmap to the shorter screen side and show it with the code and order
 * id. Parse errors or a missing bitmap fall back to the same slide-in failure panel.
 */
package com.jaldavo.printmanrec.act.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.MainActivity;
import com.jaldavo.printmanrec.act.OrderdetailAct;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.OrderResponse.OrderResponse;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.ApiUrls;
import com.jaldavo.printmanrec.net.ResponseCallback;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.QrCodeUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusActivity extends BaseAct {

    @BindView(R.id.linearSucess)
    LinearLayout linearSucess;
    @BindView(R.id.tv_continue)
    TextView tv_continue;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.rl_payInfo)
    RelativeLayout rl_payInfo;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.iv_order_printCode)
    ImageView ivPrinteCode;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_pwd)
    TextView tv_pwd;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_printCode)
    TextView tvOrderPrintCode;
    @BindView(R.id.linearFaile)
    LinearLayout linearFaile;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.tvContact)
    TextView tvContact;
    /**
     * Holds the most recently loaded slide-in animation; each playSlideInAnimation call replaces
     * it.
     */
    private Animation animation;
    @BindView(R.id.rlFailInfo)
    RelativeLayout rlFailInfo;
    private String orderId;
    /**
     * Incremented once in initData, so it is 1 when the check button is tapped after a normal
     * start; onClick reads it to choose between the order detail screen and the main screen.
     */
    private int clickCount = 0;
    /**
     * Set by the detail callback; when the response holds several orders, the last one's code is
     * the one kept.
     */
    private String printCode;
    private LocalBroadcastManager broadcastManager;
    private List<String> codeList = new ArrayList<>();
    /**
     * First record from UserInfoHelper, which must hold at least one entry or get(0) fails before
     * anything is shown.
     */
    private UserInfo userInfo;

    @Override
    public void initViews() {
        setContentView(R.layout.act_order_status);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("订单提交页面");
        initBackButton();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // A missing or empty extra makes showResult take the failure branch.
        orderId = getIntent().getStringExtra("order_id");
        clickCount += 1;
        // Must be loaded before showResult, because fetchOrderDetail puts userInfo into the
        // request it builds.
        userInfo = (UserInfo) UserInfoHelper.getInstance().getAllUserInfo().get(0);
        showResult(orderId);

    }

    /**
     * tv_continue and tvNew both just close this screen. tv_check passes the id under the key
     * "OrderId" to the detail screen when clickCount is 1 and the id is non-empty, or opens the
     * main screen when clickCount is above 1.
     */
    @OnClick({R.id.tv_continue, R.id.tv_check, R.id.tvNew, R.id.tvPhone, R.id.tvContact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_continue:
                finish();
                break;
            case R.id.tv_check:
                if (clickCount == 1) {
                    if (!TextUtils.isEmpty(orderId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("OrderId", orderId);
                        navigateToWithBundle(OrderdetailAct.class, bundle, true);
                    }
                } else if (clickCount > 1) {
                    navigateTo(MainActivity.class, true);
                }
                break;
            case R.id.tvNew:
                finish();
                break;
        }
    }

    /**
     * resultCode is the order id; empty means the submission failed. With an id, the detail
     * request starts before the toast and broadcast, and the success panel appears only later,
     * once the QR code has been built.
     */
    private void showResult(String resultCode) {
        if (TextUtils.isEmpty(resultCode)) {
            linearSucess.setVisibility(View.GONE);
            linearFaile.setVisibility(View.VISIBLE);
            playSlideInAnimation(rlFailInfo);
        } else {
            fetchOrderDetail(orderId);
            ToastUtils.showShortToast(this, getString(R.string.order_success));
            // The action string comes from the turn_broadcast resource; LocalBroadcastManager
            // delivers it only to receivers registered inside this app.
            Intent intent = new Intent(getString(R.string.turn_broadcast));
            broadcastManager.sendBroadcast(intent);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bundle b = new Bundle();
        b.putInt("orderNum", clickCount);
    }

    /**
     * Loads slide_down_in, forces a 2000 ms duration and starts it on the given panel. The end
     * listener then resets the panel's margins to zero, so the view's layout params must be
     * RelativeLayout.LayoutParams, or the cast throws when the animation ends.
     */
    private void playSlideInAnimation(final View view) {
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_down_in);
        animation.setDuration(2000);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                view.setLayoutParams(lp);
            }
        });
    }

    /**
     * Builds the request JSON from the method name, order id and user, then sends it through
     * getObjectById. The outer catch covers only building and sending; failures inside the
     * callbacks are handled there. onFailure only logs and toasts, leaving both panels as the
     * layout set them.
     */
    private void fetchOrderDetail(String orderId) {
        try {
            final String json = JsonUtils.toJson(OrderApi.buildRequest("sto.order.getobjectbyid", orderId, userInfo));
            com.jaldavo.printmanrec.net.api.OrderApi.getInstance().getObjectById(json, new ResponseCallback() {

                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();

                    try {
                        // Gson returns null for empty input. A null rb or null Data throws inside
                        // this try and is handled in the catch below, which shows the failure panel.
                        BaseResult<List<OrderResponse>> rb = gson.fromJson(result, new TypeToken<BaseResult<List<OrderResponse>>>() {
                        }.getType());
                        LogUtils.logError("返回的订单详情的结果rb===:" + rb);
                        // A false Status only toasts; neither panel is switched, so the screen
                        // stays as laid out.
                        if (rb.Status) {
                            List<OrderResponse> data = rb.Data;
                            // Each pass overwrites printCode, so the last entry wins. An empty
                            // Data list leaves printCode at its earlier value (null on the first
                            // call), and that value is still passed on.
                            for (OrderResponse orderResponse : data) {
                                printCode = orderResponse.PrintCode;
                            }
                            showPrintCode(printCode);
                        } else {
                            ToastUtils.showShortToast(OrderStatusActivity.this, "网络有问题，请稍后在试……");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast(OrderStatusActivity.this, "网络有问题，请稍后在试……");
                        linearSucess.setVisibility(View.GONE);
                        linearFaile.setVisibility(View.VISIBLE);
                        playSlideInAnimation(rlFailInfo);
                    }
                }

                @Override
                public void onFailure(String content) {
                    LogUtils.logError("下单出错:" + content);
                    ToastUtils.showShortToast(OrderStatusActivity.this, "网络有问题，请稍后在试……");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast(getApplicationContext(), e.toString());
        }
    }

    private void showPrintCode(final String printCode) {
        // QR generation runs on a new thread so it does not block the UI; the view updates are
        // posted to the main looper because Android views may only be changed on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                qrBitmap = QrCodeUtils.createQrBitmap(ApiUrls.printBarCodeUrl(printCode));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (qrBitmap != null) {
                            // The default display's width and height are in pixels. Taking the
                            // smaller one makes the square code fit in either orientation.
                            WindowManager wm = (WindowManager) OrderStatusActivity.this.getSystemService(Context.WINDOW_SERVICE);
                            int width = wm.getDefaultDisplay().getWidth();
                            int height = wm.getDefaultDisplay().getHeight();
                            int size = Math.min(width, height);
                            // Scales both axes to the shorter screen side, keeping the code square.
                            // For example, a 300x300 code on a 1080x1920 display is scaled by 3.6
                            // to 1080x1080.
                            Bitmap smallQrBitmap = scaleBitmap(qrBitmap, size, size);
                            tvOrderPrintCode.setText("取件码:" + printCode);
                            // smallQrBitmap already has the target size, so this second scale uses
                            // factors of 1 (1080/1080 in that example).
                            ivPrinteCode.setImageDrawable(scaleToDisplay(smallQrBitmap, size, size));
                            tvOrderNum.setText("  请牢记订单号:" + orderId);
                            linearSucess.setVisibility(View.VISIBLE);
                            linearFaile.setVisibility(View.GONE);
                            playSlideInAnimation(rl_payInfo);
                            tv_name.setVisibility(qrBitmap == null ? View.VISIBLE : View.GONE);
                            tv_pwd.setVisibility(qrBitmap == null ? View.VISIBLE : View.GONE);
                            tv_notice.setVisibility(qrBitmap == null ? View.VISIBLE : View.GONE);
                        } else {
                            linearSucess.setVisibility(View.GONE);
                            linearFaile.setVisibility(View.VISIBLE);
                            playSlideInAnimation(rlFailInfo);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Shared by the worker Runnable that writes it and the main-thread Runnable that reads it; it
     * stays null until the first QR bitmap is built.
     */
    Bitmap qrBitmap = null;

    /**
     * Scales by width/w and height/h, with filtering on, and wraps the result in a BitmapDrawable.
     * For example, a 300x200 map with a target of 600x600 gets factors 2.0 and 3.0. Unlike
     * scaleBitmap, a null map throws here.
     */
    public static Drawable scaleToDisplay(Bitmap map, int width, int height) {
        int w = map.getWidth();
        int h = map.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / w, (float) height / h);
        Bitmap temp = Bitmap.createBitmap(map, 0, 0, w, h, matrix, true);
        BitmapDrawable d = new BitmapDrawable(temp);
        return d;
    }

    /**
     * Same scaling as scaleToDisplay, but returns null for a null bitmap. The float casts matter:
     * 1080/300 in int arithmetic is 3, while as floats it is 3.6.
     */
    public Bitmap scaleBitmap(Bitmap bm, int width, int height) {
        Bitmap temp = null;
        if (bm != null) {
            int w = bm.getWidth();
            int h = bm.getHeight();
            Matrix m = new Matrix();
            m.postScale((float) width / w, (float) height / h);
            temp = Bitmap.createBitmap(bm, 0, 0, w, h, m, true);
        }
        return temp;
    }

}
