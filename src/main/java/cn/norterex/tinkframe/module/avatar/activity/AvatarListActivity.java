/*
 * Shows the activity_avatar_list layout through a plain setContentView. It sets up no data binding
 * or view model: getDataBindingConfig returns null, and initViewModel leaves mViewModel unset.
 */
package cn.norterex.tinkframe.module.avatar.activity;

import android.os.Bundle;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.module.avatar.viewModel.AvatarDetailViewModel;

public class AvatarListActivity extends BaseActivity {
    private AvatarDetailViewModel mViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_list);
    }


    @Override
    protected void initViewModel() {

    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return null;
    }
}
