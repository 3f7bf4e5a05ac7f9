/*
 * Shows a flat list of orders in which the first order of each pick-up date also serves as a group
 * header. getItemViewType compares the date part of FetchEndDate with the previous order's, and
 * onCreateViewHolder inflates a normal or group layout for that type. onBindViewHolder fills
 * either kind through bindNormalItem, adding the group's label and count for headers. setData
 * replaces the orders and the date groups, which are matched to orders by date string. In select
 * mode each row's action table is replaced by a checkbox, and checkedStates and checkedOrders
 * record the choices. Row buttons open order screens, share the bill code to WeChat or copy it to
 * the clipboard.
 */
package com.jaldavo.printmanrec.view.recyclenest;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.OnlinebillAct;
import com.jaldavo.printmanrec.act.PrintpreviewAct;
import com.jaldavo.printmanrec.act.order.DistributeOrderAct;
import com.jaldavo.printmanrec.act.order.OrderAccountAct;
import com.jaldavo.printmanrec.act.order.ReturnOrderAct;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListByDateGroupResponseEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.utils.DateUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.listener.OnItemClickListener;
import com.jaldavo.printmanrec.wxapi.WXShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class RecyclerNestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created on the first checkbox change. It holds the checked order objects, each at most once.
     */
    public List<BaseOrderListResponseEntity> checkedOrders;
    /**
     * Starts empty, so getItemCount is 0 until setData supplies orders.
     */
    private List<BaseOrderListResponseEntity> orders = new ArrayList<>();
    /**
     * A group matches an order when the group's FetchEndDate equals the text before the first
     * space of the order's FetchEndDate.
     */
    private List<BaseOrderListByDateGroupResponseEntity> groups;
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * Scratch state written during onBindViewHolder. The group scan never resets it, so an order
     * whose date matches no group reuses the group found for an earlier row.
     */
    private BaseOrderListByDateGroupResponseEntity currentGroup;
    private BaseOrderListResponseEntity currentOrder;
    private LinearLayout headerLayout;
    private LayoutInflater inflater;
    /**
     * Read on every bind. toggleSelectMode sends no notification, so rows change only when they
     * are next bound.
     */
    private boolean selectMode = false;
    /**
     * Keyed by adapter position rather than by order. setData leaves existing entries in place.
     */
    public Map<Integer, Boolean> checkedStates = new HashMap<>();
    /**
     * Holds the OrderId last sent to the return or transfer screen.
     */
    private String lastOrderId;
    private WXShareHelper shareHelper;
    private ClipboardManager clipboard;

    /**
     * Covers only the orders present at the time of the call. At construction the list is still
     * empty, so entries for later positions are created as false in bindNormalItem.
     */
    public void initCheckStates() {

        for (int i = 0; i < orders.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    public void toggleSelectMode() {
        selectMode = !selectMode;
    }

    /**
     * Expects an entry for the position, which initCheckStates or an earlier bind creates. Only
     * that row is rebound, so its checkbox picks up the new state.
     */
    public void toggleChecked(int position) {
        if (checkedStates.get(position)) {
            checkedStates.put(position, false);
        } else {
            checkedStates.put(position, true);
        }
        notifyItemChanged(position);
    }

    /**
     * Returns the live map, so callers see and can change the adapter's state directly.
     */
    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    public RecyclerNestAdapter(Context context, List<BaseOrderListByDateGroupResponseEntity> groups, WXShareHelper shareHelper, LinearLayout header) {
        this.context = context;
        this.groups = groups;
        this.headerLayout = header;
        this.shareHelper = shareHelper;
        inflater = LayoutInflater.from(context);
        clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        // Runs against the empty initial order list, so no entries are added at this point.
        initCheckStates();
    }

    //onCreateViewHolder方法中，根据加载不同的布局文件，生成不同的ViewHolder。通过viewType来判断
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NormalItemHolder holder = null;
        // Type 0 is a plain order row; type 1 is an order that starts a date group. Both holders
        // receive the listener as it stands now.
        if (viewType == 0) {
            View normalItemView = inflater.inflate(R.layout.rcv_wait_order_item1, parent, false);
            holder = new NormalItemHolder(context, normalItemView, itemClickListener);
        } else if (viewType == 1) {
            View groupItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_wait_order_list, parent, false);
            holder = new GroupItemHolder(context, groupItemView, itemClickListener);
        }
        return holder;
    }

    // onBindViewHolder方法中，根据holder的类型，来将数据与holder的控件绑定
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // bindNormalItem also reads currentOrder for the sender address, pick-up code and pay
        // type, so it must be set before binding.
        currentOrder = orders.get(position);
        LogUtils.logError("entityList.get(position)：" + position + "===\r\n" + currentOrder);
        if (currentOrder != null) {

            // GroupItemHolder extends NormalItemHolder, so this cast holds for both layouts.
            NormalItemHolder norHolder = (NormalItemHolder) holder;
            if (holder instanceof GroupItemHolder) {

                // Every group is checked, and the last one whose date equals the order's date
                // wins.
                for (int i = 0; i < groups.size(); i++) {

                    if (groups.get(i).FetchEndDate.equals(currentOrder.getFetchEndDate().split(" ")[0])) {
                        currentGroup = groups.get(i);

                    }
                }
                // If no group matched, currentGroup keeps the value from an earlier bind.
                bindGroupItem(currentGroup, (GroupItemHolder) holder, norHolder, position);
            } else {
                bindNormalItem(norHolder, currentOrder, position);
                LogUtils.logError("第" + position + "次绑定==OrderId：" + currentOrder.OrderId + "====日期：" + currentOrder.FetchEndDate);
            }
        }

    }

    /**
     * Both lists are replaced by the caller's objects as passed, and every row is redrawn. Check
     * state is left as it was.
     */
    public void setData(List<BaseOrderListByDateGroupResponseEntity> list, List<BaseOrderListResponseEntity> orders) {
        this.groups = list;
        LogUtils.logError("查询到的订单列表数据：" + orders);
        this.orders = orders;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {

        // Every order is one row; group headers take no row of their own.
        return orders.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id does not follow an order when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // An order starts a group when it is first in the list or when its date part differs from
        // the previous order's. For example, if orders 0 and 1 share a date and order 2 has
        // another, the types are 1, 0, 1.
        if (position != 0) {
            // split(" ")[0] keeps the text before the first space; a value with no space is
            // compared whole.
            String currentDate = orders.get(position).FetchEndDate.split(" ")[0];
            String preDate = orders.get(position - 1).FetchEndDate.split(" ")[0];
            if (!preDate.equals(currentDate)) {
                viewType = 1;
            }
        } else {
            viewType = 1;
        }
        return viewType;
    }

    /**
     * Fills one row. All button and checkbox listeners are replaced on every bind, and each one
     * captures this entity and position.
     */
    public void bindNormalItem(final NormalItemHolder holder, final BaseOrderListResponseEntity entity, final int position) {

        LogUtils.logError(position + "==绑定的实体：" + entity);
        // Select mode swaps the action table for the checkbox.
        if (selectMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.waitOrderTable.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.waitOrderTable.setVisibility(View.VISIBLE);
        }

        holder.itemNum.setTextColor(context.getResources().getColor(R.color.sto_color));
        // The row number is the 1-based position across the whole list, not within the date group.
        holder.itemNum.setText(String.valueOf(position + 1));
        holder.billId.setText(entity.OrderId);
        String orderAuth = entity.IsAuth;
        // An IsAuth value other than "1" or "0" leaves whatever text the recycled row last showed.
        if (orderAuth.equals("1")) {
            holder.authState.setText("已实名");
        } else if ("0".equals(orderAuth)) {
            holder.authState.setText("尚未实名");
        }

        holder.sendArea.setText(entity.SenderCity);
        holder.sendName.setText(entity.SenderName);
        holder.receiveArea.setText(entity.ReceiverCity);
        holder.receiveName.setText(entity.ReceiverName);
        // The mobile number is preferred; the landline is used only when the mobile is null or
        // empty.
        String phoneNumber = TextUtils.isEmpty(entity.SendMobile) ? entity.SendPhone : entity.SendMobile;
        holder.sendPhone.setText(phoneNumber);
        // Orders whose status equals the waite_status string get the pending layout, with address,
        // detail, return and transfer buttons and the pick-up code. All other orders show the bill
        // code, the account and print buttons, and the receiver's number.
        if (context.getString(R.string.waite_status).equals(entity.getStatus())) {
            holder.senderAddress.setVisibility(View.VISIBLE);
            holder.seeBillButton.setVisibility(View.VISIBLE);
            holder.callbackButton.setVisibility(View.VISIBLE);
            holder.transformButton.setVisibility(View.VISIBLE);
            // This reads currentOrder, which onBindViewHolder has just set to the same order as
            // entity.
            holder.senderAddress.setText(currentOrder.SenderAddress);

            holder.showBillLayout.setVisibility(View.GONE);
            holder.accountButton.setVisibility(View.GONE);
            holder.printOrderButton.setVisibility(View.GONE);
            holder.printCode.setText("取件码: " + currentOrder.PrintCode + "("+currentOrder.PayType+ ")");
        } else {
            holder.senderAddress.setVisibility(View.GONE);
            holder.seeBillButton.setVisibility(View.GONE);
            holder.callbackButton.setVisibility(View.GONE);
            holder.transformButton.setVisibility(View.GONE);

            holder.showBillLayout.setVisibility(View.VISIBLE);
            holder.billCode.setText(entity.BillCode);
            holder.billCode.setTextColor(Color.parseColor("#FF09A926"));
            holder.accountButton.setVisibility(View.VISIBLE);
            holder.printOrderButton.setVisibility(View.VISIBLE);
            String receivePhoneNumber = TextUtils.isEmpty(entity.ReceiveMobile) ? entity.ReceivePhone : entity.ReceiveMobile;
            // The receiver number follows the same mobile-first rule as the sender's.
            holder.printCode.setText("收件号码: " + receivePhoneNumber);
        }

        // Shares the bill code as text to a WeChat chat session.
        holder.showBillCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showInfo(context, "点击了分享运单号位置position:" + position);
                String str = entity.BillCode;
                WXShareHelper.TextShare textShare = (WXShareHelper.TextShare) shareHelper.createTextShare(str);
                shareHelper.share(textShare, SendMessageToWX.Req.WXSceneSession);
            }
        });

        // Each action button below starts one screen with the order's id under the "OrderId"
        // extra. Only the return and transfer buttons also store that id in lastOrderId.
        holder.copyBillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showInfo(context, "点击了再来一单位置position:" + position);
                Intent intent = new Intent(MyApplication.getContext(), OnlinebillAct.class);
                intent.putExtra("OrderId", entity.OrderId);
                context.startActivity(intent);
            }
        });

        holder.seeBillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showInfo(context, "点击了//快速打单位置position:" + position);
                Intent intent = new Intent(context, PrintpreviewAct.class);
                intent.putExtra("OrderId", entity.OrderId);
                context.startActivity(intent);
            }
        });
        holder.callbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showInfo(context, "点击了打回位置position:" + position);
                lastOrderId = entity.OrderId;
                Intent intent = new Intent(MyApplication.getContext(), ReturnOrderAct.class);
                intent.putExtra("OrderId", lastOrderId);
                context.startActivity(intent);
            }
        });
        holder.transformButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showInfo(context, "点击了转单位置position:" + position);
                Intent intent = new Intent(MyApplication.getContext(), DistributeOrderAct.class);
                lastOrderId = entity.OrderId;
                intent.putExtra("OrderId",  entity.OrderId);
                context.startActivity(intent);
            }
        });
        holder.printOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PrintpreviewAct.class);
                intent.putExtra("OrderId", entity.OrderId);
                context.startActivity(intent);
            }
        });

        holder.accountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderAccountAct.class);
                intent.putExtra("OrderId", entity.OrderId);
                context.startActivity(intent);
            }
        });

        // Puts the bill code on the system clipboard as plain text.
        holder.copyBillCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showInfo(context, "点击了复制单号位置position:" + position);
                ClipData clipData = ClipData.newPlainText("label", entity.BillCode);
                clipboard.setPrimaryClip(clipData);
            }
        });
        // The new listener must be attached before the setChecked call below. Otherwise the
        // listener left from the view's previous binding would fire and write this row's state
        // under the old position.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                LogUtils.logError("选中状态：" + checked);
                // checkedStates and checkedOrders are kept in step: checking adds the order once,
                // and unchecking removes it.
                checkedStates.put(position, checked);
                if (checkedOrders == null) {
                    checkedOrders = new ArrayList<>();
                }
                if (checked) {
                    if (!checkedOrders.contains(orders.get(position))) {
                        checkedOrders.add(orders.get(position));
                    }
                    LogUtils.logError("选中item：" + orders.get(position).OrderId);
                } else {
                    checkedOrders.remove(orders.get(position));
                }

            }
        });

        // A position not seen before defaults to unchecked, so setChecked below never receives
        // null.
        if (checkedStates.get(position) == null) {
            checkedStates.put(position, false);
        }
        holder.checkBox.setChecked(checkedStates.get(position));

    }


    /**
     * Binds the order part like a normal row, then sets the header label. It shows "今天" when
     * FetchEndDate parses to a time strictly between today's start and end, and "昨天" when strictly
     * between yesterday's start and today's start. Otherwise it shows the group's date string.
     */
    void bindGroupItem(BaseOrderListByDateGroupResponseEntity group, GroupItemHolder holder, NormalItemHolder norHolder, int position) {

        holder.groupLayout.setVisibility(View.VISIBLE);
        LogUtils.logError("第" + group.FetchEndDate + "组OrderId：" + "====日期：" + orders.get(position).FetchEndDate);
        bindNormalItem(norHolder, orders.get(position), position);
        LogUtils.logError("第" + position + "次绑定==OrderId：" + orders.get(position).OrderId + "====日期：" + orders.get(position).FetchEndDate);
        // A parse failure is only logged; the label keeps its previous text and the count below is
        // still set.
        try {
            String fetchEndTime = orders.get(position).FetchEndDate;
            if (DateUtils.getTodayStartMillis() < DateUtils.parseDateTime(fetchEndTime) && DateUtils.parseDateTime(fetchEndTime) < DateUtils.getTodayEndMillis()) {
                holder.timeView.setText("今天");
            } else if (DateUtils.getYesterdayStartMillis() < DateUtils.parseDateTime(fetchEndTime) && DateUtils.parseDateTime(fetchEndTime) < DateUtils.getTodayStartMillis()) {
                holder.timeView.setText("昨天");
            } else {
                holder.timeView.setText(group.FetchEndDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The count comes from the group entity, not from counting orders in the list.
        holder.numView.setText("共" + group.Count + "单");

    }

    /**
     * Only holders created after this call receive the listener, because onCreateViewHolder passes
     * it in at construction.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
