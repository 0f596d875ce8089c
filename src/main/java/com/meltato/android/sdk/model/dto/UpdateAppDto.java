package com.meltato.android.sdk.model.dto;

/**
 * The update-app config (remote "update_app_config" JSON): the store link, whether the update is
 * forced, and the lowest version code that may keep running.
 */
public class UpdateAppDto {
    private String directLink;
    private boolean forceUpdateApp;
    private long minVersionCode;

    public UpdateAppDto() {
    }

    public String getDirectLink() {
        return this.directLink;
    }

    public void setDirectLink(String directLink) {
        this.directLink = directLink;
    }

    public boolean getForceUpdateApp() {
        return this.forceUpdateApp;
    }

    public void setForceUpdateApp(boolean forceUpdateApp) {
        this.forceUpdateApp = forceUpdateApp;
    }

    public long getMinVersionCode() {
        return this.minVersionCode;
    }

    public void setMinVersionCode(long minVersionCode) {
        this.minVersionCode = minVersionCode;
    }
}
