package cn.norterex.tinkframe.module.home.bean;

/**
 * A home banner or navigation entry shown as an image.
 */
public class NavigationBean {
    private String image;

    public String getImage() {
        return image;
    }
}
