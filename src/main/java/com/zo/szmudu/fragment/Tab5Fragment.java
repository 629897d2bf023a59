/*
 * Shows the signed-in user's personal center: name, avatar and point total fetched from the
 * server, a badge when a newer app build exists, and a menu of rows that open other screens,
 * switch app or log out. Once the host activity is created, and again on pull-to-refresh or on
 * return from the profile screen, the profile request and the version check are both fired. The
 * profile response also caches the user's fields in preferences. The version check can open an
 * update dialog, which downloads an APK, shows its progress and then launches the system
 * installer. View fields are bound by ButterKnife and set to null on unbind, so network callbacks
 * check them before touching views.
 */
package com.zo.szmudu.fragment;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youth.xframe.utils.XAppUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.DownloadActivity;
import com.zo.szmudu.activity.SplashActivity;
import com.zo.szmudu.activity.m5.AboutActivity;
import com.zo.szmudu.activity.m5.ChairmanMailboxAddActivity;
import com.zo.szmudu.activity.m5.FlowersManageActivity;
import com.zo.szmudu.activity.m5.MessageCenterActivity;
import com.zo.szmudu.activity.m5.PersonalDataActivity;
import com.zo.szmudu.activity.m5.PointManageActivity;
import com.zo.szmudu.activity.m5.PointRankActivity;
import com.zo.szmudu.activity.m5.PointsMallActivity;
import com.zo.szmudu.activity.m5.SignActivity;
import com.zo.szmudu.activity.m5.UseGuideActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.application.MyApplication;
import com.zo.szmudu.bean.DowmloadAppendixDB;
import com.zo.szmudu.bean.m5.PersonalDataBean;
import com.zo.szmudu.utils.MyUtils;
import com.zo.szmudu.utils.http.XUtils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

