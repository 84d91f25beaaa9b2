/*
 * Exercises the 3D wallpaper flow through the test server: the category list with paging and
 * refresh, the detail screen whose three stacked layers shift with gyroscope events, favouriting
 * and downloading the layers, and setting them as the live wallpaper. The tests feed Robolectric
 * shadow gyroscopes with SensorEventBuilder events and compare layer positions. For the wallpaper
 * service they read back the bitmap draws that Robolectric records on a canvas. Detail screens
 * come from openDetail, which seeds the application's shared 3D list. Setting a wallpaper stores
 * the downloaded layer paths in MMKV under LIVE_3D, and the service draws those stored files.
 */
package cn.norterex.tinkframe.module.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.core.utils.DisplayInfoUtils;
import cn.norterex.tinkframe.AppTest;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.live3DWallpaper.LiveWallpaperService;
import cn.norterex.tinkframe.module.wallpaper.activity.Live3dDetailActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.Live3dListActivity;
import cn.norterex.tinkframe.module.wallpaper.adapter.Live3dAdapter;
import cn.norterex.tinkframe.module.wallpaper.bean.Live3dBean;
import cn.norterex.tinkframe.utils.SaveFileUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The 3D list, the 3D detail's gyroscope parallax, favourite and download of its
 * layers, and setting it as the 3D live wallpaper, which draws them, against the server stand-in.
 */
public class Live3dWallpaperTest extends AppTest {

    /**
     * Server paths of wallpaper 301's three layers. Index i is frame child i on the detail screen,
     * the i-th stored path and the i-th layer drawn by the service.
     */
    private static final String[] LAYERS = {"/files/live3d/301-1.png", "/files/live3d/301-2.png", "/files/live3d/301-3.png"};

