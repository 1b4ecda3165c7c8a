package config;

/**
 * What the shared modules need to know about the running app.
 */
public interface AppConfig {
    String getUserId();

    boolean isDebug();
}
