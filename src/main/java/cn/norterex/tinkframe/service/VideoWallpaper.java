package cn.norterex.tinkframe.service;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.tencent.mmkv.MMKV;

/**
 * The video live wallpaper: plays the video chosen last, muted and on a loop, over the whole
 * screen. setToWallPaper keeps the video's path and opens the system's preview of this wallpaper,
 * where the user sets it.
 */
public class VideoWallpaper extends WallpaperService {

    /**
     * MMKV key of the chosen video's path.
     */
    public static final String VIDEO_PATH = "LIVE";

    /**
     * Uses only the given context, so it works on an instance the system never started.
     */
    public void setToWallPaper(Context context, String path) {
        MMKV.defaultMMKV().encode(VIDEO_PATH, path);
        try {
            context.startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, VideoWallpaper.class))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // Without a preview screen, the live wallpaper list, where the user picks this one.
            try {
                context.startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e1) {
                Toast.makeText(context, "设置壁纸失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {

        private MediaPlayer mPlayer;
        private String mPath;
        private SurfaceHolder mHolder;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            mHolder = holder;
            play();
        }

        /**
         * Becoming visible again also picks up a video chosen since, as when this wallpaper was
         * already set.
         */
        @Override
        public void onVisibilityChanged(boolean visible) {
            if (!visible) {
                if (mPlayer != null && mPlayer.isPlaying()) mPlayer.pause();
            } else if (mPath == null || !mPath.equals(MMKV.defaultMMKV().decodeString(VIDEO_PATH))) {
                play();
            } else if (mPlayer != null) {
                mPlayer.start();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            release();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            release();
        }

        /**
         * Starts the chosen video once it is prepared. Nothing plays while none is chosen or the
         * file cannot be read.
         */
        private void play() {
            release();
            mPath = MMKV.defaultMMKV().decodeString(VIDEO_PATH);
            if (mPath == null || mHolder == null) {
                return;
            }
            mPlayer = new MediaPlayer();
            try {
                mPlayer.setSurface(mHolder.getSurface());
                mPlayer.setDataSource(mPath);
                mPlayer.setLooping(true);
                mPlayer.setVolume(0, 0);
                mPlayer.setOnPreparedListener(MediaPlayer::start);
                mPlayer.prepareAsync();
            } catch (Exception e) {
                release();
            }
        }

        private void release() {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }
    }
}
