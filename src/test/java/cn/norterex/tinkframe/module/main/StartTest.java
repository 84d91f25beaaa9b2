/*
 * Robolectric tests that drive the app's start-up and main screen through real activities against
 * the test server held by AppTest. They cover the splash screen with its consent dialog, the
 * bottom navigation that hides and shows one tab fragment at a time, double back to exit, the
 * update download, and what the home, category, loves and profile tabs load and open. Inherited
 * helpers open activities, wait on conditions, find views and return started intents. The private
 * helpers here select a tab, move external storage, list visible tab fragments and sample a tab
 * icon's colour. Where a test changes server state, such as removing a config key or stopping the
 * server, it does so before opening the screen that loads it.
 */
package cn.norterex.tinkframe.module.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.tinkframe.AppTest;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.dialog.PrivacyPolicyDialog;
import cn.norterex.tinkframe.event.LoginEvent;
import cn.norterex.tinkframe.module.home.fragment.HomeFragment;
import cn.norterex.tinkframe.module.journal.activity.JournalActivity;
import cn.norterex.tinkframe.module.loves.fragment.LovesFragment;
import cn.norterex.tinkframe.module.main.activity.MainActivity;
import cn.norterex.tinkframe.module.main.activity.SplashActivity;
import cn.norterex.tinkframe.module.profile.activity.FavoriteActivity;
import cn.norterex.tinkframe.module.profile.activity.LoginActivity;
import cn.norterex.tinkframe.module.profile.fragment.ProfileFragment;
import cn.norterex.tinkframe.module.wallpaper.activity.WallpaperDetailActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.WallpaperListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * From the launcher on, against the server stand-in: the start with its consent,
 * the tabs, back to exit, the update, and what each of the four tabs shows.
 */
public class StartTest extends AppTest {

