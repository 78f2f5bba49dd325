package io.presage.core;

import android.content.Context;
import android.util.Log;

/** Stand-in from the rest of the ad library: the callback's owner, which only logs how it went on. */
class IIIIlIII {
    final Context IIIIIIIl;
    final IIIIIIll IIIIIlIl_2;

    IIIIlIII(Context context) {
        IIIIIIIl = context;
        IIIIIlIl_2 = new IIIIIIll(context);
    }

    void IIIIIIll() {
        Log.i("IIIIlIII", "IIIIIIll: going on with a result");
    }

    void IIIIIIlI() {
        Log.i("IIIIlIII", "IIIIIIlI: no result");
    }
}
