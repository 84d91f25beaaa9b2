/*
 * Drives the profile-area screens through the test server: each test signs a user in, changes
 * server state with the same requests the app sends (favourite, follow), then opens a screen and
 * waits for its pager lists or row texts to show that state. ask turns an asynchronous
 * EncryptCallback request into a blocking boolean by waiting until the callback has stored an
 * answer. list and rows reach a pager page's RecyclerView through the fragment tag the pager
 * adapter gives it. tagsOfATaggedRowBoundAgain rebinds one album row to the other album's data to
 * check that its tag views are rebuilt.
 */
package cn.norterex.tinkframe.module.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.tinkframe.AppTest;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.profile.activity.CreationActivity;
import cn.norterex.tinkframe.module.profile.activity.FavoriteActivity;
import cn.norterex.tinkframe.module.profile.activity.FollowerActivity;
import cn.norterex.tinkframe.module.profile.activity.FollowingActivity;
import cn.norterex.tinkframe.module.profile.activity.LoginActivity;
import cn.norterex.tinkframe.module.profile.activity.MessageActivity;
import cn.norterex.tinkframe.module.user.activity.UserActivity;
import cn.norterex.tinkframe.server.ServerApi;

import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushNotifyMessage;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Favourites, follows, a user's page, creations and messages, against the server stand-in. */
public class ProfileScreensTest extends AppTest {

