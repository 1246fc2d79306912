package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

/**
 * Builds the policy from the app rules, the filters and the settings: the settings give the action
 * for apps with no rule and the booster target; the shield lists are the protected filter asset's.
 */
public final class CombineTransform extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    private Object rules;
    private Object filters;
    private Object settings;

    public CombineTransform(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public Object invoke(Object rules, Object filters, Object settings, Object completion) {
        CombineTransform task = new CombineTransform(4, (Continuation) completion);
        task.rules = rules;
        task.filters = filters;
        task.settings = settings;
        return task.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SettingsState state = (SettingsState) settings;
        return new NetworkRules((Map) rules, (List) filters, state.defaultAction, state.boosterPackage,
                FirewallRepository.catalogDatabase);
    }
}
