package io.presage.core;

/**
 * Stand-in from the rest of the ad library for its own file encoding: it leaves the bytes as
 * they are.
 */
class lIlllIll {
    lIlllIll IIIIIIII(int mode) {
        return this;
    }

    lIlllIll IIIIIIII(byte[] key) {
        return this;
    }

    byte[] IIIIIIIl(byte[] data) {
        return data;
    }
}
