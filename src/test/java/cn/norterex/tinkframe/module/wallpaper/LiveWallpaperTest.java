/*
 * Tests the video live-wallpaper flow through the test server: the category list with paging and
 * refresh, the ViewPager2 detail whose single ExoVideoView moves to the page in view, the
 * controller's favourite, download and set-as-wallpaper buttons, and the camera-backed transparent
 * wallpaper. Every MediaPlayer is Robolectric's shadow. setUp records each one created in players,
 * so last() is the newest player and its data source shows what is playing. Setting a wallpaper is
 * checked through the ACTION_CHANGE_LIVE_WALLPAPER intent the app starts and the component it
 * names. The tests then build that wallpaper service and drive its engine by hand.
 */
package cn.norterex.tinkframe.module.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.norterex.tinkframe.AppTest;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.module.home.bean.NavigationBean;
import cn.norterex.tinkframe.module.main.activity.MainActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.LiveDetailActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.LiveListActivity;
import cn.norterex.tinkframe.module.wallpaper.adapter.LiveAdapter;
import cn.norterex.tinkframe.module.wallpaper.adapter.LiveDetailAdapter;
import cn.norterex.tinkframe.module.wallpaper.bean.LiveBean;
import cn.norterex.tinkframe.player.widget.videoview.ExoVideoView;
import cn.norterex.tinkframe.service.CameraLiveWallpaper;
import cn.norterex.tinkframe.service.VideoWallpaper;
import cn.norterex.tinkframe.utils.ActionHandelUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The live list, the live detail pager with its player and controller, setting a
 * video as wallpaper, and the transparent (camera) wallpaper, against the server stand-in.
 */
public class LiveWallpaperTest extends AppTest {