public class Tab5Fragment extends BaseFragment {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_points)
    TextView txtPoints;
    @BindView(R.id.txt_update)
    TextView txtUpdate;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding nulls
     * the bound view fields, which the null checks in the network callbacks rely on.
     */
    Unbinder unbinder;
    /**
     * Host activity, captured in onActivityCreated before any request fires; it serves as the
     * Context for requests, intents and dialogs and is finished on logout or app switch.
     */
    private FragmentActivity mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tab5, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be assigned before initSwipe and initView, because both requests pass mContext.
        mContext = getActivity();
        initSwipe();
        initView();
    }

    private void initSwipe() {
        swipe.setColorSchemeColors(XOutdatedUtils.getColor(R.color.bg_red));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // type 1, flag 1 only updates the badge: no "latest version" toast and no update
                // dialog, so a pull never re-prompts the user.
                requestCheckVersionData(1,1);
                requestPersonalData();
            }
        });
    }

    private void initView() {
        // flag 2 lets a newer version open the update dialog when the tab is first shown, while
        // type 1 keeps the "already latest" toast quiet.
        requestCheckVersionData(1,2);
        requestPersonalData();
    }

    /**
     * 获取用户个人信息数据
     */
    private void requestPersonalData() {

        // Posts with no parameters; on ResCode 1 it fills the views and writes seven preference
        // entries, and onFinished stops the refresh spinner after success or failure alike.
        XHttp.obtain().post(mContext, Config.urlApiFulianMyCenterMyInfoFulianMyInfo, null, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                PersonalDataBean personalDataBean = JSON.parseObject(result, PersonalDataBean.class);
                // Any other ResCode leaves both the views and the stored preferences unchanged,
                // and no message is shown.
                if (personalDataBean.getResCode() == 1) {
                    String realName = personalDataBean.getFulianMyInfoForForApi().getRealName();
                    String phone = personalDataBean.getFulianMyInfoForForApi().getPhone();
                    String depName = personalDataBean.getFulianMyInfoForForApi().getDepName();
                    String briefName= personalDataBean.getFulianMyInfoForForApi().getBriefName();
                    String urlHead = personalDataBean.getFulianMyInfoForForApi().getPortraitNetPath();
                    String totalPointSum = personalDataBean.getFulianMyInfoForForApi().getFormatTotalPointSum();
                    // unbind nulls txtName, txtPoints and imgHead together, so checking one of
                    // them covers all three once the view is destroyed.
                    if (txtName != null) {
                        txtName.setText(realName);
                        txtPoints.setText(totalPointSum);
                        XImage.getInstance().load(imgHead, urlHead, 1);
                    }
                    // Preferences are written even when the view is gone.
                    XPreferencesUtils.put(Config.PREFERENCES_HEAD_URL, urlHead);
                    XPreferencesUtils.put(Config.PREFERENCES_PHONE, phone);
                    XPreferencesUtils.put(Config.PREFERENCES_REAL_NAME, realName);
                    XPreferencesUtils.put(Config.PREFERENCES_TOTAL_POINT_SUM, totalPointSum);
                    XPreferencesUtils.put(Config.PREFERENCES_DEP_NAME,depName);
                    XPreferencesUtils.put(Config.PREFERENCES_BRIEF_NAME,briefName);
                    // The flower count is stored as a string by concatenating it with an empty
                    // string.
                    XPreferencesUtils.put(Config.PREFERENCES_FLOWER_TOTAL_COUNT,personalDataBean.getFulianMyInfoForForApi().getFlowerTotalCount()+"");
                }
            }

            @Override
            public void onFailed(String error) {
            }

            @Override
            public void onFinished() {
                // swipe is null after unbind, so a response arriving after onDestroyView must not
                // touch it.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改个人信息后返回刷新个人中心首页的数据
        if (requestCode == 1 && resultCode == 2) {
            requestCheckVersionData(1,1);
            requestPersonalData();
        }
    }

    /**
     * One handler for every listed id; the generated binding routes each of these clicks here and
     * the switch picks the branch by view id.
     */
    @OnClick({R.id.img_head, R.id.txt_name, R.id.ll_qd, R.id.ll_jfph, R.id.ll_xhgl, R.id.ll_jfgl
            , R.id.ll_zxxx,R.id.ll_jfsc, R.id.ll_xxzx, R.id.ll_zxsj, R.id.ll_sybz, R.id.ll_gywm,
             R.id.ll_exit, R.id.ll_xzzx,R.id.ll_app_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
            case R.id.txt_name:
                // Request code 1 is what onActivityResult matches to refresh the profile
                // afterwards.
                startActivityForResult(new Intent(mContext, PersonalDataActivity.class), 1);
                break;
            case R.id.ll_app_exchange:      //切换应用
                //移除登录密码
                XPreferencesUtils.remove(Config.PREFERENCES_PW);
                // Removes only six login-related keys, so cached profile entries survive, then
                // closes the host and returns to the splash screen.
                XPreferencesUtils.remove(Config.PREFERENCES_APP_SELECT);
                XPreferencesUtils.remove(Config.PREFERENCES_IS_LOGIN);
                XPreferencesUtils.remove(Config.PREFERENCES_REMEMBER_PW);
                XPreferencesUtils.remove(Config.PREFERENCES_TOKEN);
                XPreferencesUtils.remove(Config.PREFERENCES_UID);
                mContext.finish();
                startActivity(new Intent(mContext, SplashActivity.class));
                break;
            case R.id.ll_qd:                //签到
                startActivity(new Intent(mContext, SignActivity.class));
                break;
            case R.id.ll_jfph:              //积分排行
                startActivity(new Intent(mContext, PointRankActivity.class));
                break;
            case R.id.ll_xhgl:              //鲜花管理
                startActivity(new Intent(mContext, FlowersManageActivity.class));
                break;
            case R.id.ll_jfgl:              //积分管理
                startActivity(new Intent(mContext, PointManageActivity.class));
                break;
            case R.id.ll_jfsc:              //积分商城
                startActivity(new Intent(mContext, PointsMallActivity.class));
                break;
            case R.id.ll_zxxx:              //给董事长写信
                startActivity(new Intent(mContext, ChairmanMailboxAddActivity.class));
                break;
            case R.id.ll_xxzx:              //消息中心
                startActivity(new Intent(mContext, MessageCenterActivity.class));
                break;
            case R.id.ll_zxsj:              //检查版本更新
                // type 2, flag 2: a newer version opens the update dialog, otherwise the "already
                // latest" toast is shown.
                requestCheckVersionData(2,2);
                break;
            case R.id.ll_sybz:              //使用帮助
                startActivity(new Intent(mContext, UseGuideActivity.class));
                break;
            case R.id.ll_gywm:              //关于我们
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.ll_xzzx:              //下载中心
                startActivity(new Intent(mContext, DownloadActivity.class));
                break;
            case R.id.ll_exit:              //退出登录
                //保存手机号
                String phone = (String) XPreferencesUtils.get(Config.PREFERENCES_PHONE, "");
                //清除缓存数据
                XPreferencesUtils.clearAll();
                // The phone number was read before clearAll so it can be written back afterwards.
                try {
                    //清空下载记录: the rows, not the table, which MyApplication creates only when the process starts
                    MyApplication.db.delete(DowmloadAppendixDB.class);
                } catch (DbException e) {
                    // A database failure is only logged; the logout continues.
                    e.printStackTrace();
                }
                // Restores the phone saved before clearAll, the single entry this branch writes
                // back.
                XPreferencesUtils.put(Config.PREFERENCES_PHONE, phone);
                //删除所有的缓存目录文件
                MyUtils.deleteFile(new File(Config.ROOT_FILE_DIRECTORY));
                // Unlike the app-switch branch, no new screen is started here.
                mContext.finish();
                break;
        }

    }


    /**
     * Created anew by each showDialogDownloading call and dismissed on completion, error or either
     * button.
     */
    private Dialog dialogDownApk;
    /**
     * Found inside the current dialogDownApk and updated by onLoading.
     */
    private ProgressBar progressBar;
    /**
     * Handle of the running download; the dialog's cancel button stops the download through it.
     */
    private Callback.Cancelable mDownLoadFile;

    /**
     * 获取版本号数据
     */
    private void requestCheckVersionData(final int type, final int flag) {

        // type decides whether the "already latest" toast appears when there is no update; flag
        // decides whether the update dialog opens when there is one.
        XHttp.obtain().post(mContext, Config.urlApiFulianMyCenterComFunLastestVersionForAndroid, null, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // Bails out before parsing once the view is destroyed, so a late response neither
                // shows a toast nor opens a dialog.
                if (txtUpdate == null) {
                    return;
                }

                JSONObject object = JSON.parseObject(result);
                // fastjson's getIntValue yields 0 for a missing key, so an absent ResCode falls
                // into the error branch.
                int resCode = object.getIntValue("ResCode");
                String resMsg = object.getString("ResMsg");
                String downloadUrl = object.getString("DownloadUrl");
                int versionNumber = object.getIntValue("VersionNumber");
                String lastestVersion = object.getString("LastestVersion");
                String updateContent = object.getString("UpdateContent");
                if (resCode == 1) {
                    int localVersionCode = XAppUtils.getVersionCode(mContext);
                    // Example: server VersionNumber 12 against local version code 11 shows the
                    // badge; 11 against 11 counts as up to date.
                    if (versionNumber > localVersionCode) {    //有新版本

                        txtUpdate.setVisibility(View.VISIBLE);
                        if (flag == 2)
                            //提醒并引导用户更新
                            showUpdateDialog(lastestVersion, downloadUrl, updateContent);
                    } else {          //没有新版本
                        if (type == 2)
                            XToast.info("当前已是最新版本");
                        txtUpdate.setVisibility(View.GONE);
                    }
                } else {
                    // The server's message is shown as an error toast regardless of type or flag.
                    XToast.error(resMsg);
                }
            }

            @Override
            public void onFailed(String error) {

            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * 提醒并引导用户更新
     */
    private void showUpdateDialog(String lastestVersion, final String downloadUrl, String updateContent) {

        // "暂不更新" only closes the dialog; "立即更新" starts the download of the given URL.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("有新版本 v" + lastestVersion)
                .setMessage(updateContent)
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
        builder.create();
        builder.show();
    }


    /**
     * 下载apk文件
     */
    private void downloadApk(String urlPath) {

        //下载后的保存路径
        String targetUrl = Config.ROOT_FILE_DIRECTORY + "/muduapp.apk";
        LogUtil.i(targetUrl + "####" + urlPath);
        // Saves to a fixed path under the root file directory and keeps the handle so the dialog
        // can cancel it.
        mDownLoadFile = XUtils.DownLoadFile(urlPath, targetUrl, new Callback.ProgressCallback<File>() {
            @Override
            public void onStarted() {
                showDialogDownloading();
            }

            @Override
            public void onLoading(final long total, final long current, final boolean isDownloading) {
                LogUtil.i("total:" + total + "  /current:" + current + "   /isDownloading:" + isDownloading);
                // Example: total 2000 and current 500 give 25.0, so the bar shows 25.
                float lastPercent = (float) (current * 1.0 / total * 100);
                progressBar.setProgress((int) lastPercent);
                // Exactly 100 only when current equals total, which is when the progress dialog is
                // closed.
                if (lastPercent == 100) {
                    // 隐藏进度条对话框
                    if (dialogDownApk != null) {
                        dialogDownApk.dismiss();
                    }
                }
            }

            @Override
            public void onSuccess(File result) {
                // 安装apk
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 7.0+以上版本
                    uri = FileProvider.getUriForFile(mContext, Config.FILE_PROVIDER, result);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
                } else {
                    uri = Uri.fromFile(result);
                }
                // The package-archive MIME type makes the system installer handle the intent.
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // 执行意图进行安装
                getActivity().startActivity(intent);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //下载失败
                XToast.error("下载失败");
                if (dialogDownApk != null) {
                    dialogDownApk.dismiss();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }
        });
    }


    /**
     * 显示进度条对话框
     */
    private void showDialogDownloading() {

        // Reassigns dialogDownApk and progressBar each time a download starts.
        dialogDownApk = new Dialog(mContext, R.style.default_dialog_style);
        dialogDownApk.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDownApk.setContentView(R.layout.dialog_downing_apk);
        // Touching outside does not close it; only the two buttons do.
        dialogDownApk.setCanceledOnTouchOutside(false);
        progressBar = dialogDownApk.findViewById(R.id.progressBar_downloading);
        TextView tvCancel = dialogDownApk.findViewById(R.id.tv_cancel);
        TextView tvOk = dialogDownApk.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog and also stops the transfer through the stored handle.
                dialogDownApk.dismiss();
                mDownLoadFile.cancel();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the dialog; the download continues, and onSuccess still launches the
                // installer.
                XToast.info("正在后台下载，请稍后");
                dialogDownApk.dismiss();
            }
        });


        Window window = dialogDownApk.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Centers the dialog window on screen.
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        dialogDownApk.show();
    }


}
