/*
 * Shows the user's sender addresses in a pull-to-refresh list, where each entry can be edited,
 * copied to the clipboard, deleted after a confirm dialog, or picked. initData wires up the
 * recycler view and the adapter, then fetches the list through AddressApi. Each response keeps
 * only the entries with category code 1, in the shared addresses list that the adapter, the local
 * address table and the row click handlers all read. After each fetch, and after each successful
 * delete, a MessageEvent with the sender-address label and the current count is posted on
 * EventBus. The fragment also listens on EventBus, reloads on one specific message, and
 * unregisters in onDestroy.
 */
package com.jaldavo.printmanrec.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.AddressEditAct;
import com.jaldavo.printmanrec.address.AddressApi;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerCheckAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.callback.OnItemSelectedListener;
import com.jaldavo.printmanrec.db.AddressDbManager;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.AddressNew;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 寄件地址
 */
public class SenderAddressFrag extends BaseFrg {

    /**
     * Filled in by SenderAddressFrag_ViewBinding. It stays null until binding runs and becomes
     * null again after unbind.
     */
    @BindView(R.id.rcv)
    XRecyclerView rcv;
    @BindView(R.id.btn_sendersite)
    Button saveAddress;
    /**
     * Read from the host activity's "NOITEM" extra in initData. When it equals "NOITEM", tapping a
     * row requests that address by id instead of returning it to the caller.
     */
    private String noItemFlag;


