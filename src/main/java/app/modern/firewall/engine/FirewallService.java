package app.modern.firewall.engine;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.modern.firewall.MainActivity;
import app.modern.firewall.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import unnamed.CollectionUtils;
import unnamed.ContextUtils;
import unnamed.DefaultNetworkCallback;
import unnamed.DispatcherRegistry;
import unnamed.DividerComposable;
import unnamed.DnsResolver;
import unnamed.EmptyCollections;
import unnamed.EmptyLists;
import unnamed.EngineLoop;
import unnamed.EngineTask;
import unnamed.FilteredSequence;
import unnamed.FirewallEngine;
import unnamed.FirewallRepository;
import unnamed.FirewallState;
import unnamed.FirewallStatus;
import unnamed.IndexedLambda;
import unnamed.ItemSequence;
import unnamed.KotlinRuntime;
import unnamed.ListsKt;
import unnamed.MainDispatchers;
import unnamed.MappedIterator;
import unnamed.MappedSequence;
import unnamed.MatchCallback;
import unnamed.MatchTracker;
import unnamed.MonitorJob;
import unnamed.MutableState;
import unnamed.NetAddressKt;
import unnamed.NetworkRules;
import unnamed.NetworkType;
import unnamed.NotificationHelperKt;
import unnamed.ParentJob;
import unnamed.PingActionHandler;
import unnamed.PingCallback;
import unnamed.PingInterval;
import unnamed.PingScheduler;
import unnamed.RetireTask;
import unnamed.RulePredicate;
import unnamed.ServiceLauncher;
import unnamed.ServiceScope;
import unnamed.Threads;
import unnamed.TransformMode;
import unnamed.UsageSummary;
import unnamed.WorkDispatcher;

/**
 * VPN service that sends all IPv4 traffic through a FirewallEngine. It excludes its own package
 * and the apps from getDisallowedApps, and publishes its state through FirewallStatus. Field
 * access is meant to happen on the main thread: the network callback, the handler and the
 * coroutine scope all use the main looper.
 */
public final class FirewallService extends VpnService {
    public static final int idleCode = 0;
    public ConnectivityManager cm;
    public List dnsServers = EmptyLists.EMPTY_LIST;
    public FirewallEngine engine;
    public List lastDnsServers;
    public Object lastDisallowed;
    public Network lastNetwork;
    public String lastSelectedPackage;
    public ServiceScope loopScope;
    public final MatchTracker matchTracker = new MatchTracker(new MatchCallback(1, this, FirewallService.class, "matchStarted", "matchStarted(Lapp/modern/firewall/data/Match;)V", 0, 0, 1), new MatchCallback(1, this, FirewallService.class, "matchEnded", "matchEnded(Lapp/modern/firewall/data/Match;)V", 0, 0, 2), new MatchCallback(1, FirewallStatus.INSTANCE, FirewallStatus.class, "matchPaused", "matchPaused$app_release(Z)V", 0, 0, 3));
    public final DefaultNetworkCallback networkCallback;
    public final PingScheduler pingLoop;
    public final PingActionHandler pollRunnable = new PingActionHandler(8, this);
    public boolean running;
    public ParcelFileDescriptor tunFd;
    public Network underlyingNetwork;
    public NetworkType underlyingTransport;
    public final DnsResolver workQueue = new DnsResolver(13);
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FirewallService() {
        PingInterval pingInterval = new PingInterval(22);
        FirewallStatus status = FirewallStatus.INSTANCE;
        PingCallback pingCallback = new PingCallback(2, status, FirewallStatus.class, "ping", "ping$app_release(Ljava/lang/Long;Lapp/modern/firewall/engine/Ping$Summary;)V", 0, 0, 0);
        this.pingLoop = new PingScheduler(pingInterval, pingCallback);
        final int i = 1;
        this.networkCallback = new DefaultNetworkCallback(i, this);
    }

