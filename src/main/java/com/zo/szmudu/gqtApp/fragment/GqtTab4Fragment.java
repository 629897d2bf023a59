/*
 * Drives the profile tab: it loads the user's name and avatar, compares the server's Android
 * version number with the installed version code, and handles logout, app switching and navigation
 * to other settings screens. A newer version shows a badge and, on first load or a manual check, a
 * dialog whose confirm button downloads the APK through XUtils behind a progress dialog and then
 * opens the system installer. Pull-to-refresh and result code 2 from the personal data screen
 * rerun both the profile and version requests, whose handlers stop the swipe spinner and drop
 * results once the views are unbound.
 */
package com.zo.szmudu.gqtApp.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.XAppUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.SplashActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.gqtApp.activity.m2.GqtExamineActivity;
import com.zo.szmudu.gqtApp.activity.m4.FeedBackActivity;
import com.zo.szmudu.gqtApp.activity.m4.GqtAboutActivity;
import com.zo.szmudu.gqtApp.activity.m4.GqtHelpActivity;
import com.zo.szmudu.gqtApp.activity.m4.GqtPersonalDataActivity;
import com.zo.szmudu.gqtApp.bean.GqtPersonBean;
import com.zo.szmudu.gqtApp.bean.m4.GqtUpdateVersionBean;
import com.zo.szmudu.utils.http.XUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