    @Test
    public void listShowsCategoryRefreshReplacesItAndTapOpensDetail() {
        // Category 31 has two 3D wallpapers in the server data, fewer than a page, so load-more
        // ends up turned off.
        Live3dListActivity.start(host(), "风景", "31", null);
        Live3dListActivity a = openStarted(Live3dListActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        Live3dAdapter adapter = (Live3dAdapter) rv.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals("303", adapter.getData().get(1).getLive().getId());
        assertFalse(adapter.getLoadMoreModule().isEnableLoadMore());

        refresh(a.findViewById(R.id.refreshLayout), adapter);
        // A refresh replaces the list instead of appending to it, so the count stays at 2.
        assertEquals(2, adapter.getData().size());

        row(rv, 1).performClick();
        // The detail screen gets the tapped position, and the application's shared 3D list is the
        // one the list screen loaded, so position 1 there is 303.
        assertEquals(1, openStarted(Live3dDetailActivity.class).getIntent().getIntExtra("POSITION", -1));
        assertEquals("303", BaseApplication.getApplication().getLive3dList().get(1).getId());
    }

    /**
     * A failed request ends the indicator it started: a later page is asked again, a refresh leaves
     * the 3D wallpapers shown (a tap still opens the tapped one), a first load shows the error view.
     */
    @Test
    public void failedLoadsEndTheirIndicatorsAndKeepTheShownOnes() throws Exception {
        // Must run before the screen opens, so that the first request already sees category 99.
        more3ds();
        Live3dListActivity.start(host(), "更多", "99", null);
        Live3dListActivity a = openStarted(Live3dListActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        Live3dAdapter adapter = (Live3dAdapter) rv.getAdapter();
        waitFor(() -> adapter.getData().size() == 30);
        // 31 is the full size of category 99: 30 on the first page plus the one entry on page two.
        failedPageIsAskedAgain(adapter, Live3dWallpaperTest::more3ds, 31);
        failedRefreshEnds(a.findViewById(R.id.refreshLayout));
        row(rv, 1).performClick();
        // Only the started intent is checked here, so the detail screen is not opened.
        assertEquals(1, started(Live3dDetailActivity.class).getIntExtra("POSITION", -1));

        Live3dListActivity.start(host(), "风景", "31", null);
        Live3dListActivity failed = openStarted(Live3dListActivity.class);
        waitFor(() -> text(failed, "加载失败") != null);
    }

    @Test
    public void detailLayersFollowTheGyroscopeDeeperOnesLess() {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        // The gyroscope is registered before the detail screen opens, so the screen finds it when
        // it sets up its listener.
        shadowOf(sensors).addSensor(gyroscope);
        Live3dDetailActivity a = openDetail(0);
        FrameLayout frame = a.findViewById(R.id.frame_layout);
        // Every layer rests at -margin on both axes, as the y checks below show; x moves from
        // there.
        int margin = (int) DisplayInfoUtils.getInstance().dp2px(20);

        // A turn to the side: every layer moves sideways, each deeper one 40% of the shift less.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(gyroscope).setTimestamp(1).setValues(new float[]{0, 20, 0}).build());
        // The expected shift is margin × y reading × TRANSFORM_FACTOR, truncated to int. For
        // example, if the margin were 40 px and the factor 0.05, the shift would be 40.
        int shift = (int) (margin * 20 * Live3dDetailActivity.TRANSFORM_FACTOR);
        for (int i = 0; i < 3; i++) {
            // Child i moves by shift × (1 - 0.4 i): child 0 the full shift, child 1 60% of it,
            // child 2 20%. With a shift of 40 and a margin of 40, child 1 would sit at 24 - 40 =
            // -16.
            assertEquals(shift * (1 - 0.4f * i) - margin, frame.getChildAt(i).getX(), 0.01f);
            // The x and z readings were 0, so no layer moves vertically.
            assertEquals(-margin, frame.getChildAt(i).getY(), 0.01f);
        }
        // A fast turn stops at the margin, so no edge shows.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(gyroscope).setTimestamp(2).setValues(new float[]{0, 1000, 0}).build());
        // A reading of 1000 would push child 0 far past its margin; it is clamped so that its left
        // edge stops at x = 0, the frame's edge.
        assertEquals(0, frame.getChildAt(0).getX(), 0.01f);
    }

    @Test
    public void favouriteAndDownloadOfTheLayers() {
        signIn("1");
        grantStorage();
        Live3dDetailActivity a = openDetail(0);

        a.findViewById(R.id.rlLike).performClick();
        // Waits for user 1's favourite of 3D wallpaper 301 to show on the server, not for the
        // button's look.
        waitFor(() -> favourite("1", "LIVE_3D", "301"));

        a.findViewById(R.id.ivDownload).performClick();
        // Done only when every layer has a non-empty local path; an empty path counts as not saved
        // yet.
        waitFor(() -> {
            for (String layer : LAYERS) {
                if (SaveFileUtils.INSTANCE.fileStorePath(layer).isEmpty()) return false;
            }
            return true;
        });
    }

    @Test
    public void setAsWallpaperStoresTheLayersForTheServiceWhichDrawsThem() {
        grantStorage();
        Live3dDetailActivity a = openDetail(0);
        a.findViewById(R.id.ivTheme).performClick();
        Intent[] chooser = new Intent[1];
        // The assignment inside the wait keeps the matching intent for the checks after it; the
        // one-element array lets the lambda write to it.
        waitFor(() -> (chooser[0] = started(i -> WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER.equals(i.getAction()))) != null);
        assertEquals(new ComponentName(a, LiveWallpaperService.class),
                chooser[0].getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // The layers' local paths are stored comma-separated under LIVE_3D, in LAYERS order.
        String[] stored = MMKV.defaultMMKV().decodeString("LIVE_3D").split(",");
        for (int i = 0; i < LAYERS.length; i++) {
            assertEquals(SaveFileUtils.INSTANCE.fileStorePath(LAYERS[i]), stored[i]);
        }
        // Waits until the screen's default_picture preference becomes 1 before the service is
        // built.
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(a).getInt("default_picture", 0) == 1);

        // The service draws those files, bottom layer first, shifted by its own gyroscope readings.
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        // The service gets its own gyroscope, registered before the engine starts and listens.
        SensorManager sensors = service.getSystemService(SensorManager.class);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadowOf(sensors).addSensor(gyroscope);
        // A 90 × 160 bitmap serves as the screen; only the recorded draw calls are checked, not
        // its pixels.
        Bitmap screen = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        runningEngine(service, screen).onVisibilityChanged(true);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(gyroscope).setTimestamp(1).setValues(new float[]{0, 20, 0}).build());
        // Robolectric's canvas lists what was drawn, one bitmap a line.
        String[] drawn = shadowOf(screen).getDescription().split("\n");
        // The same margin and shift as in the detail test, since the service must place the layers
        // exactly where the detail screen does.
        int margin = (int) DisplayInfoUtils.getInstance().dp2px(20);
        int shift = (int) (margin * 20 * Live3dDetailActivity.TRANSFORM_FACTOR);
        for (int i = 0; i < LAYERS.length; i++) {
            // The last three lines of the description are this frame's three layer draws, in
            // LAYERS order. The pattern captures the file path and the x and y position from
            // "Bitmap for file:<path> at (x,y)".
            Matcher m = Pattern.compile("^Bitmap for file:(.*) at \\(([-0-9.]+),([-0-9.]+)\\)").matcher(drawn[drawn.length - 3 + i]);
            assertTrue(m.find());
            assertEquals(stored[i], m.group(1));
            assertEquals(shift * (1 - 0.4f * i) - margin, Float.parseFloat(m.group(2)), 0.01f);
            assertEquals(-margin, Float.parseFloat(m.group(3)), 0.01f);
        }
    }

    /** Android keeps the running engine when the same wallpaper is chosen again: shown again, it draws the new set. */
    @Test
    public void aSetChosenOnALaterVisitReachesTheRunningWallpaper() {
        grantStorage();
        Live3dDetailActivity first = openDetail(0);
        first.findViewById(R.id.ivTheme).performClick();
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(first).getInt("default_picture", 0) == 1);
        // Closing the first detail screen leaves only the service to show the set.
        close(first);
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        Bitmap screen = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        WallpaperService.Engine engine = runningEngine(service, screen);
        // Hidden, as while the user is back in the app choosing another set.
        engine.onVisibilityChanged(false);

        openDetail(1).findViewById(R.id.ivTheme).performClick();
        // Waits until the stored set begins with 303's first layer, which means the second detail
        // screen's set replaced the first.
        waitFor(() -> MMKV.defaultMMKV().decodeString("LIVE_3D").split(",")[0]
                .equals(SaveFileUtils.INSTANCE.fileStorePath("/files/live3d/303-1.png")));
        // Runs a second of main-thread work, so any delayed reaction to the new set is done before
        // the engine is shown again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The same engine is shown again and must draw the new set, not the one it had.
        engine.onVisibilityChanged(true);
        String[] drawn = shadowOf(screen).getDescription().split("\n");
        for (int i = 0; i < LAYERS.length; i++) {
            // The trailing space ends the path, so a path that only begins with 303's path does
            // not match.
            assertTrue(drawn[drawn.length - 3 + i].startsWith("Bitmap for file:"
                    + SaveFileUtils.INSTANCE.fileStorePath(LAYERS[i].replace("301", "303")) + " "));
        }
    }

