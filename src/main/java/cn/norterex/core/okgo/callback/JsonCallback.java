package cn.norterex.core.okgo.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import cn.norterex.core.event.BaseLoginEvent;
import cn.norterex.core.okgo.model.BaseResponse;

/**
 * Reads the plain JSON envelope into T, a BaseResponse of the type given by the subclass, e.g.
 * new JsonCallback&lt;BaseResponse&lt;UserBean&gt;&gt;() { ... }. Code 200 goes to onSuccess; any
 * other code goes to onError with the server's message as the exception message, and 401 also
 * posts a BaseLoginEvent so the login screen opens.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    static final int CODE_SUCCESS = 200;
    static final int CODE_LOGIN = 401;

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        return parse(response.body().string());
    }

    /** Applies the envelope rules to the JSON text of an answer. */
    protected T parse(String json) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T body = new Gson().fromJson(json, type);
        BaseResponse<?> envelope = (BaseResponse<?>) body;
        if (envelope == null) {
            throw new IllegalStateException("empty answer");
        }
        if (envelope.code == CODE_SUCCESS) {
            return body;
        }
        if (envelope.code == CODE_LOGIN) {
            EventBus.getDefault().post(new BaseLoginEvent());
        }
        throw new IllegalStateException(envelope.message);
    }
}
