package app.ads;

/**
 * The device and app parameters an ad request carries, each already written as "name=value"
 * (PlatformEncoder.buildRequestParams fills them).
 */
public final class AdRequestParams {
    public String lat;
    public String lng;
    public String network;
    public String appId;
    public String osId;
    public String deviceType;
    public String carrier;
    public String sdkVersion;
    public String deviceName;
    public String screenWidth;
    public String screenHeight;
    public String density;
    public String tcn;
    public String osVersion;
}
