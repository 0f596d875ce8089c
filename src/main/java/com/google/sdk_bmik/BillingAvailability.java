/*
 * Reports whether the device has a service that answers the Play Store in-app billing bind action.
 * It asks the PackageManager for services matching that intent, limited to the com.android.vending
 * package.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BillingAvailability {
    public static boolean isBillingAvailable(Context context) {
        Collection queryIntentServices;
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager packageManager = context.getPackageManager();
        try {
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            queryIntentServices = packageManager.queryIntentServices(intent, 0);
            Intrinsics.checkNotNullExpressionValue(queryIntentServices, "{\n                packag\u2026          )\n            }");
        } catch (Exception e) {
            // Any exception from the query is caught here and replaced with CollectionsKt.emptyList(), so none
            // propagates to the caller.
            queryIntentServices = CollectionsKt.emptyList();
        }
        // True when at least one service matched. An empty list, including the one used after an
        // exception, gives false.
        return !queryIntentServices.isEmpty();
    }
}
