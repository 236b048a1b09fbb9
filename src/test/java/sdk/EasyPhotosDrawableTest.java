package sdk;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.TreeSet;

import org.junit.Test;

public class EasyPhotosDrawableTest {
    @Test
    public void drawableIdsKeepTheirValues() throws Exception {
        TreeSet<Integer> ids = new TreeSet<>();
        for (Field field : com.huantansheng.easyphotos.R$drawable.class.getFields()) {
            ids.add(field.getInt(null));
        }
        assertEquals(161, ids.size());
        assertEquals(0x7f080132, (int) ids.first());
        assertEquals(0x7f0802c9, (int) ids.last());
        assertEquals(0x7f080132, com.huantansheng.easyphotos.R$drawable.abc_ab_share_pack_mtrl_alpha);
    }
}
