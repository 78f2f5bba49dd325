package io.presage.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in from the rest of the ad library: turns a result into JSON, one key per setting. */
class Illlllll {
    Illlllll(Context context) {
    }

    JSONObject IIIIIIII(lIIIIIII result) throws JSONException {
        IIIIIllI settings = result.IIIlIlll;
        return new JSONObject().put(IIIIIlll.IIIIIIIl, settings.IIIIIIII).put("c04e9c14", settings.IIIIIIIl)
                .put("9955955", settings.IIIIIIll).put("833b94da", settings.IIIIIIlI)
                .put("58aeb946", settings.IIIIIlII).put("2bebe142", settings.IIIIIlIl);
    }
}
