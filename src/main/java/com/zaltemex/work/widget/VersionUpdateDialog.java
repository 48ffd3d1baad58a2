/*
 * Shows an app update prompt built from an IVersionUpdateData, then downloads and installs the APK
 * it points to. The constructor decides from isForced whether the dialog can be cancelled;
 * initView fills the text, and initData creates the handler and the APK path that later steps
 * reuse. The right button runs the permission check, and only a full grant starts the download,
 * which moves the dialog from the update panel to the progress panel and then to the install
 * panel, or back to the update panel on error. The left button dismisses the dialog and, for a
 * forced update, posts ExitAppEvent.
 */
package com.zaltemex.work.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.event.ExitAppEvent;
import com.zaltemex.work.mvp.interfaces.IVersionUpdateData;
import com.zaltemex.work.support.CacheHelper;
import com.zaltemex.work.utils.LogUtil;
import com.rensarix.gear.base.BaseAlertDialog;
import com.rensarix.gear.utils.ApkUtils;
import com.rensarix.gear.utils.FileUtils;
import com.rensarix.gear.utils.L;
import com.rensarix.gear.utils.TimeUtils;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.download.DownLoadClient;
import com.rensarix.net.download.DownloadProgressListener;
import com.rensarix.net.exception.NetworkException;
import com.rensarix.net.exception.OtherException;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * APK升级对话框
 */
