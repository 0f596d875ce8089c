/*
 * Coroutine body run for a purchase. It decides whether the product is a subscription, then sends
 * one purchase event with the product id, order id, purchase time, product type and the purchase
 * token split into pieces. It then asks the billing helper for the product's details. The tracking
 * step and the details query each sit in their own try block, so a tracking failure does not stop
 * the query, and neither failure propagates out of the coroutine.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.billing.dto.PurchaseData;
import com.meltato.android.sdk.billing.dto.PurchaseInfo;
import com.meltato.android.sdk.model.dto.TrackingEventName;

import ads2.AppContextProvider;
import billing.BillingHelper;
import billing.PurchaseManager;
import app.ads.events.AbstractEventEncoder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.SpreadBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.Result;
import kotlin.collections.CollectionsKt;

public final class PurchaseTrackingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String productId;
    public final BillingHelper billingHelper;
    public final PurchaseInfo purchaseInfo;

    public PurchaseTrackingCoroutine(BillingHelper billingHelper, PurchaseInfo purchaseInfo, String productId, Continuation continuation) {
        super(2, continuation);
        this.productId = productId;
        this.billingHelper = billingHelper;
        this.purchaseInfo = purchaseInfo;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PurchaseTrackingCoroutine(this.billingHelper, this.purchaseInfo, this.productId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PurchaseTrackingCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ads2.AppContextHolder sdkConfig = AppContextProvider.instance.getSdkConfig();
        boolean isSubscription;
        if (sdkConfig != null && sdkConfig.configIAPData() != null) {
            // Only these two ids count as subscriptions. The IAP config is only checked for
            // presence, not read.
            isSubscription = CollectionsKt.listOf(new String[]{"sub_monthly", "sub_weekly_2_99"}).contains(this.productId);
        } else {
            isSubscription = false;
        }
        BillingHelper helper = this.billingHelper;
        PurchaseInfo info = this.purchaseInfo;
        String id = this.productId;
        try {
            ArrayList arrayList = new ArrayList();
            String orderId = "";
            PurchaseData purchaseData;
            String purchaseToken;
            // A null info, purchase data or token all fall back to an empty token.
            if (info == null || (purchaseData = info.getPurchaseData()) == null || (purchaseToken = purchaseData.getPurchaseToken()) == null) {
                purchaseToken = "";
            }
            helper.getClass();
            boolean isBlank = StringsKt.isBlank(purchaseToken);
            Context applicationContext = null;
            List list;
            // A blank token yields no pieces.
            if (isBlank) {
                list = new ArrayList<>();
            } else {
                Object chunks;
                try {
                    // Splits the token into 90-character pieces, so a 200-character token gives
                    // pieces of 90, 90 and 20.
                    chunks = StringsKt.chunked(purchaseToken, 90);
                } catch (Throwable th) {
                    chunks = ResultKt.createFailure(th);
                }
                // A failed split is treated as having no pieces.
                list = (List) (chunks instanceof Result.Failure ? null : chunks);
                if (list == null) {
                    list = new ArrayList<>();
                }
            }
            // With zero or one piece the token goes under the single key "purchaseToken". With
            // zero pieces first() throws, the exception is swallowed and no token pair is added.
            if (list.size() <= 1) {
                try {
                    Object firstToken = CollectionsKt.first(list);
                    arrayList.add(new Pair("purchaseToken", firstToken));
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
            } else {
                // Longer tokens get indexed keys "purchaseToken_0", "purchaseToken_1" and so on,
                // so each value is at most 90 characters.
                int index = 0;
                for (Object next : list) {
                    int nextIndex = index + 1;
                    // Guards against the index wrapping negative past Integer.MAX_VALUE items.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String chunk = (String) next;
                    try {
                        StringBuilder sb = new StringBuilder();
                        sb.append("purchaseToken_");
                        sb.append(index);
                        arrayList.add(new Pair(sb.toString(), chunk));
                    } catch (Throwable th3) {
                        ResultKt.createFailure(th3);
                    }
                    index = nextIndex;
                }
            }
            // The event gets the application context, or null when the provider has no context.
            Context context = AppContextProvider.instance.getContext();
            if (context != null) {
                applicationContext = context.getApplicationContext();
            }
            String value = TrackingEventName.PURCHASE_SDK_EVENT.getValue();
            // Sized for five entries: four fixed pairs plus one spread of token pairs.
            SpreadBuilder spreadBuilder = new SpreadBuilder(5);
            spreadBuilder.add(new Pair("product_id", id));
            if (info != null) {
                PurchaseData orderData = info.getPurchaseData();
                if (orderData != null) {
                    String dataOrderId = orderData.getOrderId();
                    if (dataOrderId != null) {
                        orderId = dataOrderId;
                    }
                }
            }
            // A missing order id is sent as the empty string.
            spreadBuilder.add(new Pair("orderId", orderId));
            PurchaseData timeData;
            Date purchaseTime;
            long time;
            // A missing purchase time is sent as "0".
            if (info != null && (timeData = info.getPurchaseData()) != null && (purchaseTime = timeData.getPurchaseTime()) != null) {
                time = purchaseTime.getTime();
            } else {
                time = 0L;
            }
            spreadBuilder.add(new Pair("purchase_time", String.valueOf(time)));
            spreadBuilder.add(new Pair("product_type", isSubscription ? "subscription" : "inapp"));
            // Token pairs come after the four fixed pairs.
            spreadBuilder.addSpread(arrayList.toArray(new Pair[0]));
            AbstractEventEncoder.trackEvent(applicationContext, value, (Pair[]) spreadBuilder.toArray(new Pair[spreadBuilder.size()]));
        } catch (Throwable th4) {
            ResultKt.createFailure(th4);
        }
        BillingHelper billingHelper2 = this.billingHelper;
        String productId2 = this.productId;
        PurchaseInfo purchaseInfo2 = this.purchaseInfo;
        try {
            if (isSubscription) {
                // Subscriptions are looked up through querySubscriptionDetails, with results going
                // to a SubscriptionInfoCallback.
                billingHelper2.querySubscriptionDetails(productId2, new SubscriptionInfoCallback(productId2, purchaseInfo2));
            } else {
                InAppInfoCallback inAppInfoCallback = new InAppInfoCallback(productId2, purchaseInfo2);
                billingHelper2.getClass();
                Intrinsics.checkNotNullParameter(productId2, "productId");
                PurchaseManager purchaseManager = billingHelper2.purchaseManager;
                // In-app products are queried with type "inapp" through the purchase manager, and
                // skipped silently when the helper has none. FirstProductDetailsCallback wraps the
                // InAppInfoCallback.
                if (purchaseManager != null) {
                    purchaseManager.queryProductDetails(productId2, "inapp", new FirstProductDetailsCallback(inAppInfoCallback));
                }
            }
        } catch (Throwable th5) {
            // Errors from either query are discarded, and the coroutine still returns Unit.
            ResultKt.createFailure(th5);
        }
        return Unit.INSTANCE;
    }
}
