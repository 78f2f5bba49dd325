package io.presage.core;

import android.content.Context;
import android.util.Log;

/** Stand-in from the rest of the ad library, where it acts on changed settings: it logs them. */
final class IIIIIlIl {
    static void IIIIIIII(Context context, IIIIIllI settings, boolean flag) {
        Log.i("IIIIIlIl", "changed: " + settings.IIIIIIII + " " + settings.IIIIIIIl + " " + settings.IIIIIIll + " "
                + settings.IIIIIIlI + " " + settings.IIIIIlII + " " + settings.IIIIIlIl);
    }
}
