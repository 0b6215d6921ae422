// Stand-in for the outside service ClickForce ad SDK: one ad of an ad server answer, as
// AdRequestTask fills it; the content fields used depend on bannerType.
package app.ads;

/** One ad. */
public final class AdItem {
    public String bannerUrlType;
    public String bannerUrl;
    public String impTrack;
    public String icon;
    public String iconDisplay;
    public int bannerType;
    public String bannerContent;
    public String topUrl;
    public String title;
    public String content;
    public String advertiser;
    public String buttonText;
    public String nativeImage;
    public String video;
    public String videoImage;
    public String thirdPartyTrack;
    public String thirdPartyTrackUrl;
    public String clickMacro;
    public String pValue;
}
