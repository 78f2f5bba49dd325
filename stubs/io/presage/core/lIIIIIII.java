package io.presage.core;

/** Stand-in from the rest of the ad library: a result, with its settings. */
class lIIIIIII {
    IIIIIllI IIIlIlll;
}
