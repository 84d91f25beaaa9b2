/*
 * Holds a single observable String field, text, and nothing else.
 */
package cn.norterex.tinkframe.module.category.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CategorySubFragmentViewModel extends ViewModel {
    public final MutableLiveData<String> text = new MutableLiveData<>();
}
