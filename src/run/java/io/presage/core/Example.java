/*
 * Plays the caller's side of the result callback once with out-of-range values and prints the
 * before and after state. The result's JSON is printed before the callback runs, because with mode
 * 1 the callback writes its replacement values back into the same settings object. Afterwards the
 * test reads the day's count and the result file through the owner's IIIIIIll, and reads the
 * persisted settings through a new IIIIIlll.
 */
package io.presage.core;

import android.app.Application;
import android.content.SharedPreferences;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the library caller's part: hands the result callback of an owner one result with mode 1,
 * then prints its log, the day's count, the result file and the stored settings.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // Sends the log lines of android.util.Log calls to standard output, so the owner's and
        // IlllIIIl's messages show up in the printout.
        ShadowLog.stream = System.out;
        Application context = RuntimeEnvironment.getApplication();
        IIIIlIII owner = new IIIIlIII(context);
        lIIIIIII result = new lIIIIIII();
        result.IIIlIlll = new IIIIIllI();
        result.IIIlIlll.IIIIIIII = 1;
        result.IIIlIlll.IIIIIIIl = 7;
        result.IIIlIlll.IIIIIIll = -5;
        result.IIIlIlll.IIIIIIlI = 500;
        // Unlike ResultCallbackTest, which passes -1 here, this run uses 60000; the other values
        // are the out-of-range ones that the test expects to be replaced.
        result.IIIlIlll.IIIIIlII = 60000;
        result.IIIlIlll.IIIIIlIl = 3;
        System.out.println("result: " + new Illlllll(context).IIIIIIII(result));

        new IIIIlIII$3(owner).IIIIIIII(result);

        SharedPreferences preferences = owner.IIIIIlIl_2.IIIIIlll();
        // Zero is only the default that getInt returns when no count has been written yet.
        System.out.println("count today: " + preferences.getInt(IIIIIIll.IIIIIllI, 0));
        // readAllBytes throws if the callback did not create the file, for example after a failed
        // write.
        System.out.println("file: " + new String(Files.readAllBytes(owner.IIIIIlIl_2.IIIIlIlI().toPath())));
        lIIIIIII stored = new lIIIIIII();
        // A new IIIIIlll reads straight from SharedPreferences, so this shows only what was
        // persisted. The settings are wrapped in an lIIIIIII because Illlllll only converts
        // results.
        stored.IIIlIlll = IIIIIlll.IIIIIIII(context).IIIIIIII();
        System.out.println("stored settings: " + new Illlllll(context).IIIIIIII(stored));
    }
}
