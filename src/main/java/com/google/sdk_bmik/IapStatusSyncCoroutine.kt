/*
 * Brings the recorded in-app purchase state up to date. updateGameBillingPackages runs on
 * Dispatchers.Default, fills shared lists and flags, and queryIapPackages adds more packages from
 * those lists. Any package not yet in the JSON list stored under "sdk_iap_package" is merged in
 * and saved, the timestamped cache is updated, and a Firebase user property is set. The outcome
 * calls onBillingSuccess when a flag is set or any package was found. Otherwise it resets the
 * cache, clears PrefsEditor data, sets the property to "normal" and calls onBillingFail.
 */
package com.google.sdk_bmik

import billing.BillingHelper
import listener.BillingCallback
import com.meltato.android.sdk.model.dto.SdkIapPackageDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ads2.AppContextHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BillingHelper.syncIapStatus(
    billingListener: BillingCallback?,
    isRestored: Boolean
) {
    // Ref holders let the work running on Dispatchers.Default set flags that are read after
    // withContext returns.
    val hasNewPurchase = Ref.BooleanRef()
    val hasRestored = Ref.BooleanRef()
    val gameBillingPackages = arrayListOf<SdkIapPackageDto>()
    val xplayPackageList = arrayListOf<SdkIapPackageDto>()
    val playstorePackageList = arrayListOf<SdkIapPackageDto>()
    withContext(Dispatchers.Default) {
        updateGameBillingPackages(
            isRestored,
            playstorePackageList,
            xplayPackageList,
            hasNewPurchase,
            gameBillingPackages,
            hasRestored
        )
    }
    // queryIapPackages depends on the Play Store and xplay lists filled in the step above, so this
    // must come after it.
    gameBillingPackages.addAll(queryIapPackages(playstorePackageList, xplayPackageList))
    // distinctPackages is taken before the stored list is merged and is used only in the final
    // success test.
    val distinctPackages = gameBillingPackages.distinct()
    if (gameBillingPackages.isNotEmpty()) {
        // Any exception inside is swallowed, and the rest of the block is skipped. The final
        // success or fail callback still runs.
        runCatching {
            // The PrefsEditor singleton is created on first use before its static getString and
            // putString are called.
            if (PrefsEditor.instance == null) {
                PrefsEditor.instance = PrefsEditor()
            }
            val parserJson = Gson()
            var purchasedProductsOld = arrayListOf<SdkIapPackageDto>()
            // If nothing is stored, Gson returns null and assigning it to the non-null variable
            // throws. Bad JSON throws as well. Either way purchasedProductsOld stays empty.
            runCatching {
                val storedProducts: ArrayList<SdkIapPackageDto> = parserJson.fromJson(
                    PrefsEditor.getString("sdk_iap_package", ""),
                    object : TypeToken<ArrayList<SdkIapPackageDto>>() {}.type
                )
                purchasedProductsOld = storedProducts
            }
            val newPurchasedProducts = arrayListOf<SdkIapPackageDto>()
            runCatching {
                gameBillingPackages.forEach { current ->
                    val exists =
                        purchasedProductsOld.any { it == current }
                    if (!exists) {
                        newPurchasedProducts.add(current)
                    }
                }
                if (newPurchasedProducts.isNotEmpty()) {
                    // New entries come first and old ones are appended. For example, stored [A]
                    // and current [A, B] give new [B], which is saved as [B, A].
                    newPurchasedProducts.addAll(purchasedProductsOld)
                    PrefsEditor.putString(
                        "sdk_iap_package",
                        parserJson.toJson(newPurchasedProducts)
                    )
                    // The cache gets the current time and the merged list.
                    AdsFlags.iapPackageCache = Pair(
                        System.currentTimeMillis(),
                        newPurchasedProducts
                    )
                }
            }
            if (newPurchasedProducts.isNotEmpty()) {
                runCatching {
                    // Only the previously stored list is searched. Each item's productId is
                    // checked against three fixed ids plus the remote list, and only when
                    // configIAPData is non-null; otherwise the item does not match.
                    val indexOf = purchasedProductsOld.find { item ->
                        AppContextHolder.instance.adsConfig?.configIAPData()?.let {
                            val listIapSub = arrayListOf(
                                "sub_monthly",
                                "sub_weekly_2_99",
                                "lifetime"
                            ).apply {
                                addAll(IkmSdkUtils.getConfigStringList("sdk_other_product_id_will_remove_ads"))
                            }
                            listIapSub.contains(item.productId)
                        } ?: false
                    }
                    // "remove_ads" is chosen when a stored item matches, "premium" when the stored
                    // list is non-empty without a match, and "normal" when it is empty.
                    val propertyValue = if (indexOf != null) {
                        "remove_ads"
                    } else {
                        if (purchasedProductsOld.isNotEmpty()) {
                            "premium"
                        } else
                            "normal"
                    }
                    AppContextHolder.instance.context?.let { currentContext ->
                        FirebaseAnalytics.getInstance(currentContext).setUserProperty(
                            "user_property_type",
                            propertyValue
                        )
                    }
                }
            }
        }
    }
    // A purchase or restore flag, or any package found this run, counts as success.
    if (hasNewPurchase.element || hasRestored.element || distinctPackages.isNotEmpty()) {
        billingListener?.onBillingSuccess()
    } else {
        // A zero time with an empty list marks the cache as holding no purchases.
        AdsFlags.iapPackageCache = Pair(0L, arrayListOf<SdkIapPackageDto>())
        runCatching {
            if (PrefsEditor.instance == null) {
                PrefsEditor.instance = PrefsEditor()
            }
            // clearData runs only after an instance is made sure to exist, and a failure is
            // swallowed so the fail callback still runs.
            PrefsEditor.clearData()
        }
        runCatching {
            AppContextHolder.instance.context?.let { currentContext ->
                FirebaseAnalytics.getInstance(currentContext).setUserProperty(
                    "user_property_type",
                    "normal"
                )
            }
        }
        billingListener?.onBillingFail()
    }
}
