package io.presage.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in from the rest of the ad library: the stored config. Each store goes through one editor
 * and returns what it stored; the caller applies the editor.
 */
final class IIIIIlll {
    static final String IIIIIIIl = "0e5c8a93";

    IIIIIllI IIIIIIII;
    private final SharedPreferences IIIIIIlI;
    private SharedPreferences.Editor IIIIIIll;

    private IIIIIlll(Context context) {
        IIIIIIlI = context.getSharedPreferences("b6e0173d", Context.MODE_PRIVATE);
    }

    static IIIIIlll IIIIIIII(Context context) {
        return new IIIIIlll(context);
    }

    IIIIIllI IIIIIIII() {
        IIIIIllI settings = new IIIIIllI();
        settings.IIIIIIII = IIIIIIlI.getInt(IIIIIIIl, 0);
        settings.IIIIIIIl = IIIIIIlI.getInt("c04e9c14", 0);
        settings.IIIIIIll = IIIIIIlI.getLong("9955955", 0L);
        settings.IIIIIIlI = IIIIIIlI.getLong("833b94da", 0L);
        settings.IIIIIlII = IIIIIIlI.getLong("58aeb946", 0L);
        settings.IIIIIlIl = IIIIIIlI.getInt("2bebe142", 0);
        return settings;
    }

    int IIIIIIII(int mode) {
        return IIIIIIII(IIIIIIIl, mode);
    }

    int IIIIIIII(String key, int value) {
        IIIIIIIl().putInt(key, value);
        return value;
    }

    long IIIIIIII(String key, long value) {
        IIIIIIIl().putLong(key, value);
        return value;
    }

    SharedPreferences.Editor IIIIIIIl() {
        if (IIIIIIll == null) {
            IIIIIIll = IIIIIIlI.edit();
        }
        return IIIIIIll;
    }
}
