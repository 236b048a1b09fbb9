/*
 * Checks every public field of the EasyPhotos R$drawable class: its id must map back to a resource
 * entry of the same name and must load as a drawable.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EasyPhotosDrawableTest {
    @Test
    public void eachDrawableIdResolvesToItsNamedDrawable() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Field[] fields = com.huantansheng.easyphotos.R$drawable.class.getFields();
        // Pins the count at 161, so adding or removing a library drawable fails here.
        assertEquals(161, fields.length);
        for (Field field : fields) {
            int id = field.getInt(null);
            assertEquals(field.getName(), context.getResources().getResourceEntryName(id));
            assertNotNull(field.getName(), context.getDrawable(id));
        }
    }
}
