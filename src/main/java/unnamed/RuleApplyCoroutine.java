package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Removes the filter with this id (the filter editor's remove): deletes its row and publishes the
 * filters again in {@code FirewallRepository.settingsFlow}, which the policy is built from.
 */
public final class RuleApplyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    private final long ruleId;

    public RuleApplyCoroutine(long ruleId, Continuation continuation) {
        super(2, continuation);
        this.ruleId = ruleId;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new RuleApplyCoroutine(ruleId, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((RuleApplyCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FirewallDatabase store = FirewallRepository.getStore();
        store.getWritableDatabase().delete("filters", "id=?", new String[]{String.valueOf(ruleId)});
        FirewallRepository.settingsFlow.setValue(store.getFilters());
        return Unit.INSTANCE;
    }
}
