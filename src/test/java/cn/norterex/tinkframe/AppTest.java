package cn.norterex.tinkframe;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.tinkframe.module.main.activity.MainActivity;
import cn.norterex.tinkframe.player.util.cache.PreloadManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import server.StubServer;

/**
 * What the app's tests share. Each test has the server stand-in with its seed data fresh, on the
 * one port the app is pointed at (the system property tinkframe.server, set before the first app
 * starts). At its end the screens it opened are destroyed, its requests ended and what the app
 * keeps in static state, which outlives a test in one JVM, reset: OkGo's headers, EventBus
 * subscribers, the video cache.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Runs before the class's first app starts; later tests restart the server on its port. */
    @BeforeClass
    public static void startServer() throws IOException {
        if (server != null) return;
        String url = System.getProperty("tinkframe.server");
        server = StubServer.start(url == null ? 0 : URI.create(url).getPort());
        System.setProperty("tinkframe.server", server.baseUrl());
    }

    @Before
    public void freshServer() throws IOException {
        startServer();
    }

    @After
    public void endTest() throws Exception {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) screens.get(i).close();
        }
        screens.clear();
        // Requests no screen tagged are ended too: a cancelled one answers nothing, in no later test.
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        if (server != null) server.stop();
        server = null;
        OkGo.getInstance().getCommonHeaders().headersMap.clear();
        // The app (registered at its start) and any screen that never unregisters.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) field(EventBus.getDefault(), "typesBySubscriber")).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        // The video cache, kept in the first app's folder.
        staticField(PreloadManager.class, "sInstance").set(null, null);
    }

    /** The server back after a server.stop(), as a network that comes back: fresh, with its seed data. */
    protected static void serverUp() throws IOException {
        server = null;
        startServer();
    }

    /** Puts records into the server; after serverUp, into the fresh one again. */
    protected interface Records {
        void add() throws Exception;
    }

    /**
     * Asks the list's next page with the server stopped: its load-more ends as failed. With the
     * server back and the records put in again, the retry brings that page, rows in all.
     */
    protected static void failedPageIsAskedAgain(BaseQuickAdapter<?, ?> list, Records records, int rows) throws Exception {
        server.stop();
        list.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> list.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        serverUp();
        records.add();
        list.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> list.getData().size() == rows);
    }

    /** As failedPageIsAskedAgain, for a list whose next page the refresh layout's pull-up asks. */
    protected static void failedPullIsAskedAgain(SmartRefreshLayout layout, RecyclerView list, Records records, int rows) throws Exception {
        server.stop();
        assertTrue(layout.autoLoadMore());
        waitFor(() -> layout.getState() == RefreshState.None);
        serverUp();
        records.add();
        assertTrue(layout.autoLoadMore());
        waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    /** Refreshes with the server stopped: the header opens at once and closes as the failed request ends it. */
    protected static void failedRefreshEnds(SmartRefreshLayout refresh) {
        server.stop();
        assertTrue(refresh.autoRefresh() && refresh.getState() != RefreshState.None);
        waitFor(() -> refresh.getState() == RefreshState.None);
    }

    /** Destroys the fragment's view and makes it again, as detaching and attaching the fragment does. */
    protected static void remakeView(Fragment fragment) {
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
    }

    /** Adds n copies of the first record of a server list, each under its own id. */
    protected static void copies(String list, int n) throws Exception {
        List<JsonObject> records = serverList(list);
        for (int i = 0; i < n; i++) {
            JsonObject copy = records.get(0).deepCopy();
            copy.addProperty("id", "9" + i);
            records.add(copy);
        }
    }

    /** Signs a seed user in as LoginActivity leaves it: id and token stored, token on every request. */
    protected static void signIn(String id) {
        MMKV kv = MMKV.mmkvWithID("USER_INFO");
        kv.encode("USER_ID", id);
        kv.encode("TOKEN", "seed-token-" + id);
        HttpHeaders headers = new HttpHeaders();
        headers.put("Tink-Auth", "bearer seed-token-" + id);
        OkGo.getInstance().addCommonHeaders(headers);
    }

    /** Starts the screen as the system does for this intent, up to resumed; it ends with the test. */
    protected static <A extends Activity> A open(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    protected static <A extends Activity> A open(Class<A> screen) {
        return open(screen, null);
    }

    /** Ends the screen as the user leaving it does. */
    protected static void close(Activity screen) {
        for (ActivityController<?> controller : screens) {
            if (controller.get() == screen) controller.close();
        }
    }

    /** The next screen of this class the app started, opened (others started meanwhile skipped). */
    protected static <A extends Activity> A openStarted(Class<A> screen) {
        Intent intent = started(screen);
        assertNotNull(screen.getSimpleName() + " not started", intent);
        return open(screen, intent);
    }

    /** A screen to start others from, as the app's own screens do. */
    protected static Activity host() {
        return open(Activity.class);
    }

    /** The main screen, as the launcher leaves it once the phone-state permission it asks for is given. */
    protected static MainActivity main() {
        grant(Manifest.permission.READ_PHONE_STATE);
        return open(MainActivity.class);
    }

    /** The main screen's profile tab with the entry of this label tapped: the screen it opens. */
    protected static <A extends Activity> A fromProfile(String label, Class<A> screen) {
        MainActivity main = main();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nv_profile);
        idle();
        tap(main.getWindow().getDecorView(), label);
        return openStarted(screen);
    }

    /** The next started activity's intent that matches, skipping others (e.g. permission asks), or null. */
    protected static Intent started(Predicate<Intent> matches) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (matches.test(intent)) return intent;
        }
        return null;
    }

    protected static Intent started(Class<? extends Activity> screen) {
        return started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()));
    }

    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock going on, until done holds as the server's answers come in. */
    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) return;
            if (i == 1000) throw new AssertionError("timed out");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app has no request left unanswered: its screens show what the server said. */
    protected static void settle() {
        Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        // A request's answer is posted to the main looper before the request counts as done.
        waitFor(() -> {
            if (requests.runningCallsCount() + requests.queuedCallsCount() > 0) return false;
            idle();
            return requests.runningCallsCount() + requests.queuedCallsCount() == 0;
        });
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The view with this id anywhere in the window, layers over the screen included. */
    protected static <V extends View> V view(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** The shown text view with exactly this text, or null. */
    protected static TextView text(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** Taps what the user sees as this text: the nearest clickable view around it. */
    protected static void tap(View root, String label) {
        View view = text(root, label);
        assertNotNull(label + " not shown", view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Lays the window out on a phone's screen, so lists bind their rows. */
    protected static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    protected static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    protected static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Refreshes the list as pulling it down does, and waits until page 1 has replaced the rows shown. */
    protected static void refresh(SmartRefreshLayout layout, BaseQuickAdapter<?, ?> rows) {
        Object first = rows.getData().get(0);
        assertTrue(layout.autoRefresh());
        waitFor(() -> rows.getData().get(0) != first);
    }

    /** The screen's fragment of this type, also among its fragments' own. */
    protected static <F extends Fragment> F fragment(FragmentActivity screen, Class<F> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return type.cast(child);
            }
        }
        return null;
    }

    protected static List<String> tabs(Activity screen) {
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.valueOf(tabs.getTabAt(i).getText()));
        return names;
    }

    /** What the server answers now, read past the app (as the seed user of this id, or a guest). */
    protected static JsonElement ask(String userId, String pathAndQuery) {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(server.baseUrl() + pathAndQuery);
        if (userId != null) request.header("Tink-Auth", "bearer seed-token-" + userId);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected static boolean favourite(String userId, String type, String id) {
        return ask(userId, "/app/user/favorite/check?type=" + type + "&targetId=" + id).getAsBoolean();
    }

    /** A list the server keeps, as it keeps it (changes go into the server's data). */
    @SuppressWarnings("unchecked")
    protected static List<JsonObject> serverList(String name) throws Exception {
        Method list = StubServer.class.getDeclaredMethod("list", String.class);
        list.setAccessible(true);
        return (List<JsonObject>) list.invoke(server, name);
    }

    private static Field staticField(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    protected static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
