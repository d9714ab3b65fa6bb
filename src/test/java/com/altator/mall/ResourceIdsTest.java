/*
 * Checks under Robolectric that each int constant in R's nested classes equals the identifier the
 * packaged resources give for the same type and name, and that the value maps back to that name.
 */
package com.altator.mall;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources that aapt compiled carry the numbers of the hand-kept R. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyDefinedRFieldResolvesToItsOwnName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int ids = 0;
        // getClasses lists nested classes such as R.id; each class's simple name serves as the
        // resource type for getIdentifier.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                if (field.getType() != int.class) continue; // styleable arrays
                int value = field.getInt(null);
                int compiled = resources.getIdentifier(field.getName(), type.getSimpleName(), "com.altator.mall");
                if (compiled == 0) continue; // not defined yet
                assertEquals(type.getSimpleName() + "." + field.getName(), value, compiled);
                // The reverse lookup catches two fields that share one value.
                assertEquals(field.getName(), resources.getResourceEntryName(value));
                if (type == R.id.class) ids++;
            }
        }
        // Every R.id field must have been found compiled, so the skip for an undefined name is
        // tolerated for other types but fails here for ids.
        assertEquals(R.id.class.getFields().length, ids);
        // an id that the ViewBinders bind
        assertEquals("zmall_save", resources.getResourceEntryName(0x7f09024f));
    }
}
