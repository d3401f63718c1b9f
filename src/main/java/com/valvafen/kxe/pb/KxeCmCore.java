/*
 * Holds no state; its extension registration method adds nothing to the registry.
 */
package com.valvafen.kxe.pb;

import com.google.protobuf.ExtensionRegistryLite;

public final class KxeCmCore {
	private KxeCmCore() {
	}

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}
}
