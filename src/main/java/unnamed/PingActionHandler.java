package unnamed;

import app.modern.firewall.engine.FirewallService;

/** The service's rebuild, posted on the main handler by applyChanges. */
public final class PingActionHandler implements Runnable {
    private final FirewallService service;

    public PingActionHandler(int variant, FirewallService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.startTunnel();
    }
}
