package unnamed;

/** The uid that owns a connection, -1 when the system could not tell. */
public final class UidResult {
    public final int uid;

    public UidResult(int uid) {
        this.uid = uid;
    }
}
