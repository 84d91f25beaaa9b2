package cn.norterex.tinkframe.live3DWallpaper.viewHelper;

/**
 * Receives the gyroscope's readings from ParallaxEffectHelper.
 */
public interface IGyroEventListener {

    /**
     * x: rotation rate turning the phone left or right (around its upright axis); y: tilting it
     * forward or back (around its crosswise axis); both in radians per second.
     */
    void onGyroScopeChange(float x, float y);
}
