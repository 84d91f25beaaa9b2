/*
 * Shows the signed-in user's profile from a JSON copy kept in MMKV and lets the user change the
 * avatar, nickname and synopsis. onCreate fills the views through setUserInfo. Each ClickProxy
 * action edits the in-memory user and then calls updateUserInfo; the avatar action first crops and
 * uploads an image and takes the returned value as the new avatar. A successful update overwrites
 * the stored JSON, posts a LoginEvent and re-reads the store, so the views show what the server
 * returned rather than the local edit.
 */
package cn.norterex.tinkframe.module.profile.activity;

import android.os.Bundle;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.databinding.ActivityUserInfoBinding;
import cn.norterex.tinkframe.dialog.EditNameDialog;
import cn.norterex.tinkframe.dialog.EditSynopsisDialog;
import cn.norterex.tinkframe.event.LoginEvent;
import cn.norterex.tinkframe.module.profile.bean.UserBean;
import cn.norterex.tinkframe.module.profile.viewModel.UserInfoActivityViewModel;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.GlideEngine;
import cn.norterex.tinkframe.utils.GsonUtils;
import cn.norterex.tinkframe.utils.ImageLoader;

import com.apkfuns.logutils.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.model.Response;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity {

    private UserInfoActivityViewModel mViewModel;
    private ActivityUserInfoBinding mBinding;
    /**
     * Parsed from the stored JSON in setUserInfo and replaced after each successful update. The
     * edit handlers change it before the server answers, so after a failed update it holds the
     * edit while the views and the store keep the old values.
     */
    private UserBean user;

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(UserInfoActivityViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Passes the view model under binding variable id 4 and a ClickProxy under id 3, which
        // exposes the avatar, name and synopsis actions to the layout.
        return new DataBindingConfig(R.layout.activity_user_info, 4, mViewModel)
                .addBindingParam(3, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityUserInfoBinding) getBinding();
        mBinding.titleBar.setTitle("个人信息");
        mBinding.titleBar.setBackFinish(mActivity);

        // Must run after super.onCreate and getBinding, because it writes into the views of
        // mBinding.
        setUserInfo();
    }

    private void setUserInfo() {
        // The store id and the key are both USER_INFO. updateUserInfo writes the same pair, which
        // is how setUserInfo picks up the new values.
        MMKV kv = MMKV.mmkvWithID("USER_INFO");
        String info = kv.decodeString("USER_INFO", null);
        // With nothing stored, the views keep their layout defaults and user stays null.
        if (info != null) {
            LogUtils.e(info);
            user = GsonUtils.convertEntity(info, UserBean.class);
            ImageLoader.avatar(mBinding.rivAvatar, user.getAvatar());
            mBinding.tvName.setText(user.getName());
            // A null synopsis is shown as empty text.
            mBinding.tvTvDesc.setText(user.getSynopsis() == null ? "" : user.getSynopsis());
        }
    }

    private void upload(File file) {
        showLoading("上传中...");
        // Tagged with the activity so OkGo can cancel the request by that tag. The body's data
        // becomes the new avatar value.
        ServerApi.upload("avatar", file).tag(mActivity).execute(new EncryptCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                LogUtils.e(response.body().data);
                user.setAvatar(response.body().data);
                updateUserInfo();
                // The loading indicator ends once the upload succeeds; the follow-up profile
                // update runs without it.
                dismissLoading();
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
                LogUtils.e(response.getException().getMessage());
                dismissLoading();
            }
        });
    }

    private void updateUserInfo() {
        // Sends all three fields together, so every edit also resubmits the unchanged fields taken
        // from user.
        ServerApi.updateUserInfo(user.getAvatar(), user.getName(), user.getSynopsis()).tag(mActivity).execute(new EncryptCallback<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<UserBean>> response) {
                showShortToast("修改信息成功");
                MMKV kv = MMKV.mmkvWithID("USER_INFO");
                // Stores the user returned by the server, not the local one, and setUserInfo then
                // reloads the views from it.
                kv.encode("USER_INFO", GsonUtils.object2JsonStr(response.body().data));
                // Tells other subscribers that the stored profile has changed.
                EventBus.getDefault().post(new LoginEvent());
                setUserInfo();
            }

            @Override
            public void onError(Response<BaseResponse<UserBean>> response) {
                super.onError(response);
                // Reading the message can throw, for instance when the response carries no
                // exception. The exception is swallowed, so only the toast is skipped.
                try {
                    showShortToast(response.getException().getMessage());
                } catch (Exception e) {

                }
            }
        });
    }

    public class ClickProxy {
        public void selectImage() {
            // Only images are offered, and crop is enabled and fixed to a 200x200 square, so each
            // result carries a cut path.
            PictureSelector.create(mActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .enableCrop(true)
                    .cropImageWideHigh(200, 200)
                    .withAspectRatio(200,200)
                    .cutOutQuality(80)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Only the first selected item is used.
                            LogUtils.e(result.get(0));
                            File file = new File(result.get(0).getCutPath());
                            upload(file);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }

        public void editName() {
            EditNameDialog.with(mActivity, name -> {
                // Null or empty input shows a toast and leaves both user and the server untouched.
                if (name == null || name.equals("")) {
                    showShortToast("昵称不能未空");
                } else {
                    user.setName(name);
                    updateUserInfo();
                }
            })
                    .name(user.getName())
                    .show();
        }

        public void editSynopsis() {
            EditSynopsisDialog.with(mActivity, synopsis -> {
                // Same rule as editName: a blank synopsis is rejected before anything is sent.
                if (synopsis == null || synopsis.equals("")) {
                    showShortToast("签名不能未空");
                } else {
                    user.setSynopsis(synopsis);
                    updateUserInfo();
                }
            })
                    .synopsis(user.getSynopsis() == null ? "" : user.getSynopsis())
                    .show();
        }
    }
}
