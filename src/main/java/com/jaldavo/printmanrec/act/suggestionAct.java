/*
 * Lists the user's earlier feedback and links to the screen for adding new feedback. initData
 * sends the list request and then sets up the adapter over feedBackList. The response handler
 * parses the JSON, appends entities to that same list and tells the adapter to redraw. The
 * callbacks use adapter, so they rely on initAdapter having run before a response is handled.
 */
package com.jaldavo.printmanrec.act;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.entity.FeedBackEntity;
import com.jaldavo.printmanrec.entity.LoginInputBean;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class suggestionAct extends BaseAct {
    @BindView(R.id.rcv)
    XRecyclerView rcv;

    public BaseRecyclerAdapter adapter;
    public List<FeedBackEntity> feedBackList = new ArrayList<>();

    @Override
    public void initViews() {
        setContentView(R.layout.activity_suggestion);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        setTitleText("意见反馈");
        loadFeedbackList();
        initAdapter();
    }

    @OnClick(R.id.tv_suggestion)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_suggestion:
                navigateTo(SuggestionAddAct.class, false);
                break;
        }
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<FeedBackEntity>(MyApplication.getContext(), feedBackList) {

            @Override
            public int getLayoutId(int position) {
                return R.layout.feedback_item;
            }

            @Override
            public void bindItem(BaseRecyclerViewHolder holder, int position, FeedBackEntity data) {
                holder.setText(R.id.feedback_type, data.getFeedType());
                // Shows only the part of CreateOn before the first T, so a timestamp of the form
                // dateTtime shows just its date, and text without a T is shown whole.
                holder.setText(R.id.tv_feedback_time, data.getCreateOn().split("T")[0]);
                holder.setText(R.id.tv_feedback_content, data.getFeedContent());
            }
        };
        rcv.setAdapter(adapter);
    }

    private void loadFeedbackList() {
        // The request carries only the fields from LoginInputBean.UserMap().
        HashMap<String, String> userMap = LoginInputBean.UserMap();
        HttpHelper.getWithParams("https://order.parcel.example/api/FeedBack/GetListByPage", new HttpHelper.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.logError("获取历史反馈意见列表结果："+s);
                try {
                    // Status must be a JSON boolean; when it is false nothing is added and the
                    // list is not redrawn.
                    JsonObject jsonObject = new JsonParser().parse(s).getAsJsonObject();
                    Boolean status = jsonObject.get("Status").getAsBoolean();
                    if(status){
                        JsonArray dataArray = jsonObject.getAsJsonArray("Data");
                        // Each Data element must have DepartmentName, Contents and CreateOn as
                        // non-null values, because a missing one throws and ends the loop.
                        for(int i=0;i<dataArray.size();i++){
                            JsonObject object = dataArray.get(i).getAsJsonObject();
                            String departmentName = object.get("DepartmentName").getAsString();
                            String contents = object.get("Contents").getAsString();
                            String createOn = object.get("CreateOn").getAsString();

                            FeedBackEntity feedBackEntity = new FeedBackEntity(departmentName,contents,createOn);
                            // Rows are appended, never replaced, so each successful call adds to
                            // what is already listed.
                            feedBackList.add(feedBackEntity);
                        }
                        adapter.notifyDataSetChanged();

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtils.logError("获取历史反馈意见列表异常："+e);
                    // Rows added before the failure stay in the list, and this redraw shows them.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Exception e) {

            }
        },userMap);
    }
}
