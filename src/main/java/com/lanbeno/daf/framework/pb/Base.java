/*
 * Holds no state and cannot be instantiated; registerAllExtensions leaves any registry passed to
 * it unchanged.
 */
package com.lanbeno.daf.framework.pb;

public final class Base {
    private Base() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
