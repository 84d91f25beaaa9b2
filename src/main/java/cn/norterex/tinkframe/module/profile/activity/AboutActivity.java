/*
 * Shows the about screen with the installed version name, links to two web pages, and a manual
 * update check. Tapping the version row sends the installed version code to the server. A
 * successful reply opens an update dialog built from the returned Version, and that dialog's
 * download callback appends a task to mTaskQueen. The task either asks for storage permissions or,
 * if both are already held, opens a download dialog. An error reply to the check is shown as a
 * toast saying the app is up to date.
 */
package cn.norterex.tinkframe.module.profile.activity;

import android.Manifest;
import android.os.Bundle;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.databinding.ActivityAboutBinding;
import cn.norterex.tinkframe.dialog.DownloadDialog;
import cn.norterex.tinkframe.dialog.UpdateDialog;
import cn.norterex.tinkframe.module.main.activity.WebviewActivity;
import cn.norterex.tinkframe.module.main.bean.Version;
import cn.norterex.tinkframe.module.profile.viewModel.AboutActivityViewModel;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.AppInfoUtils;
import cn.norterex.tinkframe.utils.TaskQueen;

import com.lzy.okgo.model.Response;

import pub.devrel.easypermissions.EasyPermissions;

public class AboutActivity extends BaseActivity {
    private static final int REQUEST_CODE = 0x01;
    /**
     * Both storage permissions must be held before the download dialog opens; hasPermissions
     * checks the whole array at once.
     */
    private static final String[] PERMS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private AboutActivityViewModel mViewModel;
    private ActivityAboutBinding mBinding;
    /**
     * Queue for download tasks; each call to download appends one.
     */
    private TaskQueen mTaskQueen = new TaskQueen();

    @Override
    protected void initViewModel() {
        mViewModel = this.getActivityScopeViewModel(AboutActivityViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The view model is bound under variable id 4 and a new ClickProxy under id 3, so the
        // layout's click handlers land in ClickProxy.
        return new DataBindingConfig(R.layout.activity_about, 4, mViewModel)
                .addBindingParam(3, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBinding returns what the base class inflated from the config above, so this cast only
        // holds while that config names activity_about.
        mBinding = (ActivityAboutBinding) getBinding();
        mBinding.titleBar.setBackFinish(mActivity);
        mBinding.titleBar.setTitle("关于我们");
        // Prefixes the name with "v", e.g. a version name of 1.2.0 is displayed as v1.2.0.
        mBinding.tvVersionName.setText("v" + AppInfoUtils.getVersionName());

    }

    /**
     * Inner rather than static so its handlers can reach mActivity and update().
     */
    public class ClickProxy {
        public void version(){
            update();
        }

        public void userAgreement(){
            WebviewActivity.start(mActivity,"用户协议","http://h5.wallpaper.example/wallpaper/user-agreement.html");
        }

        public void privacyAgreement(){
            WebviewActivity.start(mActivity,"隐私政策","http://h5.wallpaper.example/wallpaper/privacy-agreement.html");
        }
    }

    private void update() {
        // Only the installed version code is sent; everything shown in the dialog comes from the
        // server's Version payload.
        ServerApi.update(AppInfoUtils.getVersionCode())
                .execute(new EncryptCallback<BaseResponse<Version>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<Version>> response) {
                        // Reads data without a null check, so a success reply is expected to carry
                        // a Version.
                        Version data = response.body().data;
                        UpdateDialog.with(mActivity)
                                .setDescription(data.getContent())
                                .setVersionCode(data.getVersionCode())
                                .setVersionName(data.getVersionName())
                                .setUrl(data.getUrl())
                                .setForce(data.isForce())
                                .setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
                                    @Override
                                    public void onDownload(String url, String urlBackup, boolean isForce) {
                                        // The version name comes from the server payload, while
                                        // the two URLs and the force flag are the ones the dialog
                                        // hands back.
                                        download(data.getVersionName(), url, urlBackup, isForce);
                                    }

                                    @Override
                                    public void onIgnore(int versionCode) {
                                    }
                                })
                                .setOnDismissListener(new UpdateDialog.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onError(Response<BaseResponse<Version>> response) {
                        // Runs the parent error handling first, then reports any failure of this
                        // request as "already the latest version".
                        super.onError(response);
                        showShortToast("已是最新版本");
                    }
                });

    }

    private void download(final String versionName, final String url, final String urlBackup, final boolean isForce) {
        // The permission check and dialog run inside a task appended to mTaskQueen, so their
        // timing follows TaskQueen rather than this call.
        mTaskQueen.append(new TaskQueen.Task() {
            @Override
            public void run() {
                if (!EasyPermissions.hasPermissions(mActivity, PERMS)) {
                    // Without both permissions only the request is made, with REQUEST_CODE and the
                    // string resource as its rationale; the download dialog is not opened on this
                    // run of the task.
                    EasyPermissions.requestPermissions(mActivity, getString(R.string.reuqest_permission), REQUEST_CODE, PERMS);
                } else {
                    // Force flag, both URLs and the version name pass straight through to the
                    // download dialog.
                    DownloadDialog.with(mActivity, isForce, url, urlBackup, versionName, new DownloadDialog.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    });
                }
            }
        });
    }
}
