package unnamed;

/** A game match the stats tracker follows: appLabel is the server's host name, host its address. */
public final class ActiveApp {
    public final long id;
    public final String packageName;
    public final long startMillis;
    public final long lastSeenMillis;
    public final String appLabel;
    public final int port;
    public final String host;
    public final NetworkType network;
    public final MatchDetails details;

    public ActiveApp(long id, String packageName, long startMillis, long lastSeenMillis, String appLabel, int port, String host, NetworkType network, MatchDetails details) {
        this.id = id;
        this.packageName = packageName;
        this.startMillis = startMillis;
        this.lastSeenMillis = lastSeenMillis;
        this.appLabel = appLabel;
        this.port = port;
        this.host = host;
        this.network = network;
        this.details = details;
    }
}
