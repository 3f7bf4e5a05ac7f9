/*
 * Searches the user's own orders on the device. For each of three status codes it pages through
 * the order list from page 1 and keeps every order where the keyword is part of the order id, bill
 * code, pickup code, or a sender or receiver name or phone. After each page it regroups all
 * matches by day. The keyword and matches fields are shared by every paging chain in flight. A new
 * search clears matches and installs a new keyword instance, so callbacks from earlier chains see
 * a different reference and stop. Tapping a row opens OrderdetailAct for that match.
 */
package com.jaldavo.printmanrec.act.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.OrderdetailAct;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.callback.OnItemSelectedListener;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListByDateGroupResponseEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.view.recyclenest.RecyclerNestAdapter;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;
import com.jaldavo.printmanrec.view.xrecyclerview.listener.OnItemClickListener;
import com.jaldavo.printmanrec.wxapi.WXShareHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 搜索自己的订单：逐页查询未完成、已完成、已打印三个列表，按订单号、运单号、取件码、姓名或电话匹配关键字，结果按日期分组显示
 */
public class SearchOrderAct extends BaseAct {
    /**
     * Each code starts its own paging chain, so the three lists are fetched side by side and their
     * pages may arrive in any order.
     */
    private static final String[] STATUSES = {"1", "5", "9"};
    private EditText et_search;
    private RecyclerNestAdapter adapter;
    private UserInfo userInfo;
    private String keyword;
    /**
     * This list is shared by all chains and sorted in place by showMatches, so its order is the
     * order the adapter shows.
     */
    private final List<BaseOrderListResponseEntity> matches = new ArrayList<>();

    @Override
    public void initViews() {
        setContentView(R.layout.act_search_order);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        setTitleText("订单搜索");
        userInfo = UserInfoHelper.getInstance().getUserInfo();
        et_search = (EditText) findViewById(R.id.et_search);
        XRecyclerView rcv = ViewUtils.setupRecyclerView(this, (XRecyclerView) findViewById(R.id.rcv), false);
        rcv.setPullRefreshEnabled(false);
        adapter = new RecyclerNestAdapter(this, new ArrayList<BaseOrderListByDateGroupResponseEntity>(),
                WXShareHelper.getInstance(getApplicationContext()), (LinearLayout) findViewById(R.id.ll_header));
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SearchOrderAct.this, OrderdetailAct.class);
                // The adapter position is one ahead of the matches index, so position 1 opens
                // matches.get(0). This relies on showMatches handing this same sorted list to the
                // adapter.
                intent.putExtra("OrderId", matches.get(position - 1).OrderId);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        rcv.setAdapter(adapter);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // new String makes a distinct instance even when the text repeats, so the
                // reference comparison in searchPage can tell a repeated search apart from the one
                // before.
                keyword = new String(et_search.getText().toString().trim());
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showShortToast(SearchOrderAct.this, "请输入搜索内容");
                    return;
                }
                // Clearing and redrawing first empties the list on screen and shows the no-order
                // view until the first page arrives.
                matches.clear();
                showMatches();
                for (String status : STATUSES) {
                    searchPage(status, 1, 0, keyword);
                }
            }
        });
    }

    /**
     * page starts at 1, and fetched counts the orders this chain has already received for its
     * status, which decides when paging stops.
     */
    private void searchPage(final String status, final int page, final int fetched, final String key) {
        OrderApi.queryOrderList(String.valueOf(page), userInfo, status, new OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(String data, int total) {
                // 已发起新的搜索时丢弃旧结果（每次搜索的关键字为独立实例）
                if (data == null || key != keyword) {
                    return;
                }
                List<BaseOrderListResponseEntity> list = OrderApi.parseList(data, BaseOrderListResponseEntity.class);
                for (BaseOrderListResponseEntity order : list) {
                    if (matches(order)) {
                        matches.add(order);
                    }
                }
                showMatches();
                // Paging continues while the orders received so far are fewer than the total. With
                // a total of 45 and pages of 20, the chain reaches 20, then 40, then 45, and 45 <
                // 45 fails, so it stops. An empty page also stops the chain, so a total that is
                // never reached cannot loop forever.
                if (!list.isEmpty() && fetched + list.size() < total) {
                    searchPage(status, page + 1, fetched + list.size(), key);
                }
            }
        });
    }

    /**
     * It matches on the current keyword field, which equals key here because callbacks from older
     * searches have already returned. contains is a case-sensitive substring test, and null fields
     * are skipped.
     */
    private boolean matches(BaseOrderListResponseEntity o) {
        String[] fields = {o.OrderId, o.BillCode, o.PrintCode, o.SenderName, o.SendMobile, o.SendPhone,
                o.ReceiverName, o.ReceiveMobile, o.ReceivePhone};
        for (String field : fields) {
            if (field != null && field.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 按取件截止日期倒序排列并按天分组
     */
    private void showMatches() {
        // Dates are compared as strings, b before a, so the latest end date comes first.
        Collections.sort(matches, new Comparator<BaseOrderListResponseEntity>() {
            @Override
            public int compare(BaseOrderListResponseEntity a, BaseOrderListResponseEntity b) {
                return b.FetchEndDate.compareTo(a.FetchEndDate);
            }
        });
        List<BaseOrderListByDateGroupResponseEntity> groups = new ArrayList<>();
        BaseOrderListByDateGroupResponseEntity group = null;
        for (BaseOrderListResponseEntity order : matches) {
            // The day is the text before the first space. Since matches is sorted, orders from the
            // same day sit next to each other and each day gets exactly one group.
            String day = order.FetchEndDate.split(" ")[0];
            if (group == null || !group.FetchEndDate.equals(day)) {
                group = new BaseOrderListByDateGroupResponseEntity();
                group.FetchEndDate = day;
                group.OrderData = new ArrayList<>();
                groups.add(group);
            }
            group.OrderData.add(order);
            // Count is rewritten after every add, so it ends up as the group's final size.
            group.Count = String.valueOf(group.OrderData.size());
        }
        findViewById(R.id.no_order).setVisibility(matches.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter gets both the groups and the flat sorted list, and the click handler indexes
        // into that flat list.
        adapter.setData(groups, matches);
    }
}
