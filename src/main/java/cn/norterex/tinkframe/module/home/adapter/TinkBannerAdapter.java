/*
 * Binds a list of NavigationBean entries to the banner carousel by loading each entry's image into
 * the holder's image view.
 */
package cn.norterex.tinkframe.module.home.adapter;

import cn.norterex.tinkframe.module.home.bean.NavigationBean;
import cn.norterex.tinkframe.utils.ImageLoader;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Shows each home banner's image in the banner.
 */
public class TinkBannerAdapter extends BannerImageAdapter<NavigationBean> {

    public TinkBannerAdapter(List<NavigationBean> banners) {
        super(banners);
    }

    @Override
    public void onBindView(BannerImageHolder holder, NavigationBean data, int position, int size) {
        // Only the image is bound; position and size are not used, so pages differ by their image
        // alone.
        ImageLoader.image(holder.imageView, data.getImage());
    }
}
