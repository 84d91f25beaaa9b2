package cn.norterex.tinkframe.module.avatar.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AvatarAlbumMultipleBean implements MultiItemEntity {

    public static final int ALBUM = 1;
    public static final int AD = 2;

    private int itemType;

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
     * Always returns ALBUM and never reads itemType, so the adapter binds every instance as an
     * album row.
     */
    @Override
    public int getItemType() {
        return ALBUM;
    }
}
