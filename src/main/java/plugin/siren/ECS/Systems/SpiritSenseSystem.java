/*
 * Each pulse, reads the spirit vein under every cultivator's chunk and stores that reading on the
 * state component. It refreshes the HUD only when the rounded reading changes, then sends
 * particles that only that player can see. Those particles are motes scattered around the player
 * and beacons over nearby chunks whose tier meets the configured minimum. The sense is switched
 * off, with the reading cleared once, when the config disables it, when the player's settings
 * disable it, or when the effective realm is below the configured minimum. Every vein lookup goes
 * through readVein, using the world seed and the current wall-clock time.
 */
package plugin.siren.ECS.Systems;

import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;
import com.hypixel.hytale.component.system.tick.DelayedEntitySystem;
import com.hypixel.hytale.math.util.ChunkUtil;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.modules.entity.component.TransformComponent;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.ParticleUtil;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.chunk.BlockChunk;
import com.hypixel.hytale.server.core.universe.world.storage.ChunkStore;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.joml.Vector3d;

import plugin.siren.Cultivation;
import plugin.siren.ECS.Components.CultivationComponent;
import plugin.siren.ECS.Components.CultivationSettingsComponent;
import plugin.siren.ECS.Components.CultivationStateComponent;
import plugin.siren.ECS.Realms.CultivationRealm;
import plugin.siren.Utils.Config.SpiritVeinConfig;
import plugin.siren.Utils.CultivationManager;
import plugin.siren.Utils.SpiritVeinManager;

/**
 * The interval given to the constructor is passed to super and sets how often tick runs for each
 * matching entity.
 */
public class SpiritSenseSystem extends DelayedEntitySystem<EntityStore> {
   private static final String MOTE_PARTICLE_ID = "Cultivation_SpiritMote";
   private static final String MOTE_TURBID_PARTICLE_ID = "Cultivation_SpiritMoteTurbid";
   private static final String BEACON_RICH_PARTICLE_ID = "Cultivation_VeinBeaconRich";
   private static final String BEACON_DRAGON_PARTICLE_ID = "Cultivation_VeinBeaconDragon";
   /**
    * Mote spread in blocks is this base plus MOTE_SPREAD_PER_CHUNK per chunk of sense radius, so
    * radius 2 gives 3.5 + 2 * 5.0 = 13.5 blocks.
    */
   private static final double MOTE_SPREAD_BASE_BLOCKS = 3.5;
   private static final double MOTE_SPREAD_PER_CHUNK = 5.0;
   private static final double MOTE_MIN_Y_OFFSET = -1.0;
   private static final double MOTE_MAX_Y_OFFSET = 2.0;
   private static final float MOTE_SCALE_NORMAL = 1.0F;
   private static final float MOTE_SCALE_RICH = 1.35F;
   private static final float MOTE_SCALE_DRAGON = 1.8F;
   /**
    * Caps how many beacons one pulse may send, however many qualifying chunks lie within the
    * radius.
    */
   private static final int MAX_BEACONS_PER_PULSE = 12;
   private static final double BEACON_Y_OFFSET = 1.0;
   private final ComponentType<EntityStore, CultivationComponent> cultivationComponentType;
   private final ComponentType<EntityStore, CultivationStateComponent> cultivationStateComponentType;

   public SpiritSenseSystem(
      float intervalSeconds,
      ComponentType<EntityStore, CultivationComponent> cultivationComponentType,
      ComponentType<EntityStore, CultivationStateComponent> cultivationStateComponentType
   ) {
      super(intervalSeconds);
      this.cultivationComponentType = cultivationComponentType;
      this.cultivationStateComponentType = cultivationStateComponentType;
   }

   @Nonnull
   public Query<EntityStore> getQuery() {
      // Only entities holding both components are ticked, while Player, PlayerRef,
      // TransformComponent and settings are looked up per entity and may be missing.
      return Query.and(this.cultivationComponentType, this.cultivationStateComponentType);
   }

