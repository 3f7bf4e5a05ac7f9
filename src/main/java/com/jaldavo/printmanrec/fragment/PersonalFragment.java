/*
 * Drives the personal tab. initData reads the stored user and fills the name, phone and company
 * labels, then starts three independent network loads whose callbacks each fill one counter.
 * Clicks on the bound ids go through a single switch that opens screens, menus of screens, the
 * order tab, a share or logout. The userInfo field is shared by the labels, all three loads and
 * the fans-count match, so it must be set before any of them runs.
 */
package com.jaldavo.printmanrec.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.AppConfig;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.AboutAct;
import com.jaldavo.printmanrec.act.AddressListAct;
import com.jaldavo.printmanrec.act.BillSetAct;
import com.jaldavo.printmanrec.act.DobillsearchAct;
import com.jaldavo.printmanrec.act.MainActivity;
import com.jaldavo.printmanrec.act.MessageSetAct;
import com.jaldavo.printmanrec.act.NetOrderSetAct;
import com.jaldavo.printmanrec.act.PrintSetActAct;
import com.jaldavo.printmanrec.act.PrinterManageAct;
import com.jaldavo.printmanrec.act.ProceedQRActivity;
import com.jaldavo.printmanrec.act.PromiseAct;
import com.jaldavo.printmanrec.act.ProtocolCustomersAct;
import com.jaldavo.printmanrec.act.ScanCourseActivity;
import com.jaldavo.printmanrec.act.SetPrintMesRemindAct;
import com.jaldavo.printmanrec.act.ShortCutActivity;
import com.jaldavo.printmanrec.act.WorkAreaActivity;
import com.jaldavo.printmanrec.act.find.FansNumAct;
import com.jaldavo.printmanrec.act.login.AuthCodeActivity;
import com.jaldavo.printmanrec.act.login.NewLoginAct;
import com.jaldavo.printmanrec.act.suggestionAct;
import com.jaldavo.printmanrec.address.LoginManager;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.callback.OnItemSelectedListener;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.BaseUserMonthCustomerEntity;
import com.jaldavo.printmanrec.entity.FindNear.FansContResponseEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.DateUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.wxapi.WXApiHolder;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 我的
 */
public class PersonalFragment extends BaseFrg {

    public static final String TAG = PersonalFragment.class.getSimpleName();

