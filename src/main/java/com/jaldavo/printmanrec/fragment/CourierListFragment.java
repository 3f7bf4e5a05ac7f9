/*
 * Shows the couriers handed over by the host SearchSiteCoderAct and transfers the host's order, or
 * its list of picked orders, to the courier the user taps. The list changes only when a
 * MessageEvent with the refresh message arrives on the main thread. The handler then pulls both
 * the courier list and the search keyword from the host and gives them to the adapter, which
 * highlights the keyword in each row. Confirming the dialog sends one TurnOrder request per order
 * id, each with its own toast and, on success, a local broadcast.
 */
package com.jaldavo.printmanrec.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.MyAlertDialog;
import com.jaldavo.printmanrec.UI.MyTextView;
import com.jaldavo.printmanrec.act.order.SearchSiteCoderAct;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.TurnEntity;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.entity.site.UserEntity;
import com.jaldavo.printmanrec.net.ResponseCallback;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourierListFragment extends BaseFrg {

    @BindView(R.id.lv_list)
    ListView lv_list;
    @BindView(R.id.no_order)
    LinearLayout no_order;

    /**
     * Shared by the fragment and CourierAdapter. The adapter's constructor and setData assign this
     * field, and getCount, getView and the item click all read it, so the list assigned last is
     * the one shown and clicked.
     */
    List<UserEntity> userList = new ArrayList<>();
    private CourierAdapter adapter;
    /**
     * Search keyword taken from the host; it stays null until the first refresh event and is
     * passed to setHighlightText for the name and the receive area.
     */
    private String keyword;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_site_list, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new CourierAdapter(userList);
        lv_list.setAdapter(adapter);
        // Registered after the adapter exists, because Event calls adapter.setData; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The click position indexes userList directly, so row 0 transfers to
                // userList.get(0).
                confirmTransfer(userList.get(position));
            }
        });
    }

    /**
     * The host must be a SearchSiteCoderAct; otherwise the casts below throw ClassCastException.
     */
    private void confirmTransfer(final UserEntity user) {
        // orderId (or the picked orders' list) is read from the host at click time. With
        // neither the click does nothing.
        final String orderId = ((SearchSiteCoderAct) getActivity()).orderId;
        final List<String> orderIds = ((SearchSiteCoderAct) getActivity()).orderIds;
        // A non-null orderIds wins over orderId, both in the message and in the loop below, even
        // when orderId is also set; the message then shows the list's string form.
        if(!TextUtils.isEmpty(orderId) || orderIds != null){
            new MyAlertDialog(getContext()).builder().setTitle("提示")
                    .setMsg("您确定要将订单"+(orderIds != null ? orderIds : orderId)+"转给"+user.RealName+"--"+user.Code+"吗？")
                    .setCancelable(false).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A lone orderId is wrapped in a one-element list so both cases share this
                    // loop. Each id gets its own request, so three ids give three toasts and up to
                    // three broadcasts.
                    for (String id : orderIds != null ? orderIds : Collections.singletonList(orderId)) {
                        transferOrder(id, user.Code);
                    }
                }
            }).setNegativeButton("取消",null).show();
        }
    }

    /**
     * Builds a TurnEntity from the order id, the signed-in user's Code as sender and the chosen
     * courier's Code, and serialises it as the content. It then wraps that with the method name
     * sto.order.TurnOrder and the user info and posts it.
     */
    private void transferOrder(String orderId, String Code) {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        String content = JsonUtils.toJsonWithType(new TurnEntity(orderId, userInfo.Code, Code), BaseResult.class);
        String request = JsonUtils.toJson(OrderApi.buildRequest("sto.order.TurnOrder", content, userInfo));
        // Written with its full name because the imported OrderApi is the address package's
        // request builder used on the line above.
        com.jaldavo.printmanrec.net.api.OrderApi.getInstance().turnOrder(request, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                BaseResult returnResult = JsonUtils.fromJson(result, BaseResult.class);
                // The server's StatusMessage is shown for both accepted and rejected transfers.
                ToastUtils.showShortToast(MyApplication.getContext(), returnResult.StatusMessage);
                if (returnResult.Status) {
                    // Only an accepted transfer broadcasts the action named by the turn_broadcast
                    // string to receivers registered with LocalBroadcastManager.
                    LocalBroadcastManager.getInstance(MyApplication.getContext()).sendBroadcast(new Intent(MyApplication.getContext().getString(R.string.turn_broadcast)));
                }
            }

            @Override
            public void onFailure(String exception) {
                ToastUtils.showShortToast(MyApplication.getContext(), "转单失败：" + exception);
            }
        });
    }


    /**
     * Item ids equal positions, and row views are recycled through a ViewHolder2 stored as each
     * view's tag.
     */
    private class CourierAdapter extends BaseAdapter {
        public CourierAdapter(List<UserEntity> userList) {
            CourierListFragment.this.userList = userList;
        }

        public void setData(List<UserEntity> userList) {
            CourierListFragment.this.userList = userList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return userList.size();
        }

        @Override
        public Object getItem(int position) {
            return userList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder;
            View view = convertView;
            try {
                final UserEntity user = userList.get(position);
                if (view == null) {
                    holder = new ViewHolder2();
                    // Inflated with the application context and no parent; the four child views
                    // are looked up once and kept in the holder.
                    view = View.inflate(MyApplication.getContext(), R.layout.item_courier_frag, null);
                    holder.nameView = (MyTextView) view.findViewById(R.id.user_name);
                    holder.phoneView = (TextView) view.findViewById(R.id.user_phone);
                    holder.areaView = (TextView) view.findViewById(R.id.tv_area);
                    holder.describeView = (MyTextView) view.findViewById(R.id.tv_describe);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder2) view.getTag();
                }
                holder.nameView.setHighlightText(user.RealName, keyword, getResources().getColor(R.color.bg_red));
                holder.phoneView.setText(user.Mobile);
                // Joined with dashes: Province A, City B and District C show as A-B-C, and a null
                // part prints as null.
                holder.areaView.setText(user.Province + "-" + user.City + "-" + user.District);
                if (!TextUtils.isEmpty(user.ReceiveArea)) {
                    holder.describeView.setHighlightText("收件范围: " + user.ReceiveArea, keyword, getResources().getColor(R.color.bg_red));
                } else {
                    // Empty text is still set so that a recycled row does not keep the previous
                    // courier's receive area.
                    holder.describeView.setHighlightText("", keyword, getResources().getColor(R.color.bg_red));
                }
                // The row's own click listener shows the same confirm dialog as the onItemClick
                // handler above, through confirmTransfer.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmTransfer(user);
                    }
                });

            } catch (Exception e) {
                // Any exception while binding is only printed, and the view is returned as far as
                // it was filled.
                e.printStackTrace();
            }
            return view;
        }

        class ViewHolder2 {
            private MyTextView nameView;
            private TextView phoneView;
            private TextView areaView;
            private MyTextView describeView;
        }
    }

    /**
     * Every message is logged, but only the refresh message reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        LogUtils.logError(event.getMessage());
        if ("刷新业务员列表".equals(event.getMessage())) {
            // Replaces the field with the host's current list; setData then assigns it again and
            // notifies the ListView.
            userList = ((SearchSiteCoderAct) getActivity()).getUserList();
            keyword = ((SearchSiteCoderAct) getActivity()).getKeyword();
            LogUtils.logError("刷新业务员列表数据==" + userList);
            adapter.setData(userList);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
