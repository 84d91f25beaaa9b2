package cn.norterex.tinkframe.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The search keywords, in the order the search screen saves them (newest first), kept in MMKV
 * across runs.
 */
public class SearchHistoryUtils {

    private static final String KEY = "SEARCH_HISTORY";

    public static SearchHistoryUtils newInstance() {
        return new SearchHistoryUtils();
    }

    /**
     * A new, changeable list each call: the history list shows it and adds to it.
     */
    public List<String> get() {
        String json = MMKV.defaultMMKV().decodeString(KEY, "[]");
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
    }

    public void save(List<String> keywords) {
        MMKV.defaultMMKV().encode(KEY, new Gson().toJson(keywords));
    }
}
