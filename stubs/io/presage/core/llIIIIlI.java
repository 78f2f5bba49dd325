package io.presage.core;

/** Stand-in from the rest of the ad library for its hidden strings: it hands them back as they are. */
class llIIIIlI {
    llIIIIlI IIIIIIII() {
        return this;
    }

    String IIIIIIII(String value) {
        return value;
    }
}
