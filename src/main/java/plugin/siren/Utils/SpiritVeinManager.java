package plugin.siren.Utils;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.universe.world.storage.ChunkStore;

import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import plugin.siren.Cultivation;
import plugin.siren.Utils.Config.SpiritVeinConfig;

/**
 * Spirit veins: every chunk has one. Its tier (0 plain, 1 rich, 2 dragon), alignment (0 pure, 1
 * turbid) and max qi are fixed by the world seed and the chunk index. Its current qi lives with the
 * loaded chunk and regenerates toward the max.
 */
public final class SpiritVeinManager {
    public static final float PLAIN_MAX_QI = 100.0F;
    public static final float RICH_MAX_QI = 400.0F;
    public static final float TURBID_CHANCE = 0.25F;

    private static ComponentType<ChunkStore, VeinQi> veinQiComponentType;

    private SpiritVeinManager() {
    }

    /** What a chunk's vein holds right now; ratio is qi / maxQi. */
    public record VeinReading(int tier, int alignment, float ratio, float qi, float maxQi) {
    }

    /** A loaded chunk's current vein qi and when it was last brought up to date. */
    public static class VeinQi {
        private float qi;
        private long updatedAt;

        public VeinQi(float qi, long updatedAt) {
            this.qi = qi;
            this.updatedAt = updatedAt;
        }
    }

    public static ComponentType<ChunkStore, VeinQi> getVeinQiComponentType() {
        return veinQiComponentType;
    }

    public static void setVeinQiComponentType(ComponentType<ChunkStore, VeinQi> type) {
        veinQiComponentType = type;
    }

    /**
     * Reads the chunk's vein at time now (milliseconds). A chunk that is not loaded (null ref) reads
     * full; a loaded one starts full and then keeps its own qi, regenerated at the regen rate times
     * the tier's multiplier for the time since its last update, up to its max.
     */
    @Nonnull
    public static VeinReading read(@Nonnull Store<ChunkStore> chunkStore, @Nullable Ref<ChunkStore> chunkRef,
                                   long chunkIndex, long worldSeed, long now) {
        SpiritVeinConfig config = Cultivation.getSpiritVeinConfig().get();
        Random random = new Random(worldSeed ^ (chunkIndex * 0x9E3779B97F4A7C15L));
        float tierRoll = random.nextFloat();
        int tier = tierRoll < config.getSpiritVeinDragonChance() ? 2
                : tierRoll < config.getSpiritVeinDragonChance() + config.getSpiritVeinRichChance() ? 1 : 0;
        int alignment = random.nextFloat() < TURBID_CHANCE ? 1 : 0;
        float maxQi = switch (tier) {
            case 2 -> config.getSpiritVeinDragonMinQi()
                    + random.nextFloat() * (config.getSpiritVeinDragonMaxQi() - config.getSpiritVeinDragonMinQi());
            case 1 -> RICH_MAX_QI;
            default -> PLAIN_MAX_QI;
        };
        float qi = maxQi;
        if (chunkRef != null && chunkRef.isValid()) {
            VeinQi stored = chunkStore.getComponent(chunkRef, veinQiComponentType);
            if (stored == null) {
                chunkStore.putComponent(chunkRef, veinQiComponentType, new VeinQi(maxQi, now));
            } else {
                float multiplier = switch (tier) {
                    case 2 -> config.getSpiritVeinDragonRegenMultiplier();
                    case 1 -> config.getSpiritVeinRichRegenMultiplier();
                    default -> 1.0F;
                };
                float seconds = Math.max(0L, now - stored.updatedAt) / 1000.0F;
                stored.qi = Math.min(maxQi, stored.qi + config.getSpiritVeinRegenPerSecond() * multiplier * seconds);
                stored.updatedAt = now;
                qi = stored.qi;
            }
        }
        return new VeinReading(tier, alignment, qi / maxQi, qi, maxQi);
    }
}
