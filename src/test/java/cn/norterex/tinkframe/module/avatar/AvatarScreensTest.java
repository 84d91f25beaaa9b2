/*
 * Drives the avatar screens against the test server through AppTest: a category's album list,
 * album detail, avatar detail and the avatar list screen. Most tests open a host screen, start the
 * target through its static start method, and then open the intent that start launched. They then
 * wait for server data and check rows, view counts and favourites, reading the server's own
 * records back through ask. Some tests sign in a seed user first. One test registers this object
 * with EventBus to catch a guest's login event, and AppTest's endTest unregisters it.
 */
package cn.norterex.tinkframe.module.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.norterex.core.event.BaseLoginEvent;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.tinkframe.AppTest;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.module.main.bean.Config;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.module.avatar.activity.AlbumDetailActivity;
import cn.norterex.tinkframe.module.avatar.activity.AvatarAlbumActivity;
import cn.norterex.tinkframe.module.avatar.activity.AvatarDetailActivity;
import cn.norterex.tinkframe.module.avatar.activity.AvatarListActivity;
import cn.norterex.tinkframe.module.avatar.adapter.AvatarAlbumAdapter;
import cn.norterex.tinkframe.module.avatar.bean.AvatarAlbumMultipleBean;
import cn.norterex.tinkframe.utils.PathUtil;
import cn.norterex.tinkframe.utils.SaveFileUtils;

