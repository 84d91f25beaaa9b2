/*
 * Robolectric tests for the account flows: sign-in, editing avatar, name and synopsis, sign-out
 * from setup, the about screen with its update, and feedback. Each is checked against the
 * USER_INFO MMKV store, OkGo's common header, the test server's data and the events posted on
 * EventBus. The test instance registers itself before each test and records every posted event in
 * order, so assertions read events.get(0) or the count. signInOnDevice clears that record after
 * its own sign-in, so later checks see only the events of the step under test. A DEVICE_ID written
 * to the default MMKV picks which seeded user device sign-in returns.
 */
package cn.norterex.tinkframe.module.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.norterex.core.event.BaseLoginEvent;
import cn.norterex.tinkframe.AppTest;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.event.LoginEvent;
import cn.norterex.tinkframe.event.LogoutEvent;
import cn.norterex.tinkframe.module.main.activity.WebviewActivity;
import cn.norterex.tinkframe.module.profile.activity.AboutActivity;
import cn.norterex.tinkframe.module.profile.activity.FeedbackActivity;
import cn.norterex.tinkframe.module.profile.activity.LoginActivity;
import cn.norterex.tinkframe.module.profile.activity.SetupActivity;
import cn.norterex.tinkframe.module.profile.activity.UserInfoActivity;
import cn.norterex.tinkframe.module.profile.bean.UserBean;
import cn.norterex.tinkframe.utils.GsonUtils;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sign in, edit profile, setup and sign out, about and feedback, against the server stand-in.
 */
public class AccountTest extends AppTest {

    /**
     * JUnit makes a fresh instance for each test, so this record starts empty every time.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void listen() {
        // Registering the test itself, with a subscriber taking Object, catches every event type.
        // It happens before any screen is opened.
        EventBus.getDefault().register(this);
    }

    /** Every event the app posts. */
    @Subscribe
    public void on(Object event) {
        events.add(event);
    }

    // ---- sign in ----

    @Test
    public void qqSignInStoresTokenAndUserAndCloses() {
        signInBy(R.id.ll_qq_login);
        assertSignedIn();
        // The user fetched is the QQ account the ShareSDK stand-in signed in (named after the device).
        assertEquals(Build.MODEL, storedUser().getName());
    }

    @Test
    public void deviceSignInSignsInTheDevicesUser() {
        // seed-device-2 selects seeded user 2, which the stored id must match.
        MMKV.defaultMMKV().encode("DEVICE_ID", "seed-device-2");
        signInBy(R.id.ll_mobile);
        assertSignedIn();
        assertEquals("2", storedUser().getId());
    }

