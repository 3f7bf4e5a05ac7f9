/*
 * Lets a user import receiver rows from an older-format .xls spreadsheet, pair them with one
 * sender address, and submit them as one batch order, optionally printing the returned order ids
 * over Bluetooth. Startup asks for storage read permission and then opens a file picker. The
 * chosen path goes to ImportExcelTask, which parses sheet 0 in the background and fills the
 * adapter. The sender arrives through the launching intent or through the editor and list screens'
 * results. On submit, checkInput copies sender and user data into every adapter row and
 * submitOrders sends them. printOrders may wait on Bluetooth enable or location permission,
 * keeping the ids in pendingPrintIds meanwhile.
 */
package com.jaldavo.printmanrec.act;

import android.Manifest;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import jxl.Sheet;
import jxl.Workbook;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.utils.GetPathFromUri;

import com.baidu.mapapi.BMapManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.callback.OnItemSelectedListener;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.AddressNew;
import com.jaldavo.printmanrec.entity.OrderRequest.Order;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.utils.ByteUtils;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.DateUtils2;
import com.jaldavo.printmanrec.utils.ExcelExporter;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.view.RecyclerSpace;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

//批量在线下单页

public class BatchOnlineActivity extends BaseAct {
    @BindView(R.id.tv_send_name)
    TextView tv_send_name;
    @BindView(R.id.tv_send_mobile)
    TextView tv_send_mobile;
    @BindView(R.id.tv_send_phone)
    TextView tv_send_phone;
    @BindView(R.id.tv_send_address)
    TextView tv_send_address;
    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * Replaced wholesale by the launching intent's extra and by each address screen result;
     * checkInput copies its fields into every order, so it must hold the final sender before
     * submit.
     */
    private AddressNew senderAddress = new AddressNew();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Orders sent to the server. setOrders fills it on import, but checkInput reassigns it to the
     * adapter's own list, so after the first submit attempt it is the same list object the adapter
     * shows.
     */
    private List<Order> orderList = new ArrayList<>();
    private BaseQuickAdapter<Order, BaseViewHolder> orderAdapter;
    /**
     * Current user, read once in initData; its id and Code are stamped onto each order in
     * checkInput.
     */
    private UserInfo userInfo;