    /**
     * Selects a tab by its menu id the way a tap would, through the navigation view. It then calls
     * idle() so the queued fragment switch has run before callers inspect the screen.
     */
    private static void select(MainActivity main, int tab) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(tab);
        idle();
    }

    /**
     * Lays out storage as a device does, the public folders (where downloads go) inside external
     * storage, which Robolectric keeps apart, and lets FileProvider, which remembers the roots it
     * first saw, look at them again.
     */
    private static void deviceStorage() throws Exception {
        // Robolectric's external storage root is moved to the parent of the public Downloads
        // folder. A file saved to Downloads then lies under external storage, so FileProvider can
        // resolve a path for it.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // FileProvider keeps its path strategies in the static sCache map. Clearing it by
        // reflection makes the next uri lookup build them against the new root instead of reusing
        // one cached by an earlier test, so this must run before the download.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The tabs' fragments the main screen shows. */
    private static List<Class<?>> shownTabs(MainActivity main) {
        // Only fragments in the layout_content container count, so dialogs and nested fragments
        // are skipped, and hidden tabs are left out. A screen that shows one tab at a time
        // therefore yields a single class.
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.layout_content && !f.isHidden()) shown.add(f.getClass());
        }
        return shown;
    }

    /**
     * The top-left pixel of the icon's bitmap serves as a fingerprint of which drawable is set.
     * Comparing it before and after a switch tells the pressed and normal icons apart without
     * knowing their resources.
     */
    private static int colour(BottomNavigationView nav, int tab) {
        return ((BitmapDrawable) nav.getMenu().findItem(tab).getIcon()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void theFirstStartAsksForConsentAndLaterStartsGoStraightToTheMainScreen() {
        SplashActivity splash = open(SplashActivity.class);
        // The test waits until the consent dialog's yes button exists. Only then is the
        // application's stored config checked, while no main screen has been started yet.
        waitFor(() -> view(splash, R.id.dialog_privacy_policy_tv_yes) != null);
        // The config came through the encrypted interface and is kept for the whole app.
        assertEquals("风景,动漫,萌宠,星空", BaseApplication.getApplication().getConfig().getHotKey());
        assertNull(started(MainActivity.class));

        // Accepting starts MainActivity and marks the splash finishing within the same click, with
        // no idle in between.
        view(splash, R.id.dialog_privacy_policy_tv_yes).performClick();
        assertNotNull(started(MainActivity.class));
        assertTrue(splash.isFinishing());

        // A second splash finds consent already given. It finishes by itself without ever showing
        // the dialog, and MainActivity is started again.
        SplashActivity again = open(SplashActivity.class);
        waitFor(again::isFinishing);
        assertNull(view(again, R.id.dialog_privacy_policy_tv_yes));
        assertNotNull(started(MainActivity.class));
    }

    @Test
    public void aDeclinedConsentOnlyExits() {
        Activity screen = host();
        List<String> calls = new ArrayList<>();
        // The dialog is shown straight on a plain host activity, so only its callbacks are under
        // test: a decline must reach onExit and never onComplete.
        PrivacyPolicyDialog.showIfFirst(screen, new PrivacyPolicyDialog.CompleteCallback() {
            @Override
            public void onComplete() {
                calls.add("complete");
            }

            @Override
            public void onExit() {
                calls.add("exit");
            }
        });
        waitFor(() -> view(screen, R.id.dialog_privacy_policy_tv_no) != null);
        view(screen, R.id.dialog_privacy_policy_tv_no).performClick();
        // Waiting for the no button to vanish makes sure the dialog is dismissed before the
        // recorded calls are compared.
        waitFor(() -> view(screen, R.id.dialog_privacy_policy_tv_no) == null);
        assertEquals(List.of("exit"), calls);
    }

    /**
     * The server's db field, read by reflection, is its JSON store. Removing splashAd from its
     * config checks that a config without the flag still leads to the main screen after consent.
     */
    @Test
    public void aConfigWithoutTheSplashAdFlagGoesOnToTheMainScreen() throws Exception {
        ((JsonObject) field(server, "db")).getAsJsonObject("config").remove("splashAd");
        SplashActivity splash = open(SplashActivity.class);
        waitFor(() -> view(splash, R.id.dialog_privacy_policy_tv_yes) != null);
        view(splash, R.id.dialog_privacy_policy_tv_yes).performClick();
        assertNotNull(started(MainActivity.class));
    }

    @Test
    public void aRecreatedMainScreenShowsOneTabAtATime() {
        // The permission is granted before setup(), so the main screen is created with it already
        // held.
        grant(Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        select(controller.get(), R.id.nv_category);
        select(controller.get(), R.id.nv_profile);
        // Home, category and profile fragments were all added before the recreate. Afterwards only
        // home may be visible, not the profile tab selected last, and a later switch must still
        // leave one tab shown.
        MainActivity main = controller.recreate().get();
        settle();
        assertEquals(List.of(HomeFragment.class), shownTabs(main));
        select(main, R.id.nv_loves);
        assertEquals(List.of(LovesFragment.class), shownTabs(main));
        controller.close();
    }

    @Test
    public void tabsSwitchByHideAndShowWithTheirPressedIconsAndBackTwiceExits() {
        MainActivity main = main();
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        assertEquals(4, nav.getMenu().size());
        // Home is the selected tab at start, so this pixel is the pressed icon's colour.
        int homePressed = colour(nav, R.id.nv_home);

        select(main, R.id.nv_profile);
        Fragment home = fragment(main, HomeFragment.class);
        Fragment profile = fragment(main, ProfileFragment.class);
        assertTrue(home.isHidden() && !profile.isHidden());
        assertTrue(colour(nav, R.id.nv_home) != homePressed);

        select(main, R.id.nv_home);
        assertTrue(!home.isHidden() && profile.isHidden());
        assertEquals(homePressed, colour(nav, R.id.nv_home));

        // The first back press only shows the toast and keeps the activity open. The second press,
        // sent right after, finishes it, so both presses fall within whatever interval the
        // activity allows.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void anOlderVersionIsOfferedTheUpdateWhichAsksForStorageThenDownloadsWithProgress() throws Exception {
        // Storage is rearranged before the main screen opens, so every path the download later
        // builds sees the new root.
        deviceStorage();
        MainActivity main = main();
        waitFor(() -> view(main, R.id.tv_update) != null);
        assertNotNull(text(main, "发现新版本 v1.1.0"));

        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The first click only asks for both storage permissions, and no progress bar exists until
        // the answer comes back granted.
        view(main, R.id.tv_update).performClick();
        assertArrayEquals(storage, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertNull(view(main, R.id.pb_progress));

        grant(storage);
        // Granting in the shadow and then calling onRequestPermissionsResult by hand with request
        // code 1 plays the system's answer. The download begins after this callback.
        main.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ProgressBar progress = view(main, R.id.pb_progress);
        TextView percent = view(main, R.id.tv_progress);
        Intent[] install = new Intent[1];
        // The array slot lets the lambda keep the ACTION_VIEW intent it finds. By the time the
        // installer is started, progress must read 100 and the text 100%.
        waitFor(() -> (install[0] = started(i -> Intent.ACTION_VIEW.equals(i.getAction()))) != null);
        assertEquals(100, progress.getProgress());
        assertEquals("100%", percent.getText().toString());
        // The installer is handed the whole package the server offered.
        assertEquals("tinkframe-1.1.0.apk", install[0].getData().getLastPathSegment());
        // The saved file is compared byte for byte with a fresh fetch of the same URL, so a
        // partial or truncated download fails here.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "tinkframe-1.1.0.apk");
        try (InputStream served = new URL(server.baseUrl() + "/files/app/tinkframe-1.1.0.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void theHomeTabShowsTheHomeDataAndItsEntriesOpenTheirScreens() {
        MainActivity main = main();
        RecyclerView wallpapers = main.findViewById(R.id.rv_wallpaper);
        // The wallpaper adapter is set only once the home data arrives. Its appearance is
        // therefore the signal for the sections below, which are counted without further waiting.
        waitFor(() -> wallpapers.getAdapter() != null);
        assertEquals(6, wallpapers.getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rv_live)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rv_live3d)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.rv_avatar)).getAdapter().getItemCount());
        assertEquals(2, ((Banner) main.findViewById(R.id.banner)).getRealCount());

        // Five navigation entries make two pages of four; the fifth opens the journal.
        RecyclerView pages = (RecyclerView) ((ViewGroup) main.findViewById(R.id.transformers_layout)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getItemCount());
        // Scrolling to the second page binds its items, so the fifth entry's text can be found.
        pages.scrollToPosition(1);
        waitFor(() -> text(main, "每日一言") != null);
        ((View) text(main, "每日一言").getParent()).performClick();
        assertNotNull(started(JournalActivity.class));

        text(main, "更多").performClick();
        assertEquals("最新上线", started(WallpaperListActivity.class).getStringExtra("TITLE"));
    }

    @Test
    public void theHomeTabShowsAFailedLoadAsAFailure() {
        // With the server stopped before the main screen opens, the home request fails, and the
        // tab must show the failure text rather than stay empty.
        server.stop();
        MainActivity main = main();
        waitFor(() -> text(main, "加载失败") != null);
    }

    @Test
    public void theHomeTabMadeAgainShowsEachSectionOnce() {
        MainActivity main = main();
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_wallpaper)).getAdapter() != null);
        // remakeView rebuilds the home fragment's view while the fragment itself stays. The fresh
        // list must hold six items, not twelve, so loaded data is not appended a second time.
        remakeView(fragment(main, HomeFragment.class));
        RecyclerView wallpapers = main.findViewById(R.id.rv_wallpaper);
        waitFor(() -> wallpapers.getAdapter() != null);
        assertEquals(6, wallpapers.getAdapter().getItemCount());
    }

    @Test
    public void theCategoryTabShowsTheBaseCategoriesAsTabsAndEachCategoryOpensItsList() {
        MainActivity main = main();
        select(main, R.id.nv_category);
        // The list is the first category's page, made once the categories have come.
        waitFor(() -> main.findViewById(R.id.rv_category) != null && ((RecyclerView) main.findViewById(R.id.rv_category)).getChildCount() == 3);
        RecyclerView categories = main.findViewById(R.id.rv_category);
        assertNotNull(text(main, "高清\n壁纸"));
        assertNotNull(text(main, "3D\n壁纸"));
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.rv_color)).getAdapter().getItemCount());

        // The first category item passes its name and id as the TITLE and CATEGORY_ID extras of
        // the list screen.
        categories.getChildAt(0).performClick();
        Intent list = started(WallpaperListActivity.class);
        assertEquals("风景", list.getStringExtra("TITLE"));
        assertEquals("11", list.getStringExtra("CATEGORY_ID"));
    }

    @Test
    public void theLovesTabShowsTheAlbumsAndAnAlbumImageOpensTheAlbumInTheDetail() {
        MainActivity main = main();
        select(main, R.id.nv_loves);
        RecyclerView albums = main.findViewById(R.id.recycler_view);
        waitFor(() -> albums.getAdapter().getItemCount() == 3 && albums.getChildCount() > 0);
        // A refresh replaces the list with the first page again.
        refresh((SmartRefreshLayout) albums.getParent(), (BaseQuickAdapter<?, ?>) albums.getAdapter());
        assertEquals(3, albums.getAdapter().getItemCount());

        // Tapping the first album's second image opens the detail at index 1. It also hands the
        // application that album's two images as the list to page through.
        albums.getChildAt(0).findViewById(R.id.riv_image2).performClick();
        assertEquals(1, started(WallpaperDetailActivity.class).getIntExtra("POSITION", -1));
        assertEquals(2, BaseApplication.getApplication().getWallpaperList().size());
    }

    @Test
    public void aFailedLoadMoreOfTheLovesTabEndsAndItsPageIsAskedAgain() throws Exception {
        // copies fills the server's wallpaperAlbums to 15 entries for the first page. The shared
        // check then drives a failed load-more on this list, with the same refill as the step, and
        // expects 18 items in the end.
        copies("wallpaperAlbums", 15);
        MainActivity main = main();
        select(main, R.id.nv_loves);
        RecyclerView albums = main.findViewById(R.id.recycler_view);
        SmartRefreshLayout layout = (SmartRefreshLayout) albums.getParent();
        waitFor(() -> albums.getAdapter().getItemCount() == 15);
        failedPullIsAskedAgain(layout, albums, () -> copies("wallpaperAlbums", 15), 18);
    }

    @Test
    public void theProfileTabShowsTheSignInEntryToAGuestAndTheStoredUserAfterSignIn() {
        MainActivity main = main();
        select(main, R.id.nv_profile);
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals("点击登录", name.getText().toString());
        ((View) main.findViewById(R.id.riv_avatar).getParent()).performClick();
        assertNotNull(started(LoginActivity.class));
        // A guest's favourites ask for sign-in first.
        text(main, "我的收藏").performClick();
        idle();
        assertNotNull(started(LoginActivity.class));

        // Sign-in is played by writing the user id and user JSON straight into the USER_INFO store
        // and posting LoginEvent. The name is asserted right after the post, so the tab updates on
        // delivery without an idle.
        MMKV store = MMKV.mmkvWithID("USER_INFO");
        store.encode("USER_ID", "1");
        store.encode("USER_INFO", "{\"id\":\"1\",\"name\":\"小林\",\"avatar\":\"/files/user/1.png\",\"synopsis\":\"喜欢拍风景\"}");
        EventBus.getDefault().post(new LoginEvent());
        assertEquals("小林", name.getText().toString());
        text(main, "我的收藏").performClick();
        assertNotNull(started(FavoriteActivity.class));
    }
}
