/*
 * Runs as a coroutine body that matches billing records against local purchases. For each billing
 * detail whose parsed end date is not after the current time, it checks every in-app and
 * subscription product id. A product is appended with type inapp or subscription when its locally
 * stored purchase has the same order id as the detail. All results go into the caller-supplied
 * list, which is also the return value. create copies the same references, so every instance
 * shares that list, date format and helper.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.billing.dto.PurchaseData;
import com.meltato.android.sdk.billing.dto.PurchaseInfo;
import com.meltato.android.sdk.model.dto.SdkIapPackageDto;
import com.meltato.android.sdk.model.dto.UserBillingDetail;

import billing.BillingHelper;
import billing.PurchaseManager;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Collects the purchased products whose billing period has already ended.
 */
public final class BillingSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List billingDetails;
    /**
     * Owned by the caller and changed in place; running this again on the same list appends the
     * matches a second time.
     */
    public final ArrayList results;
    public final SimpleDateFormat dateFormat;
    public final ArrayList inAppIds;
    public final ArrayList subscriptionIds;
    /**
     * Its purchaseManager may be null, in which case no order id is found for any product.
     */
    public final BillingHelper purchaseStore;

    public BillingSyncCoroutine(List list, ArrayList arrayList, SimpleDateFormat simpleDateFormat, ArrayList arrayList2, ArrayList arrayList3, BillingHelper billingHelper, Continuation continuation) {
        super(2, continuation);
        this.billingDetails = list;
        this.results = arrayList;
        this.dateFormat = simpleDateFormat;
        this.inAppIds = arrayList2;
        this.subscriptionIds = arrayList3;
        this.purchaseStore = billingHelper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only references are copied, so the new instance works on the same results list.
        return new BillingSyncCoroutine(this.billingDetails, this.results, this.dateFormat, this.inAppIds, this.subscriptionIds, this.purchaseStore, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bridges the generic two-argument call to a fresh instance and runs it with Unit as the
        // resume value.
        return ((BillingSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        List iterable = this.billingDetails;
        ArrayList arrayList = this.results;
        SimpleDateFormat simpleDateFormat = this.dateFormat;
        ArrayList arrayList2 = this.inAppIds;
        ArrayList arrayList3 = this.subscriptionIds;
        BillingHelper billingHelper = this.purchaseStore;
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            UserBillingDetail item = (UserBillingDetail) it.next();
            try {
                // An end date equal to or before now qualifies, so a period that ended yesterday
                // is checked, while one ending tomorrow is skipped. A date that can't be parsed
                // throws, and the catch below skips that detail.
                Date parse = simpleDateFormat.parse(item.getEndDate());
                if (parse != null && !parse.after(new Date())) {
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        String productId = (String) it2.next();
                        PurchaseManager purchaseManager = billingHelper.purchaseManager;
                        // Stays null when there is no manager, purchase or purchase data. areEqual
                        // then matches only a detail whose own order id is also null.
                        String orderId = null;
                        if (purchaseManager != null) {
                            PurchaseInfo purchaseInfo = PurchaseManager.getPurchaseInfo(productId, purchaseManager.inAppPurchases);
                            if (purchaseInfo != null) {
                                PurchaseData purchaseData = purchaseInfo.getPurchaseData();
                                if (purchaseData != null) {
                                    orderId = purchaseData.getOrderId();
                                }
                            }
                        }
                        if (Intrinsics.areEqual(orderId, item.getOrderId())) {
                            // One entry is added per matching detail, so two details sharing an
                            // order id add the same product twice.
                            arrayList.add(new SdkIapPackageDto(productId, "inapp"));
                        }
                    }
                    Iterator it3 = arrayList3.iterator();
                    while (it3.hasNext()) {
                        String productId2 = (String) it3.next();
                        PurchaseManager purchaseManager2 = billingHelper.purchaseManager;
                        String orderId2 = null;
                        if (purchaseManager2 != null) {
                            PurchaseInfo purchaseInfo2 = PurchaseManager.getPurchaseInfo(productId2, purchaseManager2.subscriptionPurchases);
                            if (purchaseInfo2 != null) {
                                PurchaseData purchaseData2 = purchaseInfo2.getPurchaseData();
                                if (purchaseData2 != null) {
                                    orderId2 = purchaseData2.getOrderId();
                                }
                            }
                        }
                        if (Intrinsics.areEqual(orderId2, item.getOrderId())) {
                            // Same matching as the in-app loop, but looked up in the subscription
                            // purchases.
                            arrayList.add(new SdkIapPackageDto(productId2, "subscription"));
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // Returns the caller's own list, not a copy.
        return arrayList;
    }
}
