/*
 * Activity-scoped state holder with one observable text value.
 */
package cn.norterex.tinkframe.module.loves.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LoveFragmentViewModel extends ViewModel {
    public final MutableLiveData<String> text = new MutableLiveData<>();
}
