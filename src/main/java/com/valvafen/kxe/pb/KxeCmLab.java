/*
 * Holds a private constructor and an extension registration hook that registers nothing.
 */
package com.valvafen.kxe.pb;

import com.google.protobuf.ExtensionRegistryLite;

public final class KxeCmLab {
  private KxeCmLab() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
