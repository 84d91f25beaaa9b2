/*
 * Robolectric tests that drive the wallpaper list, the wallpaper detail pager and the user
 * wallpaper fragment against the lists that serverList exposes. Each test opens its screens from
 * the host activity made in setUp, waits on asynchronous loads with waitFor or settle, then checks
 * views, server records, started intents, toasts and saved files. setUp seeds category 99 before
 * anything loads, so the paging tests can cross a page boundary. openDetail puts three wallpapers
 * into the application's shared list, which the detail activity pages over. page and text read a
 * bound pager item, and SetWallpaperShadow keeps the bitmap handed to the system.
 */
package cn.norterex.tinkframe.module.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.norterex.tinkframe.AppTest;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.module.editor.activity.ImageEditorActivity;
import cn.norterex.tinkframe.module.profile.activity.LoginActivity;
import cn.norterex.tinkframe.module.user.fragment.UserWallpaperFragment;
import cn.norterex.tinkframe.module.wallpaper.activity.WallpaperDetailActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.WallpaperListActivity;
import cn.norterex.tinkframe.module.wallpaper.adapter.WallpaperAdapter;
import cn.norterex.tinkframe.module.wallpaper.bean.WallpaperBean;
import cn.norterex.tinkframe.utils.SaveFileUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.InputStream;
import java.util.List;

/**
 * The wallpaper list and the wallpaper detail pages with their controller, against
 * the server stand-in.
 */
public class WallpaperTest extends AppTest {