   public void tick(
      float dt,
      int index,
      @Nonnull ArchetypeChunk<EntityStore> archetypeChunk,
      @Nonnull Store<EntityStore> store,
      @Nonnull CommandBuffer<EntityStore> commandBuffer
   ) {
      Ref<EntityStore> ref = archetypeChunk.getReferenceTo(index);
      if (ref != null && ref.isValid()) {
         CultivationStateComponent state = archetypeChunk.getComponent(index, this.cultivationStateComponentType);
         CultivationComponent cultivation = archetypeChunk.getComponent(index, this.cultivationComponentType);
         if (state != null && cultivation != null) {
            SpiritVeinConfig config = Cultivation.getSpiritVeinConfig().get();
            if (!config.isSpiritSenseEnabled()) {
               // clearSense refreshes the HUD only if the sense was active, so repeated pulses
               // while disabled do no work.
               clearSense(commandBuffer, ref, cultivation, state);
            } else {
               CultivationSettingsComponent settings = commandBuffer.getComponent(
                  ref, CultivationSettingsComponent.getComponentType()
               );
               // A player without a settings component is treated as having the sense enabled.
               if (settings != null && !settings.isSenseEnabled()) {
                  clearSense(commandBuffer, ref, cultivation, state);
               } else {
                  CultivationRealm realm = CultivationManager.getEffectiveRealm(commandBuffer, ref, cultivation);
                  // A null effective realm counts as ordinal 0, so it only passes when the minimum
                  // realm is 0.
                  int realmOrdinal = realm == null ? 0 : realm.ordinal();
                  if (realmOrdinal < config.getSpiritSenseMinRealm()) {
                     clearSense(commandBuffer, ref, cultivation, state);
                  } else {
                     Player player = commandBuffer.getComponent(ref, Player.getComponentType());
                     PlayerRef playerRef = commandBuffer.getComponent(ref, PlayerRef.getComponentType());
                     TransformComponent transform = commandBuffer.getComponent(ref, TransformComponent.getComponentType());
                     if (player != null && playerRef != null && playerRef.isValid() && transform != null) {
                        World world = player.getWorld();
                        if (world == null) {
                           // Returning here leaves the previous reading on the state untouched.
                           return;
                        }

                        // The radius in chunks grows with realms above the minimum and is clamped
                        // to [0, max]; with min 2, 1 per realm and max 4, ordinal 5 gives (5 - 2)
                        // * 1 = 3, while ordinal 2 gives 0, which covers only the player's own
                        // chunk.
                        int radius = Math.max(0, Math.min(config.getSpiritSenseMaxRadiusChunks(), (realmOrdinal - config.getSpiritSenseMinRealm()) * config.getSpiritSenseRadiusPerRealm()));
                        boolean precise = realmOrdinal >= config.getSpiritSensePreciseMinRealm();
                        ChunkStore chunkStore = world.getChunkStore();
                        Store<ChunkStore> chunkDataStore = chunkStore.getStore();
                        long worldSeed = world.getWorldConfig().getSeed();
                        long now = System.currentTimeMillis();
                        Vector3d pos = transform.getPosition();
                        // Flooring before the int cast keeps negative coordinates in the right
                        // chunk, so x = -0.5 becomes block -1 rather than 0.
                        int centerChunkX = ChunkUtil.chunkCoordinate((int)Math.floor(pos.x));
                        int centerChunkZ = ChunkUtil.chunkCoordinate((int)Math.floor(pos.z));
                        SpiritVeinManager.VeinReading here = readVein(chunkStore, chunkDataStore, centerChunkX, centerChunkZ, worldSeed, now);
                        // Because && binds tighter than ||, qi is compared only when precise;
                        // ratio is compared in hundredths, so 0.504 and 0.496 both round to 50 and
                        // trigger no refresh.
                        boolean changed = !state.isSenseActive()
                           || state.isSensePrecise() != precise
                           || state.getSenseTier() != here.tier()
                           || state.getSenseAlignment() != here.alignment()
                           || Math.round(state.getSenseRatio() * 100.0F) != Math.round(here.ratio() * 100.0F)
                           || precise && Math.round(state.getSenseQi()) != Math.round(here.qi());
                        // The reading is stored on every pulse, changed or not, so the next pulse
                        // compares against the latest values.
                        state.setSenseReading(precise, here.tier(), here.alignment(), here.qi(), here.maxQi());
                        if (changed) {
                           CultivationManager.refreshHud(commandBuffer, ref, cultivation);
                        }

                        // A one-element audience limits every particle from this pulse to the
                        // sensing player.
                        List<Ref<EntityStore>> audience = List.of(ref);
                        this.spawnMotes(commandBuffer, chunkStore, chunkDataStore, worldSeed, now, config, pos, radius, audience);
                        this.spawnBeacons(commandBuffer, world, chunkStore, chunkDataStore, worldSeed, now, config, centerChunkX, centerChunkZ, radius, audience);
                     }
                  }
               }
            }
         }
      }
   }

