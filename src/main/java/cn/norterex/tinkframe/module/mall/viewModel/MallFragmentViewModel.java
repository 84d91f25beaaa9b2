package cn.norterex.tinkframe.module.mall.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the mall fragment's state; text stays unset until posted.
 */
public class MallFragmentViewModel extends ViewModel {
    //TODO tip 1.可以根据自己的项目需求 调整 LiveData的创建权限和范围
    //TODO tip 2.更多 ViewModel的用法同学们请自行搜索学习
    //TODO tip 3.如果有些界面会被多个页面重复使用 可以考虑在application范围内创建viewModel
    public final MutableLiveData<String> text = new MutableLiveData<>();
}
