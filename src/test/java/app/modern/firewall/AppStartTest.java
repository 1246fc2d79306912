/*
 * Checks what the application sets going at start without any activity: the policy built from the
 * shield asset and the default-filter migration, the log fed from resultQueue, request
 * notifications from pendingQueue, and a catalog reload on a package broadcast. Each test queues
 * input or sends a broadcast, then polls with await while idling the main looper so the
 * repository's background work can post its results. Results are then read from the database
 * through count and from the repository's flows.
 */
package app.modern.firewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.Cursor;
import android.net.Uri;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.Action;
import unnamed.AppEntry;
import unnamed.ConnectionLog;
import unnamed.DecisionReason;
import unnamed.FirewallRepository;
import unnamed.MainLooperDrain;
import unnamed.NetworkRules;
import unnamed.NetworkType;
import unnamed.PendingRecord;
import app.modern.firewall.engine.ActionReceiver;

/** The app's start, behind the protected asset, and what it sets going: storage, the policy, the log, requests. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * A public field, since JUnit applies rules only from public members.
     */
    @Rule
    public final MainLooperDrain mainLooper = new MainLooperDrain();

    /**
     * The one destination passed to decide; the tests vary the package and host, never the
     * address.
     */
    private static final byte[] ADDRESS = {93, (byte) 184, (byte) 216, 34};

    /** Waits for work on the repository's thread, running the main looper meanwhile. */
    static <T> T await(Callable<T> check) throws Exception {
        // Ten-second deadline on the wall clock.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            T value = check.call();
            // Any non-null value but FALSE ends the wait, so a check can return either a boolean
            // or the object it found; null and false both mean poll again.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs work posted to the main thread between polls; the sleep leaves the repository's
            // thread time to progress.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Reads the first column of the first row, which for COUNT(*) always exists.
     */
    private static int count(String sql, String... args) {
        try (Cursor c = FirewallRepository.getStore().getReadableDatabase().rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void startBuildsThePolicyFromTheShieldAssetAndTheMigrationDefaults() throws Exception {
        // Polls until the shield's blocked ports are filled, which shows the asset has been
        // loaded.
        NetworkRules rules = await(() -> {
            NetworkRules current = FirewallRepository.getPolicy().source.getValue();
            return current.shield.blockedPorts.isEmpty() ? null : current;
        });
        assertEquals(List.of(7000, 7001), List.copyOf(rules.shield.blockedPorts));
        // Same package and address with two hosts: one matches a shield filter, the other falls
        // through to NO_RULE.
        assertEquals(DecisionReason.SHIELD_FILTER, rules.decide("app", NetworkType.WIFI, 6, ADDRESS, "cdn.ads.example", 40000, 443).category);
        assertEquals(DecisionReason.NO_RULE, rules.decide("app", NetworkType.WIFI, 6, ADDRESS, "ok.ads.example", 40000, 443).category);

        // Waits until the stored default_filters_version reaches the expected value, then expects
        // the migration's ALLOW row for a tracked game.
        await(() -> FirewallRepository.getStore().prefs.getInt("default_filters_version", 0) == 8);
        assertEquals(1, count("SELECT COUNT(*) FROM app_rules WHERE pkg=? AND wifi='ALLOW'", "com.pubg.imobile"));
        NetworkRules withDefaults = await(() -> {
            NetworkRules current = FirewallRepository.getPolicy().source.getValue();
            return current.rulesByApp.containsKey("com.pubg.imobile") ? current : null;
        });
        // Mobile is decided although the row query checked wifi, so the default applies on both
        // networks.
        assertEquals(Action.ALLOW, withDefaults.decide("com.pubg.imobile", NetworkType.MOBILE, 6, ADDRESS, null, 40000, 443).action);
    }

    @Test
    public void queuedConnectionsReachTheLogAndTodaysTotals() throws Exception {
        long now = System.currentTimeMillis();
        // Two otherwise identical entries a millisecond apart for the same app and host.
        for (int i = 0; i < 2; i++) {
            FirewallRepository.resultQueue.add(new ConnectionLog(0, now + i, now + i, "com.example.app", 10001, "93.184.216.34",
                    "example.com", 443, 6, false, DecisionReason.APP_RULE, NetworkType.WIFI, 1, 0));
        }
        await(() -> FirewallRepository.summaryState.source.getValue().denied == 2);
        // Storage merges them into one access_log row with a count of 2, and the flow holds a
        // single entry.
        assertEquals(1, count("SELECT COUNT(*) FROM access_log WHERE pkg=? AND count=2", "com.example.app"));
        assertEquals(1, FirewallRepository.logFlow.getValue().size());
    }

    @Test
    public void aRequestIsNotifiedAndItsAllowButtonSetsTheRule() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        long now = System.currentTimeMillis();
        FirewallRepository.pendingQueue.add(new PendingRecord("com.example.new", 10002, now, now, 1, "93.184.216.34",
                null, 443, 6, NetworkType.WIFI));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Request notifications are found by the tag "request" and the package's hashCode.
        Notification notification = await(() -> shadowOf(manager).getNotification("request", "com.example.new".hashCode()));
        assertEquals(1, count("SELECT COUNT(*) FROM pending WHERE pkg=?", "com.example.new"));

        // The first action's saved intent is delivered straight to the receiver, as tapping Allow
        // would deliver it.
        Intent allow = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        new ActionReceiver().onReceive(app, allow);
        // Checked right after onReceive with no wait, so the receiver cancels the notification
        // itself.
        assertNull(shadowOf(manager).getNotification("request", "com.example.new".hashCode()));
        // Allow writes both Wi-Fi and mobile as ALLOW.
        await(() -> count("SELECT COUNT(*) FROM app_rules WHERE pkg=? AND wifi='ALLOW' AND mobile='ALLOW'", "com.example.new") == 1);
        NetworkRules rules = await(() -> {
            NetworkRules current = FirewallRepository.getPolicy().source.getValue();
            return current.rulesByApp.containsKey("com.example.new") ? current : null;
        });
        assertEquals(Action.ALLOW, rules.decide("com.example.new", NetworkType.WIFI, 6, ADDRESS, null, 40000, 443).action);

        // Tapping the notification opens the advanced screen on its requests tab.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("app.modern.firewall.AdvancedActivity", open.getComponent().getClassName());
        assertEquals("requests", open.getStringExtra("tab"));
    }

    @Test
    public void anAddedPackageReloadsTheCatalog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The catalog loads only for a signed app, as an installed one is.
        SigningInfo signing = new SigningInfo();
        shadowOf(signing).setSignatures(new Signature[]{new Signature(new byte[]{1, 2, 3})});
        // The signing info goes on this app's own package info, not the installed one's.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signing;
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.requestedPermissions = new String[]{Manifest.permission.INTERNET};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.game";
        info.applicationInfo.uid = 10050;
        shadowOf(app.getPackageManager()).installPackage(info);
        // The ACTION_PACKAGE_ADDED broadcast is what the reload is expected to follow.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        List<AppEntry> catalog = await(() -> {
            List<AppEntry> entries = FirewallRepository.catalogFlow.getValue();
            // catalogFlow may hold null before a load, hence the null check.
            return entries != null && entries.stream().anyMatch(e -> e.packageName.equals("com.example.game")) ? entries : null;
        });
        assertNotNull(catalog);
        // The reloaded catalog also lists nonpkg.noname alongside the installed package.
        assertTrue(catalog.stream().anyMatch(e -> e.packageName.equals("nonpkg.noname")));
    }
}
