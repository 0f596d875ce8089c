package com.google.sdk_bmik;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Collection;

public final class BillingAvailability {
    public static boolean isBillingAvailable(Context context) {
        Collection queryIntentServices;
        r5.a_2.j(context, "context");
        PackageManager packageManager = context.getPackageManager();
        try {
            // Setting the package means only a billing service from com.android.vending can match.
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            queryIntentServices = packageManager.queryIntentServices(intent, 0);
            r5.a_2.i(queryIntentServices, "{\n                packag\u2026          )\n            }");
        } catch (Exception e) {
            // Any exception from the query is caught here and replaced with z7.w_2.a, so none
            // propagates to the caller.
            queryIntentServices = z7.w_2.a;
        }
        return !queryIntentServices.isEmpty();
    }
}
