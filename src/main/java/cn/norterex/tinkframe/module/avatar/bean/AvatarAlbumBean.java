package cn.norterex.tinkframe.module.avatar.bean;

import cn.norterex.tinkframe.module.profile.bean.UserBean;
import java.util.List;

/**
 * An avatar album with its images, comma-separated tags and author.
 */
public class AvatarAlbumBean {
    private String id;
    private String name;
    private List<AvatarBean> images;
    private String tags; // 逗号分隔
    private Integer viewCount;
    private UserBean user;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AvatarBean> getImages() {
        return images;
    }

    public String getTags() {
        return tags;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public UserBean getUser() {
        return user;
    }
}
