/*
 * Binds a multi-type list in which type 1 rows show an album's first two wallpapers and type 2
 * rows use the ad layout with nothing bound here. BaseMultiItemQuickAdapter picks each row's
 * layout from the bean's item type. Tapping either picture stores the album's whole image list in
 * the application object, then opens the wallpaper detail screen at index 0 or 1, so the shared
 * list holds this album when that screen starts.
 */
package cn.norterex.tinkframe.module.loves.adapter;

import android.view.View;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.module.loves.bean.WallpaperAlbumBean;
import cn.norterex.tinkframe.module.wallpaper.activity.WallpaperDetailActivity;
import cn.norterex.tinkframe.utils.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LovesAdapter extends BaseMultiItemQuickAdapter<WallpaperAlbumBean, BaseViewHolder> implements LoadMoreModule {

    public LovesAdapter(List<WallpaperAlbumBean> data) {
        super(data);
        // Type values must match what WallpaperAlbumBean reports as its item type, or the row has
        // no registered layout.
        addItemType(1, R.layout.item_wallpaper_album);
        addItemType(2, R.layout.item_ad);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WallpaperAlbumBean multiple) {
        if (baseViewHolder.getItemViewType() == 1) {
            try {
                // Indexes 0 and 1 assume at least two images; any exception, such as from a
                // shorter list, is caught below and ignored, ending binding for that row.
                ImageLoader.wallpaper(baseViewHolder.getView(R.id.riv_image), multiple.getImages().get(0).getUrl());
                ImageLoader.wallpaper(baseViewHolder.getView(R.id.riv_image2), multiple.getImages().get(1).getUrl());
                baseViewHolder.getView(R.id.riv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set on each click rather than at bind time, so the shared list always
                        // belongs to the album that was tapped.
                        BaseApplication.getApplication().setWallpaperList(multiple.getImages());
                        WallpaperDetailActivity.start(getContext(), 0, false);
                    }
                });
                baseViewHolder.getView(R.id.riv_image2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseApplication.getApplication().setWallpaperList(multiple.getImages());
                        WallpaperDetailActivity.start(getContext(), 1, false);
                    }
                });
            } catch (Exception e) {

            }

        }
    }
}
