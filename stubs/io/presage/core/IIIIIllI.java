package io.presage.core;

/** Stand-in from the rest of the ad library: the settings of a result or of the stored config. */
class IIIIIllI {
    int IIIIIIII;
    int IIIIIIIl;
    long IIIIIIll;
    long IIIIIIlI;
    long IIIIIlII;
    int IIIIIlIl;
}
