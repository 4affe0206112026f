/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.codec;

/** A codec bound to the key under which its value stands in a JSON object. */
public class KeyedCodec<T> {
    private final String key;
    private final Codec<T> codec;

    public KeyedCodec(String key, Codec<T> codec) {
        this.key = key;
        this.codec = codec;
    }

    public String getKey() {
        return key;
    }

    public Codec<T> getCodec() {
        return codec;
    }
}
