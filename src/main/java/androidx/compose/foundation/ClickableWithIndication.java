/*
 * A composed modifier factory: it holds an indication, an enabled flag, a role and a click
 * handler. Each time it is invoked with a modifier and a composer, it remembers one
 * MutableInteractionSource and returns the indication modifier chained with a ClickableElement
 * that shares that source.
 */
package androidx.compose.foundation;

import unnamed.ClickHandler;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.Indication;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.MutableInteractionSource;
import unnamed.Role;
import unnamed.TripleFunction;

public final class ClickableWithIndication implements TripleFunction {
	public final Indication interactionSource;
	public final boolean enabled;
	public final Role role;
	public final ClickHandler onClick;

	public ClickableWithIndication(Indication indication, boolean enabled, Role role, ClickHandler onClick) {
		this.interactionSource = indication;
		this.enabled = enabled;
		this.role = role;
		this.onClick = onClick;
	}

	@Override
	public final Object invoke(Object receiver, Object composerArg, Object changed) {
		Modifier composed = (Modifier) receiver;
		Composer composer = (Composer) composerArg;
		((Number) changed).intValue();
		composer.startReplaceableGroup(-1525724089);
		Object rememberedValue = composer.rememberedValue();
		// ComposerEmpty.INSTANCE means this slot holds nothing yet, so the source is created once
		// and reused on later recompositions.
		if (rememberedValue == ComposerEmpty.INSTANCE) {
			rememberedValue = new MutableInteractionSource();
			composer.updateRememberedValue(rememberedValue);
		}
		MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) rememberedValue;
		Modifier withIndication = IndicationUtils.withIndication(ModifierCompanion.INSTANCE, mutableInteractionSource, interactionSource);
		Role role = this.role;
		ClickHandler onClick = this.onClick;
		boolean enabled = this.enabled;
		// The indication is already attached by withIndication above, so the element receives null
		// in its indication slot and shares the same source.
		Modifier result = withIndication.then(new ClickableElement(mutableInteractionSource, null, false, enabled, null, role, onClick));
		composer.endReplaceableGroup(false);
		return result;
	}
}
