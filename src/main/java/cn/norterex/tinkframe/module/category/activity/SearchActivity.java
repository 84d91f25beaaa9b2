/*
 * Runs a search screen whose one container holds two fragments, a search page at index 0 and a
 * results page at index 1, switched by hiding one and showing the other. Every keyword change goes
 * through a KeywordEvent on EventBus. The bound ClickProxy posts it, and searchEvent, subscribed
 * from onCreate until onDestroy, records the keyword on the application object and picks the page.
 * For a non-empty keyword, searchEvent also posts a SearchEvent. Back and close both leave the
 * results page for the search page before finishing the activity.
 */
package cn.norterex.tinkframe.module.category.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.databinding.ActivitySearchBinding;
import cn.norterex.tinkframe.event.KeywordEvent;
import cn.norterex.tinkframe.event.SearchEvent;
import cn.norterex.tinkframe.module.category.fragment.ResultFragment;
import cn.norterex.tinkframe.module.category.fragment.SearchFragment;
import cn.norterex.tinkframe.module.category.viewModel.SearchActivityViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity {


    /**
     * Click handlers bound into the layout through getDataBindingConfig; close behaves as
     * onBackPressed does.
     */
    public class ClickProxy {
        public void close(){
            if(mCurrentIndex == 1){
                changeFragment(0);
            }else {
                finish();
            }
        }

        public void cleanKeyword(){
            // Clearing posts an empty keyword, which searchEvent turns into a return to the search
            // page with the clear icon hidden.
            searchBinding.etKeyword.setText("");
            EventBus.getDefault().post(new KeywordEvent(""));
        }

        public void toSearch(){
            keyword = searchBinding.etKeyword.getText().toString();
            // An empty field only shows a toast asking for a keyword; anything else reaches
            // searchEvent through the posted event.
            if(keyword == null || keyword.length() == 0){
                showShortToast("请输入搜索关键字");
            }else {
                EventBus.getDefault().post(new KeywordEvent(keyword));
            }
        }
    }

    private SearchActivityViewModel mState;

    private ActivitySearchBinding searchBinding;

    @Override
    protected void initViewModel() {
        mState = getActivityScopeViewModel(SearchActivityViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // mState is passed into the binding, so initViewModel must have set it before this config
        // is built.
        return new DataBindingConfig(R.layout.activity_search, 4, mState)
                .addBindingParam(3, new ClickProxy());
    }


    // 当前页对应的fragment索引
    private int mCurrentIndex = 0;

    private String keyword;

    // 已加载的fragment的集合
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so searchEvent receives events only between the
        // two.
        EventBus.getDefault().register(this);

        searchBinding = (ActivitySearchBinding) getBinding();

        //默认显示首页Fragment
        mFragments.add(new SearchFragment());
        mFragments.add(new ResultFragment());
        // Recreated with saved state, the screen gets back the pages it had added: they take the
        // new ones' places, and the results page stays current if it was shown.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchFragment) mFragments.set(0, fragment);
            if (fragment instanceof ResultFragment) {
                mFragments.set(1, fragment);
                if (!fragment.isHidden()) mCurrentIndex = 1;
            }
        }
        // The search page is added only when no restored instance is already in the container; the
        // results page waits until changeFragment first needs it.
        if (!mFragments.get(0).isAdded()) getSupportFragmentManager().beginTransaction().add(R.id.layout_content, mFragments.get(0)).commitAllowingStateLoss();
    }

    /**
     * 切换fragment
     */
    private void changeFragment(int index) {
        // Re-selecting the current page commits nothing.
        if (mCurrentIndex == index) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment showFragment = mFragments.get(index);
        Fragment hideFragment = mFragments.get(mCurrentIndex);
        // Going from 0 to 1 the first time adds the results page and hides the search page; later
        // moves only hide and show pages already added.
        if (!showFragment.isAdded()) {
            transaction.add(R.id.layout_content, showFragment).hide(hideFragment);
        } else {
            transaction.hide(hideFragment).show(showFragment);
        }
        // This commit still runs after state has been saved, though such a switch may not survive
        // recreation.
        transaction.commitAllowingStateLoss();
        mCurrentIndex = index;
    }

    @Override
    public void onBackPressed() {
        if(mCurrentIndex == 1){
            changeFragment(0);
        }else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchEvent(KeywordEvent event){
        keyword = event.getKeyword();
        // The keyword is stored on the application object before the page changes or a SearchEvent
        // is posted.
        BaseApplication.getApplication().setKeyword(keyword);
        if(keyword == null || keyword.length() == 0){
            changeFragment(0);
            searchBinding.ivClean.setVisibility(View.GONE);
        }else {
            searchBinding.ivClean.setVisibility(View.VISIBLE);
            searchBinding.etKeyword.setText(keyword);
            // The field is filled from the event too, so any posted keyword shows there, with the
            // cursor at its end.
            searchBinding.etKeyword.setSelection(keyword.length());
            changeFragment(1);
            // SearchEvent is posted only after the switch to the results page has been committed.
            EventBus.getDefault().post(new SearchEvent());
            //关闭键盘
            InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm != null && getCurrentFocus() != null) imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
