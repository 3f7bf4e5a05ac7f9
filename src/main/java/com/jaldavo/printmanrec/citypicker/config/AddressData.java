/*
 * Loads province, city and district data through CommonUtils.loadProvinces and indexes it for a
 * picker, as arrays and lists per level plus maps keyed by joined names. loadData also makes the
 * first province, its first city and that city's first district the initial selection, which the
 * setters can change later. Until loadData runs, provinceArray is null and the maps are empty;
 * getters return the live collections, not copies.
 */
package com.jaldavo.printmanrec.citypicker.config;

import android.content.Context;

import com.jaldavo.printmanrec.citypicker.bean.CityBean;
import com.jaldavo.printmanrec.citypicker.bean.DistrictBean;
import com.jaldavo.printmanrec.citypicker.bean.ProvinceBean;
import com.jaldavo.printmanrec.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressData {
    private ArrayList<ProvinceBean> provinces=new ArrayList<>();
    private ProvinceBean[] provinceArray;//省级
    private ProvinceBean selectedProvince;//当前选中省

    private CityBean selectedCity;//当前选中市
    private DistrictBean selectedDistrict;//当前选中区
    private ArrayList<ArrayList<CityBean>> cityLists;
    private ArrayList<ArrayList<ArrayList<DistrictBean>>> districtLists;
    private Map<String, CityBean[]> cityMap = new HashMap<>();
    private Map<String, DistrictBean[]> districtMap = new HashMap<>();
    private Map<String, DistrictBean> districtByName = new HashMap<>();

    public ArrayList<ProvinceBean> getProvinces() {
        return provinces;
    }

    public ProvinceBean[] getProvinceArray() {
        return provinceArray;
    }

    public ProvinceBean getSelectedProvince() {
        return selectedProvince;
    }

    public void setSelectedProvince(ProvinceBean selectedProvince) {
        this.selectedProvince = selectedProvince;
    }

    public CityBean getSelectedCity() {
        return selectedCity;
    }

    public void setSelectedCity(CityBean selectedCity) {
        this.selectedCity = selectedCity;
    }

    public DistrictBean getSelectedDistrict() {
        return selectedDistrict;
    }

    public void setSelectedDistrict(DistrictBean selectedDistrict) {
        this.selectedDistrict = selectedDistrict;
    }

    public Map<String, CityBean[]> getCityMap() {
        return cityMap;
    }

    public Map<String, DistrictBean[]> getDistrictMap() {
        return districtMap;
    }

    public Map<String, DistrictBean> getDistrictByName() {
        return districtByName;
    }
    /**
     * 加载地址数据
     */
    public void loadData(Context context){
        provinces = CommonUtils.loadProvinces(context);

        // On a null or empty result it returns early, leaving arrays, maps and selection as they
        // were; getProvinces then returns that null or empty list.
        if (provinces==null||provinces.isEmpty()){
            return;
        }

        cityLists = new ArrayList<>(provinces.size());
        districtLists = new ArrayList<>(provinces.size());

        if (provinces!=null&&!provinces.isEmpty()){
            // Default selection follows the first entry at each level; a level with no entries
            // leaves the deeper selections unchanged.
            selectedProvince=provinces.get(0);
            List<CityBean> cityList = selectedProvince.getCityList();
            if (cityList!=null&&!cityList.isEmpty()&&cityList.size()>0){
                selectedCity=cityList.get(0);

                List<DistrictBean> cityList1 = selectedCity.getCityList();
                if (cityList1!=null&&!cityList1.isEmpty()&&cityList1.size()>0){
                    selectedDistrict=cityList1.get(0);
                }
            }


        }



        provinceArray = new ProvinceBean[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean provinceBean = provinces.get(i);
            // Each province must have a non-null city list, since its size is read without a
            // check.
            ArrayList<CityBean> cityList = provinceBean.getCityList();
            CityBean[] cityArray = new CityBean[cityList.size()];
            for (int j = 0; j < cityList.size(); j++) {
                CityBean cityBean=cityList.get(j);
                cityArray[j] = cityBean;
                List<DistrictBean> districtList = cityList.get(j).getCityList();

                // 没有区县的城市跳过，其余城市照常填入
                if (districtList == null) {
                    continue;
                }
                DistrictBean[] districtArray = new DistrictBean[districtList.size()];
                for (int k = 0; k < districtList.size(); k++) {
                    DistrictBean districtBean = districtList.get(k);
                    // Keys join names with no separator, e.g. province "A", city "B", district "C"
                    // gives "ABC"; a repeated key replaces the earlier district.
                    districtByName.put(provinceBean.getName() + cityArray[j].getName() +districtList.get(k).getName(), districtBean);
                    districtArray[k] = districtBean;
                }
                // Key is province name plus city name; cities without districts get no entry here.
                districtMap.put(provinceBean.getName() + cityArray[j].getName(), districtArray);
            }
            // Keyed by province name alone, so two provinces with the same name keep only the last
            // city array.
            cityMap.put(provinceBean.getName(), cityArray);
            cityLists.add(cityList);

            ArrayList<ArrayList<DistrictBean>> _districtList = new ArrayList<>(cityList.size());
            for (int j = 0; j < cityList.size(); j++) {
                // Unlike districtMap, this list keeps a null entry for a city with no districts,
                // so indexes stay aligned with cityList.
                _districtList.add(cityList.get(j).getCityList());
            }
            districtLists.add(_districtList);
            provinceArray[i] = provinceBean;

        }

    }

}
