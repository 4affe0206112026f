/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.codec;

import com.google.gson.JsonElement;

/** Turns one JSON value into a value of T. */
@FunctionalInterface
public interface Codec<T> {
    Codec<String> STRING = json -> json == null || json.isJsonNull() ? null : json.getAsString();

    T decode(JsonElement json);
}
