package plugin.siren.Utils;

import com.google.gson.JsonElement;
import com.hypixel.hytale.codec.Codec;

/**
 * Decodes a number, or a string holding one, as a Double. Blank, non-numeric, non-finite and
 * non-scalar input gives null instead of failing the whole event, so a half-typed field only leaves
 * its value unset.
 */
public final class LenientDoubleCodec implements Codec<Double> {
    public static final LenientDoubleCodec INSTANCE = new LenientDoubleCodec();

    private LenientDoubleCodec() {
    }

    @Override
    public Double decode(JsonElement json) {
        if (json == null || !json.isJsonPrimitive() || json.getAsJsonPrimitive().isBoolean()) {
            return null;
        }
        try {
            double value = Double.parseDouble(json.getAsString().trim());
            return Double.isFinite(value) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