    /**
     * This view holds today's pickup count and is written only by loadTodayCount. This field and
     * the five below are injected by ButterKnife from the layout's ids.
     */
    @BindView(R.id.today_getOrder_count)
    TextView getOrder_count;
    @BindView(R.id.user_count)
    TextView user_count;
    @BindView(R.id.fans_count)
    TextView fans_count;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_phone)
    TextView user_phone;
    @BindView(R.id.user_company)
    TextView user_company;

    /**
     * Read once in initData and then used by every loader and by the fans-count match.
     */
    private UserInfo userInfo;

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated with no parent view, so the layout root's own layout parameters are not applied
        // against a container here.
        return inflater.inflate(R.layout.fragment_personal, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must come first, because the label lines and all three loaders dereference userInfo.
        userInfo = UserInfoHelper.getInstance().getUserInfo();
        user_name.setText(userInfo.getRealName());
        // The phone number comes from the static AppConfig value, since UserInfo has no phone
        // field.
        user_phone.setText(AppConfig.userPhone);
        user_company.setText(userInfo.getCompanyName());
        // The three loads run concurrently and may finish in any order. Each callback touches only
        // its own label.
        loadCustomerCount();
        loadFansCount();
        loadTodayCount();
        // The created API object is kept in the static WXApiHolder.api, and registerApp is called
        // on that same object right after it is created.
        WXApiHolder.api = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WECHAT_APP_ID", true);
        WXApiHolder.api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static Fragment newInstance(String param1) {
        PersonalFragment fragment = new PersonalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.vset_account, R.id.ib_configbasis, R.id.vset_printer, R.id.bill_set, R.id.vset_set, R.id.sender_address,
            R.id.print_fast, R.id.vset_customermanage, R.id.user_info, R.id.ivPerson, R.id.vset_send_ewm, R.id.receiver_address,
            R.id.btn_login, R.id.wuliao_store, R.id.use_help, R.id.share_persion, R.id.suggestion, R.id.ll_customer_num,
            R.id.ll_fans_num, R.id.ll_getOrder_count, R.id.vset_auth_code})
    public void onViewClicked(View view) {
        // Declared once for the two case groups that pass extras; each of those groups builds a
        // fresh Bundle.
        Bundle bundle;
        switch (view.getId()) {
            case R.id.vset_account:
            case R.id.user_info:
            case R.id.ivPerson: //账户
                // Menu labels and target screens are parallel arrays, so picking the second label
                // opens ProceedQRActivity.
                showMenu("我的账户", new String[]{"网络接单设置", "收款二维码", "设置收件范围", "寄件承诺"},
                        new Class[]{NetOrderSetAct.class, ProceedQRActivity.class, WorkAreaActivity.class, PromiseAct.class});
                break;
            case R.id.vset_set:
            case R.id.ib_configbasis: //设置
                showMenu("设置", new String[]{"勿扰模式", "打印设置", "消息订阅", "关于"},
                        new Class[]{MessageSetAct.class, PrintSetActAct.class, SetPrintMesRemindAct.class, AboutAct.class});
                break;
            case R.id.vset_printer:
                navigateTo(PrinterManageAct.class);
                break;
            case R.id.bill_set:
                navigateTo(BillSetAct.class);
                break;
            case R.id.sender_address:
            case R.id.receiver_address:
                bundle = new Bundle();
                // One screen serves both address lists: index 1 for the sender button and 2 for
                // the receiver button.
                bundle.putInt("index", view.getId() == R.id.sender_address ? 1 : 2);
                bundle.putString("NOITEM", "NOITEM");
                navigateToWithBundle(AddressListAct.class, bundle);
                break;
            case R.id.print_fast:
                navigateTo(ShortCutActivity.class);
                break;
            case R.id.vset_customermanage:
            case R.id.ll_customer_num:
                navigateTo(ProtocolCustomersAct.class);
                break;
            case R.id.ll_fans_num:
                navigateTo(FansNumAct.class);
                break;
            // Casts the host, so this case requires the fragment to sit inside MainActivity. It
            // switches tabs instead of starting a screen.
            case R.id.ll_getOrder_count:
                ((MainActivity) getActivity()).showOrderTab();
                break;
            case R.id.vset_send_ewm:
                navigateTo(DobillsearchAct.class);
                break;
            case R.id.wuliao_store:
            case R.id.use_help:
                bundle = new Bundle();
                // The clicked view is cast to TextView and its label becomes the page title, so
                // both wuliao_store and use_help must be TextViews.
                bundle.putString("title", ((TextView) view).getText().toString());
                bundle.putString("url", view.getId() == R.id.use_help ? "https://app.example/Help" : "https://app.example/Store");
                navigateToWithBundle(ScanCourseActivity.class, bundle);
                break;
            case R.id.share_persion:
                LoginManager.getInstance().shareWebPage(wxApi, "https://app.example/Download/app", getString(R.string.app_name), "扫码下载，快递员的好帮手", 0);
                break;
            case R.id.suggestion:
                navigateTo(suggestionAct.class);
                break;
            case R.id.vset_auth_code:
                navigateTo(AuthCodeActivity.class);
                break;
            case R.id.btn_login: //退出登录
                // The stored user is cleared before the login screen opens, and finish closes the
                // host so Back cannot return to the logged-in screens.
                UserInfoHelper.getInstance().clearUserInfo();
                navigateTo(NewLoginAct.class);
                getActivity().finish();
                break;
        }
    }

    /**
     * which is the tapped row index and selects targets[which], so names and targets need the same
     * length and order. targets is final so the anonymous listener can capture it.
     */
    private void showMenu(String title, String[] names, final Class[] targets) {
        new AlertDialog.Builder(context).setTitle(title).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                navigateTo(targets[which]);
            }
        }).show();
    }

    private void loadCustomerCount() {
        LoginManager.getInstance().queryCustomerList(userInfo, "1", new HttpHelper.ResultCallback<BaseResult<List<BaseUserMonthCustomerEntity>>>() {
            @Override
            public void onSuccess(BaseResult<List<BaseUserMonthCustomerEntity>> result) {
                // Requires Status true and a non-null Data; the count shown is the size of the
                // returned list, e.g. three customers show as 3. The null check on the view skips
                // the update when the binding is gone.
                if (result.Status && result.Data != null && user_count != null) {
                    user_count.setText(String.valueOf(result.Data.size()));
                }
            }

            @Override
            public void onError(Exception e) {
                // A failure is only logged, and the label keeps whatever it showed before.
                LogUtils.logError("获取协议客户数失败：" + e);
            }
        });
    }

    /** 今日揽件: the user's orders whose waybill was bound today (已完成 and 已打印 lists). */
    private void loadTodayCount() {
        // The first ten characters of the current time string form the prefix that an order's
        // BindBillCodeDate must start with to count as today's.
        final String today = DateUtils.getCurrentTime().substring(0, 10);
        // A one-element array, so both anonymous callbacks can add to the same running total; a
        // plain local int could not be changed from inside them.
        final int[] count = {0};
        // Two queries, one per status. Each reply adds its matches to the shared total and
        // rewrites the label. If the first reply finds 3 and the second finds 2, the label shows 3
        // and then 5.
        for (String status : new String[]{"5", "9"}) {
            OrderApi.queryOrderList("1", userInfo, status, new OnItemSelectedListener<String>() {
                @Override
                public void onItemSelected(String data, int total) {
                    // A null reply or a missing view ends this callback without changing the
                    // total.
                    if (data == null || getOrder_count == null) return;
                    for (BaseOrderListResponseEntity order : OrderApi.parseList(data, BaseOrderListResponseEntity.class)) {
                        // Orders with no BindBillCodeDate are skipped, not counted.
                        if (order.BindBillCodeDate != null && order.BindBillCodeDate.startsWith(today)) count[0]++;
                    }
                    getOrder_count.setText(String.valueOf(count[0]));
                }
            });
        }
    }

    private void loadFansCount() {
        // The request body is built from the method name, the user's company code and the user,
        // then serialised to JSON and sent as the post body.
        String json = JsonUtils.toJson(OrderApi.buildRequest("sto.wechat.fanstoplist", userInfo.CompanyCode, userInfo));
        HttpHelper.post("https://order.example/api/wechat/FansTopList", new HttpHelper.ResultCallback<BaseResult<List<FansContResponseEntity>>>() {
            @Override
            public void onSuccess(BaseResult<List<FansContResponseEntity>> result) {
                if (result.Status && result.Data != null && fans_count != null) {
                    for (FansContResponseEntity item : result.Data) {
                        // Only an entry whose UserCode equals the logged-in user's Code sets the
                        // label. With no match the label is left as it was, and if several entries
                        // match, the last one wins.
                        if (userInfo.Code.equals(item.UserCode)) {
                            fans_count.setText(item.Fans);
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logError("获取粉丝数失败：" + e);
            }
        }, json);
    }
}
