/*
 * Fills the album rows of a multi-type list; AD rows get their layout but no data. For each album
 * it sets the title and total image count, shows the first few image URLs in a nine-image grid
 * with shuffled placeholder images, and lays the comma-separated tags out as coloured chips.
 * Tapping the row opens album detail, tapping an image opens avatar detail, and tapping a tag
 * opens the tag album screen. Before an image tap opens its screen, the album's images are stored
 * on the application object.
 */
package cn.norterex.tinkframe.module.avatar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.module.avatar.activity.AlbumDetailActivity;
import cn.norterex.tinkframe.module.avatar.activity.AvatarAlbumActivity;
import cn.norterex.tinkframe.module.avatar.activity.AvatarDetailActivity;
import cn.norterex.tinkframe.module.avatar.bean.AvatarAlbumBean;
import cn.norterex.tinkframe.module.avatar.bean.AvatarAlbumMultipleBean;
import cn.norterex.tinkframe.module.avatar.bean.AvatarBean;
import cn.norterex.tinkframe.utils.ImageLoader;
import cn.norterex.tinkframe.widget.RoundTextView;
import cn.norterex.tinkframe.widget.gridImage.NineGridImageView;
import cn.norterex.tinkframe.widget.gridImage.NineGridImageViewAdapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AvatarAlbumAdapter extends BaseMultiItemQuickAdapter<AvatarAlbumMultipleBean, BaseViewHolder> implements LoadMoreModule {

    public AvatarAlbumAdapter(List<AvatarAlbumMultipleBean> data) {
        super(data);
        addItemType(AvatarAlbumMultipleBean.ALBUM, R.layout.item_avatar_album);
        addItemType(AvatarAlbumMultipleBean.AD, R.layout.item_ad);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AvatarAlbumMultipleBean collectMultipleBean) {
        // Only ALBUM rows are bound; AD rows and any other type fall to default and keep the
        // layout as inflated.
        switch (baseViewHolder.getItemViewType()) {
            case AvatarAlbumMultipleBean.ALBUM:
                convertItem(baseViewHolder, collectMultipleBean.getAlbum());
                break;
            default:
                break;
        }
    }

    private void convertItem(BaseViewHolder helper, AvatarAlbumBean item) {
        helper.setText(R.id.tv_title, item.getName());
        NineGridImageView nineGridView = helper.itemView.findViewById(R.id.ngl_images);
        AutoFlowLayout tagLayout = helper.itemView.findViewById(R.id.tl_items);

        // The whole row opens the album's detail screen, keyed by the album id.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlbumDetailActivity.start(getContext(), item.getId());
            }
        });


        List<String> imageList = new ArrayList<>();
        for (AvatarBean avatarBean : item.getImages()) {
            imageList.add(avatarBean.getUrl());
        }

        //图片尺寸适配
        int panduan = 5;

        // How many images to show depends on the album size, checked in this order: exactly 3
        // shows 3; any other multiple of 3, 0 included, caps at 6; 4 and 5 show all; every other
        // size caps at 2. So 9 images show 6, 7 show 2, 1 shows 1, and 0 shows none.
        if (item.getImages().size() == 3) {
            panduan = 3;
        } else if (item.getImages().size() % 3 == 0) {
            panduan = 6;
        } else if (item.getImages().size() == 4) {
            panduan = 4;
        } else if (item.getImages().size() == 5) {
            panduan = 5;
        } else {
            panduan = 2;
        }

        // The shown images are a prefix of the album in its own order, so a grid index is also an
        // index into item.getImages().
        List<String> shownImages = imageList.subList(0, Math.min(panduan, imageList.size()));

        // The count covers all images, including those the grid leaves out.
        helper.setText(R.id.tv_count, "一共" + item.getImages().size() + "张");


        List<Integer> placeList = BaseApplication.getApplication().getPlaceHolder();
        // The placeholder order is shuffled on each bind, so rows do not all start with the same
        // placeholder.
        Collections.shuffle(placeList);
        nineGridView.setAdapter(new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s, int position) {
                // Grid positions past the end of the placeholder list reuse the first placeholder.
                if(position > placeList.size() - 1) position = 0;
                ImageLoader.avatarWithPlace(imageView, s, placeList.get(position));
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                // The album's full image list goes on the application object before the detail
                // screen starts with the tapped index and that image's id; the index matches
                // because the grid shows a prefix of that list.
                BaseApplication.getApplication().setAvatarList(item.getImages());
                AvatarDetailActivity.start(getContext(), index, item.getImages().get(index).getId());
            }

        });

        nineGridView.setImagesData(shownImages, 4);


        // The tags a reused row showed are cleared first, so an album with no tags shows none.
        tagLayout.clearViews();
        if (item.getTags() == null || item.getTags().equals("")) return;
        // "a,b" gives two chips, and i below indexes this array for both a chip's text and its
        // click.
        String[] tags = item.getTags().split(",");
        tagLayout.setHorizontalSpace(20);
        tagLayout.setVerticalSpace(10);
        List<String> tagColors = BaseApplication.getApplication().getTagColors();
        Collections.shuffle(tagColors);
        tagLayout.setAdapter(new FlowAdapter(tags) {
            @Override
            public View getView(int i) {
                View view = LayoutInflater.from(BaseApplication.getApplication()).inflate(R.layout.item_avatar_tag, null);
                RoundTextView tagTitle = view.findViewById(R.id.tv_name);
                // With fewer colours than tags, every surplus tag takes the first colour after the
                // shuffle.
                int colorIndex = i > tagColors.size() - 1 ? 0 : i;
                // With a six-digit colour such as FF8800, the background parses "#33FF8800", the
                // same hue at alpha 0x33, about 20% opaque, while the text uses it fully opaque.
                tagTitle.setBackgroungColor(Color.parseColor("#33" + tagColors.get(colorIndex)));
                tagTitle.setTextColor(Color.parseColor("#" + tagColors.get(colorIndex)));
                tagTitle.setText(tags[i]);
                return view;
            }
        });
        tagLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                // A tapped tag opens the tag album screen, passing the tag text as both the first
                // and the last argument.
                AvatarAlbumActivity.start(getContext(), tags[i], null, tags[i]);
            }
        });


    }

}
