/*
 * Read-only description of the newest version: release notes, numeric code, display name, download
 * url and whether the update is forced.
 */
package cn.norterex.tinkframe.module.main.bean;

/**
 * The newest app version offered by the server.
 */
public class Version {
    private String content;
    /**
     * This is boxed, so it is null when absent, and unboxing it for a comparison would then throw.
     */
    private Integer versionCode;
    private String versionName;
    private String url;
    private boolean force;

    public String getContent() {
        return content;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return force;
    }
}
