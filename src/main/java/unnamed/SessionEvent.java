/*
 * A value class pairing session data with application info for a session-start event. Equality,
 * hashing and the text form use both fields, and the event type is the constant gl0.SESSION_START
 * for every instance.
 */
package unnamed;

public final class SessionEvent {
    public final xc2 sessionData;
    public final nh applicationInfo;

    public SessionEvent(xc2 sessionData, nh applicationInfo) {
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionEvent)) {
            return false;
        }
        SessionEvent sessionEvent = (SessionEvent) obj;
        // Both fields are compared with their own equals, so a null sessionData here throws
        // NullPointerException.
        return sessionData.equals(sessionEvent.sessionData) && applicationInfo.equals(sessionEvent.applicationInfo);
    }

    @Override
    public final int hashCode() {
        // The constant event type is mixed in first. Because it is the same for every instance, it
        // never changes whether two events hash equally.
        return (((gl0.SESSION_START.hashCode() * 31) + sessionData.hashCode()) * 31) + applicationInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionEvent(eventType=" + gl0.SESSION_START + ", sessionData=" + sessionData + ", applicationInfo=" + applicationInfo + ")";
    }
}
