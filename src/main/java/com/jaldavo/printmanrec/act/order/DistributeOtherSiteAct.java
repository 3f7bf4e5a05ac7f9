/*
 * Lets the user pick a city for an order, either from an alphabetically indexed list or from a
 * header above it, and opens AreaSiteListActivity with that city's district list and the order id.
 * The list starts with provinces below a header that holds a located city and a grid of hot
 * cities. Tapping a province removes the header and refills the same adapter with that province's
 * cities. Tapping a city, a hot city, or the located city opens the next screen. The
 * showingProvinces flag and the cities field carry state between taps. The located city can only
 * be opened once convertCurrentAddress's asynchronous callback has stored locationCode.
 */
package com.jaldavo.printmanrec.act.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.searchSite.AreaSiteListActivity;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.citypicker.bean.CityBean;
import com.jaldavo.printmanrec.citypicker.bean.DistrictBean;
import com.jaldavo.printmanrec.citypicker.bean.ProvinceBean;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.net.ApiUrls;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.phonelist.CityEntity;
import com.jaldavo.printmanrec.phonelist.CityGridAdapter;
import com.jaldavo.printmanrec.phonelist.CityListAdapter;
import com.jaldavo.printmanrec.phonelist.EditTextWithDel;
import com.jaldavo.printmanrec.phonelist.PinyinComparator;
import com.jaldavo.printmanrec.phonelist.PinyinUtil;
import com.jaldavo.printmanrec.phonelist.SideBar;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DistributeOtherSiteAct extends BaseAct {
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.et_search)
    EditTextWithDel et_search;
    @BindView(R.id.country_lvcountry)
    ListView sortListView;
    @BindView(R.id.ll_select_city)
    LinearLayout ll_select_city;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    private List<CityEntity> cityEntities;
    private CityListAdapter cityAdapter;
    /**
     * Starts empty and is replaced in initListeners; the click handlers match names and ids
     * against it.
     */
    private ArrayList<ProvinceBean> provinces = new ArrayList<>();
    /**
     * Decides both what a tap means and how ListView positions map to adapter items; the shown
     * code sets it to false once and never back to true.
     */
    private boolean showingProvinces = true;//是否显示的是省份
    /**
     * Cities of the last tapped province; null until a province is tapped, and city taps look
     * names up in it.
     */
    private ArrayList<CityBean> cities = null;
    private TextView cityNameView;
    private View headerView;
    private GridView hotCityGrid;
    private String senderDistrict;
    private String orderId;
    /**
     * Passed on only to the search screen, never to AreaSiteListActivity.
     */
    private ArrayList<String> orderIds;
    /**
     * Read from R.array.city in createHeaderView; a hot-city grid position indexes straight into
     * it.
     */
    private String[] hotCityNames;
    /**
     * Area code from the address conversion, null until it succeeds; its first 2 characters are
     * matched against province ids and its first 4 against city ids.
     */
    private String locationCode;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_distribute_order);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("网点查询");
        initBackButton();
        Intent intent = getIntent();
        orderId = intent.getStringExtra("OrderId");
        orderIds = intent.getStringArrayListExtra("orderIdList");
        senderDistrict = intent.getStringExtra("SenderDistrict");
        LogUtils.logError("订单id==:" + orderId);
        // Must run before initListeners, because createHeaderView inside it assigns hotCityGrid
        // and headerView, which initListeners uses.
        setupAdapters();
        initSearchViews();
        initListeners();
    }

    @OnClick({R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                Bundle bundle = new Bundle();
                bundle.putString("OrderId", orderId);
                bundle.putStringArrayList("orderIdList", orderIds);
                navigateToWithBundle(SearchSiteCoderAct.class, bundle, false);
                break;
        }
    }

    /**
     * 设置适配器
     */
    private void setupAdapters() {
        // Each province name becomes an entity with an initial letter, and the sort orders them
        // for the list.
        String[] allProvince = getResources().getStringArray(R.array.provinces);
        cityEntities = buildCityEntities(allProvince);
        Collections.sort(cityEntities, new PinyinComparator());
        cityAdapter = new CityListAdapter(DistributeOtherSiteAct.this, cityEntities, false);
        // The header takes row 0 of the ListView, so while it is present every list position is
        // one more than its adapter index.
        sortListView.addHeaderView(createHeaderView());
        sortListView.setAdapter(cityAdapter);
    }

    /**
     * 加载省份数据并设置各个监听
     */
    private void initListeners() {
        // Loaded here rather than at construction, so the list taps below always search the loaded
        // data.
        provinces = CommonUtils.loadProvinces(MyApplication.getContext());
        //默认把分拣搜索城市隐藏
        ll_select_city.setVisibility(View.GONE);
        // Starts an asynchronous request; locationCode stays null until its success callback runs.
        convertCurrentAddress();
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // While the header view is present it takes row 0 of the ListView, so adapter
                // positions are shifted by the header count when selecting.
                int position = cityAdapter.getPositionForSection(s.charAt(0));
                // -1 means no entry starts with the touched letter, so the list is not moved.
                if (position != -1) {
                    sortListView.setSelection(position + sortListView.getHeaderViewsCount());
                }
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showingProvinces) { // 正在显示省份的话，设置成城市数据源；展示城市。
                    // The header is row 0 here, so tapping the first province arrives as position
                    // 1 and reads adapter item 0.
                    String proName = ((CityEntity) cityAdapter.getItem(position - 1)).getName();//得到省的名字
                    // After removal positions map directly to adapter items, which the city branch
                    // relies on.
                    sortListView.removeHeaderView(headerView);//移除Headerview
                    et_search.setVisibility(View.GONE);
                    ll_select_city.setVisibility(View.VISIBLE);
                    tv_pro_name.setText(proName);
                    // Keeps the last match; if no name matches, cities keeps its previous value.
                    for (ProvinceBean pro : provinces) {
                        if (proName.equals(pro.getName())) {
                            cities = pro.getCityList();
                        }
                    }
                    String[] modifyCityNames = new String[cities.size()];
                    for (int i = 0; i < cities.size(); i++) {
                        modifyCityNames[i] = cities.get(i).getName();
                    }
                    // The old list is emptied and then replaced, and updateListView hands the new
                    // list to the adapter.
                    cityEntities.clear();
                    cityEntities = buildCityEntities(modifyCityNames);
                    Collections.sort(cityEntities, new PinyinComparator());//加进去后集合再次排序
                    cityAdapter.updateListView(cityEntities);
                    showingProvinces = false;
                } else { // 选定某个城市
                    ArrayList<DistrictBean> districts = null;
                    // No header offset: the header was removed when the province was chosen.
                    String cityName = ((CityEntity) cityAdapter.getItem(position)).getName();
                    // districts stays null when no city name matches, and is passed on unchanged.
                    for (CityBean city : cities) {
                        if (cityName.equals(city.getName())) {
                            districts = city.getCityList();
                        }
                    }
                    CustomToastUtils.showToast(getApplication(), cityName);
                    openAreaSiteList(districts, cityName);
                }
            }
        });

        hotCityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions come from the grid, not the ListView, so no header offset applies;
                // each position reads fixed indices into provinces, so this mapping depends on the
                // order of both the loaded province data and R.array.city. Positions above 9 do
                // nothing.
                switch (position) {
                    case 0:
                        ArrayList<DistrictBean> cityList1 = provinces.get(0).getCityList().get(0).getCityList();
                        openAreaSiteList(cityList1, hotCityNames[position]);
                        break;
                    case 1:
                        ArrayList<DistrictBean> cityList2 = provinces.get(8).getCityList().get(0).getCityList();
                        openAreaSiteList(cityList2, hotCityNames[position]);
                        break;
                    case 2:
                        ArrayList<DistrictBean> cityList3 = provinces.get(18).getCityList().get(0).getCityList();
                        openAreaSiteList(cityList3, hotCityNames[position]);
                        break;
                    case 3:
                        ArrayList<DistrictBean> cityList4 = provinces.get(18).getCityList().get(2).getCityList();
                        openAreaSiteList(cityList4, hotCityNames[position]);
                        break;
                    case 4:
                        ArrayList<DistrictBean> cityList5 = provinces.get(1).getCityList().get(0).getCityList();
                        openAreaSiteList(cityList5, hotCityNames[position]);
                        break;
                    case 5:
                        ArrayList<DistrictBean> cityList6 = provinces.get(10).getCityList().get(0).getCityList();
                        openAreaSiteList(cityList6, hotCityNames[position]);
                        break;
                    case 6:
                        ArrayList<DistrictBean> cityList7 = provinces.get(9).getCityList().get(0).getCityList();
                        openAreaSiteList(cityList7, hotCityNames[position]);
                        break;
                    case 7:
                        ArrayList<DistrictBean> cityList8 = provinces.get(22).getCityList().get(0).getCityList();
                        openAreaSiteList(cityList8, hotCityNames[position]);
                        break;
                    case 8:
                        ArrayList<DistrictBean> cityList9 = provinces.get(21).getCityList().get(0).getCityList();
                        openAreaSiteList(cityList9, hotCityNames[position]);
                        break;
                    case 9:
                        ArrayList<DistrictBean> cityList10 = provinces.get(26).getCityList().get(0).getCityList();
                        openAreaSiteList(cityList10, hotCityNames[position]);
                        break;

                }
            }
        });
    }

    /**
     * 把选择好的分拣网点列表带着区district集合数据跳到AreaSiteListActivity
     */
    private void openAreaSiteList(ArrayList<DistrictBean> districts, String cityName) {
        // Only the single OrderId goes forward; the orderIds list is not included.
        Bundle bundle = new Bundle();
        bundle.putString("OrderId", orderId);
        bundle.putParcelableArrayList("AREA_LIST", districts);
        bundle.putString("CITY_NAME", cityName);
        navigateToWithBundle(AreaSiteListActivity.class, bundle, false);
    }

    /**
     * 显示右边索引条的TextView变化
     */
    private void initSearchViews() {
        // The side bar shows the letter being touched in this TextView.
        sideBar.setTextView(dialog);
        // Prefills the search field with the sender's district.
        et_search.setText(senderDistrict);
    }

    /**
     * 创建ListView的头部视图（定位城市和热门城市）
     */
    private View createHeaderView() {
        // Inflated with no parent, then stored in headerView so it can be removed later.
        headerView = getLayoutInflater().inflate(R.layout.headview, null);
        hotCityGrid = (GridView) headerView.findViewById(R.id.gv_hot_city);
        cityNameView = (TextView) headerView.findViewById(R.id.btn_city_name);
        // Empty when no located city has been saved, which selects the failure text below.
        String locationCity = PrefsUtils.getString(this, "loca_city", "");
        hotCityNames = getResources().getStringArray(R.array.city);
        ArrayList<String> hotCityList = new ArrayList<>();
        for (int i = 0; i < hotCityNames.length; i++) {
            hotCityList.add(hotCityNames[i]);
        }
        CityGridAdapter hotCityAdapter = new CityGridAdapter(getApplicationContext(), R.layout.item_grid, hotCityList);
        hotCityGrid.setAdapter(hotCityAdapter);
        if (!TextUtils.isEmpty(locationCity)) {
            cityNameView.setText(locationCity);
            // The click handler is attached only when a saved city exists at header creation, so a
            // city that the conversion callback writes in later stays unclickable if none was
            // saved.
            cityNameView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping before the conversion succeeds does nothing.
                    if (locationCode == null) { // 地址尚未转换成功
                        return;
                    }
                    for (ProvinceBean pro : provinces) { // 遍历获取省
                        // Prefix matching: with a locationCode of 123456, provinces whose id
                        // starts with 12 and their cities whose id starts with 1234 match, and
                        // every matching city opens a screen; locationCode needs at least four
                        // characters.
                        if (pro.getId().startsWith(locationCode.substring(0, 2))) {
                            for (CityBean city : pro.getCityList()) {  // 遍历获取市
                                if (city.getId().startsWith(locationCode.substring(0, 4))) {
                                    openAreaSiteList(city.getCityList(), city.getName());
                                    LogUtils.logError("解析的定位城市==" + city.getName());
                                }
                            }
                        }
                    }
                }
            });

        } else {
            cityNameView.setText("定位失败");
        }
        return headerView;
    }

    /**
     * 根据经纬度转换当前地址，获取定位城市和区域编码
     */
    public void convertCurrentAddress() {
        // Stored coordinates, passed into the request URL as empty strings when absent.
        String lat = PrefsUtils.getString(this, "latitude", "");
        String lng = PrefsUtils.getString(this, "longitude", "");
        HttpHelper.ResultCallback mConvertAddressCallback = new HttpHelper.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                BaseResult baseResult = JsonUtils.fromJson(response, BaseResult.class);
                // On a false Status nothing changes and no message is shown.
                if (baseResult.Status) {
                    // ResultValue is pipe-separated and is expected to have at least six fields;
                    // field 2 is shown as the city name and field 3 becomes locationCode.
                    String[] areaInfo = baseResult.ResultValue.split("\\|");
                    LogUtils.logError("转换的地址：======" + areaInfo[0] + areaInfo[1] + areaInfo[2] + areaInfo[3] + areaInfo[4] + areaInfo[5]);
                    String city = areaInfo[2];
                    locationCode = areaInfo[3];
                    // This overwrites the text set in createHeaderView, including the failure
                    // text.
                    cityNameView.setText(city);
                }
            }

            @Override
            public void onError(Exception e) {
                // 转换失败
                CustomToastUtils.showLongToastWithStatus(MyApplication.getContext(), "转换的地址失败：" + e, false);
            }
        };
        String convertedAreaUrl = ApiUrls.convertAreaUrl(lat, lng);
        HttpHelper.get(convertedAreaUrl, mConvertAddressCallback);
    }

    /**
     * 根据名称生成带首字母的实体列表，并设置右侧索引
     */
    private List<CityEntity> buildCityEntities(String[] allProvince) {
        List<CityEntity> sortCityEntities = new ArrayList<>();
        ArrayList<String> sideList = new ArrayList<>();
        for (int i = 0; i < allProvince.length; i++) {
            CityEntity cityEntity = new CityEntity();
            cityEntity.setName(allProvince[i]);
            String pinyin;
            // The first character of this name has two readings, so its initial is fixed to C
            // instead of being taken from the converter.
            if ("重庆".equals(allProvince[i])) {
                pinyin = "C";
            } else {
                // Uses the uppercased first character of the converted pinyin.
                pinyin = PinyinUtil.toPinyin(allProvince[i]).substring(0, 1).toUpperCase();
            }
            // An initial outside A-Z leaves the entity without sort letters and adds nothing to
            // the side index.
            if (pinyin.matches("[A-Z]")) {
                cityEntity.setSortLetters(pinyin.toUpperCase());
                if (!sideList.contains(pinyin)) {
                    sideList.add(pinyin);
                }
            }
            sortCityEntities.add(cityEntity);
        }
        // The side bar receives the distinct letters sorted; because this runs for both the
        // province list and a city list, the index always matches the list on screen.
        Collections.sort(sideList);
        sideBar.setIndexText(sideList);
        return sortCityEntities;
    }
}
