package cn.norterex.tinkframe.module.avatar.bean;

import cn.norterex.tinkframe.module.profile.bean.UserBean;

/**
 * Detail of one avatar image: the album it belongs to and its author.
 */
public class AvatarImageDetailBean {
    private AvatarAlbumBean album;
    private UserBean user;

    public AvatarAlbumBean getAlbum() {
        return album;
    }

    public UserBean getUser() {
        return user;
    }
}
