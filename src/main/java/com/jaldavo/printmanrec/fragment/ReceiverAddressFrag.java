/*
 * Shows the user's receiver addresses in a pull-to-refresh list and lets the user pick, edit, copy
 * or delete them. initData builds the adapter. loadAddresses then fetches the user's addresses,
 * keeps those with category code 2 in addressList, hands that list to the adapter and replaces the
 * stored database copy. When the launching intent sets show_box, the list enters select mode: taps
 * toggle up to 30 checked rows held in checkedAddresses, and the confirm button returns them.
 * Otherwise a tap returns the single tapped address. An EventBus subscription reloads the list on
 * a refresh message, and each reload or deletion posts the new receiver count.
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
import android.widget.CheckBox;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiverAddressFrag extends BaseFrg
{
    @BindView(R.id.rcv)
    XRecyclerView rcv;


    @BindView(R.id.btn_sendersite)
    Button saveAddress;


    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Shared with the adapter. Each setDataList call here passes this same list, so loadAddresses
     * and deleteAddress change the adapter's data in place before telling it to refresh.
     */
    List<AddressNew> addressList = new ArrayList<>();

    /**
     * Sent to the editor as addressType, and used as the result code when a row tap returns a
     * single address; its value matches the literal 2 that loadAddresses filters on.
     */
    private int addressType = 2;
    /**
     * Becomes true only when initData sees the show_box extra. Every bind and every tap reads it
     * to choose between returning one address and toggling checks.
     */
    private  Boolean selectMode = false;//选择模式

    /**
     * Taken from the NOITEM string extra of the launching intent. When it equals "NOITEM", a tap
     * in normal mode does not hand the tapped address back.
     */
    private String noItemTag;
    private UserInfo currentUser = null;
    private BaseRecyclerCheckAdapter addressAdapter;
    /**
     * Keys are list positions at the time of the tap. Values are the address objects returned on
     * confirm. Cleared whenever the adapter's list is replaced.
     */
    private Map<Integer, AddressNew> checkedAddresses = new HashMap<>();//缓存管理选中的数据

    /**
     * Set in initData and used by each row's copy action.
     */
    ClipboardManager clipboard;
    @Override
    public View createView(LayoutInflater inflater)
    {
        // Inflated without a parent, so the root of cus_normal_frag gets no layout params from a
        // container.
        return inflater.inflate(R.layout.cus_normal_frag, null);
    }

    @Override
    public void initData(Bundle bundle)
    {
        // setupRecyclerView returns the view to use, and that view replaces the bound rcv.
        rcv = ViewUtils.setupRecyclerView(getContext(), rcv, false);
        noItemTag = getActivity().getIntent().getStringExtra("NOITEM");
        // Must be set before loadAddresses below and before any row tap, since both read its id.
        currentUser = UserInfoHelper.getInstance().getUserInfo();

        // The adapter is created before the first load so the response can call setDataList on it.
        setupAdapter();
        rcv.setAdapter(addressAdapter);

        loadAddresses(addressType);

        Intent intent = getActivity().getIntent();
        // Select mode is entered only when the caller sets show_box. The confirm button is shown
        // here, and bindItem hides it again in normal mode; setDataList also resets all check
        // states.
        if(intent.getBooleanExtra("show_box",false))
        {
            btn_confirm.setVisibility(View.VISIBLE);
            addressAdapter.setDataList(addressList);

            // selectMode starts false, so this flip sets it to true.
            selectMode=!selectMode;
            if(!selectMode){addressAdapter.initCheckStates();}
        }

        // Pull-to-refresh reloads the whole list. Load-more does nothing, since loadAddresses
        // fetches every address at once with no paging.
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadAddresses(addressType);
            }

            @Override
            public void onLoadMore() {

            }
        });
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Registered here and unregistered in onDestroy; Event below is the subscriber.
        EventBus.getDefault().register(this);

    }

    /**
     *   加载地址列表
     */
    public void loadAddresses(int type) {
        AddressApi.getAddressList(currentUser.getId(), new OnItemSelectedListener<List<AddressNew>>()
        {


            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onItemSelected(List<AddressNew> data, @Nullable int position) {
                // A null response leaves addressList, the adapter and the database as they were,
                // but the count event and refreshComplete below still run.
                if (data != null) {
                    addressList.clear();
                    for (AddressNew an : data) {
                        // Only category code 2 is kept. For example, a response of three addresses
                        // with codes 1, 2 and 2 leaves two entries in addressList.
                        if (2 == an.getCategoryCode()) {
                            addressList.add(an);
                        }
                    }
                    LogUtils.logError("获取收件人地址：" + addressList);

                    // The adapter data and the stored database copy are replaced on every
                    // response, also when no receiver address came back.
                    addressAdapter.setDataList(addressList);
                    AddressDbManager.getInstance().deleteAll();
                    AddressDbManager.getInstance().save(addressList);
                }
                // Posted on every response with the receiver-address label and the current count;
                // when data was null, the count is the size of the previous list.
                EventBus.getDefault().post(new MessageEvent(context.getResources().getString(R.string.receiver_address),addressList.size()));
                rcv.refreshComplete();
            }
        });
    }

    /**
     * 删除地址
     */
    public void deleteAddress(final AddressNew address) {
        AddressApi.deleteAddress(address.getUserId(), address.getId(), new OnItemSelectedListener<Boolean>() {
            @Override
            public void onItemSelected(Boolean data, @Nullable int position) {
                // Local state changes only when the server reports success; otherwise the row
                // stays in place.
                if (data) {
                    // List.remove uses equals and removes the first matching element. setDataList
                    // then clears any checked rows, since their position keys may now point at
                    // other addresses.
                    addressList.remove(address);
                    addressAdapter.setDataList(addressList);

                    EventBus.getDefault().post(new MessageEvent(context.getResources().getString(R.string.receiver_address),addressList.size()));//发送当前收件人地址数量

                    // The stored copy loses the same row, matched by id.
                    AddressDbManager.getInstance().deleteById(address.getId());
                }
            }
        });
    }

    /**
     * Both buttons reach this method through the binding class, which passes the clicked view.
     */
    @OnClick({R.id.btn_sendersite, R.id.btn_confirm})
    void OnClick(View view) {

        switch (view.getId()) {

            case R.id.btn_confirm://确定
            {
                // A map's size is never negative, so this branch runs even with nothing checked,
                // and then an empty list is returned.
                if(checkedAddresses.size()>=0)
                {
                    // Copied into an ArrayList so it can go into the intent as one extra; the
                    // order follows the HashMap's iteration, not the row order.
                    ArrayList<AddressNew> list = new ArrayList<>();
                    for (AddressNew  value: checkedAddresses.values())
                        list.add(value);
                    Intent intent = new Intent();
                    intent.putExtra("address", list);//所选地址实体类
                    LogUtils.logError("选中的地址："+list);


                    // Result code 66 differs from the single-address result that a row tap sends
                    // with code addressType (2).
                    getActivity().setResult(66, intent);
                    getActivity().finish();

                }

            }
            break;
            case R.id.btn_sendersite://添加地址
            {
                // Opens the editor in add mode (WORK_TYPE 0) for a receiver address (type 2); the
                // row's edit action uses WORK_TYPE 3 instead.
                final Bundle bundle = new Bundle();
                bundle.putInt("addressType", 2);
                bundle.putInt("WORK_TYPE", 0);//0-新增 3-编辑地址
                navigateToWithBundle(AddressEditAct.class, bundle);
            }
            break;

        }
    }


    /**
     * Builds the check-aware adapter over addressList. Its row binder reads and writes the
     * fragment's selectMode, checkedAddresses and btn_confirm, and it overrides setDataList so
     * every data swap also clears the fragment's selection.
     */
    private void setupAdapter() {
        addressAdapter = new BaseRecyclerCheckAdapter<AddressNew>(getContext(), addressList) {

            // Counts checked rows for the count toast. It changes alongside each put into and
            // remove from checkedAddresses and is reset with the map in setDataList.
            private  int selectedCount = 0;
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.address_item;
            }

            @Override
            public void setDataList(List<AddressNew> addressList)
            {
                // Replacing the data resets the adapter's check states and clears the fragment's
                // checkedAddresses, whose position keys belong to the old list.
                this.dataList = addressList;
                initCheckStates();//初始化checkstates集合
                checkedAddresses.clear();
                selectedCount = 0;
                notifyDataSetChanged();
            }

            @Override
            public void bindItem(BaseRecyclerViewHolder holder, final int position, final AddressNew item, SparseBooleanArray checkedStates) {

            // The row's selection box, which is separate from the default-address box set further
            // down.
            CheckBox checkBox = holder.getCheckBox(R.id.checked);
            // In normal mode, every bind also hides the confirm button.
            if(selectMode){checkBox.setVisibility(View.VISIBLE);}
            else {btn_confirm.setVisibility(View.GONE);checkBox.setVisibility(View.GONE);}

            // The box state is rebuilt from checkedAddresses on every bind, because a recycled row
            // view may still show another row's state.
            if(null !=checkedAddresses&&checkedAddresses.size() > 0&& checkedAddresses.containsKey(position))
            {
                checkBox.setChecked(true);
            }
            else
                {

                    checkBox.setChecked(false);
            }




            holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        if(!selectMode)//非选择模式
                        {

                            // With the NOITEM tag, the tap requests the address by id and the
                            // activity stays open. Otherwise the tapped address goes back with
                            // result code addressType and the activity finishes.
                            if ("NOITEM".equals(noItemTag)) {
                                AddressApi.getAddressById(currentUser.getId(), addressList.get(position).getId(), new OnItemSelectedListener<AddressNew>() {
                                    @Override
                                    public void onItemSelected(AddressNew data, @Nullable int position) {
                                    }
                                });
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("address", item);
                                getActivity().setResult(addressType, intent);
                                getActivity().finish();

                            }


                        }
                        else//选择模式
                        {
                            // Up to 30 rows can be checked. For example, with 29 checked, tapping
                            // an unchecked row adds it and makes 30. A further tap on an unchecked
                            // row then shows the limit toast and returns, while tapping a checked
                            // row removes it and goes back to 29.
                            if(checkedAddresses.size()<30)//最多选中30个
                            {
                                // If the box is unchecked but the position is already a key, the
                                // tap removes the entry instead of adding it twice.
                                if(!checkBox.isChecked())//如果未选中
                                {
                                    if(!checkedAddresses.containsKey(position))
                                    {
                                        checkedAddresses.put(position,item);//position作为key,item作为value
                                        checkBox.setChecked(true);
                                        selectedCount++;
                                    }
                                    else//取消选中
                                    {
                                        checkedAddresses.remove(position);
                                        checkBox.setChecked(false);
                                        selectedCount--;
                                    }


                                }
                                else
                                {
                                    checkedAddresses.remove(position);
                                    checkBox.setChecked(false);
                                    selectedCount--;
                                }

                                if(selectedCount>0){
                                ToastUtils.showShortToast(getContext(),"选中"+selectedCount+"条");}
                            }
                            else//选中30后，查询集合中是否包含选中的position，如包含则取消选中
                            {
                                if(checkBox.isChecked()&&checkedAddresses.containsKey(position))//判断选中30条时必须判断是否已选中
                                {
                                    checkedAddresses.remove(position);
                                    checkBox.setChecked(false);
                                    selectedCount--;
                                }
                                else
                                {ToastUtils.showShortToast(getContext(),"最多选中30条");
                                return;
                            }
                            }

                            // Rebinds all rows so every box matches checkedAddresses; the limit
                            // path returns before this because it changed nothing.
                            notifyDataSetChanged();


                        }
                    }
                });

                holder.setText(R.id.tv_user_name, item.getRealName());
                // Shows the mobile number and falls back to the phone field when mobile is empty.
                holder.setText(R.id.tv_user_mobile, TextUtils.isEmpty(item.getMobile()) ? item.getPhone() : item.getMobile());
                holder.setText(R.id.tv_user_address, item.getAddress());
                // Ticks the default-address box when the row's default flag is 1.
                holder.setChecked(R.id.checkbox, 1 == item.getDefaultAddress());
                // Opens the editor in edit mode (WORK_TYPE 3) for this row's address, with
                // addressType so it edits a receiver address.
                holder.getLinearLayout(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), AddressEditAct.class);
                        intent.putExtra("address", item);
                        intent.putExtra("addressType", addressType);
                        intent.putExtra("WORK_TYPE", 3);
                        startActivity(intent);
                    }
                });

                holder.getLinearLayout(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Copies name, mobile, then province, city, district and street address as
                        // one plain-text line; for example, name A, mobile 1, province P, city C,
                        // district D and address X give "A 1,PCD X". Unlike the row display, it
                        // uses the mobile field with no phone fallback.
                        ClipData clipData = ClipData.newPlainText("label",addressList.get(position).getRealName()+" "+addressList.get(position).getMobile()+","+addressList.get(position).getProvince()+addressList.get(position).getCity()+addressList.get(position).getDistrict()+" "+ addressList.get(position).getAddress());
                        clipboard.setPrimaryClip(clipData);
                        ToastUtils.showShortToast(getContext(),"地址复制成功！");
                        }
                });
                holder.getLinearLayout(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setCancelable(true);
                        builder.setMessage("确定删除此条地址吗？");
                        // Deletion runs only from the positive button; the neutral button and a
                        // cancel just close the dialog.
                        builder.setPositiveButton("确定删除", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                deleteAddress(item);
                            }
                        });
                        builder.setNeutralButton("暂不删除",new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        builder.show();
                    }
                });
            }
        };
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Guarded so onDestroy also works when initData never registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * eventbus订阅方法
     * 主线程被调用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent o) {
        LogUtils.logError(o.getMessage());
        // Only this exact message text triggers a reload; any other MessageEvent is just logged.
        if("刷新收件地址列表".equals(o.getMessage()))
        {
            loadAddresses(o.getNum());
        }
    }



}
