/*
 * A user row in a follow list. follow is the only field with a setter, so a follow toggle can
 * update the row in place.
 */
package cn.norterex.tinkframe.module.user.bean;

/**
 * A user in a follower or following list.
 */
public class UserBean {
    private String id;
    private String name;
    private String avatar;
    private boolean follow; // 当前用户是否已关注

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
