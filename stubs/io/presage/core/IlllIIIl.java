package io.presage.core;

import android.util.Log;

/** Stand-in from the rest of the ad library: its error report, a log line with the code. */
final class IlllIIIl {
    static void IIIIIIII(Exception e, int code) {
        Log.e("IlllIIIl", "code " + code, e);
    }
}
