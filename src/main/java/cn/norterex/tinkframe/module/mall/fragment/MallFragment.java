/*
 * Shows the points mall tab: a two-column grid of goods fetched from the server, and a one-row
 * strip of three shortcuts for sign-in, points and orders. onViewCreated builds the grid adapter,
 * then initNav fills the strip, then getGoodsList requests the goods, whose response replaces the
 * adapter's list. Each tap first runs auth(), and if it returns true the action stops. Otherwise a
 * goods item opens PayActivity with its id, and sign-in sends a sign request and shows the awarded
 * points in a dialog. The other two shortcuts open their activities.
 */
package cn.norterex.tinkframe.module.mall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.core.utils.DisplayInfoUtils;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseFragment;
import cn.norterex.tinkframe.databinding.FragmentMallBinding;
import cn.norterex.tinkframe.dialog.SignDialog;
import cn.norterex.tinkframe.module.home.bean.NavBean;
import cn.norterex.tinkframe.module.mall.activity.PayActivity;
import cn.norterex.tinkframe.module.mall.adapter.NavAdapterViewHolder;
import cn.norterex.tinkframe.module.mall.bean.GoodsBean;
import cn.norterex.tinkframe.module.mall.viewModel.MallFragmentViewModel;
import cn.norterex.tinkframe.module.profile.activity.IntegralActivity;
import cn.norterex.tinkframe.module.profile.activity.OrderActivity;
import cn.norterex.tinkframe.module.profile.bean.SignIn;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.ImageLoader;
import cn.norterex.tinkframe.widget.transformersLayout.TransformersOptions;
import cn.norterex.tinkframe.widget.transformersLayout.holder.Holder;
import cn.norterex.tinkframe.widget.transformersLayout.holder.TransformersHolderCreator;
import cn.norterex.tinkframe.widget.transformersLayout.listener.OnTransformersItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends BaseFragment {

    private MallFragmentViewModel mViewModel;
    private FragmentMallBinding mBinding;

    /**
     * Assigned inside the chained expression in onViewCreated, so that getGoodsList's callback can
     * later call setList on it.
     */
    private BaseQuickAdapter<GoodsBean, BaseViewHolder> adapter;
    private List<GoodsBean> list = new ArrayList<>();

    private List<NavBean> navBeans = new ArrayList<>();

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(MallFragmentViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_mall, 2, mViewModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cast to the generated binding for fragment_mall; the grid and the strip below are
        // reached through it.
        mBinding = (FragmentMallBinding) getBinding();

        (adapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, GoodsBean goodsBean) {
                ImageLoader.image(baseViewHolder.getView(R.id.iv_image), goodsBean.getThumbnail());
                baseViewHolder.setText(R.id.tv_name, goodsBean.getName());
                // Here the price comes after the points prefix, so 100 shows as the prefix
                // followed by 100, the reverse of the order used in PayActivity.
                baseViewHolder.setText(R.id.tv_integral, "积分" + goodsBean.getPrice());
            }
        })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // If auth() returns true, the tap ends here and the payment screen is not
                        // opened.
                        if(auth()){
                            return;
                        }
                        // Reads from the adapter passed in rather than the field; the cast is
                        // needed because that parameter is typed with wildcards.
                        GoodsBean bean = (GoodsBean) adapter.getData().get(position);
                        PayActivity.start(mActivity, bean.getId());
                    }
                });

        // The grid refuses vertical scrolling, so the list does not scroll by itself. With two
        // spans, five goods fill three rows and the last row holds one item.
        mBinding.rvList.setLayoutManager(new GridLayoutManager(mActivity, 2) {
            //禁止滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBinding.rvList.setAdapter(adapter);

        initNav();

        // Called after the adapter is assigned, so the callback's setList has a target.
        getGoodsList();

    }

    /**
     * navBeans is cleared first, so a recreated view shows the three entries once. The type
     * strings must match the cases in the click switch. An unmatched type does nothing.
     */
    private void initNav() {
        navBeans.clear();
        navBeans.add(new NavBean("每日签到", R.mipmap.ic_sign_in, "SIGN_IN"));
        navBeans.add(new NavBean("我的积分", R.mipmap.ic_integral, "INTEGRAL"));
        navBeans.add(new NavBean("我的订单", R.mipmap.ic_order, "ORDER"));

        // The options are applied before the click listener and load. load takes navBeans and a
        // holder creator that builds a NavAdapterViewHolder on the item_nav_list layout for each
        // cell.
        mBinding.transformersLayout
                .apply(new TransformersOptions.Builder()
                        .lines(1) // 布局行数：1行
                        .spanCount(3) // 列数：3列
                        .pagingMode(true) // 是否支持分页
                        .scrollBarWidth((int) DisplayInfoUtils.getInstance().dp2px(24)) // scrollBar宽度，单位：px
                        .scrollBarHeight((int) DisplayInfoUtils.getInstance().dp2px(2)) // scrollBar高度，单位：px
                        .scrollBarRadius(DisplayInfoUtils.getInstance().dp2px(2) / 2) // scrollBar圆角半径，单位：px
                        .scrollBarTopMargin((int) DisplayInfoUtils.getInstance().dp2px(6)) // scrollBar顶部距离，单位：px
                        .scrollBarTrackColor(getResources().getColor(R.color.grey)) // scrollBar轨道颜色
                        .scrollBarThumbColor(getResources().getColor(R.color.blue)) // scrollBar滑块颜色
                        .build()) // 创建配置类对象
                .addOnTransformersItemClickListener(new OnTransformersItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // position indexes navBeans, the same list passed to load, so position 0
                        // is the sign-in entry and position 2 the orders entry.
                        String type = navBeans.get(position).getType();
                        switch (type){
                            case "SIGN_IN":
                                // There is no auth check in this branch; signHandel makes its own
                                // before sending the request.
                                signHandel();
                                break;
                            case "INTEGRAL":
                                if (auth())
                                    return;
                                startActivity(new Intent(mActivity, IntegralActivity.class));
                                break;
                            case "ORDER":
                                if (auth())
                                    return;
                                startActivity(new Intent(mActivity, OrderActivity.class));
                                break;
                        }

                    } // 添加点击监听
                })
                .load(navBeans, new TransformersHolderCreator<NavBean>() {
                    @Override
                    public Holder<NavBean> createHolder(View itemView) {
                        return new NavAdapterViewHolder(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_nav_list;
                    }
                });
    }

    private void getGoodsList() {
        ServerApi.goodsList().tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<List<GoodsBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<GoodsBean>>> response) {
                        // Replaces the whole grid contents with the response data. There is no
                        // onError override, so failures are left to EncryptCallback's default
                        // handling.
                        adapter.setList(response.body().data);
                    }
                });
    }

    private void signHandel() {

        // Returns before any request when auth() is true, the same as the other shortcuts.
        if (auth())
            return;

        ServerApi.sign()
                .execute(new EncryptCallback<BaseResponse<SignIn>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<SignIn>> response) {

                        // The dialog shows the integral value from the SignIn data in the
                        // response.
                        SignDialog.with(mActivity)
                                .integral(response.body().data.getIntegral())
                                .show();

                    }

                    @Override
                    public void onError(Response<BaseResponse<SignIn>> response) {
                        super.onError(response);
                        // After the base error handling runs, shows the exception's message as a
                        // short toast.
                        Toast.makeText(mActivity, response.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }


}
