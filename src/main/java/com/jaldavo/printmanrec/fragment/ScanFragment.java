/*
 * Inflates the fragment_scan layout with no parent view and loads no data, because initData is
 * empty and ignores the bundle it receives.
 */
package com.jaldavo.printmanrec.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseFrg;

public class ScanFragment extends BaseFrg {

    public static final String TAG = ScanFragment.class.getSimpleName();

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_scan, null);
        return view;
    }

    @Override
    public void initData(Bundle bundle) {

    }
}
