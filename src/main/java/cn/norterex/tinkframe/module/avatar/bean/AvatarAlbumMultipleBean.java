package cn.norterex.tinkframe.module.avatar.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AvatarAlbumMultipleBean implements MultiItemEntity {

    public static final int ALBUM = 1;
    public static final int AD = 2;

    // An album row unless set otherwise: the album lists wrap their albums with no set type.
    private int itemType = ALBUM;

    public AvatarAlbumMultipleBean() {
    }

    public AvatarAlbumMultipleBean(AvatarAlbumBean album) {
        this.album = album;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    private AvatarAlbumBean album;

    public AvatarAlbumBean getAlbum() {
        return album;
    }

    public void setAlbum(AvatarAlbumBean album) {
        this.album = album;
    }


    /**
     * The type set with setItemType, ALBUM by default; the adapter binds only ALBUM rows.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