    @Test
    public void oneKeyRowFollowsPreVerifyAndWithoutDeviceIdShowsTheServersRefusal() {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // With no SIM the one-key row is hidden, and with a ready SIM it is shown, so its
        // visibility follows the SIM state when the screen is created.
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        LoginActivity noSim = open(LoginActivity.class);
        idle();
        assertEquals(View.GONE, noSim.findViewById(R.id.ll_mobile).getVisibility());

        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        LoginActivity a = open(LoginActivity.class);
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_mobile).getVisibility());

        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        a.findViewById(R.id.ll_mobile).performClick();
        waitForToast("无法获取设备标识");
        assertFalse(a.isFinishing());
        assertNull(MMKV.mmkvWithID("USER_INFO").decodeString("TOKEN"));
    }

    @Test
    public void signInWithoutAgreementSendsNothing() {
        LoginActivity a = open(LoginActivity.class);
        // The agreement box is left unticked, so the screen stops the click with a toast and stays
        // open.
        a.findViewById(R.id.ll_qq_login).performClick();
        idle();

        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity a = open(LoginActivity.class);
        a.findViewById(R.id.fu_wu_tv).performClick();
        assertWebPage("http://h5.wallpaper-app.example/wallpaper/user-agreement.html");
        a.findViewById(R.id.yi_si_tv).performClick();
        assertWebPage("http://h5.wallpaper-app.example/wallpaper/privacy-agreement.html");
    }

    // ---- edit profile ----

    @Test
    public void newAvatarIsUploadedAndSaved() throws Exception {
        // The avatar row's click sets PictureSelectionConfig.listener. Calling onResult with a
        // media whose cut path is a four-byte temp file plays the picker's result without its UI.
        signInOnDevice();
        UserInfoActivity a = open(UserInfoActivity.class);
        assertEquals(storedUser().getName(), ((TextView) a.findViewById(R.id.tv_name)).getText().toString());

        ((View) a.findViewById(R.id.riv_avatar).getParent()).performClick();
        File cut = File.createTempFile("cut", ".png");
        Files.write(cut.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setCutPath(cut.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The stored avatar becomes an upload path once the server accepts the file. Fetching that
        // path back and comparing the bytes shows the file itself was sent.
        waitFor(() -> storedUser().getAvatar().startsWith("/files/upload/avatar/"));

        try (InputStream in = new URL(server.baseUrl() + storedUser().getAvatar()).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4}, in.readAllBytes());
        }
        // Events were cleared after sign-in, so this LoginEvent is the one posted for the saved
        // avatar.
        assertTrue(events.get(0) instanceof LoginEvent);
    }

    @Test
    public void nameIsEditedInItsDialogAndSaved() {
        signInOnDevice();
        UserInfoActivity a = open(UserInfoActivity.class);
        TextView name = a.findViewById(R.id.tv_name);
        ((View) name.getParent()).performClick();
        EditText field = view(a, R.id.et_name);
        // The dialog opens prefilled with the current name.
        assertEquals(name.getText().toString(), field.getText().toString());

        field.setText("新昵称");
        view(a, R.id.basic_ui_tv_dialog_tip_yes).performClick();
        waitFor(() -> "新昵称".equals(name.getText().toString()));
        assertEquals("新昵称", storedUser().getName());
        // Saving the name posts exactly one event, a LoginEvent.
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof LoginEvent);
    }

    @Test
    public void emptySynopsisIsRefused() {
        signInOnDevice();
        UserInfoActivity a = open(UserInfoActivity.class);
        ((View) a.findViewById(R.id.tv_tv_desc).getParent()).performClick();
        ((EditText) view(a, R.id.et_synopsis)).setText("");
        view(a, R.id.basic_ui_tv_dialog_tip_yes).performClick();

        assertEquals("签名不能未空", ShadowToast.getTextOfLatestToast());
        // After the refusal the dialog is gone, since its synopsis field can no longer be found.
        assertNull(view(a, R.id.et_synopsis));
    }

    // ---- setup and sign out ----

    @Test
    public void guestSeesNoAccountRows() {
        SetupActivity a = open(SetupActivity.class);
        // A guest has no stored user, so both account rows are hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ll_logoff).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_logout).getVisibility());
    }

    @Test
    public void signOutAsksThenClearsUserAndToken() {
        signInOnDevice();
        SetupActivity a = open(SetupActivity.class);
        View decor = a.getWindow().getDecorView();
        a.findViewById(R.id.ll_logout).performClick();
        assertEquals("您确定要退出账号吗？", ((TextView) decor.findViewById(R.id.basic_ui_tv_dialog_tip_content)).getText().toString());
        // Cancelling the confirmation leaves the stored user id in place. Only confirming clears
        // the token, id and user, posts LogoutEvent first and finishes the screen.
        decor.findViewById(R.id.basic_ui_tv_dialog_tip_no).performClick();
        assertEquals("1", MMKV.mmkvWithID("USER_INFO").decodeString("USER_ID"));

        a.findViewById(R.id.ll_logout).performClick();
        decor.findViewById(R.id.basic_ui_tv_dialog_tip_yes).performClick();

        MMKV kv = MMKV.mmkvWithID("USER_INFO");
        assertNull(kv.decodeString("TOKEN"));
        assertNull(kv.decodeString("USER_ID"));
        assertNull(kv.decodeString("USER_INFO"));
        assertTrue(events.get(0) instanceof LogoutEvent);
        assertTrue(a.isFinishing());
    }

    // ---- about ----

    @Test
    public void aboutShowsTheVersionOffersTheUpdateAndOpensTheAgreement() {
        AboutActivity a = open(AboutActivity.class);
        TextView version = a.findViewById(R.id.tv_version_name);
        // The shown v1.0 is older than the server's v1.1.0, which is why tapping the version row
        // offers the update.
        assertEquals("v1.0", version.getText().toString());

        ((View) version.getParent()).performClick();
        waitFor(() -> text(a, "发现新版本 v1.1.0") != null);

        ((ViewGroup) version.getParent().getParent()).getChildAt(4).performClick();
        assertWebPage("http://h5.wallpaper.example/wallpaper/user-agreement.html");

        // The download is of the version the server offered.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        view(a, R.id.tv_update).performClick();
        assertNotNull(text(a, "正在下载 v1.1.0"));
    }

    // ---- feedback ----

    @Test
    public void feedbackIsSubmittedAndKept() throws Exception {
        signInOnDevice();
        FeedbackActivity a = open(FeedbackActivity.class);
        // The fields are found by position under the layout root: the third child holds the
        // content, the fourth the contact.
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(2)).setText("壁纸很好看，希望多更新");
        ((EditText) root.getChildAt(3)).setText("qq 12345");
        a.findViewById(R.id.btn_submit).performClick();
        waitFor(a::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // serverList reads what the test server kept. The userId 1 is the user signed in on
        // seed-device-1.
        JsonObject kept = serverList("feedbacks").get(0);
        assertEquals("壁纸很好看，希望多更新", kept.get("content").getAsString());
        assertEquals("qq 12345", kept.get("contact").getAsString());
        assertEquals("1", kept.get("userId").getAsString());
    }

    @Test
    public void guestFeedbackAsksForSignIn() throws Exception {
        FeedbackActivity a = open(FeedbackActivity.class);
        a.findViewById(R.id.btn_submit).performClick();
        idle();

        // A guest's submit posts BaseLoginEvent and sends nothing, so the server's list stays
        // empty.
        assertTrue(events.get(0) instanceof BaseLoginEvent);
        assertTrue(serverList("feedbacks").isEmpty());
    }

    // ---- helpers ----

    /** Signs in through the login screen, the agreement ticked, by the entry of this id, until it closes. */
    private static void signInBy(int entry) {
        LoginActivity a = open(LoginActivity.class);
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        a.findViewById(entry).performClick();
        waitFor(a::isFinishing);
    }

    /** Signs in as the seeded user 1 through the login screen's device sign-in. */
    private void signInOnDevice() {
        // seed-device-1 selects seeded user 1. Clearing events afterwards drops the sign-in's own
        // LoginEvent.
        MMKV.defaultMMKV().encode("DEVICE_ID", "seed-device-1");
        signInBy(R.id.ll_mobile);
        events.clear();
    }

    private void assertSignedIn() {
        MMKV kv = MMKV.mmkvWithID("USER_INFO");
        String token = kv.decodeString("TOKEN");
        // OkGo's common headers must carry the stored token, prefixed with bearer, as Tink-Auth,
        // so requests made after sign-in are sent with it.
        assertEquals("bearer " + token, OkGo.getInstance().getCommonHeaders().headersMap.get("Tink-Auth"));
        assertEquals(storedUser().getId(), kv.decodeString("USER_ID"));
        assertTrue(events.get(0) instanceof LoginEvent);
    }

    private static UserBean storedUser() {
        // Parses the user JSON the app keeps under the USER_INFO key into a UserBean.
        return GsonUtils.convertEntity(MMKV.mmkvWithID("USER_INFO").decodeString("USER_INFO"), UserBean.class);
    }

    private static void assertWebPage(String url) {
        // The page's address is only required to appear somewhere in the extras' text, whatever
        // key holds it.
        assertTrue(started(WebviewActivity.class).getExtras().toString().contains(url));
    }
}
