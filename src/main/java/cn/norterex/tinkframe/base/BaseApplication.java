package cn.norterex.tinkframe.base;

import android.app.Application;
import android.view.Gravity;
import android.widget.TextView;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.event.LogoutEvent;
import cn.norterex.tinkframe.module.avatar.bean.AvatarBean;
import cn.norterex.tinkframe.module.main.bean.Config;
import cn.norterex.tinkframe.module.wallpaper.bean.Live3dBean;
import cn.norterex.tinkframe.module.wallpaper.bean.LiveBean;
import cn.norterex.tinkframe.module.wallpaper.bean.WallpaperBean;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.mob.MobSDK;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Holds the app-wide state the screens hand to each other (the config, the last search keyword,
 * the list a detail pager opens on) and sets up MMKV, OkGo and the Mob services.
 */
public class BaseApplication extends Application {

    /**
     * The host ServerApi's URLs name. Requests to it go to the server named by the system property
     * "tinkframe.server", or by R.string.server_url where that is not set.
     */
    public static final String API_HOST = "api-host.example";

    private static BaseApplication application;

    private String serverUrl;

    private Config config;
    private String keyword;
    private List<WallpaperBean> wallpaperList;
    private List<AvatarBean> avatarList;
    private List<LiveBean> liveList;
    private List<Live3dBean> live3dList;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        MMKV.initialize(this);
        serverUrl = System.getProperty("tinkframe.server", getString(R.string.server_url));
        HttpUrl server = HttpUrl.get(serverUrl);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            if (!API_HOST.equals(url.host())) return chain.proceed(chain.request());
            return chain.proceed(chain.request().newBuilder()
                    .url(url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build())
                    .build());
        }).build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
        // A user signed in on an earlier run keeps sending the token LoginActivity stored.
        String token = MMKV.mmkvWithID("USER_INFO").decodeString("TOKEN", null);
        if (token != null) {
            HttpHeaders headers = new HttpHeaders();
            headers.put("Tink-Auth", "bearer " + token);
            OkGo.getInstance().addCommonHeaders(headers);
        }
        MobSDK.init(this);
        EventBus.getDefault().register(this);
        // The lists' SmartRefreshLayout refreshes only with a header: a plain one, where a layout gives none.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            TextView header = new TextView(context);
            header.setGravity(Gravity.CENTER);
            header.setText(R.string.refreshing);
            return new RefreshHeaderWrapper(header);
        });
    }

    /**
     * After sign-out (SetupActivity) requests go without the token LoginActivity added.
     */
    @Subscribe
    public void onLogout(LogoutEvent event) {
        OkGo.getInstance().getCommonHeaders().headersMap.remove("Tink-Auth");
    }

    /**
     * The server's base URL, where the files that the server's paths name are fetched.
     */
    public String getServerUrl() {
        return serverUrl;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<WallpaperBean> getWallpaperList() {
        return wallpaperList;
    }

    public void setWallpaperList(List<WallpaperBean> wallpaperList) {
        this.wallpaperList = wallpaperList;
    }

    public List<AvatarBean> getAvatarList() {
        return avatarList;
    }

    public void setAvatarList(List<AvatarBean> avatarList) {
        this.avatarList = avatarList;
    }

    public List<LiveBean> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<LiveBean> liveList) {
        this.liveList = liveList;
    }

    public List<Live3dBean> getLive3dList() {
        return live3dList;
    }

    public void setLive3dList(List<Live3dBean> live3dList) {
        this.live3dList = live3dList;
    }

    /**
     * Tag colours as six hex digits, in a new list each call, since callers shuffle it.
     */
    public List<String> getTagColors() {
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.tag_colors)));
    }

    /**
     * Placeholder drawables for images still loading, in a new list each call, since callers
     * shuffle it.
     */
    public List<Integer> getPlaceHolder() {
        return new ArrayList<>(Arrays.asList(R.drawable.placeholder_1, R.drawable.placeholder_2,
                R.drawable.placeholder_3, R.drawable.placeholder_4));
    }
}
