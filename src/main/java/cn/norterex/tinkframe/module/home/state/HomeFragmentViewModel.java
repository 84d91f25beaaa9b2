/*
 * A ViewModel holding one observable String that outlives configuration changes and starts with a
 * null value.
 */
package cn.norterex.tinkframe.module.home.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeFragmentViewModel extends ViewModel {

    public final MutableLiveData<String> text = new MutableLiveData<>();

}
