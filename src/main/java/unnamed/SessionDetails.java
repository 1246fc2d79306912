/*
 * Value type around one non-null session id. Equality and hash depend on the id alone, and
 * toString renders, for example, SessionDetails(sessionId=abc).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        // A null id is rejected here, which lets hashCode call sessionId.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionDetails)) {
            return false;
        }
        SessionDetails details = (SessionDetails) other;
        if (!Intrinsics.areEqual(sessionId, details.sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.appendWithSuffix(new StringBuilder("SessionDetails(sessionId="), sessionId, ')');
    }
}
