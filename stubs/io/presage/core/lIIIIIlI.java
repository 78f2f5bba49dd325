package io.presage.core;

/** Stand-in from the rest of the ad library: a write failure. */
class lIIIIIlI extends Exception {
    lIIIIIlI() {
    }

    lIIIIIlI(Exception cause) {
        super(cause);
    }
}
