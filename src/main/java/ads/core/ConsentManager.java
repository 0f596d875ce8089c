/*
 * Looks up stored privacy consent values by key and chooses which of them may be passed on.
 * getConsent and getGdprConsentValue read the primary settings map, while getWhitelistedConsents
 * reads the alternate settings and filters them against the multiMode handler's whitelist.
 * multiMode is a public, non-final field that the constructor never sets, so it must be assigned
 * before getWhitelistedConsents can return anything but null.
 */
package ads.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import callbacks.Callback;
import consent.ConsentValue;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentManager {

    /**
     * Stays null until assigned from outside; while it is null, getWhitelistedConsents returns
     * null.
     */
    public MultiModeHandler multiMode;
    public final AppContext context;
    public final ConfigHolder consentSettings;
    public final Callback logger;
    public final ConfigHolder consentSettingsAlt;
    public final ConsentConfig config;

    public ConsentManager(AppContext context2,
                          ConfigHolder consentSettings1,
                          Callback logger,
                          ConfigHolder consentSettings2,
                          ConsentConfig consentConfig){

        this.context = context2;
        this.consentSettings = consentSettings1;
        this.logger = logger;
        this.consentSettingsAlt = consentSettings2;
        this.config = consentConfig;
    }

    /**
     * Returns null either when the primary settings are absent or when no consent is stored under
     * consentId.
     */
    public final ConsentValue getConsent(String consentId) {
        ConfigHolder consentSettings = this.consentSettings;
        if(consentSettings != null){
            return (ConsentValue) ((HashMap) consentSettings.config.consents).get(consentId);
        }
        return null;
    }

    public final String getGdprConsentValue(){
        ConsentValue str = (ConsentValue)((HashMap)this.consentSettings.config.consents).get("gdpr");
        // A missing gdpr entry yields the string "-1" rather than null, so callers always get a
        // string.
        if(str == null){return "-1";}
        return (String)str.getValue();
    }

    /**
     * Returns null unless both the alternate settings and multiMode are set. With a whitelist, it
     * keeps every consent except gdpr whose key is in the set. Without one, it keeps only
     * us_privacy, coppa and lgpd, in that order, when present. For example, {gdpr, coppa, ccpa}
     * with no whitelist gives [coppa].
     */
    public final ArrayList getWhitelistedConsents() {
        ConfigHolder settings = this.consentSettingsAlt;
        if(settings != null){
            MultiModeHandler handler = this.multiMode;
            if(handler != null){
                HashMap all = (HashMap)settings.config.consents;
                HashMap copy = new HashMap(all);
                // gdpr is removed from a copy, so the stored map is left intact and gdpr never
                // appears in either branch's result.
                copy.remove("gdpr");
                // The result order in the whitelist branch follows HashMap iteration, so callers
                // should not rely on it.
                ArrayList values = new ArrayList(copy.values());
                ArrayList filtered = new ArrayList();
                HashSet set = (HashSet)handler.whitelist;
                if(set!=null){
                    for(ConsentValue c : (ArrayList<ConsentValue>)values){
                        boolean canWhitelist;
                        if(set.contains(c.key)){
                            canWhitelist = true;
                        }else{
                            Intrinsics.checkNotNullParameter("DataUseConsent " + c.key + " is not whitelisted.", "msg");
                            canWhitelist = false;
                        }
                        if(canWhitelist){
                            filtered.add(c);
                        }
                    }
                }else{
                    if(all.containsKey("us_privacy")){
                        filtered.add((ConsentValue)all.get("us_privacy"));
                    }
                    if(all.containsKey("coppa")){
                        filtered.add((ConsentValue)all.get("coppa"));
                    }
                    if(all.containsKey("lgpd")){
                        filtered.add((ConsentValue)all.get("lgpd"));
                    }
                }
                return filtered;
            }
        }
        return null;
    }
}
