package io.presage.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/** Stand-in from the rest of the ad library: the owner's preferences, result file and last result. */
class IIIIIIll {
    static final String IIIIIlIl = "5d0e7a21";
    static final String IIIIIllI = "a83f1c06";
    static final String IIIIlIIl = "prod";
    static final String IIIIlIII = "e2b94f17";

    final Context IIIIlIlI;
    lIIIIIII IIIIllll_2;
    private SharedPreferences.Editor IIIIIIII;

    IIIIIIll(Context context) {
        IIIIlIlI = context;
    }

    SharedPreferences IIIIIlll() {
        return IIIIlIlI.getSharedPreferences("7c31d9e4", Context.MODE_PRIVATE);
    }

    SharedPreferences.Editor IIIIlIII() {
        if (IIIIIIII == null) {
            IIIIIIII = IIIIIlll().edit();
        }
        return IIIIIIII;
    }

    File IIIIlIlI() {
        return new File(IIIIlIlI.getFilesDir(), "f48a2b60");
    }
}
