/*
 * Lists orders fetched page by page from a server in a checkable list, and lets the user dispatch
 * the selected orders or act on a single row. initData runs the setup: it reads the first stored
 * user, prepares the recycler, requests page 1, builds the adapter and attaches the refresh,
 * select-all and scroll listeners. loadPage's callback decrypts and parses each response, then
 * passes the list to updateOrders, which replaces or extends `orders` and reports the count to the
 * host DispatchHeadActivity. `pageNo` is shared by every loadPage caller: it is advanced after
 * each request and stepped back when an append fails. Row selection lives in the adapter's
 * SparseBooleanArray, keyed by list position, and is read and written by the select-all box, the
 * row checkboxes and collectSelectedOrderIds.
 */
package com.jaldavo.printmanrec.fragment.HeadDispatch;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.order.DistributeOrderAct;
import com.jaldavo.printmanrec.act.order.DispatchHeadActivity;
import com.jaldavo.printmanrec.act.order.DispatchOrderDetailAct;
import com.jaldavo.printmanrec.act.order.ReturnOrderAct;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerCheckAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.DbHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderList;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.RecyclerViewUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 待处理
 */
@SuppressWarnings("ALL")
public class WaiteHandleFragment extends BaseFrg {
	/**
	 * Filled by the generated binding, then replaced in initData by the view that
	 * RecyclerViewUtils returns.
	 */
	@BindView(R.id.rcv)
	XRecyclerView rcv;
	@BindView(R.id.no_order)
	LinearLayout noOrder;

	@BindView(R.id.ll_check_lay)
	LinearLayout ll_check_lay;
	@BindView(R.id.check_btn)
	CheckBox selectAll;
	@BindView(R.id.tv_check_num)
	TextView tv_check_num;
	@BindView(R.id.tv_return)
	TextView tv_return;
	@BindView(R.id.tv_dispatch)
	TextView tv_dispatch;
	/**
	 * Created once in initAdapter; it also owns the per-position checked states that selection
	 * reads.
	 */
	public BaseRecyclerCheckAdapter adapter;
	/**
	 * Shared with the adapter as its data, so list indexes must line up with the keys of the
	 * checked-state array.
	 */
	public List<BaseOrderListResponseEntity> orders = new ArrayList<>();
	private Map<String, Integer> orderIndexMap;

	public XRecyclerView xRecycler;

	private UserInfo userInfo;
	private DispatchHeadActivity dispatchActivity;

