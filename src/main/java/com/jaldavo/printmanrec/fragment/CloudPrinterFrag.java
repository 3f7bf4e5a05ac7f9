/*
 * Shows a user's cloud printers on two pages of a pager. One page lists the printers bound to the
 * user and the other lists the printers the user created. initData puts both pages into a pager
 * that cannot be swiped, sets up the bound-printer adapter, loads that list and registers for
 * EventBus messages. Refresh and load-more on either page reload its whole list. Bound printers
 * are kept in the cloudPrinters list and saved to DbCache; unbinding removes the printer from
 * both, and an unbind-success message rebuilds the list from the cache.
 */
package com.jaldavo.printmanrec.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.LoginManager;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.act.SelectCloudPrinterAct;
import com.jaldavo.printmanrec.act.find.ScanActivity;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.DbCache;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.CloudBindResponse;
import com.jaldavo.printmanrec.entity.CloudResponse;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.OrderRequest.RequestEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.searchview.MyViewPager;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;
import com.jaldavo.printmanrec.view.xrecyclerview.listener.OnItemClickListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudPrinterFrag extends BaseFrg {

    @BindView(R.id.connectPrint)
    TextView connectTv;
    @BindView(R.id.managePrint)
    TextView managerTv;
    @BindView(R.id.view_pager)
    MyViewPager mViewPager;
    @BindView(R.id.tv_add_printer)
    TextView add_printer;

    /**
     * Found in initData inside the separately inflated online page, not through the view binder,
     * so it stays null until initData runs.
     */
    XRecyclerView onlinePrinterRcv;


    /**
     * Created once by initPrinterAdapter, then refilled through setDataList each time the bound
     * list changes.
     */
    private BaseRecyclerAdapter printerAdapter;


    /**
     * Likewise taken from the inflated manage page in initData.
     */
    XRecyclerView managePrinterRcv;
    /**
     * Null until the first non-empty created-printer list arrives. loadCreatePrinters then builds
     * it and reuses it on later loads.
     */
    private CommonAdapter managePrinterAdapter;

    /**
     * Page views in display order. Index 0 is the bound-printer page and index 1 the
     * created-printer page, which matches the setCurrentItem calls in OnClick.
     */
    private List<View> pageViews = new ArrayList<>();

    /**
     * Taken from the first stored user record in initData and sent with every printer request.
     */
    private UserInfo user = null;


    @Override
    public View createView(LayoutInflater inflater) {

        View root = inflater.inflate(R.layout.frag_cloud_print, null);

        return root;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // Every request below reads this field, so it has to be set before loadBoundPrinters runs
        // further down.
        user = (UserInfo) UserInfoHelper.getInstance().getAllUserInfo().get(0);

        LayoutInflater inflater = getLayoutInflater();
        View view1 = inflater.inflate(R.layout.online, null);
        // The two pages come from separate layouts, so their recycler views are looked up here
        // instead of being bound by annotation.
        onlinePrinterRcv = (XRecyclerView) view1.findViewById(R.id.rcv);

        View view2 = inflater.inflate(R.layout.manager_print, null);
        managePrinterRcv = (XRecyclerView) view2.findViewById(R.id.rcv1);

        LinearLayoutManager lm1 = new LinearLayoutManager(getContext());
        LinearLayoutManager lm2 = new LinearLayoutManager(getContext());

        onlinePrinterRcv.setLayoutManager(lm1);
        managePrinterRcv.setLayoutManager(lm2);

        //将View加入到集合当中,总共有2个界面
        pageViews.add(view1);
        pageViews.add(view2);
        //禁止左右切换
        mViewPager.setSlide(false);
        PagerAdapter mAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the page View itself as the key, so comparing by
                // identity is enough.
                return arg0 == arg1;
            }

            // Pages are removed from the pager and added back by position, but the View objects in
            // pageViews are kept, so each page keeps its recycler view and adapter.
            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(pageViews.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(pageViews.get(position));
                return pageViews.get(position);
            }
        };

        mViewPager.setAdapter(mAdapter);

        // The adapter has to exist before loadBoundPrinters runs, because its success callback
        // calls printerAdapter.setDataList.
        initPrinterAdapter();

        loadBoundPrinters();

        // Refresh and load-more both fetch the full list again. There is no paging, so load-more
        // simply repeats the request.
        onlinePrinterRcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadBoundPrinters();
            }

            @Override
            public void onLoadMore() {
                loadBoundPrinters();
            }
        });

        managePrinterRcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadCreatePrinters();
            }

            @Override
            public void onLoadMore() {
                loadCreatePrinters();
            }
        });

        //注册绑定事件
        EventBus.getDefault().register(this);
    }

    /**
     * Starts as null, and the bound-printer adapter is built with that null list. The same list
     * object is passed to DbCache.save and setDataList, and unbindPrinter removes entries from it
     * in place.
     */
    List<CloudResponse> cloudPrinters = null;

    @OnClick({R.id.connectPrint, R.id.managePrint, R.id.tv_add_printer})
    void OnClick(View view) {
        // Switching page also reloads that page's list, so each tap on a tab shows fresh data.
        switch (view.getId()) {
            case R.id.connectPrint:
                mViewPager.setCurrentItem(0);
                loadBoundPrinters();
                break;
            case R.id.managePrint:
                mViewPager.setCurrentItem(1);
                loadCreatePrinters();
                break;
            case R.id.tv_add_printer:

                QrConfig qrConfig = new QrConfig.Builder()
                        .setTitleText(getString(R.string.scan_printer))//设置扫描页Title
                        .setScanSourceType(1)//设置扫描类型
                        .create();

                QrManager.getInstance().init(qrConfig).startScan(getActivity(), ScanActivity.class, new QrManager.OnScanResultCallback() {
                    @Override
                    public void onScanSuccess(String result) {
                    }
                });
                break;
        }
    }


    /**
     * Describe:获取绑定的云打印机列表
     */
    public void loadBoundPrinters() {
        // The response comes back in a callback, so cloudPrinters can change after this method
        // returns.
        LoginManager.getInstance().queryBindPrinter(new HttpHelper.ResultCallback<BaseResult<List<CloudResponse>>>() {
            @Override
            public void onSuccess(BaseResult<List<CloudResponse>> cloudResponses) {

                LogUtils.logError("获取绑定的云打印机列表：" + cloudResponses);

                try {
                    // A false Status leaves cloudPrinters and the cache as they were, so the old
                    // rows stay on screen.
                    if (cloudResponses.Status) {
                        cloudPrinters = cloudResponses.Data;

                        DbCache.getInstance().save(cloudPrinters);
                        printerAdapter.setDataList(cloudPrinters);
                    } else {
                        ToastUtils.showWarning(getContext(), "暂无绑定的云打印机");
                    }

                    // Both loading indicators are ended on the success, exception and error paths
                    // alike, so the spinner goes away after any response.
                    onlinePrinterRcv.refreshComplete();
                    onlinePrinterRcv.loadMoreComplete();
                } catch (Exception e) {
                    LogUtils.logError("获取绑定的云打印机列表异常：" + e);
                    onlinePrinterRcv.refreshComplete();
                    onlinePrinterRcv.loadMoreComplete();
                }
            }

            @Override
            public void onError(Exception e) {
                onlinePrinterRcv.refreshComplete();
                onlinePrinterRcv.loadMoreComplete();
            }
        }, user);
    }


    /**
     * Describe:初始化adapter
     */
    private void initPrinterAdapter() {

        // The guard keeps a single adapter instance, but the click listener and setAdapter below
        // still run on every call.
        if (printerAdapter == null) {
            printerAdapter = new BaseRecyclerAdapter<CloudResponse>(getContext(), cloudPrinters) {
                @Override
                public int getLayoutId(int position) {
                    return R.layout.act_cloudbind_print;
                }

                @Override
                public void bindItem(BaseRecyclerViewHolder holder, final int position, CloudResponse cloudResponse) {
                    // Each row joins nickname and code with ' = '. For example, a printer named
                    // Front with code P01 reads 'Front = P01'.
                    holder.setText(R.id.cloudBind_id, cloudResponse.getPrinterNickName() + " = " + cloudResponse.getPrinterCode());

                    // The delete button keeps the position this row had when it was bound and
                    // passes it to unbindPrinter.
                    holder.setOnClickListener(R.id.delete_print, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LogUtils.logError("点击的item：" + position);
                            unbindPrinter(position);
                        }
                    });
                }
            };
        }

        printerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ToastUtils.showInfo(getActivity(), "打印机详情页");

                Bundle bundle = new Bundle();
                // The click position is lowered by one before indexing cloudPrinters. A click
                // reported at position 1 opens the printer at index 0.
                bundle.putString("print_code", cloudPrinters.get(position-1).getPrinterCode());
                bundle.putInt("CloudInfo", 0);
                navigateToWithBundle(SelectCloudPrinterAct.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        onlinePrinterRcv.setAdapter(printerAdapter);
    }


    /**
     * Describe:解绑云打印机
     */
    private void unbindPrinter(final int position) {

        // The printer is read from cloudPrinters at the given position when the request starts.
        final CloudResponse printer = cloudPrinters.get(position);
        LoginManager.getInstance().unbindPrinter(printer.getPrinterCode(), user, new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {

                LogUtils.logError("解绑云打印机" + printer.getPrinterCode() + "结果 ：" + baseResult);
                // The toast shows the server's StatusMessage whatever the outcome. Only a true
                // Status changes local data.
                ToastUtils.showShortToast(getContext(), "解绑云打印机:" + printer.getPrinterCode() + baseResult.StatusMessage);

                if (baseResult.Status) {

                    // The cache entry is removed by its id and the list entry by its printer code,
                    // because a reload may have replaced the list since the request started.
                    DbCache.getInstance().delete(printer);
                    // Only the first entry with a matching code is removed, and with no match the
                    // list stays the same. With codes A, B, C and printer B, the loop stops at
                    // index 1 and leaves A, C.
                    for (int i = 0; i < cloudPrinters.size(); i++) {
                        if (printer.getPrinterCode().equals(cloudPrinters.get(i).getPrinterCode())) {
                            cloudPrinters.remove(i);
                            break;
                        }
                    }
                    printerAdapter.setDataList(cloudPrinters);
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed request changes neither the list nor the cache.
                ToastUtils.showLongToast(getContext(), "解绑云打印机" + printer.getPrinterCode() + "异常：" + e);
            }
        });
    }

    /**
     * Describe: 请求管理的云打印机列表
     */
    private void loadCreatePrinters() {
        // buildRequest takes a method name and the user's id. The resulting entity is turned into
        // JSON once for the log and again as the POST body.
        RequestEntity entity = OrderApi.buildRequest("sto.printer.getcreateprinter", user.getId(), user);

        LogUtils.logError("获取创建的云打印机列表参数：" + JsonUtils.toJson(entity));

        HttpHelper.post("https://order.example/api/Printer/GetCreatePrinter", new HttpHelper.ResultCallback<BaseResult<List<CloudBindResponse>>>() {
            @Override
            public void onSuccess(BaseResult<List<CloudBindResponse>> baseResult) {

                try {
                    List<CloudBindResponse> cloudBindResponses = baseResult.Data;
                    LogUtils.logError("创建的云打印机列表结果：" + baseResult);

                    // An empty list is treated like a false status: a warning toast appears and
                    // the rows already shown stay.
                    if (baseResult.Status && cloudBindResponses.size() > 0) {
                        // The adapter is built once. Later lists replace its data.
                        if (managePrinterAdapter == null) {
                            managePrinterAdapter = new CommonAdapter<CloudBindResponse>(getContext(), R.layout.act_cloud_print_item, cloudBindResponses) {

                                @Override
                                protected void convert(ViewHolder viewHolder, CloudBindResponse cloudbindResponse, int position) {

                                    viewHolder.setText(R.id.cloud_id, cloudbindResponse.getPrintNickName() + " = " + cloudbindResponse.getPrintCode());

                                }
                            };

                        } else {
                            // Later responses clear and refill the adapter's own list and then
                            // notify it, so one adapter object serves every reload.
                            managePrinterAdapter.getDatas().clear();
                            managePrinterAdapter.getDatas().addAll(cloudBindResponses);
                            managePrinterAdapter.notifyDataSetChanged();
                            managePrinterRcv.refreshComplete();
                            managePrinterRcv.loadMoreComplete();
                        }

                        // setAdapter runs on both branches, so each reload sets the same adapter
                        // again.
                        managePrinterRcv.setAdapter(managePrinterAdapter);

                    } else {
                        ToastUtils.showWarning(getContext(), "暂无管理的云打印机");
                        managePrinterRcv.refreshComplete();
                        managePrinterRcv.loadMoreComplete();
                    }
                } catch (Exception e) {
                    LogUtils.logError("创建的云打印机列表异常：" + e);
                    managePrinterRcv.refreshComplete();
                    managePrinterRcv.loadMoreComplete();
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logError("创建的云打印机列表异常：" + e);
                managePrinterRcv.refreshComplete();
                managePrinterRcv.loadMoreComplete();
            }
        }, JsonUtils.toJson(entity));
    }


    //事件获取==接收添加云打印的成功消息后就刷新已绑定 列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {

        LogUtils.logError("云打印机 收到EventBus信息==" + messageEvent.getMessage());

        // Only two message texts are acted on. The bind-success text starts a fresh server load,
        // and the unbind-success text rebuilds the bound list from DbCache without a request. Any
        // other message is only logged.
        if ("绑定云打印机成功".equals(messageEvent.getMessage())) {
            loadBoundPrinters();
        } else if ("解绑云打印机成功".equals(messageEvent.getMessage())) {

            // This relies on DbCache holding the current bound list, which loadBoundPrinters saves
            // and unbindPrinter updates.
            cloudPrinters = DbCache.getInstance().loadAll(CloudResponse.class);
            printerAdapter.setDataList(cloudPrinters);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens at the end of initData. Checking first avoids unregistering a
        // fragment that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
