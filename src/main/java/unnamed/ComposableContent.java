/*
 * Composable body that renders a ScreenScaffold from settings captured at construction. invoke
 * takes the inner content, a composer and change flags. It then either skips, or builds a
 * remembered BodyContent lambda from the enabled, expanded, color, inset and modifier values and
 * passes that lambda to ScreenScaffold.render along with the other captured fields.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableContent implements ScopedContentFunction {
    public final String title;
    public final boolean enabled;
    public final boolean visible;
    public final ShapeSpec shape;
    public final ColorSet colors;
    public final boolean expanded;
    public final ContentFunction topBar;
    public final ContentFunction bottomBar;
    public final ContentFunction snackbar;
    public final ContentFunction floatingAction;
    public final ContentFunction drawer;
    public final InsetSpec insets;
    public final ElementModifier modifier;

    public ComposableContent(String t, boolean e, boolean v, ShapeSpec s, ColorSet c, boolean ex, ContentFunction top, ContentFunction bot, ContentFunction sb, ContentFunction fab, ContentFunction dr, InsetSpec ins, ElementModifier mod) {
        this.title = t;
        this.enabled = e;
        this.visible = v;
        this.shape = s;
        this.colors = c;
        this.expanded = ex;
        this.topBar = top;
        this.bottomBar = bot;
        this.snackbar = sb;
        this.floatingAction = fab;
        this.drawer = dr;
        this.insets = ins;
        this.modifier = mod;
    }

    @Override
    public final Object invoke(Object a0, Object a1, Object a2) {
        ContentFunction body = (ContentFunction) a0;
        s20 c = (s20) a1;
        int bm = ((Number) a2).intValue();
        // When neither bit 1 nor bit 2 is set, bm gets 4 if c.h reports body as changed and 2
        // otherwise; for example, bm 0 with h true becomes 4.
        if ((bm & 6) == 0) {
            bm |= c.h(body) ? 4 : 2;
        }
        // The second argument is false only when bm has bits 1 and 4 set and bit 0 clear: bm 18
        // and bm 22 give false, while bm 20 gives true.
        if (c.N(bm & 1, (bm & 19) != 18)) {
            ScreenScaffold scaffold = ScreenScaffold.INSTANCE;
            ElementModifier mod = this.modifier;
            boolean en = this.enabled;
            boolean ex = this.expanded;
            ColorSet col = this.colors;
            InsetSpec ins = this.insets;
            ContentLambda content = ComposableLambdaFactory.rememberComposableLambda(-656940872, new BodyContent(en, ex, col, ins, mod), c);
            // (bm << 3) & 112 moves bits 1 to 3 of bm up to bits 4 to 6 and drops every other bit,
            // so bm 4 becomes 32.
            scaffold.render(this.title, body, this.enabled, this.visible, this.shape, this.colors, this.expanded, this.topBar, this.bottomBar, this.snackbar, this.floatingAction, this.drawer, this.insets, null, content, c, (bm << 3) & 112);
        } else {
            // On the skip path c.Q is called instead of rendering, and Unit is still returned.
            c.Q();
        }
        return Unit.INSTANCE;
    }
}
