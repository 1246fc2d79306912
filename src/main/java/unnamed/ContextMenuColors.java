/*
 * Holds five colors as longs: background, text and icon, plus disabled text and icon. equals
 * compares them field by field with ColorTokens.sameColor, hashCode folds the same five fields in
 * declaration order with a multiplier of 31, and toString prints each one through ColorMath and
 * ColorTokens.
 */
package unnamed;

public final class ContextMenuColors {
   public final long backgroundColor;
   public final long disabledIconColor;
   public final long disabledTextColor;
   public final long iconColor;
   public final long textColor;

   public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
      this.backgroundColor = backgroundColor;
      this.textColor = textColor;
      this.iconColor = iconColor;
      this.disabledTextColor = disabledTextColor;
      this.disabledIconColor = disabledIconColor;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof ContextMenuColors) {
         ContextMenuColors that = (ContextMenuColors) other;
         // Stops at the first differing color, in declaration order.
         if (!ColorTokens.sameColor(this.backgroundColor, that.backgroundColor)) {
            return false;
         } else if (!ColorTokens.sameColor(this.textColor, that.textColor)) {
            return false;
         } else if (!ColorTokens.sameColor(this.iconColor, that.iconColor)) {
            return false;
         } else if (!ColorTokens.sameColor(this.disabledTextColor, that.disabledTextColor)) {
            return false;
         } else {
            return ColorTokens.sameColor(this.disabledIconColor, that.disabledIconColor);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int seed = ColorTokens.SEED;
      // Starts from the background hash times 31, lets ColorMath.combine fold in the next three
      // colors, and adds the disabledIconColor hash last with no final multiply.
      int result = Long.hashCode(this.backgroundColor) * 31;
      result = ColorMath.combine(this.textColor, result, 31);
      result = ColorMath.combine(this.iconColor, result, 31);
      result = ColorMath.combine(this.disabledTextColor, result, 31);
      return Long.hashCode(this.disabledIconColor) + result;
   }

   @Override
   public final String toString() {
      // Each appendColor call is given one color and the label of the next field, so the last
      // color is appended separately, followed by the closing parenthesis.
      StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
      ColorMath.appendColor(this.backgroundColor, ", textColor=", builder);
      ColorMath.appendColor(this.textColor, ", iconColor=", builder);
      ColorMath.appendColor(this.iconColor, ", disabledTextColor=", builder);
      ColorMath.appendColor(this.disabledTextColor, ", disabledIconColor=", builder);
      return builder.append(ColorTokens.describe(this.disabledIconColor)).append(')').toString();
   }
}
