/*
 * Callback for the outcome of an operation run by its owning IIIIlIII. On success it raises a
 * per-day counter in the owner's IIIIIlIl_2 storage, writes the result to a file and caches it
 * there. On API 26 and above it then merges settings from the result into stored configuration,
 * and finally calls the owner's IIIIIIll. On failure it reports the error, then calls IIIIIIll if
 * a result is already cached, or IIIIIIlI if not.
 */
package io.presage.core;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

final class IIIIlIII$3 implements lIIIIIIl {
    /**
     * The owner whose storage, context and follow-up methods both callbacks use.
     */
    final IIIIlIII val$IIIIIIII;

    IIIIlIII$3(IIIIlIII owner) {
        val$IIIIIIII = owner;
    }

    @Override
    public final void IIIIIIII(lIIIIIII result) {
        // Daily counter: reset when the stored day differs from today
        IIIIIIll storage = val$IIIIIIII.IIIIIlIl_2;
        int savedDay = storage.IIIIIlll().getInt(IIIIIIll.IIIIIlIl, 0);
        // Whole days since the epoch: milliseconds divided by 86,400,000 and floored, so the count
        // restarts at the UTC day boundary.
        int today = (int) Math.floor(System.currentTimeMillis() / 8.64E07F);
        int count;
        // On the same day the stored count continues; on a new day today is recorded and counting
        // restarts, so the first call of a day stores 1.
        if (savedDay == today) {
            count = storage.IIIIIlll().getInt(IIIIIIll.IIIIIllI, 0);
        } else {
            storage.IIIIlIII().putInt(IIIIIIll.IIIIIlIl, today);
            count = 0;
        }
        int newCount = count + 1;
        storage.IIIIlIII().putInt(IIIIIIll.IIIIIllI, newCount);
        storage.IIIIlIII().apply();

        // Persist the result to a file
        IIIIIIll resultStorage = val$IIIIIIII.IIIIIlIl_2;
        try {
            try {
                File file = resultStorage.IIIIlIlI();
                // A null result, or an existing file that cannot be written, fails before anything
                // is encoded.
                if (result == null || file.exists() && !file.canWrite()) {
                    throw new lIIIIIlI();
                }
                JSONObject object = new Illlllll(resultStorage.IIIIlIlI).IIIIIIII(result);
                // When the constant equals "prod" the JSON text is written as plain bytes;
                // otherwise those bytes first pass through the lIlllIll call chain set up with
                // IIIIIIll.IIIIlIII.
                byte[] bytes = "prod".equals(IIIIIIll.IIIIlIIl) ? object.toString().getBytes()
                        : new lIlllIll().IIIIIIII(0)
                        .IIIIIIII(new llIIIIlI().IIIIIIII().IIIIIIII(IIIIIIll.IIIIlIII).getBytes()).IIIIIIII(2)
                        .IIIIIIIl(object.toString().getBytes());
                IIllIIll key = IIllIlII.IIIIIIII().IIIIIIll();
                new lIIllllI(new FileOutputStream(file), true, new IIIIIIll$2(resultStorage))
                        .IIIIIIII(key, false, new byte[][]{bytes});
            } catch (Exception e) {
                throw new lIIIIIlI(e);
            }
            // Reached only when the write did not throw, so the cached result is updated only
            // after a successful write.
            resultStorage.IIIIllll_2 = result;
        } catch (lIIIIIlI writeError) {
            // Write failures are reported with code 1 and skip the cache update. Other
            // failures are wrapped as write failures above.
            IlllIIIl.IIIIIIII(writeError, 1);
        }

        Context context = val$IIIIIIII.IIIIIIIl;
        IIIIIllI settings = result.IIIlIlll;
        if (Build.VERSION.SDK_INT >= 26) {
            IIIIIlll config = IIIIIlll.IIIIIIII(context);
            int mode = settings.IIIIIIII;
            config.IIIIIIII = config.IIIIIIII();
            int changed;
            // Mode 0 stores only the mode, mode 1 also stores each of five fields that differ, and
            // any other mode is stored as 0. In each case changed becomes 1 when anything was
            // written.
            switch (mode) {
                case 0:
                    if (config.IIIIIIII.IIIIIIII != mode) {
                        settings.IIIIIIII = config.IIIIIIII(mode);
                        changed = 1;
                        break;
                    }
                    changed = 0;
                    break;
                case 1:
                    if (config.IIIIIIII.IIIIIIII != mode) {
                        settings.IIIIIIII = config.IIIIIIII(mode);
                        changed = 1;
                    } else {
                        changed = 0;
                    }
                    if (config.IIIIIIII.IIIIIIIl != settings.IIIIIIIl) {
                        int value = settings.IIIIIIIl;
                        int stored;
                        // Each value returned by the store is written back into settings, so
                        // settings ends up holding what was saved. Out-of-range input is replaced;
                        // for example, 2 is stored as 0.
                        if (value >= 0 && value <= 1) {
                            stored = config.IIIIIIII("c04e9c14", value);
                        } else {
                            stored = config.IIIIIIII("c04e9c14", 0);
                        }
                        settings.IIIIIIIl = stored;
                        changed = 1;
                    }
                    // Negative values become 900000 here, values under 1000 in the next field
                    // become 910000, and negatives in the field after that become 30000; values in
                    // range pass through unchanged.
                    if (config.IIIIIIII.IIIIIIll != settings.IIIIIIll) {
                        long value = settings.IIIIIIll;
                        settings.IIIIIIll = config.IIIIIIII("9955955", value < 0L ? 900000L : value);
                        changed = 1;
                    }
                    if (config.IIIIIIII.IIIIIIlI != settings.IIIIIIlI) {
                        long value = settings.IIIIIIlI;
                        settings.IIIIIIlI = config.IIIIIIII("833b94da", value < 1000L ? 910000L : value);
                        changed = 1;
                    }
                    if (config.IIIIIIII.IIIIIlII != settings.IIIIIlII) {
                        long value = settings.IIIIIlII;
                        settings.IIIIIlII = config.IIIIIIII("58aeb946", value < 0L ? 30000L : value);
                        changed = 1;
                    }
                    if (config.IIIIIIII.IIIIIlIl != settings.IIIIIlIl) {
                        int value = settings.IIIIIlIl;
                        int stored;
                        // Only 0 and 1 are kept; anything else is stored as 1, the opposite
                        // default from the first field above.
                        if (value != 0 && value != 1) {
                            stored = config.IIIIIIII("2bebe142", 1);
                        } else {
                            stored = config.IIIIIIII("2bebe142", value);
                        }
                        settings.IIIIIlIl = stored;
                        changed = 1;
                    }
                    break;
                default:
                    if (config.IIIIIIII.IIIIIIII != 0) {
                        settings.IIIIIIII = config.IIIIIIII(0);
                        changed = 1;
                        break;
                    }
                    changed = 0;
                    break;
            }
            // The edits are applied even when nothing changed. Settings then becomes the in-memory
            // config, and IIIIIlIl.IIIIIIII gets the new config only if a field was written.
            config.IIIIIIIl().apply();
            config.IIIIIIII = settings;
            if (changed != 0) {
                IIIIIlIl.IIIIIIII(context, config.IIIIIIII(), true);
            }
        }
        // Runs whether or not the file step failed, since write errors are caught above.
        val$IIIIIIII.IIIIIIll();
    }

    @Override
    public final void IIIIIIII(Exception e, int code) {
        IlllIIIl.IIIIIIII(e, code);
        // The cached result is set in the success callback only after a file write succeeds.
        if (val$IIIIIIII.IIIIIlIl_2.IIIIllll_2 != null) {
            val$IIIIIIII.IIIIIIll();
            return;
        }
        val$IIIIIIII.IIIIIIlI();
    }
}
