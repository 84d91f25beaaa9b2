/*
 * Drives JsonCallback and EncryptCallback end to end. Each test sets the body the local server
 * sends, fires one GET through OkGo, and waits on the main looper until the callback puts its
 * Response into results. The server handler records every Tink-Encrypt header it receives. When
 * that header is "1", it answers with the body encrypted and Base64-encoded, so a test can check
 * both what the callback asked for and that the callback decoded the answer. A subscriber on the
 * default EventBus collects login events, and tearDown unregisters it and stops the server.
 */
package cn.norterex.core.okgo.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import cn.norterex.core.event.BaseLoginEvent;
import cn.norterex.core.okgo.model.BaseResponse;

/** JsonCallback / EncryptCallback against a local HTTP server through the OkGo stand-in. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class CallbackRulesTest {

    // This is the parse target of the tests, which expect id and size to come from the JSON keys
    // of the same names.
    public static class Item {
        String id;
        int size;
    }

    // Per-test state: answer must be set before run, because the handler reads it on every
    // request; the three lists gather what the server, EventBus and callbacks saw.
    private HttpServer server;
    private String answer;
    private final List<String> encryptHeaders = new ArrayList<>();
    private final List<Object> events = new ArrayList<>();
    private final List<Response<?>> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which url() reads back; a backlog of 0 takes
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String encrypt = exchange.getRequestHeaders().getFirst("Tink-Encrypt");
            encryptHeaders.add(encrypt);
            // Anything but exactly "1", a missing header (null) included, gets the plain UTF-8
            // bytes.
            byte[] out = "1".equals(encrypt) ? encrypt(answer) : answer.getBytes(StandardCharsets.UTF_8);
            // Passing the length up front sends the body with a fixed Content-Length instead of
            // chunked.
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus is process-wide, so without this, this object would go on
        // collecting events posted in later tests.
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    @Subscribe
    public void onLogin(BaseLoginEvent event) {
        events.add(event);
    }

    private static byte[] encrypt(String json) {
        try {
            // Uses AES/ECB/PKCS5Padding with a 16-byte ASCII key, so AES-128, then Base64 without
            // line breaks; EncryptCallback must undo exactly this for the last test to pass.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("TinkFrameApiKey!".getBytes(StandardCharsets.US_ASCII), "AES"));
            return Base64.encode(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Wraps checked cipher errors so encrypt can be called from the handler without a
            // throws clause.
            throw new AssertionError(e);
        }
    }

    private String url() {
        // The handler serves every path under / with the same body, so this path and run's size=10
        // only shape the request.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/wallpaper/image/list";
    }

    /** Sends a ServerApi-shaped GET with the callback and returns the Response it was handed. */
    private Response<?> run(JsonCallback<?> callback) throws InterruptedException {
        // The raw cast lets one helper take a callback of any body type.
        OkGo.get(url()).params("size", 10).tag(this).execute((JsonCallback) callback);
        // Polls up to 500 times at 10 ms intervals, about 5 s in all, idling the main looper each
        // time because the Response only reaches results once tasks posted there have run.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one Response is expected; none means the wait ran out or the callback took a
        // branch this test's overrides don't record.
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void successParsesTypedData() throws Exception {
        answer = "{\"code\":200,\"message\":\"ok\",\"data\":[{\"id\":\"w1\",\"size\":3}]}";
        Response<?> r = run(new JsonCallback<BaseResponse<List<Item>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<Item>>> response) {
                results.add(response);
            }
        });
        List<Item> data = ((BaseResponse<List<Item>>) r.body()).data;
        assertEquals("w1", data.get(0).id);
        assertEquals(3, data.get(0).size);
        // A null header shows JsonCallback asks for no encryption, so the plain branch answered.
        assertNull(encryptHeaders.get(0));
    }

    @Test
    public void failingCodeGoesToErrorWithServerMessage() throws Exception {
        // A non-200 code must reach onError with the server's message as the exception message,
        // and, unlike 401, post no login event.
        answer = "{\"code\":500,\"message\":\"积分不足\",\"data\":null}";
        Response<?> r = run(new JsonCallback<BaseResponse<Boolean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<Boolean>> response) {
                fail("code 500 is no success");
            }

            @Override
            public void onError(Response<BaseResponse<Boolean>> response) {
                results.add(response);
            }
        });
        assertEquals("积分不足", r.getException().getMessage());
        assertTrue(events.isEmpty());
    }

    @Test
    public void code401PostsLoginEvent() throws Exception {
        // The answer has no data key at all; the 401 still goes to onError and must post exactly
        // one BaseLoginEvent.
        answer = "{\"code\":401,\"message\":\"请先登录\"}";
        run(new JsonCallback<BaseResponse<Boolean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<Boolean>> response) {
                fail("code 401 is no success");
            }

            @Override
            public void onError(Response<BaseResponse<Boolean>> response) {
                results.add(response);
            }
        });
        assertEquals(1, events.size());
    }

    @Test
    public void encryptCallbackAsksForAndDecryptsTheEncryptedAnswer() throws Exception {
        // Non-ASCII text in the answer checks that decryption and decoding keep UTF-8 intact.
        answer = "{\"code\":200,\"message\":\"ok\",\"data\":{\"id\":\"中文\",\"size\":7}}";
        Response<?> r = run(new EncryptCallback<BaseResponse<Item>>() {
            @Override
            public void onSuccess(Response<BaseResponse<Item>> response) {
                results.add(response);
            }
        });
        assertEquals("1", encryptHeaders.get(0));
        Item data = ((BaseResponse<Item>) r.body()).data;
        assertEquals("中文", data.id);
        assertEquals(7, data.size);
    }
}
