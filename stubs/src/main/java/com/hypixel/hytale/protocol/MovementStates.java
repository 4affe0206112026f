/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.protocol;

/** How an entity is moving right now. */
public class MovementStates {
    public boolean walking;
    public boolean running;
    public boolean sprinting;
    public boolean crouching;
    public boolean idle = true;
}
