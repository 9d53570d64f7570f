/*
 * Robolectric tests of two multi-kind classes: ActionClickListener2 as the end-icon click handler
 * that clears a text field or toggles password visibility, and DispatchRunnable running work at
 * given thread settings or reporting a thrown exception to a task runner.
 */
package app.locker.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Process;
import android.os.StrictMode;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import concurrent.TaskRunner;
import concurrent.ThreadSettings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MergedLibraryCasesTest {

    @Test
    public void endIconsClearTextAndTogglePasswordKeepingTheCaret() {
        Context context = RuntimeEnvironment.getApplication();
        EditText field = new EditText(context);
        field.setText("abc");
        View clearIcon = new View(context);
        // Kind 3 empties the field and hides the icon that was clicked.
        new ActionClickListener2(new y5.f_2(field, clearIcon), 3).onClick(clearIcon);
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, clearIcon.getVisibility());

        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Caret at 3, checked after each toggle to stay in place.
        field.setSelection(3);
        View eyeIcon = new View(context);
        ActionClickListener2 toggle = new ActionClickListener2(new y5.v_2(field, eyeIcon), 4);
        toggle.onClick(eyeIcon);
        assertNull(field.getTransformationMethod());
        assertEquals(3, field.getSelectionEnd());
        // The icon is activated while the password is shown as plain text.
        assertTrue(eyeIcon.isActivated());
        toggle.onClick(eyeIcon);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, field.getSelectionEnd());
        assertFalse(eyeIcon.isActivated());
    }

    @Test
    public void runsAtThreadSettingsAndReportsFailures() throws Exception {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().penaltyLog().build();
        List<Object> seen = new ArrayList<>();
        // Run on its own thread so the priority and policy set by kind 4 do not stay on the test
        // thread.
        Thread worker = new Thread(new DispatchRunnable(4, new ThreadSettings(Process.THREAD_PRIORITY_BACKGROUND, policy), (Runnable) () -> {
            seen.add(Process.getThreadPriority(Process.myTid()));
            seen.add(StrictMode.getThreadPolicy().toString());
        }));
        worker.start();
        worker.join();
        assertEquals(Arrays.asList(Process.THREAD_PRIORITY_BACKGROUND, policy.toString()), seen);

        TaskRunner runner = new TaskRunner();
        IllegalStateException boom = new IllegalStateException("boom");
        // Kind 5 catches what the task throws and records it in the runner, so run() returns and
        // the next task still runs.
        new DispatchRunnable(5, (Runnable) () -> { throw boom; }, new TaskRunner.TrackedTask(runner)).run();
        new DispatchRunnable(5, (Runnable) () -> seen.add("ran"), new TaskRunner.TrackedTask(runner)).run();
        // Only the thrown exception is recorded; the task that succeeded adds nothing.
        assertEquals(Arrays.asList(boom), runner.failures);
        assertEquals("ran", seen.get(2));
    }
}
