/*
 * A province at the root of the picker tree, holding its cities. toString returns the name for
 * display in list adapters.
 */
package com.jaldavo.printmanrec.citypicker.bean;

import java.util.ArrayList;

/**
 * 省份 (id = administrative division code) with its cities.
 */
public class ProvinceBean {
    private String id;
    private String name;
    private ArrayList<CityBean> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
