/*
 * Runs the firewall as an Android VpnService. It builds a tunnel that routes all IPv4 traffic to
 * one local address, leaves out this app and a per-network set of packages, and hands the tunnel
 * descriptor to a FirewallEngine driven by two threads. onStartCommand posts the foreground
 * notification, checks consent, records the active non-VPN network and its DNS servers, registers
 * a default-network callback and two MonitorJob coroutines, and then calls startTunnel.
 * applyChanges compares the excluded apps, DNS servers and network with the snapshot taken at the
 * last establish, and schedules pollRunnable on the main handler when they differ. Replaced or
 * stopped engines and descriptors are closed on a separate "fw-retire" thread, and all status goes
 * out through FirewallStatus flows.
 */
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

import unnamed.DefaultNetworkCallback;
import unnamed.DnsResolver;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import unnamed.EngineLoop;
import unnamed.EngineTask;
import unnamed.FirewallEngine;
import unnamed.FirewallRepository;
import unnamed.FirewallState;
import unnamed.FirewallStatus;
import unnamed.IndexedLambda;
import unnamed.ActiveApp;
import unnamed.MatchCallback;
import unnamed.MatchDetails;
import unnamed.StatsTracker;
import unnamed.MonitorJob;
import unnamed.NetworkRules;
import unnamed.NetworkType;
import unnamed.NotificationHelperKt;
import unnamed.PingActionHandler;
import unnamed.PingCallback;
import unnamed.PingInterval;
import unnamed.PingScheduler;
import unnamed.PingStats;
import unnamed.RetireTask;
import unnamed.LambdaHolder;
import unnamed.TrafficSummary;

