/*
 * One suspend lambda class holds nine bodies, and the variant number picks which one invokeSuspend
 * runs. No body suspends; each runs straight through once started. The bodies work on shared state
 * in FirewallRepository: its SQLite store, its state flows for policy, filters, matches and
 * pending requests, and its icon cache. The work includes clearing the access log and the matches,
 * pruning rules and filters whose package is no longer in the catalog, cancelling and deleting
 * pending requests, exporting rules and filters as JSON, and building the app catalog from
 * installed packages. invoke makes a fresh instance for the given continuation and runs it at
 * once.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.Choreographer;

import app.modern.firewall.R;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FirewallTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in invokeSuspend; create passes it on so the fresh instance runs the same
     * body.
     */
    public final int variant;

    public FirewallTask(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    /**
     * Values 0 to 7 are copied as they are, and any other value becomes 8. Variant 8, like 7, only
     * checks the incoming result and returns Unit.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (variant) {
            case 0:
                return new FirewallTask(2, continuation, 0);
            case 1:
                return new FirewallTask(2, continuation, 1);
            case 2:
                return new FirewallTask(2, continuation, 2);
            case 3:
                return new FirewallTask(2, continuation, 3);
            case 4:
                return new FirewallTask(2, continuation, 4);
            case 5:
                return new FirewallTask(2, continuation, 5);
            case 6:
                return new FirewallTask(2, continuation, 6);
            case 7:
                return new FirewallTask(2, continuation, 7);
            default:
                return new FirewallTask(2, continuation, 8);
        }
    }

    /**
     * The first argument is ignored by create. Variants 0, 3, 5 and 6 return the body's result: a
     * Choreographer, an Integer count, a JSON string or a list of apps. The others discard the
     * result and return Unit, which is also what those bodies return.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (variant) {
            case 0:
                return ((FirewallTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1: {
                FirewallTask task = (FirewallTask) create(obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                FirewallTask task = (FirewallTask) create(obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 3:
                return ((FirewallTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4: {
                FirewallTask task = (FirewallTask) create(obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 5:
                return ((FirewallTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((FirewallTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7: {
                FirewallTask task = (FirewallTask) create(obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            default: {
                FirewallTask task = (FirewallTask) create(obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.variant) {
                case 0:
                    // Every body starts with throwOnFailure, which rethrows when the resumed value
                    // is a failed Result.
                    ResultKt.throwOnFailure(obj);
                    // Choreographer.getInstance belongs to the running thread and throws
                    // IllegalStateException if that thread has no Looper.
                    return Choreographer.getInstance();
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    Context appContext = FirewallRepository.appContext;
                    // A null where clause deletes every row of access_log. The icon cache is then
                    // emptied and the log reloaded from the store.
                    FirewallRepository.getStore().getWritableDatabase().delete("access_log", null, null);
                    AbstractMap cache = FirewallRepository.iconCache;
                    // Locking on the map itself keeps this clear from interleaving with any other
                    // code that synchronizes on the same cache.
                    synchronized (cache) {
                        cache.clear();
                    }
                    FirewallRepository.loadAccessLog();
                    return Unit.INSTANCE;
                }
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    Context appContext = FirewallRepository.appContext;
                    // After every match row is deleted, matchesFlow is set to an empty list
                    // directly instead of re-reading the table.
                    FirewallRepository.getStore().getWritableDatabase().delete("matches", null, null);
                    MutableStateFlow matches = FirewallRepository.matchesFlow;
                    List empty = EmptyList.INSTANCE;
                    matches.setValue(empty);
                    return Unit.INSTANCE;
                }
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    // With no catalog value there is nothing to compare against, so the body
                    // deletes nothing and returns 0.
                    Iterable catalog = (List) FirewallRepository.catalogFlow.getValue();
                    Integer removed;
                    if (catalog != null) {
                        ArrayList catalogPkgs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(catalog, 10));
                        for (AppEntry entry : (Iterable<AppEntry>) catalog) {
                            catalogPkgs.add(entry.packageName);
                        }
                        // The set of package names present in the catalog; any referenced name
                        // outside this set is an orphan.
                        Set knownPkgs = CollectionsKt.toSet(catalogPkgs);
                        Set rulePkgs = ((Map) FirewallRepository.policyFlow.getValue()).keySet();
                        Iterable filters = (Iterable) FirewallRepository.settingsFlow.getValue();
                        ArrayList filterOwners = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filters, 10));
                        for (FilterRule filter : (Iterable<FilterRule>) filters) {
                            filterOwners.add(filter.packageName);
                        }
                        // Referenced packages are the union of policy keys and filter owners. As a
                        // set, a package with a rule and several filters appears once.
                        Iterable referencedPkgs = SetsKt.plus(rulePkgs, filterOwners);
                        ArrayList orphanList = new ArrayList<>();
                        for (Object candidate : referencedPkgs) {
                            String pkg = (String) candidate;
                            // reserved owners are never treated as orphans
                            if (!Intrinsics.areEqual(pkg, "") && !Intrinsics.areEqual(pkg, "@post") && !Intrinsics.areEqual(pkg, "nonpkg.noname")
                                    && !knownPkgs.contains(pkg)) {
                                orphanList.add(candidate);
                            }
                        }
                        // Worked case: catalog packages {a, c}, policy keys {a, b, c} and filter
                        // owners {c, ""} give referenced {a, b, c, ""}. The empty owner is
                        // reserved and b is unknown, so the orphans are {b}.
                        Set orphans = CollectionsKt.toSet(orphanList);
                        if (orphans.isEmpty()) {
                            removed = new Integer(0);
                        } else {
                            Context appContext = FirewallRepository.appContext;
                            SQLiteOpenHelper store = FirewallRepository.getStore();
                            Collection orphanPkgs = (Collection) orphans;
                            SQLiteDatabase db = store.getWritableDatabase();
                            // All deletes share one transaction. setTransactionSuccessful is
                            // reached only if no delete throws, and endTransaction in finally
                            // either commits or rolls back, so a failure leaves both tables as
                            // they were.
                            db.beginTransaction();
                            try {
                                Iterator iterator = ((Iterable) orphanPkgs).iterator();
                                while (iterator.hasNext()) {
                                    String[] ownerArgs = new String[1];
                                    String[] pkgArgs = new String[1];
                                    // The same package name fills both one-element argument
                                    // arrays, because rules match on pkg and filters match on
                                    // owner.
                                    ownerArgs[0] = pkgArgs[0] = (String) iterator.next();
                                    db.delete("app_rules", "pkg=?", pkgArgs);
                                    db.delete("filters", "owner=?", ownerArgs);
                                }
                                db.setTransactionSuccessful();
                            } finally {
                                db.endTransaction();
                            }
                            // The flows are updated only after the commit. The policy map is
                            // copied, orphan keys are dropped through its key set, and an
                            // immutable copy is published, so in the example above {a, b, c}
                            // becomes {a, c}.
                            MutableStateFlow policy = FirewallRepository.policyFlow;
                            Map currentPolicy = (Map) policy.getValue();
                            Iterable orphanIterable = (Iterable) orphans;
                            LinkedHashMap updatedPolicy = new LinkedHashMap(currentPolicy);
                            Collection policyKeys = (Collection) updatedPolicy.keySet();
                            policyKeys.removeAll(orphanIterable instanceof Collection ? (Collection) orphanIterable
                                    : CollectionsKt.toList(orphanIterable));
                            Map newPolicy = MapsKt.toMap(updatedPolicy);
                            policy.setValue(newPolicy);
                            MutableStateFlow filterFlow = FirewallRepository.settingsFlow;
                            Iterable currentFilters = (Iterable) filterFlow.getValue();
                            ArrayList keptFilters = new ArrayList<>();
                            // Only filters whose owner is not an orphan are kept, and their order
                            // is unchanged.
                            for (Object filter : currentFilters) {
                                if (!orphans.contains(((FilterRule) filter).packageName)) {
                                    keptFilters.add(filter);
                                }
                            }
                            filterFlow.setValue(keptFilters);
                            // The count returned is the number of distinct orphan packages, not
                            // the number of rows deleted; it is 1 in the example.
                            int size = orphans.size();
                            removed = new Integer(size);
                        }
                    } else {
                        removed = new Integer(0);
                    }
                    return removed;
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    // Each pending request's notification is cancelled by the tag "request" and
                    // the hash of its package name. This only removes a notification posted with
                    // that same tag and id.
                    for (PendingRecord request : (Iterable<PendingRecord>) FirewallRepository.requestsFlow.getValue()) {
                        Context appContext = FirewallRepository.appContext;
                        Context context = FirewallRepository.getAppContext();
                        String id = request.packageName;
                        context.getSystemService(NotificationManager.class).cancel("request", id.hashCode());
                    }
                    Context appContext = FirewallRepository.appContext;
                    // After deleting, the flow is reloaded from the store's getPending rather than
                    // set to an empty list, so it shows whatever the store still reports.
                    FirewallRepository.getStore().deleteRequests(null);
                    FirewallRepository.requestsFlow.setValue(FirewallRepository.getStore().getPending());
                    return Unit.INSTANCE;
                }
                case 5: {
                    ResultKt.throwOnFailure(obj);
                    // Each flow's value is read once, and the export is built from those
                    // snapshots.
                    Collection rules = ((Map) FirewallRepository.policyFlow.getValue()).values();
                    Collection filters = (Collection) FirewallRepository.settingsFlow.getValue();
                    JSONObject root = new JSONObject();
                    // The header fields come first, then the "rules" and "filters" arrays.
                    root.put("format", "aegis-firewall");
                    root.put("version", 1);
                    JSONArray ruleArray = new JSONArray();
                    for (AppRule rule : (Collection<AppRule>) rules) {
                        JSONObject item = new JSONObject();
                        item.put("pkg", rule.packageName);
                        Decision wifi = rule.wifi;
                        Object wifiValue;
                        String wifiName;
                        // A null decision is written as JSON null; otherwise the enum name is
                        // lowercased. Locale.ROOT keeps the lowercase form independent of the
                        // device language.
                        if (wifi != null && (wifiName = wifi.name()) != null) {
                            wifiValue = wifiName.toLowerCase(Locale.ROOT);
                        } else {
                            wifiValue = JSONObject.NULL;
                        }
                        item.put("wifi", wifiValue);
                        Decision mobile = rule.mobile;
                        Object mobileValue;
                        String mobileName;
                        if (mobile != null && (mobileName = mobile.name()) != null) {
                            mobileValue = mobileName.toLowerCase(Locale.ROOT);
                        } else {
                            mobileValue = JSONObject.NULL;
                        }
                        item.put("mobile", mobileValue);
                        ruleArray.put(item);
                    }
                    root.put("rules", ruleArray);
                    JSONArray filterArray = new JSONArray();
                    for (FilterRule filter : (Collection<FilterRule>) filters) {
                        JSONObject item = new JSONObject();
                        item.put("owner", filter.packageName);
                        item.put("address", filter.address);
                        item.put("ports", filter.getPorts());
                        String proto = filter.proto.name().toLowerCase(Locale.ROOT);
                        item.put("proto", proto);
                        // Boolean network flags are written as the strings "allow" or "deny"
                        // rather than as JSON booleans.
                        item.put("wifi", filter.wifiAllowed ? "allow" : "deny");
                        item.put("mobile", filter.mobileAllowed ? "allow" : "deny");
                        item.put("priority", filter.priority);
                        filterArray.put(item);
                    }
                    root.put("filters", filterArray);
                    // toString(2) indents by two spaces. JSONObject.put can throw the checked
                    // JSONException, which leaves this method through sneakyThrow.
                    String json = root.toString(2);
                    return json;
                }
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    Context appContext = FirewallRepository.appContext;
                    CatalogSettings catalog = FirewallRepository.catalog;
                    // An unset catalog throws UninitializedPropertyAccessException, and the throw
                    // null after it is never reached.
                    if (catalog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("catalog");
                        throw null;
                    }
                    Context context = (Context) catalog.context;
                    String pkgSelf = context.getPackageName();
                    // Apps holding the INTERNET permission are grouped by uid, leaving out this
                    // app's own package. checkPermission returns 0 for
                    // PackageManager.PERMISSION_GRANTED, and several packages can share one uid.
                    HashMap appsByUid = new HashMap<>();
                    PackageManager packageManager = (PackageManager) catalog.packageManager;
                    for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
                        if (!Intrinsics.areEqual(info.packageName, pkgSelf)
                                && packageManager.checkPermission("android.permission.INTERNET", info.packageName) == 0) {
                            Integer uidKey = info.uid;
                            Object group = appsByUid.get(uidKey);
                            if (group == null) {
                                group = new ArrayList<>();
                                appsByUid.put(uidKey, group);
                            }
                            ((List) group).add(info);
                        }
                    }
                    // The extra slot is for the nonpkg.noname entry added after the loop.
                    ArrayList apps = new ArrayList<>(appsByUid.size() + 1);
                    for (Map.Entry entry : (Set<Map.Entry>) appsByUid.entrySet()) {
                        int uid = ((Number) entry.getKey()).intValue();
                        List group = (List) entry.getValue();
                        // A group is sorted only when it has more than one member, so group.get(0)
                        // below is the first package in that order.
                        if (group.size() > 1) {
                            CollectionsKt.sortWith(group, new SortComparator(8));
                        }
                        // The catalog's name for the uid is preferred. A result equal to the
                        // reserved "nonpkg.noname" is replaced by the first package of the group.
                        String pkgChosen = catalog.getNameForUid(uid);
                        if (pkgChosen.equals("nonpkg.noname")) {
                            pkgChosen = null;
                        }
                        if (pkgChosen == null) {
                            pkgChosen = ((ApplicationInfo) group.get(0)).packageName;
                        }
                        Iterator candidates = group.iterator();
                        Object found;
                        // This searches the group for the package named pkgChosen. If none
                        // matches, app falls back to the first member while pkgChosen keeps the
                        // uid's name.
                        do {
                            if (!candidates.hasNext()) {
                                found = null;
                                break;
                            }
                            found = candidates.next();
                        } while (!Intrinsics.areEqual(((ApplicationInfo) found).packageName, pkgChosen));
                        ApplicationInfo app = (ApplicationInfo) found;
                        if (app == null) {
                            app = (ApplicationInfo) group.get(0);
                        }
                        // uid 1000 is the Android system uid
                        String label = uid == 1000 ? context.getString(R.string.app_android_system)
                                : group.size() == 1 ? app.loadLabel(packageManager).toString()
                                : context.getString(R.string.app_shared_label, app.loadLabel(packageManager),
                                Integer.valueOf(group.size() - 1));
                        // The chosen app's package comes first, then the others in group order, so
                        // a group [a, b, c] with app b gives [b, a, c]. By the label rule above,
                        // that shared group is labelled with b's label and the count 2.
                        List mainPkg = CollectionsKt.listOf(app.packageName);
                        ArrayList others = new ArrayList<>();
                        Iterator groupIterator = group.iterator();
                        while (groupIterator.hasNext()) {
                            Object next = groupIterator.next();
                            // Comparing by reference removes exactly the chosen ApplicationInfo
                            // object, even if another member has equal fields.
                            if ((ApplicationInfo) next != app) {
                                others.add(next);
                            }
                        }
                        ArrayList otherPkgs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(others, 10));
                        int size = others.size();
                        int index = 0;
                        while (index < size) {
                            Object other = others.get(index);
                            index++;
                            otherPkgs.add(((ApplicationInfo) other).packageName);
                        }
                        List packages = CollectionsKt.plus((Collection) mainPkg, otherPkgs);
                        // isSystem is true only when every package in the group has
                        // ApplicationInfo.FLAG_SYSTEM (bit value 1) set; the first package without
                        // it ends the scan.
                        boolean isSystem;
                        allSystem: {
                            if (!group.isEmpty()) {
                                Iterator flagsIterator = group.iterator();
                                while (flagsIterator.hasNext()) {
                                    if ((((ApplicationInfo) flagsIterator.next()).flags & 1) == 0) {
                                        isSystem = false;
                                        break allSystem;
                                    }
                                }
                            }
                            isSystem = true;
                        }
                        apps.add(new AppEntry(pkgChosen, uid, label, packages, isSystem));
                    }
                    String systemLabel = context.getString(R.string.app_system_processes);
                    List empty = EmptyList.INSTANCE;
                    // A pseudo-entry is added under the reserved name that variant 3 skips, with
                    // uid -1, no packages and isSystem true.
                    apps.add(new AppEntry("nonpkg.noname", -1, systemLabel, empty, true));
                    AppIntegrity.verify(context);
                    // The final order comes from SortComparator(7) and includes the pseudo-entry.
                    CollectionsKt.sortWith(apps, new SortComparator(7));
                    return apps;
                }
                // Variants 7 and 8 do nothing beyond the failure check.
                case 7:
                    ResultKt.throwOnFailure(obj);
                    return Unit.INSTANCE;
                default:
                    ResultKt.throwOnFailure(obj);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
