/*
 * Runs on every tick for each player entity that has movement states, with no delay between runs.
 * It forwards that tick's movement flags to TechniqueHotkeys under the player's UUID. It then
 * republishes the technique binds and the menu keybind from that player's components, so changes
 * to either are seen on the next tick. Missing TechniqueComponent or settings components are
 * passed on as null.
 */
package plugin.siren.ECS.Systems;

import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;
import com.hypixel.hytale.component.system.tick.EntityTickingSystem;
import com.hypixel.hytale.protocol.MovementStates;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.entity.movement.MovementStatesComponent;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.UUID;

import javax.annotation.Nonnull;

import plugin.siren.Cultivation;
import plugin.siren.ECS.Components.CultivationSettingsComponent;
import plugin.siren.ECS.Components.TechniqueComponent;
import plugin.siren.Utils.TechniqueHotkeys;

/**
 * Samples a cultivator's movement modifiers (walking / running / sprinting /
 * crouching) and publishes them, together with the player's binds, to
 * {@link TechniqueHotkeys}.
 */
public class TechniqueModifierLatchSystem extends EntityTickingSystem<EntityStore> {

   /**
    * TechniqueComponent and CultivationSettingsComponent are not required here, so players without
    * them still tick and publish null binds.
    */
   private static final Query<EntityStore> QUERY = Query.and(
      MovementStatesComponent.getComponentType(),
      Player.getComponentType(),
      PlayerRef.getComponentType()
   );

   @Nonnull
   @Override
   public Query<EntityStore> getQuery() {
      return QUERY;
   }

   @Override
   public void tick(
      float dt,
      int index,
      @Nonnull ArchetypeChunk<EntityStore> archetypeChunk,
      @Nonnull Store<EntityStore> store,
      @Nonnull CommandBuffer<EntityStore> commandBuffer
   ) {
      MovementStatesComponent movement = archetypeChunk.getComponent(index, MovementStatesComponent.getComponentType());
      PlayerRef playerRef = archetypeChunk.getComponent(index, PlayerRef.getComponentType());
      if (movement == null || playerRef == null) return;

      UUID uuid = playerRef.getUuid();
      if (uuid == null) return;

      MovementStates states = movement.getMovementStates();

      // Logging happens only when walking, sprinting or crouching is set; running alone logs
      // nothing, even though it is printed.
      if (TechniqueHotkeys.isDebug() && states != null && (states.walking || states.sprinting || states.crouching)) {
         Cultivation.LOGGER.atInfo().log(
            "[hotkey] movement: walking=%s running=%s sprinting=%s crouching=%s idle=%s",
            states.walking, states.running, states.sprinting, states.crouching, states.idle
         );
      }

      // The sampled states may be null and are forwarded as they are.
      TechniqueHotkeys.sampleModifiers(uuid, states);

      // Publish this player's technique hotkey binds.
      Ref<EntityStore> ref = archetypeChunk.getReferenceTo(index);
      TechniqueHotkeys.publishBinds(
         uuid,
         store.getComponent(ref, TechniqueComponent.getComponentType())
      );
      // Publish the menu-open keybind as well.
      TechniqueHotkeys.publishMenuBinds(
         uuid,
         store.getComponent(ref, CultivationSettingsComponent.getComponentType())
      );
   }
}
