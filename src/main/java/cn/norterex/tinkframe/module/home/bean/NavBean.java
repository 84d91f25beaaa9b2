package cn.norterex.tinkframe.module.home.bean;

/**
 * A local menu cell: label, icon resource and the type its click acts on.
 */
public class NavBean {
    private String name;
    private int icon; // drawable 资源 id
    private String type;

    public NavBean(String name, int icon, String type) {
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }
}
