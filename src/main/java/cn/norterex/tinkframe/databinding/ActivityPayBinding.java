/*
 * Declares the views of the payment form as public final fields: the goods summary, two text
 * inputs, count labels and a title bar. It also holds a bindable click proxy. A subclass locates
 * the eleven views, passes them in constructor order and implements setProxy to store the proxy in
 * mProxy, which getProxy returns. The inflate and bind overloads without a component argument use
 * DataBindingUtil's default component and call the deprecated ones, which work against
 * R.layout.activity_pay.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;

/**
 * Base binding for activity_pay: the goods, the order form and the proxy whose createOrder the button calls.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
    /**
     * Text input for the account. Its content is read from the view directly, because no field
     * here holds it.
     */
    @NonNull
    public final android.widget.EditText etAccount;
    /**
     * Second text input, for the remark. Like etAccount, its value is held only by the view.
     */
    @NonNull
    public final android.widget.EditText etRemark;
    @NonNull
    public final android.widget.LinearLayout llEdit;
    @NonNull
    public final android.widget.RelativeLayout rlGoods;
    /**
     * A RoundedImageView despite the rv prefix. It is not a list.
     */
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView rvGoodsImage;
    @NonNull
    public final cn.norterex.tinkframe.widget.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvCountText;
    @NonNull
    public final android.widget.TextView tvGoodsIntegral;
    @NonNull
    public final android.widget.TextView tvGoodsIntegral2;
    @NonNull
    public final android.widget.TextView tvGoodsName;

    /**
     * Null until setProxy is called, and getProxy returns it unchanged.
     */
    @Bindable
    protected cn.norterex.tinkframe.module.mall.activity.PayActivity.ClickProxy mProxy;

    /**
     * Eleven views arrive in this fixed order. Five TextViews and two EditTexts share types, so a
     * subclass that passes two of them in swapped positions still compiles but wires the wrong
     * view to a field.
     */
    protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etAccount
        , android.widget.EditText etRemark
        , android.widget.LinearLayout llEdit
        , android.widget.RelativeLayout rlGoods
        , com.makeramen.roundedimageview.RoundedImageView rvGoodsImage
        , cn.norterex.tinkframe.widget.TitleBar titleBar
        , android.widget.TextView tvCount
        , android.widget.TextView tvCountText
        , android.widget.TextView tvGoodsIntegral
        , android.widget.TextView tvGoodsIntegral2
        , android.widget.TextView tvGoodsName
    ) {
        // _localFieldCount sets how many observable fields the base class will track for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.etAccount = etAccount;
        this.etRemark = etRemark;
        this.llEdit = llEdit;
        this.rlGoods = rlGoods;
        this.rvGoodsImage = rvGoodsImage;
        this.titleBar = titleBar;
        this.tvCount = tvCount;
        this.tvCountText = tvCountText;
        this.tvGoodsIntegral = tvGoodsIntegral;
        this.tvGoodsIntegral2 = tvGoodsIntegral2;
        // All fields are final and set only here, so a view reference cannot change after
        // construction.
        this.tvGoodsName = tvGoodsName;
    }

    /**
     * The subclass stores the proxy and decides whether to request a rebind.
     */
    public abstract void setProxy(@Nullable cn.norterex.tinkframe.module.mall.activity.PayActivity.ClickProxy proxy);

    @Nullable
    public cn.norterex.tinkframe.module.mall.activity.PayActivity.ClickProxy getProxy() {
        return mProxy;
    }
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Builds a binding for R.layout.activity_pay. attachToRoot controls whether the tree is
        // added to root.
        return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the caller attaches the returned root view.
        return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityPayBinding bind(@NonNull View view) {
        // Binds an existing view with the default component through the deprecated overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_pay layout.
        return (ActivityPayBinding)bind(bindingComponent, view, R.layout.activity_pay);
    }
}
