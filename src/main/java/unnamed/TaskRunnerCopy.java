// Copy of library internals (outside the build: in the pom's exclude list). R8 merged these members
// into TaskRunner.java; nothing in the app reaches them, so they were moved here unchanged.
// They copy Compose and Material3 internals: kind 0 (a bottom-sheet action, UiHelpers.runSheetAction), kind 2
// (an animation target restart), kind 3 (three fields set, unidentified), kind 4 (the Material3 bottom sheet's
// expand and collapse switch), with their constructors.
package unnamed;

import kotlin.Unit;

/**
 * Holds four untyped argument slots plus a kind; invoke casts the slots back according to the
 * kind, so each constructor's slot order must match the reads in invoke.
 */
public abstract class TaskRunnerCopy {
    /**
     * Slot order differs from parameter order: invoke passes onFailure before onSuccess to
     * UiHelpers.runSheetAction, as runSheetAction(viewModel, onFailure, onSuccess, panelState).
     */
    public TaskRunner(BoosterViewModel viewModel, ClickHandler onSuccess, ClickHandler onFailure, RescanAction panelState) {
        this.kind = 0;
        this.fourthArg = onSuccess;
        this.secondArg = viewModel;
        this.thirdArg = panelState;
        this.firstArg = onFailure;
    }

    /**
     * Invoke copies the three panel states onto the rescan action as primary, secondary and
     * tertiary, in parameter order.
     */
    public TaskRunner(RescanAction rescanAction, PanelState panelState, PanelState panelState2, PanelState panelState3) {
        this.kind = 3;
        this.thirdArg = rescanAction;
        this.fourthArg = panelState;
        this.firstArg = panelState2;
        this.secondArg = panelState3;
    }

    /**
     * Invoke decides from the rescan action's sheet state whether to launch two coroutines or one
     * with onFinished attached.
     */
    public TaskRunner(RescanAction panelState, BoosterViewModel viewModel, ScanResult scanResult, ClickHandler onFinished) {
        this.kind = 4;
        this.firstArg = scanResult;
        this.secondArg = viewModel;
        this.thirdArg = panelState;
        this.fourthArg = onFinished;
    }

    /**
     * Every slot is read into a local before the switch, and every case returns Unit.
     */
    public final Object invoke() {
        int i = 0;
        lw2 unit = Unit.INSTANCE;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        Object fourth = this.fourthArg;
        switch (this.kind) {
            case 0:
                UiHelpers.runSheetAction((BoosterViewModel) second, (ClickHandler) first, (ClickHandler) fourth, (RescanAction) third);
                return unit;
            case 2: {
                Float start = (Float) fourth;
                SizeState sizeState = (SizeState) first;
                Float end = (Float) second;
                SizeScope sizeScope = (SizeScope) third;
                // A new animation is built only when the target pair changes; for example, a
                // stored 0 to 1 asked again as 0 to 1 keeps the running one, while 0 to 0.5
                // replaces it. A null start would throw here.
                if (!start.equals(sizeState.startValue) || !end.equals(sizeState.endValue)) {
                    sizeState.startValue = start;
                    sizeState.endValue = end;
                    sizeState.animation = new SizeCoroutine(sizeScope, UiHelpers.animationSpec, start, end, null);
                    // The three flags together restart the run: active, not done, started.
                    sizeState.status.active.setValue(Boolean.TRUE);
                    sizeState.done = false;
                    sizeState.started = true;
                }
                return unit;
            }
            case 3: {
                RescanAction rescanAction = (RescanAction) third;
                PanelState panelState = (PanelState) fourth;
                PanelState panelState2 = (PanelState) first;
                PanelState panelState3 = (PanelState) second;
                rescanAction.primary = panelState;
                rescanAction.secondary = panelState2;
                rescanAction.tertiary = panelState3;
                return unit;
            }
            case 4: {
                RescanAction rescanAction2 = (RescanAction) third;
                BoosterViewModel boosterViewModel2 = (BoosterViewModel) second;
                ScanResult scanResult = (ScanResult) first;
                ClickHandler clickHandler2 = (ClickHandler) fourth;
                // Only when the sheet reads Expanded and its anchors hold PartiallyExpanded does
                // it launch the scan and expand coroutines and return without a callback.
                if ((uf2) rescanAction2.sheetState.g.getValue() == uf2.Expanded) {
                    AnchorSet anchors = rescanAction2.sheetState.d();
                    uf2 partiallyExpanded = uf2.PartiallyExpanded;
                    if (anchors.anchorMap.containsKey(partiallyExpanded)) {
                        n21.J(boosterViewModel2, null, new ScanCoroutine(scanResult, null, 10), 3);
                        n21.J(boosterViewModel2, null, new ExpandCoroutine(rescanAction2, null, 2), 3);
                        return unit;
                    }
                }
                // In every other case one expand coroutine of variant 3 is launched, and a
                // DisposeCallback wrapping onFinished is passed to its result.
                n21.J(boosterViewModel2, null, new ExpandCoroutine(rescanAction2, null, 3), 3).p(new DisposeCallback(clickHandler2, 4));
                return unit;
            }
        }
    }
}
