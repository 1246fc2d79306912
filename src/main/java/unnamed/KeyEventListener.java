/*
 * Listener contract for key-down and key-up events, each method returning a boolean result.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventListener extends qc0 {
    boolean onKeyDown(KeyEvent keyEvent);

    boolean onKeyUp(KeyEvent keyEvent);
}
