/*
 * Editable user profile: the id is read-only, while name, avatar and synopsis have setters, so an
 * edited copy keeps the same id.
 */
package cn.norterex.tinkframe.module.profile.bean;

/**
 * A user profile.
 */
public class UserBean {
    private String id;
    private String name;
    private String avatar;
    private String synopsis;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }
}
