/*
 * Shows a paged list of media entries and opens a tapped entry's QR code image in
 * BigImageActivity. The adapter's load-more callback drives paging. loadData waits
 * Config.TIME_HANDLER_DELAY, then compares currentPage with the page count derived from the last
 * reported total nCount. It then either calls requestMoreData or tells the adapter loading is
 * complete. requestMoreData sends the current page number, advances currentPage and appends the
 * returned rows, while onRetry steps the page back after a failed load. currentPage and nCount are
 * shared between these callbacks and change with every request.
 */
package com.zo.szmudu.activity.m4;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.activity.BigImageActivity;
import com.zo.szmudu.adapter.m4.NewMediaAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m4.NewMediaBean;
import com.zo.szmudu.utils.http.XutilsHttpEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 新媒体矩阵
 */

public class NewMediaActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;

    private NewMediaAdapter mAdapter;

    // 第一页开始，刷新和顶部加载永远都是第一页
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Total item count from the last successful response. It starts at 0, which makes the page
     * limit 1, so the first page is always requested.
     */
    private int nCount = 0;
    /**
     * Rows for the list. This same list is handed to the adapter and read by position in the click
     * handler.
     */
    private List<NewMediaBean.MediaMatrixContentInfoForListForApiListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("新媒体矩阵");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(XOutdatedUtils.getColor(R.color.line_divider_default), XDensityUtils.dp2px(12.0F), 0, 0));
        mAdapter = new NewMediaAdapter(recyclerView, mList, R.layout.adapter_new_media);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // requestMoreData advances currentPage as it sends, so stepping back one lets the
                // next load ask again for the page that failed.
                currentPage--;
            }

            @Override
            public void onLoadMore() {
                // Mode 2 appends the next page to the rows already shown.
                loadData(2);
            }
        });
        mAdapter.isLoadMore(true); // 第一次加载数据
        mAdapter.setOnRecyclerViewListener(new NewMediaAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row's title and QR code image path are passed on as the Title and Url
                // extras.
                Intent intent = new Intent(NewMediaActivity.this, BigImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Title", mList.get(position).getTitle());
                bundle.putString("Url", mList.get(position).getQrCodeNetPath());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }

    // 显示图片
    private void toShowPic(int position) {
        String urlPath = mList.get(position).getQrCodeNetPath();
        String fileExtension = urlPath.substring(urlPath.lastIndexOf(".") + 1); // 文件扩展名（不带点）
        String fileName = urlPath.substring(urlPath.lastIndexOf("/") + 1);
        final String filePath = Config.ROOT_FILE_DIRECTORY + "/" + fileName;
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        LogUtil.i(fileExtension + "   " + filePath);
        Map<String, Object> param = new HashMap<>();
        param.put(XutilsHttpEngine.DOWNLOAD_FILE_PATH, filePath);
        XHttp.obtain().get(this, urlPath, param, new HttpCallBack<File>() {
            @Override
            public void onSuccess(File file) {
                openFile(file);
            }

            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 调用手机打开该文件
    private void openFile(File file) {
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, Config.FILE_PROVIDER, file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标赋一站临时权限
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "image/*"); // 设置intent的data和type属性
        startActivity(intent);
    }

    private void loadData(final int idSwipe) {
        // The page check runs inside the delayed task, so it uses nCount as it stands when the
        // task runs, not when it was posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Integer division gives the page limit: nCount 25 and pageSize 10 give 25 / 10 +
                // 1 = 3. Pages 1 to 3 are requested, and a fourth load shows the complete state
                // instead.
                int nCountAll = (nCount / pageSize) + 1;
                if (currentPage <= nCountAll) {
                    requestMoreData(idSwipe);
                } else {
                    mAdapter.showLoadComplete();
                }

            }
        }, Config.TIME_HANDLER_DELAY);
    }

    private void requestMoreData(final int idSwipe) {
        Map<String, Object> param = new HashMap<>();
        // Post-increment sends the current page and moves currentPage on, so the next load asks
        // for the following page.
        param.put("CurrentPage", currentPage++);
        param.put("PageSize", pageSize);
        XHttp.obtain().post(this, Config.urlApiInteractMediaMatrixMediaMatrixContentList, param, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                NewMediaBean bean = JSON.parseObject(s, NewMediaBean.class);
                int resCode = bean.getResCode();
                String resMsg = bean.getResMsg();
                if (resCode == 1) {
                    // Every successful page refreshes the total, so the limit in loadData follows
                    // the server's latest count.
                    nCount = bean.getNCount();
                    // Only mode 1 empties the adapter before adding. The load-more listener passes
                    // 2, so pages accumulate.
                    if (idSwipe == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(bean.getMediaMatrixContentInfoForListForApiList());
                } else {
                    // Any code other than 1 shows the server message and puts the adapter in its
                    // load-error state.
                    XToast.error(resMsg);
                    mAdapter.showLoadError();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // A network failure also shows the load-error state. currentPage has already moved
                // past the failed page here, and onRetry undoes that.
                mAdapter.showLoadError();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick(R.id.img_bar_back)
    public void onViewClicked() {
        finish();
    }
}
