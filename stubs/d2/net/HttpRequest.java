// Stand-in for the MobAD SDK's internal packages (not served by any registry): a running request of its HTTP client.
package d2.net;

public interface HttpRequest {
    boolean isCancelled();

    boolean isDone();
}
