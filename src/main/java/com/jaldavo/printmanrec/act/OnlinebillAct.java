/*
 * Builds and submits courier orders. Sender and receiver addresses come back from the address edit
 * and list screens; goods type, pay type, weight, piece count and remark tags come from dialogs
 * and toggle buttons. validateInput copies the on-screen values into the goodsType, goodsName,
 * payType, weight and customerCode fields, and submitOrder then builds one Order for the main
 * receiver and one for each extra receiver, repeated by the piece count. batchCommit sends them
 * all in one request, then opens the first order's detail or prints every returned id over
 * Bluetooth. An "OrderId" extra makes the screen load that order first and pre-fill the form.
 */
package com.jaldavo.printmanrec.act;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldavo.printmanrec.AppConfig;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.callback.OnItemSelectedListener;
import com.jaldavo.printmanrec.db.CustomerDbManager;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.AddressNew;
import com.jaldavo.printmanrec.entity.BaseUserMonthCustomerEntity;
import com.jaldavo.printmanrec.entity.Location;
import com.jaldavo.printmanrec.entity.OrderRequest.Order;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.OrderResponse.OrderResponse;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.utils.ByteUtils;
import com.jaldavo.printmanrec.net.ResponseCallback;
import com.jaldavo.printmanrec.net.api.ApiRequester;
import com.jaldavo.printmanrec.services.LocationService;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.DateUtils2;
import com.jaldavo.printmanrec.utils.ExcelExporter;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.StringUtil;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.view.NumView;
import com.jaldavo.printmanrec.view.RecyclerSpace;
import com.jaldavo.printmanrec.view.WeightNumView;
import com.ta.utdid2.a.a.b_2;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OnlinebillAct extends BaseAct {

    /**
     * initData puts the assigned courier's name and code here. tv_usercode shows the phone number
     * and tv_userphone shows the outlet, whatever their names suggest.
     */
    @BindView(R.id.username)
    TextView tv_username;
    @BindView(R.id.userphone)
    TextView tv_userphone;
    @BindView(R.id.usercode)
    TextView tv_usercode;
    @BindView(R.id.ivPerson)
    ImageView person_pic;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.et_goods_name)
    EditText goods_name;
    @BindView(R.id.tv_send_type)
    TextView tv_send_type;
    /**
     * tv_send and tv_receive are placeholders. They are shown only when no order is loaded, and
     * hidden once an address is picked or a loaded order fills the form.
     */
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_send_name)
    TextView tv_send_name;
    @BindView(R.id.tv_send_mobile)
    TextView tv_send_mobile;
    @BindView(R.id.tv_send_phone)
    TextView tv_send_phone;
    @BindView(R.id.tv_send_address)
    TextView tv_send_address;
    @BindView(R.id.tv_rec_company)
    TextView et_rec_com;
    @BindView(R.id.tv_send_company)
    TextView et_send_com;
    @BindView(R.id.tv_receive)
    TextView tv_receive;
    @BindView(R.id.tv_receive_name)
    TextView tv_receive_name;
    @BindView(R.id.tv_receive_mobile)
    TextView tv_receive_mobile;
    @BindView(R.id.tv_receive_phone)
    TextView tv_receive_phone;
    @BindView(R.id.tv_receive_address)
    TextView tv_receive_address;
    /**
     * btn_word1 to btn_word6 are remark tags toggled in onViewClicked; submitOrder appends the
     * text of each chosen tag to the customer message.
     */
    @BindView(R.id.btn_word1)
    Button btn_word1;
    @BindView(R.id.btn_word2)
    Button btn_word2;
    @BindView(R.id.btn_word3)
    Button btn_word3;
    @BindView(R.id.btn_word4)
    Button btn_word4;
    @BindView(R.id.btn_word5)
    Button btn_word5;
    @BindView(R.id.btn_word6)
    Button btn_word6;
    /**
     * Stepper limited in initData to 0.1 to 100 in steps of 0.1. validateInput turns its value
     * into the weight string.
     */
    @BindView(R.id.ll_weight)
    WeightNumView ll_weight;
    @BindView(R.id.et_keyWord)
    EditText keyWord;
    /**
     * Piece count stepper limited to 1 to 30. submitOrder repeats every order this many times.
     */
    @BindView(R.id.addMinusView)
    NumView ll_order_num;
    /**
     * Counts receivers as the extra list size plus one for the main receiver, and is hidden when
     * the extra list becomes empty.
     */
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    /**
     * Holds the customer code input. It is made visible only when payTypes[1] is chosen or loaded.
     */
    @BindView(R.id.ll_customer_show)
    LinearLayout customerShow;
    /**
     * Holds the goods name input. It is made visible only when goodsTypes[6] is chosen or loaded.
     */
    @BindView(R.id.ll_goodType_show)
    LinearLayout goodTypeShow;
    @BindView(R.id.et_customer_code)
    EditText et_customer_code;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Starts as "现付", but validateInput overwrites it from tv_pay_type on every submit, so the
     * label text is what gets sent.
     */
    private String payType = "现付";//付款方式
    /**
     * goodsType, goodsName and weight are written by validateInput, and by the type and name
     * dialogs, and are read when the Order is built.
     */
    private String goodsType;//货物类型
    private String goodsName;//货物名字
    private String weight;//重量
    private UserInfo userInfo;//用户信息
    /**
     * Each flag is true while its tag is not chosen; a click flips it and restyles the button. A
     * tag is added to the remark only while its flag is false.
     */
    private Boolean btnWord1Selected = true,btnWord2Selected = true,btnWord3Selected = true,
                    btnWord4Selected = true,btnWord5Selected = true,btnWord6Selected = true;
    /**
     * Loaded from string-array resources in initData. Index 1 of payTypes and indexes 5 and 6 of
     * goodsTypes have special handling below, so reordering those arrays changes behaviour.
     */
    private String[] goodsTypes, payTypes;
    /**
     * remarkTags is reset and rebuilt at every submit. For example, with tags 2 and 5 chosen it
     * becomes "<text2>,<text5>," before the typed keyword is appended.
     */
    private String remark,remarkTags="";//备注
    /**
     * Filled from the picked or typed customer code, from et_customer_code in validateInput, or
     * from the loaded order's print code. It is sent only when payType is "月结".
     */
    private String customerCode;//月结编号
    /**
     * Stays empty unless a loaded order carries an encrypted id number. fillOrderDetail decrypts
     * it into this field, and it is sent unchanged with every order.
     */
    private String idCard="";//身份证号码
    /**
     * Points at the edit box of the most recent input dialog; that dialog's confirm button reads
     * it.
     */
    private EditText goodsNameInput;//对话框中编辑区域
    /**
     * Created in initData. batchCommit shows it and the create callback cancels it; it is also
     * handed to DateUtils2.printBatch.
     */
    private ProgressDialog progressDialog = null;
    /**
     * The pickers in onActivityResult replace these objects, and fillOrderDetail fills them in
     * place. submitOrder reads every sender and receiver field of the Order from them.
     */
    private AddressNew receiverAddress = new AddressNew();
    private AddressNew senderAddress = new AddressNew();
    /**
     * Reads the object held in LocationService.locationInfo once, when the activity is
     * constructed. Its coordinates are read at submit time.
     */
    private Location location = LocationService.locationInfo;
	/**
	 * Holds the last order parsed by loadOrderById; fillOrderDetail reads it.
	 */
	private OrderResponse orderResponse;

    /**
     * Lists extraReceivers under the main receiver, with a delete control on each row.
     */
    private BaseQuickAdapter<AddressNew, BaseViewHolder> addressAdapter;
    /**
     * Receivers beyond the main one, filled by the multi-select address list (request 3). Each one
     * yields an extra Order in submitOrder.
     */
    private List<AddressNew> extraReceivers = new ArrayList<>();

    @Override
    public void initViews() {
        setContentView(R.layout.act_onlinebill);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("在线下单");
        initBackButton();

        try {
            // If reading the user fails, the exception is reported through CrashReport and the
            // header texts stay unset.
            userInfo = UserInfoHelper.getInstance().getUserInfo();
            tv_username.setText("下单给:" + userInfo.getRealName() + "(" + userInfo.getCode() + ")");
            tv_usercode.setText("手机号:" + AppConfig.userPhone);
            tv_userphone.setText("所属网点:" + userInfo.getCompanyName() + "(" + userInfo.getCompanyCode() + ")");
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }//用户信息

        goodsTypes = getResources().getStringArray(R.array.goods_type_array);//物件类型
        payTypes = getResources().getStringArray(R.array.paytype_array);//付款方式
        // Step listeners are empty; the values are read only when submitting.
        ll_order_num.setValues(1, 30, 1);
        ll_order_num.setNumChangeListener(new NumView.OnNumChangeListener() {
            @Override
            public void onNumChanged(int num) {
            }
        });
        ll_weight.setValues(0.1f, 100, 0.1f);
        ll_weight.setNumChangeListener(new WeightNumView.OnNumChangeListener() {
            @Override
            public void onNumChanged(float num) {
            }
        });

        // When b_2.a(orderId) returns false, the order is fetched and the form is filled
        // asynchronously. Otherwise the empty-address placeholders are shown.
        String orderId = getIntent().getStringExtra("OrderId");
        if (!b_2.a(orderId)) {
            LogUtils.logError("orderId:" + orderId);
            loadOrderById(orderId);//查询订单详情，填充数据
        }else {
            tv_receive.setVisibility(View.VISIBLE);
            tv_send.setVisibility(View.VISIBLE);
        }


        setupRecyclerView();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);

        // Adds a right-side title button that exports the "importBill" spreadsheet template. Any
        // failure is shown as a long toast with the exception text.
        setRightTextButton("导出模板", new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                try {
                    ExcelExporter.exportTemplate(OnlinebillAct.this, "importBill");
                } catch (Exception e) {
                    ToastUtils.showLongToast(OnlinebillAct.this, "导出异常 ：" + e.toString());
                    e.printStackTrace();
                }


            }
        });
    }

	/**
	 * 界面填充数据
	 */
	private void fillOrderDetail() {
		// Runs in the loadOrderById success callback. Any exception, for example a null entry in
		// goodsTypes or a failed decryption, is caught and shown as a toast, leaving the fields
		// set so far.
		try {
			tv_receive.setVisibility(View.GONE);
			tv_send.setVisibility(View.GONE);
			//寄件人信息
			{
				// Copying the loaded values into senderAddress, and not only into the views, lets
				// a later submit send them without a new pick. The same holds for receiverAddress
				// below.
				senderAddress.setProvince(orderResponse.getSendProv());
				senderAddress.setProvinceId(orderResponse.SendProvId);
				senderAddress.setCity(orderResponse.getSendCity());
				senderAddress.setCityId(orderResponse.SendCityId);
				senderAddress.setDistrict(orderResponse.getSendArea());
				senderAddress.setDistrictId(orderResponse.SendAreaId);
				senderAddress.setAddress(orderResponse.SendAddress);
				senderAddress.setMobile(orderResponse.getSendMobile());
				senderAddress.setPhone(orderResponse.getSendPhone());
				senderAddress.setRealName(orderResponse.getSendName());
                senderAddress.setId(orderResponse.getSendUserAddressId());

				tv_send_name.setText(orderResponse.getSendName());
				tv_send_mobile.setText(senderAddress.getMobile());
				tv_send_phone.setText(senderAddress.getPhone());
				// The displayed address is province, city, district and street joined with no
				// separator.
				tv_send_address.setText(orderResponse.getSendProv()+
						orderResponse.getSendCity()+orderResponse.getSendArea()+orderResponse.getSendAddress());
			}
			//收件人信息
			{
				receiverAddress.setProvince(orderResponse.getRecProv());
				receiverAddress.setProvinceId(orderResponse.RecProvId);
				receiverAddress.setCity(orderResponse.getRecCity());
				receiverAddress.setCityId(orderResponse.RecCityId);
				receiverAddress.setDistrict(orderResponse.getRecArea());
				receiverAddress.setDistrictId(orderResponse.RecAreaId);
				receiverAddress.setAddress(orderResponse.RecAddress);
				receiverAddress.setRealName(orderResponse.getRecName());
				receiverAddress.setMobile(orderResponse.getRecMobile());
				receiverAddress.setPhone(orderResponse.getRecPhone());
                receiverAddress.setId(orderResponse.getRecUserAddressId());

				tv_receive_name.setText(orderResponse.getRecName());
				tv_receive_mobile.setText(receiverAddress.getMobile());
				tv_receive_phone.setText(receiverAddress.getPhone());
				tv_receive_address.setText(orderResponse.getRecProv()+orderResponse.getRecCity()+orderResponse.getRecArea()+orderResponse.getRecAddress());
			}
			tv_send_type.setText(orderResponse.getGoodsType());
			// Only the goodsTypes[6] entry shows and fills the free-text goods name row.
			if(goodsTypes[6].equals(orderResponse.getGoodsType())){
				goodTypeShow.setVisibility(View.VISIBLE);
				goods_name.setText(orderResponse.getGoodsName());
			}else{
				goodTypeShow.setVisibility(View.GONE);
			}
			//物件信息
			tv_pay_type.setText(orderResponse.getPayType() );
			// Only payTypes[1] shows the customer code row, filled from the order's month customer
			// value.
			if(payTypes[1].equals(orderResponse.getPayType())){
				customerShow.setVisibility(View.VISIBLE);
				et_customer_code.setText(orderResponse.getMonthCustomer());
			}else{
				customerShow.setVisibility(View.GONE);
			}
			keyWord.setText(orderResponse.getRemark());
			// customerCode takes the print code, not the month customer value shown in
			// et_customer_code. validateInput overwrites it from et_customer_code when the pay
			// type is "月结".
			customerCode = orderResponse.getPrintCode();
            // The id number is decrypted with the order's OpenId as the DES key, and only when
            // present; otherwise it stays empty.
            idCard = TextUtils.isEmpty(orderResponse.IdCard) ? "" : CryptoUtils.desDecrypt(orderResponse.IdCard, orderResponse.OpenId);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showShortToast(getApplicationContext(), e.toString());
			LogUtils.logInfo(e.toString());
		}
	}

    @OnClick({R.id.sender_info, R.id.choose_sender, R.id.receiver_info, R.id.choose_receiver, R.id.tv_add_receiver, R.id.tv_import_receiver, R.id.lyout_send_type, R.id.layout_pay_type, R.id.btn_word1,
            R.id.btn_word2, R.id.btn_word3, R.id.btn_word4, R.id.btn_word5, R.id.btn_word6, R.id.bt_commit, R.id.bt_commit_print})
    public void onViewClicked(View view) {
        // Request codes 11 and 22 edit the sender and receiver, 1 and 2 pick them from the address
        // list, and 3 picks several receivers. onActivityResult routes each result by these codes.
        switch (view.getId()) {
            case R.id.sender_info://编辑发件人信息
                Intent sIntent = new Intent(this, AddressEditAct.class);
                sIntent.putExtra("order_info", "sender_info");
                sIntent.putExtra("WORK_TYPE", 2);
                sIntent.putExtra("addressType", 1);
                // The current address goes to the editor only when it already has a name, so an
                // empty form opens a blank editor.
                if(!TextUtils.isEmpty(senderAddress.getRealName()))sIntent.putExtra("address",senderAddress);
                startActivityForResult(sIntent, 11);
                break;
            case R.id.choose_sender://发件人地址本
                Intent sendIntent = new Intent(this, AddressListAct.class);
                sendIntent.putExtra("index", 1);
                startActivityForResult(sendIntent, 1);
                break;
            case R.id.receiver_info://编辑收件人信息
                Intent receInfoIntent = new Intent(this, AddressEditAct.class);
                receInfoIntent.putExtra("order_info", "receiver_info");
                receInfoIntent.putExtra("WORK_TYPE", 2);//进入下单
                receInfoIntent.putExtra("addressType", 2);
                if(!TextUtils.isEmpty(receiverAddress.getRealName()))receInfoIntent.putExtra("address",receiverAddress);

                startActivityForResult(receInfoIntent, 22);
                break;
            case R.id.choose_receiver://收件人地址本
                Intent receIntent = new Intent(this, AddressListAct.class);
                receIntent.putExtra("index", 2);
                startActivityForResult(receIntent, 2);
                break;
            case R.id.tv_add_receiver://地址本批量下单
                Intent intent = new Intent(this, AddressListAct.class);
                intent.putExtra("index", 2);
                intent.putExtra("show_box", true);
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_import_receiver://批量导入收件人
                Bundle bundle = new Bundle();
                // Batch import is handed the current sender, and this activity stays open.
                bundle.putParcelable("address", senderAddress);
                navigateToWithBundle(BatchOnlineActivity.class, bundle, false);
                break;
            case R.id.lyout_send_type://Dialog选择货物类型
                showGoodsTypeDialog();
                break;
            case R.id.layout_pay_type://Dialog选择付款方式
                showPayTypeDialog();
                break;
            case R.id.btn_word1:
                // A true flag means the tag is not chosen yet. This click highlights it and sets
                // the flag to false, which makes submitOrder include it.
                if (btnWord1Selected) {//选中
                    btn_word1.setBackground(getResources().getDrawable(R.drawable.btn_translucent_stocolor));
                    btn_word1.setTextColor(getResources().getColor(R.color.white_1));
                    btnWord1Selected = false;
                } else {
                    btn_word1.setBackground(getResources().getDrawable(R.drawable.btn_translucent));
                    btn_word1.setTextColor(getResources().getColor(R.color.weiruanhei));
                    btnWord1Selected = true;
                }
                break;
            case R.id.btn_word2:
                if (btnWord2Selected) {
                    btn_word2.setBackground(getResources().getDrawable(R.drawable.btn_translucent_stocolor));
                    btn_word2.setTextColor(getResources().getColor(R.color.white_1));
                    btnWord2Selected = false;
                } else {
                    btn_word2.setBackground(getResources().getDrawable(R.drawable.btn_translucent));
                    btn_word2.setTextColor(getResources().getColor(R.color.weiruanhei));
                    btnWord2Selected = true;
                }
                break;
            case R.id.btn_word3:
                if (btnWord3Selected) {
                    btn_word3.setBackground(getResources().getDrawable(R.drawable.btn_translucent_stocolor));
                    btn_word3.setTextColor(getResources().getColor(R.color.white_1));
                    btnWord3Selected = false;
                } else {
                    btn_word3.setBackground(getResources().getDrawable(R.drawable.btn_translucent));
                    btn_word3.setTextColor(getResources().getColor(R.color.weiruanhei));
                    btnWord3Selected = true;
                }
                break;
            case R.id.btn_word4:
                if (btnWord4Selected) {
                    btn_word4.setBackground(getResources().getDrawable(R.drawable.btn_translucent_stocolor));
                    btn_word4.setTextColor(getResources().getColor(R.color.white_1));
                    btnWord4Selected = false;
                } else {
                    btn_word4.setBackground(getResources().getDrawable(R.drawable.btn_translucent));
                    btn_word4.setTextColor(getResources().getColor(R.color.weiruanhei));
                    btnWord4Selected = true;
                }
                break;
            case R.id.btn_word5:
                if (btnWord5Selected) {
                    btn_word5.setBackground(getResources().getDrawable(R.drawable.btn_translucent_stocolor));
                    btn_word5.setTextColor(getResources().getColor(R.color.white_1));
                    btnWord5Selected = false;
                } else {
                    btn_word5.setBackground(getResources().getDrawable(R.drawable.btn_translucent));
                    btn_word5.setTextColor(getResources().getColor(R.color.weiruanhei));
                    btnWord5Selected = true;
                }
                break;
            case R.id.btn_word6:
                if (btnWord6Selected) {
                    btn_word6.setBackground(getResources().getDrawable(R.drawable.btn_translucent_stocolor));
                    btn_word6.setTextColor(getResources().getColor(R.color.white_1));
                    btnWord6Selected = false;
                } else {
                    btn_word6.setBackground(getResources().getDrawable(R.drawable.btn_translucent));
                    btn_word6.setTextColor(getResources().getColor(R.color.weiruanhei));
                    btnWord6Selected = true;
                }
                break;
            //单击下单按钮
            case R.id.bt_commit:
                // bt_commit opens the first order's detail after creation; bt_commit_print goes to
                // printing instead.
                submitOrder(false);
                break;
            case R.id.bt_commit_print:// 下单并打印
                submitOrder(true);
                break;
        }
    }

    /**
     * 提交订单
     *
     * @param isbatch 下单后是否打印
     */
    private void submitOrder(final boolean isbatch) {
        // validateInput must run first because it sets goodsType, goodsName, payType, weight and
        // customerCode, which the Order is built from.
        if (!validateInput())
            return;
        final int iCount = ll_order_num.getNum();//下单数量
        // The stepper already limits the count to 1 to 30; these checks repeat those bounds before
        // anything is sent.
        if (iCount < 1) {
            ToastUtils.showShortToast(OnlinebillAct.this, "请填入下单件数!");
            return;
        }
        if (iCount > 30) {
            ToastUtils.showShortToast(OnlinebillAct.this, "一次下单最多30件!");
            return;
        }
        if (!ByteUtils.isNetworkConnected(this)) {
            ToastUtils.showShortToast(this, "网络不给力，请检查你的网络");
            return;
        }
        final Order order = new Order();
        order.GoodsType = goodsType;
        order.GoodsName = goodsName;
        order.Weight = weight;
        order.PayType = payType;
        // Compares with the literal "月结", not with payTypes[1], so the customer code is sent only
        // when the label text equals that literal.
        if (payType.equals("月结")) {
            order.MonthCustomer = customerCode;//付款方式为月结时，需要传入月结编号
        } else
            order.MonthCustomer = "";

        // goodsTypes[5] marks the order with product type "生鲜"; every other type leaves the
        // product type untouched.
        if (goodsType.equals(goodsTypes[5])) {
            order.setProductType("生鲜");//物品类型为生鲜时，productType=“生鲜”
        }
        //备注
        remarkTags = "";
        if (!btnWord1Selected) {
            remarkTags += btn_word1.getText() + ",";
        }
        if (!btnWord2Selected) {
            remarkTags += btn_word2.getText() + ",";
        }
        if (!btnWord3Selected) {
            remarkTags += btn_word3.getText() + ",";
        }
        if (!btnWord4Selected) {
            remarkTags += btn_word4.getText() + ",";
        }
        if (!btnWord5Selected) {
            remarkTags += btn_word5.getText() + ",";
        }
        if (!btnWord6Selected) {
            remarkTags += btn_word6.getText() + ",";
        }
        // The message is the tag list plus the typed keyword. At 50 characters or more the submit
        // stops, so 49 is the longest accepted.
        order.CustomerMessage = remarkTags + keyWord.getText().toString().trim();
        if (order.CustomerMessage.length() >= 50) {
            ToastUtils.showShortToast(this, "备注长度太长！！");
            return;
        }
        order.ReceiverAddress = receiverAddress.getAddress();
        order.ReceiverMobile = receiverAddress.getMobile();
        order.ReceiverPhone = receiverAddress.getPhone();
        order.ReceiverName = receiverAddress.getRealName();
        order.ReceiverProvince = receiverAddress.getProvince();
        order.ReceiverCity = receiverAddress.getCity();
        order.ReceiverDistrict = receiverAddress.getDistrict();

        order.SenderProvince = senderAddress.getProvince();
        order.SenderCity = senderAddress.getCity();
        order.SenderDistrict = senderAddress.getDistrict();
        order.SenderMobile = senderAddress.getMobile();
        order.SenderPhone = senderAddress.getPhone();
        order.SenderName = senderAddress.getRealName();
        order.SenderAddress = senderAddress.getAddress();

        // The open id and taker code both come from the logged-in user. The channel is fixed at 0,
        // and the coordinates are read from location at this moment.
        order.OpenId = userInfo.getId();
        order.orderChannel = 0;
        order.TakeUserCode = userInfo.Code;//业务员工号(当前用户编码)
        order.BaiduLatitude = location.getLatitude();
        order.BaiduLongitude = location.getLontitude();
        order.IdCard = idCard;//身份证号码
        // Null or empty address ids are sent as "" so the field is never null.
        order.SendUserAddressId = TextUtils.isEmpty(senderAddress.getId()) ? "" : senderAddress.getId();
        order.RecUserAddressId = TextUtils.isEmpty(receiverAddress.getId()) ? "" : receiverAddress.getId();

        LogUtils.logError("下单订单详情order：" + order.toString());
        ArrayList<Order> orders = new ArrayList<>();
        orders.add(order);
        if (extraReceivers.size() > 0) {
            for (int i = 0; i < extraReceivers.size(); i++) {
                // Each extra receiver gets an Order rebuilt by JsonUtils.fromJson from the base
                // order's JSON. Only its receiver fields are then overwritten, so goods, payment,
                // sender and remark stay the same as the main order.
                Order extra = JsonUtils.fromJson(JsonUtils.toJson(order), Order.class);
                extra.ReceiverAddress = extraReceivers.get(i).getAddress();
                extra.ReceiverMobile = extraReceivers.get(i).getMobile();
                extra.ReceiverPhone = extraReceivers.get(i).getPhone();
                extra.ReceiverName = extraReceivers.get(i).getRealName();
                extra.ReceiverProvince = extraReceivers.get(i).getProvince();
                extra.ReceiverCity = extraReceivers.get(i).getCity();
                extra.ReceiverDistrict = extraReceivers.get(i).getDistrict();

                orders.add(extra);
            }
        }
        LogUtils.logError("订单数量=" + orders.size());

        // The same Order objects are appended again, not cloned. For example, 1 main receiver and
        // 2 extra ones give 3 orders; with iCount 3 the loop adds the 3 twice, giving 9.
        if (iCount > 1) {
            ArrayList<Order> copies = new ArrayList<>();
            copies.addAll(orders);
            for (int i = 0; i < iCount - 1; i++) {
                orders.addAll(copies);
            }
            LogUtils.logError("批量下单的订单数量=" + orders.size());
        }

        batchCommit(orders, isbatch);
    }

    /**
     * 提交订单
     *
     * @param orders
     * @param printFlag 下单后是否打印
     */
    private void batchCommit(final ArrayList<Order> orders, final boolean printFlag) {
        progressDialog.setMessage("提交订单中……");
        progressDialog.show();

        // The order list is serialized, wrapped with the method name and user by
        // OrderApi.buildRequest, and serialized again as the request body.
        String cards = JsonUtils.toJsonWithType(orders, BaseResult.class);
        Object request = OrderApi.buildRequest("sto.order.batchadd", cards, this.userInfo);
        String json = JsonUtils.toJsonWithType(request, BaseResult.class);
        LogUtils.logError("下单实体集合:" + json);

        OrderApi.createOrders(json, new OnItemSelectedListener<List<String>>() {
            @Override
            public void onItemSelected(List<String> item, @Nullable int where) {
                progressDialog.cancel();
                // Nothing further happens unless a non-null id list comes back with where equal to
                // 1. The progress dialog is cancelled in every case.
                if (item == null || where != 1) {
                    return;
                }

                if (printFlag) {
                    // Every order is derived from the same base order, so all share one PayType.
                    // Collect-on-delivery or cash-on-delivery pay types stop printing and navigate
                    // to MainActivity instead.
                    for (Order order : orders) {
                        if (!getString(R.string.toPayMent).equals(order.PayType) //到付
                                && !getString(R.string.goodsPayMent).equals(order.PayType)//代收货款
                                && !getString(R.string.goodsPayMent1).equals(order.PayType)) {//代收货款
                            continue;
                        } else {
                            ToastUtils.showShortToast(MyApplication.getContext(), "到付/代收订单不可批量操作！");
                            navigateTo(MainActivity.class, true);
                            return;
                        }
                    }
                    printOrders(item);
                } else {
                    Bundle bundle = new Bundle();
                    // Only the first returned id is opened, even when several orders were created.
                    bundle.putString("OrderId", item.get(0));
                    navigateToWithBundle(OrderdetailAct.class, bundle, true);
                }
            }
        });
    }

    private void printOrders(List<String> orderIds) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without a Bluetooth adapter, only a toast is shown and nothing is printed.
        if (mBluetoothAdapter == null) {
            // 设备不支持蓝牙
            ToastUtils.showInfo(BMapManager.getContext(), "很抱歉，您的设备不支持蓝牙功能");
        } else {
            // The enable request and the location permission request both return at once, so
            // printBatch is called in the same pass either way.
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 2);
            }
            if (Build.VERSION.SDK_INT >= 23) {
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(BMapManager.getContext(), "android.permission.ACCESS_COARSE_LOCATION");
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OnlinebillAct.this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 1);
                }
            }

            DateUtils2.printBatch(orderIds, this, progressDialog);
        }
    }

    /**
     * 验证输入
     *
     * @return 输入是否完整有效
     */
    private boolean validateInput() {
        // Sender and receiver each need a name, an address, and at least one of mobile or phone.
        // The checks read the on-screen text, not the address objects.
        if (TextUtils.isEmpty(tv_send_name.getText())
                || (TextUtils.isEmpty(tv_send_mobile.getText()) && TextUtils.isEmpty(tv_send_phone.getText()))
                || TextUtils.isEmpty(tv_send_address.getText())) {
            ToastUtils.showShortToast(this, "寄件人姓名、电话、地址信息请填完整！");
            return false;
        }

        if (TextUtils.isEmpty(tv_receive_name.getText())
                || (TextUtils.isEmpty(tv_receive_mobile.getText()) && TextUtils.isEmpty(tv_receive_phone.getText()))
                || TextUtils.isEmpty(tv_receive_address.getText())) {
            ToastUtils.showShortToast(this, "收件人姓名、电话、地址信息请填完整！");
            return false;
        }

        // A goodsTypes[6] type requires a typed goods name. Any other non-empty type is used as
        // the goods name itself.
        goodsType = tv_send_type.getText().toString().trim();
        if (!TextUtils.isEmpty(goodsType)) {
            if (goodsType.equals(goodsTypes[6])) {
                goodsName = goods_name.getText().toString().trim();
                if (b_2.a(goodsName)) {
                    ToastUtils.showShortToast(this, "物品名称不能为空");
                    return false;
                }
            } else {
                goodsName = tv_send_type.getText().toString().trim();
            }
        } else {
            //物品信息不填写的情况下
            if (TextUtils.isEmpty(goods_name.getText().toString())) {
                ToastUtils.showShortToast(this, "物品类型不能为空");
                return false;
            }
        }
        payType = tv_pay_type.getText().toString().trim();
        // For "月结" the code is taken from et_customer_code, which must not be empty.
        if (payType.equals("月结")) {
            if (TextUtils.isEmpty(et_customer_code.getText())) {
                ToastUtils.showShortToast(this, "月结编号不能为空");
                return false;
            } else {
                customerCode = et_customer_code.getText().toString().trim();
            }
        }

        if (TextUtils.isEmpty(Float.toString(ll_weight.getNum()))) {
            ToastUtils.showShortToast(this, "请输入物品重量");
            return false;
        }
        // The weight is sent as the float's decimal text, for example 0.1f gives "0.1". It must
        // parse to more than zero.
        weight = Float.toString(ll_weight.getNum()).trim();
        if (Float.valueOf(weight) <= 0) {
            ToastUtils.showShortToast(this, "物品重量必须大于0");
            return false;
        }
        // Uses remarkTags from the previous submit, because submitOrder rebuilds it only after
        // this method returns.
        remark = remarkTags + keyWord.getText().toString().trim();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly, without the superclass handling.
        finish();
    }

    /**
     * 选择货物类型
     */
    public void showGoodsTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(goodsTypes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                tv_send_type.setText(goodsTypes[position]);
                Toast.makeText(OnlinebillAct.this, "选择的物件类型为：" + goodsTypes[position], Toast.LENGTH_SHORT).show();
                //输入
                if (goodsTypes[6].equals(goodsTypes[position])) {
                    goodTypeShow.setVisibility(View.VISIBLE);
                    showInputDialog(goodsTypes[6]);
                } else {
                    goodsType = goodsTypes[position];
                    goodTypeShow.setVisibility(View.GONE);
                }
            }
        });
        builder.show();
    }

    /**
     * 选择付款方式
     */
    public void showPayTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(payTypes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                tv_pay_type.setText(payTypes[position]);
                //输入
                if (payTypes[1].equals(payTypes[position])) {
                    customerShow.setVisibility(View.VISIBLE);
                    List<BaseUserMonthCustomerEntity> customers = CustomerDbManager.getInstance().queryAll(BaseUserMonthCustomerEntity.class);
                    LogUtils.logError("月结卡号：" + customers);
                    if (customers != null && customers.size() > 0) {
                        String[] newStr = new String[customers.size()];
                        for (int i = 0; i < customers.size(); i++) {
                            newStr[i] = customers.get(i).getCustomerCode();
                        }

                        showCustomerCodeDialog(newStr);
                    } else {//本地没有月结卡号使用手动输入
                        showInputDialog("请输入月结编号");
                    }
                } else {
                    customerShow.setVisibility(View.GONE);
                    // Other pay types hide the code row and take the label text as payType.
                    payType = tv_pay_type.getText().toString();
                }

            }
        });
        builder.show();
    }

    /**
     * 物品名称和月结编号输入dialog
     *
     * @param title
     */
    private void showInputDialog(final String title) {
        // The title decides the mode: goodsTypes[6] asks for a goods name, and "请输入月结编号" asks for
        // a numeric customer code. Any other title shows the goods-name text but its confirm
        // button does nothing.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = View.inflate(this, R.layout.goods_name_edit, null);
        builder.setView(view);
        builder.setCancelable(true);
        goodsNameInput = (EditText) view.findViewById(R.id.edit_goods_name);
        TextView myTitle = (TextView) view.findViewById(R.id.title);
        if (!TextUtils.isEmpty(title) && ("请输入月结编号").equals(title)) {
            myTitle.setText("请输入月结编号");
            goodsNameInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            myTitle.setText("请输入商品名称");
            goodsNameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // On confirm, mShowing is cleared first and set back to true only after valid input. Empty
        // input therefore leaves the dialog open with a toast.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // 通过AlertDialog的父类Dialog中的mShowing属性，在输入无效时阻止对话框关闭
                    Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                    field.setAccessible(true);
                    field.set(dialog, false);
                    if (goodsTypes[6].equals(title)) {
                        if (TextUtils.isEmpty(goodsNameInput.getText())) {
                            ToastUtils.showShortToast(OnlinebillAct.this, "物品名称不能为空");
                        } else {
                            goods_name.setText(goodsNameInput.getText().toString().trim());
                            goodsName = goodsNameInput.getText().toString().trim();
                            goodsType = title;
                            field.set(dialog, true);
                        }
                    } else if (("请输入月结编号").equals(title)) {
                        if (TextUtils.isEmpty(goodsNameInput.getText())) {
                            ToastUtils.showShortToast(OnlinebillAct.this, "月结编号不能为空");
                        } else {
                            et_customer_code.setText(goodsNameInput.getText().toString().trim());
                            customerCode = goodsNameInput.getText().toString().trim();
                            field.set(dialog, true);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // This later call overrides the earlier setCancelable(true), so only the confirm button
        // closes the dialog.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 选择月结编号
     *
     * @param str
     */
    public void showCustomerCodeDialog(final String[] str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请您选择月结编号");
        builder.setCancelable(true);
        builder.setItems(str, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Picking a code only fills et_customer_code; validateInput copies it into
                // customerCode at submit time.
                et_customer_code.setText(str[which]);
            }

        });

        // The "手动输入" button has an empty handler; it just closes the list and leaves
        // et_customer_code as it is.
        builder.setPositiveButton("手动输入", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {}
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling resets the pay label to "现付", which validateInput then reads as the
                // pay type.
                customerShow.setVisibility(View.GONE);
                tv_pay_type.setText("现付");
            }

        });
        builder.show();
    }

    /**
     * Updates only the receiver views; the caller decides whether receiverAddress also changes.
     */
    private void showReceiver(AddressNew address) {
        tv_receive.setVisibility(View.GONE);
        tv_receive_name.setText(address.getRealName());
        tv_receive_mobile.setText(address.getMobile());
        tv_receive_phone.setText(address.getPhone());
        tv_receive_address.setText(StringUtil.emptyIfNull(address.getProvince()) +
                StringUtil.emptyIfNull(address.getCity()) +
                StringUtil.emptyIfNull(address.getDistrict()) +
                StringUtil.emptyIfNull(address.getAddress()));
    }

    /**
     * 初始化列表控件
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(
                new RecyclerSpace(CommonUtils.dpToPx(BMapManager.getContext(), 1),
                        ContextCompat.getColor(this, R.color.line_primary_color)));

        // The adapter starts with no data. onActivityResult supplies extraReceivers through
        // setNewData.
        addressAdapter = new BaseQuickAdapter<AddressNew, BaseViewHolder>(R.layout.item_addreceiver, null) {
            @Override
            protected void convert(BaseViewHolder helper, AddressNew address) {
                helper.setText(R.id.tv_receiver_name_phone,
                        StringUtil.emptyIfNull(address.getRealName()) + " " +
                                StringUtil.emptyIfNull(address.getPhone()) + " " +
                                StringUtil.emptyIfNull(address.getMobile()));
                helper.setText(R.id.tv_receiver_address,
                        StringUtil.emptyIfNull(address.getProvince()) +
                                StringUtil.emptyIfNull(address.getCity()) +
                                StringUtil.emptyIfNull(address.getDistrict()) +
                                StringUtil.emptyIfNull(address.getAddress()));

                helper.addOnClickListener(R.id.fl_delete);
                // Clicks on ll_top reach the child-click listener, but only fl_delete is handled
                // there.
                helper.addOnClickListener(R.id.ll_top);
            }
        };
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fl_delete:
                        adapter.remove(position);//删除
                        int count = adapter.getItemCount();
                        if (count > 0) {//有更多收件人
                            // The label adds one for the main receiver. With two extra rows left
                            // it reads "已添加3位收件人".
                            tv_order_num.setText("已添加" + (count + 1) + "位收件人");
                        } else {
                            tv_order_num.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(addressAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a null Intent is the only case that is skipped.
        switch (requestCode) {
            case 1:
                if (null != data) {
                    tv_send.setVisibility(View.GONE);
                    senderAddress = data.getParcelableExtra("address");
                    tv_send_name.setText(senderAddress.getRealName());
                    tv_send_phone.setText(senderAddress.getPhone());
                    tv_send_mobile.setText(senderAddress.getMobile());
                    tv_send_address.setText(senderAddress.getProvince() + senderAddress.getCity() + senderAddress.getDistrict() + senderAddress.getAddress());
                }
                break;
            // The chosen address replaces receiverAddress, which submitOrder reads.
            case 2:
                if (null != data) {
                    receiverAddress = data.getParcelableExtra("address");
                    showReceiver(receiverAddress);
                }
                break;
            case 3:
                if (null != data) {
                    List<AddressNew> addresses = data.getParcelableArrayListExtra("address");
                    tv_order_num.setTextColor(getResources().getColor(R.color.line_mycolor));
                    // When no receiver is shown yet, the first picked address fills the receiver
                    // views and the rest become extra receivers. For example, picking 4 leaves 3
                    // extra rows and the label "已添加4位收件人".
                    if (TextUtils.isEmpty(tv_receive_name.getText())) {//尚未填写收件人
                        showReceiver(addresses.get(0));

                        if (addresses.size() > 1) {
                            extraReceivers.addAll(addresses);
                            // List.remove(Object) drops the first element equal to the first
                            // picked address.
                            extraReceivers.remove(addresses.get(0));

                            addressAdapter.setNewData(extraReceivers);
                            tv_order_num.setVisibility(View.VISIBLE);
                            tv_order_num.setText("已添加" + (addressAdapter.getItemCount() + 1) + "位收件人");
                        }
                    } else {
                        // With a receiver already shown, every picked address is appended to
                        // extraReceivers.
                        extraReceivers.addAll(addresses);

                        addressAdapter.setNewData(extraReceivers);
                        tv_order_num.setVisibility(View.VISIBLE);
                        tv_order_num.setText("已添加" + (addressAdapter.getItemCount() + 1) + "位收件人");
                    }
                }
                break;
            //在线下单，手动输入寄件人信息
            case 11:
                if (null != data) {
                    tv_send.setVisibility(View.GONE);
                    senderAddress = data.getParcelableExtra("address");
                    tv_send_name.setText(senderAddress.getRealName());
                    tv_send_phone.setText(senderAddress.getPhone());
                    tv_send_mobile.setText(senderAddress.getMobile());
                    tv_send_address.setText(senderAddress.getProvince() + senderAddress.getCity() + senderAddress.getDistrict() + senderAddress.getAddress());
                }
                break;
            // Result from the receiver editor. It replaces receiverAddress and sets the receiver
            // views directly.
            case 22:
                if (null != data) {
                    tv_receive.setVisibility(View.GONE);
                    receiverAddress = data.getParcelableExtra("address");
                    tv_receive_name.setText(receiverAddress.getRealName());
                    tv_receive_phone.setText(receiverAddress.getPhone());
                    tv_receive_mobile.setText(receiverAddress.getMobile());
                    tv_receive_address.setText(receiverAddress.getProvince() + receiverAddress.getCity() + receiverAddress.getDistrict() + receiverAddress.getAddress());
                }
                break;
        }
    }

	/**
	 * 加载 订单详情 根据订单id
	 * @param orderId
	 */
	private void loadOrderById(String orderId) {

        // The order id is wrapped with the "sto.order.getobjectbyid" method name and the user,
        // then posted as JSON.
        Object request = OrderApi.buildRequest("sto.order.getobjectbyid", orderId, this.userInfo);
		String json = JsonUtils.toJson(request);
		String url = "https://order.parcel.example/api/Order/GetObjectById2";
		ApiRequester.getInstance().postJson(url, new ResponseCallback() {
			@Override
			public void onSuccess(String json) {
                Gson gson = new Gson();
                // A TypeToken is needed so Gson keeps the generic list element type as
                // OrderResponse.
                BaseResult<List<OrderResponse>> listData = gson.fromJson(json, new TypeToken<BaseResult<List<OrderResponse>>>() {
                }.getType());
				if (listData.Status && listData.Data != null && listData.Data.size() > 0) {
                    // Each returned order overwrites orderResponse and refills the form, so the
                    // last one in the list is what stays on screen.
                    for(OrderResponse response : listData.Data){
						orderResponse = response;
						fillOrderDetail();
						LogUtils.logError("==返回的订单详情的结果orderResponse===:" + orderResponse);
					}
                } else {
					// A false status or an empty data list gets the same generic toast as a
					// network problem.
					ToastUtils.showShortToast(OnlinebillAct.this, "网络有问题，请稍后在试……");
                }
			}

			@Override
			public void onFailure(String base) {
				CustomToastUtils.showLongToastWithStatus(MyApplication.getContext(), "获取订单信息失败==" + base, false);
			}
		}, json);
	}

}
