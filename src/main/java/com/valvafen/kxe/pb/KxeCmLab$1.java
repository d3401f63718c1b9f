/*
 * An empty package-private class with no fields, methods or constructors declared.
 */
package com.valvafen.kxe.pb;

class KxeCmLab$1
	{
}
