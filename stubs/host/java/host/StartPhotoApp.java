// The photo app's start command (README): mvn -q test -Dtest=StartPhotoApp
package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPhotoApp {
  @Test
  public void start() throws Exception {
    PhotoBackend.start();
    android.app.Activity activity = AppStart.launch("com.fenbenix.com");
    PhotoBackend.awaitAnswers();
    AppStart.show(activity, "photo-app");
  }
}
