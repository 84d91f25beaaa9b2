/*
 * A ViewModel for the journal list screen with one observable String, starting null.
 */
package cn.norterex.tinkframe.module.journal.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class JournalViewModel extends ViewModel {

    public final MutableLiveData<String> text = new MutableLiveData<>();

    public JournalViewModel() {

    }

}
