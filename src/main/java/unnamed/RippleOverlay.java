/*
 * RippleDrawable with an opaque black color list and, when bounded, an opaque white ColorDrawable
 * mask; isProjected reads a flag that getDirtyBounds toggles.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class RippleOverlay extends RippleDrawable {
   public final boolean bounded;
   public ColorTokens owner;
   public boolean projected;
   public Integer overrideColor;

   public RippleOverlay(boolean bounded) {
      super(
         ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null
      );
      this.bounded = bounded;
   }

   @Override
   public final Rect getDirtyBounds() {
      // Unbounded ripples report themselves as projected only while the dirty bounds are computed.
      if (!this.bounded) {
         this.projected = true;
      }

      Rect result = super.getDirtyBounds();
      // Cleared after the superclass call, so isProjected reports false again once the bounds are
      // computed.
      this.projected = false;
      return result;
   }

   @Override
   public final boolean isProjected() {
      return this.projected;
   }
}
