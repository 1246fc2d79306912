/*
 * Builders that append graphics-layer elements to a modifier, either driven by a block or by fixed
 * values whose defaults are picked from a bit mask.
 */
package androidx.compose.ui.graphics;

import unnamed.ColorValues;
import unnamed.CompositingValues;
import unnamed.GraphicsBlock;
import unnamed.Modifier;
import unnamed.ModifierShapes;
import unnamed.Shape;

public abstract class GraphicsLayerModifiers {

	public static final Modifier graphicsLayer(Modifier modifier, GraphicsBlock block) {
		return modifier.then(new BlockGraphicsLayerElement(block));
	}

	public static Modifier graphicsLayerScale(Modifier $this$scale, float x,
											  float y, float transformOrigin,
											  Shape clipRect, int listOf) {
		// Each set bit in listOf replaces its argument with a default: 1 for scaleX, 2 for scaleY,
		// 4 for alpha (taken from transformOrigin) and 2048 for shape; for example, listOf = 3
		// resets both scales and keeps the given alpha and clipRect.
		float scaleX = (listOf & 1) != 0 ? 1.0F : x;
		float scaleY = (listOf & 2) != 0 ? 1.0F : y;
		float alpha = (listOf & 4) != 0 ? 1.0F : transformOrigin;
		long transformOpacity = ColorValues.Default;
		Shape shape = (listOf & 2048) != 0 ? ModifierShapes.defaultShape : clipRect;
		// Clip is true unless bit 4096 is set, and both shadow colors use CompositingValues.Auto.
		boolean clip = (listOf & 4096) == 0;
		long ambientShadowColor;
		long spotShadowColor = ambientShadowColor = CompositingValues.Auto;
		return $this$scale.then(new GraphicsLayerElement(scaleX, scaleY, alpha, 0.0F, transformOpacity, shape, clip, spotShadowColor, ambientShadowColor));
	}

	public static Modifier graphicsLayerAll$default(Modifier $this$graphicsLayerAll, float x,
													float y, float transformOrigin, float layerBlock,
													Shape shouldUseUseAlphaLayer, int listOf) {
		float scaleX = (listOf & 1) != 0 ? 1.0F : x;
		float scaleY = (listOf & 2) != 0 ? 1.0F : y;
		float alpha = (listOf & 4) != 0 ? 1.0F : transformOrigin;
		// Bit 32 resets the translation argument to 0, and unlike graphicsLayerScale this variant
		// always passes false for clip.
		float translation = (listOf & 32) != 0 ? 0.0F : layerBlock;
		long transformOrigin$iv2 = ColorValues.Default;
		Shape shape = (listOf & 2048) != 0 ? ModifierShapes.defaultShape : shouldUseUseAlphaLayer;
		long ambientShadowColor;
		long spotShadowColor = ambientShadowColor = CompositingValues.Auto;
		return $this$graphicsLayerAll.then(new GraphicsLayerElement(scaleX, scaleY, alpha, translation, transformOrigin$iv2, shape, false, spotShadowColor, ambientShadowColor));
	}
}
