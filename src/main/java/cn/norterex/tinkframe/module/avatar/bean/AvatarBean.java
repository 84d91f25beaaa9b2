package cn.norterex.tinkframe.module.avatar.bean;

/**
 * One avatar image.
 */
public class AvatarBean {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
