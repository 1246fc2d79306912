/*
 * Hosts a composable that can be swapped at runtime: setContent stores it in a MutableState and
 * creates the composition if the view is attached, and Content reads that state, so a new value
 * recomposes.
 */
package unnamed;

public final class ComposeContentView extends AbstractComposeView {
   public final MutableState content = ComposeStates.mutableStateOf(null);
   public boolean shouldCreateComposition;

   public ComposeContentView(HostContext context) {
      super(context);
   }

   public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {}

   @Override
   public final void Content(int changed, Composer composer) {
      composer.startRestartGroup(420213850);
      int dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         ContentFunction value = (ContentFunction) this.content.getValue();
         // A null content composes nothing; the null and non-null paths open different groups, so
         // switching between them replaces the group.
         if (value == null) {
            composer.startReplaceGroup(-1238798753);
         } else {
            composer.startReplaceGroup(98586082);
            value.invoke(composer, 0);
         }
         composer.end(false);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Re-runs Content with the original changed flags when the scope is invalidated.
         scope.block = new ScopeRestart(this, changed, 4);
      }
   }

   @Override
   public CharSequence getAccessibilityClassName() {
      return ComposeContentView.class.getName();
   }

   /**
    * False until setContent has been called, so attaching an empty view creates no composition.
    */
   @Override
   public boolean getShouldCreateCompositionOnAttachedToWindow() {
      return this.shouldCreateComposition;
   }

   public final void setContent(ContentFunction newContent) {
      this.shouldCreateComposition = true;
      this.content.setValue(newContent);
      if (this.isAttachedToWindow()) {
         this.createComposition();
      }
   }
}
