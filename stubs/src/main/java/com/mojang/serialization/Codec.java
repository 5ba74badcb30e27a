// Stand-in for DataFixerUpper's Codec: an identity only, it encodes nothing.
package com.mojang.serialization;

public interface Codec<A> {
}
