package cn.norterex.tinkframe.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves downloaded pictures into the gallery (Pictures/TinkFrame), one file per picture address, so
 * a picture saved once is found again by its address instead of being downloaded again.
 */
public class SaveFileUtils {

    public static final SaveFileUtils INSTANCE = new SaveFileUtils();

    private SaveFileUtils() {
    }

    /**
     * The saved file of this address, or "" when it has not been saved.
     */
    public String fileStorePath(String url) {
        File file = file(url);
        return file.exists() ? file.getPath() : "";
    }

    /**
     * Writes the bitmap as the file of this address, hands it to the media scanner so the gallery
     * shows it, and returns its path ("" when it could not be written).
     */
    public String saveImage(Bitmap bitmap, Context context, String url) {
        File file = file(url);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return "";
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
        return file.getPath();
    }

    private File file(String url) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TinkFrame");
        return new File(dir, url.replaceAll("[^A-Za-z0-9]", "_") + ".jpg");
    }
}
