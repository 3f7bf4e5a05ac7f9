/*
 * Shows the logged-in user's two QR codes on a two-page ViewPager and lets the user share or print
 * them. initData reads the first stored user and fills both inflated pages with the same name,
 * code, phone and company fields. It registers the WeChat API, starts a background thread that
 * writes the follow QR to a file and decodes it back on the UI thread, and sets up the tab
 * scrollbar geometry. onResume builds the order QR the same way, so it relies on initData having
 * already set userCode, logoBitmap and orderImagePath. onClick routes tab taps to the pager and
 * the share and print buttons to WXShareHelper, LoginManager or PrintQrAct, and onDestroy detaches
 * and recycles both QR bitmaps.
 */
package com.jaldavo.printmanrec.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldavo.printmanrec.AppConfig;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.MyImageView;
import com.jaldavo.printmanrec.address.LoginManager;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.view.scan.encoding.QrCodeEncoder;
import com.jaldavo.printmanrec.wxapi.WXApiHolder;
import com.jaldavo.printmanrec.wxapi.WXShareHelper;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class DobillsearchAct extends BaseAct implements View.OnClickListener {
    @BindView(R.id.bill_77)
    TextView orderTitle;
    @BindView(R.id.bill_22)
    TextView fourceTitle;

    private ArrayList<View> pageViews;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ImageView scrollbar;//面单页上的移动条图片
    private int initialOffset = 0;// 动画图片偏移量
    private int currentPage = 0;// 当前页卡编号
    private int scrollbarWidth;// 移动条图片的长度
    private int pageIndex = 0;
    /**
     * Distance the scrollbar slides between the two tabs, computed in initData as one tab width.
     */
    private int tabOffset;
    private String userCode;
    private String userName;
    Bitmap salesOrderQrBitmap = null;//业务员下单二维码
    /**
     * File that the order QR is written to and read back from; it is also handed to PrintQrAct as
     * the print source.
     */
    private String orderImagePath;
    Bitmap focusQrBitmap = null;//关注二维码
    MyImageView focusQrImage;
    MyImageView orderQrImage;
    /**
     * Logo drawn into both QR codes; decoded once in initData and reused by the onResume thread.
     */
    Bitmap logoBitmap;
    private WXShareHelper wxShareManager;

    String orderPagePath = "pages/orderWithEmp/orderWithEmp?id=";//分享到业务员下单小程序路径
    String monthCustomerPagePath = "pages/AgreeMonthCustomer/AgreeMonthCustomer?code=";//分享消息客户路径
    String miniProgramId = "MINI_PROGRAM_ORIGINAL_ID";//小程序原始ID

    @Override
    public void initViews() {
        setContentView(R.layout.act_dobillsearch);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("我的二维码");
        initBackButton();
        //初始化微信SDK
        WXApiHolder.api = WXAPIFactory.createWXAPI(MyApplication.getContext(), "WECHAT_APP_ID",
                true);
        // 将应用的APP_ID注册到微信
        WXApiHolder.api.registerApp("WECHAT_APP_ID");
        wxShareManager = WXShareHelper.getInstance(this);
        // Only the first stored user record is used; if the list is empty, get(0) throws and the
        // page cannot open.
        UserInfo userInfo = (UserInfo) UserInfoHelper.getInstance().getAllUserInfo().get(0);
        userCode = userInfo.getCode();
        userName = userInfo.getRealName();
        viewPager = findViewById(R.id.view_pager);
        LayoutInflater mInflater = getLayoutInflater();
        // Page 0 is the order QR page; it is inflated without a parent because the pager adapter
        // attaches it itself.
        View salesOrderView = mInflater.inflate(R.layout.frg_dobill_new, null);
        TextView tvUserName = salesOrderView.findViewById(R.id.tv_user_name);
        TextView tvUserCode = salesOrderView.findViewById(R.id.tv_user_code);
        TextView tvUserMobile = salesOrderView.findViewById(R.id.tv_user_mobile);
        TextView tvWdName = salesOrderView.findViewById(R.id.tv_wd_name);
        tvUserName.setText(userInfo.getRealName());
        tvUserCode.setText(userInfo.getCode());
        tvUserMobile.setText(AppConfig.userPhone);
        tvWdName.setText(userInfo.getCompanyName());
        orderQrImage = salesOrderView.findViewById(R.id.order_erweima);
        TextView tvShowOrderQr = salesOrderView.findViewById(R.id.show_erweima);
        TextView tvPrintOrderQr = salesOrderView.findViewById(R.id.print_erweima);
        // Page 1 is the follow QR page, filled with the same user fields as page 0.
        View focusView = mInflater.inflate(R.layout.frg_dosearch, null);

        TextView tvUserName2 = focusView.findViewById(R.id.tv_user_name);
        TextView tvUserCode2 = focusView.findViewById(R.id.tv_user_code);
        TextView tvUserMobile2 = focusView.findViewById(R.id.tv_user_mobile);
        TextView tvWDName2 = focusView.findViewById(R.id.tv_wd_name);
        tvUserName2.setText(userInfo.getRealName());
        tvUserCode2.setText(userInfo.getCode());
        tvUserMobile2.setText(AppConfig.userPhone);
        tvWDName2.setText(userInfo.getCompanyName());
        TextView tv_search2 = focusView.findViewById(R.id.show_erweima2);
        focusQrImage = focusView.findViewById(R.id.focus_erweima);
        LogUtils.logError("生成图片路径之前===");
        // Both file names include userCode, so each user gets separate image files in the
        // encoder's storage directory.
        orderImagePath = QrCodeEncoder.getStoragePath(this) + File.separator + "orderBitmap_" + userCode + ".jpg";
        final String focusImagePath = QrCodeEncoder.getStoragePath(this) + File.separator + "focusBitmap_" + userCode + ".jpg";
        logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sto_logo);
        LogUtils.logError("生成图片路径之后===");
        // Encoding and writing the QR file happen off the UI thread; only the decode and
        // setImageBitmap are posted back through runOnUiThread, because views may only be touched
        // on the UI thread. If the save fails, the follow image stays empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //生成关注二维码
                boolean saveFocus = QrCodeEncoder.saveQrImage("http://m.courier.example/Customer/OAuth?code=" + userCode, 400, 400, logoBitmap, focusImagePath);
                if (saveFocus) {
                    DobillsearchAct.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            focusQrBitmap = BitmapFactory.decodeFile(focusImagePath);
                            focusQrImage.setImageBitmap(focusQrBitmap);
                        }
                    });
                }
            }
        }).start();
        TextView tabFirst = findViewById(R.id.bill_77);
        TextView tabSecond = findViewById(R.id.bill_22);
        scrollbar = findViewById(R.id.scrollbar);

        tabFirst.setOnClickListener(this);
        tabSecond.setOnClickListener(this);
        tvShowOrderQr.setOnClickListener(this);
        tvPrintOrderQr.setOnClickListener(this);
        tv_search2.setOnClickListener(this);

        // The list order fixes the page indices: 0 is the order page and 1 is the follow page,
        // matching bill_77 and bill_22 in onClick and the cases in onPageSelected.
        pageViews = new ArrayList<>();
        pageViews.add(salesOrderView);
        pageViews.add(focusView);
        // The views live in pageViews for the activity's whole life, and instantiateItem returns
        // the view itself as the page key, so isViewFromObject can compare by identity.
        final PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {

                return view == object;
            }

            // Removes the view from the pager but keeps it in pageViews, so the same instance is
            // added again when the page comes back.
            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(pageViews.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(pageViews.get(position));
                Log.d("BillSetAct", "point____3********77面单界面显##################################################");
                return pageViews.get(position);
            }
        };
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        // The scrollbar drawable is decoded only to read its width in pixels.
        scrollbarWidth = BitmapFactory.decodeResource(getResources(), R.drawable.scrollbar).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Centres the bar within the left half of the screen; for example, a 1080-pixel screen and
        // a 100-pixel bar give (540 - 100) / 2 = 220.
        initialOffset = (screenW / 2 - scrollbarWidth) / 2;

        // One tab width: with the numbers above, 220 * 2 + 100 = 540, exactly half the screen.
        tabOffset = initialOffset * 2 + scrollbarWidth;
        Matrix matrix = new Matrix();
        matrix.postTranslate(initialOffset, 0);
        // Places the bar under the first tab before any page change animates it.
        scrollbar.setImageMatrix(matrix);// 设置动画初始位置
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_callback:
                finish();
                break;
            case R.id.bill_77:
                viewPager.setCurrentItem(0);
                break;
            case R.id.bill_22:
                viewPager.setCurrentItem(1);
                break;
            // Offers two share targets: Moments sends the order QR image, while a friend receives
            // a mini program card.
            case R.id.show_erweima:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.show_order_qr);
                builder.setMessage("分享到：");
                builder.setPositiveButton("朋友圈", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtils.showInfo(DobillsearchAct.this, "分享到朋友圈");
                        // Shares salesOrderQrBitmap, which onResume fills only after the
                        // background encode finishes.
                        LoginManager.getInstance().shareImage(SendMessageToWX.Req.WXSceneTimeline, wxShareManager, salesOrderQrBitmap);
                    }
                });
                builder.setNeutralButton("好友", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtils.showInfo(DobillsearchAct.this, "分享给好友");
                        // Scene 0 is passed straight through to shareMiniProgram.
                        shareOrderToStaff(0);
                    }
                });
                builder.show();
                break;
            case R.id.print_erweima:
                //带参数跳转到二维码打印
                Bundle bundle = new Bundle();
                bundle.putString("orderBitmapPath", orderImagePath);
                navigateToWithBundle(PrintQrAct.class, bundle, false);
                break;
            case R.id.show_erweima2:
                // Invites the viewer to become a monthly customer; the mini program page path
                // carries userCode as its code parameter, and scene 1 is fixed here.
                String appletName = userName + "邀请你成为月结客户";
                String companyName = "月结客户";
                String linkUrl = "http://m.courier.example/Customer/OAuth?code=" + userCode;
                WXShareHelper.MiniProgramShare miniProgramShare =
                        (WXShareHelper.MiniProgramShare) wxShareManager.createMiniProgramShare(
                                appletName, companyName, linkUrl, miniProgramId,
                                monthCustomerPagePath + userCode, 1);
                wxShareManager.shareMiniProgram(miniProgramShare, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a mini program share that places orders with this salesperson: the link and page path
     * both end with userCode, and the given scene decides where it is sent.
     */
    private void shareOrderToStaff(int scene) {
        String appletName = "示例快递-下单给业务员(" + userName + ")";
        String companyName = "下单";
        String linkUrl = "http://m.courier.example/SalesOrder/Index?code=" + userCode;
        WXShareHelper.MiniProgramShare miniProgramShare =
                (WXShareHelper.MiniProgramShare) wxShareManager.createMiniProgramShare(
                        appletName, companyName, linkUrl, miniProgramId,
                        orderPagePath + userCode, 1);
        wxShareManager.shareMiniProgram(miniProgramShare, scene);
    }

    /**
     * Rebuilds the order QR only when no bitmap exists or it has been recycled; otherwise the
     * cached bitmap is simply shown again. The image file is overwritten on each rebuild.
     */
    @Override
    protected void onResume() {
        /*刷新二维码图片*/
        if (salesOrderQrBitmap == null || salesOrderQrBitmap.isRecycled()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean saveOrder = QrCodeEncoder.saveQrImage("http://m.courier.example/SalesOrder/Index?code=" + userCode, 400, 400, logoBitmap, orderImagePath);
                    if (saveOrder) {
                        DobillsearchAct.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                salesOrderQrBitmap = BitmapFactory.decodeFile(orderImagePath);
                                orderQrImage.setImageBitmap(salesOrderQrBitmap);
                            }
                        });
                    }
                }
            }).start();
        } else {
            orderQrImage.setImageBitmap(salesOrderQrBitmap);
        }

        super.onResume();
    }

    /**
     * Only onPageSelected does any work: it slides the scrollbar and swaps the highlight colour
     * between the two tab titles.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {


        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageSelected(int arg0) {
            Animation animation = null;
            switch (arg0) {
                case 0:

                    // Going back to page 0 slides the bar from one tab width to its starting
                    // position.
                    animation = new TranslateAnimation(tabOffset, 0, 0, 0);
                    orderTitle.setTextColor(Color.parseColor("#ee6902"));
                    fourceTitle.setTextColor(Color.parseColor("#999999"));
                    break;
                case 1:
                    // 页卡1 -> 页卡2 偏移量
                    animation = new TranslateAnimation(0, tabOffset, 0, 0);
                    orderTitle.setTextColor(Color.parseColor("#999999"));
                    fourceTitle.setTextColor(Color.parseColor("#ee6902"));
                    break;
            }
            currentPage = arg0;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            // Each slide takes 200 ms; a new selection starts a fresh animation from the fixed
            // start and end points.
            animation.setDuration(200);
            scrollbar.startAnimation(animation);
        }
    }

    /**
     * The image views are cleared before the bitmaps are recycled, so they never try to draw a
     * recycled bitmap.
     */
    @Override
    protected void onDestroy() {
        orderQrImage.setImageBitmap(null);
        focusQrImage.setImageBitmap(null);
        CommonUtils.recycleBitmap(salesOrderQrBitmap);
        CommonUtils.recycleBitmap(focusQrBitmap);
        super.onDestroy();
    }
}
