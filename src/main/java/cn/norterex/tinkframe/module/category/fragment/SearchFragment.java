/*
 * Shows a search screen with two keyword lists, the saved history and a fixed set of hot keys,
 * each laid out in wrapping rows. Tapping an entry in either list posts a KeywordEvent on the
 * default EventBus. This fragment also subscribes to that event, so every non-empty keyword,
 * whether from its own lists or elsewhere, is moved or inserted at the front of the history and
 * written back through SearchHistoryUtils. initList runs only after the binding is fetched in
 * onActivityCreated, and addHistory depends on historyAdapter already existing.
 */
package cn.norterex.tinkframe.module.category.fragment;

import android.os.Bundle;
import android.view.View;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseFragment;
import cn.norterex.tinkframe.databinding.FragmentSearchBinding;
import cn.norterex.tinkframe.event.KeywordEvent;
import cn.norterex.tinkframe.module.category.viewModel.SearchFragmentViewModel;
import cn.norterex.tinkframe.utils.SearchHistoryUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment {

    private BaseQuickAdapter<String, BaseViewHolder> historyAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> hotKeyAdapter;
    private List<String> hotKeys = new ArrayList<>();

    private SearchFragmentViewModel mViewModel;
    private FragmentSearchBinding mBinding;

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(SearchFragmentViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // 4 and 3 are the generated binding variable ids for the view model and the click proxy
        return new DataBindingConfig(R.layout.fragment_search, 4, mViewModel)
                .addBindingParam(3, new ClickProxy());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView; each registration must be matched by
        // exactly one unregister.
        EventBus.getDefault().register(this);
        mBinding = (FragmentSearchBinding) getBinding();

        initList();
    }

    private void initList() {
        // Cleared first so that running initList again does not append a second copy of the hot
        // keys.
        hotKeys.clear();
        hotKeys.add("情侣壁纸");
        hotKeys.add("游戏壁纸");
        hotKeys.add("绿色护眼");
        hotKeys.add("中国风");
        hotKeys.add("趣味壁纸");
        hotKeys.add("游戏壁纸");
        hotKeys.add("精美壁纸");
        hotKeys.add("影视壁纸");

        List<String> keys = SearchHistoryUtils.newInstance().get();
        // An absent or empty history hides the flSearch section; addHistory shows it again once a
        // keyword is added.
        if (keys == null || keys.size() == 0) {
            mBinding.flSearch.setVisibility(View.GONE);
        }
        historyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_keyword) {
            @Override
            protected void convert(BaseViewHolder holder, String keyword) {
                holder.setText(R.id.tv_name, keyword);
            }
        };
        historyAdapter.setList(keys);
        mBinding.rvHistory.setLayoutManager(new FlexboxLayoutManager(mActivity));
        mBinding.rvHistory.setAdapter(historyAdapter);

        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The event also reaches searchEvent on this fragment, so tapping a history entry
                // moves it to the front.
                EventBus.getDefault().post(new KeywordEvent(historyAdapter.getData().get(position)));
            }
        });

        hotKeyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_keyword) {
            @Override
            protected void convert(BaseViewHolder holder, String keyword) {
                holder.setText(R.id.tv_name, keyword);
            }
        };
        hotKeyAdapter.setList(hotKeys);
        mBinding.rvHotKey.setLayoutManager(new FlexboxLayoutManager(mActivity));
        mBinding.rvHotKey.setAdapter(hotKeyAdapter);

        hotKeyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                EventBus.getDefault().post(new KeywordEvent(hotKeyAdapter.getData().get(position)));
            }
        });
    }

    public void addHistory(String keyword) {
        List<String> keys = historyAdapter.getData();
        // The size checks below read keys after the adapter changes, so they depend on keys being
        // the adapter's live data list.
        int index = keys.indexOf(keyword);
        // Index 0 means the keyword is already first, so nothing is reordered and nothing is
        // saved.
        if (index == 0) {
            return;
        }
        // An existing entry is removed before it is reinserted, so the keyword never appears
        // twice. For example, adding b to [a, b, c] gives [b, a, c].
        if (index > 0) {
            historyAdapter.remove(index);
        }
        historyAdapter.addData(0, keyword);
        // Only one entry is dropped, from the end. With 20 entries, adding a new keyword makes 21,
        // and the oldest is removed, leaving 20.
        if (keys.size() > 20) {
            historyAdapter.remove(keys.size() - 1);
        }
        if (keys.size() > 0) {
            mBinding.flSearch.setVisibility(View.VISIBLE);
        }
        SearchHistoryUtils.newInstance().save(historyAdapter.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchEvent(KeywordEvent event) {
        // Empty keywords are ignored so that blank searches never enter the history.
        if (event.getKeyword().equals("")) {
            return;
        }
        addHistory(event.getKeyword());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    public class ClickProxy {
        /**
         * Clears both the stored and the shown history, but leaves flSearch visible.
         */
        public void clean() {
            SearchHistoryUtils.newInstance().save(new ArrayList<>());
            historyAdapter.setList(new ArrayList<>());
        }
    }
}
