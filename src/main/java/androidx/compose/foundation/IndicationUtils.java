/*
 * Holds a shared default indication built once at class load, plus a helper that adds an
 * indication element only when one is given.
 */
package androidx.compose.foundation;

import unnamed.DefaultIndication;
import unnamed.Indication;
import unnamed.IndicationConfig;
import unnamed.InteractionSource;
import unnamed.Modifier;

public abstract class IndicationUtils {

	public static final DefaultIndication defaultIndication;
	static {
		IndicationConfig c = new IndicationConfig(26);
		defaultIndication = new DefaultIndication(c);
	}

	public static final Modifier withIndication(Modifier modifier, InteractionSource interactionSource, Indication indication) {
		if (indication == null) {
			// A null indication leaves the modifier unchanged.
			return modifier;
		}
		return modifier.then(new IndicationModifierElement(interactionSource, indication));
	}
}
