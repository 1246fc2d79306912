/*
 * Single-method callback that receives an EventData; implementations decide how to handle it.
 */
package unnamed;

public interface EventListener {
    void onEvent(EventData event);
}