public final class FirewallService extends VpnService {
    public static final int idleCode = 0;
    public ConnectivityManager cm;
    /**
     * Holds the DNS servers from the underlying network's LinkProperties. While it has no IPv4
     * entry, startTunnel falls back to two public resolvers.
     */
    public List dnsServers = EmptyList.INSTANCE;
    public FirewallEngine engine;
    /**
     * lastDnsServers, lastDisallowed and lastNetwork record the inputs of the last successful
     * establish, and applyChanges compares against them. lastDisallowed is null before the first
     * establish and after teardown, which makes the next applyChanges count as changed.
     */
    public List lastDnsServers;
    public Object lastDisallowed;
    public Network lastNetwork;
    /**
     * This is the package last published as FirewallStatus.selectedPackage and shown in the
     * notification; it is compared with the policy's ownPackage to detect a change.
     */
    public String lastSelectedPackage;
    public CoroutineScope loopScope;
    /**
     * Sends match start and end to matchStarted and matchEnded here, and pauses to
     * FirewallStatus.matchPaused. The same tracker is passed to every engine and cleared on
     * teardown.
     */
    public final StatsTracker matchTracker = new StatsTracker(new MatchCallback(1, this, FirewallService.class, "matchStarted", "matchStarted(Lapp/modern/firewall/data/Match;)V", 0, 0, 1), new MatchCallback(1, this, FirewallService.class, "matchEnded", "matchEnded(Lapp/modern/firewall/data/Match;)V", 0, 0, 2), new MatchCallback(1, FirewallStatus.INSTANCE, FirewallStatus.class, "matchPaused", "matchPaused$app_release(Z)V", 0, 0, 3));
    public final DefaultNetworkCallback networkCallback;
    public final PingScheduler pingLoop;
    public final PingActionHandler pollRunnable = new PingActionHandler(8, this);
    public boolean running;
    /**
     * The current tunnel descriptor, paired with engine. Both are swapped in startTunnel and
     * handed to RetireTask when they are replaced or torn down.
     */
    public ParcelFileDescriptor tunFd;
    public Network underlyingNetwork;
    /**
     * Null until a non-VPN active network is found. While it is null, getDisallowedApps returns an
     * empty set and engines are given WIFI.
     */
    public NetworkType underlyingTransport;
    /**
     * A single DnsResolver is shared by every engine this service creates, so it outlives tunnel
     * rebuilds.
     */
    public final DnsResolver workQueue = new DnsResolver(13);
    /**
     * The default-network callback is delivered on this main-thread handler and pollRunnable is
     * posted to it, so both run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FirewallService() {
        PingInterval pingInterval = new PingInterval(22);
        FirewallStatus status = FirewallStatus.INSTANCE;
        PingCallback pingCallback = new PingCallback(2, status, FirewallStatus.class, "ping", "ping$app_release(Ljava/lang/Long;Lapp/modern/firewall/engine/Ping$Summary;)V", 0, 0, 0);
        // Ping results from pingLoop are forwarded to FirewallStatus.ping.
        this.pingLoop = new PingScheduler(pingInterval, pingCallback);
        final int i = 1;
        this.networkCallback = new DefaultNetworkCallback(i, this);
    }

    // Publishes the current transport and hands it to the running engine, then re-evaluates the tunnel.
    public static final void refreshNetwork(FirewallService service) {
        FirewallStatus status = FirewallStatus.INSTANCE;
        // The transport is published only while the service runs with a live engine; otherwise
        // null is published.
        NetworkType transport = service.running && service.engine != null ? service.underlyingTransport : null;
        FirewallStatus.transport.setValue(transport);
        FirewallEngine firewallEngine = service.engine;
        if (firewallEngine != null) {
            NetworkType current = service.underlyingTransport;
            // An unknown transport is given to the engine as WIFI, the same default startTunnel
            // uses.
            firewallEngine.networkType = current == null ? NetworkType.WIFI : current;
            EngineTask task = new EngineTask(12, firewallEngine);
            firewallEngine.outgoingQueue.add(task);
            // Waking the selector lets the select thread pick up the queued EngineTask now instead
            // of after its current select returns.
            firewallEngine.selector.wakeup();
        }
        service.updateNotification();
        // applyChanges then decides whether the new network, DNS list or excluded set calls for a
        // rebuilt tunnel.
        service.applyChanges();
    }

    public final void startTunnel() {
        try {
            // A pending pollRunnable is dropped first, so one scheduled by applyChanges before
            // this direct call does not run again afterwards.
            this.handler.removeCallbacks(this.pollRunnable);
            // After teardown running is false, and no tunnel is built.
            if (!this.running) {
                return;
            }
            Set disallowedApps = getDisallowedApps();
            Context appContext = FirewallRepository.appContext;
            String ownPackage = ((NetworkRules) FirewallRepository.getPolicy().source.getValue()).ownPackage;
            Iterable currentServers = this.dnsServers;
            ArrayList ipv4Servers = new ArrayList();
            List servers = ipv4Servers;
            for (Object next : currentServers) {
                // Only IPv4 resolvers are kept, because the tunnel has only an IPv4 address and
                // route.
                if (next instanceof Inet4Address) {
                    ipv4Servers.add(next);
                }
            }
            if (ipv4Servers.isEmpty()) {
                // With no IPv4 resolver, for example an empty or IPv6-only list, the two public
                // resolvers are used; getByName on a literal address does no lookup.
                servers = CollectionsKt.listOf(new InetAddress[]{InetAddress.getByName("1.1.1.1"), InetAddress.getByName("8.8.8.8")});
            }
            // The tunnel takes a single /32 address and the default IPv4 route, so every IPv4
            // packet from apps that are not excluded enters the tunnel.
            VpnService.Builder metered = new VpnService.Builder().setSession(getString(R.string.app_name)).setMtu(1500).addAddress("10.111.222.1", 32).addRoute("0.0.0.0", 0).setMetered(false);
            Network network = this.underlyingNetwork;
            // 67108864 = PendingIntent.FLAG_IMMUTABLE
            VpnService.Builder configureIntent = metered.setUnderlyingNetworks(network != null ? new Network[]{network} : null).setConfigureIntent(PendingIntent.getActivity(this, 0, new Intent().setClassName(this, "app.modern.firewall.MainActivity"), 67108864));
            Intrinsics.checkNotNullExpressionValue(configureIntent, "setConfigureIntent(...)");
            Iterator it = servers.iterator();
            while (it.hasNext()) {
                configureIntent.addDnsServer((InetAddress) it.next());
            }
            // This app is always excluded, so its own sockets bypass the tunnel that the engine
            // reads.
            configureIntent.addDisallowedApplication(getPackageName());
            for (String packageName : (Set<String>) disallowedApps) {
                // Each exclusion is tried on its own. A failing name, such as a package that is no
                // longer installed, is swallowed so the rest still apply.
                try {
                    configureIntent.addDisallowedApplication(packageName);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
            ParcelFileDescriptor parcelFileDescriptor;
            try {
                parcelFileDescriptor = configureIntent.establish();
            } catch (Exception e) {
                Log.e("FwService", "establish failed", e);
                parcelFileDescriptor = null;
            }
            // A null descriptor comes either from establish itself or from the caught exception.
            // In both cases the service reports the error and stops completely.
            if (parcelFileDescriptor == null) {
                FirewallStatus status = FirewallStatus.INSTANCE;
                FirewallStatus.reportError(getString(R.string.error_establish));
                teardown();
                stopSelf();
                return;
            }
            ConnectivityManager connectivityManager = this.cm;
            if (connectivityManager != null) {
                // The engine reads the new descriptor and shares workQueue and matchTracker with
                // earlier engines.
                FirewallEngine newEngine = new FirewallEngine(parcelFileDescriptor, connectivityManager, this.workQueue, this.matchTracker);
                NetworkType networkType = this.underlyingTransport;
                if (networkType == null) {
                    networkType = NetworkType.WIFI;
                }
                newEngine.networkType = networkType;
                ArrayList hostAddresses = new ArrayList();
                Iterator it2 = servers.iterator();
                while (it2.hasNext()) {
                    String hostAddress = ((InetAddress) it2.next()).getHostAddress();
                    String host = hostAddress != null ? StringsKt.substringBefore(hostAddress, '%', hostAddress) : null;
                    if (host != null) {
                        hostAddresses.add(host);
                    }
                }
                newEngine.allowedHosts = CollectionsKt.toSet(hostAddresses);
                newEngine.running = true;
                EngineLoop engineLoop = new EngineLoop(newEngine, 0);
                Thread thread = new Thread(engineLoop, "fw-select");
                thread.start();
                newEngine.writerThread = thread;
                EngineLoop engineLoop2 = new EngineLoop(newEngine, 1);
                Thread thread2 = new Thread(engineLoop2, "fw-tun");
                thread2.start();
                newEngine.readerThread = thread2;
                FirewallEngine oldEngine = this.engine;
                ParcelFileDescriptor oldTunFd = this.tunFd;
                // The new engine and descriptor are installed before the old pair is retired, so
                // these fields never point at a closed descriptor, and the closing happens off the
                // calling thread.
                this.engine = newEngine;
                this.tunFd = parcelFileDescriptor;
                this.lastDisallowed = disallowedApps;
                this.lastDnsServers = this.dnsServers;
                this.lastNetwork = this.underlyingNetwork;
                if (!(oldEngine == null && oldTunFd == null)) {
                    new Thread(new RetireTask(oldEngine, this, oldTunFd), "fw-retire").start();
                }
                if (!Intrinsics.areEqual(ownPackage, this.lastSelectedPackage)) {
                    this.lastSelectedPackage = ownPackage;
                    FirewallStatus.selectedPackage.setValue(ownPackage);
                    updateNotification();
                }
                FirewallStatus status = FirewallStatus.INSTANCE;
                boolean isAlwaysOn = isAlwaysOn();
                MutableStateFlow alwaysOnState = FirewallStatus.alwaysOn;
                Boolean valueOf = Boolean.valueOf(isAlwaysOn);
                alwaysOnState.getClass();
                alwaysOnState.setValue(valueOf);
                MutableStateFlow state = FirewallStatus.state;
                Object value = state.getValue();
                FirewallState firewallState = FirewallState.RUNNING;
                // startedAt is set only on the transition into RUNNING, so rebuilding an already
                // running tunnel keeps the original start time.
                if (value != firewallState) {
                    MutableStateFlow startedAt = FirewallStatus.startedAt;
                    Long valueOf2 = Long.valueOf(System.currentTimeMillis());
                    startedAt.getClass();
                    startedAt.setValue(valueOf2);
                }
                state.setValue(firewallState);
                FirewallStatus.transport.setValue(this.underlyingTransport);
                updateNotification();
                return;
            }
            // Reached only if onCreate has not assigned cm.
            Intrinsics.throwUninitializedPropertyAccessException("cm");
            throw null;
        } catch (Throwable thrown) {
            // Checked exceptions, such as UnknownHostException from getByName, are rethrown
            // unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sorted, deduplicated names of the catalog entries that LambdaHolder 8 selects for the current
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
                Sequence sequence = CollectionsKt.asSequence(catalog);
                LambdaHolder predicate = new LambdaHolder(8, networkRules, networkType);
                Sequence filtered = SequencesKt.filter(sequence, predicate);
                IndexedLambda selector = new IndexedLambda(24);
                Sequence mapped = SequencesKt.map(filtered, selector);
                TreeSet result = new TreeSet();
                Iterator iterator = mapped.iterator();
                while (iterator.hasNext()) {
                    result.add(iterator.next());
                }
                return result;
            }
        }
        return EmptySet.INSTANCE;
    }

    public final void updateNotification() {
        // Does nothing after teardown, so a late call cannot repost the notification once the
        // service has stopped.
        if (this.running) {
            NetworkType networkType = this.underlyingTransport;
            Context context = FirewallRepository.appContext;
            int count = ((TrafficSummary) FirewallRepository.summaryState.source.getValue()).denied;
            String selectedPackage = this.lastSelectedPackage;
            // The notification shows the transport, the denied count from the traffic summary and
            // the label of lastSelectedPackage, if there is one.
            Notification notification = NotificationHelperKt.buildEnabledNotification(this, networkType, count, selectedPackage != null ? FirewallRepository.getAppLabel(selectedPackage) : null);
            if (NotificationHelperKt.canPostNotifications(this)) {
                // Id 1 is the foreground notification's id, so this replaces it in place.
                getSystemService(NotificationManager.class).notify(1, notification);
            }
        }
    }

    public final void applyChanges() {
        if (this.running) {
            // With no snapshot, meaning no tunnel since start or teardown, the state counts as
            // changed.
            boolean changed = true;
            Object previous = this.lastDisallowed;
            if (previous != null) {
                Iterable disallowedApps = (Iterable) getDisallowedApps();
                Collection current = disallowedApps instanceof Collection ? (Collection) disallowedApps : CollectionsKt.toList(disallowedApps);
                Set removed;
                // removed is the previous set minus the current one, so an empty current set means
                // every previous entry was removed.
                if (current.isEmpty()) {
                    removed = CollectionsKt.toSet((Iterable) previous);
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
                // Only removals count. Previous {a, b} and current {b, c} give removed {a}, which
                // is a change. Previous {a} and current {a, b} give an empty removed set, so with
                // the same DNS list and network nothing is scheduled.
                changed = !(removed.isEmpty() && Intrinsics.areEqual(this.dnsServers, this.lastDnsServers) && Intrinsics.areEqual(this.underlyingNetwork, this.lastNetwork));
            }
            Context context = FirewallRepository.appContext;
            String ownPackage = ((NetworkRules) FirewallRepository.getPolicy().source.getValue()).ownPackage;
            Handler handler2 = this.handler;
            PingActionHandler pingActionHandler = this.pollRunnable;
            // The pending run is removed first, so repeated calls collapse into one and each call
            // restarts the 1500 ms delay.
            handler2.removeCallbacks(pingActionHandler);
            // A change that comes with a new, non-null ownPackage runs pollRunnable at once; any
            // other change waits 1500 ms.
            if (changed && ownPackage != null && !ownPackage.equals(this.lastSelectedPackage)) {
                handler2.post(pingActionHandler);
            } else if (changed) {
                handler2.postDelayed(pingActionHandler, 1500L);
            } else if (!Intrinsics.areEqual(ownPackage, this.lastSelectedPackage)) {
                this.lastSelectedPackage = ownPackage;
                FirewallStatus.selectedPackage.setValue(ownPackage);
                updateNotification();
            }
        }
    }

    public final void teardown() {
        // The network callback is registered only on the start path that sets running, so it is
        // unregistered only while running. A failure here is swallowed so that teardown continues.
        if (this.running) {
            try {
                ConnectivityManager connectivityManager = this.cm;
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(this.networkCallback);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cm");
                    throw null;
                }
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        this.running = false;
        this.handler.removeCallbacks(this.pollRunnable);
        CoroutineScope scope = this.loopScope;
        if (scope != null) {
            // Cancelling the scope stops both MonitorJob coroutines.
            CoroutineScopeKt.cancel(scope, null);
        }
        this.loopScope = null;
        FirewallEngine firewallEngine = this.engine;
        ParcelFileDescriptor parcelFileDescriptor = this.tunFd;
        if (!(firewallEngine == null && parcelFileDescriptor == null)) {
            // The engine and descriptor are closed on their own thread, as in startTunnel.
            new Thread(new RetireTask(firewallEngine, this, parcelFileDescriptor), "fw-retire").start();
        }
        this.matchTracker.clear();
        this.engine = null;
        this.tunFd = null;
        // Clearing lastDisallowed makes the first applyChanges after a restart count as changed.
        this.lastDisallowed = null;
        this.lastSelectedPackage = null;
        FirewallStatus status = FirewallStatus.INSTANCE;
        // reportError(null) is skipped only when the state is already STOPPED and an error is
        // stored, so a stopped state that carries an error keeps it.
        if (FirewallStatus.stateFlow.source.getValue() != FirewallState.STOPPED || FirewallStatus.errorFlow.source.getValue() == null) {
            FirewallStatus.reportError(null);
        }
        // 1 removes the notification together with the foreground state.
        stopForeground(1);
    }

    // The stats tracker's callbacks (through MatchCallback), on the engine's select thread. While a
    // match runs, the ping loop measures the round trip to its server.
    public final void matchStarted(ActiveApp match) {
        // A new set is built instead of changing the held one, since MutableStateFlow emits only
        // when the new value is not equal to the current one.
        Set matches = new LinkedHashSet((Set) FirewallStatus.activeMatches.getValue());
        matches.add(match);
        FirewallStatus.activeMatches.setValue(matches);
        this.pingLoop.start(match.host);
    }

    // The ended match is stored with the ping loop's summary in its details.
    public final void matchEnded(ActiveApp match) {
        Set matches = new LinkedHashSet();
        for (Object active : (Set) FirewallStatus.activeMatches.getValue()) {
            // Matches are removed by package name, so every active entry of that package goes, not
            // just this instance.
            if (!((ActiveApp) active).packageName.equals(match.packageName)) {
                matches.add(active);
            }
        }
        FirewallStatus.activeMatches.setValue(matches);
        // The three ping fields of the saved details are null when stop returns no summary.
        PingStats ping = this.pingLoop.stop();
        MatchDetails details = match.details;
        // The saved copy keeps every field of the match and its details except average, jitter and
        // lost count, which come from the ping summary.
        FirewallRepository.saveMatch(new ActiveApp(match.id, match.packageName, match.startMillis, match.lastSeenMillis, match.appLabel,
                match.port, match.host, match.network, new MatchDetails(details.totalBytes, details.longGapCount, details.stallCount,
                details.stallDurationMillis, ping != null ? ping.average : null, ping != null ? ping.jitter : null,
                ping != null ? Integer.valueOf(ping.lost) : null)));
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        Object systemService = getSystemService(ConnectivityManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
        // cm is assigned only here, so every other method that uses it relies on onCreate having
        // run first.
        this.cm = (ConnectivityManager) systemService;
    }

    @Override // android.app.Service
    public void onDestroy() {
        // teardown also covers a service that never started, because it unregisters the callback
        // only while running.
        teardown();
        super.onDestroy();
    }

    @Override // android.net.VpnService
    public void onRevoke() {
        Context context = FirewallRepository.appContext;
        // The system calls this when VPN permission is revoked. Settings are updated through
        // IndexedLambda 23 before the tunnel is torn down.
        FirewallRepository.getSettings().update(new IndexedLambda(23));
        teardown();
        stopSelf();
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        // BOOST_OFF updates settings and keeps a running service alive (START_STICKY, 1); a
        // service that is not running stops itself and returns START_NOT_STICKY, 2.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "app.modern.firewall.action.BOOST_OFF")) {
            Context appContext = FirewallRepository.appContext;
            FirewallRepository.getSettings().update(new IndexedLambda(21));
            if (this.running) {
                return 1;
            }
            stopSelf();
            return 2;
        } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "app.modern.firewall.action.STOP")) {
            Context appContext = FirewallRepository.appContext;
            FirewallRepository.getSettings().update(new IndexedLambda(22));
            teardown();
            stopSelf();
            return 2;
        } else {
            NetworkType networkType = this.underlyingTransport;
            Context appContext = FirewallRepository.appContext;
            // The foreground notification is posted before the consent check, with the denied
            // count and no app label.
            Notification notification = NotificationHelperKt.buildEnabledNotification(this, networkType, ((TrafficSummary) FirewallRepository.summaryState.source.getValue()).denied, null);
            if (Build.VERSION.SDK_INT >= 34) {
                // 1073741824 = FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                startForeground(1, notification, 1073741824);
            } else {
                startForeground(1, notification, 0);
            }
            // A non-null intent from prepare means consent is missing, so the service reports it
            // and stops.
            if (VpnService.prepare(this) != null) {
                FirewallStatus status = FirewallStatus.INSTANCE;
                FirewallStatus.reportError(getString(R.string.error_no_consent));
                teardown();
                stopSelf();
                return 2;
            }
            // Setup runs only on the first start; later start commands only refresh the always-on
            // flag.
            if (!this.running) {
                this.running = true;
                MutableStateFlow state = FirewallStatus.state;
                state.getClass();
                state.setValue(FirewallState.STARTING);
                FirewallStatus.notice.setValue(null);
                MutableStateFlow activeMatches = FirewallStatus.activeMatches;
                activeMatches.getClass();
                activeMatches.setValue(EmptySet.INSTANCE);
                FirewallRepository.getSettings().update(new IndexedLambda(25));
                ConnectivityManager connectivityManager = this.cm;
                if (connectivityManager != null) {
                    // When there is no active network, or it is a VPN, underlyingNetwork,
                    // underlyingTransport and dnsServers keep their current values. On a new
                    // instance that means no transport, no excluded apps and the fallback
                    // resolvers.
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    if (activeNetwork != null) {
                        ConnectivityManager connectivityManager2 = this.cm;
                        if (connectivityManager2 != null) {
                            NetworkCapabilities networkCapabilities = connectivityManager2.getNetworkCapabilities(activeNetwork);
                            // transport 4 is VPN, transport 0 is cellular
                            if (networkCapabilities != null && !networkCapabilities.hasTransport(4)) {
                                this.underlyingNetwork = activeNetwork;
                                // Any network without the cellular transport, Ethernet included,
                                // counts as WIFI.
                                this.underlyingTransport = networkCapabilities.hasTransport(0) ? NetworkType.MOBILE : NetworkType.WIFI;
                                ConnectivityManager connectivityManager3 = this.cm;
                                if (connectivityManager3 != null) {
                                    LinkProperties linkProperties = connectivityManager3.getLinkProperties(activeNetwork);
                                    List<InetAddress> linkDnsServers = linkProperties != null ? linkProperties.getDnsServers() : null;
                                    this.dnsServers = linkDnsServers == null ? EmptyList.INSTANCE : linkDnsServers;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("cm");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cm");
                            throw null;
                        }
                    }
                    ConnectivityManager connectivityManager4 = this.cm;
                    if (connectivityManager4 != null) {
                        // The callback is registered with the main handler before the tunnel is
                        // built, and teardown unregisters it while running is still true.
                        connectivityManager4.registerDefaultNetworkCallback(this.networkCallback, this.handler);
                        CompletableJob parentJob = SupervisorKt.SupervisorJob(null);
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        // A SupervisorJob keeps a failure in one MonitorJob from cancelling the
                        // other, and teardown cancels both through this scope.
                        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(parentJob.plus(Dispatchers.getMain().getImmediate()));
                        this.loopScope = scope;
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MonitorJob(this, null, 0));
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MonitorJob(this, null, 1));
                        // startTunnel runs last, after running is true and the network fields are
                        // set.
                        startTunnel();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cm");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cm");
                    throw null;
                }
            } else {
                FirewallStatus status = FirewallStatus.INSTANCE;
                boolean isAlwaysOn = isAlwaysOn();
                MutableStateFlow alwaysOnState = FirewallStatus.alwaysOn;
                Boolean valueOf = Boolean.valueOf(isAlwaysOn);
                alwaysOnState.getClass();
                alwaysOnState.setValue(valueOf);
            }
            // 1 is START_STICKY, which asks the system to recreate the service if it is killed.
            return 1;
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
