// Stand-in for the MobAD SDK's internal packages (not served by any registry): an ad's content.
package d2.model;

public class AdInfo {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
