/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.server.core.entity.movement;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.protocol.MovementStates;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public class MovementStatesComponent {
    private static final ComponentType<EntityStore, MovementStatesComponent> COMPONENT_TYPE = new ComponentType<>(MovementStatesComponent.class);

    private final MovementStates movementStates = new MovementStates();

    public static ComponentType<EntityStore, MovementStatesComponent> getComponentType() {
        return COMPONENT_TYPE;
    }

    public MovementStates getMovementStates() {
        return movementStates;
    }
}
