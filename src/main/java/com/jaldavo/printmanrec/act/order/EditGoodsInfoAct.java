/*
 * Lets the user edit an existing order's weight, goods type or name, payment method with its
 * amount or monthly-account code, and customer message, then posts the changes to the server.
 * initData fills the form from the order passed in the intent. The spinner listeners attached in
 * onResume switch the amount field's label, hint and quick-select buttons as the payment type
 * changes, and clear its text each time. The payType field is shared by the intent value, that
 * listener and validateAndSubmit, which picks its validation rule and the fields to send from it.
 * Accepted values go into both orderInfo, later handed to print preview, and orderUpdateEntity,
 * which is serialized and posted; on success the screen either opens print preview or closes.
 */
package com.jaldavo.printmanrec.act.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.PrintpreviewAct;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.CustomerDbManager;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.BaseUserMonthCustomerEntity;
import com.jaldavo.printmanrec.entity.OrderRequest.BaseOrderUpdateEntity;
import com.jaldavo.printmanrec.entity.OrderRequest.RequestEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.OrderResponse.OrderResponse;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.ta.utdid2.a.a.b_2;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditGoodsInfoAct extends BaseAct {

    @BindView(R.id.et_order_id)
    TextView et_order_id;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.sp_goods_type)
    Spinner sp_goodstype;
    @BindView(R.id.sp_paytype)
    Spinner sp_paytype;
    @BindView(R.id.et_carriage)
    EditText et_carriage;
    @BindView(R.id.bt_save)
    TextView bt_save;
    @BindView(R.id.bt_cancel)
    TextView bt_cancel;
    @BindView(R.id.tv_carriage)
    TextView tv_carriage;
    @BindView(R.id.et_goods_name)
    EditText et_goods_name;
    @BindView(R.id.rl_goods_name)
    LinearLayout rl_goods_name;
    @BindView(R.id.v_goods_name)
    View v_goods_name;
    @BindView(R.id.tv_customer_message)
    EditText tv_customer_message;
    /**
     * Set each time showManualInputDialog builds its dialog; the positive-button handler reads the
     * typed monthly-account code from it.
     */
    EditText dialogGoodsNameEdit;
    @BindView(R.id.bt_five)
    Button bt_five;
    @BindView(R.id.bt_ten)
    Button bt_ten;
    @BindView(R.id.bt_twelve)
    Button bt_twelve;
    @BindView(R.id.bt_fifteen)
    Button bt_fifteen;
    @BindView(R.id.v_quick_select)
    View v_quick_select;
    @BindView(R.id.tl_quick_select)
    TableLayout tl_quick_select;
    /**
     * One instance lives as long as the screen, so a value set on an earlier save press stays in
     * it unless a later press overwrites it; the customer message, for one, is only set when
     * non-empty.
     */
    private  BaseOrderUpdateEntity orderUpdateEntity=new BaseOrderUpdateEntity();
    private OrderResponse orderInfo;
    /**
     * Selected payment method index, 0 to 3; seeded from the intent, updated by the payment
     * spinner listener, read by validateAndSubmit and passed on to print preview.
     */
    private  int payType=0;
    /**
     * When true, a successful save opens print preview instead of only closing this screen.
     */
    private  boolean isPrintOrder=false;
    private  UserInfo userInfo;
    /**
     * Monthly-account records are read from the customer database on first use and then kept; a
     * null result lets the query run again on the next selection.
     */
    private List<BaseUserMonthCustomerEntity> monthCustomers = null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("编辑物品信息");
        initBackButton();
    }

    @Override
    public void initViews() {
        setContentView(R.layout.edit_goods_info);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
         // The caller must put the order under "orderInfo"; the lines below dereference it without
         // a null check.
         orderInfo= getIntent().getParcelableExtra("orderInfo");
        LogUtils.logError("编辑的物品: "+orderInfo);
         payType=getIntent().getIntExtra("paytype",0);
        isPrintOrder=getIntent().getBooleanExtra("isPrintOrder",false);
        et_order_id.setText(b_2.a(orderInfo.OrderId)?" ":orderInfo.OrderId);
        et_weight.setText(b_2.a(orderInfo.Weight)?"1":orderInfo.Weight);
        // Uses the first stored user record, so at least one must exist or get(0) throws.
        userInfo=UserInfoHelper.getInstance().getAllUserInfo().get(0);
        String[] goods_type_array =getResources().getStringArray(R.array.goods_type_array);
        // Matches the order's goods type against the first five array entries; any other value,
        // null included, selects position 5, the free-text type, and shows the goods-name row
        // filled with the stored name.
        if(goods_type_array[0].equals(orderInfo.GoodsType)){
            sp_goodstype.setSelection(0, true);
        }else if(goods_type_array[1].equals(orderInfo.GoodsType)){
            sp_goodstype.setSelection(1, true);
        }else if(goods_type_array[2].equals(orderInfo.GoodsType)){
            sp_goodstype.setSelection(2, true);
        }else if(goods_type_array[3].equals(orderInfo.GoodsType)){
            sp_goodstype.setSelection(3, true);
        }else if(goods_type_array[4].equals(orderInfo.GoodsType)){
            sp_goodstype.setSelection(4, true);
        }else{
            sp_goodstype.setSelection(5, true);
            rl_goods_name.setVisibility(View.VISIBLE);
            v_goods_name.setVisibility(View.VISIBLE);
            et_goods_name.setText(orderInfo.GoodsName);
        }
        // The intent's paytype is used directly as the spinner position. The spinner order must be
        // 0 freight, 1 monthly account, 2 pay on delivery and 3 cash on delivery, matching the
        // switch in validateAndSubmit.
        sp_paytype.setSelection(payType,true);
        // Fills the amount field from the order field that belongs to the payment type; a value
        // outside 0 to 3 leaves it empty. Monthly accounts hide the quick-select buttons because
        // the field then holds an account code, not an amount.
        if(payType==0){
            et_carriage.setText(orderInfo.TranFee);
        }else if(payType==1){
            tv_carriage.setText("月结编号:");
            et_carriage.setText(orderInfo.MonthCustomer);
            tl_quick_select.setVisibility(View.GONE);
            v_quick_select.setVisibility(View.GONE);
        }else if(payType==2){
            et_carriage.setText(String.valueOf(orderInfo.ToPayMent));
        }else if(payType==3){
            et_carriage.setText(String.valueOf(orderInfo.GoodsPayMent));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on every resume, replacing the earlier listener. Each selection resets
        // the label and hint and empties the amount field, so a value typed before switching
        // payment types is lost.
        sp_paytype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (1 == sp_paytype.getSelectedItemPosition()) {
                    payType = 1;
                    tv_carriage.setText("月结编号:");
                    et_carriage.setHint("请输入月结编号");
                    et_carriage.setText("");
                    tl_quick_select.setVisibility(View.GONE);
                    v_quick_select.setVisibility(View.GONE);
                    if (monthCustomers == null) {
                        monthCustomers = CustomerDbManager.getInstance().findAll(BaseUserMonthCustomerEntity.class);
                    }
                    LogUtils.logError("月结卡号：" + monthCustomers);
                    // With stored codes the user picks from a list; with none, or a null lookup, a
                    // manual entry dialog opens instead.
                    if (monthCustomers != null && monthCustomers.size() > 0) {
                        String[] items = new String [monthCustomers.size()];

                        for (int i = 0; i < monthCustomers.size(); i++) {
                            items[i] = monthCustomers.get(i).getCustomerCode();
                        }

                        showMonthCodeChoices(items);
                    } else {
                        showManualInputDialog("请输入月结编号");
                    }

                } else if (2 == sp_paytype.getSelectedItemPosition()) {
                    payType = 2;
                    tv_carriage.setText("到付款(元):");
                    et_carriage.setHint("请输入到付金额");
                    et_carriage.setText("");
                    tl_quick_select.setVisibility(View.VISIBLE);
                    v_quick_select.setVisibility(View.VISIBLE);
                } else if (3 == sp_paytype.getSelectedItemPosition()) {
                    payType = 3;
                    tv_carriage.setText("代收款(元):");
                    et_carriage.setHint("请输入代收金额");
                    et_carriage.setText("");
                    tl_quick_select.setVisibility(View.VISIBLE);
                    v_quick_select.setVisibility(View.VISIBLE);
                } else {
                    payType = 0;
                    tv_carriage.setText("运费(元):");
                    et_carriage.setHint("请输入实际运费");
                    et_carriage.setText("");
                    tl_quick_select.setVisibility(View.VISIBLE);
                    v_quick_select.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        sp_goodstype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                // Position 5 is the free-text goods type; only it shows the goods-name row,
                // matching the check in validateAndSubmit.
                if (5 == sp_goodstype.getSelectedItemPosition()) {
                    rl_goods_name.setVisibility(View.VISIBLE);
                    v_goods_name.setVisibility(View.VISIBLE);
                } else {
                    rl_goods_name.setVisibility(View.GONE);
                    v_goods_name.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    /**
     * 构建手动输入编号对话框
     */
    private void showManualInputDialog(String title) {
        // Inflates the goods_name_edit layout and keeps its EditText in dialogGoodsNameEdit for
        // the click handler below.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.goods_name_edit, null);
        builder.setView(view);
        builder.setCancelable(true);
        dialogGoodsNameEdit = (EditText) view.findViewById(R.id.edit_goods_name);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Dialog, the superclass of AlertDialog, declares mShowing. While it is false,
                    // the close that follows a positive-button click treats the dialog as not
                    // showing and leaves it open, so an empty code keeps the dialog up with a
                    // toast. A non-empty code sets the flag back to true and the dialog closes.
                    // Any reflection failure is only printed.
                    Field field = dialog.getClass().getSuperclass().getDeclaredField(
                            "mShowing");
                    field.setAccessible(true);
                    // 设置mShowing值，欺骗android系统
                    field.set(dialog, false);
                    // The amount field takes the trimmed text even when it is empty, before the
                    // emptiness check.
                    et_carriage.setText(dialogGoodsNameEdit.getText().toString().trim());
                    if (TextUtils.isEmpty(dialogGoodsNameEdit.getText().toString().trim())) {
                        ToastUtils.showShortToast(EditGoodsInfoAct.this, "月结编号不能为空");
                    } else {
                        field.set(dialog, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.show();
    }

    /**
     * 弹出月结账号选择对话框
     */
    public void showMonthCodeChoices(final String[] codes) {
        // Tapping a code copies it into the amount field and closes the list; the manual-input
        // button only closes the list, and the code is then typed into the amount field directly.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.select_monthcode_title);
        //设置一个下拉的列表选择项
        builder.setItems(codes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                et_carriage.setText(codes[which]);
            }
        });
        builder.setPositiveButton("手动输入", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();
    }

    @OnClick({R.id.bt_save, R.id.bt_five, R.id.bt_ten, R.id.bt_twelve, R.id.bt_fifteen, R.id.bt_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                // Leaves without sending anything; unsaved edits are discarded.
                finish();
                break;
            case R.id.bt_save:
                validateAndSubmit();
                break;
            // Each quick-select button overwrites the amount with a whole number, which always
            // passes the amount pattern in validateAndSubmit.
            case R.id.bt_five:
                et_carriage.setText("5");
                break;
            case R.id.bt_ten:
                et_carriage.setText("10");
                break;
            case R.id.bt_twelve:
                et_carriage.setText("12");
                break;
            case R.id.bt_fifteen:
                et_carriage.setText("15");
                break;
        }
    }

    // 校验输入的物品信息并提交到服务器
    private void validateAndSubmit(){
        // Accepts a positive number with at most two decimals: a whole number without a leading
        // zero ("12"), 0.01 to 0.99 ("0.05", "0.5", "0.25"), or 1 or more with a point and up to
        // two digits ("3.", "3.14"). It rejects "0", "0.0", "0.00", "012" and "3.141".
        Pattern pattern = Pattern.compile("^(([1-9][0-9]*)|((0\\.(0[1-9]|[1-9]\\d?)|[1-9][0-9]*\\.\\d{0,2})))$");
        // Weight is checked first and written to both objects at once, so the new weight stays in
        // orderInfo even if a later check fails.
        if(!pattern.matcher(et_weight.getText()).matches()){
            Toast.makeText(getApplicationContext(),"请使用正确的格式输入大于0的重量",Toast.LENGTH_LONG).show();
            return;
        }else{
            orderInfo.setWeight(et_weight.getText().toString());
            orderUpdateEntity.setWeight(orderInfo.Weight);}
        // The matcher reads the amount text only when matches() runs in the switch below; cases 0,
        // 2 and 3 use it, while case 1 has its own digits-only pattern.
        Matcher matcher = pattern.matcher(et_carriage.getText());
        // The free-text type needs a goods name, checked before trimming; the other positions send
        // only the type text.
        if (5 == sp_goodstype.getSelectedItemPosition()) {
            if (TextUtils.isEmpty(et_goods_name.getText())) {
                ToastUtils.showShortToast(this, "请填写物品名称");
                return;
            } else {
                orderInfo.setGoodsName(et_goods_name.getText().toString().trim());
                orderInfo.setGoodsType(sp_goodstype.getSelectedItem().toString());
                orderUpdateEntity.setGoodsType(sp_goodstype.getSelectedItem().toString());
                orderUpdateEntity.setGoodsName(et_goods_name.getText().toString().trim());
            }
        } else {
            orderInfo.setGoodsType(sp_goodstype.getSelectedItem().toString());
            orderUpdateEntity.setGoodsType(sp_goodstype.getSelectedItem().toString());
        }
        // The message is sent only when it is non-empty after trimming.
        String customer_message = tv_customer_message.getText().toString().trim();
        if (!TextUtils.isEmpty(customer_message)) {
            orderUpdateEntity.setCustomerMessage(customer_message);
        }
        // Each case checks the amount field against its rule, keeps only the chosen payment field
        // in orderUpdateEntity and blanks the other three with empty strings; a failed check
        // returns before anything is sent.
        switch (payType) {
            case 0:
                if (!matcher.matches()) {
                    Toast.makeText(getApplicationContext(), "请使用正确的格式输入大于0的运费", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    orderInfo.setTranFee(et_carriage.getText().toString().trim());
                    orderUpdateEntity.setTranFee(orderInfo.TranFee);
                    orderUpdateEntity.setMonthCustomer("");
                    orderUpdateEntity.setToPayMent("");
                    orderUpdateEntity.setGoodsPayMent("");
                }
                break;
            case 1:
                // Allows digits only and needs at least one. The text is trimmed after
                // this check.
                Matcher monthMatcher = Pattern.compile("[0-9]+").matcher(et_carriage.getText());
                if (!monthMatcher.matches()) {
                    Toast.makeText(getApplicationContext(), "请输入正确的月结编号", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    orderInfo.setMonthCustomer(et_carriage.getText().toString().trim());
                    orderUpdateEntity.setMonthCustomer(orderInfo.MonthCustomer);
                    orderUpdateEntity.setTranFee("");
                    orderUpdateEntity.setToPayMent("");
                    orderUpdateEntity.setGoodsPayMent("");
                }
                LogUtils.logError("更新订单信息baseOrderUpdateEntity==" + orderUpdateEntity);
                break;
            case 2:
                if (!matcher.matches()) {
                    Toast.makeText(getApplicationContext(), "请使用正确的格式输入大于0的费用", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // The text already passed the pattern, so the BigDecimal constructor accepts
                    // it; "3." parses to 3 and is sent as "3", while "12.50" keeps its scale and
                    // is sent as "12.50".
                    orderInfo.setToPayMent(new BigDecimal(et_carriage.getText().toString().trim()));
                    orderInfo.setTranFee("");
                    orderInfo.setGoodsPayMent(new BigDecimal(0));
                    orderUpdateEntity.setToPayMent(String.valueOf(orderInfo.ToPayMent));
                    orderUpdateEntity.setMonthCustomer("");
                    orderUpdateEntity.setGoodsPayMent("");
                    orderUpdateEntity.setTranFee("");
                }
                break;
            case 3:
                if (!matcher.matches()) {
                    Toast.makeText(getApplicationContext(), "请使用正确的格式输入大于0的费用", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Mirrors case 2: orderInfo keeps the collected amount, zeroes the
                    // pay-on-delivery amount and clears the freight.
                    orderInfo.setGoodsPayMent(new BigDecimal(et_carriage.getText().toString().trim()));
                    orderInfo.setToPayMent(new BigDecimal(0));
                    orderInfo.setTranFee("");
                    orderUpdateEntity.setGoodsPayMent(String.valueOf(orderInfo.GoodsPayMent));
                    orderUpdateEntity.setMonthCustomer("");
                    orderUpdateEntity.setTranFee("");
                    orderUpdateEntity.setToPayMent("");
                }
                break;
        }
        // The payment type is sent as the spinner item's text, not its index.
        orderInfo.setPayType(sp_paytype.getSelectedItem().toString());
        orderUpdateEntity.setOrderId(orderInfo.OrderId);
        orderUpdateEntity.setPayType(orderInfo.PayType);
        LogUtils.logError("修改的订单信息 == " + orderUpdateEntity);
        // The update entity is serialized to JSON and wrapped together with the current user into
        // the request body.
        RequestEntity entity = OrderApi.buildRequest("YOUR_APP_ID", JsonUtils.toJsonWithType(orderUpdateEntity, BaseResult.class),
                userInfo);
        // On success with isPrintOrder the edited orderInfo and payType go to print preview;
        // otherwise the screen closes. A false Status or a network error leaves the screen open
        // with a toast, so the user can press save again.
        HttpHelper.post("https://order.courier.example/api/Order/UpdateGoodsInfoByOrderId", new HttpHelper.ResultCallback<BaseResult>() {

            @Override
            public void onSuccess(BaseResult result) {
                try {
                    if (result.Status) {
                        Toast.makeText(getApplicationContext(), "保存成功" + result.StatusMessage, Toast.LENGTH_SHORT).show();
                        if(isPrintOrder){
                            Bundle bundle=new Bundle();
                            bundle.putParcelable("orderResponse",orderInfo);
                            bundle.putInt("paytype",payType);
                            navigateToWithBundle(PrintpreviewAct.class,bundle,true);
                        }else{
                            EditGoodsInfoAct.this.finish();
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "保存失败" + result.StatusMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Exception e) {
                Toast.makeText(getApplicationContext(), "保存失败：手机无网络或连接服务器错误", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }, JsonUtils.toJsonWithType(entity, BaseResult.class));
    }

    @Override
    public void onBackPressed() {
        // Back leaves without saving, like the cancel button.
        super.onBackPressed();
        finish();
    }
}
