/*
 * View model exposing one MutableLiveData text field; its value starts null until set.
 */
package cn.norterex.tinkframe.module.main.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class WebviewActivityViewModel extends ViewModel {
    public final MutableLiveData<String> text = new MutableLiveData<>();
}
