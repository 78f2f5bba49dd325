/*
 * Drives the real startup path under Robolectric and prints what the user would see. start builds
 * SplashActivity, waits in settle until the splash has either started the next screen or shown the
 * dialog tagged "load_error_dialog", and then builds that screen from the captured intent. print
 * walks the view tree and prints every visible text. GuideTest reuses settle and dialog.
 */
package guide.tips.hotstar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as Android would: the launcher SplashActivity, then the screen
 * it opens, printing what each shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        // setup() moves the activity through create, start and resume, so its loading begins here.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Splash: loading " + splash.getString(R.string.json_url));
        settle(splash);
        // getNextStartedActivity removes the intent from the queue, unlike the peek in settle, so
        // settle leaves it here for this call to read.
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next != null) {
            // Passing the captured intent keeps the "infos" extra that the splash attached.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            System.out.println("MainActivity (startapp_id " + App.STARTAPP_APP_ID + "):");
            print(main.findViewById(R.id.buttons));
        } else if (dialog(splash) != null) {
            System.out.println("LoadErrorDialog:");
            print((ViewGroup) dialog(splash).getDialog().getWindow().getDecorView());
        } else {
            System.out.println("Splash: still loading after 10 s");
        }
    }

    /** Runs the main looper, for 10 s at most, until the splash starts a screen or shows its dialog. */
    static void settle(SplashActivity splash) throws InterruptedException {
        // Each pass advances the looper clock by 100 ms, so 100 passes give at most 10 s of looper
        // time. The loop stops as soon as an activity start or the dialog appears.
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null
                && dialog(splash) == null; i++) {
            // The real sleep gives work on other threads time to finish, because idleFor only
            // advances the main looper's clock and runs what is queued on it.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static DialogFragment dialog(SplashActivity splash) {
        // The tag has to match the one the splash uses when it shows the dialog; otherwise this
        // returns null and start reports that loading is still going on.
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("load_error_dialog");
    }

    private static void print(ViewGroup group) {
        // Depth-first walk: nested groups are printed in place, in child order.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                print((ViewGroup) child);
            } else if (child instanceof TextView && child.isShown()) {
                System.out.println("  [" + ((TextView) child).getText() + "]");
            }
        }
    }
}