   private void spawnMotes(
      @Nonnull CommandBuffer<EntityStore> commandBuffer,
      @Nonnull ChunkStore chunkStore,
      @Nonnull Store<ChunkStore> chunkDataStore,
      long worldSeed,
      long now,
      @Nonnull SpiritVeinConfig config,
      @Nonnull Vector3d pos,
      int radius,
      @Nonnull List<Ref<EntityStore>> audience
   ) {
      // A negative configured budget is clamped to zero, and no motes are sent.
      int budget = Math.max(0, config.getSpiritSenseMoteBudget());
      if (budget <= 0) {
         return;
      }

      ThreadLocalRandom random = ThreadLocalRandom.current();
      double spread = MOTE_SPREAD_BASE_BLOCKS + radius * MOTE_SPREAD_PER_CHUNK;

      for (int i = 0; i < budget; i++) {
         // Each mote gets its own slice of the circle, from i/budget to (i+1)/budget, with a
         // random position inside it; a budget of 4 puts one mote in each quarter.
         double fraction = (i + random.nextDouble()) / budget;
         double angle = fraction * Math.PI * 2.0;
         // The distance is uniform over [0, spread), so motes bunch closer to the player than an
         // even spread over the area would.
         double distance = spread * random.nextDouble();
         double x = pos.x + Math.cos(angle) * distance;
         double z = pos.z + Math.sin(angle) * distance;
         int chunkX = ChunkUtil.chunkCoordinate((int)Math.floor(x));
         int chunkZ = ChunkUtil.chunkCoordinate((int)Math.floor(z));
         SpiritVeinManager.VeinReading reading = readVein(chunkStore, chunkDataStore, chunkX, chunkZ, worldSeed, now);
         // A mote appears with probability equal to the ratio of the chunk it lands in: a ratio of
         // 0.3 shows about 30% of them, a ratio of 1 or more shows all, and a ratio of 0 or less
         // shows none.
         if (!(random.nextFloat() >= reading.ratio())) {
            // The height is the player's y plus an offset in [-1, 2).
            double y = pos.y + random.nextDouble(MOTE_MIN_Y_OFFSET, MOTE_MAX_Y_OFFSET);
            // Alignment 1 picks the turbid mote, and any other alignment picks the plain one.
            String particleId = reading.alignment() == 1 ? MOTE_TURBID_PARTICLE_ID : MOTE_PARTICLE_ID;
            ParticleUtil.spawnParticleEffect(particleId, x, y, z, 0.0F, 0.0F, 0.0F, moteScale(reading.tier()), null, null, audience, commandBuffer);
         }
      }
   }

