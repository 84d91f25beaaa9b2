/*
 * Shows one journal entry's image and words, and lets the user copy the words or save the image.
 * The entry arrives as a Serializable intent extra and is kept in bean, which the click handlers
 * read. The layout reaches those handlers through the ClickProxy given to data binding. Saving
 * first checks storage permissions, then skips the download when SaveFileUtils already reports a
 * stored path for the image, and otherwise fetches the bitmap and stores it under the same image
 * key.
 */
package cn.norterex.tinkframe.module.journal.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.BitmapDialogCallback;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.databinding.ActivityJournalDetailBinding;
import cn.norterex.tinkframe.module.journal.bean.JournalBean;
import cn.norterex.tinkframe.module.journal.viewModel.JournalDetailViewModel;
import cn.norterex.tinkframe.utils.ImageLoader;
import cn.norterex.tinkframe.utils.PathUtil;
import cn.norterex.tinkframe.utils.SaveFileUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import pub.devrel.easypermissions.EasyPermissions;

public class JournalDetailActivity extends BaseActivity {

    /**
     * Intent extra key shared by start and onCreate.
     */
    public static String ITEM = "ITEM";

    private JournalDetailViewModel mViewModel;
    private ActivityJournalDetailBinding mBinding;
    private JournalBean bean;

    public static void start(Context context, JournalBean bean) {
        Intent intent = new Intent(context, JournalDetailActivity.class);
        intent.putExtra(ITEM, bean);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(JournalDetailViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_journal_detail, 4, mViewModel)
                .addBindingParam(3, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityJournalDetailBinding) getBinding();
        mBinding.titleBar.setTitle("个性签名");
        mBinding.titleBar.setBackFinish(mActivity);

        // The cast relies on start having put a JournalBean under ITEM.
        bean = (JournalBean) getIntent().getSerializableExtra(ITEM);
        ImageLoader.wallpaper(mBinding.rivImage, bean.getImage());
        mBinding.tvText.setText(bean.getWords());
    }

    /**
     * Request code passed to EasyPermissions with the storage permission prompt.
     */
    private static final int REQUEST_CODE = 1;
    private static final String[] PERMS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Without both storage permissions it only asks for them and returns; nothing in this method
     * resumes the save after the user answers.
     */
    private void downloadHandel() {
        if (!EasyPermissions.hasPermissions(this, PERMS)) {
            EasyPermissions.requestPermissions(this, "为了可以正常保存图片，请允许相关权限", REQUEST_CODE, PERMS);
            return;
        }

        String path = SaveFileUtils.INSTANCE.fileStorePath(bean.getImage());
        // Any non-empty path from fileStorePath counts as already saved: the success toast shows
        // and no request is made.
        if (!path.equals("")) {
            showShortToast("图片下载成功");
            return;
        }

        // The request goes to the address built by PathUtil.realPath, while saveImage gets the raw
        // bean.getImage() value, the same key fileStorePath is asked about above.
        OkGo.<Bitmap>get(PathUtil.realPath(bean.getImage()))
                .execute(new BitmapDialogCallback(mActivity) {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        SaveFileUtils.INSTANCE.saveImage(response.body(), mActivity, bean.getImage());
                        showShortToast("图片下载成功");
                    }

                    @Override
                    public void onError(Response<Bitmap> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Handed to data binding as a binding parameter so the layout's click handlers call these
     * methods on the current activity.
     */
    public class ClickProxy {

        public void copy() {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies only the entry's words as plain text; the label is fixed.
            ClipData clip = ClipData.newPlainText("Label", bean.getWords());
            clipboard.setPrimaryClip(clip);
            showShortToast("复制文字成功");
        }

        public void download() {
            downloadHandel();
        }

    }

}
