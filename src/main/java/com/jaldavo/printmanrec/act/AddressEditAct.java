/*
 * Runs the screen that creates or edits one sender or receiver address. The form can be filled
 * from an address passed in the Intent, a contact, a location event, a place search screen, photo
 * recognition, or server parsing of pasted text. On save, the fields are validated and `WORK_TYPE`
 * picks the path: create an address, update an address, or change an order's address. The region
 * names and IDs live in six fields that the city picker, reverse geocoding and text parsing each
 * overwrite. `initData` registers with EventBus and `onDestroy` must unregister.
 */
package com.jaldavo.printmanrec.act;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.AddressApi;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.callback.OnItemSelectedListener;
import com.jaldavo.printmanrec.citypicker.bean.CityBean;
import com.jaldavo.printmanrec.citypicker.bean.DistrictBean;
import com.jaldavo.printmanrec.citypicker.bean.ProvinceBean;
import com.jaldavo.printmanrec.citypicker.citypickerview.CityPickerView;
import com.jaldavo.printmanrec.citypicker.config.CityPickerConfig;
import com.jaldavo.printmanrec.citypicker.listener.AddressSelectListener;
import com.jaldavo.printmanrec.db.AddressDbManager;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.AddressNew;
import com.jaldavo.printmanrec.entity.AddressParse;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.OrderRequest.Order;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.entity.baidu.AddressDetail;
import com.jaldavo.printmanrec.net.ApiUrls;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.permission.PermissionCallback;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.ImageUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.takePhoto.CameraActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑地址
 */
public class AddressEditAct extends BaseAct {
    /**
     * The view fields below are injected by ButterKnife from the `R.id` values in their
     * annotations. The save handler reads them back to build `addressToSave`.
     */
    @BindView(R.id.btn_save)
    public TextView submit;
    @BindView(R.id.sendername)
    public TextView sendName;
    @BindView(R.id.rl_user_area)
    public LinearLayout rl_user_area;
    @BindView(R.id.et_user_name)
    public EditText et_receiver_name;
    @BindView(R.id.et_user_mobile)
    public EditText et_mobile;
    @BindView(R.id.et_user_phone)
    public EditText et_phone;
    @BindView(R.id.et_detailarea)
    public TextView et_detailarea;
    @BindView(R.id.tv_user_area)
    public TextView tv_address;
    @BindView(R.id.et_company_name)
    public EditText et_company_name;

    @BindView(R.id.et_copy_address)
    public EditText et_parse_address;
    @BindView(R.id.checkbox)
    public CheckBox checkbox;

    @BindView(R.id.iv_useraddress)
    public ImageView iv_useraddress;
    @BindView(R.id.iv_image_view)
    ImageView picture;
    /**
     * Null when a new address is being created. When it is present and has an id, saving keeps
     * that id and owner instead of using the current user.
     */
    private AddressNew existingAddress;//传过来的现有地址信息

    /**
     * Eleven digits: a 1, then one of 3, 4, 5, 7, 8 or 9, then nine more digits. For example,
     * "13812345678" matches and "12812345678" does not. It is also used to decide whether a number
     * goes into the mobile field or the landline field.
     */
    private String mobileRegex = "^1(3|4|5|7|8|9)\\d{9}$";
    /**
     * A 0, then two or three more area-code digits, an optional hyphen, and 7 or 8 digits. For
     * example, both "010-12345678" and "075512345678" match.
     */
    private String telephoneRegex = "^0\\d{2,3}-?\\d{7,8}$";
    /**
     * Exactly ten digits starting with 400, such as "4001234567". Numbers that match get dashes
     * added before they are stored.
     */
    private String hotlineRegex = "^400\\d{7}$";
    /**
     * This one instance is reused by every save attempt. A value set during an attempt that was
     * rejected later (for example, a valid mobile before an invalid landline) stays set for the
     * next attempt.
     */
    private AddressNew addressToSave = new AddressNew();
    /**
     * Value 2 means receiver and any other value is treated as sender. It also becomes the
     * category code and picks the refresh message posted after a save.
     */
    private int addressType = 1;//地址类型 默认1是寄件
    /**
     * Selects the save path in `onViewClicked`: 1 updates an order, 2 creates-or-returns, 3
     * updates an address, and 0 or any other value creates an address.
     */
    private int workType = 0;
    /**
     * Sent as the order's `SourceId` when `workType` is 1.
     */
    private String orderId = null;
    /**
     * Set by the locate button and cleared after one location event has been handled, so later
     * location broadcasts leave the form alone.
     */
    private boolean awaitingLocation = false;
    CityPickerView cityPicker = new CityPickerView();

