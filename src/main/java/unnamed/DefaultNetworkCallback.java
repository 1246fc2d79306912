package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.modern.firewall.engine.FirewallService;

/**
 * Follows the default network for FirewallService on the main handler: a new network, transport
 * or DNS server list is recorded in the service, which then re-evaluates the tunnel. A VPN as the
 * default network is skipped, as in onStartCommand.
 */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    private final FirewallService service;

    public DefaultNetworkCallback(int variant, FirewallService service) {
        this.service = service;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return;
        }
        NetworkType transport = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? NetworkType.MOBILE : NetworkType.WIFI;
        if (network.equals(service.underlyingNetwork) && transport == service.underlyingTransport) {
            return;
        }
        service.underlyingNetwork = network;
        service.underlyingTransport = transport;
        FirewallService.refreshNetwork(service);
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        if (network.equals(service.underlyingNetwork) && !linkProperties.getDnsServers().equals(service.dnsServers)) {
            service.dnsServers = linkProperties.getDnsServers();
            FirewallService.refreshNetwork(service);
        }
    }

    @Override
    public void onLost(Network network) {
        if (network.equals(service.underlyingNetwork)) {
            service.underlyingNetwork = null;
            FirewallService.refreshNetwork(service);
        }
    }
}
