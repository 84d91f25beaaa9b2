package cn.norterex.tinkframe.module.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.norterex.tinkframe.AppTest;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.module.avatar.activity.AlbumDetailActivity;
import cn.norterex.tinkframe.module.category.activity.SearchActivity;
import cn.norterex.tinkframe.module.category.fragment.ResultAvatarFragment;
import cn.norterex.tinkframe.module.category.fragment.ResultFragment;
import cn.norterex.tinkframe.module.category.fragment.ResultLive3dFragment;
import cn.norterex.tinkframe.module.category.fragment.ResultLiveFragment;
import cn.norterex.tinkframe.module.category.fragment.ResultWallpaperFragment;
import cn.norterex.tinkframe.module.category.fragment.SearchFragment;
import cn.norterex.tinkframe.module.wallpaper.activity.Live3dDetailActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.LiveDetailActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.WallpaperDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class SearchScreensTest extends AppTest {

    /** The search screen as the home and category tabs open it. */
    private static SearchActivity openSearch() {
        return open(SearchActivity.class, new Intent());
    }

    private static void submit(SearchActivity screen, String keyword) {
        send(screen, keyword);
        idle();
        layout(screen);
    }

    private static void send(SearchActivity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.et_keyword)).setText(keyword);
        ((ViewGroup) screen.findViewById(R.id.ll_search).getParent()).getChildAt(2).performClick();
    }

    @SuppressWarnings("unchecked")
    private static List<String> keywords(FragmentActivity screen, int list) {
        return new ArrayList<>(((BaseQuickAdapter<String, ?>) ((RecyclerView) screen.findViewById(list)).getAdapter()).getData());
    }

    /** A submitted or tapped keyword shows the results and goes first into a history kept across runs. */
    @Test
    public void keywordsShowResultsAndStayInHistoryNewestFirst() {
        SearchActivity screen = openSearch();
        assertEquals("情侣壁纸", keywords(screen, R.id.rv_hot_key).get(0));
        assertEquals(View.GONE, screen.findViewById(R.id.fl_search).getVisibility());

        submit(screen, "风景");
        assertTrue(fragment(screen, ResultFragment.class).isVisible());
        assertEquals(List.of("风景"), keywords(screen, R.id.rv_history));

        ((ViewGroup) screen.findViewById(R.id.ll_search).getParent()).getChildAt(0).performClick();
        idle();
        layout(screen);
        row(screen.findViewById(R.id.rv_hot_key), 3).performClick();
        assertEquals("中国风", ((EditText) screen.findViewById(R.id.et_keyword)).getText().toString());
        assertEquals(List.of("中国风", "风景"), keywords(screen, R.id.rv_history));
        close(screen);

        SearchActivity again = openSearch();
        assertEquals(View.VISIBLE, again.findViewById(R.id.fl_search).getVisibility());
        assertEquals(List.of("中国风", "风景"), keywords(again, R.id.rv_history));
    }

    /** Clearing the history empties it on screen and for the next run. */
    @Test
    public void clearedHistoryStaysCleared() {
        SearchActivity screen = openSearch();
        submit(screen, "萌宠");
        View clean = ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.rv_history).getParent()).getChildAt(0)).getChildAt(1);
        clean.performClick();
        assertTrue(keywords(screen, R.id.rv_history).isEmpty());
        close(screen);

        assertEquals(View.GONE, openSearch().findViewById(R.id.fl_search).getVisibility());
    }

    /** An empty keyword is refused with the screen's message and no results page. */
    @Test
    public void emptyKeywordIsRefused() {
        SearchActivity screen = openSearch();
        submit(screen, "");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(null, fragment(screen, ResultFragment.class));
        assertTrue(fragment(screen, SearchFragment.class).isVisible());
    }

    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.recyclerView);
    }

    private static RecyclerView showTab(SearchActivity screen, int index, Class<? extends Fragment> type, int rows) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        waitFor(() -> fragment(screen, type) != null && fragment(screen, type).getView() != null
                && list(fragment(screen, type)).getAdapter().getItemCount() == rows);
        return list(fragment(screen, type));
    }

    /** Pages whose views are made again list the hot keywords once and take the next search once. */
    @Test
    public void pagesMadeAgainTakeTheNextSearch() {
        SearchActivity screen = openSearch();
        submit(screen, "蓝色");
        showTab(screen, 0, ResultWallpaperFragment.class, 2);
        remakeView(fragment(screen, SearchFragment.class));
        remakeView(fragment(screen, ResultWallpaperFragment.class));
        assertEquals(8, keywords(screen, R.id.rv_hot_key).size());
        submit(screen, "动漫");
        showTab(screen, 0, ResultWallpaperFragment.class, 4);
    }

    /** Four tabs of results for the keyword, each opening its own detail screen. */
    @Test
    public void resultsInFourTabsOpenTheirDetails() {
        SearchActivity screen = openSearch();
        submit(screen, "蓝色");
        assertEquals(List.of("高清壁纸", "动态壁纸", "3D壁纸", "精美头像"), tabs(screen));

        row(showTab(screen, 0, ResultWallpaperFragment.class, 2), 1).performClick();
        assertNotNull(started(WallpaperDetailActivity.class));
        assertEquals(2, BaseApplication.getApplication().getWallpaperList().size());

        row(showTab(screen, 1, ResultLiveFragment.class, 2), 0).performClick();
        assertNotNull(started(LiveDetailActivity.class));
        assertEquals(2, BaseApplication.getApplication().getLiveList().size());

        row(showTab(screen, 2, ResultLive3dFragment.class, 2), 0).performClick();
        assertNotNull(started(Live3dDetailActivity.class));
        assertEquals(2, BaseApplication.getApplication().getLive3dList().size());

        row(showTab(screen, 3, ResultAvatarFragment.class, 1), 0).performClick();
        assertEquals("502", started(AlbumDetailActivity.class).getStringExtra("ID"));
    }

    /** A new keyword reloads the tabs already open from page 1, in place of the earlier results. */
    @Test
    public void newKeywordReloadsTheOpenTabs() {
        SearchActivity screen = openSearch();
        submit(screen, "蓝色");
        showTab(screen, 0, ResultWallpaperFragment.class, 2);
        showTab(screen, 1, ResultLiveFragment.class, 2);

        submit(screen, "动漫");
        showTab(screen, 1, ResultLiveFragment.class, 3);
        showTab(screen, 0, ResultWallpaperFragment.class, 4);
        assertFalse(((BaseQuickAdapter<?, ?>) list(fragment(screen, ResultWallpaperFragment.class)).getAdapter())
                .getLoadMoreModule().isEnableLoadMore());
    }

    /** Every tab in turn, then each earlier one again, keeps its results; a new keyword reloads the tab shown. */
    @Test
    public void tabsVisitedAgainKeepTheirResults() {
        SearchActivity screen = openSearch();
        submit(screen, "蓝色");
        showTab(screen, 3, ResultAvatarFragment.class, 1);
        showTab(screen, 2, ResultLive3dFragment.class, 2);
        showTab(screen, 1, ResultLiveFragment.class, 2);
        showTab(screen, 0, ResultWallpaperFragment.class, 2);

        submit(screen, "动漫");
        showTab(screen, 0, ResultWallpaperFragment.class, 4);
    }

    /** Thirty-one items more in each of the server's lists, named and tagged 极光: two pages of results for it. */
    private static void twoPagesOfAurora() throws Exception {
        for (String name : List.of("wallpapers", "lives", "live3ds", "albums")) {
            List<JsonObject> items = serverList(name);
            for (int i = 0; i < 31; i++) {
                JsonObject item = items.get(0).deepCopy();
                item.addProperty("id", String.valueOf(9000 + i));
                item.addProperty("name", "极光" + i);
                item.addProperty("tags", "极光");
                items.add(item);
            }
        }
    }

    /** A later page that fails to come ends each tab's load-more in a retry, and the retry brings that page. */
    @Test
    public void failedLaterPageIsAskedAgain() throws Exception {
        List<Class<? extends Fragment>> types = List.of(ResultWallpaperFragment.class, ResultLiveFragment.class,
                ResultLive3dFragment.class, ResultAvatarFragment.class);
        twoPagesOfAurora();
        SearchActivity screen = openSearch();
        submit(screen, "极光");
        for (int i = 0; i < 4; i++) showTab(screen, i, types.get(i), 31);

        // 30 rows and the load-more footer in each tab; scrolling to the footer asks page 2.
        server.stop();
        for (int i = 0; i < 4; i++) {
            RecyclerView list = showTab(screen, i, types.get(i), 31);
            list.scrollToPosition(30);
            row(list, 30);
            BaseLoadMoreModule more = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule();
            waitFor(() -> more.getLoadMoreStatus() == LoadMoreStatus.Fail);
        }

        serverUp();
        twoPagesOfAurora();
        for (int i = 0; i < 4; i++) {
            RecyclerView list = showTab(screen, i, types.get(i), 31);
            row(list, 30).performClick();
            waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 31);
        }
    }

    /** A keyword sent while the one before is still answering: each tab lists and opens the new results only. */
    @Test
    public void earlierKeywordsLateAnswerIsDropped() {
        SearchActivity screen = openSearch();
        submit(screen, "蓝色");
        showTab(screen, 2, ResultLive3dFragment.class, 2);
        // The server answers nothing while the test holds it, so 风景's requests are still out when 蓝色 goes.
        synchronized (server) {
            send(screen, "风景");
            submit(screen, "蓝色");
        }
        settle();

        row(showTab(screen, 0, ResultWallpaperFragment.class, 2), 0).performClick();
        assertEquals(2, BaseApplication.getApplication().getWallpaperList().size());
        row(showTab(screen, 1, ResultLiveFragment.class, 2), 0).performClick();
        assertEquals(2, BaseApplication.getApplication().getLiveList().size());
        row(showTab(screen, 2, ResultLive3dFragment.class, 2), 0).performClick();
        assertEquals(2, BaseApplication.getApplication().getLive3dList().size());
    }

    /** The pages the screen shows now. */
    private static List<Class<?>> shown(FragmentActivity screen) {
        List<Class<?>> pages = new ArrayList<>();
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page.getView() != null && !page.isHidden()) pages.add(page.getClass());
        }
        return pages;
    }

    /** Recreated with its saved state, as on turning the phone, the screen still shows one page at a time. */
    @Test
    public void recreatedScreenShowsOnePageAtATime() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup();
        submit(controller.get(), "蓝色");
        controller.recreate();
        SearchActivity screen = controller.get();
        assertEquals(List.of(ResultFragment.class), shown(screen));
        showTab(screen, 0, ResultWallpaperFragment.class, 2);

        screen.onBackPressed();
        idle();
        assertEquals(List.of(SearchFragment.class), shown(screen));
        submit(screen, "动漫");
        assertEquals(List.of(ResultFragment.class), shown(screen));
        showTab(screen, 0, ResultWallpaperFragment.class, 4);
        controller.close();
    }
}
