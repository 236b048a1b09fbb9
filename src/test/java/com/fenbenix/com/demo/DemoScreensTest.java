/*
 * Checks under Robolectric that each of the three demo activities is registered, resolves from an
 * explicit intent to its own class, and starts with a LinearLayout at the root of its content.
 */
package com.fenbenix.com.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DemoScreensTest {
  @Test
  public void eachDemoScreenOpensByIntentWithItsLayout() throws Exception {
    for (Class<? extends Activity> cls : java.util.Arrays.asList(
        DemoMainOneActivity.class, DemoMainTwoActivity.class, DemoMainThreeActivity.class)) {
      Intent intent = new Intent().setComponent(
          new ComponentName(RuntimeEnvironment.getApplication(), cls.getName()));
      // resolveActivity gives null for an activity missing from the manifest, and the next
      // assertion names the class by its simple name when that happens.
      ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
      assertNotNull(cls.getSimpleName() + " is registered", resolved);
      assertEquals(cls.getName(), resolved.activityInfo.name);

      Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
      ViewGroup content = activity.findViewById(android.R.id.content);
      // Child 0 of android.R.id.content is the root of the layout the activity set, so this checks
      // that layout's top view.
      assertTrue(content.getChildAt(0) instanceof LinearLayout);
    }
  }
}
