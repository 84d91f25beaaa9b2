/*
 * Plain data holder for app settings, with getters and setters only and no checks. It holds the
 * privacy text, the share title, image and content, a hot key string, and three ad values.
 */
package cn.norterex.tinkframe.module.main.bean;

public class Config {
    /**
     * Every field starts null until its setter runs, since none has an initializer or a
     * constructor.
     */
    private String userPrivacy;
    private String shareTitle;
    private String shareImage;
    private String shareContent;
    private String hotKey;
    /**
     * The ad fields are Integer wrappers, not int, so a value left unset reads as null, and
     * unboxing it into an int would throw NullPointerException.
     */
    private Integer splashAd;
    private Integer homeInterstitialAd;
    private Integer listAd;

    public String getUserPrivacy() {
        return userPrivacy;
    }

    public void setUserPrivacy(String userPrivacy) {
        this.userPrivacy = userPrivacy;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getHotKey() {
        return hotKey;
    }

    public void setHotKey(String hotKey) {
        this.hotKey = hotKey;
    }

    public Integer getSplashAd() {
        return splashAd;
    }

    public void setSplashAd(Integer splashAd) {
        this.splashAd = splashAd;
    }

    public Integer getHomeInterstitialAd() {
        return homeInterstitialAd;
    }

    public void setHomeInterstitialAd(Integer homeInterstitialAd) {
        this.homeInterstitialAd = homeInterstitialAd;
    }

    public Integer getListAd() {
        return listAd;
    }

    public void setListAd(Integer listAd) {
        this.listAd = listAd;
    }
}