    /** Sends a request that answers a boolean, as the app's screens do, and gives the answer. */
    private static boolean ask(Request<BaseResponse<Boolean>, ?> request) {
        // A list instead of a local boolean, because the anonymous callback can only capture
        // effectively final values; it stays empty until onSuccess runs, and that is what the wait
        // below checks.
        List<Boolean> answer = new ArrayList<>();
        request.execute(new EncryptCallback<BaseResponse<Boolean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<Boolean>> response) {
                // Only onSuccess is overridden, so a failed request adds nothing and the caller
                // keeps waiting in waitFor.
                answer.add(response.body().data);
            }
        });
        waitFor(() -> !answer.isEmpty());
        return answer.get(0);
    }

    /** The list on page i of the screen's pager. */
    private static RecyclerView list(FragmentActivity screen, int page) {
        // The tag has the "android:switcher:<pagerId>:<position>" form that FragmentPagerAdapter
        // gives its fragments. A page the pager has not created yet has no such fragment, so
        // getView would fail on null; that is why the tests select a page before counting its
        // rows.
        View view = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page).getView();
        return view.findViewById(R.id.rv_list);
    }

    /**
     * Counts the items the page's adapter holds, not the rows laid out on screen.
     */
    private static int rows(FragmentActivity screen, int page) {
        return list(screen, page).getAdapter().getItemCount();
    }

    /** Shows page i's two album rows, then binds the tagged row to the other album, as a recycled row is: the tags it then shows. */
    private static int tagsOfATaggedRowBoundAgain(FragmentActivity screen, int page) {
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(page);
        // Both albums must be listed before one row can be picked and rebound.
        waitFor(() -> rows(screen, page) == 2);
        RecyclerView list = list(screen, page);
        // The caller gives one of the two albums an empty tags value, so that album's tag layout
        // has no children. Position 0 is the tagged row if its layout has any children; otherwise
        // position 1 is.
        int tagged = ((ViewGroup) row(list, 0).findViewById(R.id.tl_items)).getChildCount() > 0 ? 0 : 1;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(tagged);
        // Binding position 1 - tagged into the tagged row's holder imitates recycling. For
        // example, with tagged 0, the holder at position 0 is bound with album 1's data and keeps
        // the tag views it made earlier unless binding clears them.
        list.getAdapter().bindViewHolder(holder, 1 - tagged);
        return ((ViewGroup) holder.itemView.findViewById(R.id.tl_items)).getChildCount();
    }

    @Test
    public void favouritesShowWhatWasFavouritedInFiveTabsAndDropWhatWasTakenBack() {
        signIn("1");
        // Type and id pairs in the order of the favourites tabs checked below, which is why ALBUM
        // comes before AVATAR.
        String[][] items = {{"WALLPAPER", "101"}, {"LIVE", "201"}, {"LIVE_3D", "301"}, {"ALBUM", "501"}, {"AVATAR", "401"}};
        for (String[] item : items) {
            // The request the detail screens' favourite button sends.
            assertEquals(true, ask(ServerApi.favorite(item[0], item[1])));
        }
        FavoriteActivity favorites = fromProfile("我的收藏", FavoriteActivity.class);
        assertEquals(List.of("高清壁纸", "动态壁纸", "3D壁纸", "头像相册", "头像"), tabs(favorites));
        ViewPager pager = favorites.findViewById(R.id.view_pager);
        for (int i = 0; i < items.length; i++) {
            final int page = i;
            pager.setCurrentItem(page);
            // Each tab holds exactly the one item favourited for its type. Selecting the tab first
            // lets the pager create its fragment before rows reads it.
            waitFor(() -> rows(favorites, page) == 1);
        }

        // Favouriting an item that is already favourited takes it back, and the server answers
        // false.
        assertEquals(false, ask(ServerApi.favorite("WALLPAPER", "101")));
        FavoriteActivity again = fromProfile("我的收藏", FavoriteActivity.class);
        // A fresh screen reloads the lists. The first tab now shows the empty-data text, while the
        // next tab, which ViewPager keeps loaded beside the selected one, still holds its single
        // live wallpaper.
        waitFor(() -> text(again, "暂无数据") != null && rows(again, 1) == 1);
        assertEquals(0, rows(again, 0));
    }

    @Test
    public void followingAndFollowersListTheUsersAndOpenTheirPages() {
        signIn("1");
        // User 1 follows user 2, so user 1's following list has a row and user 2's followers list
        // has user 1.
        assertEquals(true, ask(ServerApi.follow("2")));
        FollowingActivity following = fromProfile("我的关注", FollowingActivity.class);
        waitFor(() -> text(following, "阿青") != null);
        assertNotNull(text(following, "已关注"));
        tap(following.getWindow().getDecorView(), "阿青");
        // Tapping a row opens UserActivity with that user's id in the ID extra.
        assertEquals("2", openStarted(UserActivity.class).getIntent().getStringExtra("ID"));

        signIn("2");
        FollowerActivity followers = fromProfile("我的粉丝", FollowerActivity.class);
        View list = followers.getWindow().getDecorView();
        waitFor(() -> text(list, "小林") != null);
        // User 2 does not follow user 1 back yet; the row's button does it.
        tap(list, "关注");
        waitFor(() -> text(list, "已关注") != null);
        tap(list, "小林");
        assertEquals("1", openStarted(UserActivity.class).getIntent().getStringExtra("ID"));
    }

    @Test
    public void userPageShowsTheUserAndTheirWorksAndTogglesFollow() {
        signIn("1");
        // As an author's avatar on a detail screen opens it.
        UserActivity.start(host(), "2");
        UserActivity page = openStarted(UserActivity.class);
        View root = page.getWindow().getDecorView();
        // Both texts are awaited: the name shows the profile has loaded, and the follow label
        // shows user 1 does not follow user 2 yet.
        waitFor(() -> text(root, "阿青") != null && text(root, "关注") != null);
        assertNotNull(text(root, "动漫爱好者"));
        assertEquals(List.of("高清壁纸", "动态壁纸", "精美头像"), tabs(page));
        // Works per tab for user 2 in the server data: 6 wallpapers, 3 live wallpapers and 2
        // avatar albums.
        int[] works = {6, 3, 2};
        for (int i = 0; i < works.length; i++) {
            final int tab = i;
            ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(tab);
            waitFor(() -> rows(page, tab) == works[tab]);
        }
        settle();
        tap(root, "关注");
        waitFor(() -> text(root, "已关注") != null);
        // Tapping the followed label unfollows, and the label goes back to follow.
        tap(root, "已关注");
        waitFor(() -> text(root, "关注") != null);
    }

    @Test
    public void followTappedAfterTheUserFailedToLoadFollowsTheUser() throws Exception {
        signIn("1");
        // With the server stopped, loading user 2's profile fails, so the follow tap can only use
        // the id the page was started with.
        server.stop();
        UserActivity.start(host(), "2");
        View root = openStarted(UserActivity.class).getWindow().getDecorView();
        settle();
        serverUp();
        tap(root, "关注");
        waitFor(() -> text(root, "已关注") != null);
        // Checks the follow on the server, not only by the label.
        assertEquals(true, ask(ServerApi.checkFollow("2")));
    }

    @Test
    public void albumRowsBoundAgainToAnAlbumWithoutTagsShowNoTags() throws Exception {
        // Empties album 504's tags in the server data before anything loads it, so the two albums
        // differ in tags.
        for (JsonObject album : serverList("albums")) {
            if (album.get("id").getAsString().equals("504")) album.addProperty("tags", "");
        }
        signIn("1");
        // The answers are ignored; these calls only put both albums into user 1's favourites, for
        // the favourites album tab.
        ask(ServerApi.favorite("ALBUM", "502"));
        ask(ServerApi.favorite("ALBUM", "504"));
        UserActivity.start(host(), "2");
        // Page 2 of the user page and page 3 of favourites are the tabs that list albums.
        assertEquals(0, tagsOfATaggedRowBoundAgain(openStarted(UserActivity.class), 2));
        assertEquals(0, tagsOfATaggedRowBoundAgain(fromProfile("我的收藏", FavoriteActivity.class), 3));
    }

    @Test
    public void aGuestWhoTapsFollowIsSentToSignIn() {
        // The main screen is the one that opens the sign-in, on the server's refusal.
        UserActivity.start(main(), "2");
        UserActivity page = openStarted(UserActivity.class);
        View root = page.getWindow().getDecorView();
        waitFor(() -> text(root, "阿青") != null);
        // No one is signed in, so the follow request is refused.
        tap(root, "关注");
        // Only the request to start the sign-in screen is checked, so started is used and the
        // screen is not opened.
        waitFor(() -> started(LoginActivity.class) != null);
    }

    @Test
    public void creationsShowTheEmptyList() {
        signIn("1");
        CreationActivity creations = fromProfile("我的作品", CreationActivity.class);
        // User 1 has no creations, so the list shows its empty-data text.
        assertNotNull(text(creations, "暂无数据"));
    }

    @Test
    public void aPushReceivedOrOpenedOpensTheMessages() {
        // A main screen that was closed no longer answers pushes.
        close(main());
        // A new main screen is created after the old one is closed, and it is the one that must
        // react to the pushes.
        main();
        // false delivers the push as received but not opened; the message screen must still open.
        MobPush.deliverNotifyMessage(new MobPushNotifyMessage("新消息", "你有一条新消息"), false);
        idle();
        MessageActivity messages = openStarted(MessageActivity.class);
        // The single push started exactly one message screen, and none is left waiting after the
        // one just opened.
        assertNull(started(MessageActivity.class));
        assertNotNull(text(messages, "暂无数据"));

        // true delivers the push as opened by the user, which must also open the messages.
        MobPush.deliverNotifyMessage(new MobPushNotifyMessage("新消息", "你有一条新消息"), true);
        idle();
        openStarted(MessageActivity.class);
    }
}
