/*
 * Edits the waybill account settings of the logged-in user, with one pager page for each code in
 * CODES. All pages read and write a single ElecInfo record, which is loaded from the local store
 * or created empty. read and write map each code to that record's fields, and the length of the
 * arrays they use decides how many input boxes a page shows. Saving a page stores the record
 * locally and then uploads it as JSON, while choosing the default code is stored locally only.
 * Every page has a default label, and showDefault refreshes all of them.
 */
package com.jaldavo.printmanrec.act;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.ElecInfoDao2;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderRequest.ElecInfo;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.ResponseCallback;
import com.jaldavo.printmanrec.net.api.OrderApi;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子面单账号设置：每种面单一页，账号存本地ElecInfo，保存时上传参数
 */
public class BillSetAct extends BaseAct {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bill_118)
    TextView bill_118;
    @BindView(R.id.bill_55)
    TextView bill_55;
    @BindView(R.id.bill_33)
    TextView bill_33;
    @BindView(R.id.bill_22)
    TextView bill_22;
    @BindView(R.id.bill_77)
    TextView bill_77;
    @BindView(R.id.bill_44)
    TextView bill_44;
    @BindView(R.id.scrollbar)
    ImageView scrollbar;

    /**
     * The order matters: the tab array in initData and the pager pages follow it, so tab i opens
     * page i.
     */
    private static final String[] CODES = {"118", "55", "33", "22", "77", "44"};
    private UserInfo userInfo;
    /**
     * The one record behind every page; each save writes all of its fields back, not only the
     * current page's.
     */
    private ElecInfo elecInfo;
    /**
     * Holds one label per page, filled by createPage, so showDefault can update every page at
     * once.
     */
    private List<TextView> defaultViews = new ArrayList<>();

    @Override
    public void initViews() {
        setContentView(R.layout.activity_bill_set);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("电子面单设置");
        initBackButton();
        userInfo = UserInfoHelper.getInstance().getUserInfo();
        List<ElecInfo> saved = ElecInfoDao2.getInstance().queryByUserCode(userInfo.Code);
        // Only the first stored record is used; with none, a blank record is created and first
        // stored by save().
        elecInfo = saved.size() > 0 ? saved.get(0) : new ElecInfo();
        TextView[] tabs = {bill_118, bill_55, bill_33, bill_22, bill_77, bill_44};
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < CODES.length; i++) {
            final int position = i;
            tabs[i].setText(CODES[i]);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            pages.add(createPage(CODES[i]));
        }
        viewPager.setAdapter(new GuideViewPagerAdapter(pages));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // The bar moves by tab widths, taking every tab to be as wide as the first. On
                // page 1, halfway to page 2 with 120-pixel tabs, it sits at 180 pixels.
                scrollbar.setTranslationX((position + offset) * bill_118.getWidth());
            }
        });
        // Runs after the loop because createPage fills defaultViews.
        showDefault();
    }

    private View createPage(final String code) {
        View page = View.inflate(this, R.layout.bill_set_page, null);
        final EditText[] fields = {(EditText) page.findViewById(R.id.et_elec_1), (EditText) page.findViewById(R.id.et_elec_2),
                (EditText) page.findViewById(R.id.et_elec_3), (EditText) page.findViewById(R.id.et_elec_4)};
        // The number of stored values is also the field count: four for 118, 55, 22 and 44, and
        // two for 33 and for 77 or any other code.
        String[] values = read(code);
        // Two-value codes get the token and address hints for 33, and the account and mobile hints
        // otherwise.
        String[] hints = values.length == 4 ? new String[]{"客户简称", "密码", "网点名称", "网点编码"}
                : "33".equals(code) ? new String[]{"菜鸟授权码", "发货地址"} : new String[]{"电子面单账号", "手机号"};
        for (int i = 0; i < fields.length; i++) {
            if (i < values.length) {
                fields[i].setHint(hints[i]);
                fields[i].setText(values[i]);
            } else {
                // Boxes past the value count are hidden, so two-value pages show only the first
                // two.
                fields[i].setVisibility(View.GONE);
            }
        }
        TextView tvDefault = (TextView) page.findViewById(R.id.tv_default);
        defaultViews.add(tvDefault);
        tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDefaultDialog();
            }
        });
        page.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(code, fields);
            }
        });
        return page;
    }

    private void save(String code, EditText[] fields) {
        // read only sizes the array for this code here, since all of its values are overwritten
        // from the boxes.
        String[] values = read(code);
        for (int i = 0; i < values.length; i++) {
            values[i] = fields[i].getText().toString().trim();
        }
        // Only the first value is required, and the rest may be empty. The toast names the missing
        // box by its hint.
        if (TextUtils.isEmpty(values[0])) {
            ToastUtils.showShortToast(this, "请填写" + fields[0].getHint());
            return;
        }
        write(code, values);
        elecInfo.userId = userInfo.Code;
        // The first code saved becomes the default until the user picks another.
        if (TextUtils.isEmpty(elecInfo.defaultCode)) {
            elecInfo.defaultCode = code;
        }
        // The record is stored locally before the upload, so a failed request still leaves the
        // local copy changed.
        ElecInfoDao2.getInstance().save(elecInfo);
        showDefault();
        // The whole record goes up as JSON, together with this page's code and the current
        // default.
        OrderApi.getInstance().setParameter(userInfo, "ElecInfo", code, userInfo.Code, elecInfo.defaultCode, JsonUtils.toJson(elecInfo), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShortToast(BillSetAct.this, "保存成功");
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showShortToast(BillSetAct.this, error);
            }
        });
    }

    private void showDefault() {
        for (TextView view : defaultViews) {
            view.setText("默认面单：" + (TextUtils.isEmpty(elecInfo.defaultCode) ? "未设置" : elecInfo.defaultCode));
        }
    }

    /**
     * 从已保存的面单中选择默认面单
     */
    private void showDefaultDialog() {
        // A code counts as saved when its first value is non-empty, the same rule that save()
        // enforces.
        final List<String> codes = new ArrayList<>();
        for (String code : CODES) {
            if (!TextUtils.isEmpty(read(code)[0])) {
                codes.add(code);
            }
        }
        if (codes.isEmpty()) {
            ToastUtils.showShortToast(this, "请先保存电子面单账号");
            return;
        }
        GoodsTypeViewHolder holder = new GoodsTypeViewHolder();
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.goods_type_bottom, null);
        // Binds the holder's fields to the bottom sheet layout before they are used.
        ButterKnife.bind(holder, view);
        holder.tv_title.setText("选择默认面单");
        // The extra row of this layout is hidden for the default picker.
        holder.llOther.setVisibility(View.GONE);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_type_bottom, codes) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes codes, the same list the adapter shows.
                elecInfo.defaultCode = codes.get(position);
                // The new default is stored locally only; no request is sent from here.
                ElecInfoDao2.getInstance().save(elecInfo);
                showDefault();
                dialog.dismiss();
            }
        });
        holder.recyclerView.setAdapter(adapter);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Returns a new array in box order, so changing it leaves the record untouched until write
     * runs.
     */
    private String[] read(String code) {
        ElecInfo e = elecInfo;
        switch (code) {
            case "118":
                return new String[]{e.elecShortName118, e.elecPassword118, e.elecSiteName118, e.elecSiteCode118};
            case "55":
                return new String[]{e.elecShortName5882, e.elecPassword5882, e.elecSiteName5882, e.elecSiteCode5882};
            case "22":
                return new String[]{e.elecShortName, e.elecPassword, e.elecSiteName, e.elecSiteCode};
            case "44":
                return new String[]{e.elecShortName44, e.elecPassword44, e.elecSiteName44, e.elecSiteCode44};
            case "33":
                return new String[]{e.cnToken, e.cnAddress};
            // Covers 77 and any code without its own case.
            default:
                return new String[]{e.elecCode, e.elecMobile};
        }
    }

    /**
     * v must hold at least as many values as read returns for the same code; write mirrors read
     * field for field.
     */
    private void write(String code, String[] v) {
        ElecInfo e = elecInfo;
        switch (code) {
            case "118":
                e.elecShortName118 = v[0]; e.elecPassword118 = v[1]; e.elecSiteName118 = v[2]; e.elecSiteCode118 = v[3];
                break;
            case "55":
                e.elecShortName5882 = v[0]; e.elecPassword5882 = v[1]; e.elecSiteName5882 = v[2]; e.elecSiteCode5882 = v[3];
                break;
            case "22":
                e.elecShortName = v[0]; e.elecPassword = v[1]; e.elecSiteName = v[2]; e.elecSiteCode = v[3];
                break;
            case "44":
                e.elecShortName44 = v[0]; e.elecPassword44 = v[1]; e.elecSiteName44 = v[2]; e.elecSiteCode44 = v[3];
                break;
            case "33":
                e.cnToken = v[0]; e.cnAddress = v[1];
                break;
            default:
                e.elecCode = v[0]; e.elecMobile = v[1];
                break;
        }
    }

    /**
     * Plain holder for the bottom sheet's views, filled by ButterKnife.bind in showDefaultDialog.
     */
    static class GoodsTypeViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.ll_other)
        LinearLayout llOther;
        @BindView(R.id.tv_title)
        TextView tv_title;
    }
}
