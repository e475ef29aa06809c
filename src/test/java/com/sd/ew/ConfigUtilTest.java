/*
 * Checks that ConfigUtil writes typed values into a named store, and that a new instance with the
 * same name reads them back. The static Save and Load keep one number that starts at 0. A store
 * under another name sees none of the saved values and returns zero, false and an empty string.
 */
package com.sd.ew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigUtilTest {
    @Test
    public void savesAndLoadsSettingsAndTheNumber() {
        ConfigUtil config = new ConfigUtil(RuntimeEnvironment.getApplication(), "game");
        assertEquals(0, ConfigUtil.Load());
        config.saveInt("level", 7);
        config.saveFloat("volume", 0.5f);
        config.saveBoolean("music", true);
        config.saveString("name", "hero");
        ConfigUtil.Save(42);

        ConfigUtil again = new ConfigUtil(RuntimeEnvironment.getApplication(), "game");
        assertEquals(7, again.loadInt("level"));
        assertEquals(0.5f, again.loadFloat("volume"), 0f);
        assertTrue(again.loadBoolean("music"));
        assertEquals("hero", again.loadString("name"));
        assertEquals(42, ConfigUtil.Load());

        ConfigUtil other = new ConfigUtil(RuntimeEnvironment.getApplication(), "other");
        assertEquals(0, other.loadInt("level"));
        assertEquals(0f, other.loadFloat("volume"), 0f);
        assertFalse(other.loadBoolean("music"));
        assertEquals("", other.loadString("name"));
    }
}