    // Publishes the current transport and hands it to the running engine, then re-evaluates the tunnel.
    public static final void refreshNetwork(FirewallService service) {
        FirewallStatus status = FirewallStatus.INSTANCE;
        // The published transport is null unless the service is running with an engine, so a
        // stopped tunnel never shows one.
        NetworkType transport = service.running && service.engine != null ? service.underlyingTransport : null;
        FirewallStatus.transport.set(transport);
        FirewallEngine firewallEngine = service.engine;
        if (firewallEngine != null) {
            NetworkType current = service.underlyingTransport;
            // An unknown transport falls back to WIFI, the same default startTunnel uses.
            firewallEngine.transport = current == null ? NetworkType.WIFI : current;
            EngineTask task = new EngineTask(12, firewallEngine);
            firewallEngine.pendingTasks.add(task);
            // The queued task runs only on the engine's loop. The wakeup keeps it from waiting for
            // the next I/O event.
            firewallEngine.selector.wakeup();
        }
        service.updateNotification();
        service.applyChanges();
    }

    /**
     * Builds a new tunnel and engine, then swaps them in. The previous engine and descriptor stay
     * in place until the new threads are running, and are only then retired. It needs running to
     * be true and cm to be set by onCreate. If establish fails, it reports an error and stops the
     * service.
     */
    public final void startTunnel() {
        try {
            // Cancels a pending pollRunnable so it does not fire right after this build.
            this.handler.removeCallbacks(this.pollRunnable);
            // teardown may have run between posting and running.
            if (!this.running) {
                return;
            }
            Set disallowedApps = getDisallowedApps();
            Context appContext = FirewallRepository.appContext;
            String ownPackage = ((NetworkRules) FirewallRepository.getPolicy().source.getValue()).ownPackage;
            Iterable currentServers = this.dnsServers;
            ArrayList ipv4Servers = new ArrayList();
            List servers = ipv4Servers;
            // Only IPv4 resolvers are kept, matching the IPv4-only address and route. If the link
            // has none (empty, or IPv6 only), two public resolvers are used.
            for (Object next : currentServers) {
                if (next instanceof Inet4Address) {
                    ipv4Servers.add(next);
                }
            }
            if (ipv4Servers.isEmpty()) {
                servers = ListsKt.listOf(new InetAddress[]{InetAddress.getByName("1.1.1.1"), InetAddress.getByName("8.8.8.8")});
            }
            VpnService.Builder metered = new VpnService.Builder().setSession(getString(R.string.app_name)).setMtu(1500).addAddress("10.111.222.1", 32).addRoute("0.0.0.0", 0).setMetered(false);
            Network network = this.underlyingNetwork;
            // 67108864 = PendingIntent.FLAG_IMMUTABLE
            VpnService.Builder configureIntent = metered.setUnderlyingNetworks(network != null ? new Network[]{network} : null).setConfigureIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 67108864));
            KotlinRuntime.checkNotNullExpressionValue(configureIntent, "setConfigureIntent(...)");
            Iterator it = servers.iterator();
            while (it.hasNext()) {
                configureIntent.addDnsServer((InetAddress) it.next());
            }
            // Excluding its own package keeps the service's own traffic out of its tunnel.
            configureIntent.addDisallowedApplication(getPackageName());
            for (String packageName : (Set<String>) disallowedApps) {
                // addDisallowedApplication throws for a package that isn't installed. Catching
                // each one separately keeps one stale entry from aborting the build.
                try {
                    configureIntent.addDisallowedApplication(packageName);
                } catch (Throwable th) {
                    DividerComposable.handleError(th);
                }
            }
            ParcelFileDescriptor parcelFileDescriptor;
            try {
                // establish returns null when consent is gone and throws on a rejected
                // configuration. Both cases end in the same failure path.
                parcelFileDescriptor = configureIntent.establish();
            } catch (Exception e) {
                Log.e("FwService", "establish failed", e);
                parcelFileDescriptor = null;
            }
            if (parcelFileDescriptor == null) {
                FirewallStatus status = FirewallStatus.INSTANCE;
                FirewallStatus.reportError(getString(R.string.error_establish));
                teardown();
                stopSelf();
                return;
            }
            ConnectivityManager connectivityManager = this.cm;
            if (connectivityManager != null) {
                FirewallEngine newEngine = new FirewallEngine(parcelFileDescriptor, connectivityManager, this.workQueue, this.matchTracker);
                NetworkType networkType = this.underlyingTransport;
                if (networkType == null) {
                    networkType = NetworkType.WIFI;
                }
                newEngine.transport = networkType;
                ArrayList hostAddresses = new ArrayList();
                Iterator it2 = servers.iterator();
                while (it2.hasNext()) {
                    String hostAddress = ((InetAddress) it2.next()).getHostAddress();
                    // Drops any "%scope" suffix, so "fe80::1%wlan0" becomes "fe80::1". IPv4
                    // addresses pass unchanged.
                    String host = hostAddress != null ? NetAddressKt.substringBefore(hostAddress, '%') : null;
                    if (host != null) {
                        hostAddresses.add(host);
                    }
                }
                newEngine.dnsServers = CollectionUtils.toSet(hostAddresses);
                newEngine.wantsStats = true;
                // Both loop threads start before the fields are swapped, so this.engine never
                // refers to an engine whose loops haven't started.
                EngineLoop engineLoop = new EngineLoop(newEngine, 0);
                Thread thread = new Thread(engineLoop, "fw-select");
                thread.start();
                newEngine.selectThread = thread;
                EngineLoop engineLoop2 = new EngineLoop(newEngine, 1);
                Thread thread2 = new Thread(engineLoop2, "fw-tun");
                thread2.start();
                newEngine.tunThread = thread2;
                FirewallEngine oldEngine = this.engine;
                ParcelFileDescriptor oldTunFd = this.tunFd;
                this.engine = newEngine;
                this.tunFd = parcelFileDescriptor;
                // applyChanges compares against these recorded inputs.
                this.lastDisallowed = disallowedApps;
                this.lastDnsServers = this.dnsServers;
                this.lastNetwork = this.underlyingNetwork;
                // The old pair is handed to a separate "fw-retire" thread instead of the calling
                // thread.
                if (!(oldEngine == null && oldTunFd == null)) {
                    Threads.startThread("fw-retire", new RetireTask(oldEngine, this, oldTunFd), 23);
                }
                if (!KotlinRuntime.areEqual(ownPackage, this.lastSelectedPackage)) {
                    this.lastSelectedPackage = ownPackage;
                    FirewallStatus.selectedPackage.set(ownPackage);
                    updateNotification();
                }
                FirewallStatus status = FirewallStatus.INSTANCE;
                boolean isAlwaysOn = isAlwaysOn();
                MutableState alwaysOnState = FirewallStatus.alwaysOn;
                Boolean valueOf = Boolean.valueOf(isAlwaysOn);
                alwaysOnState.getClass();
                alwaysOnState.updateState(null, valueOf);
                MutableState state = FirewallStatus.state;
                Object value = state.getValue();
                FirewallState firewallState = FirewallState.RUNNING;
                // startedAt is set only on entering RUNNING, so a rebuild while running keeps the
                // original start time.
                if (value != firewallState) {
                    MutableState startedAt = FirewallStatus.startedAt;
                    Long valueOf2 = Long.valueOf(System.currentTimeMillis());
                    startedAt.getClass();
                    startedAt.updateState(null, valueOf2);
                }
                state.updateState(null, firewallState);
                FirewallStatus.transport.set(this.underlyingTransport);
                updateNotification();
                return;
            }
            KotlinRuntime.throwUninitializedPropertyAccessException("cm");
            throw null;
        } catch (Throwable thrown) {
            // The catch-all rethrows unchanged and unwrapped. This includes the checked
            // UnknownHostException from getByName.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sorted, deduplicated names of the catalog entries that RulePredicate selects for the current
     * transport. Returns an empty set while the transport is unknown or the catalog isn't loaded.
     * The ordering makes sets built at different times compare equal when their contents match.
     */
    public final Set getDisallowedApps() {
        NetworkType networkType = this.underlyingTransport;
        if (networkType != null) {
            Context context = FirewallRepository.appContext;
            NetworkRules networkRules = (NetworkRules) FirewallRepository.getPolicy().source.getValue();
            List catalog = (List) FirewallRepository.catalogState.source.getValue();
            if (catalog != null) {
                ItemSequence sequence = CollectionUtils.asSequence(catalog);
                RulePredicate predicate = new RulePredicate(8, networkRules, networkType);
                FilteredSequence filtered = new FilteredSequence(sequence, predicate, 0);
                IndexedLambda selector = new IndexedLambda(24);
                TransformMode mode = TransformMode.DEFAULT;
                MappedSequence mapped = new MappedSequence(filtered, selector);
                TreeSet result = new TreeSet();
                MappedIterator iterator = new MappedIterator(mapped);
                while (iterator.hasNext()) {
                    result.add(iterator.next());
                }
                return result;
            }
        }
        return EmptyCollections.EMPTY_SET;
    }

    public final void updateNotification() {
        // Skipped when not running, so a late call after teardown does not repost. Id 1 is the
        // foreground notification id, so this replaces it.
        if (this.running) {
            NetworkType networkType = this.underlyingTransport;
            Context context = FirewallRepository.appContext;
            int count = ((UsageSummary) FirewallRepository.summaryState.source.getValue()).count;
            String selectedPackage = this.lastSelectedPackage;
            Notification notification = NotificationHelperKt.buildEnabledNotification(this, networkType, count, selectedPackage != null ? FirewallRepository.getAppLabel(selectedPackage) : null);
            if (NotificationHelperKt.canPostNotifications(this)) {
                getSystemService(NotificationManager.class).notify(1, notification);
            }
        }
    }

    /**
     * Decides whether the tunnel inputs changed and schedules pollRunnable. A null lastDisallowed
     * (no build yet) always counts as a change. Only packages that left the exclusion set count.
     * Previous {a,b} with current {a,c} gives removed {b}, so it changed. Previous {a} with
     * current {a,b} gives an empty removed set, which counts as no change if DNS and network are
     * also equal.
     */
    public final void applyChanges() {
        if (this.running) {
            boolean changed = true;
            Object previous = this.lastDisallowed;
            if (previous != null) {
                Iterable disallowedApps = (Iterable) getDisallowedApps();
                Collection current = disallowedApps instanceof Collection ? (Collection) disallowedApps : CollectionUtils.toList(disallowedApps);
                Set removed;
                if (current.isEmpty()) {
                    removed = CollectionUtils.toSet((Iterable) previous);
                } else {
                    LinkedHashSet remaining;
                    if (current instanceof Set) {
                        remaining = new LinkedHashSet();
                        for (Object item : (Iterable) previous) {
                            if (!((Set) current).contains(item)) {
                                remaining.add(item);
                            }
                        }
                    } else {
                        remaining = new LinkedHashSet((Collection) previous);
                        remaining.removeAll(current);
                    }
                    removed = remaining;
                }
                changed = !(removed.isEmpty() && KotlinRuntime.areEqual(this.dnsServers, this.lastDnsServers) && KotlinRuntime.areEqual(this.underlyingNetwork, this.lastNetwork));
            }
            Context context = FirewallRepository.appContext;
            String ownPackage = ((NetworkRules) FirewallRepository.getPolicy().source.getValue()).ownPackage;
            Handler handler2 = this.handler;
            PingActionHandler pingActionHandler = this.pollRunnable;
            // Removing the pending run first makes calls within 1.5 s collapse into one.
            handler2.removeCallbacks(pingActionHandler);
            // A changed own package runs at once, and other changes wait 1500 ms. With no change,
            // only the selected package and the notification are refreshed.
            if (changed && ownPackage != null && !ownPackage.equals(this.lastSelectedPackage)) {
                handler2.post(pingActionHandler);
            } else if (changed) {
                handler2.postDelayed(pingActionHandler, 1500L);
            } else if (!KotlinRuntime.areEqual(ownPackage, this.lastSelectedPackage)) {
                this.lastSelectedPackage = ownPackage;
                FirewallStatus.selectedPackage.set(ownPackage);
                updateNotification();
            }
        }
    }

    /**
     * Stops everything and clears per-tunnel state. Calling it again does no harm: the unregister
     * is skipped once running is false, and the engine and descriptor are already null.
     */
    public final void teardown() {
        // The callback is registered only when onStartCommand sets running. Unregistering one that
        // was never registered throws IllegalArgumentException, which is caught below.
        if (this.running) {
            try {
                ConnectivityManager connectivityManager = this.cm;
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(this.networkCallback);
                } else {
                    KotlinRuntime.throwUninitializedPropertyAccessException("cm");
                    throw null;
                }
            } catch (Throwable th) {
                DividerComposable.handleError(th);
            }
        }
        // Clearing running first turns refreshNetwork, applyChanges, updateNotification and
        // startTunnel into no-ops.
        this.running = false;
        this.handler.removeCallbacks(this.pollRunnable);
        ServiceScope scope = this.loopScope;
        if (scope != null) {
            KotlinRuntime.cancel(scope, null);
        }
        this.loopScope = null;
        FirewallEngine firewallEngine = this.engine;
        ParcelFileDescriptor parcelFileDescriptor = this.tunFd;
        if (!(firewallEngine == null && parcelFileDescriptor == null)) {
            // The fields still hold the current engine and descriptor here. They are nulled only
            // after the handoff.
            Threads.startThread("fw-retire", new RetireTask(firewallEngine, this, parcelFileDescriptor), 23);
        }
        this.matchTracker.clear();
        this.engine = null;
        this.tunFd = null;
        this.lastDisallowed = null;
        this.lastSelectedPackage = null;
        FirewallStatus status = FirewallStatus.INSTANCE;
        // An existing error is kept only when the state is already STOPPED with an error set. In
        // every other case reportError(null) runs.
        if (FirewallStatus.stateFlow.source.getValue() != FirewallState.STOPPED || FirewallStatus.errorFlow.source.getValue() == null) {
            FirewallStatus.reportError(null);
        }
        // 1 is STOP_FOREGROUND_REMOVE, which also removes the notification.
        stopForeground(1);
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        LifecycleHooks.onServiceCreated(this);
        Object systemService = getSystemService(ConnectivityManager.class);
        KotlinRuntime.checkNotNullExpressionValue(systemService, "getSystemService(...)");
        // Every later use of cm throws the uninitialized-property error if this hasn't run.
        this.cm = (ConnectivityManager) systemService;
    }

    @Override // android.app.Service
    public void onDestroy() {
        teardown();
        super.onDestroy();
    }

    @Override // android.net.VpnService
    public void onRevoke() {
        // The system revokes the VPN when the user disconnects it or another VPN takes over. The
        // service records this in settings and shuts down.
        Context context = FirewallRepository.appContext;
        FirewallRepository.getSettings().update(new IndexedLambda(23));
        teardown();
        stopSelf();
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns START_STICKY (1) if still running. Otherwise it stops and returns
        // START_NOT_STICKY (2).
        if (KotlinRuntime.areEqual(intent != null ? intent.getAction() : null, "app.modern.firewall.action.BOOST_OFF")) {
            Context appContext = FirewallRepository.appContext;
            FirewallRepository.getSettings().update(new IndexedLambda(21));
            if (this.running) {
                return 1;
            }
            stopSelf();
            return 2;
        } else if (KotlinRuntime.areEqual(intent != null ? intent.getAction() : null, "app.modern.firewall.action.STOP")) {
            Context appContext = FirewallRepository.appContext;
            FirewallRepository.getSettings().update(new IndexedLambda(22));
            teardown();
            stopSelf();
            return 2;
        } else {
            NetworkType networkType = this.underlyingTransport;
            Context appContext = FirewallRepository.appContext;
            // startForeground runs before any check that can fail, so every start path enters the
            // foreground promptly, as a foreground-service start requires.
            Notification notification = NotificationHelperKt.buildEnabledNotification(this, networkType, ((UsageSummary) FirewallRepository.summaryState.source.getValue()).count, null);
            if (Build.VERSION.SDK_INT >= 34) {
                // 1073741824 = FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED
                startForeground(1, notification, 1073741824);
            } else {
                startForeground(1, notification, 0);
            }
            // Consent was withdrawn since the last start, so the service cannot establish a
            // tunnel.
            if (VpnService.prepare(this) != null) {
                FirewallStatus status = FirewallStatus.INSTANCE;
                FirewallStatus.reportError(getString(R.string.error_no_consent));
                teardown();
                stopSelf();
                return 2;
            }
            // A start while already running only refreshes alwaysOn.
            if (!this.running) {
                this.running = true;
                MutableState state = FirewallStatus.state;
                state.getClass();
                state.updateState(null, FirewallState.STARTING);
                FirewallStatus.notice.set(null);
                MutableState activeMatches = FirewallStatus.activeMatches;
                activeMatches.getClass();
                activeMatches.updateState(null, EmptyCollections.EMPTY_SET);
                FirewallRepository.getSettings().update(new IndexedLambda(25));
                ConnectivityManager connectivityManager = this.cm;
                if (connectivityManager != null) {
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    if (activeNetwork != null) {
                        ConnectivityManager connectivityManager2 = this.cm;
                        if (connectivityManager2 != null) {
                            NetworkCapabilities networkCapabilities = connectivityManager2.getNetworkCapabilities(activeNetwork);
                            // transport 4 is VPN, transport 0 is cellular
                            if (networkCapabilities != null && !networkCapabilities.hasTransport(4)) {
                                // A default network that is itself a VPN is skipped, which leaves
                                // underlyingNetwork null. Any non-cellular transport is treated as
                                // WIFI.
                                this.underlyingNetwork = activeNetwork;
                                this.underlyingTransport = networkCapabilities.hasTransport(0) ? NetworkType.MOBILE : NetworkType.WIFI;
                                ConnectivityManager connectivityManager3 = this.cm;
                                if (connectivityManager3 != null) {
                                    LinkProperties linkProperties = connectivityManager3.getLinkProperties(activeNetwork);
                                    List<InetAddress> linkDnsServers = linkProperties != null ? linkProperties.getDnsServers() : null;
                                    // Missing link properties give an empty list, which leads to
                                    // the fallback resolvers in startTunnel.
                                    this.dnsServers = linkDnsServers == null ? EmptyLists.EMPTY_LIST : linkDnsServers;
                                } else {
                                    KotlinRuntime.throwUninitializedPropertyAccessException("cm");
                                    throw null;
                                }
                            }
                        } else {
                            KotlinRuntime.throwUninitializedPropertyAccessException("cm");
                            throw null;
                        }
                    }
                    ConnectivityManager connectivityManager4 = this.cm;
                    if (connectivityManager4 != null) {
                        connectivityManager4.registerDefaultNetworkCallback(this.networkCallback, this.handler);
                        ParentJob parentJob = ServiceLauncher.newParentJob();
                        WorkDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                        ServiceScope scope = KotlinRuntime.createScope(ContextUtils.plus(parentJob, MainDispatchers.main.immediate));
                        this.loopScope = scope;
                        KotlinRuntime.launch(scope, null, new MonitorJob(this, null, 0), 3);
                        KotlinRuntime.launch(scope, null, new MonitorJob(this, null, 1), 3);
                        // Called last, after the transport, DNS servers and network are captured,
                        // since the build reads all three.
                        startTunnel();
                    } else {
                        KotlinRuntime.throwUninitializedPropertyAccessException("cm");
                        throw null;
                    }
                } else {
                    KotlinRuntime.throwUninitializedPropertyAccessException("cm");
                    throw null;
                }
            } else {
                FirewallStatus status = FirewallStatus.INSTANCE;
                boolean isAlwaysOn = isAlwaysOn();
                MutableState alwaysOnState = FirewallStatus.alwaysOn;
                Boolean valueOf = Boolean.valueOf(isAlwaysOn);
                alwaysOnState.getClass();
                alwaysOnState.updateState(null, valueOf);
            }
            // START_STICKY asks the system to restart the service if it is killed.
            return 1;
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
