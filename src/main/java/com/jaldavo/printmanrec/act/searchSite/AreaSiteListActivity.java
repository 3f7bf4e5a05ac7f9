/*
 * Lists the sites of a chosen city. It takes the city name and an optional district list from the
 * intent, fetches sites with an unfiltered query, and keeps those in the given districts, or in
 * the city when no districts were passed. Each row shows a site's district, full name and address.
 * Tapping a row opens SiteActivity, with the site's name, city, code, phone and full address
 * passed in a bundle.
 */
package com.jaldavo.printmanrec.act.searchSite;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.citypicker.bean.DistrictBean;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.site.MultiSearchResult;
import com.jaldavo.printmanrec.entity.site.OrganizeEntity;
import com.jaldavo.printmanrec.net.ApiUrls;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列出所选城市各区的网点，点击进入网点详情
 */
public class AreaSiteListActivity extends BaseAct {
    /**
     * The adapter is backed by this list, which is cleared and refilled in place, so
     * notifyDataSetChanged is enough to show new results.
     */
    private final List<OrganizeEntity> sites = new ArrayList<>();
    private ArrayAdapter<OrganizeEntity> adapter;
    /**
     * Stays empty when the "AREA_LIST" extra is missing, and that switches the filter in loadSites
     * to matching by city.
     */
    private List<String> districtNames = new ArrayList<>();

    @Override
    public void initViews() {
        setContentView(R.layout.act_area_site_list);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String cityName = getIntent().getStringExtra("CITY_NAME");
        initBackButton();
        setTitleText(cityName);
        ArrayList<DistrictBean> districts = getIntent().getParcelableArrayListExtra("AREA_LIST");
        if (districts != null) {
            for (DistrictBean district : districts) {
                districtNames.add(district.getName());
            }
        }
        ListView listView = (ListView) findViewById(R.id.lv_list);
        adapter = new ArrayAdapter<OrganizeEntity>(this, R.layout.item_contact, R.id.tv_catagory, sites) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView first puts the item's toString into tv_catagory, and the line
                // below overwrites it with the district.
                View view = super.getView(position, convertView, parent);
                OrganizeEntity site = getItem(position);
                ((TextView) view.findViewById(R.id.tv_catagory)).setText(site.District);
                ((TextView) view.findViewById(R.id.tv_city_name)).setText(site.FullName);
                ((TextView) view.findViewById(R.id.tv_phone)).setText(site.Address);
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list view has no header rows, so the click position indexes sites directly.
                OrganizeEntity site = sites.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("companyName", site.FullName);
                bundle.putString("cityName", site.City);
                bundle.putString("companyId", site.Code);
                // The business phone is used when it is non-null and non-empty; otherwise the
                // emergency number is passed.
                bundle.putString("companyPhone", site.BusinessPhone == null || site.BusinessPhone.isEmpty() ? site.EmergencyCall : site.BusinessPhone);
                // The parts are joined with no separators, and any null part shows up as the text
                // "null".
                bundle.putString("companyAddress", site.Province + site.City + site.District + site.Address);
                navigateToWithBundle(SiteActivity.class, bundle, false);
            }
        });
        loadSites(cityName);
    }

    /**
     * 查询网点，只保留所选城市各区内的网点
     */
    private void loadSites(final String cityName) {
        // Both query arguments are empty, so the server returns sites without filtering and the
        // city or district filter is applied here on the device.
        HttpHelper.get(ApiUrls.siteUsersUrl("", ""), new HttpHelper.ResultCallback<BaseResult<MultiSearchResult>>() {
            @Override
            public void onSuccess(BaseResult<MultiSearchResult> result) {
                // The list is cleared before the status check, so a failed status ends with an
                // empty list and the no-order view showing.
                sites.clear();
                if (result.Status && result.Data != null && result.Data.Organizies != null) {
                    for (OrganizeEntity site : result.Data.Organizies) {
                        // District names are matched only by name, not by city. With districts A
                        // and B, a site in district A is kept whatever its City, while with no
                        // districts only sites whose City equals cityName are kept.
                        if (districtNames.isEmpty() ? cityName.equals(site.City) : districtNames.contains(site.District)) {
                            sites.add(site);
                        }
                    }
                }
                findViewById(R.id.no_order).setVisibility(sites.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e) {
                // On a network error the list keeps its earlier contents and only a toast appears.
                ToastUtils.showShortToast(AreaSiteListActivity.this, "获取网点列表失败：" + e);
            }
        });
    }
}
