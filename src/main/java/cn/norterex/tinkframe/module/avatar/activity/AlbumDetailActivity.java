/*
 * Shows one avatar album as a three-column grid of images with its owner, image count and view
 * count. onCreate reads the album id from the intent and builds the grid and its click handler. It
 * then calls getDetail, which fills the header and grid from the server response and sends a view
 * record, and then getFavorite, which sets the heart icon. Tapping an image publishes the
 * adapter's whole list on the application object before opening AvatarDetailActivity with the
 * tapped position and id. ClickProxy is handed to the layout binding, and its favorite call
 * updates the same heart icon as getFavorite.
 */
package cn.norterex.tinkframe.module.avatar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.databinding.ActivityAlbumDetailBinding;
import cn.norterex.tinkframe.module.avatar.bean.AvatarAlbumBean;
import cn.norterex.tinkframe.module.avatar.bean.AvatarBean;
import cn.norterex.tinkframe.module.avatar.viewModel.AlbumDetailViewModel;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Response;

import java.util.List;

public class AlbumDetailActivity extends BaseActivity {


    /**
     * Extra key shared by start, which writes the album id, and onCreate, which reads it back into
     * mId.
     */
    private static final String ID = "ID";

    /**
     * Launches the screen from any Context; the id given here becomes mId, which is the key for
     * every request this screen sends.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, AlbumDetailActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    private ActivityAlbumDetailBinding mBinding;

    private AlbumDetailViewModel mViewModel;

    private String mId;
    private AvatarAlbumBean album;
    private BaseQuickAdapter<AvatarBean, BaseViewHolder> imageListAdapter;


    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(AlbumDetailViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds the view model and a ClickProxy into the layout's binding variables, so the layout
        // can reach the ClickProxy methods.
        return new DataBindingConfig(R.layout.activity_album_detail, 4, mViewModel)
                .addBindingParam(3, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityAlbumDetailBinding) getBinding();
        mBinding.titleBar.setBackFinish(mActivity);
        // Read before any request goes out, since getDetail, getFavorite and addViewRecord all
        // send mId.
        mId = getIntent().getStringExtra(ID);
        imageListAdapter = new BaseQuickAdapter<AvatarBean, BaseViewHolder>(R.layout.item_avatar) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, AvatarBean image) {
                // Each cell only loads the image's URL into the item's image view; no other field
                // of AvatarBean is shown.
                ImageLoader.avatar(baseViewHolder.getView(R.id.riv_image), image.getUrl());
            }
        };
        // Three columns: the tenth image (index 9) lands in row 4, column 1, since 9 / 3 = 3 and 9
        // % 3 = 0. The grid's own vertical scrolling is switched off.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBinding.recyclerView.setAdapter(imageListAdapter);
        imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 将列表共享出去，进入另一个页面后能获取到当前列表
                BaseApplication.getApplication().setAvatarList((List<AvatarBean>) adapter.getData());
                // The position passed on is an index into that same shared list, and the image's
                // id travels with it.
                AvatarBean avatar = (AvatarBean) adapter.getData().get(position);
                AvatarDetailActivity.start(mActivity, position, avatar.getId());
            }
        });
        getDetail();
        // The favorite state is only requested when getSignedInUserId() is non-empty; otherwise the
        // heart icon keeps its layout default.
        if (!getSignedInUserId().equals("")) {
            getFavorite();
        }
    }

    private void getDetail() {
        // The response sets the title, replaces the grid contents through setList, and fills the
        // owner avatar, nickname and counts.
        ServerApi.albumDetail(mId)
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<AvatarAlbumBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<AvatarAlbumBean>> response) {
                        // This is the only place that sets album; ClickProxy.favorite goes by mId,
                        // so it does not wait for this response.
                        album = response.body().data;
                        mBinding.titleBar.setTitle(album.getName());
                        imageListAdapter.setList(album.getImages());

                        ImageLoader.avatar(mBinding.civUserIcon, album.getUser().getAvatar());
                        mBinding.tvNickname.setText(album.getUser().getName());
                        // Numbers are joined with an empty string before setText, because
                        // TextView.setText(int) would treat the number as a string resource id.
                        // The collect count field shows the album's view count.
                        mBinding.tvImageCount.setText(album.getImages().size() + "");
                        mBinding.tvCollectCount.setText(album.getViewCount() + "");
                    }
                });
        // addViewRecord is called right after the detail request is queued, not from onSuccess, so
        // it does not depend on the detail response; it sends the signed-in user id as it is, even
        // when that id is empty.
        addViewRecord();
    }

    private void getFavorite() {
        ServerApi.checkFavorite("ALBUM", mId)
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<Boolean>> response) {
                        // The server's boolean picks the icon: true shows the filled ic_like,
                        // false the hollow outline.
                        if (response.body().data) {
                            mBinding.ivLove.setImageResource(R.mipmap.ic_like);
                        } else {
                            mBinding.ivLove.setImageResource(R.mipmap.ic_love_hollow);
                        }
                    }
                });
    }

    private void addViewRecord() {
        // Nothing is done with the response to this request.
        ServerApi.addViewRecord(getSignedInUserId(), "AVATAR_ALBUM", mId)
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {

                    }
                });
    }


    /**
     * Public inner class so the data-binding layout can call its methods; each method reads mId
     * and mBinding from the enclosing activity.
     */
    public class ClickProxy {
        public void favorite() {
            // The icon is set from the flag the server returns rather than flipped locally, so it
            // shows whatever state the server reports after the call.
            ServerApi.favorite("ALBUM", mId)
                    .tag(mActivity)
                    .execute(new EncryptCallback<BaseResponse<Boolean>>() {
                        @Override
                        public void onSuccess(Response<BaseResponse<Boolean>> response) {
                            if (response.body().data) {
                                mBinding.ivLove.setImageResource(R.mipmap.ic_like);
                            } else {
                                mBinding.ivLove.setImageResource(R.mipmap.ic_love_hollow);
                            }
                        }
                    });
        }

        public void download() {

        }

        public void share() {

        }

    }
}
