package cn.norterex.tinkframe.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.event.BaseLoginEvent;
import cn.norterex.core.utils.AppManager;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen: binds the layout its DataBindingConfig names to the state view model and
 * the extra binding parameters, and offers toasts, a loading dialog and the signed-in user.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected AppCompatActivity mActivity;
    private ViewDataBinding mBinding;
    private ProgressDialog mLoading;

    protected abstract void initViewModel();

    protected abstract DataBindingConfig getDataBindingConfig();

    /**
     * Screens that set their own status bar return false.
     */
    protected boolean isSetImmersionBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getAppManager().addActivity(this);
        if (isSetImmersionBar()) {
            ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).init();
        }
        initViewModel();
        DataBindingConfig config = getDataBindingConfig();
        // A screen without a config sets its layout itself.
        if (config == null) return;
        mBinding = bind(DataBindingUtil.setContentView(this, config.getLayout()), config);
        mBinding.setLifecycleOwner(this);
    }

    static ViewDataBinding bind(ViewDataBinding binding, DataBindingConfig config) {
        binding.setVariable(config.getVmVariableId(), config.getStateViewModel());
        SparseArray<Object> params = config.getBindingParams();
        for (int i = 0; i < params.size(); i++) {
            binding.setVariable(params.keyAt(i), params.valueAt(i));
        }
        return binding;
    }

    protected ViewDataBinding getBinding() {
        return mBinding;
    }

    protected <T extends ViewModel> T getActivityScopeViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    /**
     * The signed-in user's id, or "" for a guest.
     */
    protected String getSignedInUserId() {
        return MMKV.mmkvWithID("USER_INFO").decodeString("USER_ID", "");
    }

    /**
     * True for a guest, who is sent to sign in (MainActivity opens LoginActivity on the event).
     */
    protected boolean auth() {
        if (!getSignedInUserId().isEmpty()) return false;
        EventBus.getDefault().post(new BaseLoginEvent());
        return true;
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    protected void showLoading(String message) {
        if (mLoading == null) mLoading = new ProgressDialog(this);
        mLoading.setMessage(message);
        mLoading.show();
    }

    protected void dismissLoading() {
        if (mLoading != null) mLoading.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // The screen's requests, and its fragments', carry it as their tag.
        OkGo.getInstance().cancelTag(this);
        if (mBinding != null) mBinding.unbind();
        AppManager.getAppManager().removeActivity(this);
    }
}
