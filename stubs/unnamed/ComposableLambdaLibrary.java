// Adapter: the runtime's rememberComposableLambda(key, tracked = true, block) as R8
// left the call, which it merged into the holder ComposableLambdaFactory; the holder
// (src/main/java/unnamed/ComposableLambdaFactory.kt) is the app's and extends this class, so the call
// reaches the library under the holder's name.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public class ComposableLambdaLibrary {
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
