/*
 * Bundles two bindable String fields and one FeedbackRequest in a ViewModel, so the typed values
 * and the request's LiveData outlive configuration changes of the owner.
 */
package cn.norterex.tinkframe.module.profile.viewModel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import cn.norterex.tinkframe.module.profile.request.FeedbackRequest;

public class FeedbackActivityViewModel extends ViewModel {

    public ObservableField<String> feedbackContent;

    public ObservableField<String> feedbackContack;

    public final FeedbackRequest feedbackRequest;

    public FeedbackActivityViewModel() {
        feedbackContent = new ObservableField<>();
        feedbackContack = new ObservableField<>();
        feedbackRequest = new FeedbackRequest();
    }
}
