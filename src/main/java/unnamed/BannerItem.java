/*
 * Contract for banner entries: an untyped image source plus a title string.
 */
package unnamed;

public interface BannerItem {
    public Object getXBannerUrl();

    public String getXBannerTitle();
}
