package io.presage.core;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in from the rest of the ad library: writes chunks to a stream, then closes it. */
final class lIIllllI {
    private final OutputStream IIIIIIII;

    lIIllllI(OutputStream out, boolean flag, IIIIIIll$2 callback) {
        IIIIIIII = out;
    }

    void IIIIIIII(IIllIIll key, boolean flag, byte[][] chunks) throws IOException {
        try {
            for (byte[] chunk : chunks) {
                IIIIIIII.write(chunk);
            }
        } finally {
            IIIIIIII.close();
        }
    }
}
