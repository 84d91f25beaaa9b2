package cn.norterex.core.okgo.callback;

import android.util.Base64;

import com.lzy.okgo.request.Request;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * For the encrypted interface: asks for the encrypted form with the request header
 * "Tink-Encrypt: 1"; the server then answers with Base64 of the AES/ECB/PKCS5Padding encrypted
 * UTF-8 JSON envelope. The answer is decrypted and then read by JsonCallback's rules.
 */
public abstract class EncryptCallback<T> extends JsonCallback<T> {

    private static final byte[] KEY = "TinkFrameApiKey!".getBytes(StandardCharsets.US_ASCII);

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        request.headers("Tink-Encrypt", "1");
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(response.body().string(), Base64.DEFAULT));
        return parse(new String(plain, StandardCharsets.UTF_8));
    }
}
