/*
 * Application startup that fills FirewallRepository's static fields in a fixed order. The
 * application context comes first, since every later getAppContext call reads it, followed by the
 * database, settings and catalog stores, the parsed filter catalog, and a policy state combined
 * from three flows. It then launches two startup coroutines on the repository scope, binds widget
 * updates, creates three notification channels and registers a receiver for package installs,
 * removals and replacements. Any throwable along the way is rethrown unchecked, so a malformed
 * asset or a failed step aborts onCreate.
 */
package app.modern.firewall;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;

import java.util.Iterator;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.core.content.ContextCompat;
import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import unnamed.AppInitializer;
import unnamed.BoosterWidgets;
import unnamed.CatalogSettings;
import unnamed.ShieldConfig;
import unnamed.CombineTransform;
import kotlinx.coroutines.CoroutineScope;
import unnamed.FirewallDatabase;
import unnamed.FirewallHelpers;
import unnamed.FirewallRepository;
import kotlinx.coroutines.flow.Flow;
import unnamed.TrafficCategoryState;
import unnamed.JsonUtils;
import unnamed.NetworkRules;
import unnamed.PackageReceiver;
import unnamed.SettingsStore;
import unnamed.SnapshotFlow;
import unnamed.StartupTask;

public final class FirewallApp extends Application {

	@Override
	public final void onCreate() {
		try {
			super.onCreate();
			AppInitializer.init(this);
			Context previousContext = FirewallRepository.appContext;
			Context applicationContext = getApplicationContext();
			Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
			FirewallRepository.appContext = applicationContext;
			FirewallRepository.store = new FirewallDatabase(FirewallRepository.getAppContext());
			FirewallRepository.settings = new SettingsStore(FirewallRepository.getAppContext(), 29);
			FirewallRepository.catalog = new CatalogSettings(FirewallRepository.getAppContext());
			ShieldConfig empty = ShieldConfig.DEFAULT;
			String s = FirewallHelpers.loadEncryptedAsset(FirewallRepository.getAppContext(), "gameshield-filters");
			JSONObject root = new JSONObject(s);
			// The asset must be a JSON object with a "domains" object and a ports.modes.v1.blocked
			// integer array; a missing key throws JSONException.
			JSONObject domains = root.getJSONObject("domains");
			JSONArray arrayItems = root.getJSONObject("ports").getJSONObject("modes").getJSONObject("v1").getJSONArray("blocked");
			IntRange range = RangesKt.until(0, arrayItems.length());
			// A LinkedHashSet drops repeated ports and keeps first-seen order; for example, [80,
			// 443, 80] becomes {80, 443}.
			LinkedHashSet<Integer> blockedPorts = new LinkedHashSet<>();
			Iterator iterator = range.iterator();
			while (true) {
				IntIterator intIterator = (IntIterator) iterator;
				if (!intIterator.hasNext()) {
					break;
				}
				blockedPorts.add(arrayItems.getInt(intIterator.nextInt()));
			}
			FirewallRepository.catalogDatabase = new ShieldConfig(JsonUtils.parseStrings("blocked", domains), JsonUtils.parseStrings("allowed", domains), blockedPorts);
			State catalog = FirewallRepository.getSettings().snapshot;
			Flow snapshotFlow = SnapshotStateKt.snapshotFlow(new SnapshotFlow(catalog, 1));
			CombineTransform transform = new CombineTransform(4, null);
			Flow[] flows = { FirewallRepository.policyFlow, FirewallRepository.settingsFlow, snapshotFlow };
			Flow combined = FlowKt.combine(flows[0], flows[1], flows[2], transform);
			CoroutineScope scope = FirewallRepository.scope;
			// An eager stateIn starts collecting at once and exposes NetworkRules.DEFAULT until
			// combine first emits, which happens only after all three sources have each emitted,
			// so readers of policy always get a value.
			FirewallRepository.policy = new TrafficCategoryState(FlowKt.stateIn(combined, scope, SharingStarted.Companion.getEagerly(), NetworkRules.DEFAULT));
			BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(2, null, 1));
			BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(2, null, 2));
			Context currentContext = FirewallRepository.appContext;
			BoosterWidgets.bindUpdates(FirewallRepository.getSettings().getUpdates().flow, this);
			NotificationManager systemService = getSystemService(NotificationManager.class);
			NotificationChannel[] notificationChannelArr = new NotificationChannel[3];

			// Importance 2 and 3 are the platform's low and default levels; only the "requests"
			// channel uses the default level, and the status channel also hides its launcher
			// badge.
			NotificationChannel status = new NotificationChannel("status", getString(R.string.notification_channel_status), 2);
			status.setShowBadge(false);
			notificationChannelArr[0] = status;
			notificationChannelArr[1] = new NotificationChannel("requests", getString(R.string.notification_channel_pending), 3);
			notificationChannelArr[2] = new NotificationChannel("matches", getString(R.string.notification_channel_matches), 2);

			systemService.createNotificationChannels(ArraysKt.toList(notificationChannelArr));
			PackageReceiver receiver = new PackageReceiver(1);
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.intent.action.PACKAGE_ADDED");
			filter.addAction("android.intent.action.PACKAGE_REMOVED");
			filter.addAction("android.intent.action.PACKAGE_REPLACED");
			// The package data scheme is required because these broadcasts carry a package URI;
			// without it the filter would match none of them.
			filter.addDataScheme("package");
			// Not exported, so other apps cannot send broadcasts to this receiver.
			ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		} catch (Throwable thrown) {
			// sneakyThrow never returns; its RuntimeException return type only lets this line be
			// written as a throw.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions (e.g. JSONException) without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
