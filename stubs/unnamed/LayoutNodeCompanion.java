// Adapter: ComposeUiNode.Companion's node factory and setters under the holder name
// the lowered code reads them from, as fields (Java, as Kotlin cannot reach the published-internal
// ComposeUiNode).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LayoutNodeCompanion {
    public static final Function0 constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    // The same members under the capitalised names other files use.
    public static final Function0 Constructor = constructor;
    public static final Function2 SetMeasurePolicy = setMeasurePolicy;
    public static final Function2 SetModifier = setModifier;
    // The same factory and setters under the other member names the lowered code reads.
    public static final Function0 factory = constructor;
    public static final Function2 setLocals = SetResolvedCompositionLocals;
    public static final Function2 setCompositionLocalMap = SetResolvedCompositionLocals;
    public static final Function2 setLocalMap = SetResolvedCompositionLocals;
    public static final Function2 setKeyHash = SetCompositeKeyHash;
    public static final Function2 setCompositeKeyHash = SetCompositeKeyHash;

    private LayoutNodeCompanion() {
    }
}
