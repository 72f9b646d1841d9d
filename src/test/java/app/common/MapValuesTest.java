package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MapValuesTest {

    @Test
    public void jsonValuesAreConvertedOnRead() {
        // Gson reads every JSON number as a Double
        Map<?, ?> json = new Gson().fromJson("{\"id\": 9001, \"status\": \"2\", \"is_active\": 1.0, \"hasMore\": \"true\","
                + " \"required\": 0, \"price\": 2.5, \"program_data\": {\"rid\": 7, \"name\": \"Toddlers\"},"
                + " \"values\": [\"a\", \"b\"], \"bad\": \"x\"}", Map.class);

        assertEquals("9001", MapValues.getStringValue(json, "id"));
        assertEquals("2.5", MapValues.getStringValue(json, "price"));
        assertEquals(2, MapValues.optIntegerValue(json, "status", 0));
        assertEquals(Integer.valueOf(1), MapValues.getIntegerValue(json, "is_active"));
        assertNull(MapValues.getIntegerValue(json, "bad"));
        assertEquals(5, MapValues.optIntegerValue(json, "missing", 5));
        assertTrue(MapValues.getBooleanValue(json, "hasMore"));
        assertTrue(MapValues.optBooleanValue(json, "is_active", false));
        assertFalse(MapValues.optBooleanValue(json, "required", true));
        assertEquals("unknown", MapValues.optStringValue(json, "name", "unknown"));
        assertEquals("7", MapValues.getMapValue(json, "program_data").get("rid"));

        assertEquals(List.of("a", "b"), MapValues.optArrayValue(json, "values", new ArrayList<String>()));
        List<String> none = Collections.emptyList();
        assertEquals(none, MapValues.optArrayValue(json, "missing", none));
        assertNull(MapValues.getArrayValue(json, "id"));
        assertNull(MapValues.getDateValue(json, "bad", "yyyy-MM-dd HH:mm:ss"));
    }
}
