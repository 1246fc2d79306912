/*
 * Keeps every argument of one ComposableContentHost.render call so the content can be drawn again
 * later from only a composer. Each invoke replays render with the same stored arguments and a
 * newly derived pair of flag words.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableInvoker implements ComposableContentInvoker {
    public final UiModifier modifier;
    public final ComposableContentInvoker content;
    public final TextStyleSpec titleStyle;
    public final TextStyleSpec bodyStyle;
    public final ComposableContentInvoker icon;
    public final ComposableContent2 trailingContent;
    public final float elevation;
    public final SurfaceShape shape;
    public final ItemColors colors;
    public final ItemBorder border;
    /**
     * These are the flag words handed to render: changed is or-ed with 1 before use, while
     * changedDefault is used as stored.
     */
    public final int changed;
    public final int changedDefault;

    public ComposableInvoker(UiModifier modifier, ComposableContentInvoker content, TextStyleSpec titleStyle,
            TextStyleSpec bodyStyle, ComposableContentInvoker icon, ComposableContent2 trailingContent, float elevation,
            SurfaceShape shape, ItemColors colors, ItemBorder border, int changed, int changedDefault) {
        this.modifier = modifier;
        this.content = content;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.icon = icon;
        this.trailingContent = trailingContent;
        this.elevation = elevation;
        this.shape = shape;
        this.colors = colors;
        this.border = border;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) flagsArg).getClass();
        // Bit 0 is forced on before updateChangedFlags runs, so a changed of 6 goes in as 7.
        int changedFlags = ComposeHelpers.updateChangedFlags(changed | 1);
        int defaultFlags = ComposeHelpers.updateChangedFlags(changedDefault);
        ComposableContentHost.render(modifier, content, this.titleStyle, bodyStyle, icon, trailingContent, elevation, shape,
                this.colors, border, composer, changedFlags, defaultFlags);
        // Returns Unit to fit the Object result of ComposableContentInvoker.
        return Unit.INSTANCE;
    }
}
