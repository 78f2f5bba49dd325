package io.presage.core;

/** Stand-in from the rest of the ad library: the writer's key. */
final class IIllIIll {
}
