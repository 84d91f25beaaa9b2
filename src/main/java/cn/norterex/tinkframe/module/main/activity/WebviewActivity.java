/*
 * Opens a web page in a screen with a title bar. start() packs a title and an address into the
 * launching Intent. onCreate reads them back, shows the title, makes the bar's back action finish
 * this activity, and loads the address into the layout's WebView. The view model is created in
 * initViewModel and passed to the layout binding.
 */
package cn.norterex.tinkframe.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.databinding.ActivityWebviewBinding;
import cn.norterex.tinkframe.module.main.viewModel.WebviewActivityViewModel;

public class WebviewActivity extends BaseActivity {
    private static final String NAME = "NAME";
    private static final String URL = "URL";

    private WebviewActivityViewModel mViewModel;
    private ActivityWebviewBinding mBinding;
    private String name;
    private String url;

    /**
     * Launching the screen any other way leaves both extras unset, and getStringExtra then returns
     * null for name and url.
     */
    public static void start(Context context, String name, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra(NAME, name);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(WebviewActivityViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_webview, 4, mViewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityWebviewBinding) getBinding();

        name = getIntent().getStringExtra(NAME);
        url = getIntent().getStringExtra(URL);
        mBinding.titleBar.setTitle(name);
        mBinding.titleBar.setBackFinish(mActivity);

        mBinding.webView.loadUrl(url);

    }
}
