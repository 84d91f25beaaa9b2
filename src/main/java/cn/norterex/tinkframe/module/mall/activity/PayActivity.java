/*
 * Exchanges points for one goods item. start() passes the goods id, and onCreate loads and shows
 * that item's picture, name and price. The createOrder click first creates an order for the typed
 * account and remark. On success it pays that order, using the order id that came back. Each
 * request is tagged with this activity, and failures of the order and pay calls are shown as short
 * toasts with the exception message.
 */
package cn.norterex.tinkframe.module.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.databinding.ActivityPayBinding;
import cn.norterex.tinkframe.module.mall.bean.GoodsBean;
import cn.norterex.tinkframe.module.mall.bean.OrderBean;
import cn.norterex.tinkframe.module.mall.viewModel.PayActivityViewModel;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.ImageLoader;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.model.Response;

public class PayActivity extends BaseActivity {
    private static final String ID = "ID";

    private PayActivityViewModel mViewModel;
    private ActivityPayBinding mBinding;

    private String mId;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(PayActivityViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // mViewModel is read here, so initViewModel must already have set it; a ClickProxy
        // instance is added as a further binding param.
        return new DataBindingConfig(R.layout.activity_pay, 4, mViewModel)
                .addBindingParam(3, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityPayBinding) getBinding();

        // mId is null if the screen was started without start(); it is used as is by both the
        // detail request and the create-order request.
        mId = getIntent().getStringExtra(ID);

        mBinding.titleBar.setBackFinish(mActivity);
        mBinding.titleBar.setTitle("支付");

        LogUtils.e(mId);

        getGoodsDetail();

    }

    private void getGoodsDetail() {
        // Tagging with mActivity lets OkGo cancel this request by that tag. The callback writes
        // straight into mBinding, which onCreate sets before calling this method.
        ServerApi.goodsDetail(mId).tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<GoodsBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<GoodsBean>> response) {
                        GoodsBean data = response.body().data;
                        ImageLoader.image(mBinding.rvGoodsImage, data.getThumbnail());
                        mBinding.tvGoodsName.setText(data.getName());
                        // The price is joined with the points suffix and written to both price
                        // views; a price of 100 shows as 100 followed by the suffix.
                        mBinding.tvGoodsIntegral.setText(data.getPrice() + "积分");
                        mBinding.tvGoodsIntegral2.setText(data.getPrice() + "积分");
                    }

                    @Override
                    public void onError(Response<BaseResponse<GoodsBean>> response) {
                        super.onError(response);
                    }
                });

    }

    private void pay(String id) {
        // id is the order id returned by createOrder, not mId; on success only a toast is shown
        // and the screen stays open.
        ServerApi.payOrder(id).tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<OrderBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<OrderBean>> response) {
                        showShortToast("兑换成功，请耐心等待发货");
                    }

                    @Override
                    public void onError(Response<BaseResponse<OrderBean>> response) {
                        super.onError(response);
                        LogUtils.e(response);
                        showShortToast(response.getException().getMessage());
                    }
                });

    }

    /**
     * Inner, non-static class, so it can reach the activity's mBinding, mId and mActivity. Nothing
     * in this class calls createOrder directly; it is exposed through the binding param added in
     * getDataBindingConfig.
     */
    public class ClickProxy {

        public void createOrder() {
            String account = mBinding.etAccount.getText().toString();
            String remark = mBinding.etRemark.getText().toString();

            // An empty account stops here with a toast and sends no request; the remark may be
            // empty.
            if (account.length() == 0) {
                showShortToast("请输入要兑换的账号");
                return;
            }

            if (account.length() == 0) {
                showShortToast("请输入要兑换的账号");
                return;
            }

            ServerApi.createOrder(mId, 1, account, remark).tag(mActivity)
                    .execute(new EncryptCallback<BaseResponse<OrderBean>>() {
                        @Override
                        public void onSuccess(Response<BaseResponse<OrderBean>> response) {

                            // Second step of the chain: payment is tried only after the order
                            // exists, using the id from the response body.
                            pay(response.body().data.getId());

                        }

                        @Override
                        public void onError(Response<BaseResponse<OrderBean>> response) {
                            super.onError(response);
                            LogUtils.e(response);
                            showShortToast(response.getException().getMessage());
                        }
                    });
        }

    }

}