    /**
     * The names stay null until the picker, reverse geocoding or text parsing sets them. The IDs
     * are also seeded from `existingAddress`. Save falls back to splitting the area label when any
     * name is still null.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private String provinceId;
    private String cityId;
    private String districtId;
    /**
     * Static, so the last recognized text is shared by every instance of this screen.
     */
    private static String recognizedAddress;
    private ProgressDialog progressDialog = null;

    /**
     * Read once in `initData`. Its id is the owner of new addresses, and its `Code` goes into
     * order updates.
     */
    private UserInfo currentUser = null;//当前登录的用户

    @Override
    public void initViews() {
        setContentView(R.layout.act_address_edit);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // `addressType` defaults to 1 (sender) and `WORK_TYPE` defaults to 0 (create) when the
        // caller omits them.
        initBackButton();

        Intent i = getIntent();
        addressType = getIntent().getIntExtra("addressType", 1);//1是寄件
        existingAddress = getIntent().getParcelableExtra("address");//修改传过来的地址
        workType = i.getIntExtra("WORK_TYPE", 0);
        orderId = getIntent().getStringExtra("OrderId");
        if (addressType == 2) {
            setTitleText("填写收件地址信息");
        } else {
            setTitleText("填写寄件地址信息");
        }
        //拿到用户信息
        currentUser = UserInfoHelper.getInstance().getUserInfo();
        // Prefills the form only in edit mode. With no address passed, every field starts empty.
        if (existingAddress != null) {
            LogUtils.logError("修改的地址：" + existingAddress);
            showExistingAddress();
        }
        //注册事件
        EventBus.getDefault().register(this);
        // The picker is initialized once here, and `showCityPicker` configures it again on each
        // open.
        cityPicker.init(this);

        rl_user_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityPicker();
            }
        });

        //提示框初始化
        progressDialog = new ProgressDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the finished activity and could keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (1000 == messageEvent.getNum() && awaitingLocation) {
            String msg = messageEvent.getMessage();
            String messages[] = msg.split("/");
            if (messages.length > 1) {
                String latitude = messages[0];
                String longitude = messages[1];
                LogUtils.logError(messages + "");
                String temp = messages[2] + messages[3] + messages[4];
                reverseGeocode(latitude, longitude);
                et_detailarea.setText(temp);
                // Clears the flag so that one locate press fills the form at most once.
                awaitingLocation = !awaitingLocation;
            }
        }
    }

    /**
     * 编辑地址初始化
     */
    private void showExistingAddress() {
        et_receiver_name.setText(existingAddress.getRealName());
        //手机
        et_mobile.setText(TextUtils.isEmpty(existingAddress.getMobile()) ? "" : existingAddress.getMobile());
        //固话
        et_phone.setText(TextUtils.isEmpty(existingAddress.getPhone()) ? "" : existingAddress.getPhone());
        et_detailarea.setText(existingAddress.getAddress());//详细地址
        tv_address.setText((existingAddress.getProvince() + "/" + existingAddress.getCity() + "/" + existingAddress.getDistrict()).trim());//省市区
        et_company_name.setText(existingAddress.getCompanyName());//公司名称

        addressToSave.setCategoryCode(existingAddress.getCategoryCode());
        addressToSave.setId(existingAddress.getId());
        addressToSave.setUserId(existingAddress.getUserId());
        provinceId = existingAddress.getProvinceId();
        cityId = existingAddress.getCityId();
        districtId = existingAddress.getDistrictId();
    }

    /**
     * One handler serves every view listed in the annotation and dispatches on the clicked view's
     * id.
     */
    @OnClick({2131755259, 2131755252, 2131755251, 2131755265, 2131755195, 2131755262, 2131755263, 2131755258})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                checkbox.isChecked();
                break;
            // The contact list opens only after both permissions are granted. Its result returns
            // under request code 1.
            case R.id.iv_useraddress:
                //获取手机联系人权限
                requestPermissionsThen(new String[]{"android.permission.CALL_PHONE", "android.permission.READ_CONTACTS"}, new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(AddressEditAct.this, PhoneListAct.class);
                        startActivityForResult(intent, 1);
                    }
                });
                break;
            // Passes the current detail text as the search seed. The chosen place returns under
            // request code 111.
            case R.id.et_detailarea:
                EventBus.getDefault().post(new MessageEvent("", 0));
                Intent intent = new Intent(this, CommunityBuildingSchoolActivity.class);
                intent.putExtra("districtOrSchool", et_detailarea.getText().toString());
                startActivityForResult(intent, 111);
                break;
            // Posts the same event as above and arms `awaitingLocation`. A later event numbered
            // 1000 is then accepted by `Event`.
            case R.id.iv_locate:    //定位
                awaitingLocation = true;
                EventBus.getDefault().post(new MessageEvent("", 0));
                LogUtils.logError("");
                break;
            case R.id.tv_pic_address:   //拍照识别地址
                LogUtils.logError("" + ImageUtils.getPicFile(getApplication()).getAbsolutePath());
                // The camera writes to the path from `ImageUtils.getPicFile`. Request code 222
                // reads that same path back in `onActivityResult`.
                Intent intent2 = new Intent(this, CameraActivity.class);
                intent2.putExtra("status", 2);
                intent2.putExtra("outputFilePath", ImageUtils.getPicFile(getApplication()).getAbsolutePath());
                startActivityForResult(intent2, 222);
                ToastUtils.showInfo(this, "");
                break;
            // Sends the pasted text to the server for parsing, which fills the name, phone, region
            // and detail fields. Empty input shows a prompt instead.
            case R.id.tv_parse_address: //解析的是粘贴的地址
                if (!TextUtils.isEmpty(et_parse_address.getText())) {
                    parseAddressText(et_parse_address.getText().toString());
                } else {
                    ToastUtils.showShortToast(this, "请输入要识别的地址！");
                }
                break;
            // Checks run in this order: name, phone numbers, detail, region. The first failure
            // shows a toast and returns before any network call.
            case R.id.btn_save: //保存
                //姓名
                addressToSave.setRealName(et_receiver_name.getText().toString().trim());
                //判断姓名
                if (addressToSave.getRealName().length() >= 12) {
                    CustomToastUtils.showToastWithStatus(getApplicationContext(), "名称长度过长！", false);
                    return;
                } else if (addressToSave.getRealName().length() < 1) {
                    CustomToastUtils.showToastWithStatus(getApplicationContext(), "请输入姓名", false);
                    return;
                }
                //非空判断
                if (TextUtils.isEmpty(et_mobile.getText()) && TextUtils.isEmpty(et_phone.getText())) {
                    CustomToastUtils.showToastWithStatus(this, "手机号码或固话号码必须填一个！", false);
                    return;
                } else {
                    if (!TextUtils.isEmpty(et_mobile.getText())) {
                        // Spaces are removed before matching, so "138 1234 5678" is stored as
                        // "13812345678".
                        String toPhone = et_mobile.getText().toString().replaceAll(" ", "");
                        //手机号码
                        if (!toPhone.matches(mobileRegex)) {
                            CustomToastUtils.showToastWithStatus(getApplicationContext(), "手机号码格式不正确！！", false);
                            return;
                        } else {
                            addressToSave.setMobile(toPhone);
                        }
                    }
                    if (!TextUtils.isEmpty(et_phone.getText())) {
                        // The landline is only trimmed at the ends, so a number with spaces inside
                        // fails both patterns.
                        String toPhone = et_phone.getText().toString().trim();//号码处理
                        LogUtils.logError("phone" + toPhone);

                        //判断固话和座机
                        if (toPhone.matches(telephoneRegex) || toPhone.matches(hotlineRegex)) {
                            // Turns "4001234567" into "400-123-4567". Area-code numbers are stored
                            // as typed.
                            if (toPhone.startsWith("400")) {
                                toPhone = insertDashes(toPhone, "-", 3, 7);
                            }
                            addressToSave.setPhone(toPhone);
                        } else {
                            CustomToastUtils.showToastWithStatus(getApplicationContext(), "固话号码格式不正确！！", false);
                            return;
                        }
                    }
                }

                //详细地址
                addressToSave.setAddress(et_detailarea.getText().toString());
                if (addressToSave.getAddress().length() > 50) {
                    CustomToastUtils.showToastWithStatus(this, "详细地址最多50个字符长度", false);
                    return;
                } else if (addressToSave.getAddress().length() < 4) {
                    CustomToastUtils.showToastWithStatus(this, "详细地址最少4个字符长度", false);
                    return;
                }
                //区域信息判断
                if (TextUtils.isEmpty(tv_address.getText())) {
                    CustomToastUtils.showToastWithStatus(this, "请选择省市区地址", false);
                    return;
                } else {
                    // When the names were never set by the picker, geocoding or parsing (as when
                    // editing an existing address), they come from the label. For example, "A/B/C"
                    // gives the province A, city B and district C.
                    if (provinceName == null || cityName == null || districtName == null) {
                        String[] pcd = tv_address.getText().toString().split("/");
                        provinceName = pcd[0];
                        cityName = pcd[1];
                        districtName = pcd[2];
                    }
                }
                addressToSave.setProvince(provinceName);//省
                addressToSave.setCity(cityName);
                addressToSave.setDistrict(districtName);
                // Missing region IDs are sent as empty strings rather than null.
                addressToSave.setDistrictId(districtId == null ? "" : districtId);
                addressToSave.setCityId(cityId == null ? "" : cityId);
                addressToSave.setProvinceId(provinceId == null ? "" : provinceId);

                //是否是默认地址
                addressToSave.setDefaultAddress(checkbox.isChecked() ? 1 : 0);
                addressToSave.setCategoryCode(addressType);
                //ID存在
                if (existingAddress != null && existingAddress.getId() != null) {
                    addressToSave.setId(existingAddress.getId());
                    addressToSave.setUserId(existingAddress.getUserId());
                } else {
                    addressToSave.setUserId(currentUser.getId());
                }
                // An empty company field leaves `addressToSave`'s company unchanged.
                if (!TextUtils.isEmpty(et_company_name.getText().toString())) {
                    addressToSave.setCompanyName(et_company_name.getText().toString().trim());
                }
                LogUtils.logError("提交的地址信息：" + addressToSave);
                try {
                    switch (workType) {
                        case 0:
                            saveAddress(addressToSave, addressType, 0);
                            break;
                        case 1:
                            updateOrderAddress(addressToSave);
                            break;
                        case 2:
                            // A new address is first saved and then returned. An existing address
                            // with an id is returned to the caller with result code 22 without any
                            // server call.
                            if (existingAddress == null || (existingAddress != null && existingAddress.getId() == null)) {
                                saveAddress(addressToSave, addressType, 2);
                            } else {
                                intent = new Intent();
                                intent.putExtra("address", addressToSave);
                                setResult(22, intent);
                                finish();
                            }
                            break;
                        case 3:
                            updateAddress(addressToSave);
                            break;
                        default:
                            saveAddress(addressToSave, addressType, 0);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inserts `dest` at index `a`, then at index `b` of the already-lengthened text. With `a` = 3
     * and `b` = 7, "4001234567" becomes "400-1234567" and then "400-123-4567". An index past the
     * current length makes `StringBuffer.insert` throw.
     */
    public String insertDashes(String str, String dest, int a, int b) {
        StringBuffer sb = new StringBuffer(str);
        sb.insert(a, dest).insert(b, dest);
        LogUtils.logError(sb.toString());
        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    try {
                        String result = data.getStringExtra("result");
                        LogUtils.logError("" + result);
                        // The contact result is read as "name/number". For example, "Name/138 1234
                        // 5678" fills the name and sends "13812345678" to the mobile field because
                        // it matches `mobileRegex`. Any other number goes to the landline field. A
                        // result without "/" throws, and the exception is caught and printed.
                        String[] receiverInfo = result.split("/");
                        et_receiver_name.setText(receiverInfo[0]);
                        String temp = receiverInfo[1].replaceAll(" ", "");
                        if (temp.matches(mobileRegex)) {
                            et_mobile.setText(temp);
                        } else {
                            et_phone.setText(temp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // A chosen place starts reverse geocoding of its coordinates to fill the region. The
            // province, city and district names are removed from its address before its name is
            // appended. For example, "ProvCityDistRoad 1" with the name "Tower" becomes "Road
            // 1Tower".
            case 111:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        try {
                            AddressDetail addressDetail = data.getParcelableExtra("CommunityBuildingSchoolName");
                            LogUtils.logError("选择的地址信息 = " + addressDetail);
                            if (addressDetail != null) {
                                //经纬度转换成省市区
                                reverseGeocode(addressDetail.getLat(), addressDetail.getLng());
                                if (!TextUtils.isEmpty(addressDetail.getName())) {
                                    String temp = addressDetail.getAddress();
                                    if (addressDetail.getProvince() != null && temp.contains(addressDetail.getProvince())) {
                                        temp = temp.replace(addressDetail.getProvince(), "");
                                    }
                                    if (addressDetail.getCity() != null && temp.contains(addressDetail.getCity())) {
                                        temp = temp.replace(addressDetail.getCity(), "");
                                    }
                                    if (addressDetail.getDistrict() != null && temp.contains(addressDetail.getDistrict())) {
                                        temp = temp.replace(addressDetail.getDistrict(), "");
                                    }
                                    et_detailarea.setText(temp + addressDetail.getName());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    if (data != null) {
                        try {
                            String address = data.getStringExtra("CommunityBuildingSchoolName");
                            et_detailarea.setText(address);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // The photo path is computed again instead of being read from `data`. The image is
            // compressed to Base64, with the picture view passed along, and then sent for
            // recognition.
            case 222:   //拍照识别地址
                if (resultCode == RESULT_OK && data != null) {
                    try {
                        String picPath = ImageUtils.getPicFile(getApplicationContext()).getAbsolutePath();
                        if (!TextUtils.isEmpty(picPath)) {
                            recognizeAddressFromPicture(ImageUtils.compressImageToBase64(picPath, true, picture));//string型base64
                        } else {
                            CustomToastUtils.showToastWithStatus(this, "failed to get picture", false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * 图片解析
     */
    private void recognizeAddressFromPicture(String strbaser64) {
        progressDialog.setMessage(getString(R.string.parse_pic));
        progressDialog.show();
        String url = "https://usercenter.example//api/address/AccurateWithLocation";
        HttpHelper.ResultCallback<BaseResult> callback = new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult response) {
                LogUtils.logError("自动识别地址自动识别地址response:" + response);
                if (response.Status && !TextUtils.isEmpty(response.ResultValue)) {
                    recognizedAddress = response.ResultValue;
                    et_parse_address.setText(recognizedAddress);
                    parseAddressText(recognizedAddress);
                } else {
                    CustomToastUtils.showToastWithStatus(getApplicationContext(), "请选择清晰的图片!", false);
                    progressDialog.cancel();
                }
            }

            @Override
            public void onError(Exception e) {
                CustomToastUtils.showLongToastWithStatus(getApplicationContext(), "自动识别地址异常：" + e, false);
            }
        };
        Map<String, String> map = new HashMap<>();
        map.put("strbaser64", strbaser64);

        HttpHelper.getWithParams(url, callback, map);
    }

    /**
     * 保存寄件或收件地址
     *
     * @param returnType 0保存后关闭页面，2保存后把地址返回给上一页面
     */
    private void saveAddress(AddressNew addressToSave, int addressType, int returnType) {
        AddressApi.addAddress(currentUser.getId(), addressToSave, new OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(String id, @Nullable int position) {
                if (null != id) {
                    addressToSave.setId(id);
                    //刷新地址列表
                    if (addressType == 1) {
                        EventBus.getDefault().post(new MessageEvent("刷新寄件地址列表", addressType));
                    } else if (addressType == 2) {
                        EventBus.getDefault().post(new MessageEvent("刷新收件地址列表", addressType));
                    }
                    CustomToastUtils.showToast(getApplicationContext(), "添加地址成功！");
                    if (returnType == 0) {
                        finish();
                    } else if (2 == returnType) {
                        Intent intent1 = new Intent();
                        intent1.putExtra("address", addressToSave);
                        setResult(22, intent1);
                        finish();
                    }
                } else {
                    if (returnType == 2) {
                        Intent intent1 = new Intent();
                        intent1.putExtra("address", addressToSave);
                        setResult(22, intent1);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 修改 地址管理 处的地址
     */
    private void updateAddress(AddressNew addressToSave) {
        AddressApi.updateAddress(addressToSave, new OnItemSelectedListener<Boolean>() {
            @Override
            public void onItemSelected(Boolean resultAction, @Nullable int position) {
                if (resultAction) {
                    AddressDbManager.getInstance().save(addressToSave);
                    String message = "";
                    if (addressType == 2) {//收件
                        message = "刷新收件地址列表";
                    } else {
                        message = "刷新寄件地址列表";
                    }
                    EventBus.getDefault().post(new MessageEvent(message, 0));
                    finish();
                }
            }
        });

    }

    /**
     * 修改订单处的地址
     */
    private void updateOrderAddress(final AddressNew addressNew) {
        Order order = new Order();
        order.SourceId = orderId;
        order.TakeUserCode = currentUser.Code;
        if (addressType == 1) {
            order.SendUserAddressId = addressNew.getId();
            order.SenderName = addressNew.getRealName();
            order.SenderMobile = addressNew.getMobile();
            order.SenderPhone = addressNew.getPhone();
            order.SenderAddress = addressNew.getAddress();
            order.SenderDistrict = addressNew.getDistrict();
            order.SenderCity = addressNew.getCity();
            order.SenderProvince = addressNew.getProvince();
        } else if (addressType == 2) {
            order.RecUserAddressId = addressNew.getId();
            order.ReceiverName = addressNew.getRealName();
            order.ReceiverMobile = addressNew.getMobile();
            order.ReceiverPhone = addressNew.getPhone();
            order.ReceiverAddress = addressNew.getAddress();
            order.ReceiverDistrict = addressNew.getDistrict();
            order.ReceiverCity = addressNew.getCity();
            order.ReceiverProvince = addressNew.getProvince();
        }

        String json = JsonUtils.toJsonWithType(OrderApi.buildRequest("sto.order.updatebyorderid", JsonUtils.toJsonWithType(order, BaseResult.class), currentUser), BaseResult.class);
        LogUtils.logError(json + "");
        //修改订单地址
        HttpHelper.post("https://orders.example/api/Order/UpdateByOrderId", new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult response) {
                LogUtils.logError(response + "");
                if (response.Status) {
                    Intent intent = new Intent();
                    intent.putExtra("address", "");
                    setResult(33, intent);
                    finish();
                } else {
                    CustomToastUtils.showLongToastWithStatus(AddressEditAct.this, "编辑地址失败：" + response.StatusMessage, false);
                }
            }

            @Override
            public void onError(Exception e) {
                CustomToastUtils.showLongToastWithStatus(AddressEditAct.this, "编辑地址失败：" + e, false);
            }
        }, json);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    //地市地区选择
    private void showCityPicker() {
        CityPickerConfig config = new CityPickerConfig.Builder()
                .setTitleText("")
                .build();
        cityPicker.setConfig(config);
        cityPicker.setOnCityItemClickListener(new AddressSelectListener() {
            @Override
            public void onAddressSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder sb = new StringBuilder();
                if (province != null) {
                    sb.append(province.getName() + "/");
                    provinceName = province.getName();
                    provinceId = province.getId();
                }
                if (city != null) {
                    sb.append(city.getName() + "/");
                    cityName = city.getName();
                    cityId = city.getId();
                }
                if (district != null) {
                    sb.append(district.getName());
                    districtName = district.getName();
                    districtId = district.getId();
                }
                tv_address.setText(sb.toString());
            }

            @Override
            public void onCancel() {
                CustomToastUtils.showToast(AddressEditAct.this, "请选择省市区地址");
            }

        });
        cityPicker.show();
    }

    /**
     * 根据经纬度逆向解析省市
     */
    public void reverseGeocode(String latitude, String longitude) {
        HttpHelper.ResultCallback callback = new HttpHelper.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                BaseResult rec = JsonUtils.fromJson(response, BaseResult.class);
                if (rec.Status) {
                    //获取到省市的ID
                    String resultAddress = rec.ResultValue;
                    // "|" is escaped because `split` takes a regular expression, in which a bare
                    // "|" means alternation.
                    String[] addArrays = resultAddress.split("\\|");
                    LogUtils.logError("转换的地址：======" + addArrays[0] + addArrays[1] + addArrays[2] + addArrays[3] + addArrays[4] + addArrays[5]);
                    provinceName = addArrays[0];
                    provinceId = addArrays[1];
                    cityName = addArrays[2];
                    cityId = addArrays[3];
                    districtName = addArrays[4];
                    districtId = addArrays[5];

                    tv_address.setText(provinceName + "/" + cityName + "/" + districtName);
                }
            }

            @Override
            public void onError(Exception e) {
                CustomToastUtils.showLongToastWithStatus(AddressEditAct.this, "转换的地址失败：" + e, false);
            }
        };
        HttpHelper.get(ApiUrls.convertAreaUrl(latitude, longitude), callback);
    }

    /**
     * 解析收货地址
     */
    private void parseAddressText(String address) {
        Map<String, String> params = new HashMap<String, String>();
        long timeStamp = System.currentTimeMillis();
        params.put("text", address);
        params.put("systemCode", "YOUR_SYSTEM_CODE");
        params.put("appKey", "YOUR_APP_KEY");
        params.put("timestamp", String.valueOf(timeStamp)); //时间戳
        String signature = CommonUtils.md5Sign(params, "");
        params.put("signature", signature);

        String url = "https://usercenter.example//api/Address/ConvertToUserAddress2" + "?";
        StringBuilder requestUrl = new StringBuilder(url);
        for (Map.Entry<String, String> paramItem : params.entrySet()) {
            requestUrl.append(paramItem.getKey()).append("=").append(paramItem.getValue()).append("&");
        }
        requestUrl.deleteCharAt(requestUrl.length() - 1); //remove the last "&"

        HttpHelper.ResultCallback<BaseResult<AddressParse>> callback = new HttpHelper.ResultCallback<BaseResult<AddressParse>>() {
            @Override
            public void onSuccess(BaseResult<AddressParse> response) {
                LogUtils.logError("" + response);
                try {
                    if (response.Status && response.Data != null) {
                        AddressParse address = response.Data;
                        if (!TextUtils.isEmpty(address.getPhone())) {
                            String temp = address.getPhone();
                            if (temp.matches(mobileRegex)) {
                                et_mobile.setText(address.getPhone());
                            } else {
                                et_phone.setText(address.getPhone());
                            }
                        }
                        //设置省市区的ID
                        provinceName = address.getProvince();
                        provinceId = address.getProvincecode();
                        cityName = address.getCity();
                        cityId = address.getCitycode();
                        districtName = address.getDistrict();
                        districtId = address.getDistrictcode();
                        tv_address.setText(provinceName + "/" + cityName + "/" + districtName);

                        if (!TextUtils.isEmpty(address.getName())) {
                            et_receiver_name.setText(address.getName());
                        }
                        if (!TextUtils.isEmpty(address.getAddress())) {
                            et_detailarea.setText(address.getAddress());
                        }
                    }
                    // Runs for true and false statuses alike, which closes the dialog opened by
                    // picture recognition once parsing ends.
                    progressDialog.cancel();
                } catch (Exception e) {
                    LogUtils.logError("" + e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                CustomToastUtils.showLongToastWithStatus(AddressEditAct.this, "地址解析失败：" + e, false);
            }
        };
        HttpHelper.getWithParams(requestUrl.toString(), callback, params);
    }


}
