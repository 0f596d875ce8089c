package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.billing.dto.PurchaseData;
import com.meltato.android.sdk.billing.dto.PurchaseInfo;
import com.meltato.android.sdk.model.dto.TrackingEventName;

import appcontext.AppContextProvider;
import billing.BillingHelper;
import billing.PurchaseManager;
import tracking.AdsTracker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sends one purchase event for a product, then queries that product's details as a subscription or
 * as an in-app item.
 */
public final class PurchaseTrackingCoroutine extends e8.h_2 implements j8.d_2 {
    public final String productId;
    public final BillingHelper billingHelper;
    public final PurchaseInfo purchaseInfo;

    public PurchaseTrackingCoroutine(BillingHelper billingHelper, PurchaseInfo purchaseInfo, String productId, c8.d_2 continuation) {
        super(2, continuation);
        this.productId = productId;
        this.billingHelper = billingHelper;
        this.purchaseInfo = purchaseInfo;
    }

    @Override
    public final c8.d_2 create(Object value, c8.d_2 continuation) {
        return new PurchaseTrackingCoroutine(this.billingHelper, this.purchaseInfo, this.productId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PurchaseTrackingCoroutine) create((u8.z_2) scope, (c8.d_2) completion)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        SdkRemoteConfig sdkConfig = AppContextProvider.instance.getSdkConfig();
        boolean isSubscription;
        // A product counts as a subscription only if remote config and its IAP data exist and the
        // id is in the fixed list. Otherwise it is reported as "inapp".
        if (sdkConfig != null && sdkConfig.configIAPData() != null) {
            isSubscription = com.bumptech.glide.d_2.g(new String[]{"sub_monthly", "sub_weekly_2_99"}).contains(this.productId);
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
            // A missing info, purchase data or token all become an empty token.
            if (info == null || (purchaseData = info.getPurchaseData()) == null || (purchaseToken = purchaseData.getPurchaseToken()) == null) {
                purchaseToken = "";
            }
            helper.getClass();
            boolean isBlank = s8.l_2.p0(purchaseToken);
            Context applicationContext = null;
            List list;
            if (isBlank) {
                list = new ArrayList<>();
            } else {
                Object chunks;
                try {
                    // A throw while splitting the token is caught. In that case the list ends up
                    // empty instead of aborting the event.
                    chunks = s8.m_2.M0(purchaseToken, 90);
                } catch (Throwable th) {
                    chunks = y5.e_2.c0(th);
                }
                list = (List) (chunks instanceof y7.i_2 ? null : chunks);
                if (list == null) {
                    list = new ArrayList<>();
                }
            }
            // With zero or one part the token goes under the key "purchaseToken". Errors here are
            // swallowed and the event is still sent.
            if (list.size() <= 1) {
                try {
                    Object firstToken = z7.u_2.r0(list);
                    arrayList.add(new y7.h_2("purchaseToken", firstToken));
                } catch (Throwable th2) {
                    y5.e_2.c0(th2);
                }
            } else {
                // Several parts go out in order as purchaseToken_0, purchaseToken_1, and so on; a
                // token in three parts yields keys _0 to _2.
                int index = 0;
                for (Object next : list) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        com.bumptech.glide.d_2.V();
                        throw null;
                    }
                    String chunk = (String) next;
                    try {
                        StringBuilder sb = new StringBuilder();
                        sb.append("purchaseToken_");
                        sb.append(index);
                        arrayList.add(new y7.h_2(sb.toString(), chunk));
                    } catch (Throwable th3) {
                        y5.e_2.c0(th3);
                    }
                    index = nextIndex;
                }
            }
            // When no context is available, a null context is passed to the tracker.
            Context context = AppContextProvider.instance.getContext();
            if (context != null) {
                applicationContext = context.getApplicationContext();
            }
            String value = TrackingEventName.PURCHASE_SDK_EVENT.getValue();
            l3.b_2 spreadBuilder = new l3.b_2(5, 19);
            spreadBuilder.n(new y7.h_2("product_id", id));
            if (info != null) {
                PurchaseData orderData = info.getPurchaseData();
                if (orderData != null) {
                    String dataOrderId = orderData.getOrderId();
                    if (dataOrderId != null) {
                        // orderId stays an empty string when any link in the chain is missing.
                        orderId = dataOrderId;
                    }
                }
            }
            spreadBuilder.n(new y7.h_2("orderId", orderId));
            PurchaseData timeData;
            Date purchaseTime;
            long time;
            if (info != null && (timeData = info.getPurchaseData()) != null && (purchaseTime = timeData.getPurchaseTime()) != null) {
                time = purchaseTime.getTime();
            } else {
                // purchase_time is epoch millis from Date.getTime(), or 0 when unknown.
                time = 0L;
            }
            spreadBuilder.n(new y7.h_2("purchase_time", String.valueOf(time)));
            spreadBuilder.n(new y7.h_2("product_type", isSubscription ? "subscription" : "inapp"));
            // Token params follow the four fixed ones: product_id, orderId, purchase_time and
            // product_type.
            spreadBuilder.o(arrayList.toArray(new y7.h_2[0]));
            AdsTracker.trackEvent(applicationContext, value, (y7.h_2[]) spreadBuilder.s(new y7.h_2[spreadBuilder.r()]));
        } catch (Throwable th4) {
            // Any tracking failure is swallowed so that the details query below still runs.
            y5.e_2.c0(th4);
        }
        BillingHelper billingHelper2 = this.billingHelper;
        String productId2 = this.productId;
        PurchaseInfo purchaseInfo2 = this.purchaseInfo;
        try {
            // In-app lookups go through the purchase manager and are skipped without notice when
            // it is null.
            if (isSubscription) {
                billingHelper2.querySubscriptionDetails(productId2, new SubscriptionInfoCallback(productId2, purchaseInfo2));
            } else {
                InAppInfoCallback inAppInfoCallback = new InAppInfoCallback(productId2, purchaseInfo2);
                billingHelper2.getClass();
                r5.a_2.j(productId2, "productId");
                PurchaseManager purchaseManager = billingHelper2.purchaseManager;
                if (purchaseManager != null) {
                    purchaseManager.queryProductDetails(productId2, "inapp", new ProductDetailsCallbackWrapper(inAppInfoCallback));
                }
            }
        } catch (Throwable th5) {
            y5.e_2.c0(th5);
        }
        return y7.w_2.a;
    }
}
