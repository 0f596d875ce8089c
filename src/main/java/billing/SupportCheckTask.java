/*
 * Runs one of two jobs picked by KindCase, and reads target as a different type for each. Kind 0
 * takes a billing connection. It probes the service from level 20 down to 3, first for
 * subscriptions and then for in-app purchases, and records the levels and feature flags on the
 * client. It then sets the connection state, logs the outcome and delivers a setup result. Any
 * other kind trims a journal cache under its lock. Exceptions in kind 0 become a failed setup,
 * while IOException from the cache job leaves call.
 */
package billing;

import android.os.Bundle;
import android.text.TextUtils;

import bundles.BundleBuilder;

import cache.JournalCache;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;

import events.StackTraces;

import java.io.IOException;
import java.util.concurrent.Callable;

import logging.BillingEventLogger;

public final class SupportCheckTask implements Callable {
    /**
     * 0 selects billing setup and any other value selects cache cleanup; target must match the
     * chosen job or the cast throws ClassCastException.
     */
    public final int KindCase;
    public final Object target;

    public SupportCheckTask(Object obj, int i) {
        this.KindCase = i;
        this.target = obj;
    }

    /**
     * Holds the cache's monitor for the whole job, so trimming and rebuilding don't interleave
     * with other code that locks the same cache; a null journalWriter makes this a no-op.
     */
    private void cleanUpCache() throws IOException {
        synchronized (((JournalCache) this.target)) {
            if (((JournalCache) this.target).journalWriter != null) {
                ((JournalCache) this.target).trimToSize();
                if (((JournalCache) this.target).journalRebuildRequired()) {
                    ((JournalCache) this.target).rebuildJournal();
                    ((JournalCache) this.target).redundantOpCount = 0;
                }
            }
        }
    }

    @Override
    public final Object call() throws IOException {
        switch (this.KindCase) {
            case 0:
                Bundle bundle;
                BillingConnection connection = (BillingConnection) this.target;
                synchronized (connection.lock) {
                }
                int responseCode = 3;
                int resultCode;
                if (TextUtils.isEmpty(null)) {
                    bundle = null;
                } else {
                    bundle = BundleBuilder.bundleOf("accountName", null);
                }
                try {
                    String packageName = connection.client.context.getPackageName();
                    // Probe the highest API level that supports subscriptions
                    int subsLevel = 20;
                    while (true) {
                        // Steps down one level for each non-zero reply: if 20 and 19 fail and 18
                        // returns 0, subsLevel stays 18.
                        if (subsLevel >= 3) {
                            if (bundle == null) {
                                responseCode = connection.client.service.zzq(subsLevel, packageName, "subs");
                            } else {
                                responseCode = connection.client.service.zzc(subsLevel, packageName, "subs", bundle);
                            }
                            if (responseCode == 0) {
                                zzb.zzi("BillingClient", "highestLevelSupportedForSubs: ".concat(String.valueOf(subsLevel)));
                                break;
                            }
                            subsLevel--;
                        } else {
                            // No level from 20 to 3 answered 0, so 0 marks subscriptions as
                            // unsupported.
                            subsLevel = 0;
                            break;
                        }
                    }
                    AdIdInitializer adIdInitializer = connection.client;
                    adIdInitializer.subscriptionsSupported = subsLevel >= 3;
                    // resultCode only feeds the failure log, and the 1 set here can still be
                    // replaced by 36 or 42.
                    if (subsLevel >= 3) {
                        resultCode = 1;
                    } else {
                        zzb.zzi("BillingClient", "In-app billing API does not support subscription on this device.");
                        resultCode = 9;
                    }
                    // Probe the highest API level that supports in-app purchases
                    int inAppLevel = 20;
                    // responseCode is overwritten here, so the last in-app probe decides success;
                    // if subscriptions answer at 18 but every in-app level fails, setup still
                    // fails.
                    while (inAppLevel >= 3) {
                        if (bundle == null) {
                            responseCode = connection.client.service.zzq(inAppLevel, packageName, "inapp");
                        } else {
                            responseCode = connection.client.service.zzc(inAppLevel, packageName, "inapp", bundle);
                        }
                        if (responseCode == 0) {
                            // This is set only on success, so when no level answers the field
                            // keeps its earlier value and the flags below read that.
                            connection.client.highestInAppLevel = inAppLevel;
                            zzb.zzi("BillingClient", "mHighestLevelSupportedForInApp: ".concat(String.valueOf(inAppLevel)));
                            break;
                        }
                        inAppLevel--;
                    }
                    AdIdInitializer levelHolder = connection.client;
                    int highestLevel = levelHolder.highestInAppLevel;
                    // Each flag is a threshold on the same level: with 16, the flags for 16, 15,
                    // 14, 9 and 6 are set and those for 17, 19 and 20 are cleared.
                    levelHolder.supportsLevel20 = highestLevel >= 20;
                    levelHolder.supportsLevel19 = highestLevel >= 19;
                    levelHolder.supportsLevel17 = highestLevel >= 17;
                    levelHolder.supportsLevel16 = highestLevel >= 16;
                    levelHolder.supportsLevel15 = highestLevel >= 15;
                    levelHolder.supportsLevel14 = highestLevel >= 14;
                    levelHolder.supportsLevel9 = highestLevel >= 9;
                    levelHolder.supportsLevel6 = highestLevel >= 6;
                    if (highestLevel < 3) {
                        zzb.zzj("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        resultCode = 36;
                    }
                    if (responseCode == 0) {
                        connection.client.connectionState = 2;
                    } else {
                        connection.client.connectionState = 0;
                        connection.client.service = null;
                    }
                } catch (Exception e) {
                    zzb.zzk("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    connection.client.connectionState = 0;
                    connection.client.service = null;
                    responseCode = 3;
                    resultCode = 42;
                }
                // The value 6 tags both the success event and the failure record.
                if (responseCode == 0) {
                    BillingEventLogger logger = connection.client.logger;
                    zzfe eventBuilder = zzff.zzv();
                    eventBuilder.zzj(6);
                    logger.logSuccess((zzff) eventBuilder.zzc());
                    connection.deliverResult(BillingOutcomes.SETUP_OK);
                } else {
                    connection.client.logger.logFailure(StackTraces.buildFailure(resultCode, 6, BillingOutcomes.SETUP_FAILED));
                    connection.deliverResult(BillingOutcomes.SETUP_FAILED);
                }
                return null;
            default:
                cleanUpCache();
                return null;
        }
    }
}
