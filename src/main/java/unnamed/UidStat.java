package unnamed;

/** One tracked UDP flow's rate over the last interval; appLabel is its host name, host its address. */
public final class UidStat {
    public final String packageName;
    public final int port;
    public final String host;
    public final int rate;
    public final String appLabel;

    public UidStat(String packageName, int port, String host, int rate, String appLabel) {
        this.packageName = packageName;
        this.port = port;
        this.host = host;
        this.rate = rate;
        this.appLabel = appLabel;
    }
}
