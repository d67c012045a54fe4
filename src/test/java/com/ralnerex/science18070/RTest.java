/*
 * Reads every static int field in R's nested classes by reflection and checks that each has
 * package byte 0x7f, that each nested class has its own type byte shared by all its fields, and
 * that no id repeats.
 */
package com.ralnerex.science18070;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
  @Test
  public void idsArePackageTypeAndEntry() throws Exception {
    Map<Integer, String> types = new HashMap<>();
    Map<Integer, String> ids = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        String name = type.getSimpleName() + "." + field.getName();
        // getInt(null) reads a static field, so an instance field or a non-int field throws and
        // fails the test.
        int id = field.getInt(null);
        // For example, 0x7f020001 gives type byte 0x02.
        int idType = (id >> 16) & 0xff;
        assertEquals(name + " package byte", 0x7f, id >>> 24);
        // The first field sets the type byte for its class.
        if (typeByte == null) {
          typeByte = idType;
          assertNull(type.getSimpleName() + " type byte taken", types.put(typeByte, name));
        }
        assertEquals(name + " type byte", (int) typeByte, idType);
        // put returns the earlier name when an id repeats.
        assertNull(name + " id taken", ids.put(id, name));
      }
    }
  }
}
