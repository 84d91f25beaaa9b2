package cn.norterex.tinkframe.utils.wallpaperlib;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Sets a saved picture as the phone's wallpaper.
 */
public class SetWallpaper {

    /**
     * Hands the file, shared through the FileProvider of authority, to the system's crop-and-set
     * wallpaper screen; where the phone has none, WallpaperManager sets the file as it is.
     */
    public static void setWallpaper(Context context, String path, String authority) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        try {
            Uri uri = FileProvider.getUriForFile(context, authority, new File(path));
            context.startActivity(manager.getCropAndSetWallpaperIntent(uri));
            return;
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            // No crop screen on this phone, or the file is outside the provider's folders.
        }
        try (FileInputStream in = new FileInputStream(path)) {
            manager.setStream(in);
            Toast.makeText(context, "壁纸设置成功", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(context, "壁纸设置失败", Toast.LENGTH_SHORT).show();
        }
    }
}
