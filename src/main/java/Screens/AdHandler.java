package Screens;

/**
 * Implemented by the platform launcher, which owns the ad banner.
 */
public interface AdHandler {
    /**
     * true shows the banner, false hides it; the launcher may apply this later.
     */
    void showAds(boolean show);
}
