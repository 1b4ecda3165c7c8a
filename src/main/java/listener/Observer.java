package listener;

/**
 * Marks a long-lived manager that reports its changes through ObserverManager (it notifies, it
 * does not receive).
 */
public interface Observer {
}
