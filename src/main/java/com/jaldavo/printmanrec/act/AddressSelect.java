/*
 * Searches the current user's address book as the user types. The full list is fetched once and
 * kept in addresses, and each keyword change rebuilds the display rows and the matched list
 * together. A tapped row returns its address to the caller as the result, unless the screen was
 * opened for browsing only.
 */
package com.jaldavo.printmanrec.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.AddressApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.callback.OnItemSelectedListener;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.AddressNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址簿搜索：按姓名、电话或地址查找寄件和收件地址，选中后返回"address"
 */
public class AddressSelect extends BaseAct {
    private EditText etSearch;
    private List<AddressNew> addresses = new ArrayList<>();
    /**
     * Parallel to the adapter's rows: entry n is the address shown at row n, so a click position
     * indexes it directly.
     */
    private List<AddressNew> matched = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public void initViews() {
        setContentView(R.layout.act_address_select);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        setTitleText("搜索地址");
        etSearch = findViewById(R.id.et_search);
        ListView lvAddress = findViewById(R.id.lv_address);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvAddress.setAdapter(adapter);
        //NOITEM只浏览，不返回地址
        final boolean browseOnly = "NOITEM".equals(getIntent().getStringExtra("NOITEM"));
        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!browseOnly) {
                    Intent intent = new Intent();
                    intent.putExtra("address", matched.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        // The list arrives through the callback, and until then the search shows no rows.
        AddressApi.getAddressList(UserInfoHelper.getInstance().getUserInfo().getId(), new OnItemSelectedListener<List<AddressNew>>() {
            @Override
            public void onItemSelected(List<AddressNew> data, int position) {
                // A null result leaves the current list and rows as they are.
                if (data != null) {
                    addresses.clear();
                    addresses.addAll(data);
                    // Filtering again here applies any keyword typed before the data arrived.
                    filter();
                }
            }
        });
    }

    private void filter() {
        String keyword = etSearch.getText().toString().trim();
        matched.clear();
        List<String> rows = new ArrayList<>();
        for (AddressNew a : addresses) {
            // The searched text is the whole display row, including the send or receive label.
            // Category code 2 is labeled receive and any other code send, and the mobile number
            // falls back to the phone.
            String row = (a.getCategoryCode() == 2 ? "[收件] " : "[寄件] ") + a.getRealName() + " "
                    + (TextUtils.isEmpty(a.getMobile()) ? a.getPhone() : a.getMobile()) + "\n"
                    + a.getProvince() + a.getCity() + a.getDistrict() + a.getAddress();
            // An empty keyword matches every row. The keyword "138" keeps only rows whose label,
            // name, number or address contains it.
            if (row.contains(keyword)) {
                matched.add(a);
                rows.add(row);
            }
        }
        // By default, clear and addAll each notify the list of the change.
        adapter.clear();
        adapter.addAll(rows);
    }
}
