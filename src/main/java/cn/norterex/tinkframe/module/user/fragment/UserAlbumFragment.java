/*
 * Loads one page of a user's avatar albums from the server and shows them in a vertical list, one
 * card per album. onViewCreated wraps the list in a LoadingLayout, builds the adapter in initList
 * and then calls getData. The getData callback appends the returned records to that adapter and
 * switches the LoadingLayout to empty, content or error. Each card shows the album name, its image
 * count, up to six preview images in a grid and the album's comma-separated tags as colored chips.
 * Tapping the card, a preview image or a tag opens a different screen for each.
 */
package cn.norterex.tinkframe.module.user.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * 头像专辑
 */
public class UserAlbumFragment extends BaseFragment {
    private FragmentFavoriteBinding mBinding;
    private FollowerFragmentViewModel mViewModel;
    /**
     * Starts empty and becomes the adapter's list in initList; fetched records arrive later
     * through adapter.addData.
     */
    private List<AvatarAlbumBean> albums = new ArrayList<>();
    private BaseQuickAdapter<AvatarAlbumBean, BaseViewHolder> adapter;
    private LoadingLayout loadingLayout;
    /**
     * Page size and page number sent with the request; getData treats a zero-record result as
     * empty only when current is 1.
     */
    private int size = 30;
    private int current = 1;
    /**
     * Argument key under which newInstance stores the user id and onCreate reads it back.
     */
    private static final String USER_ID = "USER_ID";
    private String userId;

