/*
 * A zero-argument action whose behavior depends on kind. Kind 1 launches a RuleApplyCoroutine for
 * a filter rule's id on the repository scope, then passes the given scope, sheet state and
 * callback to launchAndDismiss. Every other kind handles one keypad key against a text state, a
 * check function and a failure counter.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class TaskRunner implements Function0 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public TaskRunner(FilterRule rule, CoroutineScope viewModel, SheetState panelState, Function0 onDismiss) {
        this.kind = 1;
        this.firstArg = rule;
        this.secondArg = viewModel;
        this.thirdArg = panelState;
        this.fourthArg = onDismiss;
    }

    /**
     * The arguments land in shifted fields: first goes to fourthArg and the state holder to
     * firstArg, matching the order in which the keypad branch reads them back.
     */
    public TaskRunner(Object first, State stateHolder, Object second, Object third, int kind) {
        this.kind = kind;
        this.fourthArg = first;
        this.firstArg = stateHolder;
        this.secondArg = second;
        this.thirdArg = third;
    }

    @Override
    public final Object invoke() {
        // i stays 0 and acts as the lower bound when the text is already empty.
        int i = 0;
        Unit unit = Unit.INSTANCE;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        Object fourth = this.fourthArg;
        switch (this.kind) {
            case 1: {
                FilterRule filterRule = (FilterRule) first;
                CoroutineScope boosterViewModel = (CoroutineScope) second;
                SheetState action = (SheetState) third;
                Function0 clickHandler = (Function0) fourth;
                Context context = FirewallRepository.appContext;
                long ruleId = filterRule.id;
                BuildersKt.launch(FirewallRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RuleApplyCoroutine(ruleId, null));
                FirewallHelpers.launchAndDismiss(boosterViewModel, action, clickHandler);
                return unit;
            }
            default: {
                // keypad input: "<" removes the last character, "ok" submits codes of at least 4 characters
                String key = (String) fourth;
                MutableState stateValue = (MutableState) first;
                Function1 valueFunction = (Function1) second;
                MutableIntState actionCallback = (MutableIntState) third;
                if (Intrinsics.areEqual(key, "<")) {
                    String current = (String) stateValue.getValue();
                    Intrinsics.checkNotNullParameter(current, "<this>");
                    int lastIndex = current.length() - 1;
                    // Drops the last character, so "123" becomes "12"; on an empty string take(0)
                    // keeps it empty.
                    stateValue.setValue(StringsKt.take(current, lastIndex >= 0 ? lastIndex : i));
                } else if (Intrinsics.areEqual(key, "ok")) {
                    // With fewer than 4 characters, "ok" is ignored and the text is kept. With 4
                    // or more, the check function gets the text, a false result raises the counter
                    // by one, and the text is cleared in either case.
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
