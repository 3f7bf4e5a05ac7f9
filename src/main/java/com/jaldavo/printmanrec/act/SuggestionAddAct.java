/*
 * Screen for writing a new feedback entry: the user picks a module from a bottom-sheet grid or
 * types one, writes the content and a contact, then presses the title-bar send button. The chosen
 * module lives in tvFeedbackType. The selection flags inside feedBackList carry over between
 * openings of the sheet because each opening reuses that list. The send handler checks the inputs
 * in order and stores them in fields, and submitFeedback reads those fields into a request map.
 */
package com.jaldavo.printmanrec.act;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.entity.LoginInputBean;
import com.jaldavo.printmanrec.entity.NewFeedBackBean;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.view.RecyclerSpace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SuggestionAddAct extends BaseAct {

    @BindView(R.id.tvFeedbackType)
    TextView tvFeedbackType;
    @BindView(R.id.etFeedbackContent)
    EditText etFeedbackContent;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.etLinkMan)
    EditText etLinkMan;


    private String content;//反馈内容
    private String contact;//联系方式
    private String module;//反馈模块
    /**
     * Sent as the category parameter and also passed to buildFeedbackTypes, which receives "0"
     * here and so takes its else branch.
     */
    private String category = "0";//反馈类型
    private String imageFiles = "";//图片地址
    private String level = "5";//反馈等级，默认为5
    /**
     * Replaced in initData by the list from buildFeedbackTypes; the beans' select flags record the
     * chosen module while the screen lives.
     */
    private List<NewFeedBackBean> feedBackList = new ArrayList<>();


    @Override
    public void initViews() {
        setContentView(R.layout.activity_suggestion_add);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        setTitleText("意见反馈");

        feedBackList = buildFeedbackTypes(category);
        setRightTextButton("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and stop at the first failure with a toast: module,
                // then empty content, then content length, then contact.
                module = tvFeedbackType.getText().toString();
                if (TextUtils.isEmpty(module)) {
                    ToastUtils.showShortToast(MyApplication.getContext(), "请选择反馈模块");
                } else {
                    content = etFeedbackContent.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShortToast(MyApplication.getContext(), "反馈内容不能为空");
                    } else if (content.length() < 15) {
                        ToastUtils.showShortToast(MyApplication.getContext(), "反馈内容最少15个字符");
                    } else {
                        contact = etLinkMan.getText().toString();
                        if (TextUtils.isEmpty(contact)) {
                            ToastUtils.showShortToast(MyApplication.getContext(), "请输入联系方式");
                        } else {
                            //转义百分号
                            if(content.contains("%")){
                                // Only content is changed; for example 50% becomes 50%25. Module
                                // and contact go into the map as typed.
                                content = content.replace("%","%25");
                            }
                            // submitFeedback reads module, content and contact from the fields set
                            // just above, so it must run after them.
                            submitFeedback();
                        }
                    }
                }
            }
        });
        etFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text, or 0 when s is null, and shows it over 300, so 42
                // characters reads 42/300. The count is taken before trim, unlike the send check.
                int number = 0;
                if (s != null) {
                    number = s.toString().length();
                }
                tvNumber.setText(number + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Opens the module sheet with the screen's own list, so picks made there persist in
     * feedBackList.
     */
    @OnClick(R.id.rlFeedbackType)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlFeedbackType:
                showFeedbackTypeDialog(feedBackList);
                break;
        }
    }

    /**
     * Holds the views of the goods_type_bottom sheet; showFeedbackTypeDialog creates a new one for
     * each opening and fills it through ButterKnife.bind.
     */
    static class GoodsTypeViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.et_left)
        EditText etLeft;
        @BindView(R.id.tv_confirm)
        TextView tvConfirm;
        @BindView(R.id.ll_other)
        LinearLayout llOther;


    }

    /**
     * Builds a fresh sheet, holder and adapter on each call, but shows and changes the beans of
     * the list it is given. When the screen's list is passed, selection flags survive between
     * openings.
     */
    public void showFeedbackTypeDialog(List<NewFeedBackBean> feedBackList) {

        final GoodsTypeViewHolder holder = new GoodsTypeViewHolder();

        final BottomSheetDialog dialog = new BottomSheetDialog(this);

        View view = View.inflate(this, R.layout.goods_type_bottom, null);

        ButterKnife.bind(holder, view);

        // Three columns with 16 dp spacing, so the six default modules fill two rows.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        holder.recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dpToPx(MyApplication.getContext(), 16.0F)));

        BaseQuickAdapter<NewFeedBackBean, BaseViewHolder> adapter = new BaseQuickAdapter<NewFeedBackBean, BaseViewHolder>(R.layout.item_goods_type_bottom, feedBackList) {
            @Override
            protected void convert(BaseViewHolder helper, NewFeedBackBean item) {
                helper.setText(R.id.tv, item.getFeed());

                // The selected bean is drawn with swapped colors so the current choice stands out
                // when the sheet reopens.
                if (item.isSelect()) {
                    helper.setBackgroundColor(R.id.tv, getResources().getColor(R.color.sto_color));
                    helper.setTextColor(R.id.tv, getResources().getColor(R.color.bg_color1));
                } else {
                    helper.setBackgroundColor(R.id.tv, getResources().getColor(R.color.bg_color1));
                    helper.setTextColor(R.id.tv, getResources().getColor(R.color.weiruanhei));
                }
            }
        };

        holder.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Choosing a tile sets the module text at once and leaves exactly one bean
                // selected. The grid is not refreshed because the sheet closes, and the next
                // opening builds a new adapter that reads the flags.
                tvFeedbackType.setText(feedBackList.get(position).getFeed());
                for (int i = 0; i < feedBackList.size(); i++) {
                    if (i == position) {
                        feedBackList.get(i).setSelect(true);
                    } else {
                        feedBackList.get(i).setSelect(false);
                    }
                }
                dialog.dismiss();
            }
        });

        holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otherType = holder.etLeft.getText().toString().trim();
                // A selected tile takes precedence over the typed text, so with a tile chosen
                // anything in etLeft is ignored. The typed text is used only when nothing is
                // selected, and an empty one keeps the sheet open with a toast.
                boolean isSelected = false;
                for (NewFeedBackBean byPieceType : feedBackList) {
                    if (byPieceType.isSelect()) {
                        isSelected = true;
                        break;
                    }
                }
                if (isSelected) {
                    // Item clicks leave at most one bean selected, so the first match found is the
                    // chosen module.
                    for (NewFeedBackBean byPieceType : feedBackList) {
                        if (byPieceType.isSelect()) {
                            tvFeedbackType.setText(byPieceType.getFeed());
                            dialog.dismiss();
                            break;
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(otherType)) {
                        ToastUtils.showShortToast(MyApplication.getContext(), getResources().getString(R.string.select_feedback_moudle));
                    } else {
                        tvFeedbackType.setText(otherType);
                        dialog.dismiss();
                    }
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * Sends the feedback as query parameters added to the login map. The server result is only
     * logged; a failed request is logged and shown in a toast.
     */
    private void submitFeedback() {
        // The map from LoginInputBean.UserMap() is filled with the feedback fields. Longitude and
        // latitude come from stored preferences and fall back to empty strings when absent.
        Map<String, String> userMap = LoginInputBean.UserMap();
        userMap.put("category", category);
        userMap.put("content", content);
        userMap.put("imageFils", imageFiles);
        userMap.put("module", module);
        userMap.put("contact", contact);
        userMap.put("level", level);
        userMap.put("version", CommonUtils.getVersionName(MyApplication.getContext()));
        userMap.put("logFiles", "");
        userMap.put("longitude", PrefsUtils.getString(MyApplication.getContext(), "longitude", ""));
        userMap.put("latitude", PrefsUtils.getString(MyApplication.getContext(), "latitude", ""));
        userMap.put("softName", getString(R.string.app_name));
        LogUtils.logError("上传反馈信息参数" + userMap);
        HttpHelper.getWithParams("https://order.parcel.example/api/FeedBack/Add", new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult response) {
                // The screen is neither closed nor cleared here, so its inputs keep their values.
                LogUtils.logError("上传反馈信息结果：" + response);
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logError("上传反馈信息失败：" + e);
                ToastUtils.showShortToast(MyApplication.getContext(), "反馈发送失败，请稍后重试");
            }
        }, userMap);
    }


    /**
     * Returns a new list of six unselected modules on each call. The "1" branch and every other
     * category value currently yield the same labels in the same order.
     */
    public List<NewFeedBackBean> buildFeedbackTypes(String category) {
        if ("1".equals(category)) {
            List<NewFeedBackBean> feedbackTypes = new ArrayList<>();
            feedbackTypes.add(new NewFeedBackBean("订单列表", false));
            feedbackTypes.add(new NewFeedBackBean("订单搜索", false));
            feedbackTypes.add(new NewFeedBackBean("订单打印", false));
            feedbackTypes.add(new NewFeedBackBean("云打印", false));
            feedbackTypes.add(new NewFeedBackBean("下单", false));
            feedbackTypes.add(new NewFeedBackBean("其他服务", false));
            return feedbackTypes;
        } else {
            List<NewFeedBackBean> feedbackTypes = new ArrayList<>();
            feedbackTypes.add(new NewFeedBackBean("订单列表", false));
            feedbackTypes.add(new NewFeedBackBean("订单搜索", false));
            feedbackTypes.add(new NewFeedBackBean("订单打印", false));
            feedbackTypes.add(new NewFeedBackBean("云打印", false));
            feedbackTypes.add(new NewFeedBackBean("下单", false));
            feedbackTypes.add(new NewFeedBackBean("其他服务", false));
            return feedbackTypes;

        }
    }
}
