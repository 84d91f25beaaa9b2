/*
 * Binds WallpaperMultipleBean rows to a multi-type list with load-more support. Wallpaper rows
 * show an image built from the wallpaper URL, while ad rows only inflate item_vertical_ad.
 */
package cn.norterex.tinkframe.module.wallpaper.adapter;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.wallpaper.bean.WallpaperMultipleBean;
import cn.norterex.tinkframe.utils.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WallpaperAdapter extends BaseMultiItemQuickAdapter<WallpaperMultipleBean, BaseViewHolder> implements LoadMoreModule {

    public WallpaperAdapter(List<WallpaperMultipleBean> data) {
        super(data);
        addItemType(WallpaperMultipleBean.WALLPAPER, R.layout.item_wallpaper);
        addItemType(WallpaperMultipleBean.AD, R.layout.item_vertical_ad);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WallpaperMultipleBean multiple) {
        // The row's type comes from WallpaperMultipleBean.getItemType, which reports AD whenever
        // an ad object was set.
        switch (baseViewHolder.getItemViewType()) {
            case WallpaperMultipleBean.WALLPAPER:
                // The full image URL and a separate thumbnail query suffix are handed to
                // ImageLoader.wallpaper as two arguments.
                ImageLoader.wallpaper(baseViewHolder.getView(R.id.riv_image), multiple.getWallpaper().getUrl(),
                        "?imageMogr2/thumbnail/200x/interlace/0");
                break;
            case WallpaperMultipleBean.AD:
                break;
        }
    }
}
