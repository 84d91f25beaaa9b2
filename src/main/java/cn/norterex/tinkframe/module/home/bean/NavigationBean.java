package cn.norterex.tinkframe.module.home.bean;

/**
 * A home banner or navigation entry shown as an image.
 */
public class NavigationBean {
    private String image;
    /**
     * The entry's label, the icon a navigation entry shows, and the action it runs: type names the
     * screen (see ActionHandelUtils) and value is what that screen is opened with.
     */
    private String name;
    private String icon;
    private String type;
    private String value;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
