/*
 * Lists the users the signed-in user follows, each row with a follow button. onCreate shows a
 * loading state, builds an adapter over item_user rows and requests one page. The reply marks
 * every returned user as followed, appends them to users, refreshes the adapter, and sets content
 * or empty by the server's total. Tapping a row opens that profile. Tapping its button sends a
 * follow request whose Boolean reply updates the row and posts a RefreshUserInfoEvent.
 */
package cn.norterex.tinkframe.module.profile.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.core.view.LoadingLayout;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.bean.ListDataBean;
import cn.norterex.tinkframe.databinding.ActivityFollowingBinding;
import cn.norterex.tinkframe.event.RefreshUserInfoEvent;
import cn.norterex.tinkframe.module.profile.viewModel.FollowingctivityViewModel;
import cn.norterex.tinkframe.module.user.activity.UserActivity;
import cn.norterex.tinkframe.module.user.bean.UserBean;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FollowingActivity extends BaseActivity {

    private FollowingctivityViewModel mState;
    private ActivityFollowingBinding mBinding;
    private LoadingLayout loadingLayout;
    /**
     * Page number sent with the request, starting at 1; nothing here changes it, so only the first
     * page is requested.
     */
    private int current = 1;
    /**
     * Number of records asked for per page.
     */
    private int size = 20;
    /**
     * Backing list for the adapter; adapter positions are used directly as indexes into it by the
     * row and button handlers.
     */
    private List<UserBean> users = new ArrayList<>();
    private BaseQuickAdapter<UserBean, BaseViewHolder> adapter;

    @Override
    protected void initViewModel() {
        mState = getActivityScopeViewModel(FollowingctivityViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_following, 4, mState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        mBinding = (ActivityFollowingBinding) getBinding();
        mBinding.titleBar.setBackFinish(mActivity);
        mBinding.titleBar.setTitle("我的关注");

        loadingLayout = LoadingLayout.wrap(mBinding.rvList);
        loadingLayout.showLoading();
        (adapter = new BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.item_user) {
            @Override
            protected void convert(final BaseViewHolder baseViewHolder, UserBean item) {
                ImageLoader.avatar(baseViewHolder.getView(R.id.riv_avatar), item.getAvatar());
                baseViewHolder.setText(R.id.tv_name,item.getName());
                // Since every loaded user is marked followed, rows start as "followed" and change
                // only after a follow reply updates the item.
                if(item.isFollow()){
                    baseViewHolder.setText(R.id.btn_follow,"已关注");
                }else{
                    baseViewHolder.setText(R.id.btn_follow,"关注");
                }
                baseViewHolder.getView(R.id.btn_follow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the holder's position when clicked, not when bound, so a recycled
                        // view reports the row it currently shows.
                        follow(baseViewHolder.getPosition());
                    }
                });
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Position indexes users, which holds the same items as the adapter after setList.
                UserActivity.start(mActivity,users.get(position).getId());
            }
        });
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rvList.setAdapter(adapter);

        getData();
    }

    private void getData() {
        // Same endpoint as the followers list but with the FOLLOWING relation, for the signed-in
        // user with page size and page number.
        ServerApi.followers(getSignedInUserId(),"FOLLOWING",size,current).tag(mActivity).execute(new EncryptCallback<BaseResponse<ListDataBean<UserBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<ListDataBean<UserBean>>> response) {
                for(UserBean user : response.body().data.getRecords()){
                    // Set locally for every record, because each user on this list is one the
                    // signed-in user follows, whatever flag the reply carries.
                    user.setFollow(true);
                    users.add(user);
                }

                // users keeps any earlier records, so a later call would add its page after them.
                adapter.setList(users);
                // Content versus empty is decided by the server's total, not by this page's record
                // count; a total of 0 shows the empty view.
                if(response.body().data.getTotal() > 0){
                    loadingLayout.showContent();
                }else {
                    loadingLayout.showEmpty();
                }
            }
        });
    }

    private void follow(final int index){
        // The callback writes into this captured object and then puts it back at the same index.
        final UserBean user = users.get(index);
        ServerApi.follow(user.getId()).tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<Boolean>> response) {
                        // The new state is the server's Boolean reply, so an unfollow leaves the
                        // user listed with the button showing "follow".
                        user.setFollow(response.body().data);
                        // Replaces the item at index and refreshes that row, so the button text is
                        // rebound from the new flag.
                        adapter.setData(index,user);
                        // Notifies EventBus subscribers of RefreshUserInfoEvent after each
                        // successful follow reply.
                        EventBus.getDefault().post(new RefreshUserInfoEvent());
                    }
                });
    }
}