public class VersionUpdateDialog extends BaseAlertDialog implements DownloadProgressListener {
    /**
     * 更新页面，显示更新信息，下载apk
     */
    private final int TYPE_UPDATE = 0x0;
    /**
     * 下载中状态，显示下载进度
     */
    private final int TYPE_PROGRESS = 0x1;
    /**
     * 下载完成状态，显示安装按钮
     */
    private final int TYPE_INSTALL = 0x2;
    /**
     * 更新数据
     */
    private IVersionUpdateData mData;
    /**
     * APK保存路径
     */
    private String mApkPath;
    /**
     * Created in initData on the thread that runs it; onProgress posts view updates through it so
     * the views are changed on that thread, not on the thread that reports progress.
     */
    private Handler handler;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.layout_update)
    LinearLayout mLayoutUpdate;
    @BindView(R.id.layout_install)
    LinearLayout mLayoutInstall;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.layout_progress)
    ConstraintLayout mLayoutProgress;

    /**
     * A forced update makes the dialog non-cancelable, so back and outside touches cannot close it
     * and the left button is the only way out.
     */
    public VersionUpdateDialog(@NonNull Activity activity, IVersionUpdateData data) {
        super(activity);
        mData = data;
        //根据服务器返回的数据，设置是否可以关闭窗口
        setCancelable(!mData.isForced());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_version_update;
    }

    @Override
    protected void initView() {
        // Start on the update panel; the progress and install panels stay hidden until a download
        // begins.
        switchUIState(TYPE_UPDATE);
        RichText.from(mData.getUpdateContent()).into(mTvContent);
        // For a version of "2.1.0" the label reads "V2.1.0".
        mTvVersion.setText("V" + mData.getVersion());
        //根据是否强制更新，设置左侧按钮文字
        mTvLeft.setText(mData.isForced() ? "退出应用" : "稍后更新");
    }

    @Override
    protected void initData() {
        // The no-argument Handler binds to the Looper of the calling thread, so initData must run
        // on the UI thread.
        handler = new Handler();
        // The path is computed once here and shared by download and the install button, so both
        // act on the same file.
        mApkPath = getApkPath();
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_install})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                onLeftClick();
                break;
            case R.id.tv_right:
                //立刻更新
                setCancelable(false);
                onRightClick();
                break;
            case R.id.tv_install:
                //安装apk
                ApkUtils.checkInstall(getActivity(), mApkPath);
                break;
        }
    }

    /**
     * 取消更新
     */
    private void onLeftClick() {
        dismiss();
        // Only a forced update exits the app; for an optional one, dismissing is all that happens.
        if (mData.isForced()) {
            //强制更新，退出程序
            EventBus.getDefault().post(new ExitAppEvent());
        }
    }

    /**
     * 立刻更新，下载apk
     */
    private void onRightClick() {
        // The download does not start here; it starts only from the permission callback once every
        // requested permission is granted.
        checkPermissions();
    }

    /**
     * 下载apk
     */
    private void download() {
        // Switch before starting the request so the progress panel is already showing when the
        // first progress callbacks arrive.
        switchUIState(TYPE_PROGRESS);
        //通过上面生成的路径，去下载。
        DownLoadClient client = new DownLoadClient.Builder().url(mData.getApkUrl()).file(mApkPath)
                .listener(this)
                .build();

        // The loading animation is turned off because the progress panel already shows the
        // download state.
        ProgressObserver observer = new ProgressObserver(getActivity());
        //不显示加载动画
        observer.setShowLoading(false);
        // On success the install panel is shown and installation starts at once; if the user backs
        // out, the install button can start it again.
        observer.addOnSucceedListener((OnSuccessListener<File>) file -> {
            L.e("download / Succeed " + Thread.currentThread().getName());
            switchUIState(TYPE_INSTALL);
            //安装APK
            ApkUtils.checkInstall(getActivity(), file.getAbsolutePath());
        });
        observer.addOnExceptioListener(e -> {
            L.e("download / Error " + Thread.currentThread().getName());
            // NetworkException and OtherException carry messages that are shown as they are; any
            // other error shows the generic error string.
            if (e instanceof NetworkException || e instanceof OtherException) {
                ToastUtils.show(e.getMessage());
            } else {
                ToastUtils.show(R.string.str_def_error);
            }
            // Reset the bar and text to 0 so a retry from the update panel starts from an empty
            // progress display.
            mTvProgress.setText("0%");
            mProgressBar.setProgress(0);
            switchUIState(TYPE_UPDATE);
        });
        // Hands the client's download stream and the observer to the base class, which connects
        // them and starts the download.
        addSubscription(client.start(), observer);
    }

    /**
     * 获取APK保存路径
     *
     * @return 文件路径，不存在时则新建，保证路径可用
     */
    private String getApkPath() {

        //文件名中带上年份与月份之和
        int version = TimeUtils.parseYyyy(new Date()) + TimeUtils.parseMm(new Date());
        // The file name is the cache folder plus "version_", the version, "_", the sum of the
        // current year and month number, and ".apk"; a version "1.2" with sum N gives
        // "version_1.2_N.apk".
        String path = CacheHelper.getCacheApkPath() + File.separator;

        path = path + "version_" + mData.getVersion() + "_" + version + ".apk";
        FileUtils.createOrExistsFile(path);

        L.e("APK Dowmload Path:" + path);

        return path;
    }

    /**
     * 切换UI显示状态
     *
     * @param type 显示状态
     */
    private void switchUIState(int type) {
        LogUtil.i("我当前状态:"+type);
        // Each case shows one panel and hides the other two; a value other than the three TYPE
        // constants leaves visibility unchanged.
        switch (type) {
            case TYPE_UPDATE:
                mLayoutUpdate.setVisibility(View.VISIBLE);
                mLayoutInstall.setVisibility(View.GONE);
                mLayoutProgress.setVisibility(View.GONE);
                break;
            case TYPE_PROGRESS:
                mLayoutProgress.setVisibility(View.VISIBLE);
                mLayoutInstall.setVisibility(View.GONE);
                mLayoutUpdate.setVisibility(View.GONE);
                break;
            case TYPE_INSTALL:
                mLayoutInstall.setVisibility(View.VISIBLE);
                mLayoutProgress.setVisibility(View.GONE);
                mLayoutUpdate.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 将下载进度转换为百分比格式
     *
     * @param percentage 下载进度（0-100）
     * @return 百分比字符串
     */
    private String format(double percentage) {
        // The percent format multiplies by 100, so the input is divided by 100 first: 45.678
        // becomes 0.45678 and prints as about "45.68%", with at most two decimals and separators
        // from the default locale.
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(percentage / 100);
    }

    /**
     * 检查存储与安装权限
     *
     */
    private void checkPermissions() {
        // The request is made from the host activity; download runs only when isAll is true, so a
        // partial grant leaves the dialog on the update panel.
        XXPermissions.with(getActivity())
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.MANAGE_EXTERNAL_STORAGE",
                        "android.permission.REQUEST_INSTALL_PACKAGES").request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                if (isAll) {
                    download();
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                // When quick is true the denial cannot be retried in place, so the user is sent
                // toward settings; otherwise the allow button calls checkPermissions again,
                // looping until everything is granted or the user cancels.
                if (quick) {
                    showPermissionNeverAskDialog(R.string.permission_btn_cancel, null, denied);
                } else {
                    showPermissonDeniedDialog(R.string.permission_btn_cancel,
                            (dialog, which) -> checkPermissions(), null);
                }
            }
        });

    }

    /**
     * 没有权限
     *
     * @param negativeTextRes  取消按钮文字
     * @param listener         允许按钮点击回调
     * @param negativeListener 取消按钮点击回调
     */
    private void showPermissonDeniedDialog(@StringRes int negativeTextRes, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener negativeListener) {
        // The prompt is non-cancelable, so the user must choose a button; allow dismisses it
        // before calling the listener, which may be null.
        new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.permission_btn_allow, (di, which) -> {
                    di.dismiss();
                    if (listener != null)
                        listener.onClick(di, which);
                })
                .setNegativeButton(negativeTextRes, negativeListener).setCancelable(false).
                setMessage(R.string.permission_denied).show();
    }

    /**
     * 永久禁用
     *
     * @param negativeTextRes 取消按钮文字
     * @param listener        取消按钮点击回调
     * @param denied          被拒绝的权限
     */
    private void showPermissionNeverAskDialog(@StringRes int negativeTextRes,
                                                DialogInterface.OnClickListener listener, List<String> denied) {
        // The settings button opens the permission settings screen for the denied permissions; the
        // negative button uses the given listener, which is null here, so it only closes the
        // prompt.
        new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.permission_btn_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface di, int which) {
                        di.dismiss();
                        XXPermissions.startPermissionActivity(getActivity(), denied);
                    }
                })
                .setNegativeButton(negativeTextRes, listener).setCancelable(false).
                setMessage(R.string.permission_never_ask_again).show();
    }


    @Override
    public void onProgress(float progress, long total) {
        // The text is formatted on the calling thread and only view updates are posted; progress
        // is read as 0–100, so 45.9 sets the bar to 45 (cast truncates) and the text to "45.9%".
        String percentage = format(progress);
        handler.post(() -> {
            // unbind sets mProgressBar to null, so a progress post that runs after unbinding is
            // skipped instead of touching cleared views.
            if (mProgressBar != null) {
                mProgressBar.setProgress((int) progress);
                mTvProgress.setText(percentage);
            }
        });

    }
}
