/*
 * A coroutine body. invoke makes a fresh copy through create and runs invokeSuspend on it. That
 * reads the current rule map, merges the new decision into the app's rule, writes the rule to the
 * database, then publishes a new map.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Sets an app's decision on one network type, or on both when the network is null: saves the rule
 * and publishes it in {@code FirewallRepository.policyFlow}, which the policy is built from.
 */
public final class PolicyUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final String key;
    private final NetworkType network;
    private final Decision decision;

    public PolicyUpdateTask(String key, NetworkType network, Decision decision, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.network = network;
        this.decision = decision;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new PolicyUpdateTask(key, network, decision, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((PolicyUpdateTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Map<String, AppRule> rules = FirewallRepository.policyFlow.getValue();
        AppRule old = rules.get(key);
        // The network not being set keeps its old decision. MOBILE replaces only mobile, WIFI only
        // wifi, and null sets both to decision. With no earlier rule, the side left alone becomes
        // null.
        AppRule rule = new AppRule(key,
                network == NetworkType.MOBILE ? (old != null ? old.wifi : null) : decision,
                network == NetworkType.WIFI ? (old != null ? old.mobile : null) : decision);
        SQLiteDatabase db = FirewallRepository.getStore().getWritableDatabase();
        // The row is saved before the flow changes, so the database already holds the rule that
        // readers of the new map see.
        FirewallDatabase.saveAppRule(db, rule);
        // The change goes into a copy instead of the map read above, which other readers may still
        // hold. An existing key keeps its place in the order, and a new one goes last.
        LinkedHashMap<String, AppRule> updated = new LinkedHashMap<>(rules);
        updated.put(key, rule);
        FirewallRepository.policyFlow.setValue(updated);
        return Unit.INSTANCE;
    }
}
