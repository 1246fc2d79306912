/*
 * Calls BootReceiver's onReceive directly after writing the settings each case needs, then checks
 * which service start the shadow application recorded. Before each test, VpnService.prepare is
 * made to return null, meaning consent is already given. A boot starts FirewallService only when
 * boot start is allowed. An update with the firewall left off starts nothing and posts a notice
 * with id 4 instead.
 */
package app.modern.firewall.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import unnamed.FirewallRepository;
import unnamed.MainLooperDrain;
import unnamed.SettingsState;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    @Rule
    public final MainLooperDrain mainLooper = new MainLooperDrain();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowVpnService.setPrepareResult(null);
    }

    /**
     * Rewrites the settings through copy with every other field kept. The first field is set to
     * true, and the boot-allowed and autostart fields take the arguments, so each test picks only
     * these two.
     */
    private void settings(boolean autostart, boolean bootAllowed) {
        FirewallRepository.getSettings().update(s -> s.copy(true, s.defaultAction, s.notifyRequests, s.boosterPackage, bootAllowed,
                s.logRetentionDays, autostart, s.pinSet, s.refreshEnabled, s.appLockEnabled, s.lastRewardAt, s.adsPausedUntil, s.premiumToken));
    }

    @Test
    public void bootStartsServiceWhenSettingsAllow() {
        settings(true, true);
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The shadow application records started services in order, so the next one is the service
        // this receiver call asked for.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FirewallService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void bootDoesNotStartServiceWhenBootIsNotAllowed() {
        settings(true, false);
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // With bootAllowed false, no service start is recorded even though autostart is on.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void updateWithFirewallLeftOffPostsNoticeOnly() {
        settings(false, true);
        // The notification permission is granted so the notice can be posted and read back by its
        // id.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("Updated to 5.0.6", shadowOf(app.getSystemService(android.app.NotificationManager.class))
                .getNotification(4).extras.getString(android.app.Notification.EXTRA_TITLE));
    }
}
