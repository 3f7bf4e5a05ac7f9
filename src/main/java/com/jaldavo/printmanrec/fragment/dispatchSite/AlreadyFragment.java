/*
 * Shows a paged list of completed dispatch orders from the order service, and keeps the host
 * DispatchSiteActivity's tab count and page indicator in step with it. initData sends the first
 * page request and wires up the XRecyclerView. Pull-to-refresh and load-more both call
 * requestOrderPage, which builds query parameters covering the last month, decrypts the reply with
 * the user's Code and hands the JSON to loadOrders. loadOrders parses it into orderList, the same
 * list the adapter renders, so rows change in place before the adapter is notified. pageNo holds
 * the next page to ask for and is rolled back when a load-more request fails.
 */
package com.jaldavo.printmanrec.fragment.dispatchSite;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.order.DispatchOrderDetailAct;
import com.jaldavo.printmanrec.act.order.DispatchSiteActivity;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderList;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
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
 * 已完成订单列表
 */
public class AlreadyFragment extends BaseFrg {
	
	@BindView(R.id.rcv)
	XRecyclerView rcv;
	@BindView(R.id.no_order)
	LinearLayout no_order;
	public XRecyclerView xRecyclerView;
	public BaseRecyclerAdapter adapter;
	
	/**
	 * The adapter uses this list as its data; a refresh clears it and a load-more appends to it.
	 */
	public List<BaseOrderListResponseEntity> orderList = new ArrayList<>();

	private List<String> stringList = new ArrayList<>();

