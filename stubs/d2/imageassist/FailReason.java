// Stand-in for the MobAD SDK's internal packages (not served by any registry): why an image did not load.
package d2.imageassist;

public class FailReason {
    private final Throwable cause;

    public FailReason(Throwable cause) {
        this.cause = cause;
    }
}
