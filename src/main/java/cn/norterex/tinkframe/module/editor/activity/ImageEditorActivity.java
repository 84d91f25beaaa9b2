package cn.norterex.tinkframe.module.editor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.databinding.ActivityImageEditorBinding;
import cn.norterex.tinkframe.utils.SaveFileUtils;

/**
 * 描述: 壁纸定制。Shows a saved picture, turns it black and white on request and saves the result
 * to the gallery as a new picture.
 */
public class ImageEditorActivity extends BaseActivity {

    private static final String PATH = "PATH";
    private ActivityImageEditorBinding mBinding;
    private Bitmap bitmap;

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, ImageEditorActivity.class);
        intent.putExtra(PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_image_editor, 4, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityImageEditorBinding) getBinding();
        mBinding.titleBar.setTitle(getString(R.string.b1_editor_title));
        mBinding.titleBar.setBackFinish(mActivity);
        bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra(PATH));
        if (bitmap == null) {
            showShortToast("图片读取失败");
            finish();
            return;
        }
        mBinding.ivImage.setImageBitmap(bitmap);
        mBinding.tvGray.setOnClickListener(v -> {
            bitmap = gray(bitmap);
            mBinding.ivImage.setImageBitmap(bitmap);
        });
        mBinding.tvSave.setOnClickListener(v -> {
            SaveFileUtils.INSTANCE.saveImage(bitmap, mActivity, "edit/" + System.currentTimeMillis());
            showShortToast("已保存到相册");
            finish();
        });
    }

    /**
     * Each pixel's brightness (0.299 R + 0.587 G + 0.114 B) as grey, alpha kept.
     */
    private static Bitmap gray(Bitmap source) {
        int width = source.getWidth(), height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int y = (299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000;
            pixels[i] = Color.argb(Color.alpha(c), y, y, y);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