	/**
	 * Next page number to request; it is bumped as soon as a request is sent, not when the reply
	 * arrives.
	 */
	public int pageNo = 1;


	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.frg_custom_rcv_view, null);
	}

	@Override
	public void initData(Bundle bundle) {
		try {
			// The host must be a DispatchSiteActivity, or the cast throws and the catch below
			// shows a toast.
			activity = (DispatchSiteActivity) getActivity();
			pageNo = 1;
			requestOrderPage(pageNo, true);
			// After this the next load-more asks for page 2.
			pageNo++;
			setupRecyclerView();
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showLongToast(getContext(), "已打印列表填充数据错误：\r\n" + e);
		}
		progressDialog = new ProgressDialog(getContext());
		// 设置ProgressDialog风格为旋转的风格
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		countMap = new HashMap<>();
	}

	private void setupRecyclerView() {
		// ViewUtils hands back the view to use, so rcv is reassigned before the adapter is
		// attached.
		rcv = ViewUtils.setupRecyclerView(getContext(), rcv, true);
		xRecyclerView = rcv;
		initAdapter();
		rcv.setAdapter(adapter);
		adapter.setDataList(orderList);
		rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {


				try {
					// A refresh restarts at page 1; if it fails pageNo stays at 2, since only
					// load-more rolls back.
					pageNo = 1;
					requestOrderPage(pageNo, true);
					pageNo++;
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.showLongToast(getContext(), "已打印列表下拉刷新错误：\r\n" + e);
				}

			}

			@Override
			public void onLoadMore() {


				try {
					// Example: after pages 1 and 2 have loaded, pageNo is 3; this asks for 3 and
					// moves pageNo to 4, and a failure sets it back to 3.
					requestOrderPage(pageNo, false);
					pageNo++;
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.showLongToast(getContext(), "已打印列表上拉刷新错误：\r\n" + e);
				}

			}
		});
		rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				LogUtils.logError("onScrollStateChanged   newState==" + newState);
				// 1 and 0 are RecyclerView's dragging and idle states: dragging hides the
				// activity's top bar and idle shows it again after 500 ms, while settling is
				// ignored.
				switch (newState) {
				case 1:
					activity.showTopLayout(false);
					break;
				case 0:
					recyclerView.postDelayed(new Runnable() {
						@Override
						public void run() {
							activity.showTopLayout(true);
						}
					}, 500);
					break;
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
				if (manager instanceof LinearLayoutManager) {
					LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
					// 获取最后一个可见 item 的 position
					int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
					// Pages hold 15 rows, matching pageSize, and the position is rounded up to a
					// page: position 30 gives page 2, 31 gives page 3 and 0 gives 0.
					int page = 0;
					if (lastVisibleItem % 15 == 0) {
						page = lastVisibleItem / 15;
					} else {
						page = lastVisibleItem / 15 + 1;
					}
					LogUtils.logError("当前页码page=" + page);
					activity.setPageInfo(page, orderList.size());
				}
			}
		});
	}
	
	

	/**
	 * Parses a JSON array of orders; a refresh replaces orderList and a load-more appends to it. A
	 * null parse result, as Gson returns for empty input, makes addAll throw, and the catch turns
	 * that into a toast.
	 */
	public void loadOrders(String jsonData, Boolean isRefresh) {
		try {
			Gson gson = new Gson();
			List<BaseOrderListResponseEntity> entityList = gson.fromJson(jsonData, new TypeToken<List<BaseOrderListResponseEntity>>() {
			}.getType());
			if (isRefresh) {
				orderList.clear();
			}
			orderList.addAll(entityList);
			// An empty list after a refresh shows the no-orders placeholder instead of rows.
			if (orderList.size() == 0) {
				ToastUtils.showShortToast(getActivity(), "还没有已完成订单的相关信息!");
				no_order.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
			} else {
				no_order.setVisibility(View.GONE);
				adapter.setDataList(orderList);
			}
			// The tab count is the number of rows loaded so far, not the server's total.
			activity.completedCount = orderList.size();
			activity.refreshTabTitles();
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showShortToast(getActivity(), "解析已完成订单异常：" + e);
		}
	}
	
	private DispatchSiteActivity activity;

	private Map<String, Integer> countMap;

	private ProgressDialog progressDialog = null;
	
	//请求参数
	private Map<String, String> requestParams = null;

	/**
	 * Sends one page request. isRefresh decides whether loadOrders replaces or appends, and
	 * whether a failure rolls pageNo back. It takes the first stored user, so at least one must
	 * exist.
	 */
	public void requestOrderPage(int pageNo, Boolean isRefresh) {
		UserInfo user = (UserInfo) UserInfoHelper.getInstance().getAllUserInfo().get(0);
		String userJson = JsonUtils.toJson(user);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Calendar calendar = Calendar.getInstance(); //得到日历
		Date currentDate = new Date();
		String currentDateStr = dateFormat.format(currentDate);
		// The time window runs from one calendar month before today up to today, both formatted as
		// yyyy-MM-dd.
		calendar.add(Calendar.MONTH, -1);
		Date date2 = calendar.getTime();
		String date2Str = dateFormat.format(date2);

		// The fixed parameters, the user included, are set only on the first call; later calls
		// update only the page and the date range.
		if (requestParams == null) {
			requestParams = new HashMap<>();
			requestParams.put("pageSize", "15");
			requestParams.put("status", "5");
			requestParams.put("userInfo", userJson);
			requestParams.put("userCode", user.Code);
		}

		requestParams.put("pageNo", pageNo + "");
		requestParams.put("beginTime", date2Str);
		requestParams.put("endTime", currentDateStr);

		String relativeUrl = "https://order.example/api/Order/GetOrderListByPageByUserInfo";
		LogUtils.logError("获取订单列表参数：" + requestParams);

		HttpHelper.getWithParams(relativeUrl, new HttpHelper.ResultCallback<BaseOrderList>() {
			@Override
			public void onSuccess(BaseOrderList orderList) {
				try {
					if (orderList.Status) {
						// Data arrives encrypted and is decrypted with the user's Code as the key
						// before parsing.
						String decrypt = CryptoUtils.desDecrypt(orderList.Data, user.Code);
						LogUtils.logError("已打印订单解密后订单列表的jsonData========:" + decrypt);
						loadOrders(decrypt, isRefresh);
						// Resets the page indicator to page 1 with the server's total RecordCount.
						activity.setPageInfo(1, orderList.RecordCount);
					} else {
						ToastUtils.showShortToast(getContext(), orderList.StatusMessage);
						if (!isRefresh) {
							AlreadyFragment.this.pageNo -= 1;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.showShortToast(getContext(), "获取已打印订单列表异常：" + e);
				}
				// Both completion calls run on every path, so neither the refresh spinner nor the
				// load-more spinner is left running.
				rcv.refreshComplete();
				rcv.loadMoreComplete();

			}

			@Override
			public void onError(Exception e) {
				LogUtils.logInfo("获取已打印订单列表失败 ：" + e);
				ToastUtils.showShortToast(getContext(), "获取已打印订单列表失败：" + e);
				if (!isRefresh) {
					AlreadyFragment.this.pageNo -= 1;
				}
				rcv.refreshComplete();
				rcv.loadMoreComplete();
			}
		}, requestParams);

	}

	/**
	 * The adapter is built only once and reads orderList directly; setDataList swaps the list
	 * reference and redraws every row.
	 */
	private void initAdapter() {

		if (adapter == null) {
			adapter = new BaseRecyclerAdapter<BaseOrderListResponseEntity>(getContext(), orderList) {

				@Override
				public int getLayoutId(int virtuallayoutPosition) {
					return R.layout.rcv_allot_head_order_item;
				}

				@Override
				public void setDataList(List<BaseOrderListResponseEntity> dataList) {
					this.dataList = dataList;
					notifyDataSetChanged();
				}

				@SuppressLint("SimpleDateFormat")
				@Override
				public void bindItem(BaseRecyclerViewHolder holder, final int position, final BaseOrderListResponseEntity item) {
					LogUtils.logError("item信息：" + item);

					holder.getCheckBox(R.id.checked).setVisibility(View.GONE);
					holder.getLinearLayout(R.id.ll_btn_lay).setVisibility(View.GONE);
					// Row numbers are 1-based, taken from the adapter position.
					holder.setText(R.id.tv_item_num, String.valueOf(position + 1));
					holder.setText(R.id.tv_bill_id, item.BillCode);
					holder.setText(R.id.tv_auth_state, "已完成");
					holder.setVisibility(R.id.tv_auth_status1, View.VISIBLE);
					// An IsAuth of "1" shows as verified; any other value, null included, shows as
					// not verified.
					holder.setText(R.id.tv_auth_status1, "1".equals(item.IsAuth) ? "已实名" : "未实名");
					holder.setText(R.id.tv_send_area, (item.SenderCity + " " + item.SenderDistrict + " " + item.SenderAddress));
					holder.setText(R.id.tv_send_title, "业务员：");
					holder.setText(R.id.tv_send_name, "张三");
					holder.setText(R.id.tv_handle_title, "预约时间: ");
					holder.setText(R.id.tv_handle_man, item.FetchEndDate);
					holder.setText(R.id.tv_3_title, "实际揽收时间");
					holder.setText(R.id.tv_handle_reason, item.FetchEndDate);
					holder.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The whole entity is passed as an extra beside its OrderId, so the
							// entity type must be serializable or parcelable.
							Intent intent = new Intent(AlreadyFragment.this.context, DispatchOrderDetailAct.class);
							intent.putExtra("OrderId", item.OrderId);
							intent.putExtra("item", item);
							startActivity(intent);
						}
					});
				}

			};
		}
	}

}
