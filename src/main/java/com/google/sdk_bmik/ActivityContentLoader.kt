/*
 * Fills the given activity's screen with ad content and resolves a target activity class. It reads
 * a map from the intent and a background image on the IO dispatcher, then binds the background,
 * title, body, icon and button views in that order. Each text or URL comes from a block built with
 * adsMap and run through runLambda inside withContext(Dispatchers.IO), so reads happen off the
 * calling thread and view writes happen back on it.
 */
package com.google.sdk_bmik

import android.widget.ImageView
import android.widget.TextView
import com.meltato.android.sdk.activity.IkmASideC
import com.meltato.android.sdk.core.SDKDataHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ActivityContentLoader(
    private val activity: IkmASideC,
    private val activityClassRef: Ref.ObjectRef<Class<out Any>?>,
    ) {

    /**
     * Must be called from a coroutine. Each withContext suspends until its block finishes, so the
     * steps below run strictly one after another.
     */
    suspend fun load() {
        val adsMap = withContext(Dispatchers.IO) {
            // The nullable map is handed unchanged to all four readers below.
            ActivityIntentMapReader(activity, null).runLambda(this) as HashMap<*, *>?
        }

        val bgDrawable = withContext(Dispatchers.IO) {
            BackgroundDrawableLoader(activity)
        }

        runCatching {
            val bgView = activity.findViewById<ImageView>(R.id.imgBg)
            // Failures from a missing view or from Glide are swallowed, which leaves the
            // background unset.
            Glide.with(activity).load(bgDrawable)
                .centerCrop()
                .into(bgView)
        }

        // If the key lookup throws or returns null, the literal string "null" is used as the extra
        // name. A missing extra yields an empty name, which makes Class.forName fail.
        val activityName: String = activity.intent?.getStringExtra(
            runCatching { SDKDataHolder.FFun.getCActCLNKey() }.getOrNull() ?: "null"
        ) ?: ""
        runCatching {
            activityClassRef.element = Class.forName(activityName)
        }

        // Only a null ref is replaced. If forName fails while the ref already holds a class, that
        // class is kept.
        if (activityClassRef.element == null) {
            activityClassRef.element = NotificationIconHelper.activityClass
        }

        activity.findViewById<TextView>(R.id.tvTitle)
            ?.apply {
                text = withContext(Dispatchers.IO) {
                    AdsConfigTitleLoader(adsMap, null).runLambda(this) as String?
                }.orEmpty()
            }


        activity.findViewById<TextView>(R.id.tvBody)
            ?.apply {
                text = withContext(Dispatchers.IO) {
                    ConfigLookupCoroutine(adsMap, null).runLambda(this) as String?
                }.orEmpty()
            }

        activity.findViewById<ImageView>(R.id.imgIcon)
            .apply {
                val iconUrl = withContext(Dispatchers.IO) {
                    ConfigValueReader(adsMap, null).runLambda(this) as String?
                }.orEmpty()

                // A blank or missing URL falls back to the bundled app icon, without rounded
                // corners.
                if (iconUrl.isBlank()) {
                    runCatching {
                        Glide.with(activity)
                            .load(R.drawable.app_icon)
                            .into(this@apply)
                    }
                    return@apply
                }

                runCatching {
                    Glide.with(activity)
                        .load(iconUrl)
                        .transform(
                            RoundedCorners(
                                activity.resources.getDimensionPixelSize(R.dimen.ads_radius_small)
                            )
                        )
                        .into(this@apply)
                }
            }

        activity.findViewById<TextView>(R.id.tvButton)
            ?.apply {
                text = withContext(Dispatchers.IO) {
                    MapKeyLookupContinuation(adsMap, null).runLambda(this) as String?
                }.orEmpty()
            }
    }
}

/**
 * Runs one of the block classes above (a finished coroutine body that never suspends) in the
 * calling scope and returns its result.
 */
private fun Any.runLambda(scope: CoroutineScope): Any? {
    @Suppress("UNCHECKED_CAST")
    return (this as Function2<Any?, Any?, Any?>).invoke(scope, null)
}