    /**
     * One list shared by the adapter, the row click handlers (which index it by row position) and
     * the database sync. Each load clears and refills it in place.
     */
    List<AddressNew> addresses = new ArrayList<>();
    private UserInfo userInfo;
    private ClipboardManager clipboard;  // 定义剪贴板管理器clipboard
    /**
     * Passed to the host activity's setResult together with the picked address.
     */
    private int resultCode = 3;
    private BaseRecyclerCheckAdapter adapter;  // 适配器
    /**
     * Sent as the addressType extra when an existing row is edited. The add button sends the
     * literal 1 instead.
     */
    private int addressType = 1;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.cus_normal_frag, null);
        return view;
    }

    @Override
    public void initData(Bundle bundle) {
        // setupRecyclerView returns the configured view, and that return value replaces the bound
        // reference.
        rcv = ViewUtils.setupRecyclerView(getContext(), rcv, false);
        // The list and lookup requests use this user's id, so userInfo must be set before
        // loadAddresses runs.
        userInfo = UserInfoHelper.getInstance().getUserInfo();
        // The adapter is built before the first load so the response callback has an adapter to
        // update.
        setupAdapter();
        rcv.setAdapter(adapter);
        // An exception thrown while starting the first request is printed and swallowed, so the
        // refresh listener, clipboard and EventBus setup below still run.
        try {
            loadAddresses();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pull-to-refresh reruns the whole load. The load-more callback does nothing here.
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadAddresses();
            }

            @Override
            public void onLoadMore() {
            }
        });

        // 获取剪贴板管理器clipboard
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing extra leaves the flag null, and a null flag takes the return-to-caller path
        // when a row is tapped.
        noItemFlag = getActivity().getIntent().getStringExtra("NOITEM");
        // Paired with the unregister in onDestroy. While registered, Event receives MessageEvents
        // on the main thread.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.btn_sendersite})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sendersite:
                // Opens the editor with addressType 1, WORK_TYPE 0 and no address extra. The row
                // edit action differs: it sends WORK_TYPE 3 and the address itself.
                Intent intent = new Intent(getContext(), AddressEditAct.class);
                intent.putExtra("addressType", 1);
                intent.putExtra("WORK_TYPE", 0);
                startActivity(intent);
                break;
        }
    }

    /**
     * 加载地址列表
     */
    public void loadAddresses() {
        //查询地址
        AddressApi.getAddressList(userInfo.getId(), new OnItemSelectedListener<List<AddressNew>>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onItemSelected(List<AddressNew> addressNews, @Nullable int position) {
                // A null list leaves the current entries, the adapter and the local table
                // untouched. The count event and the refresh completion below still run.
                if (null != addressNews) {
                    // Cleared in place rather than replaced, because the adapter and the row
                    // handlers hold this same list.
                    addresses.clear();
                    for (AddressNew address : addressNews) {
                        // Only entries with category code 1 are kept. For example, a response with
                        // codes 1, 2, 1 leaves two addresses.
                        if (1 == address.getCategoryCode()) {  //寄件地址类型
                            addresses.add(address);
                        }
                    }

                    LogUtils.logError("获取寄件人地址：" + addresses);
                    // The adapter and the local table are replaced on every response, also when
                    // no sender address came back.
                    adapter.setDataList(addresses);
                    //根据寄件人地址类型更新本地寄件人列表
                    AddressDbManager.getInstance().deleteAll();
                    AddressDbManager.getInstance().save(addresses);
                }
                // Posted on every response, null or not, so listeners get the sender-address label
                // with the current count, for example 0 when nothing passed the filter.
                EventBus.getDefault().post(new MessageEvent(context.getResources().getString(R.string.sender_address), addresses.size()));
                // Both completions are signalled so the list's loading indicator stops whichever
                // gesture started the load.
                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }
        });
    }

    /**
     * 删除地址
     *
     * @param address
     */
    public void deleteAddress(final AddressNew address) {
        // The user id is taken from the address being deleted, not from userInfo.
        AddressApi.deleteAddress(address.getUserId(), address.getId(), new OnItemSelectedListener<Boolean>() {
            @Override
            public void onItemSelected(Boolean aBoolean, @Nullable int position) {
                // On failure nothing changes locally. On success the entry is removed from the
                // shared list by object match, the adapter redraws, the new count is posted, and
                // the local row is deleted by id.
                if (aBoolean) {
                    addresses.remove(address);
                    adapter.setDataList(addresses);
                    EventBus.getDefault().post(new MessageEvent(context.getResources().getString(R.string.sender_address), addresses.size()));
                    //删除数据库地址
                    AddressDbManager.getInstance().deleteById(address.getId());
                }
            }
        });
    }

    private void setupAdapter() {
        // Anonymous check adapter over the shared addresses list. Every row uses the address_item
        // layout.
        adapter = new BaseRecyclerCheckAdapter<AddressNew>(getContext(), addresses) {
            @Override
            public int getLayoutId(int i) {
                return R.layout.address_item;
            }

            @Override
            public void setDataList(List<AddressNew> dataList) {
                // Swaps the adapter's list reference and redraws. loadAddresses and deleteAddress
                // always pass the shared list, so the adapter keeps showing the same list the
                // click handlers index.
                this.dataList = dataList;
                notifyDataSetChanged();
            }

            @Override
            public void bindItem(BaseRecyclerViewHolder holder, final int position, final AddressNew address, SparseBooleanArray selectedItems) {
                holder.setText(R.id.tv_user_name, address.getRealName());
                // Shows the mobile number, or the phone number when the mobile number is null or
                // empty.
                holder.setText(R.id.tv_user_mobile, TextUtils.isEmpty(address.getMobile()) ? address.getPhone() : address.getMobile());
                holder.setText(R.id.tv_user_address, address.getAddress());
                // The checkbox is ticked only when the address's default flag equals 1.
                holder.setChecked(R.id.checkbox, 1 == address.getDefaultAddress());
                // Opens the editor with this row's address, the current addressType, WORK_TYPE 3
                // and the update_address marker.
                holder.getLinearLayout(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SenderAddressFrag.this.getContext(), AddressEditAct.class);
                        intent.putExtra("address", address);
                        intent.putExtra("addressType", addressType);
                        intent.putExtra("WORK_TYPE", 3);
                        intent.putExtra("update_address", "update_address");
                        startActivity(intent);
                    }
                });
                //复制地址
                holder.getLinearLayout(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Reads the entry at the bound position from the shared list and formats
                        // it as name, space, mobile, comma, then province, city and district
                        // joined with nothing between them, space, street address. For example,
                        // name A, mobile 1, province P, city C, district D and address X give "A
                        // 1,PCD X".
                        ClipData mClipData = ClipData.newPlainText("label", addresses.get(position).getRealName() +
                                " " + addresses.get(position).getMobile() + "," + addresses.get(position).getProvince() + addresses.get(position).getCity() +
                                addresses.get(position).getDistrict() + " " + addresses.get(position).getAddress());
                        clipboard.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(SenderAddressFrag.this.getContext(), "地址复制成功！");
                    }
                });
                //删除地址
                holder.getLinearLayout(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //1.创建AlertDialog建造器
                        AlertDialog.Builder builder = new AlertDialog.Builder(SenderAddressFrag.this.getContext());
                        //2.给对话框设置内容
                        builder.setCancelable(true);    //可以关闭
                        // Only the positive button deletes. The neutral button, or cancelling the
                        // dialog, just closes it without a request.
                        builder.setMessage("确定删除此条地址吗？");
                        builder.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //确定删除
                                deleteAddress(address);
                            }
                        });
                        builder.setNeutralButton("暂不删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.show();
                    }
                });
                //选中操作
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.logError("点击的位置 position :" + position);
                        // With the NOITEM flag, a tap requests this address by id and the callback
                        // does nothing with the result. Otherwise the tapped address is returned
                        // to the host activity with resultCode 3 and the activity is finished.
                        if ("NOITEM".equals(noItemFlag)) {
                            AddressApi.getAddressById(userInfo.getId(), addresses.get(position).getId(), new OnItemSelectedListener<AddressNew>() {
                                @Override
                                public void onItemSelected(AddressNew addressNew, @Nullable int position) {
                                }
                            });
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("address", addresses.get(position));
                            getActivity().setResult(resultCode, intent);
                            getActivity().finish();
                        }

                    }
                });
            }
        };

    }

    /**
     * 销毁EventBus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check skips the unregister when initData never reached its register call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus 消息事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        LogUtils.logError(event.getMessage());
        // Only this exact message text triggers a reload. Every other event is just logged.
        if ("刷新寄件地址列表".equals(event.getMessage())) {
            loadAddresses();
        }
    }

}
