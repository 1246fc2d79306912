// Adapter: ComposeUiNode.Companion itself, read (for its null check) under the
// holder name the lowered code uses.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class UiNodeInterface {
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;

    private UiNodeInterface() {
    }
}
