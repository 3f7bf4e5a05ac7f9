/*
 * Lets the user choose or type a community, building or school name and hands it back to the
 * calling activity. One adapter shows suggestions from two sources: a location event on EventBus,
 * whose nearby POIs fill the list with the first row tagged as current location, and a server
 * address-tip search run on text changes, which replaces the list and turns the tag off. A row tap
 * returns that AddressDetail; the 完成 button returns the typed text. The EventBus registration made
 * in initView is released in onDestroy.
 */
package com.jaldavo.printmanrec.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.Poi;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.BaseAddressTipRequestEntity;
import com.jaldavo.printmanrec.entity.Location;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.OrderRequest.RequestEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.entity.baidu.AddressDetail;
import com.jaldavo.printmanrec.net.ApiUrls;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.searchview.ClearEditText;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityBuildingSchoolActivity extends BaseAct {
    @BindView(R.id.btn_addprotocol)
    TextView right_title;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private UserInfo userInfo;
    private BaseRecyclerAdapter<AddressDetail> adapter;
    // only the first entry of the location-based list is marked as the current location
    private boolean showLocationTag = true;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_community_building_school);
    }

    @Override
    public void initView(Bundle bundle) {
        initTitleBar();
        setTitleText("小区/大厦/学校");
        EventBus.getDefault().register(this);
        setRightButton("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShortToast(MyApplication.getContext(), "请输入小区大厦或者学校");
                } else if (CommonUtils.hasSpecialChar(name)) {
                    ToastUtils.showShortToast(MyApplication.getContext(), "不要输入特殊字符");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("CommunityBuildingSchoolName", name);
                    // The typed name uses the same extra key as a row tap but carries a String and
                    // result code 0, while a row tap carries an AddressDetail and RESULT_OK.
                    setResult(0, intent);
                    finish();
                }
            }
        });
        userInfo = UserInfoHelper.getInstance().getUserInfo();

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // userInfo and the adapter are set up before the watcher and the prefilled text, because
        // the first search can fire from setText below and needs both.
        initAdapter();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke with non-empty text sends a request; clearing the field sends
                // none, so the last rows stay shown.
                if (s.length() > 0) {
                    searchAddressTip(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (getIntent() != null) {
            String schoolName = getIntent().getStringExtra("districtOrSchool");
            if (!TextUtils.isEmpty(schoolName)) {
                // This goes through the watcher added above, so a passed-in districtOrSchool is
                // searched as soon as the screen opens.
                etSearch.setText(schoolName);
            }
        }
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<AddressDetail>(this, null) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_community_building_school;
            }

            @Override
            public void setDataList(List<AddressDetail> dataList) {
                this.dataList = dataList;
                notifyDataSetChanged();
            }

            @Override
            public void bindData(BaseRecyclerViewHolder holder, int position, AddressDetail addressDetail) {
                // Both branches are needed because holders are recycled: a holder that showed the
                // tag at position 0 must hide it when rebound elsewhere or after showLocationTag
                // turns false.
                if (showLocationTag && position == 0) {
                    holder.setVisibility(R.id.tv_location, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.tv_location, View.GONE);
                }
                holder.setText(R.id.tv_name, addressDetail.getName());
                holder.setText(R.id.tv_address, addressDetail.getAddress());
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AddressDetail item = (AddressDetail) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("CommunityBuildingSchoolName", item);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Only events numbered 10000 are handled; MAIN mode delivers them on the UI thread, where
        // the adapter may be updated.
        if (10000 == event.getNum()) {
            Location location = JsonUtils.fromJson(event.getMessage(), Location.class);
            LogUtils.logError("EventBus接收百度定位地址：" + location);
            List<Poi> poiInfos = location.getPoiInfos();
            if (poiInfos.size() > 0) {
                List<AddressDetail> list = new ArrayList<>();
                // Each POI keeps its own name but shares the location's latitude, longitude and
                // street, so three POIs give three rows with identical coordinates; an empty POI
                // list leaves the rows untouched.
                for (Poi poi : poiInfos) {
                    list.add(new AddressDetail(poi.getName(), location.getLatitude(),
                            location.getLontitude(), location.getStreet()));
                }
                adapter.setDataList(list);
            }
        }
    }

    private void searchAddressTip(String keyword) {
        BaseAddressTipRequestEntity baseAddressTipRequestEntity = new BaseAddressTipRequestEntity(keyword);
        // The keyword entity is turned into JSON, wrapped with a fixed method name and the user's
        // info, and the wrapper is serialized again as the POST body.
        RequestEntity request = OrderApi.buildRequest("sto.order.showaddresstip", JsonUtils.toJson(baseAddressTipRequestEntity), userInfo);
        HttpHelper.post(ApiUrls.showAddressTipUrl, new HttpHelper.ResultCallback<BaseResult<List<AddressDetail>>>() {
            @Override
            public void onSuccess(BaseResult<List<AddressDetail>> response) {
                LogUtils.logError("……百度地址检索响应 新版= " + response);
                // Responses are not matched to their keyword, so with one request per keystroke
                // the last response to arrive sets the rows; failed requests change nothing.
                if (response.Status && response.Data != null) {
                    List<AddressDetail> list = response.Data;
                    // showLocationTag is never set back to true, so a location list arriving after
                    // any search shows no tag.
                    showLocationTag = false;
                    adapter.setDataList(list);
                }
            }

            @Override
            public void onError(Exception e) {

            }
        }, JsonUtils.toJson(request));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
