package io.presage.core;

/** Stand-in from the rest of the ad library: the writer's callback, built with its storage. */
final class IIIIIIll$2 {
    final IIIIIIll val$IIIIIIII;

    IIIIIIll$2(IIIIIIll storage) {
        val$IIIIIIII = storage;
    }
}
