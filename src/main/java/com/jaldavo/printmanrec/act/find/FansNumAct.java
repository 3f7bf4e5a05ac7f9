/*
 * Shows a ranking of fans per salesperson fetched from a remote endpoint, and lets the user share
 * the screen as an image. initData sets up the list, starts loadFansRanking and attaches an
 * adapter over fansList. The network callback replaces the adapter's data and ends the
 * pull-to-refresh. Sharing swaps the two header layouts, captures the scroll view to a bitmap,
 * saves it on a worker thread and opens a chooser with request code 11. onActivityResult then
 * swaps the headers back.
 */
package com.jaldavo.printmanrec.act.find;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.FindNear.FansContResponseEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.ImageUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FansNumAct extends BaseAct {

    @BindView(R.id.rcv)
    XRecyclerView rcv;
    /**
     * This whole scroll view is the area captured into the shared image.
     */
    @BindView(R.id.printScreen)
    NestedScrollView screen;

    /**
     * headPic1 shows in normal use and headPic2 only while a screenshot is being taken, and the
     * code always toggles the two together.
     */
    @BindView(R.id.iv_headPic1)
    LinearLayout headPic1;
    @BindView(R.id.iv_headPic2)
    LinearLayout headPic2;

    private BaseRecyclerAdapter adapter;

    /**
     * Each successful load replaces this list with the response list rather than appending to it.
     */
    private List<FansContResponseEntity> fansList = new ArrayList<>();
    /**
     * Read once when the activity is constructed, and bindItem compares its Code with each row's
     * UserCode.
     */
    UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();

    @Override
    public void initViews() {
        setContentView(R.layout.fans_number);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("微信粉丝排行榜");
        initBackButton();

        headPic1.setVisibility(View.VISIBLE);
        headPic2.setVisibility(View.GONE);
        // Nested scrolling is off so the list scrolls inside the enclosing NestedScrollView, which
        // is the view the screenshot captures.
        rcv.setNestedScrollingEnabled(false);
        // The field is reassigned because setupRecyclerView returns the view used from here on.
        rcv = ViewUtils.setupRecyclerView(this, rcv, false);
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadFansRanking();
            }

            // Load-more does nothing, because the ranking arrives as one list per request.
            @Override
            public void onLoadMore() {

            }
        });

        TextView share = (TextView) findViewById(R.id.btn_addprotocol);
        share.setText("分享");

        // The request starts first, and the adapter is then built over fansList, which is still
        // empty at that point.
        loadFansRanking();
        setupAdapter(fansList);
        rcv.setAdapter(adapter);
    }

    @OnClick({R.id.ib_callback, R.id.btn_addprotocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_callback:
                finish();
                break;
            case R.id.btn_addprotocol:
                //获取读写sd卡权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
                shareScreenshot();
                break;
        }
    }

    private void shareScreenshot() {
        // The headers are swapped before the capture so the image shows headPic2; onActivityResult
        // restores them.
        headPic1.setVisibility(View.GONE);
        headPic2.setVisibility(View.VISIBLE);
        LogUtils.logError("scan===" + screen);

        try {
            if (screen != null) {
                // The capture is drawn on the UI thread once the header swap is laid out. Saving
                // the bitmap runs off the UI thread, and the chooser is started from that thread.
                screen.post(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap shot = ImageUtils.createScrollViewBitmap(screen);
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    // The bitmap is saved under the name "makemone", and the
                                    // returned path becomes a content URI through the FileProvider
                                    // authority made of the package name plus ".fileprovider".
                                    String shareFileUrl = ImageUtils.saveBitmap(shot, "makemone");
                                    //由文件得到uri
                                    Uri uri = FileProvider.getUriForFile(FansNumAct.this, getPackageName() + ".fileprovider", new File(shareFileUrl));

                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                    shareIntent.setType("image/*");
                                    // The read grant lets the app chosen in the chooser open the
                                    // content URI.
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // onActivityResult matches request code 11 to restore the
                                    // normal header.
                                    startActivityForResult(Intent.createChooser(shareIntent, "分享到 "), 11);
                                } catch (Exception e) {
                                    LogUtils.logError("scan出错了=================================" + screen);
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                });
            }
        } catch (Exception e) {
            CustomToastUtils.showToastWithStatus(MyApplication.getContext(), "异常：" + e, false);
            e.printStackTrace();
        }

        // This toast shows at once, before the posted capture has run.
        ToastUtils.showInfo(this, "生成图片");

    }

    private void loadFansRanking() {
        // The request uses the first entry of getAllUserInfo, while the highlight in bindItem uses
        // the userInfo field.
        UserInfo userInfo = UserInfoHelper.getInstance().getAllUserInfo().get(0);
        LogUtils.logError(userInfo.toString());

        // OrderApi.buildRequest takes the method name, the user's company code and the user, and
        // its result is serialized to JSON as the POST body.
        String json = JsonUtils.toJson(OrderApi.buildRequest("sto.wechat.fanstoplist", userInfo.CompanyCode, userInfo));
        HttpHelper.post("https://order.example/api/wechat/FansTopList", new HttpHelper.ResultCallback<BaseResult<List<FansContResponseEntity>>>() {
            @Override
            public void onSuccess(BaseResult<List<FansContResponseEntity>> result) {
                LogUtils.logError("获取粉丝数结果:" + result.toString());
                try {
                    // Only a true Status with non-null Data replaces the list; otherwise the
                    // server's StatusMessage is shown and the rows already displayed stay.
                    if (result.Status && result.Data != null) {
                        fansList.clear();
                        // fansList now points to the response list, which setDataList hands to the
                        // adapter.
                        fansList = result.Data;

                        adapter.setDataList(fansList);
                    } else {
                        CustomToastUtils.showLongToastWithStatus(getApplication(), "获取粉丝数失败:" + result.StatusMessage, false);
                        LogUtils.logError("获取粉丝数失败:" + result.StatusMessage);
                    }
                    // refreshComplete ends the pull-to-refresh indicator on both the success and
                    // failure paths, and onError does the same.
                    rcv.refreshComplete();
                } catch (Exception e) {
                    e.getStackTrace();
                    CustomToastUtils.showLongToastWithStatus(getApplication(), "获取粉丝数异常:" + e, false);
                }

            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showShortToast(getApplication(), "获取粉丝数失败:" + e);
                rcv.refreshComplete();
            }
        }, json);
    }

    private void setupAdapter(List<FansContResponseEntity> fansList) {
        adapter = new BaseRecyclerAdapter<FansContResponseEntity>(FansNumAct.this, fansList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.fans_num_item;
            }

            // Replaces the backing list reference and redraws every row.
            @Override
            public void setDataList(List<FansContResponseEntity> dataList) {
                this.dataList = dataList;
                notifyDataSetChanged();
            }


            @Override
            public void bindItem(BaseRecyclerViewHolder holder, int position, FansContResponseEntity entity) {
                // highlight the current user's own row
                if (userInfo.Code.equals(entity.UserCode)) {
                    LogUtils.logError("业务员code" + userInfo.Code + "  " + entity);
                    // Both branches set all three columns (colorAccent for the user's own row,
                    // weiruanhui otherwise), so a recycled holder never keeps the previous row's
                    // colour.
                    holder.setTextColor(R.id.net_name, getResources().getColor(R.color.colorAccent));
                    holder.setTextColor(R.id.sale_name, getResources().getColor(R.color.colorAccent));
                    holder.setTextColor(R.id.cont_num, getResources().getColor(R.color.colorAccent));

                } else {
                    holder.setTextColor(R.id.net_name, getResources().getColor(R.color.weiruanhui));
                    holder.setTextColor(R.id.sale_name, getResources().getColor(R.color.weiruanhui));
                    holder.setTextColor(R.id.cont_num, getResources().getColor(R.color.weiruanhui));
                }

                // SortCode fills the rank column.
                holder.setText(R.id.query_num, entity.SortCode);
                holder.setText(R.id.net_name, entity.CompanyName);
                holder.setText(R.id.sale_name, entity.RealName);
                holder.setText(R.id.cont_num, entity.Fans);


            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result from the share chooser, including a cancel, brings back the normal header.
        if (requestCode == 11) {
            headPic1.setVisibility(View.VISIBLE);
            headPic2.setVisibility(View.GONE);
        }
    }

}
