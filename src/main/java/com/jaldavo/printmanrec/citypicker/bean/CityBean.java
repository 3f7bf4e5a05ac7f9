/*
 * A city in the province, city and district picker, holding its districts in cityList. toString
 * returns the name so an ArrayAdapter can show the bean directly.
 */
package com.jaldavo.printmanrec.citypicker.bean;

import java.util.ArrayList;

/**
 * 城市 (id = administrative division code) with its districts.
 */
public class CityBean {
    private String id;
    private String name;
    private ArrayList<DistrictBean> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<DistrictBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
