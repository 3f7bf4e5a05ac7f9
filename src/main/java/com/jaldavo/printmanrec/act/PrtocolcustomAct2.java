/*
 * Collects a new customer record from a form and submits it to the server. initData creates one
 * customer entity, which both the toggle listener and checkInput write into. The save button runs
 * checkInput, which copies the trimmed field text into that entity and validates it. Only if that
 * passes is submitCustomer called, which builds a signed parameter map from the entity and the
 * first stored user, sends it, and closes the screen on success. The bill-cycle row opens a dialog
 * whose choice fills the text that checkInput later checks.
 */
package com.jaldavo.printmanrec.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.ToggleButton;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.BaseUserMonthCustomerEntity;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PrtocolcustomAct2 extends BaseAct {
    @BindView(R.id.et_cus_name)
    EditText cus_name;
    @BindView(R.id.et_cus_derpart)
    EditText cus_derpart;
    @BindView(R.id.et_short_name)
    EditText short_name;
    @BindView(R.id.et_link_man)
    EditText link_man;
    @BindView(R.id.et_cus_address)
    EditText cus_address;
    @BindView(R.id.et_cus_mobile)
    EditText cus_mobile;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.swh_state)
    ToggleButton swh_state;
    @BindView(R.id.tv_bill_circle)
    TextView tv_billcircle;
    /**
     * Accepts exactly 11 digits: a leading 1, then 3, 4, 5, 7, 8 or 9, then nine more digits. For
     * example, 13912345678 matches, while 12912345678 (second digit 2) and 1391234567 (10 digits)
     * do not.
     */
    private String mobileRegex = "^1(3|4|5|7|8|9)\\d{9}$";

    private BaseUserMonthCustomerEntity customer;

    @Override
    public void initViews() {
        setContentView(R.layout.prtocol_custom_2);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("");
        initBackButton();
        // One instance is kept for the whole screen and mutated in place. IsShare is written only
        // when the toggle changes, so until then it keeps the value the entity starts with.
        customer = new BaseUserMonthCustomerEntity();
        swh_state.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {//设置Toggle切换监听器
            @Override
            public void onToggle(final boolean on) {
                if (on) {
                    customer.IsShare=1;
                } else {
                    customer.IsShare=0;

                }
            }
        });


    }


    /**
     * Both ids reach this method through the generated binding, which tells them apart by view id;
     * save submits only after validation returns true.
     */
    @OnClick({R.id.btn_save, R.id.layout_billcircle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                if(checkInput()){
                    submitCustomer(customer);
                }

                break;
            case R.id.layout_billcircle:
                showBillCycleDialog();
                break;
        }
    }

    /**
     * Returns true only when the mobile matches mobileRegex, name, link man and bill cycle are all
     * non-empty, and the bill cycle text equals the single dialog option. The fields are copied
     * into customer before any check, so even a failed check leaves the entity holding the latest
     * trimmed input.
     */
    private Boolean checkInput() {
        Boolean istrue = false;
        String bill_period = tv_billcircle.getText().toString();
        customer.CustomerName = cus_name.getText().toString().trim();
        customer.CustomerMobile = cus_mobile.getText().toString().trim();
        customer.CustomerLinkMan = link_man.getText().toString().trim();
        customer.Remark = et_remark.getText().toString().trim();
        customer.CompanyShortName = short_name.getText().toString().trim();
        customer.CompanyAddress = cus_address.getText().toString().trim();
        customer.CompanyDepartment = cus_derpart.getText().toString().trim();

        // The mobile is checked first; an empty or malformed number shows this toast and skips the
        // remaining checks.
        if (!customer.CustomerMobile.matches(mobileRegex)){
            ToastUtils.showShortToast(getApplicationContext(), "请输入正确的手机号码！！");
        } else {
            if (TextUtils.isEmpty(bill_period) || TextUtils.isEmpty(customer.CustomerName) || TextUtils.isEmpty(customer.CustomerLinkMan)) {
                ToastUtils.showShortToast(this, "请填写客户名称、联系人和账单周期");

            } else {
                // The single option offered by showBillCycleDialog is mapped to a BillPeriod of
                // 31, and only this branch sets istrue.
                if (bill_period.equals("按月生成账单")) {
                    customer.BillPeriod = 31;
                    istrue = true;

                }
            }
        }
return istrue;
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly, with nothing submitted.
        this.finish();
    }


    /**
     * 选择账单周期
     */
    public void showBillCycleDialog() {
        AlertDialog.Builder d = new AlertDialog.Builder(PrtocolcustomAct2.this);
        // The dialog lists one option; picking it writes the same string into tv_billcircle that
        // checkInput compares against.
        final String[] items = {"按月生成账单"};
        d.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Toast.makeText(PrtocolcustomAct2.this, "选择的账单周期类型为：" + items[whichButton], Toast.LENGTH_SHORT).show();
                tv_billcircle.setText(items[whichButton]);
            }
        });
        d.show();
    }


    /**
     * 新增月结客户信息
     *
     * @param customer
     */
    public void submitCustomer(BaseUserMonthCustomerEntity customer) {
        // The first locally stored user is treated as the submitting employee; its id, its code
        // and its JSON form all go into the request.
        UserInfo userInfo = (UserInfo) UserInfoHelper.getInstance().getAllUserInfo().get(0);
        Map<String, String> params = new HashMap<String, String>();
        // The current time in milliseconds is sent as a parameter and so is part of the signed
        // content.
        long timestamp = System.currentTimeMillis();
        params.put("systemCode", "Base");
        params.put("timestamp", String.valueOf(timestamp));
        params.put("appKey", "monthcustomer");
        params.put("userId", userInfo.getId());
        params.put(BaseUserMonthCustomerEntity.MapCustomerName, customer.CustomerName);
        params.put(BaseUserMonthCustomerEntity.MapCustomerLinkMan, customer.CustomerLinkMan);
        params.put(BaseUserMonthCustomerEntity.MapCustomerMobile, customer.CustomerMobile);
        params.put(BaseUserMonthCustomerEntity.MapEmployeeCode, userInfo.getCode());
        params.put(BaseUserMonthCustomerEntity.MapBillPeriod, String.valueOf(customer.BillPeriod));
        params.put(BaseUserMonthCustomerEntity.MapIsShare, String.valueOf(customer.IsShare));
        // The optional company fields and the remark are added only when non-empty, so blank
        // inputs are left out of both the request and the signature.
        if (!TextUtils.isEmpty(customer.CompanyShortName)) {
            params.put(BaseUserMonthCustomerEntity.MapCompanyShortName, customer.CompanyShortName);
        }
        if (!TextUtils.isEmpty(customer.CompanyAddress)) {
            params.put(BaseUserMonthCustomerEntity.MapCompanyAddress, customer.CompanyAddress);
        }
        if (!TextUtils.isEmpty(customer.CompanyDepartment)) {
            params.put(BaseUserMonthCustomerEntity.MapCompanyDepartment, customer.CompanyDepartment);
        }
        if (!TextUtils.isEmpty(customer.Remark)) {
            params.put(BaseUserMonthCustomerEntity.MapRemark, customer.Remark);
        }
        if (!TextUtils.isEmpty(String.valueOf(customer.IsShare))) {
            params.put(BaseUserMonthCustomerEntity.MapIsShare, String.valueOf(customer.IsShare));
        }
        // The signature covers every entry put before this line. userInfo is added after it and is
        // not covered, and adding or removing an entry above changes the signature.
        params.put("signature", CommonUtils.md5Sign(params, ""));
        params.put("userInfo", JsonUtils.toJson(userInfo));
        LogUtils.logError(""+new Gson().toJson(params));
        HttpHelper.getWithParams("https://usercenter.example//api/MonthCustomer/AddCustomerByEmployee", new HttpHelper.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.logError("" + response);
                finish();
            }
            @Override
            public void onError(Exception e) {

                LogUtils.logError("" + e);

            }
        }, params);
    }


}