    /**
     * One dialog shared by the import task, the submit call and the printing helper; it is created
     * in initData before any of them can run.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Order ids waiting to be printed while the Bluetooth enable screen or the location permission
     * request is open; set only in printOrders and cleared only after the permission-result path
     * prints.
     */
    private List<String> pendingPrintIds = null;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_batch_lonline);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("在线下单");
        initBackButton();
        userInfo = UserInfoHelper.getInstance().getUserInfo();

        initOrderList();

        // The sender comes from the caller's "address" extra; the views are filled only when that
        // address has a real name, and tv_send is hidden once they are.
        senderAddress = getIntent().getParcelableExtra("address");

        if (!TextUtils.isEmpty(senderAddress.getRealName())) {
            tv_send.setVisibility(View.GONE);
            tv_send_name.setText(senderAddress.getRealName());//姓名
            tv_send_mobile.setText(senderAddress.getMobile());//手机
            tv_send_phone.setText(senderAddress.getPhone());//电话
            tv_send_address.setText(senderAddress.getProvince() + senderAddress.getCity() + senderAddress.getDistrict() + senderAddress.getAddress());//寄件地址
        }

        setRightTextButton("导出模板", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ExcelExporter.exportTemplate(BatchOnlineActivity.this, "importBill");
                } catch (Exception e) {
                    ToastUtils.showLongToast(BatchOnlineActivity.this, "导出异常 ：" + e.toString());
                    e.printStackTrace();
                }
            }
        });

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);


        //申请存储权限
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Below JELLY_BEAN the permission check is skipped and the picker opens at once;
            // otherwise the picker opens only after onRequestPermissionsResult sees request 3210
            // granted, and a denial leaves the list empty.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3210);
        } else {
            openFilePicker();
        }
    }

    /**
     * Both sender screens are started for a result (333 for editing, 111 for choosing) and both
     * results are handled identically in onActivityResult; the two commit buttons differ only in
     * whether the new orders are printed.
     */
    @OnClick({R.id.sender_info, R.id.choose_sender, R.id.bt_commit, R.id.bt_commit_print})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.sender_info:        // 填写寄件人详细信息
                intent = new Intent(BatchOnlineActivity.this, AddressEditAct.class);
                intent.putExtra("order_info", "sender_info");// Receiver_info，sender_info 表示是那种类型地址的选择位置
                intent.putExtra("WORK_TYPE", 2);
                intent.putExtra("addressType", 1);
                // The editor receives the current sender only once it has a name, so a first-time
                // edit opens blank.
                if (!TextUtils.isEmpty(senderAddress.getRealName())) {
                    intent.putExtra("address", senderAddress);// 传入当前的寄件人地址对象
                }
                startActivityForResult(intent, 333);
                break;
            case R.id.choose_sender:   // 选择寄件人
                intent = new Intent(BatchOnlineActivity.this, AddressListAct.class);
                intent.putExtra("index", 1);//选择哪个
                startActivityForResult(intent, 111);
                break;
            case R.id.bt_commit:         // 提交普通订单
                submitOrders(false);
                break;
            case R.id.bt_commit_print:// 提交并打印
                submitOrders(true);
                break;
            default:
                break;
        }
    }

    /**
     * 加载Excel中的订单信息
     *
     * @param inputFile
     */
    private List<Order> loadOrdersFromExcel(String inputFile, int index) {
        // Reads the sheet at the given index with jxl, which handles only the older .xls format;
        // row 0 is treated as a header and skipped. This local list shadows the orderList field
        // and is what the caller receives.
        List<Order> orderList = new ArrayList<>();
        FileInputStream fis = null;
        Workbook rwb = null;
        try {


            fis = new FileInputStream(inputFile);
            rwb = Workbook.getWorkbook(fis);//获取excel文件对象

            Sheet sheet = rwb.getSheet(index);//获取工作表

            int rows = sheet.getRows();//获取到excel中总共的行数

            // Columns 0 to 5 are receiver name, mobile, province, city, district and street
            // address, all required; a row with any of them empty is dropped without notice, so a
            // sheet of 5 rows with one incomplete data row yields 3 orders.
            for (int j = 1; j < rows; j++) {
                String name = sheet.getCell(0, j).getContents();//获取单元格的值
                String mobile = sheet.getCell(1, j).getContents();//获取单元格的值
                String provinceName = sheet.getCell(2, j).getContents();//获取单元格的值
                String cityName = sheet.getCell(3, j).getContents();//获取单元格的值
                String county = sheet.getCell(4, j).getContents();//获取单元格的值
                String address = sheet.getCell(5, j).getContents();//获取单元格的值

                if (!(TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile)
                        || TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName)
                        || TextUtils.isEmpty(county) || TextUtils.isEmpty(address)
                )) {// 如果选中行没有为空的必填项就装入表单。
                    Order info = new Order();
                    info.setReceiverName(name);
                    info.setReceiverMobile(mobile);
                    info.setReceiverProvince(provinceName);
                    info.setReceiverCity(cityName);
                    info.setReceiverDistrict(county);
                    info.setReceiverAddress(address);
                    // Column 6 fills both goods type and goods name; column 7 goes to RecCom and
                    // column 8 to the customer message.
                    info.setGoodsType(sheet.getCell(6, j).getContents());
                    info.setGoodsName(sheet.getCell(6, j).getContents());
                    info.setRecCom(sheet.getCell(7, j).getContents());
                    info.setCustomerMessage(sheet.getCell(8, j).getContents());
                    // Pay type is chosen by the first non-empty of columns 9 and 10: a value in
                    // column 9 wins even if column 10 is also filled, and with both empty the
                    // third pay type is used.
                    if (!TextUtils.isEmpty(sheet.getCell(9, j).getContents())) {
                        info.setPayType("代收");//货款

                    } else if (!TextUtils.isEmpty(sheet.getCell(10, j).getContents())) {
                        info.setPayType("到付");
                    } else {
                        info.setPayType("现付");
                    }

                    orderList.add(info);
                }
            }
        } catch (Exception e) {
            // Any read or parse failure finishes the activity and still returns whatever rows were
            // collected before the error.
            LogUtils.logInfo("数据读取错误=" + e);
            finish();// 发生错误直接退出返回页面
        } finally {
            // The workbook is closed before the stream it was read from.
            if (rwb != null) {
                rwb.close();// 记得关闭数据流
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }
        return orderList;
    }

    /**
     * 设置数据展示
     *
     * @param newData
     */
    private void setOrders(List<Order> newData) {
        // The field receives a copy of the rows while the adapter is handed newData itself, so the
        // two hold different list objects until checkInput reassigns the field.
        orderList.clear();
        orderList.addAll(newData);
        orderAdapter.setNewData(newData);
    }

    /**
     * 初始化订单列表
     */
    private void initOrderList() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a 1 dp line in the line_primary_color color.
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dpToPx(BMapManager.getContext(), 1.0F), ContextCompat.getColor(this, R.color.line_primary_color)));
        orderAdapter = new BaseQuickAdapter<Order, BaseViewHolder>(R.layout.item_addreceiver, null) {
            @Override
            protected void convert(BaseViewHolder helper, Order item) {
                helper.setGone(R.id.tv_goods_type, true);
                helper.setGone(R.id.tv_remark, true);
                // Name, phone and mobile are joined with single spaces, and null parts show as
                // empty text.
                helper.setText(R.id.tv_receiver_name_phone, CommonUtils.emptyIfNull(item.getReceiverName()) + " " + CommonUtils.emptyIfNull(item.getReceiverPhone()) + " " + CommonUtils.emptyIfNull(item.getReceiverMobile()));
                helper.setText(R.id.tv_receiver_address, CommonUtils.emptyIfNull(item.getReceiverProvince()) + CommonUtils.emptyIfNull(item.getReceiverCity()) + CommonUtils.emptyIfNull(item.getReceiverDistrict()) + CommonUtils.emptyIfNull(item.getReceiverAddress()));
                helper.setText(R.id.tv_goods_type, item.getGoodsType() + " (" + item.getPayType() + ") " + item.getRecCom());
                helper.setText(R.id.tv_remark, "备注：" + item.getCustomerMessage());
                // Registering these ids routes their taps to the child-click listener below, where
                // only fl_delete acts; taps on ll_top reach the default branch and do nothing.
                helper.addOnClickListener(R.id.fl_delete);// 用于触发item的 click 事件的 id
                helper.addOnClickListener(R.id.ll_top);// 用于触发item的 click 事件的 id
            }
        };

        // Deletions change only the adapter's data, which is why checkInput re-reads it before
        // submitting.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fl_delete:// 删除按钮
                        adapter.remove(position);
                        break;
                    default:
                        break;
                }
            }
        });

        recyclerView.setAdapter(orderAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes here match those used when each screen was started: 333 and 111 for the
        // sender screens, 222 for the file picker and 2 for the Bluetooth enable prompt.
        switch (requestCode) {
            case 333: // 编辑完地址
                // A null intent means the screen returned nothing, and the previous sender is
                // kept.
                if (data != null) {
                    tv_send.setVisibility(View.GONE);
                    senderAddress = data.getParcelableExtra("address");
                    tv_send_name.setText(senderAddress.getRealName());//姓名
                    tv_send_phone.setText(senderAddress.getPhone());//电话
                    tv_send_mobile.setText(senderAddress.getMobile());//手机
                    tv_send_address.setText(senderAddress.getProvince() + senderAddress.getCity() + senderAddress.getDistrict() + senderAddress.getAddress());//寄件地址
                }
                break;
            case 111: // 发件人
                if (data != null) {
                    tv_send.setVisibility(View.GONE);
                    senderAddress = data.getParcelableExtra("address");
                    tv_send_name.setText(senderAddress.getRealName());//姓名
                    tv_send_phone.setText(senderAddress.getPhone());//电话
                    tv_send_mobile.setText(senderAddress.getMobile());//手机
                    tv_send_address.setText(senderAddress.getProvince() + senderAddress.getCity() + senderAddress.getDistrict() + senderAddress.getAddress());//寄件地址
                }
                break;
            case 222://选择系统文件
                // A null result means the picker was left without a choice, which finishes this
                // page since nothing can be imported.
                if (data != null) {

                    Uri uri = data.getData();//得到uri
                    String filePath = GetPathFromUri.getPath(this, data.getData());//将Uri转换为文件路径
                    LogUtils.logError("选择的文件uri = " + uri + "\npath = " + filePath);
                    // When the path cannot be resolved but the URI contains "root", the text after
                    // the first "root" is used as the file path; for a URI path
                    // /root/storage/a.xls the split gives "/" and "/storage/a.xls", and the second
                    // is imported. This branch does not check the extension.
                    if (filePath == null && uri.toString().contains("root")) {
                        String[] parts = uri.getPath().split("root");
                        String segment = parts.length > 1 ? parts[1] : null;
                        if (segment != null) {
                            new ImportExcelTask().execute(segment.trim());
                        }
                    } else {
                        // The check is a substring match anywhere in the path; names ending in
                        // ".xlsx" are rejected because only the older format can be read.
                        if (filePath != null && filePath.contains(".xls") && !filePath.trim().endsWith(".xlsx")) {
                            new ImportExcelTask().execute(filePath.trim());
                        } else {
                            ToastUtils.showShortToast(this, "此文件不是excel格式");
                        }
                    }
                } else {
                    finish();
                }

                break;
            case 2: // 开启蓝牙
                // Only a confirmed enable resumes printing; printOrders is called again so it can
                // still stop for the location permission.
                if (resultCode == RESULT_OK && pendingPrintIds != null) {
                    printOrders(pendingPrintIds);
                }
                break;
            default:
                break;
        }
    }

    private void openFilePicker() {
        //选择文件
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/*");//Excel数据
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 222);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 3210 opens the picker only when granted. Request 1 prints the pending ids
        // whatever the grant result is, then clears them so a later result cannot print them
        // twice.
        if (requestCode == 3210 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openFilePicker();
        } else if (requestCode == 1 && pendingPrintIds != null) {
            DateUtils2.printOrders(pendingPrintIds, this, progressDialog);
            pendingPrintIds = null;
        }
    }

    /**
     * 提交下单
     *
     * @param isPrint 标记是提交订单还是需要打印，true表示提交打印
     */
    private void submitOrders(final boolean isPrint) {

        // Validation also stamps sender and user data onto each order, so it has to run before the
        // request is built.
        if (checkInput()) {
            if (ByteUtils.isNetworkConnected(this)) {// 是否有网
                progressDialog.setMessage("提交订单中……");
                progressDialog.show();
                //下单协议组合
                String json = JsonUtils.toJsonWithType(OrderApi.buildRequest("sto.order.batchadd", JsonUtils.toJsonWithType(orderList, BaseResult.class), userInfo), BaseResult.class);
                LogUtils.logError("下单实体集合:" + json);

                OrderApi.createOrders(json, new OnItemSelectedListener<List<String>>() {
                    @Override
                    public void onItemSelected(List<String> data, @Nullable int select) {
                        progressDialog.cancel();
                        // The callback reports success as a non-null id list with select equal to
                        // 1; on any other outcome the dialog is closed and the page stays as it
                        // was.
                        if (data != null && select == 1) { // 下单成功
                            if (isPrint) {
                                //进行打印订单操作
                                for (Order order : orderList) {
                                    // Printing is refused for the whole batch if any order's
                                    // PayType equals one of these three string resources; the
                                    // orders have already been placed, and the user is sent to
                                    // MainActivity instead.
                                    if (getString(R.string.toPayMent).equals(order.PayType) || getString(R.string.goodsPayMent).equals(order.PayType) || getString(R.string.goodsPayMent1).equals(order.PayType)) {
                                        ToastUtils.showShortToast(MyApplication.getContext(), "到付/代收订单不可批量操作！");
                                        navigateTo(MainActivity.class, true);//返回首页
                                        return;
                                    }
                                }
                                printOrders(data);//打印订单信息
                            } else {
                                // Without printing, only the first returned order id is opened in
                                // the detail screen, and this page is closed.
                                Bundle bundle = new Bundle();
                                bundle.putString("OrderId", data.get(0));
                                navigateToWithBundle(OrderdetailAct.class, bundle, true);
                            }
                        }
                    }
                });
            } else {
                ToastUtils.showShortToast(this, "网络不给力，请检查你的网络");
            }
        }
    }

    /**
     * 判断是否可以提交
     *
     * @return
     */
    private boolean checkInput() {
        // The sender needs a name, an address and at least one of mobile or phone; the checks read
        // the displayed text, so they pass only after the sender views have been filled.
        if (TextUtils.isEmpty(tv_send_name.getText())) {
            ToastUtils.showShortToast(this, "寄件人姓名、电话、地址信息请填完整！");
            return false;

        }
        if (TextUtils.isEmpty(tv_send_mobile.getText()) && TextUtils.isEmpty(tv_send_phone.getText())) {
            ToastUtils.showShortToast(this, "寄件人姓名、电话、地址信息请填完整！");
            return false;
        }

        if (TextUtils.isEmpty(tv_send_address.getText())) {
            ToastUtils.showShortToast(this, "寄件人姓名、电话、地址信息请填完整！");
            return false;
        }
        orderList = orderAdapter.getData();
        if (orderList != null && orderList.size() > 0) {// 收件信息有值的情况

            // Each order object is changed in place, so the rows in the adapter carry these sender
            // fields too; orderChannel is set to 0 for every row.
            for (Order order : orderList) {// 添加寄件人信息
                order.setSenderProvince(senderAddress.getProvince());
                order.setSenderCity(senderAddress.getCity());
                order.setSenderDistrict(senderAddress.getDistrict());
                order.setSenderMobile(senderAddress.getMobile());
                order.setSenderPhone(senderAddress.getPhone());
                order.setSenderName(senderAddress.getRealName());
                order.setSenderAddress(senderAddress.getAddress());
                // 订单来源信息
                order.setOpenId(userInfo.getId());
                order.orderChannel = 0;// 来源
                order.setTakeUserCode(userInfo.Code);

            }
        } else {
            // An empty import, or one where every row was deleted, stops the submit here.
            ToastUtils.showShortToast(this, "请导入收件人信息！");
            return false;
        }

        return true;

    }

    /**
     * 提交打印订单
     *
     * @param result
     */
    private void printOrders(final List<String> result) {
        // The default adapter is null only on devices without Bluetooth; in that case nothing is
        // printed and pendingPrintIds is left as it was.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (null == bluetoothAdapter) {
            ToastUtils.showInfo(BMapManager.getContext(), "很抱歉，您的设备不支持蓝牙功能");// 不支持的手机
        } else {
            // Printing waits for the enable request (code 2) and the location request (code 1)
            // to be answered before it starts.
            if (!bluetoothAdapter.isEnabled()) {
                pendingPrintIds = result;
                Intent intent2 = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent2, 2);
                return;
            }

            // On Android 6.0 (M) and later, coarse location permission is required before
            // printing; without it the ids wait for onRequestPermissionsResult with request code
            // 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(BMapManager.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                pendingPrintIds = result;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                return;
            }
            // Hands the ids, this activity and the shared dialog to the printing helper.
            DateUtils2.printOrders(result, this, progressDialog);
        }

    }


    /**
     * Loads the chosen file off the main thread: the dialog is shown first, sheet 0 is parsed in
     * doInBackground, and the result is applied back on the main thread.
     */
    private class ImportExcelTask extends AsyncTask<String, Void, List<Order>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Excel数据导入中,请稍后......");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected List<Order> doInBackground(String... params) {
            return loadOrdersFromExcel(params[0], 0);
        }

        @Override
        protected void onPostExecute(List<Order> orderList) {
            handleResult(orderList);
        }

        protected void handleResult(List<Order> result) {
            //结果处理
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A null or empty result keeps the current list and shows a failure toast; this
            // includes a sheet whose data rows all lack a required column.
            if (result != null && result.size() > 0) {
                setOrders(result);
            } else {
                ToastUtils.showShortToast(BatchOnlineActivity.this, "数据加载失败！");
            }
        }
    }

}
