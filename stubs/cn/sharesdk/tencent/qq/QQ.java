// Stand-in for cn.sharesdk.tencent.qq.QQ (the ShareSDK QQ platform): reports the profile in QQ's
// field names (nickname, figureurl_2 for the avatar, gender).
package cn.sharesdk.tencent.qq;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    /** The device account states no gender. */
    @Override
    protected HashMap<String, Object> userInfo(PlatformDb db) {
        HashMap<String, Object> res = super.userInfo(db);
        res.put("figureurl_2", db.get("icon"));
        res.put("gender", "");
        return res;
    }
}
