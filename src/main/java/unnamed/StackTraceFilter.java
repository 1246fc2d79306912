/*
 * Contract for turning one array of stack frames into another.
 */
package unnamed;

public interface StackTraceFilter {
    StackTraceElement[] filterStackTrace(StackTraceElement[] frames);
}