    // ---- helpers ----

    /** 31 3D wallpapers in a category of their own: more than one page of 30. */
    private static void more3ds() throws Exception {
        // Entries added to this list appear in the server's answers, as the list screen's counts
        // show.
        List<JsonObject> live3ds = serverList("live3ds");
        for (int i = 0; i < 31; i++) {
            // Each copy of the first entry gets the id "9" + i ("90" to "930") and category 99, so
            // category 99 gains 31 entries.
            JsonObject live = live3ds.get(0).deepCopy();
            live.addProperty("id", "9" + i);
            live.addProperty("categoryId", "99");
            live3ds.add(live);
        }
    }

    private static Live3dDetailActivity openDetail(int position) {
        // Seeds the shared 3D list the detail screen pages through, with 301 at position 0 and 303
        // at position 1. The unquoted keys parse because Gson reads JSON leniently in fromJson.
        BaseApplication.getApplication().setLive3dList(new Gson().fromJson(
                "[{id:'301',thumbnail:'/files/live3d/301.png'},{id:'303',thumbnail:'/files/live3d/303.png'}]",
                new TypeToken<java.util.List<Live3dBean>>() {}.getType()));
        Live3dDetailActivity.start(host(), position, true);
        Live3dDetailActivity a = openStarted(Live3dDetailActivity.class);
        FrameLayout frame = a.findViewById(R.id.frame_layout);
        // Ready once all three layer views are added and the nickname has loaded; the tests rely
        // on both.
        waitFor(() -> frame.getChildCount() == 3
                && ((TextView) a.findViewById(R.id.tvNickname)).length() > 0);
        return a;
    }

    private static void grantStorage() {
        grant(Manifest.permission.SET_WALLPAPER, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The service's engine as the system starts it, drawing on a surface of the screen's size. */
    private static WallpaperService.Engine runningEngine(LiveWallpaperService service, Bitmap screen) {
        // Follows the system's order: create the engine, then onCreate with a holder, then
        // onSurfaceChanged with the screen's size.
        WallpaperService.Engine engine = service.onCreateEngine();
        SurfaceHolder holder = canvasHolder(screen);
        engine.onCreate(holder);
        engine.onSurfaceChanged(holder, 0, screen.getWidth(), screen.getHeight());
        return engine;
    }

    /** A surface whose canvas draws into the given bitmap. */
    private static SurfaceHolder canvasHolder(Bitmap bitmap) {
        // Only two methods do real work: lockCanvas gives a canvas over the bitmap, so draws are
        // recorded there, and getSurfaceFrame gives the bitmap's size. The other methods do
        // nothing.
        return new SurfaceHolder() {
            public Canvas lockCanvas() { return new Canvas(bitmap); }
            public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
            public void unlockCanvasAndPost(Canvas canvas) { }
            public void addCallback(Callback callback) { }
            public void removeCallback(Callback callback) { }
            public boolean isCreating() { return false; }
            public void setType(int type) { }
            public void setFixedSize(int width, int height) { }
            public void setSizeFromLayout() { }
            public void setFormat(int format) { }
            public void setKeepScreenOn(boolean screenOn) { }
            public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
            public Surface getSurface() { return null; }
        };
    }
}
