package cn.norterex.tinkframe.service;

import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The transparent wallpaper: the back camera's preview as the home screen's background, so the
 * phone seems see-through. The camera is held only while the wallpaper is visible.
 */
public class CameraLiveWallpaper extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new CameraEngine();
    }

    class CameraEngine extends Engine {

        private Camera mCamera;

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                start(getSurfaceHolder());
            } else {
                stop();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            stop();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            stop();
        }

        /**
         * Without the camera (no permission, or another app holds it) the wallpaper stays blank.
         */
        private void start(SurfaceHolder holder) {
            if (mCamera != null) {
                return;
            }
            try {
                mCamera = Camera.open();
                // The camera's picture lies sideways to the phone held upright.
                mCamera.setDisplayOrientation(90);
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
            } catch (Exception e) {
                stop();
            }
        }

        private void stop() {
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }
    }
}
