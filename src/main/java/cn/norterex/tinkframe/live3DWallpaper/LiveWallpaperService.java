package cn.norterex.tinkframe.live3DWallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import cn.norterex.core.utils.DisplayInfoUtils;
import cn.norterex.tinkframe.live3DWallpaper.viewHelper.IGyroEventListener;
import cn.norterex.tinkframe.live3DWallpaper.viewHelper.ParallaxEffectHelper;
import cn.norterex.tinkframe.module.wallpaper.activity.Live3dDetailActivity;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The 3D live wallpaper: the layers Live3dDetailActivity saved (MMKV "LIVE_3D", their paths
 * comma-joined, bottom layer first) drawn over each other the way that screen shows them: each
 * enlarged by 20dp on every side and shifted by the gyroscope, later layers less.
 */
public class LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new LayerEngine();
    }

    class LayerEngine extends Engine implements IGyroEventListener {

        private final ParallaxEffectHelper mHelper = new ParallaxEffectHelper();
        private final List<Bitmap> mLayers = new ArrayList<>();
        private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final int mOffset = (int) DisplayInfoUtils.getInstance().dp2px(20);
        private SurfaceHolder mHolder;
        private int mPicture;
        private String mPaths;
        private float mOffsetX;
        private float mOffsetY;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            mHelper.init(LiveWallpaperService.this);
            mHelper.setGyroEventListener(this);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            mHolder = holder;
            load();
            draw();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                load();
                mHelper.onResume();
                draw();
            } else {
                mHelper.onPause();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            mHelper.onPause();
        }

        /**
         * The same accumulating, clamped offset as the detail screen's.
         */
        @Override
        public void onGyroScopeChange(float x, float y) {
            mOffsetX = Math.max(-mOffset, Math.min(mOffset, mOffsetX + mOffset * x * Live3dDetailActivity.TRANSFORM_FACTOR));
            mOffsetY = Math.max(-mOffset, Math.min(mOffset, mOffsetY + mOffset * y * Live3dDetailActivity.TRANSFORM_FACTOR));
            draw();
        }

        /**
         * Reads the layers once, and again when the stored paths or "default_picture" differ from
         * those they were read with. The detail screen alternates "default_picture" within one
         * visit but starts it over on the next, so a set chosen then shows in its paths alone.
         */
        private void load() {
            int picture = PreferenceManager.getDefaultSharedPreferences(LiveWallpaperService.this).getInt("default_picture", 0);
            String paths = MMKV.defaultMMKV().decodeString("LIVE_3D");
            if (picture == mPicture && Objects.equals(paths, mPaths) && !mLayers.isEmpty()) {
                return;
            }
            mPicture = picture;
            mPaths = paths;
            mLayers.clear();
            if (paths == null) {
                return;
            }
            for (String path : paths.split(",")) {
                Bitmap layer = BitmapFactory.decodeFile(path);
                if (layer != null) {
                    mLayers.add(layer);
                }
            }
        }

        private void draw() {
            Canvas canvas = mHolder == null ? null : mHolder.lockCanvas();
            if (canvas == null) {
                return;
            }
            canvas.drawColor(Color.BLACK);
            for (int i = 0; i < mLayers.size(); i++) {
                float shift = (float) (1 - i * 0.4);
                RectF dst = new RectF(-mOffset, -mOffset, canvas.getWidth() + mOffset, canvas.getHeight() + mOffset);
                dst.offset((int) mOffsetX * shift, (int) mOffsetY * shift);
                canvas.drawBitmap(mLayers.get(i), centerCrop(mLayers.get(i), dst), dst, mPaint);
            }
            mHolder.unlockCanvasAndPost(canvas);
        }

        /**
         * The middle of the bitmap in dst's proportions, as ImageView's CENTER_CROP shows it.
         */
        private Rect centerCrop(Bitmap bitmap, RectF dst) {
            float scale = Math.min(bitmap.getWidth() / dst.width(), bitmap.getHeight() / dst.height());
            int width = (int) (dst.width() * scale);
            int height = (int) (dst.height() * scale);
            int left = (bitmap.getWidth() - width) / 2;
            int top = (bitmap.getHeight() - height) / 2;
            return new Rect(left, top, left + width, top + height);
        }
    }
}
