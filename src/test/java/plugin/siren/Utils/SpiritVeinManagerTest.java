/*
 * Tests SpiritVeinManager.read, which gives a chunk's vein reading from a seed and a chunk index.
 * The tier and alignment are drawn through the configured rich and dragon chances. The maximum qi
 * is fixed for the plain and rich tiers and drawn from the configured range for dragon veins. A
 * loaded chunk keeps its current qi in a VeinQi component, which regenerates toward the maximum
 * over elapsed time. Each test starts a new console and changes the live SpiritVeinConfig taken
 * from the plugin.
 */
package plugin.siren.Utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.math.util.ChunkUtil;
import com.hypixel.hytale.server.core.plugin.Console;
import com.hypixel.hytale.server.core.universe.world.chunk.BlockChunk;
import com.hypixel.hytale.server.core.universe.world.storage.ChunkStore;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import plugin.siren.Cultivation;
import plugin.siren.Utils.Config.SpiritVeinConfig;

class SpiritVeinManagerTest {
    @TempDir
    Path dataFolder;

    private Console server;
    private Store<ChunkStore> chunks;
    private SpiritVeinConfig config;

    @BeforeEach
    void start() throws Exception {
        server = Console.start(dataFolder, Console.SEED);
        chunks = server.getWorld().getChunkStore().getStore();
        config = Cultivation.getSpiritVeinConfig().get();
    }

    /**
     * Passes a null chunk ref and time 0, which is the path for a chunk that is not loaded, so
     * only the seed and the index decide the reading.
     */
    private SpiritVeinManager.VeinReading unloaded(int chunkX, int chunkZ, long seed) {
        return SpiritVeinManager.read(chunks, null, ChunkUtil.indexChunk(chunkX, chunkZ), seed, 0L);
    }

    @Test
    void theVeinIsFixedBySeedAndChunkThroughTheConfiguredChances() {
        // Two reads with the same inputs must give equal records, so no hidden state carries over
        // between reads.
        assertEquals(unloaded(3, -7, 1L), unloaded(3, -7, 1L));
        Set<Integer> tiers = new HashSet<>();
        Set<Integer> alignments = new HashSet<>();
        boolean seedMatters = false;
        // At the default chances, 400 chunks along x must produce each of tiers 0, 1 and 2 and
        // both alignments 0 and 1. At least one chunk must also read differently under seed 2.
        for (int x = 0; x < 400; x++) {
            tiers.add(unloaded(x, 0, 1L).tier());
            alignments.add(unloaded(x, 0, 1L).alignment());
            seedMatters |= !unloaded(x, 0, 1L).equals(unloaded(x, 0, 2L));
        }
        assertEquals(Set.of(0, 1, 2), tiers);
        assertEquals(Set.of(0, 1), alignments);
        assertTrue(seedMatters);

        // With both chances at zero, every chunk is tier 0 with ratio 1.0 and with qi and max both
        // at PLAIN_MAX_QI. The expected alignment is copied from the reading, because it is still
        // drawn.
        config.setSpiritVeinRichChance(0.0F);
        config.setSpiritVeinDragonChance(0.0F);
        for (int x = 0; x < 100; x++) {
            assertEquals(new SpiritVeinManager.VeinReading(0, unloaded(x, 5, 1L).alignment(), 1.0F,
                    SpiritVeinManager.PLAIN_MAX_QI, SpiritVeinManager.PLAIN_MAX_QI), unloaded(x, 5, 1L));
        }
        // A dragon chance of 1 makes every chunk tier 2, with a maximum inside the configured
        // dragon bounds.
        config.setSpiritVeinDragonChance(1.0F);
        for (int x = 0; x < 100; x++) {
            SpiritVeinManager.VeinReading dragon = unloaded(x, 5, 1L);
            assertEquals(2, dragon.tier());
            assertTrue(dragon.maxQi() >= config.getSpiritVeinDragonMinQi() && dragon.maxQi() <= config.getSpiritVeinDragonMaxQi());
        }
        // Two neighbouring dragon chunks must have different maximums, so the maximum is drawn per
        // chunk.
        assertNotEquals(unloaded(0, 5, 1L).maxQi(), unloaded(1, 5, 1L).maxQi());
    }

    @Test
    void aLoadedChunkKeepsItsQiAndRegeneratesTowardItsMax() {
        config.setSpiritVeinRichChance(1.0F);
        config.setSpiritVeinDragonChance(0.0F);
        Ref<ChunkStore> chunk = server.getWorld().getChunkStore().loadChunk(2, 2, new BlockChunk(60));
        long index = ChunkUtil.indexChunk(2, 2);
        // A loaded rich chunk read for the first time starts full at RICH_MAX_QI.
        assertEquals(SpiritVeinManager.RICH_MAX_QI, SpiritVeinManager.read(chunks, chunk, index, 1L, 1_000L).qi());

        // Sets the stored state to 0 qi at time 1000. Times passed to read are in milliseconds:
        // 11000 minus 1000 gives the 10 seconds of regeneration used below.
        chunks.putComponent(chunk, SpiritVeinManager.getVeinQiComponentType(), new SpiritVeinManager.VeinQi(0.0F, 1_000L));
        // Regen 1 per second times the rich multiplier 2, for 10 seconds.
        SpiritVeinManager.VeinReading reading = SpiritVeinManager.read(chunks, chunk, index, 1L, 11_000L);
        assertEquals(20.0F, reading.qi(), 1.0E-3F);
        assertEquals(20.0F / SpiritVeinManager.RICH_MAX_QI, reading.ratio(), 1.0E-6F);
        // Reading again at the same time must still give 20, so the regenerated qi is not added
        // twice.
        assertEquals(20.0F, SpiritVeinManager.read(chunks, chunk, index, 1L, 11_000L).qi(), 1.0E-3F);
        // A much later time caps qi at the rich maximum instead of letting it grow past it.
        assertEquals(SpiritVeinManager.RICH_MAX_QI, SpiritVeinManager.read(chunks, chunk, index, 1L, 10_000_000L).qi());
    }
}
