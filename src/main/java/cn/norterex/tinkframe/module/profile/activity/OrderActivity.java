/*
 * Lists the user's orders, fetched from the server. onCreate shows the loading state first, builds
 * an adapter that renders each OrderBean, then calls orderList. The success callback switches the
 * LoadingLayout to content or empty based on list size and replaces the adapter's data. statusText
 * turns a status code into the label shown on each row.
 */
package cn.norterex.tinkframe.module.profile.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.core.view.LoadingLayout;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.databinding.ActivityOrderBinding;
import cn.norterex.tinkframe.module.mall.bean.OrderBean;
import cn.norterex.tinkframe.module.profile.viewModel.OrderActivityViewModel;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Response;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class OrderActivity extends BaseActivity {

    private ActivityOrderBinding mBinding;
    private LoadingLayout loadingLayout;
    private BaseQuickAdapter<OrderBean, BaseViewHolder> adapter;

    @Override
    protected void initViewModel() {
        mState = getActivityScopeViewModel(OrderActivityViewModel.class);
    }

    private OrderActivityViewModel mState;

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_order, 4, mState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityOrderBinding) getBinding();
        mBinding.titleBar.setBackFinish(mActivity);
        mBinding.titleBar.setTitle("我的订单");

        loadingLayout = LoadingLayout.wrap(mBinding.rvList);
        // Unlike the check-in screen, this one starts in the loading state and leaves it only when
        // a success response arrives.
        loadingLayout.showLoading();

        adapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_order) {
            @Override
            protected void convert(BaseViewHolder helper, OrderBean item) {
                // Each row shows the thumbnail through ImageLoader, the status label, the goods
                // name, the price with a suffix appended, and the creation time with its "T"
                // replaced by a space.
                ImageLoader.image(helper.getView(R.id.rv_goods_image),item.getGoodsThumbnail());
                helper.setText(R.id.tv_status, statusText(item.getStatus()));
                helper.setText(R.id.tv_goods_name, item.getGoodsName());
                helper.setText(R.id.tv_goods_integral, item.getGoodsPrice() + "积分");
                helper.setText(R.id.tv_create_time, item.getCreateTime().replace("T", " "));
                // The total line reads the same goodsPrice as the item price line, with the same
                // suffix.
                helper.setText(R.id.tv_total_price, item.getGoodsPrice() + "积分");
            }
        };

        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rvList.setAdapter(adapter);

        orderList();

    }

    private void orderList(){
        ServerApi.orderList()
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<List<OrderBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<OrderBean>>> response) {
                        // An empty list shows the empty view, and a non-empty one reveals the
                        // rows.
                        if (response.body().data.size() > 0){
                            loadingLayout.showContent();
                        } else {
                            loadingLayout.showEmpty();
                        }

                        // setList replaces all rows with this response's list.
                        adapter.setList(response.body().data);
                    }
                });
    }

    /**
     * Maps UN_PAY, PAY and FINISH to their display labels. Any other code falls through the switch
     * and returns the initial empty string, leaving that row's status text blank.
     */
    private String statusText(String status){
        String t = "";

        switch (status){
            case "UN_PAY":
                t = "待支付";
                break;

            case "PAY":
                t = "已支付";
                break;

            case "FINISH":
                t = "已完成";
                break;
        }

        return t;
    }
}
