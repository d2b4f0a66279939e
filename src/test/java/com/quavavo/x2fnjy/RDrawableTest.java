/*
 * Reflects over the public fields of R$drawable and, through the application's Resources, checks
 * that each id maps back to an entry of the same name and of type drawable, and that a Drawable
 * loads for it.
 */
package com.quavavo.x2fnjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every id in R$drawable names the packaged drawable of the same name, and that drawable loads.
 */
@RunWith(RobolectricTestRunner.class)
public class RDrawableTest {

    @Test
    public void everyIdResolvesToTheDrawableOfItsName() throws IllegalAccessException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // With no public fields the loop never runs and the test passes without checking anything.
        for (Field field : R$drawable.class.getFields()) {
            int id = field.getInt(null);
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            assertEquals("drawable", resources.getResourceTypeName(id));
            assertNotNull(field.getName(), resources.getDrawable(id, null));
        }
    }
}
