package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Imports rules from the text of an exported file (either format {@link FirewallHelpers#parseFirewallConfig}
 * reads) on the repository's thread. Replacing first deletes every app rule and filter; merging keeps
 * them, an imported app rule taking the place of the app's own and an imported filter added unless an
 * equal one exists. The policy then follows the stored rules. Returns how many rules and filters were
 * imported.
 */
public final class ImportJob extends SuspendLambda implements Function2<Object, Object, Object> {
    private final String text;
    private final boolean replace;

    public ImportJob(String text, boolean replace, Continuation continuation) {
        super(2, continuation);
        this.text = text;
        this.replace = replace;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ImportJob(text, replace, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ImportJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FilterRules imported = FirewallHelpers.parseFirewallConfig(text, name -> name);
        FirewallDatabase store = FirewallRepository.getStore();
        SQLiteDatabase db = store.getWritableDatabase();
        db.beginTransaction();
        try {
            if (replace) {
                db.delete("app_rules", null, null);
                db.delete("filters", null, null);
            }
            for (AppRule rule : imported.appRules) {
                FirewallDatabase.saveAppRule(db, rule);
            }
            Set<FilterRule> existing = new HashSet<>();
            for (FilterRule filter : store.getFilters()) {
                existing.add(filter.copy(0L, filter.packageName, filter.address, filter.portFrom, filter.portTo, filter.proto,
                        filter.wifiAllowed, filter.mobileAllowed, filter.priority));
            }
            for (FilterRule filter : imported.filters) {
                if (existing.add(filter)) {
                    FirewallDatabase.saveFilter(db, filter);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        FirewallRepository.policyFlow.setValue(store.getAppRules());
        FirewallRepository.settingsFlow.setValue(store.getFilters());
        return imported.appRules.size() + imported.filters.size();
    }
}