   private void spawnBeacons(
      @Nonnull CommandBuffer<EntityStore> commandBuffer,
      @Nonnull World world,
      @Nonnull ChunkStore chunkStore,
      @Nonnull Store<ChunkStore> chunkDataStore,
      long worldSeed,
      long now,
      @Nonnull SpiritVeinConfig config,
      int centerChunkX,
      int centerChunkZ,
      int radius,
      @Nonnull List<Ref<EntityStore>> audience
   ) {
      int minTier = config.getSpiritSenseBeaconMinTier();
      // A minimum tier above 2 turns beacons off without scanning any chunks.
      if (minTier > 2) {
         return;
      }

      int raised = 0;

      // The scan walks the (2r+1)² square of chunks from the -radius corner, for example 49 chunks
      // at radius 3, and stops once 12 beacons are sent, so qualifying chunks at lower dx and dz
      // win when there are more than 12.
      for (int dx = -radius; dx <= radius && raised < MAX_BEACONS_PER_PULSE; dx++) {
         for (int dz = -radius; dz <= radius && raised < MAX_BEACONS_PER_PULSE; dz++) {
            int chunkX = centerChunkX + dx;
            int chunkZ = centerChunkZ + dz;
            SpiritVeinManager.VeinReading reading = readVein(chunkStore, chunkDataStore, chunkX, chunkZ, worldSeed, now);
            if (reading.tier() >= minTier) {
               // The beacon sits on the middle column of the 16-wide chunk, so chunk -1 gives
               // block -8.
               int blockX = chunkX * 16 + 8;
               int blockZ = chunkZ * 16 + 8;
               Integer groundY = groundHeightAt(world, blockX, blockZ);
               // Chunks with no loaded height data are skipped and do not count toward the cap.
               if (groundY != null) {
                  String particleId = reading.tier() >= 2 ? BEACON_DRAGON_PARTICLE_ID : BEACON_RICH_PARTICLE_ID;
                  ParticleUtil.spawnParticleEffect(particleId, blockX + 0.5, groundY + BEACON_Y_OFFSET, blockZ + 0.5, 0.0F, 0.0F, 0.0F, 1.0F, null, null, audience, commandBuffer);
                  raised++;
               }
            }
         }
      }
   }

   @Nonnull
   private static SpiritVeinManager.VeinReading readVein(
      @Nonnull ChunkStore chunkStore,
      @Nonnull Store<ChunkStore> chunkDataStore,
      int chunkX,
      int chunkZ,
      long worldSeed,
      long now
   ) {
      // The chunk reference is passed to SpiritVeinManager.read as returned, with no validity
      // check here, unlike in groundHeightAt.
      long chunkIndex = ChunkUtil.indexChunk(chunkX, chunkZ);
      return SpiritVeinManager.read(chunkDataStore, chunkStore.getChunkReference(chunkIndex), chunkIndex, worldSeed, now);
   }

   @Nullable
   private static Integer groundHeightAt(@Nonnull World world, int blockX, int blockZ) {
      // The height is looked up from the chunk that contains the block column, and null is
      // returned when that chunk is not loaded or has no BlockChunk.
      long chunkIndex = ChunkUtil.indexChunkFromBlock(blockX, blockZ);
      Ref<ChunkStore> chunkRef = world.getChunkStore().getChunkReference(chunkIndex);
      if (chunkRef != null && chunkRef.isValid()) {
         BlockChunk chunk = world.getChunkStore().getStore().getComponent(chunkRef, BlockChunk.getComponentType());
         return chunk == null ? null : chunk.getHeight(blockX, blockZ);
      } else {
         return null;
      }
   }

   /**
    * Tier 1 gives 1.35, tier 2 gives 1.8, and every other tier, including 0, gives the normal
    * scale of 1.0.
    */
   private static float moteScale(int tier) {
      return switch (tier) {
         case 1 -> MOTE_SCALE_RICH;
         case 2 -> MOTE_SCALE_DRAGON;
         default -> MOTE_SCALE_NORMAL;
      };
   }

   private static void clearSense(
      @Nonnull CommandBuffer<EntityStore> commandBuffer,
      @Nonnull Ref<EntityStore> ref,
      @Nonnull CultivationComponent cultivation,
      @Nonnull CultivationStateComponent state
   ) {
      if (state.isSenseActive()) {
         state.clearSenseReading();
         CultivationManager.refreshHud(commandBuffer, ref, cultivation);
      }
   }
}
