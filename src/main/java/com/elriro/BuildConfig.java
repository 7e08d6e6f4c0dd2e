package com.elriro;

/**
 * The build's settings, as the Android build would generate them. HOST is read from the system
 * property {@code app.host}, so that a run points the app at the server stand-in on this machine
 * (tools/start.sh and the tests set it); the ad and analytics keys are placeholders that only the
 * stand-ins in stubs/ read.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.elriro";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR_APP = "prod";
    public static final boolean IS_STAGE = false;
    public static final String HOST = System.getProperty("app.host", "http://127.0.0.1:8080/");
    public static final String APP_METRICA = "appmetrica-key";
    public static final String VARIOQUB_API_KEY = "varioqub-key";
    public static final String GOOGLE_AUTH_SERVER_CLIENT_ID = "google-server-client-id";
    public static final String APPLOVIN_SDK_KEY = "applovin-sdk-key";
    public static final String APPLOVIN_APP_OPEN = "applovin-app-open";
    public static final String APPLOVIN_BANNER = "applovin-banner";
    public static final String APPLOVIN_NATIVE = "applovin-native";
    public static final String ADMOB_APP_OPEN = "admob-app-open";
    public static final String ADMOB_BANNER = "admob-banner";
    public static final String ADMOB_INTERSTITIAL = "admob-interstitial";
    public static final String ADMOB_REWARDED = "admob-rewarded";
    public static final String ADMOB_FSN = "admob-fsn";
    public static final String ADMOB_NATIVE = "admob-native";

    private BuildConfig() {
    }
}
