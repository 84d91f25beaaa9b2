/*
 * Binds LiveMultipleBean rows to a multi-type list with load-more support. Live rows use item_live
 * and load their thumbnail as stored, while ad rows only get the item_vertical_ad layout.
 */
package cn.norterex.tinkframe.module.wallpaper.adapter;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.wallpaper.bean.LiveMultipleBean;
import cn.norterex.tinkframe.utils.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LiveAdapter extends BaseMultiItemQuickAdapter<LiveMultipleBean, BaseViewHolder> implements LoadMoreModule {

    public LiveAdapter(List<LiveMultipleBean> data) {
        super(data);
        addItemType(LiveMultipleBean.LIVE, R.layout.item_live);
        addItemType(LiveMultipleBean.AD, R.layout.item_vertical_ad);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveMultipleBean multiple) {
        // The view type comes from LiveMultipleBean.getItemType, so a row is AD exactly when its
        // ad object was set.
        switch (baseViewHolder.getItemViewType()) {
            case LiveMultipleBean.LIVE:
                ImageLoader.live(baseViewHolder.getView(R.id.riv_image), multiple.getLive().getThumbnail());
                break;
            case LiveMultipleBean.AD:
                break;
        }
    }
}
