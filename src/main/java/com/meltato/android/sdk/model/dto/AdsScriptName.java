/*
 * Labels are grouped by format, then network, then path, and each value is the constant's name in
 * lower case; getValue gives the text that is sent.
 */
package com.meltato.android.sdk.model.dto;

/**
 * Names of the load and show paths ("scripts") of the SDK, sent as "script_name" with tracking
 * events so that each event tells which path produced it.
 */
public enum AdsScriptName {
    /**
     * Banner paths for each network: collapsible, default, two floor levels, mediation and normal;
     * the max network and the network-free BANNER_NORMAL have only a normal path.
     */
    BANNER_ADMANAGER_COLLAPSIBLE("banner_admanager_collapsible"),
    BANNER_ADMANAGER_DEFAULT("banner_admanager_default"),
    BANNER_ADMANAGER_FLOOR1("banner_admanager_floor1"),
    BANNER_ADMANAGER_FLOOR2("banner_admanager_floor2"),
    BANNER_ADMANAGER_MEDIATION("banner_admanager_mediation"),
    BANNER_ADMANAGER_NORMAL("banner_admanager_normal"),
    BANNER_ADMOB_COLLAPSIBLE("banner_admob_collapsible"),
    BANNER_ADMOB_DEFAULT("banner_admob_default"),
    BANNER_ADMOB_FLOOR1("banner_admob_floor1"),
    BANNER_ADMOB_FLOOR2("banner_admob_floor2"),
    BANNER_ADMOB_MEDIATION("banner_admob_mediation"),
    BANNER_ADMOB_NORMAL("banner_admob_normal"),
    BANNER_MAX_NORMAL("banner_max_normal"),
    BANNER_NORMAL("banner_normal"),
    /**
     * Interstitial paths: the admob default and mediation paths, plus an exit path that names no
     * network.
     */
    INTERSTITIAL_ADMOB_DEFAULT_NORMAL("interstitial_admob_default_normal"),
    INTERSTITIAL_ADMOB_MEDIATION("interstitial_admob_mediation"),
    INTERSTITIAL_EXIT_NORMAL("interstitial_exit_normal"),
    /**
     * Native paths, with the CUSTOM entries kept apart from the standard native loads of the same
     * network.
     */
    NATIVE_ADMANAGER_NORMAL("native_admanager_normal"),
    NATIVE_ADMOB_MEDIATION("native_admob_mediation"),
    NATIVE_ADMOB_NORMAL("native_admob_normal"),
    NATIVE_CUSTOM_ADMANAGER_NORMAL("native_custom_admanager_normal"),
    NATIVE_CUSTOM_ADMOB_NORMAL("native_custom_admob_normal"),
    NATIVE_CUSTOM_AD_MAX_NORMAL("native_custom_ad_max_normal"),
    NATIVE_MAX_NORMAL("native_max_normal"),
    /**
     * App-open paths: admanager and admob each have a default path, a mediation path, and two bid
     * levels plus normal for both the in-app and start cases.
     */
    OPEN_ADMANAGER_DEFAULT_NORMAL("open_admanager_default_normal"),
    OPEN_ADMANAGER_INAPP_BID1("open_admanager_inapp_bid1"),
    OPEN_ADMANAGER_INAPP_BID2("open_admanager_inapp_bid2"),
    OPEN_ADMANAGER_INAPP_NORMAL("open_admanager_inapp_normal"),
    OPEN_ADMANAGER_MEDIATION("open_admanager_mediation"),
    OPEN_ADMANAGER_START_BID1("open_admanager_start_bid1"),
    OPEN_ADMANAGER_START_BID2("open_admanager_start_bid2"),
    OPEN_ADMANAGER_START_NORMAL("open_admanager_start_normal"),
    OPEN_ADMOB_DEFAULT_NORMAL("open_admob_default_normal"),
    OPEN_ADMOB_INAPP_BID1("open_admob_inapp_bid1"),
    OPEN_ADMOB_INAPP_BID2("open_admob_inapp_bid2"),
    OPEN_ADMOB_INAPP_NORMAL("open_admob_inapp_normal"),
    OPEN_ADMOB_MEDIATION("open_admob_mediation"),
    OPEN_MAX_NORMAL("open_max_normal"),
    /**
     * Rewarded paths, including an admob backup path and a max rewarded-interstitial path.
     */
    REWARDED_ADMANAGER_NORMAL("rewarded_admanager_normal"),
    REWARDED_ADMOB_BACKUP("rewarded_admob_backup"),
    REWARDED_ADMOB_MEDIATION("rewarded_admob_mediation"),
    REWARDED_ADMOB_NORMAL("rewarded_admob_normal"),
    REWARDED_MAX_INTERSTITIAL("rewarded_max_interstitial"),
    REWARDED_MAX_NORMAL("rewarded_max_normal"),
    /**
     * These name the show step of an admanager open ad rather than its load.
     */
    SHOW_OPEN_ADMANAGER_BID("show_open_admanager_bid"),
    SHOW_OPEN_ADMANAGER_NORMAL("show_open_admanager_normal");

    private final String value;

    AdsScriptName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
