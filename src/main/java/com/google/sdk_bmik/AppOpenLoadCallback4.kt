/*
 * Takes mediation settings and, when they hold a non-blank ad-manager unit id, starts an app-open
 * ad load. invoke writes the dto's open entry into the shared dtoRef, so every holder of that
 * reference sees the chosen detail. It then sets the manager's loading flag and passes the trimmed
 * id to AppOpenAd.load with the given request and callback.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.jvm.internal.Ref

internal class AppOpenLoadCallback4(
    private val dtoRef: Ref.ObjectRef<SdkMediationDetail?>, private val loadingState: AppOpenAdManager, private val context: Context, private val adRequest: AdRequest, private val loadCallback: AdManagerAppOpenLoadCallback
) : Function1<SdkMediationDto?, Unit> {

    override fun invoke(
        dto: SdkMediationDto?
    ) {
        loadAppOpenAd(dto)
    }

    fun loadAppOpenAd(dto: SdkMediationDto?) {
        // This is written even when dto is null, which clears the shared reference.
        dtoRef.element = dto?.open
        // A null or blank id only logs; no load starts and mediationLoading keeps its current
        // value.
        if (dtoRef.element?.adUnitId(AdsName.AD_MANAGER.value) != null && !dtoRef.element?.adUnitId(
                AdsName.AD_MANAGER.value
            ).isNullOrBlank()
        ) {
            Logger2.log(
                "AppOpenADMANAGER loadMe Will load ad,adsId=" + (dtoRef.element?.adUnitId(
                    AdsName.AD_MANAGER.value
                )?.let { it.trim().toString() } ?: "")
            )
            // The flag is raised before the load call, not inside the callback.
            loadingState.mediationLoading = true;
            AppOpenAd.load(
                context,
                dtoRef.element?.adUnitId(AdsName.AD_MANAGER.value)
                    ?.let { it.trim().toString() } ?: "",
                adRequest,
                loadCallback
            )
        } else {
            Logger2.log("AppOpenADMANAGER loadMe data null")
        }
    }
}
