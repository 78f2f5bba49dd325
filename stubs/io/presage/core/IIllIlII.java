package io.presage.core;

/** Stand-in from the rest of the ad library: holds the one key for the writer. */
final class IIllIlII {
    private static final IIllIlII IIIIIIIl = new IIllIlII();
    private final IIllIIll IIIIIIlI = new IIllIIll();

    static IIllIlII IIIIIIII() {
        return IIIIIIIl;
    }

    IIllIIll IIIIIIll() {
        return IIIIIIlI;
    }
}
