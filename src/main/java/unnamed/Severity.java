/*
 * Three severity levels, declared in the order WARNING, ERROR, HIDDEN.
 */
package unnamed;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN;
}
