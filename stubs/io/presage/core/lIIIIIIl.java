package io.presage.core;

/** Stand-in from the rest of the ad library: the callback for a result or a failure. */
interface lIIIIIIl {
    void IIIIIIII(lIIIIIII result);

    void IIIIIIII(Exception e, int code);
}
