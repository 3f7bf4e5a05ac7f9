/*
 * Base fragment that builds its view once and reuses it. onCreateView inflates through createView
 * and binds ButterKnife only while rootView is null, and onDestroyView detaches the kept view from
 * its old parent so it can be returned again. onAttach and onCreate fill the activity and context
 * fields, and onActivityCreated runs the subclass's initData before setting up the clipboard and
 * share helper.
 */
package com.jaldavo.printmanrec.base;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.wxapi.WXShareHelper;

public abstract class BaseFrg extends Fragment {
    protected View rootView;
    public Activity activity;
    public Context context;
    /** Other names of context used by some fragments. */
    public Context mContext, hostContext;
    public ClipboardManager clipboardManager;
    public WXShareHelper wxApi;

    /** Subclasses override createView or its other name initView(LayoutInflater). */
    public View createView(LayoutInflater inflater) {
        return initView(inflater);
    }

    public View initView(LayoutInflater inflater) {
        return null;
    }

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // All three context fields point to the same host activity and are null until onCreate
        // runs.
        mContext = hostContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Only the first call inflates and binds; a recreated view hierarchy reuses the same
            // rootView and its bound fields.
            rootView = createView(inflater);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData runs before clipboardManager and wxApi are assigned, so on the first call they
        // are still null inside it.
        initData(savedInstanceState);

        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        wxApi = WXShareHelper.getInstance(MyApplication.getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing rootView from its parent lets the next onCreateView return the same view
        // without it already being attached elsewhere.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    protected void navigateTo(Class<?> destination) {
        navigateToWithBundle(destination, null);
    }

    protected void navigateToWithBundle(Class<?> destination, Bundle bundle) {
        // getContext supplies the host, so this relies on the fragment being attached.
        Intent intent = new Intent(getContext(), destination);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
