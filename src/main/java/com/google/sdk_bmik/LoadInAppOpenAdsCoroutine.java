/*
 * Starts an in-app open ad load from a coroutine after choosing which ad item to load. The item
 * from the supplied OpenAdsDetails is used when present. When the details or their item are null,
 * a replacement is built from the CoreController's getOtherOpenAds configuration. The chosen item
 * and typeRef are then passed to the CoreController's AppOpenController. Nothing is loaded if that
 * controller is null.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsDetails;
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;
import com.meltato.android.sdk.model.dto.ScreenAds;
import ads2.CoreController;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

public final class LoadInAppOpenAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreController coreController;
    public final OpenAdsDetails directionRef;
    public final String typeRef;

    public LoadInAppOpenAdsCoroutine(
            OpenAdsDetails openAdsDetails,
            CoreController coreController,
            String str,
            Continuation continuation2) {
        super(2, continuation2);
        this.directionRef = openAdsDetails;
        this.coreController = coreController;
        this.typeRef = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LoadInAppOpenAdsCoroutine(
                this.directionRef, this.coreController, this.typeRef, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadInAppOpenAdsCoroutine loadInAppOpenAdsCoroutine =
                (LoadInAppOpenAdsCoroutine)
                        create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return loadInAppOpenAdsCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        OpenAdsDetails openAdsDetails = this.directionRef;
        // Null details and a null getAdsID both lead to the fallback branch.
        OpenAdsItemDetails adsID = openAdsDetails == null ? null : openAdsDetails.getAdsID();
        if (adsID == null) {
            // getOtherOpenAds is read twice, and each null name becomes the empty string: one
            // result becomes the item's name, the other the key passed to adUnitId.
            String adsName = this.coreController.getOtherOpenAds().getAdsName();
            String str = "";
            if (adsName == null) {
                adsName = str;
            }
            String adsName2 = this.coreController.getOtherOpenAds().getAdsName();
            if (adsName2 != null) {
                str = adsName2;
            }
            // The fallback item uses the START screen value and fixes the remaining constructor
            // arguments to true, 0 and false.
            adsID = new OpenAdsItemDetails(true, adsName,
                    this.coreController.getOtherOpenAds().adUnitId(str),
                    ScreenAds.START.getValue(), 0, false);
        }
        AppLogger.logWarning(
                "CoreController_ loadInAppOpenAds start");
        AppOpenController openAdsController = this.coreController.getOpenAdsController();
        // A null controller skips loading without error, and the coroutine still returns Unit.
        if (openAdsController != null) {
            AppOpenController.loadAdsForPlacement(openAdsController, adsID, false, this.typeRef, 10);
        }
        return Unit.INSTANCE;
    }
}
