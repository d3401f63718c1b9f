/*
 * Declares an empty package-private class that has no fields, methods or behavior.
 */
package com.valvafen.kxe.pb;

class KxeCmCore$1 {
}
