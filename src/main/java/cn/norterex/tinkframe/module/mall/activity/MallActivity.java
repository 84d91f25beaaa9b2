package cn.norterex.tinkframe.module.mall.activity;

import android.os.Bundle;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.module.mall.fragment.MallFragment;
import cn.norterex.tinkframe.widget.TitleBar;

/**
 * The points mall screen the profile tab's entry opens: a title bar over MallFragment. Like
 * AvatarListActivity it sets its layout itself, so it has no binding.
 */
public class MallActivity extends BaseActivity {

    @Override
    protected void initViewModel() {
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setBackFinish(mActivity);
        titleBar.setTitle("积分商城");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_content, new MallFragment()).commit();
        }
    }
}
