/*
 * Inflates activity_feedback through DataBindingUtil, apart from the view the screen shows itself.
 * It binds that copy to the screen's view model and a ClickProxy of the screen. The test then
 * checks that a view-model change shows in a field and that typed text reaches the view model.
 * Last, it checks that a click on submit ends in a toast.
 */
package cn.norterex.tinkframe.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.norterex.tinkframe.AppTest;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.profile.activity.FeedbackActivity;
import cn.norterex.tinkframe.module.profile.viewModel.FeedbackActivityViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The data-binding stand-in as the app uses it: activity_feedback bound through the app's mapper. */
public class ActivityFeedbackBindingTest extends AppTest {

    @Test
    public void bindsTheViewModelBothWaysAndSendsTheClickToTheProxy() {
        signIn("1");
        FeedbackActivity screen = open(FeedbackActivity.class);
        FeedbackActivityViewModel vm = new ViewModelProvider(screen).get(FeedbackActivityViewModel.class);
        // Inflated with no parent, the root stays unattached; the fields are then found by child
        // index, content third and contact fourth.
        ActivityFeedbackBinding binding = DataBindingUtil.inflate(screen.getLayoutInflater(), R.layout.activity_feedback, null, false);
        binding.setVm(vm);
        binding.setProxy(screen.new ClickProxy());
        // Idling runs the binding work posted to the main looper before any field is read.
        idle();
        EditText content = (EditText) ((ViewGroup) binding.getRoot()).getChildAt(2);
        EditText contact = (EditText) ((ViewGroup) binding.getRoot()).getChildAt(3);

        vm.feedbackContent.set("不好");
        idle();
        assertEquals("不好", content.getText().toString());
        // No idle follows: text typed into the field must reach the view model at once.
        contact.setText("qq 12345");
        assertEquals("qq 12345", vm.feedbackContack.get());

        // The proxy submits what the fields hold; too short, the request's message comes back.
        binding.btnSubmit.performClick();
        idle();
        assertEquals("反馈内容不少于5个字", ShadowToast.getTextOfLatestToast());
    }
}
