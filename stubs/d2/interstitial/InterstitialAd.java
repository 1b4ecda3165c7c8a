// Stand-in for the MobAD SDK's internal packages (not served by any registry): interstitial ads.
package d2.interstitial;

public class InterstitialAd {
    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onAdShow();

        void onAdClose();

        void onAdClick();
    }
}
