/*
 * Shows three order-list pages in a ViewPager under a tab strip whose titles carry the counts in
 * unfinishedCount, completedCount and printedCount. It also handles the header controls: opening
 * search, toggling a batch or edit mode on the visible page, and a popup menu of scan, print and
 * navigation actions. initData creates the pages and the navigator and then calls refreshTitles,
 * which other code can call again after changing the public counts. The return-print menu item
 * opens a dialog for a bill code, typed or scanned, and posts it to the order service; a true
 * Status opens the order detail screen.
 */
package com.jaldavo.printmanrec.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.DobillsearchAct;
import com.jaldavo.printmanrec.act.OnlinebillAct;
import com.jaldavo.printmanrec.act.OrderdetailAct;
import com.jaldavo.printmanrec.act.find.ScanActivity;
import com.jaldavo.printmanrec.act.order.SearchOrderAct;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderRequest.BackOrderEntity;
import com.jaldavo.printmanrec.entity.OrderRequest.RequestEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.scan.FastScanPrintAct;
import com.jaldavo.printmanrec.scan.QrScanLauncher;
import com.jaldavo.printmanrec.searchview.ClearEditText;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class OrderFragment extends BaseFrg {

    public static final String TAG = OrderFragment.class.getSimpleName();
    /**
     * These four fields are set by OrderFragment_ViewBinding and are null again after it unbinds.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.at_scan)
    ClearEditText searchKey;
    @BindView(R.id.iv_checkbox)
    TextView iv_checkbox;//编辑 ,批量打印


    /**
     * Tab labels in page order, cleared and refilled by refreshTitles; the navigator adapter reads
     * this list whenever it builds titles, so it must hold one entry per page.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * Page order here is the tab order: index 0 is WaitOrderFragment, 1 BindOrderFragment and 2
     * AlreadyOrderFragment. resetListPosition and onClick cast by index, so reordering breaks
     * those casts.
     */
    public List<Fragment> fragments = new ArrayList<>();


    private CommonNavigator commonNavigator;
    /**
     * Guards ViewPagerHelper.bind so it runs on the first refreshTitles only; later refreshes
     * replace the navigator adapter but keep the one pager link.
     */
    private boolean indicatorBound;
    /**
     * Points at the input of the most recent return dialog; both the scan callback and the confirm
     * button read it when they run, not when the dialog was built.
     */
    private EditText billCodeEdit;

    /**
     * 未完成Count
     */
    public int unfinishedCount;
    /**
     * 已完成Count
     */
    public int completedCount;
    /**
     * 已打印Count
     */
    public int printedCount;


    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frg_order, null);
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // The three pages are created here before the adapter is set, so the adapter sees all of
        // them from the start.
        fragments.add(new WaitOrderFragment());
        fragments.add(new BindOrderFragment());
        fragments.add(new AlreadyOrderFragment());
        mViewPager.setAdapter(new OrderPagerAdapter(getChildFragmentManager(), fragments));
        // With three pages, a limit of 3 keeps all of them in the pager instead of destroying
        // those far from the current one, so their lists are kept while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        // Must exist before refreshTitles, which sets its adapter and attaches it to
        // magic_indicator.
        commonNavigator = new CommonNavigator(getContext());
        refreshTitles();
    }

    /**
     * Rebuilds the three labels from the current counts, then sets a new adapter so the strip
     * redraws them; for example, unfinishedCount 4 gives a first title ending in (4). Counts
     * changed without calling this method do not show.
     */
    public void refreshTitles() {
        titles.clear();
        titles.add("未完成(" + unfinishedCount + ")");
        titles.add("已完成(" + completedCount + ")");
        titles.add("已打印(" + printedCount + ")");
        commonNavigator.setAdapter(createNavigatorAdapter());
        magic_indicator.setNavigator(commonNavigator);
        if (!indicatorBound) {
            ViewPagerHelper.bind(magic_indicator, mViewPager);
            indicatorBound = true;
        }
    }

    /**
     * Resets the list on the page at position: that page's rcv gets a new one-column
     * GridLayoutManager and then scrolls to the first item.
     */
    private void resetListPosition(int position) {
        XRecyclerView rcv = null;
        GridLayoutManager mLayoutManager = new GridLayoutManager(MyApplication.getContext(), 1);
        mLayoutManager.setSpanCount(1);
        // The case picks the page type to cast to, matching the order in fragments.
        switch (position) {
            case 0:
                WaitOrderFragment fragment = (WaitOrderFragment) fragments.get(position);
                rcv = fragment.rcv;
                break;
            case 1:
                BindOrderFragment bindOrderFragment = (BindOrderFragment) fragments.get(position);
                rcv = bindOrderFragment.rcv;
                break;
            case 2:
                AlreadyOrderFragment alreadyOrderFragment = (AlreadyOrderFragment) fragments.get(position);
                rcv = alreadyOrderFragment.rcv;
                break;
            default:

                break;
        }

        // Any exception here is printed and ignored; this includes rcv still being null when
        // position is outside 0 to 2 or the page's list has not been set.
        try {
            rcv.setLayoutManager(mLayoutManager);
            rcv.scrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the tab adapter over titles: each tab is a colour-changing title that is grey when
     * idle and orange when selected, with an orange line indicator under the selected tab.
     */
    private CommonNavigatorAdapter createNavigatorAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Three while titles holds its three labels; a null list gives no tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#999999"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#ee6902"));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a tab tap resets the list position; a swipe between pages moves the
                        // indicator through ViewPagerHelper without calling resetListPosition.
                        mViewPager.setCurrentItem(index);
                        resetListPosition(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                indicator.setColors(Color.parseColor("#ee6902"));
                indicator.setMode(1);
                return indicator;
            }
        };
    }

    /**
     * Serves pages from the list it is given, which is the outer fragments list itself; getCount
     * is that list's size, three after initData.
     */
    class OrderPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


    }


    /**
     * Returns a fresh OrderFragment with an empty argument bundle; nothing from type is put into
     * it.
     */
    public static Fragment newInstance(String type) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }


    /**
     * Handles the three header views bound in OrderFragment_ViewBinding, switching on the clicked
     * view's id.
     */
    @OnClick({R.id.at_scan, R.id.iv_checkbox, R.id.jiahao})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.at_scan:
                navigateTo(SearchOrderAct.class);
                break;
            case R.id.iv_checkbox:
                // The visible page index decides which cast and which toggle apply: page 1 uses an
                // edit mode and its orders list, while pages 0 and 2 use a batch mode and
                // orderList.
                int currentItem = mViewPager.getCurrentItem();
                if (0 == currentItem) {
                    WaitOrderFragment fragment = (WaitOrderFragment) fragments.get(currentItem);
                    fragment.toggleBatchMode();
                    // Passing the page's current list back to its adapter after the toggle lets
                    // the rows be redrawn in the new mode.
                    fragment.adapter.setDataList(fragment.orderList);
                } else if (1 == currentItem) {
                    BindOrderFragment fragment = (BindOrderFragment) fragments.get(currentItem);
                    fragment.toggleEditMode();
                    fragment.adapter.setDataList(fragment.orders);
                } else if (2 == currentItem) {
                    AlreadyOrderFragment fragment = (AlreadyOrderFragment) fragments.get(currentItem);
                    fragment.toggleBatchMode();
                    fragment.adapter.setDataList(fragment.orderList);
                }

                break;
            case R.id.jiahao://点击加号
                showPopupMenu(view);
                break;
        }
    }

    /**
     * Shows menu_bill anchored to the tapped view and dispatches by comparing each item's title
     * with string resources, not by item id. A menu title must therefore equal one of those
     * strings exactly to do anything. Handled items return true and any other title returns false.
     */
    public void showPopupMenu(View view) {
        // View当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        // menu布局
        popupMenu.getMenuInflater().inflate(R.menu.menu_bill, popupMenu.getMenu());
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getTitle().equals(getString(R.string.myerweima))) {
                    navigateTo(DobillsearchAct.class);
                    return true;
                } else if (item.getTitle().equals(getString(R.string.fast_print))) {
                    // The fast print item scans with FastScanPrintAct, reading only the centre of
                    // the view, and the scan callback shows the result text as a short toast.
                    QrConfig options = new QrConfig.Builder()
                            .setScanViewType(1)//扫描界面类型
                            .setIsOnlyCenter(true)//是否只识别中间
                            .setTitleText("扫描取件码")//设置标题
                            .create();

                    QrManager.getInstance().init(options).startScan(getActivity(), FastScanPrintAct.class, new QrManager.OnScanResultCallback() {
                        @Override
                        public void onScanSuccess(String result) {
                            Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                        }
                    });
                    return true;
                } else if (item.getTitle().equals(getString(R.string.onlinebill))) {
                    navigateTo(OnlinebillAct.class);
                    return true;
                } else if (item.getTitle().equals(getString(R.string.rich_cause))) {
                    // QrScanLauncher receives 1 here and 0 for bill_code_print, so the first
                    // argument is what tells the two scans apart.
                    QrScanLauncher.startZbarScan(1, null, getActivity());
                    return true;
                } else if (item.getTitle().equals(getString(R.string.bill_code_print))) {
                    QrScanLauncher.startZbarScan(0, null, getActivity());
                    return true;
                } else if (item.getTitle().equals(getString(R.string.printReturnBillByBillCode))) {
                    LogUtils.logError(getString(R.string.printReturnBillByBillCode));
                    showReturnDialog();
                    return true;
                } else {
                    return false;
                }
            }
        });
        popupMenu.show();
    }

    /**
     * 显示退件输入单号的弹框。
     */
    private void showReturnDialog() {
        // Builds the return-print dialog from dialog_print_edit, hiding rl_jibao and showing the
        // scan icon next to the bill code input; any exception while building or showing it is
        // reported in a long toast.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View view = View.inflate(getActivity(), R.layout.dialog_print_edit, null);
            builder.setView(view);
            builder.setCancelable(true);
            TextView titleTv = (TextView) view.findViewById(R.id.title);
            titleTv.setText("退件打印-请输入单号");

            TextView content = (TextView) view.findViewById(R.id.et_printmark_text);
            content.setText("单号：");

            LinearLayout rlJibaoll = (LinearLayout) view.findViewById(R.id.rl_jibao);
            rlJibaoll.setVisibility(View.GONE);
            billCodeEdit = (EditText) view.findViewById(R.id.et_printmark);
            ImageView iv_scan_billcode = (ImageView) view.findViewById(R.id.iv_scan_billcode);
            iv_scan_billcode.setVisibility(View.VISIBLE);
            iv_scan_billcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QrConfig options = new QrConfig.Builder()
                            .setLineSpeed(3000)//线条移动速度
                            .setScanViewType(2)//扫描界面类型
                            .setIsOnlyCenter(true)//是否只识别中间
                            .setTitleText(getString(R.string.scan_billcode))//设置标题
                            .setScanSourceType(2)//扫码的类型
                            .create();

                    // A scanned code only fills the input; the user still confirms it with the
                    // positive button.
                    QrManager.getInstance().init(options).startScan(getActivity(), ScanActivity.class, new QrManager.OnScanResultCallback() {
                        @Override
                        public void onScanSuccess(String result) {
                            billCodeEdit.setText(result);
                        }
                    });
                }
            });

            // The confirm handler runs after the outer try has finished, so exceptions thrown
            // inside it are not caught there.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Sets mShowing, looked up on the dialog class's superclass, to true by
                        // reflection; if the field is missing or inaccessible, the exception is
                        // printed and the code continues.
                        Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                        field.setAccessible(true);
                        //通过反射将mShowing变量设为true
                        field.set(dialog, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Trimming and removing every space turns input such as " 1234 5678 " into
                    // "12345678" before it is checked.
                    String code = billCodeEdit.getText().toString().trim().replace(" ", "");
                    if (!TextUtils.isEmpty(code) && CommonUtils.isValidNumber(code)) {
                        // Uses the first stored user, so at least one user must be saved; an empty
                        // list makes get(0) throw.
                        UserInfo userInfo = UserInfoHelper.getInstance().getAllUserInfo().get(0);
                        requestReturnPrint(code, userInfo);
                    } else {
                        ToastUtils.showShortToast(MyApplication.getContext(), "请输入正规单号");
                    }
                }
            });

            // Cancel does the same reflection step and nothing else.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                        field.setAccessible(true);
                        //通过反射将mShowing变量设为true
                        field.set(dialog, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            builder.show();
        } catch (Exception e) {
            ToastUtils.showLongToast(null, "异常 ：" + e);
            e.printStackTrace();
        }

    }

    /**
     * 请求服务器退件打印
     */

    private void requestReturnPrint(String code, UserInfo userInfo) {
        // Wraps the bill code and the user's Code, with the fixed third value "1", in a
        // BackOrderEntity. Its JSON is then nested in a request that OrderApi.buildRequest builds
        // for the service method named in its first argument, and that request's JSON is posted.
        BackOrderEntity backOrderEntity = new BackOrderEntity(code, userInfo.Code, "1");
        LogUtils.logError("backOrderEntity：" + backOrderEntity.toString());
        RequestEntity printEntity = OrderApi.buildRequest("sto.order.addorderbybillcode", JsonUtils.toJson(backOrderEntity), userInfo);
        String url = "https://order.courier.example/api/order/ProcessRequest";
        // The request JSON is the last argument, after the callback that handles the reply.
        HttpHelper.post(url,
                new HttpHelper.ResultCallback<BaseResult>() {
                    @Override
                    public void onSuccess(final BaseResult response) {
                        LogUtils.logError("退件打印结果：" + response.toString());
                        // Only a true Status opens the order detail, passing ResultValue as the
                        // OrderId extra. A false Status is only logged, with nothing shown to the
                        // user.
                        if (response.Status) {
                            String orderId = response.ResultValue;
                            Bundle bundle = new Bundle();
                            bundle.putString("OrderId", orderId);
                            navigateToWithBundle(OrderdetailAct.class, bundle);

                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        // Errors are only shown as a long toast with the exception text; nothing
                        // is retried.
                        ToastUtils.showLongToast(null, "推荐打印异常 ：" + error);
                    }
                }, JsonUtils.toJson(printEntity));
    }


}
