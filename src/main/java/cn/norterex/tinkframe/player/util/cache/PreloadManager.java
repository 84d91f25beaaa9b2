package cn.norterex.tinkframe.player.util.cache;

import android.content.Context;
import android.net.Uri;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;

/**
 * The live videos' disk cache. A video asked for by URL is copied to the cache in the background,
 * one at a time, and later asks get the copy. Copies start only while the pager rests: pausePreload
 * holds back the queued ones during a swipe, resumePreload sends them off again. The positions and
 * direction the pager passes are not needed, since only videos already asked for are copied.
 */
public class PreloadManager {

    private static PreloadManager sInstance;

    private final File mDir;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final ArrayDeque<String> mQueue = new ArrayDeque<>();
    private boolean mPaused;

    private PreloadManager(File dir) {
        mDir = dir;
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager(new File(context.getApplicationContext().getCacheDir(), "video-cache"));
        }
        return sInstance;
    }

    /**
     * The copy's file URI once it is complete; otherwise the URL itself, queued for copying.
     */
    public synchronized String getPlayUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        if (!mQueue.contains(url)) {
            mQueue.add(url);
        }
        startQueued();
        return url;
    }

    public synchronized void pausePreload(int position, boolean isReverse) {
        mPaused = true;
    }

    public synchronized void resumePreload(int position, boolean isReverse) {
        mPaused = false;
        startQueued();
    }

    private void startQueued() {
        while (!mPaused && !mQueue.isEmpty()) {
            String url = mQueue.poll();
            mExecutor.execute(() -> copy(url));
        }
    }

    private File cacheFile(String url) {
        return new File(mDir, ByteString.encodeUtf8(url).md5().hex());
    }

    /**
     * Written under a temporary name and renamed when whole, so a broken copy is never played.
     */
    private void copy(String url) {
        File file = cacheFile(url);
        File part = new File(mDir, file.getName() + ".part");
        if (file.exists() || (!mDir.isDirectory() && !mDir.mkdirs())) {
            return;
        }
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return;
            }
            try (BufferedSink sink = Okio.buffer(Okio.sink(part))) {
                sink.writeAll(response.body().source());
            }
            part.renameTo(file);
        } catch (Exception e) {
            part.delete();
        }
    }
}
