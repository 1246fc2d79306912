/*
 * Static helpers that append Compose modifier elements to an existing modifier through then, so
 * each result keeps the caller's chain and adds one or two elements after it. The background,
 * scrolling, focus, hover and click helpers mostly forward their arguments into element
 * constructors. The $default and WithDefaults variants first replace each argument whose bit is
 * set in a mask with a fixed default.
 */
package androidx.compose.foundation;

import android.view.KeyEvent;

import unnamed.BringIntoViewSpec;
import unnamed.Brush;
import unnamed.ClickHandler;
import unnamed.ClipShape;
import unnamed.FirewallHelpers;
import unnamed.Indication;
import unnamed.IndicationProvider;
import unnamed.Key;
import unnamed.KeyEventUtils;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierShapes;
import unnamed.MutableInteractionSource;
import unnamed.Orientation;
import unnamed.OverscrollEffect;
import unnamed.Role;
import unnamed.ScrollDefaults;
import unnamed.ScrollState;
import unnamed.ScrollableState;
import unnamed.Shape;

public abstract class FoundationModifiers {

	public static final boolean isNavigationKey(KeyEvent keyEvent) {
		long key = KeyEventUtils.toKey(keyEvent);
		int stability = Key.stability;
		// True only for the four arrow directions; any other key gives false.
		return Key.equalsKey(key, Key.DirectionDown) ||
				Key.equalsKey(key, Key.DirectionUp) ||
				Key.equalsKey(key, Key.DirectionLeft) ||
				Key.equalsKey(key, Key.DirectionRight);
	}

	public static final Modifier backgroundColor(Modifier modifier, long j, Shape shape) {
		return modifier.then(new BackgroundElement(j, null, shape, 2));
	}

	public static Modifier background(Modifier modifier, Brush brush) {
		ClipShape shape = ModifierShapes.defaultShape;
		// The color slot gets 0L because the brush is passed in its place, and the shape is always
		// ModifierShapes.defaultShape.
		return modifier.then(new BackgroundElement(0L, brush, shape, 1));
	}

	public static final Modifier scrollingContainer(Modifier modifier, ScrollableState scrollableState, Orientation orientation, boolean reverseScrolling, ScrollState flingBehavior, MutableInteractionSource interactionSource, boolean overscrollEffect, OverscrollEffect bringIntoViewSpec, BringIntoViewSpec state) {
		float elevation = ScrollDefaults.Elevation;
		Orientation vertical = Orientation.Vertical;
		ModifierCompanion companion = ModifierCompanion.INSTANCE;
		// Clipping comes first and follows the axis: Vertical picks ClipShape.Vertical, and any
		// other orientation picks ClipShape.Horizontal.
		return modifier.then(orientation == vertical ? ModifierShapes.clipScrolling(companion, ClipShape.Vertical) : ModifierShapes.clipScrolling(companion, ClipShape.Horizontal))
				.then(new ScrollingContainerElement(bringIntoViewSpec, state, flingBehavior, interactionSource, orientation, scrollableState, reverseScrolling, overscrollEffect));
	}

	public static final Modifier focusable(Modifier modifier, boolean enabled, MutableInteractionSource interactionSource) {
		// When disabled, no focus element is built and ModifierCompanion.INSTANCE is chained
		// instead.
		return modifier.then(enabled ? new FocusableElement(interactionSource) : ModifierCompanion.INSTANCE);
	}

	public static Modifier hoverable$default(Modifier modifier, MutableInteractionSource interactionSource) {
		return modifier.then(new HoverableElement(interactionSource));
	}

	public static Modifier combinedClickable$default(Modifier modifier, MutableInteractionSource interactionSource, ClickHandler onClickLabel) {
		return modifier.then(new CombinedClickableElement(onClickLabel, interactionSource));
	}

	public static Modifier clickableWithDefaults(Modifier modifier, MutableInteractionSource interactionSource, IndicationProvider indication, boolean hoverInteractionSource, Role secondaryOnClick, ClickHandler onLongClick, int i) {
		// Bit 4 of i restores enabled to true and bit 16 drops the role to null; for example, i =
		// 20 uses both defaults, while i = 0 passes every argument through.
		return clickable(modifier, interactionSource, indication, (i & 4) != 0 ? true : hoverInteractionSource, (i & 16) != 0 ? null : secondaryOnClick, onLongClick);
	}

	public static final Modifier clickable(Modifier modifier, MutableInteractionSource interactionSource, Indication indication, boolean onLongClickLabel, Role onDoubleClick, ClickHandler j1) {
		Modifier withModifierWrap;
		// Each of these branches builds a ClickableElement directly, with the indication as given
		// or null, and the same interaction source.
		if (indication != null) {
			withModifierWrap = new ClickableElement(interactionSource, indication, false, onLongClickLabel, null, onDoubleClick, j1);
		} else if (indication == null) {
			withModifierWrap = new ClickableElement(interactionSource, null, false, onLongClickLabel, null, onDoubleClick, j1);
		} else {
			ModifierCompanion companion = ModifierCompanion.INSTANCE;
			withModifierWrap = interactionSource != null
					? IndicationUtils.withIndication(companion, interactionSource, indication).then(new ClickableElement(interactionSource, null, false, onLongClickLabel, null, onDoubleClick, j1))
					: FirewallHelpers.withModifierWrap(companion, new ClickableWithIndication(indication, onLongClickLabel, onDoubleClick, j1));
		}
		return modifier.then(withModifierWrap);
	}

	public static Modifier clickableSemantics$default(Modifier modifier, String onClickLabel, Role onLongClickLabel, ClickHandler onLongClick, int i) {
		// Bit 2 of i clears the label and bit 4 clears the role; the element gets no interaction
		// source or indication and true in both boolean slots.
		String str = (i & 2) != 0 ? null : onClickLabel;
		Role role = (i & 4) != 0 ? null : onLongClickLabel;
		return modifier.then(new ClickableElement(null, null, true, true, str, role, onLongClick));
	}
}