import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class AvatarScreensTest extends AppTest {

    /**
     * Filled only in guestFavouriteAsksForSignIn, the one test that registers this object.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onLogin(BaseLoginEvent event) {
        events.add(event);
    }

    /** The config the splash screen fetches and keeps before any list screen opens. */
    private static void loadConfig() {
        // execute returns at once; the wait below blocks until the config has been stored on the
        // application.
        ServerApi.getConfig().execute(new EncryptCallback<BaseResponse<Config>>() {
            @Override
            public void onSuccess(Response<BaseResponse<Config>> response) {
                BaseApplication.getApplication().setConfig(response.body().data);
            }
        });
        waitFor(() -> BaseApplication.getApplication().getConfig() != null);
    }

    /**
     * Reads tv_name from each child in order, so every child must hold a TextView with that id, or
     * this throws.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return texts;
    }

    /**
     * Identifies a drawable by the resource id its shadow records it was created from, which is
     * how the favourite icon is compared.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * A category's albums, as the category tab opens them: one page leaves nothing more to load, a
     * refresh loads it again in place of the rows shown, a tag of a row opens that tag's albums.
     */
    @Test
    public void albumsOfACategoryShowTheirImagesAndTags() {
        loadConfig();
        AvatarAlbumActivity.start(host(), "可爱", "41", null);
        AvatarAlbumActivity screen = openStarted(AvatarAlbumActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        AvatarAlbumAdapter adapter = (AvatarAlbumAdapter) list.getAdapter();
        // Category 41 shows two albums from the seed data.
        waitFor(() -> adapter.getItemCount() == 2);
        // One page held every album, so load-more is switched off.
        assertFalse(adapter.getLoadMoreModule().isEnableLoadMore());
        // refresh waits for a new first object, so still two rows afterwards means the page was
        // reloaded, not appended.
        refresh(screen.findViewById(R.id.refreshLayout), adapter);
        assertEquals(2, adapter.getItemCount());

        // row lays the window out first, so the view holder of the second album exists.
        View album = row(list, 1);
        assertEquals("萌宠合集", ((TextView) album.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(5, ((ViewGroup) album.findViewById(R.id.ngl_images)).getChildCount());
        assertEquals("一共5张", ((TextView) album.findViewById(R.id.tv_count)).getText().toString());
        ViewGroup tags = album.findViewById(R.id.tl_items);
        assertEquals(List.of("可爱", "黄色"), texts(tags));

        // The second tag opens a new album list for that tag, which the wait below expects to hold
        // one album.
        tags.getChildAt(1).performClick();
        AvatarAlbumActivity tagged = openStarted(AvatarAlbumActivity.class);
        RecyclerView taggedList = tagged.findViewById(R.id.recyclerView);
        waitFor(() -> taggedList.getAdapter().getItemCount() == 1);
        assertEquals("萌宠合集", ((TextView) row(taggedList, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** The albums of category 41 (可爱), as its tab opens them, once their first page has arrived. */
    private static AvatarAlbumActivity openCuteAlbums(int rows) {
        loadConfig();
        AvatarAlbumActivity.start(host(), "可爱", "41", null);
        AvatarAlbumActivity screen = openStarted(AvatarAlbumActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Counts loaded records, not adapter rows, so a caller passes the number of albums it
        // expects.
        waitFor(() -> ((AvatarAlbumAdapter) list.getAdapter()).getData().size() == rows);
        return screen;
    }

    /** A row that showed tags, bound again to an album whose tags were taken away, shows none. */
    @Test
    public void anAlbumWithoutTagsShowsNoTags() throws Exception {
        AvatarAlbumActivity screen = openCuteAlbums(2);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The first album shows two tags before its tags are cleared on the server.
        assertEquals(2, ((ViewGroup) row(list, 0).findViewById(R.id.tl_items)).getChildCount());
        // serverList hands back the server's own list, so the refresh fetches this edit; the
        // rebound row must drop the tag views of its earlier binding.
        serverList("albums").get(0).addProperty("tags", "");
        refresh(screen.findViewById(R.id.refreshLayout), (AvatarAlbumAdapter) list.getAdapter());
        assertEquals(0, ((ViewGroup) row(list, 0).findViewById(R.id.tl_items)).getChildCount());
    }

    /** An ad row in the album list takes the ad layout. */
    @Test
    public void anAdRowShowsTheAdLayout() {
        AvatarAlbumActivity screen = openCuteAlbums(2);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        AvatarAlbumMultipleBean ad = new AvatarAlbumMultipleBean();
        // An ad bean added locally, with no server call; as the third item, row 2, it must contain
        // the c_ad text.
        ad.setItemType(AvatarAlbumMultipleBean.AD);
        ((AvatarAlbumAdapter) list.getAdapter()).addData(ad);
        assertNotNull(text(row(list, 2), screen.getString(R.string.c_ad)));
    }

    /** A page that fails ends the load-more and is asked again; a refresh that fails ends its spinner. */
    @Test
    public void aFailedPageOfAlbumsIsAskedAgain() throws Exception {
        // 30 more albums of category 41: its 32 fill a first page of 30 and leave 2 for the second.
        copies("albums", 30);
        // Only the first page of 30 is awaited; the helper below asks for the second.
        AvatarAlbumActivity screen = openCuteAlbums(30);
        AvatarAlbumAdapter adapter = (AvatarAlbumAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        // The helper restarts the server with fresh seed data, so the same 30 copies are added
        // again before the retry; that page then brings the total to 30 + 2 = 32.
        failedPageIsAskedAgain(adapter, () -> copies("albums", 30), 32);
        // The helper stops the server once more, so this refresh fails as well.
        failedRefreshEnds(screen.findViewById(R.id.refreshLayout));
    }

    /** A signed-in user's album: its avatars, a view recorded, favourite, an avatar opening its detail. */
    @Test
    public void albumDetailRecordsTheViewAndFavours() throws Exception {
        signIn("1");
        // Read past the app as a guest, so the wait below can look for exactly one more view.
        int views = viewCount("502");
        AlbumDetailActivity.start(host(), "502");
        AlbumDetailActivity screen = openStarted(AlbumDetailActivity.class);
        RecyclerView images = screen.findViewById(R.id.recyclerView);
        waitFor(() -> images.getAdapter().getItemCount() == 3);
        assertEquals("阿青", ((TextView) screen.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_image_count)).getText().toString());
        // The view count is polled until it rises by exactly one; settle then waits for every
        // request still open.
        waitFor(() -> viewCount("502") == views + 1);
        settle();

        ImageView love = screen.findViewById(R.id.iv_love);
        ((View) love.getParent()).performClick();
        waitFor(() -> icon(love) == R.mipmap.ic_like);
        assertTrue(favourite("1", "ALBUM", "502"));

        // The third avatar opens its detail with position 2 and image id 407, and the application
        // then holds all three avatars of the album.
        row(images, 2).performClick();
        Intent detail = started(AvatarDetailActivity.class);
        assertEquals(2, detail.getIntExtra("POSITION", -1));
        assertEquals("407", detail.getStringExtra("IMAGE_ID"));
        assertEquals(3, BaseApplication.getApplication().getAvatarList().size());
    }

    /** The favourite goes to the album asked for, also when its detail failed to load. */
    @Test
    public void albumFavouriteWorksAfterTheDetailFailed() throws Exception {
        signIn("1");
        // With the server down, the detail request fails; settle waits until it has ended before
        // the server comes back with its seed data.
        server.stop();
        AlbumDetailActivity.start(host(), "502");
        AlbumDetailActivity screen = openStarted(AlbumDetailActivity.class);
        settle();
        serverUp();
        ImageView love = screen.findViewById(R.id.iv_love);
        ((View) love.getParent()).performClick();
        waitFor(() -> icon(love) == R.mipmap.ic_like);
        assertTrue(favourite("1", "ALBUM", "502"));
    }

    private static int viewCount(String album) {
        // Asked as a guest; the count sits in data.viewCount.
        return ask(null, "/app/avatar/album/detail?id=" + album).getAsJsonObject().get("viewCount").getAsInt();
    }

    /** A guest's favourite goes to the server, which refuses it, and the app asks for a sign-in. */
    @Test
    public void guestFavouriteAsksForSignIn() {
        // Registered only here, so that onLogin collects the event that follows the refused
        // favourite.
        EventBus.getDefault().register(this);
        AlbumDetailActivity.start(host(), "504");
        AlbumDetailActivity screen = openStarted(AlbumDetailActivity.class);
        RecyclerView images = screen.findViewById(R.id.recyclerView);
        // Waiting for the three avatars makes sure the detail has loaded before the tap.
        waitFor(() -> images.getAdapter().getItemCount() == 3);
        ImageView love = screen.findViewById(R.id.iv_love);
        ((View) love.getParent()).performClick();
        waitFor(() -> !events.isEmpty());
        // After the refusal, the icon stays hollow.
        assertEquals(R.mipmap.ic_love_hollow, icon(love));
    }

    /** Opened from an album: the avatar in a pager, its album's author and tags, random avatars, favourite. */
    private AvatarDetailActivity openAvatarFromAlbum(String album, int position) {
        AlbumDetailActivity.start(host(), album);
        AlbumDetailActivity albumScreen = openStarted(AlbumDetailActivity.class);
        RecyclerView images = albumScreen.findViewById(R.id.recyclerView);
        // Waits until a row exists at the position to be tapped.
        waitFor(() -> images.getAdapter().getItemCount() > position);
        row(images, position).performClick();
        return openStarted(AvatarDetailActivity.class);
    }

    @Test
    public void avatarDetailShowsRandomAvatarsAndFavours() throws Exception {
        signIn("2");
        AvatarDetailActivity screen = openAvatarFromAlbum("501", 1);
        RecyclerView rand = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rand.getAdapter().getItemCount() == 12);
        TextView nickname = screen.findViewById(R.id.tv_nickname);
        // The nickname is awaited on its own, as it can arrive after the list.
        waitFor(() -> nickname.getText().toString().equals("小林"));
        assertEquals(List.of("可爱", "粉色"), texts(screen.findViewById(R.id.tl_items)));
        ViewPager2 pager = screen.findViewById(R.id.viewPager);
        // The pager holds four avatars of album 501 and opens at index 1, the row tapped.
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        settle();

        ImageView love = screen.findViewById(R.id.iv_love);
        ((View) love.getParent()).performClick();
        waitFor(() -> icon(love) == R.mipmap.ic_like);
        // The favourite must land on avatar 402, the one shown at index 1.
        assertTrue(favourite("2", "AVATAR", "402"));
    }

    /** A suggested avatar takes the pager's place alone, with its own album's author. */
    @Test
    public void tappingARandomAvatarShowsItAlone() {
        AvatarDetailActivity screen = openAvatarFromAlbum("502", 0);
        RecyclerView rand = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rand.getAdapter().getItemCount() == 12);
        View first = row(rand, 0);
        // Tapping a suggestion replaces the pager's content with that one avatar, at index 0.
        first.performClick();
        ViewPager2 pager = screen.findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
    }

    /** After a favoured suggestion, another one tapped shows its own state: not a favourite. */
    @Test
    public void aTappedRandomAvatarShowsItsOwnFavouriteState() {
        signIn("2");
        AvatarDetailActivity screen = openAvatarFromAlbum("502", 0);
        RecyclerView rand = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rand.getAdapter().getItemCount() == 12);
        ImageView love = screen.findViewById(R.id.iv_love);
        row(rand, 0).performClick();
        // settle after each tap, so the tapped avatar's favourite state has arrived before the
        // icon is checked or clicked.
        settle();
        ((View) love.getParent()).performClick();
        waitFor(() -> icon(love) == R.mipmap.ic_like);

        row(rand, 1).performClick();
        settle();
        // The second suggestion was never favoured, so the icon must go back to hollow.
        assertEquals(R.mipmap.ic_love_hollow, icon(love));
    }

    /** Save puts the full-size avatar into the gallery; share goes out through the share sheet. */
    @Test
    public void avatarDetailSavesAndShares() {
        // Storage and wallpaper permissions are granted up front, so saving does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SET_WALLPAPER,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AvatarDetailActivity screen = openAvatarFromAlbum("503", 0);
        ViewGroup tools = screen.findViewById(R.id.ll_tools);
        String url = PathUtil.avatarRealPath("/files/avatar/408.png", "");
        assertEquals("", SaveFileUtils.INSTANCE.fileStorePath(url));

        // The tools are found by index in ll_tools: the second saves and the third shares.
        tools.getChildAt(1).performClick();
        waitForToast("头像保存成功~");
        assertNotEquals("", SaveFileUtils.INSTANCE.fileStorePath(url));

        tools.getChildAt(2).performClick();
        // The wait covers the sheet's fragment being added under the tag BottomDialog.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("BottomDialog") != null);
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("BottomDialog");
        // Picking one share target ends with a toast and must dismiss the sheet.
        sheet.getDialog().findViewById(R.id.ll_wechat).performClick();
        waitForToast("分享成功");
        assertFalse(sheet.isAdded());
    }

    /** The avatar list screen shows the layout it sets. */
    @Test
    public void avatarListScreenShowsItsLayout() {
        AvatarListActivity screen = open(AvatarListActivity.class);
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The title is taken as the first child of the first view in the content frame.
        TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(screen.getString(R.string.c_avatar_list), title.getText().toString());
    }
}
