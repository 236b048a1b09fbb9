// The document app's start command (README): mvn -q test -Dtest=StartDocumentApp
package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDocumentApp {
  @Test
  public void start() throws Exception {
    DocumentBackend.start();
    AppStart.show(AppStart.launch("com.selletra.app"), "document-app");
  }
}
