/*
 * ViewModel exposing one String LiveData, created unset, which survives for as long as its owner's
 * scope.
 */
package cn.norterex.tinkframe.module.profile.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class OrderActivityViewModel extends ViewModel {
    public final MutableLiveData<String> text;

    public OrderActivityViewModel() {
        text = new MutableLiveData<>();
    }
}
