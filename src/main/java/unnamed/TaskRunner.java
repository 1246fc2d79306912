package unnamed;

import android.content.Context;

/**
 * One handler type for several UI actions, picked by kind. Each constructor stores its arguments
 * in a different slot order, and invoke reads them back with matching casts, so a slot's type
 * depends on kind.
 */
public final class TaskRunner implements ClickHandler {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public TaskRunner(FilterRule rule, BoosterViewModel viewModel, RescanAction panelState, ClickHandler onDismiss) {
        this.kind = 1;
        this.firstArg = rule;
        this.secondArg = viewModel;
        this.thirdArg = panelState;
        this.fourthArg = onDismiss;
    }

    /**
     * Note the crossed slots: onFailure goes to firstArg and onSuccess to fourthArg, which is the
     * order runSheetAction receives them in case 0.
     */
    public TaskRunner(BoosterViewModel viewModel, ClickHandler onSuccess, ClickHandler onFailure, RescanAction panelState) {
        this.kind = 0;
        this.fourthArg = onSuccess;
        this.secondArg = viewModel;
        this.thirdArg = panelState;
        this.firstArg = onFailure;
    }

    public TaskRunner(RescanAction rescanAction, PanelState panelState, PanelState panelState2, PanelState panelState3) {
        this.kind = 3;
        this.thirdArg = rescanAction;
        this.fourthArg = panelState;
        this.firstArg = panelState2;
        this.secondArg = panelState3;
    }

    public TaskRunner(RescanAction panelState, BoosterViewModel viewModel, ScanResult scanResult, ClickHandler onFinished) {
        this.kind = 4;
        this.firstArg = scanResult;
        this.secondArg = viewModel;
        this.thirdArg = panelState;
        this.fourthArg = onFinished;
    }

    /**
     * Used for kind 2 and for any other kind (the keypad branch); the caller's objects must fit
     * the casts of the branch that kind selects.
     */
    public TaskRunner(Object first, StateHolder stateHolder, Object second, Object third, int kind) {
        this.kind = kind;
        this.fourthArg = first;
        this.firstArg = stateHolder;
        this.secondArg = second;
        this.thirdArg = third;
    }

    @Override
    public final Object invoke() {
        int i = 0;
        lw2 unit = lw2.a;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        Object fourth = this.fourthArg;
        switch (this.kind) {
            case 0:
                UiHelpers.runSheetAction((BoosterViewModel) second, (ClickHandler) first, (ClickHandler) fourth, (RescanAction) third);
                return unit;
            case 1: {
                FilterRule filterRule = (FilterRule) first;
                BoosterViewModel boosterViewModel = (BoosterViewModel) second;
                RescanAction action = (RescanAction) third;
                ClickHandler clickHandler = (ClickHandler) fourth;
                Context context = FirewallRepository.appContext;
                long ruleId = filterRule.ruleId;
                // The rule is applied in FirewallRepository.scope rather than the view model, then
                // the sheet action and dismiss run.
                n21.J(FirewallRepository.scope, null, new RuleApplyCoroutine(ruleId, null), 3);
                FirewallHelpers.launchAndDismiss(boosterViewModel, action, clickHandler);
                return unit;
            }
            case 2: {
                Float start = (Float) fourth;
                SizeState sizeState = (SizeState) first;
                Float end = (Float) second;
                SizeScope sizeScope = (SizeScope) third;
                // The animation is rebuilt only when either target changed, so repeated calls with
                // the same start and end do not restart it.
                if (!start.equals(sizeState.startValue) || !end.equals(sizeState.endValue)) {
                    sizeState.startValue = start;
                    sizeState.endValue = end;
                    sizeState.animation = new SizeCoroutine(sizeScope, UiHelpers.animationSpec, start, end, null);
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
                // From an expanded sheet that has a partially expanded anchor, the scan and the
                // sheet move are launched side by side and onFinished is not attached.
                if ((uf2) rescanAction2.sheetState.g.getValue() == uf2.Expanded) {
                    AnchorSet anchors = rescanAction2.sheetState.d();
                    uf2 partiallyExpanded = uf2.PartiallyExpanded;
                    if (anchors.anchorMap.containsKey(partiallyExpanded)) {
                        n21.J(boosterViewModel2, null, new ScanCoroutine(scanResult, null, 10), 3);
                        n21.J(boosterViewModel2, null, new ExpandCoroutine(rescanAction2, null, 2), 3);
                        return unit;
                    }
                }
                // In every other state, clickHandler2 is attached to the launched job through
                // DisposeCallback.
                n21.J(boosterViewModel2, null, new ExpandCoroutine(rescanAction2, null, 3), 3).p(new DisposeCallback(clickHandler2, 4));
                return unit;
            }
            default: {
                // keypad input: "<" removes the last character, "ok" submits codes of at least 4 characters
                String key = (String) fourth;
                StateValue stateValue = (StateValue) first;
                ValueFunction valueFunction = (ValueFunction) second;
                ActionCallback actionCallback = (ActionCallback) third;
                if (n21.e(key, "<")) {
                    String current = (String) stateValue.getValue();
                    n21.p(current, "<this>");
                    int lastIndex = current.length() - 1;
                    // An empty value gives lastIndex -1, so take(0) keeps it empty.
                    stateValue.setValue(NetAddressKt.take(lastIndex >= 0 ? lastIndex : i, current));
                } else if (n21.e(key, "ok")) {
                    // Shorter input is left untouched. Accepted input is cleared whether the check
                    // passes or not; only a failed check increments the counter.
                    if (((String) stateValue.getValue()).length() >= 4) {
                        if (!(Boolean) valueFunction.invoke((String) stateValue.getValue())) {
                            actionCallback.setIntValue(actionCallback.getIntValue() + 1);
                        }
                        stateValue.setValue("");
                    }
                } else if (((String) stateValue.getValue()).length() < 8) {
                    stateValue.setValue((String) stateValue.getValue() + key);
                }
                return unit;
            }
        }
    }
}
