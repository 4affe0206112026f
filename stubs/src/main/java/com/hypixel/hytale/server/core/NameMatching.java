/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core;

/** How a player name is matched. */
public enum NameMatching {
    EXACT_IGNORE_CASE
}