public class GqtTab4Fragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_update)
    TextView txtUpdate;
    @BindView(R.id.ll_shps)
    LinearLayout llShps;
    private FragmentActivity mContext;
    /**
     * Progress dialog of the current download; built in showDialogDownloading and dismissed at 100
     * percent, on error or by either of its buttons.
     */
    private Dialog dialogDownApk;
    /**
     * Set only when the progress dialog is built, so onLoading relies on onStarted having run
     * first.
     */
    private ProgressBar progressBar;
    /**
     * Handle to the running download, kept so the dialog's cancel button can stop it.
     */
    private Callback.Cancelable mDownLoadFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gqt_tab4, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Setup runs here because it needs both getActivity() and the views bound in onCreateView.
        initView();
    }

    private void initView() {
        mContext = getActivity();
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.gqt_green));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh passes (1, 1): it only updates the update badge, with no dialog and no
                // "already latest" toast.
                requestCheckVersionData(1, 1);
                requestPersonalData();
            }
        });
        // First load passes (1, 2): a newer version opens the update dialog, but an up-to-date app
        // shows no toast.
        requestCheckVersionData(1, 2);
        requestPersonalData();
    }

    private void requestPersonalData() {    //获取个人资料
        XHttp.obtain().post(mContext, Config.urlGqtgetPersonInfo, null, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // Views are null after onDestroyView unbinds them, so a late response is dropped
                // instead of being written to missing views.
                if (swipe == null) {
                    return;
                }
                GqtPersonBean bean = JSON.parseObject(response, GqtPersonBean.class);
                if (bean.getStatus().equals("1")) {
                    txtName.setText(bean.getData().getUserName());
                    XImage.getInstance().load(imgHead, bean.getData().getFileURL(), 33);
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(String response) {

            }
        });
    }

    @OnClick({R.id.ll_about_us, R.id.ll_personal_data, R.id.ll_update,
            R.id.ll_help, R.id.ll_feed_back, R.id.txt_exit, R.id.ll_shps, R.id.ll_app_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_about_us:    //关于我们

                startActivity(new Intent(mContext, GqtAboutActivity.class));
                break;
            case R.id.ll_personal_data:    //个人信息

                startActivityForResult(new Intent(mContext, GqtPersonalDataActivity.class), 1);
                break;
            case R.id.ll_update:    //检查更新

                // A manual check passes (2, 2), so it shows either the update dialog or the
                // "already latest" toast.
                requestCheckVersionData(2, 2);
                break;
            case R.id.ll_help:    //常见问题

                startActivity(new Intent(mContext, GqtHelpActivity.class));
                break;
            case R.id.ll_feed_back:    //意见反馈

                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.txt_exit:    //退出当前登录帐号

                // Logout removes six stored keys (uid, password, app selection, login flag,
                // remember-password flag and token), then closes the host activity.
                XPreferencesUtils.remove(Config.PREFERENCES_GQT_UID);
                XPreferencesUtils.remove(Config.PREFERENCES_GQT_PW);
                XPreferencesUtils.remove(Config.PREFERENCES_APP_SELECT);
                XPreferencesUtils.remove(Config.PREFERENCES_IS_LOGIN);
                XPreferencesUtils.remove(Config.PREFERENCES_GQT_REMEMBER_PW);
                XPreferencesUtils.remove(Config.PREFERENCES_GQT_TOKEN);
                mContext.finish();
                break;
            case R.id.ll_shps:    //我的审核

                startActivity(new Intent(mContext, GqtExamineActivity.class));
                break;
            case R.id.ll_app_exchange:    //切换应用

                // Clears the same six keys as logout, finishes the host activity and starts
                // SplashActivity from this fragment.
                XPreferencesUtils.remove(Config.PREFERENCES_GQT_UID);
                XPreferencesUtils.remove(Config.PREFERENCES_GQT_PW);
                XPreferencesUtils.remove(Config.PREFERENCES_APP_SELECT);
                XPreferencesUtils.remove(Config.PREFERENCES_IS_LOGIN);
                XPreferencesUtils.remove(Config.PREFERENCES_GQT_REMEMBER_PW);
                XPreferencesUtils.remove(Config.PREFERENCES_GQT_TOKEN);
                mContext.finish();
                startActivity(new Intent(mContext, SplashActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from the personal data screen reloads the profile and reruns the
        // version check quietly.
        if (requestCode == 1 && resultCode == 2) {
            requestCheckVersionData(1, 1);
            requestPersonalData();
        }
    }

    /**
     * mType 2 adds the "already latest" toast when no update exists; mActionType 2 opens the
     * update dialog when one does. Callers pass (1,2) on first load, (1,1) on refresh and on
     * return from personal data, and (2,2) for a manual check.
     */
    private void requestCheckVersionData(final int mType, final int mActionType) {    //检查更新
        Map<String, Object> map = new HashMap<>();
        map.put("type", "android");
        XHttp.obtain().post(mContext, Config.urlGqtversionCheck, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (swipe == null) {
                    return;
                }
                GqtUpdateVersionBean bean = JSON.parseObject(response, GqtUpdateVersionBean.class);
                if (bean.getStatus().equals("1")) {
                    // Server versionNumber against installed version code: server 12 with
                    // installed 11 shows the badge, while an equal or lower server number hides
                    // it.
                    if (bean.getData().getVersionNumber() > XAppUtils.getVersionCode(mContext)) {
                        txtUpdate.setVisibility(View.VISIBLE);
                        if (mActionType == 2) {    //首次加载或手动检查更新时弹出更新框
                            showUpdateDialog(bean.getData().getLastestVersion(), bean.getData().getDownloadUrl(), bean.getData().getUpdateContent());
                        }
                    } else {
                        if (mType == 2) {
                            XToast.info("当前已是最新版本");
                        }
                        txtUpdate.setVisibility(View.GONE);
                    }
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(String response) {

            }
        });

    }

    private void showUpdateDialog(String version, final String downloadUrl, String content) {    //显示版本更新提示框
        // The title joins the version string, e.g. "2.1" gives "有新版本 v2.1"; the dismiss button
        // only closes the dialog, and confirm starts the download from downloadUrl.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext)
                .setTitle("有新版本 v" + version)
                .setMessage(content)
                .setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadApk(downloadUrl);
                    }
                });
        dialogBuilder.create();
        dialogBuilder.show();
    }

    private void downloadApk(String url) {    //下载安装更新包
        // The APK always goes to muduapp.apk under Config.ROOT_FILE_DIRECTORY.
        String filePath = Config.ROOT_FILE_DIRECTORY + "/muduapp.apk";
        LogUtil.i(filePath + "####" + url);
        // Stored in mDownLoadFile so the progress dialog's cancel button can abort this download.
        mDownLoadFile = XUtils.DownLoadFile(url, filePath, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {
                // The progress dialog and progressBar are created only once the download has
                // actually started.
                showDialogDownloading();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                LogUtil.i("total:" + total + "  /current:" + current + "   /isDownloading:" + isDownloading);
                // Percentage of bytes received: total 2000000 and current 500000 give 25.0, shown
                // as 25; the dialog closes once the value is exactly 100.
                float percent = (float) ((1.0 * current / total) * 100);
                progressBar.setProgress((int) percent);
                if (percent == 100) {
                    if (null != dialogDownApk) {
                        dialogDownApk.dismiss();
                    }
                }
            }

            @Override
            public void onSuccess(File result) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri;
                // From Android 7.0 (N), file URIs can't be handed to other apps, so a FileProvider
                // content URI under Config.FILE_PROVIDER is used with a temporary read grant;
                // older versions use the plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(mContext, Config.FILE_PROVIDER,
                            result);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);    //给目标应用临时授权
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                } else {
                    uri = Uri.fromFile(result);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                }
                // The installer is started from the application context rather than an activity,
                // which requires the new-task flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.getApplicationContext().startActivity(intent);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {    //下载失败
                XToast.error("下载失败");
                if (null != dialogDownApk) {
                    dialogDownApk.dismiss();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void showDialogDownloading() {    //显示下载进度对话框
        // A title-less dialog in default_dialog_style that touches outside it don't close, so it
        // stays until a button, completion or an error closes it.
        dialogDownApk = new Dialog(mContext, R.style.default_dialog_style);
        dialogDownApk.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDownApk.setContentView(R.layout.dialog_downing_apk);
        dialogDownApk.setCanceledOnTouchOutside(false);
        progressBar = dialogDownApk.findViewById(R.id.progressBar_downloading);
        TextView cancelView = dialogDownApk.findViewById(R.id.tv_cancel);
        TextView okView = dialogDownApk.findViewById(R.id.tv_ok);
        // Cancel closes the dialog and aborts the download through mDownLoadFile.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDownApk.dismiss();
                mDownLoadFile.cancel();
            }
        });
        // OK only hides the dialog; the download keeps running and still opens the installer when
        // done.
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XToast.info("正在后台下载，请稍后");
                dialogDownApk.dismiss();
            }
        });
        // Centers the dialog window on screen.
        Window window = dialogDownApk.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialogDownApk.show();
    }
}
