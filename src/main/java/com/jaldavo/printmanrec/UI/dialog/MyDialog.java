/*
 * Shows a list of feedback entries as a dialog anchored to the bottom of the screen. The getFeed()
 * text of each NewFeedBackBean fills one row of a RecyclerView, and a tap on a row goes to the
 * listener passed to the constructor. The layout and the view binding are set up in onCreate, so
 * recyclerView is usable only once the dialog is first shown. A tap on imageView and the back key
 * both dismiss the dialog.
 */
package com.jaldavo.printmanrec.UI.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.entity.NewFeedBackBean;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.view.RecyclerSpace;

import java.util.List;

public class MyDialog extends Dialog {   
    @BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	private BaseQuickAdapter adapter;
	private List<NewFeedBackBean> feedList;
	private BaseQuickAdapter.OnItemClickListener itemClickListener;
	Context context;
	public MyDialog(@NonNull Context context) {
		super(context);
	}
	/**
	 * Uses the MyDialog style and keeps the list and listener for onCreate; the list is held by
	 * reference, so changes made to it before onCreate appear in the rows.
	 */
	public MyDialog(@NonNull Context context,List<NewFeedBackBean> feedList,BaseQuickAdapter.OnItemClickListener itemClickListener) {
		super(context, R.style.MyDialog);
		this.context=context;
		this.feedList=feedList;
		this.itemClickListener=itemClickListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.dialog_more_menu);//加载布局文件
		// Binding has to follow setContentView, because it looks up recyclerView and imageView in
		// the layout that was just set.
		ButterKnife.bind(this);
	    setCanceledOnTouchOutside(true);//设置为点击Dialog外部消失
		setCancelable(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		// The space between rows is 8 dp, converted to pixels using the application context.
		recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dpToPx(MyApplication.getContext(), 8.0F)));
		// Each row inflates item_goods_type_bottom and writes the bean's feed text into its tv
		// view.
		adapter=new BaseQuickAdapter<NewFeedBackBean, BaseViewHolder>(R.layout.item_goods_type_bottom, feedList) {
			@Override
			protected void convert(BaseViewHolder holder, NewFeedBackBean bean) {
				holder.setText(R.id.tv,bean.getFeed());
			}
		};
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(itemClickListener);
		setCanceledOnTouchOutside(true);
		setCancelable(false);
		setOnDismissListener(new OnDismissListener() {
		    @Override
		    public void onDismiss(DialogInterface dialog) {
		        MyDialog.this.dismiss();
		    }
		});
  	    // The window is pinned to the bottom and then sized to fill the screen both ways;
  	    // onWindowAttributesChanged passes the changed gravity on to the window.
  	    Window w = getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.gravity = Gravity.BOTTOM;
		onWindowAttributesChanged(lp);
		w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
	@Override
	public void onBackPressed() {
	    // Dismisses directly on back, because onCreate leaves the dialog non-cancelable and the
	    // default back handling would then not close it.
	    super.dismiss();
	}
	@Override
	public void dismiss() {
	    super.dismiss();
	}
	@OnClick(R.id.imageView)
	public void onClickViews(View view){
		// Only imageView is bound to this handler, so the switch has a single case.
		switch (view.getId()){
			case R.id.imageView:
				dismiss();
				break;
		}
	}
}
