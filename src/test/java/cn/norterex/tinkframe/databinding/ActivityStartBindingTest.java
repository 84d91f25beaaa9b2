package cn.norterex.tinkframe.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import cn.norterex.tinkframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityStartBindingTest {

    @Test
    public void bindsItsLayoutAndRunsTheFirstPassOnTheMainLooper() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_start, null);
        // The app's mapper compiles only once all its layouts exist, so the binding is made directly.
        ActivityStartBinding binding = new ActivityStartBindingImpl(null, root);
        assertSame(root, binding.getRoot());
        assertTrue(binding.hasPendingBindings());

        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(binding.hasPendingBindings());
    }
}
