/*
 * Lists site search results, highlights the search keyword in each row, and opens a site detail
 * screen when a row is tapped. The list and the keyword are not loaded here. The fragment
 * registers on EventBus, and on one specific refresh message it pulls both from its host activity,
 * which must be a SearchSiteCoderAct, then hands the list to the adapter. The inner adapter reads
 * and writes the fragment's sites field directly, so that field alone supplies the row count, the
 * row contents and the click data.
 */
package com.jaldavo.printmanrec.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.MyTextView;
import com.jaldavo.printmanrec.act.order.SearchSiteCoderAct;
import com.jaldavo.printmanrec.act.searchSite.SiteActivity;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.site.OrganizeEntity;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SiteListFragment extends BaseFrg {
    @BindView(R.id.lv_list)
    ListView listView;

    /**
     * Starts empty, so the adapter reports zero rows until the first refresh event.
     */
    List<OrganizeEntity> sites = new ArrayList<>();
    private SiteAdapter adapter;
    /**
     * Null until the first refresh event, so rows drawn before then get a null keyword.
     */
    private String keyword;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_site_list, null);
    }

    @Override
    public void initData(Bundle bundle) {
        // The adapter is attached before registering, so a refresh event always has an adapter to
        // update.
        setupAdapter();
        EventBus.getDefault().register(this);
    }

    private void setupAdapter() {
        adapter = new SiteAdapter(sites);
        listView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        LogUtils.logError("SiteListFragment 收到EventBus信息==" + event.getMessage());
        if ("刷新网点列表".equals(event.getMessage())) {
            // The cast throws ClassCastException if the host activity is anything other than a
            // SearchSiteCoderAct.
            sites = ((SearchSiteCoderAct) getActivity()).getSites();
            keyword = ((SearchSiteCoderAct) getActivity()).getKeyword();
            LogUtils.logError("刷新网点列表数据==" + sites);
            // setData assigns the list to the fragment's sites field and redraws the list view.
            adapter.setData(sites);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Inner, non-static adapter with no list of its own. Every method goes through the enclosing
     * fragment's sites field.
     */
    class SiteAdapter extends BaseAdapter {
        @Override
        public Object getItem(int position) {
            return getSite(position);
        }

        public SiteAdapter(List<OrganizeEntity> sites) {
            // The constructor only stores the given list in the fragment's field.
            SiteListFragment.this.sites = sites;
        }

        public void setData(List<OrganizeEntity> sites) {
            SiteListFragment.this.sites = sites;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count is read from the fragment's current list, so a swapped-in list shows up on
            // the next notify.
            return sites.size();
        }

        public OrganizeEntity getSite(int position) {
            return sites.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so an id does not stay with its site when the
            // list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final OrganizeEntity site = sites.get(position);
            ViewHolder2 holder2;
            // Rows are recycled. A new view and holder are made only when no view is offered;
            // otherwise the holder stored in the view's tag is reused.
            if (convertView == null) {
                holder2 = new ViewHolder2();
                convertView = LayoutInflater.from(MyApplication.getContext()).inflate(
                        R.layout.item_contact, null);
                holder2.categoryView = (TextView) convertView
                        .findViewById(R.id.tv_catagory);
                holder2.addressView = (MyTextView) convertView
                        .findViewById(R.id.tv_city_name);
                holder2.phoneView = (MyTextView) convertView
                        .findViewById(R.id.tv_phone);
                convertView.setTag(holder2);
            } else {
                holder2 = (ViewHolder2) convertView.getTag();
            }
            // The category header is hidden on every row.
            holder2.categoryView.setVisibility(View.GONE);
            // The address is shown in the phone view, highlighted with keyword, and cleared when
            // empty.
            if (!TextUtils.isEmpty(site.Address)) {
                holder2.phoneView.setHighlightText(site.Address, keyword,
                        getResources().getColor(R.color.bg_red));
            } else {
                holder2.phoneView.setHighlightText("", keyword,
                        getResources().getColor(R.color.bg_red));
            }
            // The site's full name goes in the address view, with the same bg_red keyword
            // highlight.
            holder2.addressView.setHighlightText(site.FullName, keyword,
                    getResources().getColor(R.color.bg_red));
            // A new listener is set on each bind, so a click always uses this row's site and never
            // one left over from a recycled view.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CustomToastUtils.showToast(MyApplication.getContext(), site.FullName);
                    Bundle bundle = new Bundle();
                    bundle.putString("companyName", site.FullName);
                    bundle.putString("cityName", site.City);
                    bundle.putString("companyId", site.Code);
                    // Sends the business phone, or the emergency number when the business phone is
                    // null or empty.
                    bundle.putString("companyPhone", TextUtils.isEmpty(site.BusinessPhone) ?
                            site.EmergencyCall : site.BusinessPhone);
                    // Joins province, city, district and street with no separators. For example,
                    // P, C, D and X give "PCDX".
                    bundle.putString("companyAddress", site.Province + site.City + site.District + site.Address);
                    navigateToWithBundle(SiteActivity.class, bundle);
                }
            });
            return convertView;
        }

    }

    /**
     * Holds a row's three views. It is stored in the row's tag so a reused row skips findViewById.
     */
    static final class ViewHolder2 {
        MyTextView addressView;
        TextView categoryView;
        MyTextView phoneView;
    }
}