    /**
     * Permissions the set-wallpaper and download buttons need; they are granted before those
     * buttons are pressed.
     */
    private static final String[] PERMS = {Manifest.permission.SET_WALLPAPER,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Every MediaPlayer created during a test, in creation order. The create listener in setUp
     * fills it, and it is cleared before a wallpaper engine starts, so that engine's player is the
     * first one added after that.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private Activity host;

    @Before
    public void setUp() {
        // MediaPlayer is Robolectric's shadow here: any video "plays" for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Each player created is reported here, which is how players tracks them.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        host = host();
    }

    @Test
    public void listShowsCategoryRefreshReplacesItAndTapOpensDetail() {
        LiveListActivity.start(host, "风景", "21", null);
        LiveListActivity list = openStarted(LiveListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        LiveAdapter adapter = (LiveAdapter) rv.getAdapter();
        // Category 21 holds three live wallpapers in the server data.
        waitFor(() -> adapter.getData().size() == 3);
        assertEquals("203", adapter.getData().get(1).getLive().getId());
        // The only page is the last one.
        assertFalse(adapter.getLoadMoreModule().isEnableLoadMore());

        refresh(list.findViewById(R.id.refreshLayout), adapter);
        // A refresh replaces the list instead of appending to it, so the count stays at 3.
        assertEquals(3, adapter.getData().size());

        row(rv, 1).performClick();
        assertEquals(1, openStarted(LiveDetailActivity.class).getIntent().getIntExtra("POSITION", -1));
        // The list screen hands its loaded list to the application, and the detail screen pages
        // through that list.
        assertEquals("203", BaseApplication.getApplication().getLiveList().get(1).getId());
    }

    /**
     * A failed request ends the indicator it started: a later page is asked again, a refresh leaves
     * the live wallpapers shown (a tap still opens the tapped one), a first load shows the error view.
     */
    @Test
    public void failedLoadsEndTheirIndicatorsAndKeepTheShownLives() throws Exception {
        moreLives();
        LiveListActivity.start(host, "更多", "99", null);
        LiveListActivity list = openStarted(LiveListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        LiveAdapter adapter = (LiveAdapter) rv.getAdapter();
        waitFor(() -> adapter.getData().size() == 30);
        // 31 is the full size of category 99: 30 on the first page plus the one entry on page two.
        failedPageIsAskedAgain(adapter, LiveWallpaperTest::moreLives, 31);
        failedRefreshEnds(list.findViewById(R.id.refreshLayout));
        row(rv, 1).performClick();
        assertEquals(1, started(LiveDetailActivity.class).getIntExtra("POSITION", -1));

        LiveListActivity.start(host, "风景", "21", null);
        LiveListActivity failed = openStarted(LiveListActivity.class);
        waitFor(() -> text(failed, "加载失败") != null);
    }

    @Test
    public void detailPlaysThePageInViewAndTapPausesAndResumes() {
        LiveDetailActivity detail = openDetail(1);
        ViewPager2 pager = detail.findViewById(R.id.viewPager);
        // Three pages, one for each entry openDetail put in the shared list.
        assertEquals(3, pager.getAdapter().getItemCount());
        LiveDetailAdapter.ViewHolder page = page(detail, 1);
        // Once the page is current, its container holds the shared player view as its first child.
        ExoVideoView video = (ExoVideoView) page.mPlayerContainer.getChildAt(0);
        waitFor(video::isPlaying);
        // Page 1 is entry 203, so the newest player loads 203's video path under the server's base
        // URL.
        assertEquals(DataSource.toDataSource(server.baseUrl() + "/files/live/203.mp4"), shadowOf(last()).getDataSource());
        // The thumbnail is hidden once the video plays.
        assertEquals(View.GONE, page.mThumb.getVisibility());
        waitFor(() -> "@小林".equals(text(page, R.id.tvNickname)));

        // Each single tap on the like view toggles playback; tap waits out the double-tap time so
        // the tap is taken as a single one.
        tap(page.likeView);
        assertFalse(video.isPlaying());
        tap(page.likeView);
        assertTrue(video.isPlaying());

        // The next page takes the player over; the page left shows its thumbnail again.
        pager.setCurrentItem(2, false);
        // The same video object must move into page 2's container and play again.
        waitFor(() -> page(detail, 2).mPlayerContainer.getChildAt(0) == video && video.isPlaying());
        assertEquals(View.VISIBLE, page.mThumb.getVisibility());
        // A new player was created for entry 205's video.
        assertEquals(DataSource.toDataSource(server.baseUrl() + "/files/live/205.mp4"), shadowOf(last()).getDataSource());
    }

    @Test
    public void controllerFavouritesAndDownloadsTheVideo() {
        signIn("1");
        grant(PERMS);
        LiveDetailAdapter.ViewHolder page = page(openDetail(0), 0);
        // Waiting for the nickname makes sure the controller has its data before its buttons are
        // used.
        waitFor(() -> text(page, R.id.tvNickname).length() > 0);

        page.controller.findViewById(R.id.rlLike).performClick();
        // Waits for user 1's favourite of live wallpaper 201 to show on the server.
        waitFor(() -> favourite("1", "LIVE", "201"));

        page.controller.findViewById(R.id.ivDownload).performClick();
        // The toast confirms the save; the file is then 201.mp4 in the public Downloads folder.
        waitForToast("壁纸保存成功~");
        assertTrue(downloaded().length() > 0);
    }

    @Test
    public void setAsWallpaperHandsTheVideoToVideoWallpaper() {
        grant(PERMS);
        page(openDetail(0), 0).controller.findViewById(R.id.ivTheme).performClick();
        Intent[] chooser = new Intent[1];
        // The assignment inside the wait keeps the intent; the one-element array lets the lambda
        // write to it.
        waitFor(() -> (chooser[0] = chooser()) != null);
        assertEquals(new ComponentName(host, VideoWallpaper.class),
                chooser[0].getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // The path handed to VideoWallpaper is the downloaded file, stored in MMKV under the
        // VIDEO_PATH key.
        assertEquals(downloaded().getPath(), MMKV.defaultMMKV().decodeString(VideoWallpaper.VIDEO_PATH));

        // The wallpaper plays that file, and stops while hidden.
        WallpaperService.Engine engine = Robolectric.buildService(VideoWallpaper.class).create().get().onCreateEngine();
        // Clears the players, so the next one created is the wallpaper's.
        players.clear();
        // Creating the surface starts playback of the stored file.
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        waitFor(() -> !players.isEmpty() && last().isPlaying());
        assertEquals(DataSource.toDataSource(downloaded().getPath()), shadowOf(last()).getDataSource());
        engine.onVisibilityChanged(false);
        assertFalse(last().isPlaying());
    }

    @Test
    public void transparentWallpaperEntryOpensCameraWallpaperWhichShowsTheCamera() throws Exception {
        grant(Manifest.permission.CAMERA);
        // Runs the navigation action for the TRANSPARENT_WALLPAPER type; the unquoted keys parse
        // because Gson reads JSON leniently.
        ActionHandelUtils.actionHandel(main(), new Gson().fromJson("{type:'TRANSPARENT_WALLPAPER'}", NavigationBean.class));
        idle();
        assertEquals(new ComponentName(host, CameraLiveWallpaper.class),
                chooser().getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        WallpaperService.Engine engine = Robolectric.buildService(CameraLiveWallpaper.class).create().get().onCreateEngine();
        engine.onVisibilityChanged(true);
        // mCamera is read by reflection; while the engine is visible it holds the open camera.
        Camera camera = (Camera) field(engine, "mCamera");
        assertTrue(shadowOf(camera).isPreviewing());
        // The camera must preview onto the engine's own surface holder.
        assertSame(engine.getSurfaceHolder(), shadowOf(camera).getPreviewDisplay());
        engine.onVisibilityChanged(false);
        // Hiding the engine releases the camera and clears the field.
        assertNull(field(engine, "mCamera"));
    }

    @Test
    public void withoutAWallpaperScreenSettingSaysItFailed() {
        grant(Manifest.permission.CAMERA);
        MainActivity main = main();
        // With checkActivities on, Robolectric fails startActivity for intents no activity
        // resolves, as on a device without a wallpaper chooser. Both ways of setting a wallpaper
        // must then show the failure toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.setTransparentWallpaper();
        assertEquals("设置壁纸失败", ShadowToast.getTextOfLatestToast());

        // The reset makes sure the next check sees only the toast from VideoWallpaper.
        ShadowToast.reset();
        new VideoWallpaper().setToWallPaper(host, "/sdcard/Download/201.mp4");
        assertEquals("设置壁纸失败", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** 31 live wallpapers in a category of their own: more than one page of 30. */
    private static void moreLives() throws Exception {
        List<JsonObject> lives = serverList("lives");
        for (int i = 0; i < 31; i++) {
            JsonObject live = lives.get(0).deepCopy();
            live.addProperty("id", "9" + i);
            live.addProperty("categoryId", "99");
            lives.add(live);
        }
    }

    private LiveDetailActivity openDetail(int position) {
        // Seeds the shared list with entries 201, 203 and 205, whose video and thumbnail paths are
        // relative to the server.
        BaseApplication.getApplication().setLiveList(new Gson().fromJson(
                "[{id:'201',url:'/files/live/201.mp4',thumbnail:'/files/live/201.png'},"
                        + "{id:'203',url:'/files/live/203.mp4',thumbnail:'/files/live/203.png'},"
                        + "{id:'205',url:'/files/live/205.mp4',thumbnail:'/files/live/205.png'}]",
                new TypeToken<List<LiveBean>>() {}.getType()));
        LiveDetailActivity.start(host, position, true);
        LiveDetailActivity detail = openStarted(LiveDetailActivity.class);
        // Ready once the page exists and the player view sits in its container.
        waitFor(() -> page(detail, position) != null && page(detail, position).mPlayerContainer.getChildAt(0) instanceof ExoVideoView);
        return detail;
    }

    private static LiveDetailAdapter.ViewHolder page(Activity detail, int position) {
        // ViewPager2's first child is its internal RecyclerView, whose view holders are the pages.
        RecyclerView pages = (RecyclerView) ((ViewPager2) detail.findViewById(R.id.viewPager)).getChildAt(0);
        // Returns null while the page is not laid out, which is why openDetail waits for it.
        return (LiveDetailAdapter.ViewHolder) pages.findViewHolderForAdapterPosition(position);
    }

    private static String text(LiveDetailAdapter.ViewHolder page, int id) {
        return ((TextView) page.controller.findViewById(id)).getText().toString();
    }

    /** The system's live-wallpaper preview, as the app starts it. */
    private static Intent chooser() {
        // Returns null until the app has started an intent with this action.
        return started(i -> WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER.equals(i.getAction()));
    }

    private MediaPlayer last() {
        return players.get(players.size() - 1);
    }

    private static File downloaded() {
        // The downloaded file is named like the last part of entry 201's video path.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "201.mp4");
    }

    /** A single tap, confirmed once the double-tap time is over. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at (10, 10) make a tap. A second of main-looper time then passes
        // the double-tap timeout, so a handler that waits for it runs before the caller checks.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
