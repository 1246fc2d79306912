/*
 * Keeps one cached Session and rebuilds it only when needed. refreshSession compares the incoming
 * key with the last one by identity and checks whether the session is stale. A rebuild resolves a
 * new scope from the base scope and the new key.
 */
package unnamed;

import java.util.List;

public final class SessionController {

    public final SessionConfig config;
    public final bs2 scope;
    public final int maxAttempts = Integer.MAX_VALUE;
    public final int level = 1;
    public final boolean enabled;
    public final int retries = 1;
    public final SessionHandler handler;
    public final SessionPolicy policy;
    public final List items = EmptyItems.INSTANCE;

    public SessionKey currentKey;
    public Session cachedSession;

    public SessionController(SessionConfig config, bs2 scope, boolean enabled, SessionHandler handler, SessionPolicy policy, int i) {
        this.config = config;
        this.scope = scope;
        this.enabled = enabled;
        this.handler = handler;
        this.policy = policy;
    }

    public final void refreshSession(SessionKey newKey) {
        Session session = cachedSession;

        // Rebuild when there is no session yet, the key changed or the session is stale.
        if (session == null || newKey != currentKey || session.isStale()) {
            // Keys are compared by reference, so an equal but distinct SessionKey object still
            // forces a rebuild.
            currentKey = newKey;
            // Each rebuild resolves from the original scope field, not from the previous session's
            // scope.
            bs2 newScope = StyleResolver.resolve(scope, newKey);

            session = new Session(
                    config,
                    newScope,
                    items,
                    handler,
                    policy
            );
        }

        cachedSession = session;
    }
}
