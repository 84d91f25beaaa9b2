/*
 * Fragment base that mirrors BaseActivity. onAttach keeps the host activity, and onCreate runs
 * initViewModel once per fragment instance. onCreateView then takes the DataBindingConfig,
 * inflates its layout and binds the state view model and extra parameters through
 * BaseActivity.bind; onDestroyView unbinds. Because initViewModel runs before
 * getDataBindingConfig, the config can hand over view models created there.
 */
package cn.norterex.tinkframe.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.norterex.core.databinding.DataBindingConfig;

/**
 * Base of every tab and page fragment: inflates and binds the layout its DataBindingConfig names,
 * as BaseActivity does for screens.
 */
public abstract class BaseFragment extends Fragment {

    protected AppCompatActivity mActivity;
    private ViewDataBinding mBinding;

    protected abstract void initViewModel();

    protected abstract DataBindingConfig getDataBindingConfig();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cast at attach time: a host that is not an AppCompatActivity fails here with
        // ClassCastException.
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, not onCreateView, so a view rebuilt for the same fragment does not
        // create its view models again.
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike BaseActivity there is no null branch, so every subclass must return a config
        // here.
        DataBindingConfig config = getDataBindingConfig();
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = BaseActivity.bind(DataBindingUtil.inflate(inflater, config.getLayout(), container, false), config);
        // Layout observers follow the view's lifecycle, so they stop when the view is destroyed
        // even if the fragment lives on.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called once per created view; it releases that view's binding listeners.
        mBinding.unbind();
    }

    protected ViewDataBinding getBinding() {
        return mBinding;
    }

    protected <T extends ViewModel> T getActivityScopeViewModel(Class<T> modelClass) {
        // Scoped to the host activity, so fragments of one activity asking for the same class get
        // the same instance.
        return new ViewModelProvider(mActivity).get(modelClass);
    }

    /**
     * True for a guest, who is sent to sign in, as in BaseActivity.
     */
    protected boolean auth() {
        // The host must be a BaseActivity; the sign-in check and BaseLoginEvent post happen there.
        return ((BaseActivity) mActivity).auth();
    }
}
