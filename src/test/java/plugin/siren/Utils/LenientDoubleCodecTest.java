package plugin.siren.Utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

class LenientDoubleCodecTest {
    private static Double decode(String json) {
        return LenientDoubleCodec.INSTANCE.decode(JsonParser.parseString(json));
    }

    @Test
    void takesNumbersAndNumericStrings() {
        assertEquals(2.5, decode("2.5"));
        assertEquals(-12.5, decode("\" -12.5 \""));
    }

    @Test
    void givesNullForBlankNonNumericAndNonScalarInput() {
        assertNull(decode("\"\""));
        assertNull(decode("\"   \""));
        assertNull(decode("\"12abc\""));
        assertNull(decode("true"));
        assertNull(decode("{\"a\": 1}"));
        assertNull(decode("[1]"));
    }
}
