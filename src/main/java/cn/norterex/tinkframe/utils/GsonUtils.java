package cn.norterex.tinkframe.utils;

import com.google.gson.Gson;

/**
 * JSON text to and from objects, for what the app keeps in MMKV.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String object2JsonStr(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T convertEntity(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