	/**
	 * Built on the first loadPage call and then reused, so only pageNo and the date range change
	 * between requests.
	 */
	private Map<String, String> requestParams = null;
	/**
	 * The 1-based number of the next page to request.
	 */
	public int pageNo = 1;

	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.frg_custom_rcv_view, null);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		try {
			ll_check_lay.setVisibility(View.VISIBLE);
			tv_return.setVisibility(View.GONE);
			dispatchActivity = (DispatchHeadActivity) getActivity();
			// Throws if no user is stored; the catch below then shows an error and returns before
			// the adapter and listeners are attached.
			userInfo = (UserInfo) DbHelper.getInstance().getUserInfoList().get(0);
			rcv = RecyclerViewUtils.initRecyclerView(getContext(), rcv, true);
			//设置recyclerView控件
			xRecycler = rcv;
			//第一次加载数据
			pageNo = 1;
			// The first page replaces the list, and pageNo becomes 2 so the first load-more asks
			// for page 2.
			loadPage(pageNo, true);
			pageNo++;
			initAdapter();
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showError(getContext(), "未处理订单列表填充数据错误：\r\n" + e);
			return;
		}
		rcv.setAdapter(adapter);
		adapter.setDataList(orders);
		rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				try {
					pageNo = 1;
					loadPage(pageNo, true);
					pageNo++;
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.showError(getContext(), "未揽收订单列表下拉刷新错误：\r\n" + e);
				}
			}

			@Override
			public void onLoadMore() {
				try {
					// Appends; pageNo is advanced at once and stepped back in loadPage if the
					// request fails.
					loadPage(pageNo, false);
					pageNo++;
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.showError(getContext(), "未揽收订单列表上拉刷新错误：\r\n" + e);
				}
			}
		});
		//进度条
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		orderIndexMap = new HashMap<>();

		selectAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sets every position from 0 to orders.size()-1 to the same state, so with 15
				// loaded rows the label reads "15  )".
				if (!selectAll.isChecked()) {
					for (int i = 0; i < orders.size(); i++) {
						adapter.getCheckedStates().put(i, false);
					}
					tv_check_num.setText("0  )");
				} else {
					for (int i = 0; i < orders.size(); i++) {
						adapter.getCheckedStates().put(i, true);
					}
					tv_check_num.setText(orders.size() + "  )");
				}
				adapter.notifyDataSetChanged();

			}
		});

		//监听滑动事件
		rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				LogUtils.debug("onScrollStateChanged   newState==" + newState);
				switch (newState) {
					case RecyclerView.SCROLL_STATE_IDLE:
						// When scrolling stops, the top bar is shown again after 500 ms; dragging
						// hides it at once.
						recyclerView.postDelayed(new Runnable() {
							@Override
							public void run() {
								dispatchActivity.switchTopBar(true);
							}
						}, 500);
						break;
					case RecyclerView.SCROLL_STATE_DRAGGING:
						dispatchActivity.switchTopBar(false);
						break;
					case RecyclerView.SCROLL_STATE_SETTLING:
						break;
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				LinearLayoutManager linearManager;
				if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
					linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
					int lastVisibleItemPosition = linearManager.findLastVisibleItemPosition();
					// Turns the last visible position into a page number for pages of 15, matching
					// pageSize: position 14 gives 1, 30 gives 2, and 31 gives 3.
					int curPageIndex = lastVisibleItemPosition % 15 == 0 ?
							lastVisibleItemPosition / 15 : lastVisibleItemPosition / 15 + 1;
					dispatchActivity.showPageInfo(curPageIndex, orders.size());
				}

			}
		});
	}

	/**
	 * Rebuilds selectedOrderIds from the adapter's checked states, visiting only the keys stored
	 * there and adding the order ID at each checked position.
	 */
	private void collectSelectedOrderIds() {
		SparseBooleanArray array = new SparseBooleanArray();
		array = adapter.getCheckedStates();
		//遍历集合来选中的收集订单号
		selectedOrderIds.clear();
		for (int i = 0; i < array.size(); i++) {
			int index = array.keyAt(i);
			if (array.get(index)) {
				selectedOrderIds.add(orders.get(index).getOrderId());
			}
		}
	}

	/**
	 * Shared by bulk dispatch and the per-row transfer button, and each clears it before filling
	 * it.
	 */
	ArrayList<String> selectedOrderIds = new ArrayList<>();

	@OnClick({R.id.tv_dispatch})
	void OnClick(View view) {
		switch (view.getId()) {  // 批量指派

			case R.id.tv_dispatch:
				collectSelectedOrderIds();
				ToastUtils.showInfo(getContext(), "批量指派orderList" + selectedOrderIds.toString());
				// An empty selection shows a prompt instead of opening the dispatch screen.
				if (selectedOrderIds.size() < 1) {
					CustomToastUtils.showToast(context, "请选择要指派的订单");
				} else{
					Intent intentOrderId = new Intent(context, DistributeOrderAct.class);
					intentOrderId.putStringArrayListExtra("orderIdList", selectedOrderIds);
					startActivity(intentOrderId);
				}
				break;
		}
	}

	/**
	 * 更新本地数据源
	 */
	public void updateOrders(List<BaseOrderListResponseEntity> newOrders, Boolean clear) {
		try {
			// With clear true the list is replaced, otherwise the new page is appended;
			// waitingCount gets the number of orders loaded so far, and setDataList runs
			// initCheckStates again on each update.
			orderIndexMap.clear();
			if (clear) {
				orders.clear();
			}
			orders.addAll(newOrders);

			dispatchActivity.waitingCount = orders.size();
			dispatchActivity.updateTabTitles();

			if (orders.size() == 0) {
				ToastUtils.showMessage(getActivity(), "还没有未处理订单的相关信息!");
				noOrder.setVisibility(View.VISIBLE);
				adapter.setDataList(orders);
			} else {
				noOrder.setVisibility(View.GONE);
				adapter.setDataList(orders);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showMessage(getActivity(), "解析未处理订单异常：" + e);
		}
	}

	/**
	 * 从服务器请求获取数据
	 */
	public void loadPage(int p, final Boolean clear) {
		// The date range runs from one calendar month before today up to today, both formatted
		// yyyy-MM-dd.
		final String userInfoJson = JsonUtils.toJson(userInfo);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Calendar c = Calendar.getInstance();
		String endTime = sdf.format(new Date());
		c.add(Calendar.MONTH, -1);
		String beginTime = sdf.format(c.getTime());
		// Fields that stay the same for a session are set only once; pageSize 15 matches the
		// paging math in onScrolled.
		if (requestParams == null) {
			requestParams = new HashMap<>();
			requestParams.put("pageSize", "15");
			requestParams.put("status", "1");
			requestParams.put("userInfo", userInfoJson);
			requestParams.put("userCode", userInfo.Code);
		}
		requestParams.put("pageNo", "" + p);
		requestParams.put("beginTime", beginTime);
		requestParams.put("endTime", endTime);
		String url = "https://order.parcel.example/api/Order/GetOrderListByPageByUserInfo";

		HttpHelper.getWithParams(url, new HttpHelper.ResultCallback<BaseOrderList>() {
			@Override
			public void onSuccess(BaseOrderList response) {
				try {
					// On success, Data is decrypted with the user's Code as the key and parsed as
					// a JSON list; on failure the message is shown and a load-more request rolls
					// pageNo back, so a retry asks for the same page.
					if (response.Status) {
						String decryptedResponseString = CryptoUtils.desDecrypt(response.Data, userInfo.Code);
						List<BaseOrderListResponseEntity> newOrders = new Gson().fromJson(decryptedResponseString, new TypeToken<List<BaseOrderListResponseEntity>>() {
						}.getType());
						updateOrders(newOrders, clear);
					} else {
						ToastUtils.showMessage(getContext(), response.StatusMessage);
						if (!clear) {
							pageNo -= 1;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.showMessage(getContext(), "获取未处理订单列表异常：" + e);
				}
				// Both completion calls run even after a parsing exception, so neither the refresh
				// nor the load-more indicator is left spinning.
				rcv.refreshComplete();
				rcv.loadMoreComplete();
			}

			@Override
			public void onError(Exception e) {
				LogUtils.error("获取未处理订单列表失败 ：" + e);
				ToastUtils.showMessage(getContext(), "获取未处理订单列表失败：" + e);
				// Same rollback as a rejected response: only appends undo the increment that
				// followed the request.
				if (!clear) {
					pageNo -= 1;
				}
				rcv.refreshComplete();
				rcv.loadMoreComplete();
			}
		}, requestParams);
	}

	/**
	 * The adapter is built only if none exists yet, as an anonymous subclass bound to this
	 * fragment's `orders`.
	 */
	private void initAdapter() {
		if (adapter == null) {
			adapter = new BaseRecyclerCheckAdapter<BaseOrderListResponseEntity>(getContext(), orders) {
				@Override
				public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
					return createItemViewHolder(parent, viewType);
				}

				@Override
				public int getLayoutId(int viewType) {
					//获得layout_id
					return R.layout.rcv_allot_head_order_item;
				}

				@Override
				public void setDataList(List<BaseOrderListResponseEntity> datas) {
					// Replaces the list reference and resets the checked states before redrawing.
					this.dataList = datas;
					initCheckStates();
					notifyDataSetChanged();
				}

				@Override
				public BaseRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
					return new BaseRecyclerViewHolder(context, inflater.inflate(getLayoutId(viewType), parent, false));
				}

				@Override
				@SuppressLint("SimpleDateFormat")
				public void bindOrderItem(BaseRecyclerViewHolder viewHolder, final int position, final BaseOrderListResponseEntity order, final SparseBooleanArray array) {
					viewHolder.setVisibility(R.id.btn_callback, View.GONE);//隐藏回访按钮
					// Row numbers are 1-based positions.
					viewHolder.setText(R.id.tv_item_num, String.valueOf(position + 1));
					viewHolder.setText(R.id.tv_bill_id, order.getOrderId());
					viewHolder.setText(R.id.tv_auth_state, order.Status);
					viewHolder.setText(R.id.tv_send_area, order.SenderCity + " " + order.SenderDistrict
							+ " " + order.SenderAddress);
					viewHolder.setText(R.id.tv_send_name, order.SenderName);
					viewHolder.setText(R.id.tv_handle_man, order.SenderName);
					viewHolder.setText(R.id.tv_handle_reason, "订单超区");
					viewHolder.setText(R.id.tv_auth_status, "1".equals(order.IsAuth) ? "已实名" : "未实名");

					// The field is overwritten on each bind, so after binding it refers to the
					// last bound row's box.
					checkBox = viewHolder.getCheckBox(R.id.checked);

					viewHolder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							CustomToastUtils.showToast(context, "取消订单");
							Intent intent_cancel = new Intent(WaiteHandleFragment.this.context, ReturnOrderAct.class);
							intent_cancel.putExtra("OrderId", order.OrderId);
							intent_cancel.putExtra("type", 1);
							startActivity(intent_cancel);
						}
					});
					//orderId
					viewHolder.setOnClickListener(R.id.btn_transform, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intentOrderId = new Intent(WaiteHandleFragment.this.context, DistributeOrderAct.class);
							// A single-row transfer reuses the shared list and drops any bulk
							// selection collected earlier.
							selectedOrderIds.clear();
							selectedOrderIds.add(order.getOrderId());
							intentOrderId.putStringArrayListExtra("orderIdList", selectedOrderIds);
							startActivity(intentOrderId);
						}
					});
					//orderId
					viewHolder.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intentOrderId = new Intent(WaiteHandleFragment.this.context, DispatchOrderDetailAct.class);
							intentOrderId.putExtra("OrderId", order.OrderId);
							intentOrderId.putExtra("item", order);
							intentOrderId.putExtra("show", true);
							startActivity(intentOrderId);
						}
					});

					// The listener is attached before setChecked, so a recycled box first drops
					// its old position's listener, and the setChecked below only writes the same
					// value back. Unchecking any row also clears select-all; checking a row never
					// sets it.
					checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							array.put(position, isChecked);
							if (!isChecked) {
								selectAll.setChecked(false);
							}
						}
					});
					// Positions that are absent from the array read as false.
					checkBox.setChecked(array.get(position));
				}
			};
		}
	}

	CheckBox checkBox;
	private ProgressDialog progressDialog = null;
}
