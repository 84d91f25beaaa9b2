package cn.norterex.tinkframe.utils;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.norterex.tinkframe.event.TransparentWallpaperEvent;
import cn.norterex.tinkframe.live3DWallpaper.LiveWallpaperService;
import cn.norterex.tinkframe.module.avatar.activity.AlbumDetailActivity;
import cn.norterex.tinkframe.module.avatar.activity.AvatarAlbumActivity;
import cn.norterex.tinkframe.module.home.bean.NavigationBean;
import cn.norterex.tinkframe.module.journal.activity.JournalActivity;
import cn.norterex.tinkframe.module.main.activity.WebviewActivity;
import cn.norterex.tinkframe.module.mall.activity.MallActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.Live3dListActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.LiveListActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.WallpaperListActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs the action of a banner, navigation entry or pop-up. Its type names the screen and its value
 * is what the screen opens with: a tag for the lists (titled with the entry's name), an album id,
 * or a web address. An unknown type does nothing.
 */
public class ActionHandelUtils {

    public static void actionHandel(Context context, NavigationBean navigation) {
        String value = TextUtils.isEmpty(navigation.getValue()) ? null : navigation.getValue();
        switch (String.valueOf(navigation.getType())) {
            case "WALLPAPER":
                WallpaperListActivity.start(context, navigation.getName(), null, value);
                break;
            case "LIVE":
                LiveListActivity.start(context, navigation.getName(), null, value);
                break;
            case "LIVE_3D":
                Live3dListActivity.start(context, navigation.getName(), null, value);
                break;
            case "AVATAR":
                AvatarAlbumActivity.start(context, navigation.getName(), null, value);
                break;
            case "ALBUM":
                AlbumDetailActivity.start(context, value);
                break;
            case "WEB":
                WebviewActivity.start(context, navigation.getName(), value);
                break;
            case "JOURNAL":
                JournalActivity.start(context);
                break;
            case "MALL":
                context.startActivity(new Intent(context, MallActivity.class));
                break;
            case "TRANSPARENT_WALLPAPER":
                // MainActivity sets it, asking for the camera first.
                EventBus.getDefault().post(new TransparentWallpaperEvent());
                break;
            default:
                break;
        }
    }

    /**
     * Opens the system preview of the app's 3D live wallpaper, or the live-wallpaper chooser where
     * there is no preview, or says that neither exists.
     */
    public static void setGlWallpaper(Context context) {
        try {
            context.startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, LiveWallpaperService.class))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e1) {
                Toast.makeText(context, "设置壁纸失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
