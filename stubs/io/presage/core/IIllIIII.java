package io.presage.core;

/** Stand-in from the rest of the ad library: its own exception type. */
class IIllIIII extends Exception {
}
