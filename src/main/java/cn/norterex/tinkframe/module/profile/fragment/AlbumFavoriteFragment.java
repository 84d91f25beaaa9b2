/*
 * Lists the albums the user has favorited as cards, each with a title, an image count, a grid of
 * up to six thumbnails and colored tag chips. onViewCreated wraps the list in a LoadingLayout,
 * builds the adapter in initList and then requests one page in getData. The getData callback
 * appends the records and switches the layout to content, empty or error. Tapping a card opens the
 * album detail, tapping a thumbnail opens the avatar detail over the album's full image list, and
 * tapping a chip opens the album screen for that tag.
 */
package cn.norterex.tinkframe.module.profile.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.core.view.LoadingLayout;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.base.BaseFragment;
import cn.norterex.tinkframe.bean.ListDataBean;
import cn.norterex.tinkframe.databinding.FragmentFavoriteBinding;
import cn.norterex.tinkframe.module.avatar.activity.AlbumDetailActivity;
import cn.norterex.tinkframe.module.avatar.activity.AvatarAlbumActivity;
import cn.norterex.tinkframe.module.avatar.activity.AvatarDetailActivity;
import cn.norterex.tinkframe.module.avatar.bean.AvatarAlbumBean;
import cn.norterex.tinkframe.module.avatar.bean.AvatarBean;
import cn.norterex.tinkframe.module.profile.viewModel.FollowerFragmentViewModel;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.ImageLoader;
import cn.norterex.tinkframe.widget.RoundTextView;
import cn.norterex.tinkframe.widget.gridImage.NineGridImageView;
import cn.norterex.tinkframe.widget.gridImage.NineGridImageViewAdapter;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlbumFavoriteFragment extends BaseFragment {

    /**
     * Bundle key for the type string that newInstance stores and onCreate reads back into mType.
     */
    private static final String TYPE = "TYPE";
    private FollowerFragmentViewModel mViewModel;
    private String mType;
    private BaseQuickAdapter<AvatarAlbumBean, BaseViewHolder> adapter;
    private List<AvatarAlbumBean> albums = new ArrayList<>();
    private LoadingLayout loadingLayout;
    private FragmentFavoriteBinding mBinding;
    /**
     * Page size and page number sent to the server. getData asks for page current with size
     * records, and current stays 1 in this class.
     */
    private int size = 30;
    private int current = 1;

    public static AlbumFavoriteFragment newInstance(String type) {
        AlbumFavoriteFragment fragment = new AlbumFavoriteFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(FollowerFragmentViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(TYPE);
        }
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_favorite, 2, mViewModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = (FragmentFavoriteBinding) getBinding();
        // Wrapped before initList and getData, so the loading state covers the list until the
        // first response arrives.
        loadingLayout  = LoadingLayout.wrap(mBinding.rvList);
        loadingLayout.showLoading();
        initList();
        getData();
    }

    private void initList() {
        adapter = new BaseQuickAdapter<AvatarAlbumBean, BaseViewHolder>(R.layout.item_avatar_album) {
            @Override
            protected void convert(BaseViewHolder helper, AvatarAlbumBean item) {

                helper.setText(R.id.tv_title, item.getName());
                NineGridImageView gridImageView = helper.itemView.findViewById(R.id.ngl_images);
                AutoFlowLayout flowLayout = helper.itemView.findViewById(R.id.tl_items);
                // The card's own listener and the adapter's item click both open the same album
                // detail.
                helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlbumDetailActivity.start(getContext(), item.getId());
                    }
                });
                // URLs are collected in the album's order, so position i in the grid is position i
                // in item.getImages().
                List<String> images = new ArrayList<>();
                for (AvatarBean image: item.getImages()) {
                    images.add(image.getUrl());
                }
                // Number of images shown in the grid, chosen by album size
                int maxSize;
                // Worked cases: 3 images show 3, and any other multiple of three, such as 6 or 9,
                // shows 6. 4 shows 4 and 5 shows 5, while the rest, such as 1, 7 or 8, show 2. An
                // empty album takes the multiple-of-three branch, but the subList below caps it at
                // 0.
                if (item.getImages().size() == 3) {
                    maxSize = 3;
                } else if (item.getImages().size() % 3 == 0) {
                    maxSize = 6;
                } else if (item.getImages().size() == 4){
                    maxSize = 4;
                } else  if (item.getImages().size() == 5) {
                    maxSize = 5;
                } else {
                    maxSize = 2;
                }
                // The min keeps subList in range when the album holds fewer images than maxSize;
                // for example, 1 image with maxSize 2 gives one thumbnail.
                List<String> subImages = images.subList(0, Math.min(maxSize, images.size()));
                // The count text uses the full album size, not the number of thumbnails shown.
                helper.setText(R.id.tv_count, "一共" + item.getImages().size() + "张");
                List<Integer> placeList = BaseApplication.getApplication().getPlaceHolder();
                // Reorders the placeholder list in place on each bind, so rows receive
                // placeholders in varying order.
                Collections.shuffle(placeList);
                gridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
                    @Override
                    protected void onDisplayImage(Context context, ImageView imageView, String s, int i) {
                        int num;
                        // Grid positions past the end of the placeholder list reuse its first
                        // entry; with 2 placeholders, position 4 gets entry 0.
                        if (i > placeList.size() - 1) {
                            num = 0;
                        } else {
                            num = i;
                        }
                        ImageLoader.avatarWithPlace(imageView, s, placeList.get(num));
                    }

                    @Override
                    protected ImageView generateImageView(Context context) {
                        return super.generateImageView(context);
                    }

                    @Override
                    protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                        // Hands the full image list to the detail screen, not only the shown
                        // prefix. Because the grid shows a prefix, the tapped index is also the
                        // right index into that full list.
                        BaseApplication.getApplication().setAvatarList(item.getImages());
                        AvatarDetailActivity.start(getContext(), index, item.getImages().get(index).getId());
                    }
                });
                gridImageView.setImagesData(subImages, 4);

                // Cleared before the new adapter is set, so a recycled row does not keep the
                // previous item's chips, also when this item has none.
                flowLayout.clearViews();
                // A null or empty tag string leaves the chip area empty after the clear above.
                if (item.getTags() != null && !item.getTags().equals("")) {
                    // Tags are comma-separated, so "a,b" yields two chips, each reading its text
                    // from tags by position.
                    String[] tags = item.getTags().split(",");
                    flowLayout.setHorizontalSpace(20);
                    flowLayout.setVerticalSpace(10);
                    List<String> list = BaseApplication.getApplication().getTagColors();
                    Collections.shuffle(list);
                    flowLayout.setAdapter(new FlowAdapter(tags) {
                        @Override
                        public View getView(int position) {
                            View item_layout = LayoutInflater.from(BaseApplication.getApplication()).inflate(R.layout.item_avatar_tag, null);
                            RoundTextView roundTextView = item_layout.findViewById(R.id.tv_name);
                            int num;
                            // Same fallback as the placeholders: chips beyond the end of the color
                            // list reuse the first color.
                            if (position > list.size() - 1) {
                                num = 0;
                            } else {
                                num = position;
                            }
                            // parseColor accepts six or eight hex digits, so each entry has to be
                            // a six-digit RGB value. The 33 prefix adds an alpha byte, which makes
                            // the background a translucent version of the text color.
                            roundTextView.setBackgroungColor(Color.parseColor("#33" + list.get(num)));
                            roundTextView.setTextColor(Color.parseColor("#" + list.get(num)));
                            roundTextView.setText(tags[position]);
                            return item_layout;
                        }
                    });

                    flowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(int i, View view) {
                            // The tag text is passed as both the first and the last argument, with
                            // null between them.
                            AvatarAlbumActivity.start(getContext(), tags[i], null, tags[i]);
                        }
                    });
                }
            }
        };

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same destination as the card's own click listener set in convert.
                AlbumDetailActivity.start(getContext(), ((AvatarAlbumBean) adapter.getItem(position)).getId());
            }
        });

        // The adapter starts on the empty albums list, and getData later appends to the adapter's
        // data.
        adapter.setList(albums);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rvList.setAdapter(adapter);
    }

    private void getData() {
        ServerApi.albumFavorites(size, current).execute(new EncryptCallback<BaseResponse<ListDataBean<AvatarAlbumBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<ListDataBean<AvatarAlbumBean>>> response) {
                LogUtils.e(response.body().data);
                // Records are appended rather than set, so another call would add rows after those
                // already shown.
                adapter.addData(response.body().data.getRecords());
                // The empty view appears only when the first page comes back with no records; any
                // other result shows the content.
                if (current == 1 && response.body().data.getRecords().size() == 0) {
                    loadingLayout.showEmpty();
                } else {
                    loadingLayout.showContent();
                }
            }

            @Override
            public void onError(Response<BaseResponse<ListDataBean<AvatarAlbumBean>>> response) {
                super.onError(response);
                LogUtils.e(response.getException().getMessage());
                // Any request failure switches to the error view; rows already added stay in the
                // adapter.
                loadingLayout.showError();
            }
        });
    }



}
