/*
 * Holds only the access token from login, with no setter.
 */
package cn.norterex.tinkframe.module.profile.bean;

/**
 * The login result.
 */
public class ProfileBean {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