    /**
     * Puts the id in the arguments Bundle rather than a field, so Android restores it when it
     * recreates the fragment.
     */
    public static UserAlbumFragment newInstance(String userId) {
        UserAlbumFragment fragment = new UserAlbumFragment();
        Bundle args = new Bundle();
        args.putString(USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(FollowerFragmentViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments userId stays null, and getData then passes null as the user id.
        if (getArguments() != null) {
            userId = getArguments().getString(USER_ID);
        }
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_favorite, 2, mViewModel);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = (FragmentFavoriteBinding) getBinding();
        // The LoadingLayout must exist before getData runs, because both request callbacks switch
        // its state.
        loadingLayout = LoadingLayout.wrap(mBinding.rvList);
        loadingLayout.showLoading();
        // initList must run before getData, because the success callback appends to adapter.
        initList();
        getData();
    }

    private void initList() {
        (adapter = new BaseQuickAdapter<AvatarAlbumBean, BaseViewHolder>(R.layout.item_avatar_album) {
            @Override
            protected void convert(BaseViewHolder helper, final AvatarAlbumBean item) {
                helper.setText(R.id.tv_title, item.getName());
                NineGridImageView nineGrid = helper.itemView.findViewById(R.id.ngl_images);
                AutoFlowLayout tagLayout = helper.itemView.findViewById(R.id.tl_items);
                // The ll_item click opens the album detail, the same target as the adapter-level
                // item click set at the end of initList.
                helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlbumDetailActivity.start(getContext(), item.getId());
                    }
                });
                // Collects every image URL in album order; the grid receives only the first
                // showSize of them.
                List<String> data = new ArrayList<>();
                for (AvatarBean avatarItem : item.getImages()) {
                    data.add(avatarItem.getUrl());
                }
                // number of preview images shown in the grid
                int showSize = 5;
                // Exactly 3 images gives 3 previews, and 3 is tested before the multiple-of-3
                // branch so it is not turned into 6. Other multiples of 3 (6, 9, 12, and also 0)
                // give 6, 4 gives 4 and 5 keeps the default 5. Every other count gives 2, so 9
                // images show 6 previews and 7 images show 2.
                if (item.getImages().size() == 3) {
                    showSize = 3;
                } else if (item.getImages().size() % 3 == 0) {
                    showSize = 6;
                } else if (item.getImages().size() == 4) {
                    showSize = 4;
                } else if (item.getImages().size() != 5) {
                    showSize = 2;
                }
                // Math.min keeps subList in range: 1 image with showSize 2 yields one preview, and
                // 0 images (showSize 6) yields an empty list.
                List<String> tempAll = data.subList(0, Math.min(showSize, data.size()));
                helper.setText(R.id.tv_count, "一共" + item.getImages().size() + "张");
                List<Integer> placeList = BaseApplication.getApplication().getPlaceHolder();
                // The placeholder list is shuffled in place on every bind, so each card gets a new
                // random placeholder order.
                Collections.shuffle(placeList);
                nineGrid.setAdapter(new NineGridImageViewAdapter<String>() {
                    @Override
                    protected void onDisplayImage(Context context, ImageView imageView, String s, int position) {
                        // Positions past the end of the placeholder list fall back to the first
                        // entry; with 4 placeholders, the fifth image (position 4) uses index 0.
                        if (position > placeList.size() - 1) {
                            position = 0;
                        }
                        ImageLoader.avatarWithPlace(imageView, s, placeList.get(position));
                    }

                    @Override
                    protected ImageView generateImageView(Context context) {
                        return super.generateImageView(context);
                    }

                    @Override
                    protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                        BaseApplication.getApplication().setAvatarList(item.getImages());
                        AvatarDetailActivity.start(getContext(), index, item.getImages().get(index).getId());
                    }
                });
                nineGrid.setImagesData(tempAll, 4);

                // Cleared on every bind because rows are recycled; otherwise a card could keep the
                // previous album's chips, including a card whose album has no tags.
                tagLayout.clearViews();
                // Albums with null or empty tags skip the rest of the tag block.
                if (item.getTags() != null && !item.getTags().equals("")) {
                    // Splits on commas only, so "a, b" yields "a" and " b" with its leading space
                    // kept.
                    final String[] tags = item.getTags().split(",");
                    tagLayout.setHorizontalSpace(20);
                    tagLayout.setVerticalSpace(10);
                    List<String> colors = BaseApplication.getApplication().getTagColors();
                    //打乱颜色
                    Collections.shuffle(colors);
                    tagLayout.setAdapter(new FlowAdapter(tags) {
                        @Override
                        public View getView(int position) {
                            View view = LayoutInflater.from(BaseApplication.getApplication()).inflate(R.layout.item_avatar_tag, null);
                            RoundTextView tv = view.findViewById(R.id.tv_name);
                            int colorIndex = position;
                            // Chips past the end of the color list reuse the first color.
                            if (colorIndex > colors.size() - 1) {
                                colorIndex = 0;
                            }
                            // Each color entry must be six hex digits. "#33" plus the entry parses
                            // as AARRGGBB with alpha 0x33 (51 of 255, about 20%) for the
                            // background, and "#" plus the entry is the opaque text color.
                            tv.setBackgroungColor(Color.parseColor("#33" + colors.get(colorIndex)));
                            tv.setTextColor(Color.parseColor("#" + colors.get(colorIndex)));
                            tv.setText(tags[position]);
                            return view;
                        }
                    });
                    tagLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            AvatarAlbumActivity.start(getContext(), tags[position], null, tags[position]);
                        }
                    });
                }
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast holds because this adapter is typed to AvatarAlbumBean.
                AlbumDetailActivity.start(getContext(), ((AvatarAlbumBean) adapter.getItem(position)).getId());
            }
        });
        adapter.setList(albums);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rvList.setAdapter(adapter);
    }

    private void getData() {
        // One request per view creation; its records are appended to whatever the adapter already
        // holds.
        ServerApi.avatarAlbumList(userId, null, null, null, size, current).execute(new EncryptCallback<BaseResponse<ListDataBean<AvatarAlbumBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<ListDataBean<AvatarAlbumBean>>> response) {
                LogUtils.e(response.body().data);
                adapter.addData(response.body().data.getRecords());
                // The empty view appears only when the first page has no records; any other result
                // shows the list.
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
                // On failure the error state is shown, and records already added to the adapter
                // are not removed.
                loadingLayout.showError();
            }
        });
    }
}
