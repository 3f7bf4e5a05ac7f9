/*
 * Shows a three-column province, city and district picker in a Dialog, filled from AddressData,
 * whose selected province, city and district hold the state between clicks. init must run before
 * show, because it stores the context used to build the dialog and loads the data. show returns at
 * once if no provinces were loaded. A click in a column updates the selection in AddressData and
 * refills the columns to its right. Confirm hands the three current selections to the listener,
 * and cancel calls onCancel.
 */
package com.jaldavo.printmanrec.citypicker.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.citypicker.bean.CityBean;
import com.jaldavo.printmanrec.citypicker.bean.DistrictBean;
import com.jaldavo.printmanrec.citypicker.bean.ProvinceBean;
import com.jaldavo.printmanrec.citypicker.config.AddressData;
import com.jaldavo.printmanrec.citypicker.config.CityPickerConfig;
import com.jaldavo.printmanrec.citypicker.listener.AddressSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级选择框，数据来自AddressData
 */
public class CityPickerView {
    private Context context;
    /**
     * A default config is used when setConfig is never called.
     */
    private CityPickerConfig config = new CityPickerConfig.Builder().build();
    private AddressSelectListener listener;
    private AddressData addressData = new AddressData();
    private ListView lvProvince, lvCity, lvDistrict;

    public void init(Context context) {
        this.context = context;
        addressData.loadData(context);
    }

    public void setConfig(CityPickerConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (addressData.getProvinces() == null || addressData.getProvinces().isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context);
        // The view is inflated with no parent because the Dialog takes it through setContentView
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_citypicker, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(config.getTitleText());
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        cancel.setText(config.getCancelText());
        confirm.setText(config.getConfirmText());
        lvProvince = view.findViewById(R.id.lv_province);
        lvCity = view.findViewById(R.id.lv_city);
        lvDistrict = view.findViewById(R.id.lv_district);

        // The first fill checks whatever selection AddressData already holds, so reopening the
        // picker shows the previous choice.
        fill(lvProvince, addressData.getProvinces(), addressData.getSelectedProvince());
        fillCities();
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Choosing a province resets the city to its first one. fillCities then resets the
                // district, since the old district is not in the new city's list.
                ProvinceBean province = addressData.getProvinces().get(position);
                addressData.setSelectedProvince(province);
                addressData.setSelectedCity(first(province.getCityList()));
                fillCities();
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Positions map straight onto the selected province's city list because fill
                // builds the rows from that list in order.
                addressData.setSelectedCity(addressData.getSelectedProvince().getCityList().get(position));
                fillCities();
            }
        });
        lvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Choosing a district only records it, because no column lies to its right.
                addressData.setSelectedDistrict(addressData.getSelectedCity().getCityList().get(position));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener gets the
                // selection even if it opens something else.
                dialog.dismiss();
                if (listener != null) {
                    listener.onAddressSelected(addressData.getSelectedProvince(), addressData.getSelectedCity(), addressData.getSelectedDistrict());
                }
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(config.isCancelable());
        dialog.show();
    }

    /**
     * 刷新市、区两列，区默认选中所选市的第一项
     */
    private void fillCities() {
        // A null city, for example from a province with no cities, leaves the district list and
        // the selected district null and the district column empty.
        CityBean city = addressData.getSelectedCity();
        fill(lvCity, addressData.getSelectedProvince().getCityList(), city);
        ArrayList<DistrictBean> districts = city == null ? null : city.getCityList();
        DistrictBean district = addressData.getSelectedDistrict();
        // The previous district is kept only if it belongs to the current city's list.
        // DistrictBean does not override equals, so contains compares references.
        if (districts == null || !districts.contains(district)) {
            district = first(districts);
            addressData.setSelectedDistrict(district);
        }
        fill(lvDistrict, districts, district);
    }

    /**
     * Each bean's name becomes one row. Anything that is not a ProvinceBean or a CityBean is cast
     * to DistrictBean.
     */
    private void fill(ListView listView, List<?> beans, Object selected) {
        List<String> names = new ArrayList<>();
        if (beans != null) {
            for (Object bean : beans) {
                names.add(bean instanceof ProvinceBean ? ((ProvinceBean) bean).getName()
                        : bean instanceof CityBean ? ((CityBean) bean).getName() : ((DistrictBean) bean).getName());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        // A null selection, or one not in the list, leaves no row checked. indexOf compares
        // references here as contains does.
        if (beans != null && beans.contains(selected)) {
            listView.setItemChecked(beans.indexOf(selected), true);
        }
    }

    /**
     * Returns null for a null or empty list, which is how the columns and selections become empty.
     */
    private static <T> T first(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
