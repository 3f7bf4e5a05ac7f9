/*
 * Searches sites and couriers by keyword and shows them on two ViewPager pages: page 0 holds a
 * SiteListFragment and page 1 a CourierListFragment. The search sends one GET request, stores the
 * returned sites and users in this activity, puts the server's total counts in the tab titles, and
 * then posts two EventBus messages. The public getters expose the stored lists and keyword to
 * whatever handles those events. The tab views only switch pages, and the search button alone
 * starts a request.
 */
package com.jaldavo.printmanrec.act.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.site.MultiSearchResult;
import com.jaldavo.printmanrec.entity.site.OrganizeEntity;
import com.jaldavo.printmanrec.entity.site.UserEntity;
import com.jaldavo.printmanrec.fragment.CourierListFragment;
import com.jaldavo.printmanrec.fragment.SiteListFragment;
import com.jaldavo.printmanrec.net.ApiUrls;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 按关键字搜索网点和业务员，两个页签分别由SiteListFragment和CourierListFragment显示
 */
public class SearchSiteCoderAct extends BaseAct implements View.OnClickListener {
    /**
     * These are filled from the "OrderId" and "orderIdList" extras and are public so that code
     * holding this activity can read them.
     */
    public String orderId;
    public List<String> orderIds;
    private String keyword;
    /**
     * Both lists start empty and are replaced, not changed in place, by each successful search, so
     * a caller keeping an old reference will not see newer results.
     */
    private List<OrganizeEntity> sites = new ArrayList<>();
    private List<UserEntity> users = new ArrayList<>();
    private EditText et_search;
    private TextView tv_site_tab;
    private TextView tv_courier_tab;
    private ViewPager viewPager;

    @Override
    public void initViews() {
        setContentView(R.layout.act_search_site_coder);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        setTitleText("搜索网点/业务员");
        orderId = getIntent().getStringExtra("OrderId");
        orderIds = getIntent().getStringArrayListExtra("orderIdList");
        et_search = (EditText) findViewById(R.id.et_search);
        tv_site_tab = (TextView) findViewById(R.id.tv_site_tab);
        tv_courier_tab = (TextView) findViewById(R.id.tv_courier_tab);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The two fragment instances are created once and always returned for their positions, and
        // that index order matches the tab handling in onClick.
        final List<Fragment> pages = new ArrayList<>();
        pages.add(new SiteListFragment());
        pages.add(new CourierListFragment());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(this);
        tv_site_tab.setOnClickListener(this);
        tv_courier_tab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.tv_site_tab:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_courier_tab:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    private void search() {
        keyword = et_search.getText().toString().trim();
        // keyword is assigned before this check, so a rejected blank search still replaces the
        // value that getKeyword returns.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShortToast(this, "请输入网点或业务员关键字");
            return;
        }
        // The keyword is the first query argument; the second is passed empty.
        HttpHelper.get(ApiUrls.siteUsersUrl(keyword, ""), new HttpHelper.ResultCallback<BaseResult<MultiSearchResult>>() {
            @Override
            public void onSuccess(BaseResult<MultiSearchResult> result) {
                LogUtils.logError("搜索网点业务员结果：" + result);
                if (result.Status && result.Data != null) {
                    // Null lists from the server become empty lists, so the getters never return
                    // null.
                    sites = result.Data.Organizies == null ? new ArrayList<OrganizeEntity>() : result.Data.Organizies;
                    users = result.Data.Users == null ? new ArrayList<UserEntity>() : result.Data.Users;
                    // The tab counts are the server's totals, which need not match the sizes of
                    // the lists just stored.
                    tv_site_tab.setText("网点(" + result.Data.OrganizeTotalCount + ")");
                    tv_courier_tab.setText("业务员(" + result.Data.UserTotalCount + ")");
                    // The events are posted only after both lists have been assigned, so a handler
                    // reading the getters gets the new results.
                    EventBus.getDefault().post(new MessageEvent("刷新网点列表", 0));
                    EventBus.getDefault().post(new MessageEvent("刷新业务员列表", 0));
                } else {
                    // A failed status leaves the previous lists and tab titles unchanged.
                    ToastUtils.showShortToast(SearchSiteCoderAct.this, result.StatusMessage);
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showShortToast(SearchSiteCoderAct.this, "搜索失败：" + e);
            }
        });
    }

    public List<UserEntity> getUserList() {
        return users;
    }

    /**
     * Returns the last text submitted, including a rejected blank one; it is null before the
     * search button is first pressed.
     */
    public String getKeyword() {
        return keyword;
    }

    /**
     * 网点列表
     */
    public List<OrganizeEntity> getSites() {
        return sites;
    }
}
