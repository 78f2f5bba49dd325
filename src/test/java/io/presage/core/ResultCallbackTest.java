/*
 * Pins down what IIIIlIII$3 does with a result or a failure, by feeding it hand-built results and
 * reading the outcome from the owner's preferences, the result file, the cached field, the stored
 * config and ShadowLog. Robolectric gives each test a fresh application, so preferences, files and
 * logs start empty every time. Each helper and test reads the values back through the same classes
 * the callback uses, so the expectations stay independent of the raw key strings.
 */
package io.presage.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ResultCallbackTest {

    /**
     * JUnit builds a new instance for every test, so each test gets its own owner and callback.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final IIIIlIII owner = new IIIIlIII(context);
    private final IIIIlIII$3 callback = new IIIIlIII$3(owner);

    private static lIIIIIII result(int mode, int a, long b, long c, long d, int e) {
        lIIIIIII result = new lIIIIIII();
        result.IIIlIlll = new IIIIIllI();
        result.IIIlIlll.IIIIIIII = mode;
        result.IIIlIlll.IIIIIIIl = a;
        result.IIIlIlll.IIIIIIll = b;
        result.IIIlIlll.IIIIIIlI = c;
        result.IIIlIlll.IIIIIlII = d;
        result.IIIlIlll.IIIIIlIl = e;
        return result;
    }

    /**
     * A new IIIIIlll reads straight from preferences, so this shows only what was persisted, not
     * values held in memory.
     */
    private IIIIIllI stored() {
        return IIIIIlll.IIIIIIII(context).IIIIIIII();
    }

    private static void assertSettings(IIIIIllI s, int mode, int a, long b, long c, long d, int e) {
        // All six values are joined into one string, so a mismatch shows every field at once.
        assertEquals(mode + " " + a + " " + b + " " + c + " " + d + " " + e,
                s.IIIIIIII + " " + s.IIIIIIIl + " " + s.IIIIIIll + " " + s.IIIIIIlI + " " + s.IIIIIlII + " " + s.IIIIIlIl);
    }

    private static int logs(String tag, String part) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Counts matching messages rather than lines under the tag, because the same tag logs
            // different messages.
            n += item.msg.contains(part) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void resultIsCountedWrittenCachedAndApplied() throws Exception {
        // All the values here are expected to be accepted as they are: the count becomes 1, the
        // file holds exactly the JSON of the result, the owner caches this same instance and goes
        // on once.
        lIIIIIII result = result(1, 1, 5000, 2000, 40000, 0);
        callback.IIIIIIII(result);

        SharedPreferences preferences = owner.IIIIIlIl_2.IIIIIlll();
        assertEquals(1, preferences.getInt(IIIIIIll.IIIIIllI, 0));
        JSONObject file = new JSONObject(new String(Files.readAllBytes(owner.IIIIIlIl_2.IIIIlIlI().toPath())));
        assertEquals(new Illlllll(context).IIIIIIII(result).toString(), file.toString());
        assertSame(result, owner.IIIIIlIl_2.IIIIllll_2);
        assertSettings(stored(), 1, 1, 5000, 2000, 40000, 0);
        assertEquals(1, logs("IIIIlIII", "IIIIIIll"));
    }

    @Test
    public void modeOneReplacesOutOfRangeValuesAndMirrorsThem() {
        // With mode 1, the out-of-range values are expected to come back as 7→0, -5→900000,
        // 500→910000, -1→30000 and 3→1. The result object itself is expected to hold the same
        // replacements, so the callback changes it in place.
        lIIIIIII result = result(1, 7, -5, 500, -1, 3);
        callback.IIIIIIII(result);

        assertSettings(stored(), 1, 0, 900000, 910000, 30000, 1);
        assertSettings(result.IIIlIlll, 1, 0, 900000, 910000, 30000, 1);
    }

    @Test
    public void modeZeroAndUnknownModesStoreOnlyModeZero() {
        // Mode 5 after a stored mode 1 is expected to store mode 0 and keep the earlier values, so
        // the non-zero values in this result are ignored.
        callback.IIIIIIII(result(1, 1, 5000, 2000, 40000, 0));
        callback.IIIIIIII(result(5, 0, 1, 1, 1, 1));
        assertSettings(stored(), 0, 1, 5000, 2000, 40000, 0);

        callback.IIIIIIII(result(1, 1, 5000, 2000, 40000, 0));
        callback.IIIIIIII(result(0, 0, 1, 1, 1, 1));
        assertSettings(stored(), 0, 1, 5000, 2000, 40000, 0);
    }

    @Test
    public void countGoesOnTheSameDayAndRestartsOnANewOne() {
        SharedPreferences preferences = owner.IIIIIlIl_2.IIIIIlll();
        // Two calls on the same day take the count from 0 to 2.
        callback.IIIIIIII(result(0, 0, 0, 0, 0, 0));
        callback.IIIIIIII(result(0, 0, 0, 0, 0, 0));
        assertEquals(2, preferences.getInt(IIIIIIll.IIIIIllI, 0));

        int today = preferences.getInt(IIIIIIll.IIIIIlIl, 0);
        // commit() writes synchronously, so the next callback already sees yesterday's day number
        // with a count of 9. The callback is then expected to restart the count at 1 and store
        // today's day number again.
        preferences.edit().putInt(IIIIIIll.IIIIIlIl, today - 1).putInt(IIIIIIll.IIIIIllI, 9).commit();
        callback.IIIIIIII(result(0, 0, 0, 0, 0, 0));
        assertEquals(1, preferences.getInt(IIIIIIll.IIIIIllI, 0));
        assertEquals(today, preferences.getInt(IIIIIIll.IIIIIlIl, 0));
    }

    @Test
    public void changesAreActedOnOnlyWhenAFieldChanged() {
        // Unset preferences read as zeros, so an all-zero result changes nothing and IIIIIlIl is
        // not called. The second call changes fields and triggers one call; repeating it triggers
        // none.
        callback.IIIIIIII(result(0, 0, 0, 0, 0, 0));
        assertEquals(0, ShadowLog.getLogsForTag("IIIIIlIl").size());
        callback.IIIIIIII(result(1, 1, 5000, 2000, 40000, 0));
        assertEquals(1, ShadowLog.getLogsForTag("IIIIIlIl").size());
        callback.IIIIIIII(result(1, 1, 5000, 2000, 40000, 0));
        assertEquals(1, ShadowLog.getLogsForTag("IIIIIlIl").size());
    }

    @Test
    public void writeFailureIsReportedWithCodeOneAndNotCached() {
        File file = owner.IIIIIlIl_2.IIIIlIlI();
        // A directory at the result file's path makes the write fail. The settings are still
        // expected to be stored, so storing them does not depend on the write.
        assertTrue(file.mkdirs());
        callback.IIIIIIII(result(1, 1, 5000, 2000, 40000, 0));

        assertEquals(1, logs("IlllIIIl", "code 1"));
        assertNull(owner.IIIIIlIl_2.IIIIllll_2);
        assertSettings(stored(), 1, 1, 5000, 2000, 40000, 0);
    }

    @Test
    public void failureGoesOnOnlyWithACachedResult() {
        // With nothing cached, the failure is reported with its code and the owner takes its
        // no-result path, IIIIIIlI.
        callback.IIIIIIII(new Exception("offline"), 4);
        assertEquals(1, logs("IlllIIIl", "code 4"));
        assertEquals(1, logs("IIIIlIII", "IIIIIIlI"));

        // Once a result is cached, the same failure is expected to make the owner go on with it,
        // and the count of IIIIIIlI messages stays at 1.
        owner.IIIIIlIl_2.IIIIllll_2 = result(0, 0, 0, 0, 0, 0);
        callback.IIIIIIII(new Exception("offline"), 4);
        assertEquals(1, logs("IIIIlIII", "IIIIIIll"));
        assertEquals(1, logs("IIIIlIII", "IIIIIIlI"));
    }
}
