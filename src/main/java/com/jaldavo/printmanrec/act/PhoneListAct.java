/*
 * Lets the user pick a phone contact and returns it as "name/number". Contacts are read once from
 * the phone's contacts provider into a full list sorted by pinyin. filterContacts rebuilds
 * shownContacts and the adapter rows in the same order, so a list position indexes both. Typing in
 * the search box refilters the list, touching a side-bar letter scrolls to the first shown contact
 * whose initials start with it, and tapping a row returns that contact and closes the screen.
 */
package com.jaldavo.printmanrec.act;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.phonelist.Contact;
import com.jaldavo.printmanrec.phonelist.EditTextWithDel;
import com.jaldavo.printmanrec.phonelist.PinyinUtil;
import com.jaldavo.printmanrec.phonelist.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 手机联系人列表，按拼音排序，可搜索；选中后返回"姓名/号码"
 */
public class PhoneListAct extends BaseAct {
    @BindView(R.id.et_search)
    EditTextWithDel mEtSearchName;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.lv_phone_list)
    ListView contactView;
    @BindView(R.id.sidrbar)
    SideBar sideBar;

    /**
     * Full contact list, sorted once in loadContacts and never filtered.
     */
    private List<Contact> contacts = new ArrayList<>();
    /**
     * Contacts currently listed, kept index-for-index with the adapter's rows.
     */
    private List<Contact> shownContacts = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public void initViews() {
        setContentView(R.layout.act_phone_list);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        setTitleText("手机联系人");
        // Starts empty; rows are added only through filterContacts.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        contactView.setAdapter(adapter);
        loadContacts();
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Linear scan for the first match; if no shown contact matches the letter, the
                // list does not move.
                for (int i = 0; i < shownContacts.size(); i++) {
                    if (PinyinUtil.toFirstLetters(shownContacts.get(i).getName()).startsWith(s)) {
                        contactView.setSelection(i);
                        break;
                    }
                }
            }
        });
        mEtSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so leading or trailing spaces do not affect the match.
                filterContacts(s.toString().trim());
            }
        });
        contactView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Safe to index by position because shownContacts and the adapter rows are rebuilt
                // together.
                Contact contact = shownContacts.get(position);
                Intent intent = new Intent();
                // Name and number are joined by "/", e.g. "Ann/5550100".
                intent.putExtra("result", contact.getName() + "/" + contact.getPhone());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadContacts() {
        // Only the display-name and number columns are read; each phone-number row becomes its own
        // Contact, and a null cursor leaves the list empty.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                contacts.add(new Contact(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        // Sorted by comparing full pinyin strings with String.compareTo, so the order is
        // lexicographic and case-sensitive.
        Collections.sort(contacts, new Comparator<Contact>() {
            @Override
            public int compare(Contact c1, Contact c2) {
                return PinyinUtil.toPinyin(c1.getName()).compareTo(PinyinUtil.toPinyin(c2.getName()));
            }
        });
        // An empty keyword matches every contact, because contains("") is true, so the whole list
        // is shown first.
        filterContacts("");
    }

    /**
     * 按姓名、号码或拼音首字母过滤
     */
    private void filterContacts(String keyword) {
        shownContacts.clear();
        List<String> rows = new ArrayList<>();
        for (Contact contact : contacts) {
            // A null name is treated as empty so the contains checks and the row text still work.
            String name = contact.getName() == null ? "" : contact.getName();
            // Name and number are matched as typed and are case-sensitive; only the initials test
            // upper-cases the keyword. A null phone becomes the text "null" through
            // String.valueOf.
            if (name.contains(keyword) || String.valueOf(contact.getPhone()).contains(keyword)
                    || PinyinUtil.toFirstLetters(name).contains(keyword.toUpperCase())) {
                shownContacts.add(contact);
                rows.add(name + "  " + contact.getPhone());
            }
        }
        // Replaces all rows so the adapter matches the rebuilt shownContacts.
        adapter.clear();
        adapter.addAll(rows);
    }
}
