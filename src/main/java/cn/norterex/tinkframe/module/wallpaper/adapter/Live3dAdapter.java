/*
 * Binds a list of Live3dMultipleBean rows to a multi-type list, with one registered layout per
 * item type. Live rows are filled with a thumbnail image. Implementing LoadMoreModule gives the
 * base adapter its load-more paging support.
 */
package cn.norterex.tinkframe.module.wallpaper.adapter;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.wallpaper.bean.Live3dMultipleBean;
import cn.norterex.tinkframe.utils.ImageLoader;
import cn.norterex.tinkframe.utils.PathUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class Live3dAdapter extends BaseMultiItemQuickAdapter<Live3dMultipleBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Each type constant must be paired with a layout here before rows reporting that type can be
     * inflated.
     */
    public Live3dAdapter(List<Live3dMultipleBean> data) {
        super(data);
        addItemType(Live3dMultipleBean.LIVE, R.layout.item_live_3d);
        addItemType(Live3dMultipleBean.AD, R.layout.item_vertical_ad);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Live3dMultipleBean multiple) {
        switch (baseViewHolder.getItemViewType()) {
            case Live3dMultipleBean.LIVE:
                // The stored thumbnail is resolved through PathUtil.liveRealPath before loading,
                // whereas LiveAdapter passes its thumbnail unchanged.
                ImageLoader.live(baseViewHolder.getView(R.id.riv_image),
                        PathUtil.liveRealPath(multiple.getLive().getThumbnail()));
                break;
            case Live3dMultipleBean.AD:
                break;
        }
    }
}
