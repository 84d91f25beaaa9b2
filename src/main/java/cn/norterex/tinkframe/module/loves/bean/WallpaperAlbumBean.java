package cn.norterex.tinkframe.module.loves.bean;

import cn.norterex.tinkframe.module.wallpaper.bean.WallpaperBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * A wallpaper album. Every album is a type 1 row of LovesAdapter.
 */
public class WallpaperAlbumBean implements MultiItemEntity {
    private List<WallpaperBean> images;

    @Override
    public int getItemType() {
        return 1;
    }

    public List<WallpaperBean> getImages() {
        return images;
    }
}
