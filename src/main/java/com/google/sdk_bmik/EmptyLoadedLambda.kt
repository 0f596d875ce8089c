/*
 * Singleton callback that accepts a loaded-ad record or null and ignores it.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

object EmptyLoadedLambda : Function1<BaseLoadedAdsDto<*>?, Unit> { override fun invoke(p1: BaseLoadedAdsDto<*>?) {} }