    /** The screen that opens the ones under test, as the app's own screens do. */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // Seeding comes before the host opens, so every screen a test starts already sees the
        // extra wallpapers.
        moreWallpapers();
        host = host();
    }

    /** 31 wallpapers in a category of their own: more than one page of 30. */
    private static void moreWallpapers() throws Exception {
        // The copies are added to the list serverList returns, and later requests see them; the
        // tests that expect 30 and then 31 rows in category 99 depend on this.
        List<JsonObject> wallpapers = serverList("wallpapers");
        for (int i = 0; i < 31; i++) {
            // deepCopy keeps the seeded first wallpaper unchanged while the copy gets a new id and
            // category. The ids are "9" followed by i ("90", "91" … "930"), and each one is
            // distinct.
            JsonObject w = wallpapers.get(0).deepCopy();
            w.addProperty("id", "9" + i);
            w.addProperty("categoryId", "99");
            wallpapers.add(w);
        }
    }

    @Test
    public void categoryListShowsItsWallpapersAndOpensTheTappedOne() {
        // Category 11 holds five seeded wallpapers, which fits on one page.
        WallpaperListActivity.start(host, "风景", "11", null);
        WallpaperListActivity list = openStarted(WallpaperListActivity.class);
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        WallpaperAdapter adapter = (WallpaperAdapter) grid.getAdapter();
        waitFor(() -> adapter.getData().size() == 5);

        // Tapping the second row starts the detail with POSITION 1, and the application's shared
        // list then holds the adapter's rows in order, so index 1 is wallpaper 102.
        row(grid, 1).performClick();

        Intent detail = started(WallpaperDetailActivity.class);
        assertEquals(1, detail.getIntExtra("POSITION", -1));
        assertEquals("102", BaseApplication.getApplication().getWallpaperList().get(1).getId());
    }

    @Test
    public void listLoadsMoreAtTheEndAndRefreshesFromTheFirstPage() {
        // Category 99 holds exactly the 31 copies: the first page shows 30, the next page brings
        // 1, and that short page turns load-more off.
        WallpaperListActivity.start(host, "更多", "99", null);
        WallpaperListActivity list = openStarted(WallpaperListActivity.class);
        WallpaperAdapter adapter = (WallpaperAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> adapter.getData().size() == 30);

        // loadMoreToLoading triggers the same load that scrolling to the end of the grid would.
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter.getData().size() == 31);
        assertTrue(!adapter.getLoadMoreModule().isEnableLoadMore());

        // A refresh asks for the first page again and replaces the rows, so 31 drops back to 30.
        refresh(list.findViewById(R.id.refreshLayout), adapter);
        assertEquals(30, adapter.getData().size());
    }

    /**
     * A failed request ends the indicator it started: a later page is asked again, a refresh leaves
     * the wallpapers shown (a tap still opens the tapped one), a first load shows the error view.
     */
    @Test
    public void failedLoadsEndTheirIndicatorsAndKeepTheShownWallpapers() throws Exception {
        WallpaperListActivity.start(host, "更多", "99", null);
        WallpaperListActivity list = openStarted(WallpaperListActivity.class);
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        WallpaperAdapter adapter = (WallpaperAdapter) grid.getAdapter();
        waitFor(() -> adapter.getData().size() == 30);
        // moreWallpapers is passed to the helper as the step that puts data back, and 31 is the
        // row count expected once the page is asked again.
        failedPageIsAskedAgain(adapter, WallpaperTest::moreWallpapers, 31);
        failedRefreshEnds(list.findViewById(R.id.refreshLayout));
        row(grid, 1).performClick();
        assertEquals(1, started(WallpaperDetailActivity.class).getIntExtra("POSITION", -1));

        // A second list that has shown no rows yet must end its first load on the error view
        // instead of an empty grid.
        WallpaperListActivity.start(host, "风景", "11", null);
        WallpaperListActivity failed = openStarted(WallpaperListActivity.class);
        waitFor(() -> text(failed, "加载失败") != null);
    }

    @Test
    public void detailPagesShowEachWallpaperAndRecordTheView() throws Exception {
        WallpaperDetailActivity detail = openDetail(1);
        // Page 1 is wallpaper 102. Its author's nickname appearing shows the page loaded, and a
        // view record with targetId 102 shows that opening the page recorded the view.
        waitFor(() -> "@阿青".equals(text(page(detail, 1), R.id.tvNickname)));
        assertTrue(serverList("viewRecords").stream().anyMatch(r -> r.get("targetId").getAsString().equals("102")));

        ViewPager2 pager = detail.findViewById(R.id.viewPager);
        // Switching without smooth scrolling, then laying out, binds page 2 before it is read.
        pager.setCurrentItem(2, false);
        layout(detail);
        waitFor(() -> "@小林".equals(text(page(detail, 2), R.id.tvNickname)));
    }

    @Test
    public void favouriteTogglesForASignedInUser() {
        signIn("1");
        View page = page(openDetail(0), 0);
        // The page's own look-up of the favourite answers first, not after the tap's.
        settle();
        View liked = page.findViewById(R.id.animationView);

        // The first tap adds the favourite and shows the heart animation; the second tap removes
        // it and hides the animation.
        page.findViewById(R.id.rlLike).performClick();
        waitFor(() -> liked.getVisibility() == View.VISIBLE);
        page.findViewById(R.id.rlLike).performClick();
        waitFor(() -> liked.getVisibility() == View.INVISIBLE);
    }

    /** A page only reads whether its author is followed; showing it follows no one. */
    @Test
    public void aShownPageLeavesTheFollowAsItWas() {
        signIn("1");
        openDetail(1);
        settle();
        // The follow check must still be false after the page has loaded and settled.
        assertFalse(ask("1", "/app/user/follow/check?targetId=2").getAsBoolean());
    }

    /** A double tap on the picture only adds the favourite; the heart button still takes it back. */
    @Test
    public void doubleTapOnlyAddsTheFavourite() {
        signIn("1");
        View page = page(openDetail(0), 0);
        settle();
        View picture = page.findViewById(R.id.likeview);
        // Each double tap must add the favourite. Repeating it on a page that is already a
        // favourite keeps it added and does not toggle it off.
        doubleTap(picture);
        assertTrue(favourite("1", "WALLPAPER", "101"));
        doubleTap(picture);
        assertTrue(favourite("1", "WALLPAPER", "101"));

        // Only the heart button removes the favourite; a double tap afterwards adds it again.
        page.findViewById(R.id.rlLike).performClick();
        settle();
        assertFalse(favourite("1", "WALLPAPER", "101"));
        doubleTap(picture);
        assertTrue(favourite("1", "WALLPAPER", "101"));
    }

    private static void doubleTap(View view) {
        // Two down/up pairs 100 ms apart, each up 10 ms after its down, both at (10, 10) inside
        // the view, fall within the platform's double-tap timeout.
        long at = SystemClock.uptimeMillis();
        for (long down : new long[]{at, at + 100}) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        // settle lets the favourite request finish before the caller checks the server.
        settle();
    }

    @Test
    public void aGuestWhoFavouritesIsSentToSignIn() {
        WallpaperDetailActivity detail = openDetail(0);
        View page = page(detail, 0);
        // Waiting for the nickname means the page has loaded before the guest, who never signed
        // in, taps the heart.
        waitFor(() -> text(page, R.id.tvNickname) != null);

        page.findViewById(R.id.rlLike).performClick();

        assertNotNull(started(LoginActivity.class));
    }

    @Test
    public void downloadSavesThePictureIntoTheGallery() {
        WallpaperDetailActivity detail = openDetail(0);
        page(detail, 0).findViewById(R.id.ivDownload).performClick();

        waitForToast("壁纸保存成功~");
        // The download is stored under the wallpaper's id, so wallpaper 101 becomes 101.png.
        String path = SaveFileUtils.INSTANCE.fileStorePath("/files/wallpaper/101.png");
        // The server's wallpaper placeholder is a solid 4A90E2; JPEG keeps it within a few steps.
        assertEquals(0xE2, Color.blue(BitmapFactory.decodeFile(path).getPixel(1, 1)), 4);
        // A path handed to the media scanner is what puts the file into the gallery.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
    }

    @Test
    @Config(shadows = SetWallpaperShadow.class)
    public void setAsWallpaperHandsTheSavedPictureToTheSystem() {
        WallpaperDetailActivity detail = openDetail(0);
        // Without the shadow's setStream, WallpaperManager could not load at this sdk level.
        page(detail, 0).findViewById(R.id.ivTheme).performClick();

        waitForToast("壁纸设置成功");
        // The tolerance of 4 on the blue channel covers JPEG rounding of 0xE2.
        assertEquals(0xE2, Color.blue(SetWallpaperShadow.wallpaper.getPixel(1, 1)), 4);
    }

    @Test
    public void customiseOpensTheEditorWhichSavesAnEditedCopy() {
        WallpaperDetailActivity detail = openDetail(0);
        page(detail, 0).findViewById(R.id.ivCustomized).performClick();
        // A one-slot array carries the intent out of the lambda, because captured locals must be
        // effectively final.
        Intent[] editor = new Intent[1];
        waitFor(() -> (editor[0] = started(ImageEditorActivity.class)) != null);
        File saved = new File(SaveFileUtils.INSTANCE.fileStorePath("/files/wallpaper/101.png"));
        // The editor receives the path of the copy saved for wallpaper 101.
        assertEquals(saved.getPath(), editor[0].getStringExtra("PATH"));

        ImageEditorActivity edit = open(ImageEditorActivity.class, editor[0]);
        edit.findViewById(R.id.tvGray).performClick();
        edit.findViewById(R.id.tvSave).performClick();

        // The edited copy goes next to the original with an "edit_" prefix, and exactly one such
        // file must exist.
        File[] files = saved.getParentFile().listFiles((dir, name) -> name.startsWith("edit_"));
        assertEquals(1, files.length);
        int pixel = BitmapFactory.decodeFile(files[0].getPath()).getPixel(1, 1);
        // After the gray effect, red and blue must be equal within 2 even though the source was
        // blue.
        assertEquals(Color.red(pixel), Color.blue(pixel), 2);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void shareHandsThePictureOnScreenToTheChosenPlatform() throws Exception {
        WallpaperDetailActivity detail = openDetail(0);
        ((ViewPager2) detail.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        layout(detail);
        page(detail, 1).findViewById(R.id.ivShare).performClick();
        // idle lets the bottom sheet's dialog fragment attach before it is looked up by tag.
        idle();

        View sheet = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("BottomDialog")).getView();
        sheet.findViewById(R.id.ll_wechat).performClick();

        waitForToast("分享成功");
        // field reads the private share parameters by reflection; their imageUrl must name page
        // 1's picture.
        Object params = field(detail, "sp");
        assertTrue(((String) field(params, "imageUrl")).contains("/files/wallpaper/102.png"));
    }

    @Test
    public void tagChipOpensTheListOfThatTag() {
        WallpaperDetailActivity detail = openDetail(0);
        RecyclerView tags = page(detail, 0).findViewById(R.id.rv_tags);
        // Wallpaper 101 carries two tags, and the chips exist only once the tags adapter is set.
        waitFor(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 2);
        row(tags, 0).performClick();

        WallpaperListActivity list = openStarted(WallpaperListActivity.class);
        WallpaperAdapter adapter = (WallpaperAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        // 风景 tags five seeded wallpapers and the 31 copies added above: a full first page.
        waitFor(() -> adapter.getData().size() == 30);
        // The tag chip opens the list with the tag's text, not a category id.
        assertEquals("风景", list.getIntent().getStringExtra("TAG"));
    }

    @Test
    public void aUserWithoutWallpapersGetsTheEmptyState() {
        // User 3 has no wallpapers, so the fragment must show its empty state.
        View root = showFragment(UserWallpaperFragment.newInstance("3"));
        waitFor(() -> text(root, "暂无数据") != null);
    }

    @Test
    public void aFailedUserListShowsTheErrorState() throws Exception {
        // With the server stopped, the request fails and the fragment must show its error state.
        server.stop();
        server = null;
        View root = showFragment(UserWallpaperFragment.newInstance("1"));
        waitFor(() -> text(root, "加载失败") != null);
    }

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow names a class android-all 15 lacks
     * (android.app.wallpaper.WallpaperDescription), so WallpaperManager cannot load with it at
     * sdk 35; this one takes its place and keeps what is set.
     */
    @Implements(WallpaperManager.class)
    public static class SetWallpaperShadow {
        /**
         * Static, so the test can read the bitmap after the activity hands it over.
         */
        static Bitmap wallpaper;

        @Implementation
        protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) {
            // The decoded stream is the picture the app chose to set. A nonzero result is a
            // wallpaper id, which the real method returns on success.
            wallpaper = BitmapFactory.decodeStream(data);
            return 1;
        }
    }

    private WallpaperDetailActivity openDetail(int position) {
        // Setting the wallpaper and reading or writing the saved picture need these permissions in
        // place before any button is tapped.
        grant(Manifest.permission.SET_WALLPAPER, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Gson's fromJson reads leniently, so unquoted keys and single quotes parse. Each bean
        // gets only an id and a picture url.
        List<WallpaperBean> list = new Gson().fromJson("[{id:'101',url:'/files/wallpaper/101.png'},"
                + "{id:'102',url:'/files/wallpaper/102.png'},{id:'103',url:'/files/wallpaper/103.png'}]",
                new TypeToken<List<WallpaperBean>>() {
                }.getType());
        BaseApplication.getApplication().setWallpaperList(list);
        WallpaperDetailActivity.start(host, position, false);
        WallpaperDetailActivity detail = openStarted(WallpaperDetailActivity.class);
        // Laying out binds the pager's first pages, so page can find their view holders.
        layout(detail);
        return detail;
    }

    private static View page(WallpaperDetailActivity detail, int position) {
        // ViewPager2's first child is its internal RecyclerView. The holder for a position that
        // has not been bound is null, so the caller must lay out first.
        RecyclerView pages = (RecyclerView) ((ViewPager2) detail.findViewById(R.id.viewPager)).getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View page, int id) {
        CharSequence text = ((TextView) page.findViewById(id)).getText();
        // Empty text becomes null, so waitFor conditions can tell "not loaded yet" from a loaded
        // value.
        return text.length() == 0 ? null : text.toString();
    }

    private static View showFragment(Fragment fragment) {
        AppCompatActivity activity = open(AppCompatActivity.class);
        // commitNow creates the fragment's view at once, so requireView has a view to return after
        // layout.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        layout(activity);
        return fragment.requireView();
    }
}
