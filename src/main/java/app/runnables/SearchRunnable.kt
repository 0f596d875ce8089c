package app.runnables

import android.content.SharedPreferences
import android.os.SystemClock
import android.preference.PreferenceManager
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView
import com.smaato.sdk.richmedia.widget.RichMediaWebView
import com.smaato.sdk.video.vast.model.VastBeaconEvent
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl
import com.smaato.sdk.video.vast.widget.element.VastElementView
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.vungle.ads.c0_2
import com.vungle.ads.internal.util.h_2
import com.vungle.ads.k_2
import app.runnables.d_2
import l7.g_2
import appstate.AppState
import com.google.mlkit.vision.common.InputImage
import translate.all.language.translator.cameratranslator.TranslateApp
import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity
import kotlinx.coroutines.launch
import app.callbacks3.CropperResultCallback
import app.callbacks3.ImageOcrTask
import app.callbacks3.CropperClickHandler

/**
 * One Runnable serves many targets. action picks the branch, and target must have the matching
 * type or the cast throws ClassCastException. Any action outside 0..19 takes the cropper branch.
 */
class SearchRunnable(val target: Any, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> (target as d_2).a.rewardedAdDelegate.showAd()
            1 -> (target as MraidInteractor).handleVisibilityParamsCheck()
            2 -> (target as RichMediaWebView).destroy()
            3 -> RichMediaAdContentView.f(target as RichMediaAdContentView)
            4 -> (target as VastVideoPlayer).onCloseClicked()
            5 -> {
                val player = target as com.smaato.sdk.video.vast.vastplayer.a_2
                player.c(VastBeaconEvent.SMAATO_VIEWABLE_IMPRESSION)
                Objects.onNotNull(player.c.get() as VastVideoPlayer.EventListener?, t6.j_2(1))
            }
            6 -> VastElementPresenterImpl.b(target as VastElementPresenterImpl)
            7 -> VastElementView.b(target as VastElementView)
            8 -> {
                val presenter = target as x6.b_2
                presenter.h = false
                val view = presenter.getView()
                val animationHelper = presenter.b
                Objects.onNotNull(view, t6.w_2(animationHelper, 4))
            }
            9 -> UnityAdsImplementation.a(target as IUnityAdsTokenListener)
            10 -> BiddingBaseManager.a(target as BiddingBaseManager)
            11 -> ShowOperationState.c(target as ShowOperationState)
            12 -> BannerView.a(target as BannerView)
            13 -> ScarBannerContainer.a(target as ScarBannerContainer)
            14 -> (target as IUnityAdsInitializationListener).onInitializationComplete()
            15 -> k_2.c(target as g_2)
            16 -> c0_2.b(target as c0_2)
            17 -> p7.d_2.a(target as p7.d_2)
            18 -> h_2.a(target as h_2)
            19 -> {
                val activity = target as DicsInputDataActivity
                val viewModel = activity.viewModel

                // The query is read before launching, so the coroutine searches the text as it was
                // when run() executed.
                val query: String = activity.binding.searchEditText.text.toString()

                // Bound to the view model scope, so the search is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch {
                    viewModel.loadSuggestions(query)
                }
            }
            else -> {
                val activity = target as CropperActivity
                try {
                    // A null crop throws here and is handled by the catch below like any other
                    // failure.
                    val bitmap = activity.mCropperBinding.cropImageView.getCroppedImage()!!
                    activity.croppedBitmap = bitmap
                    if (activity.useOcrTask) {
                        ImageOcrTask(activity).execute(activity.croppedBitmap)
                    } else {
                        // Rotation is always 0 degrees.
                        val rotation = 0.0f.toInt()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val image = InputImage.fromBitmap(bitmap, rotation)
                        zzmu.zza(
                            zzms.zzb("vision-common"), -1, 1, elapsedRealtime,
                            bitmap.height, bitmap.width, bitmap.allocationByteCount, rotation
                        )
                        val task = activity.mTextRecognizer.process(image)
                        val onTextRecognized = CropperClickHandler(activity, 2)
                        // Recognition success and failure are reported later through these
                        // listeners, not through the catch block.
                        task.addOnSuccessListener { onTextRecognized(it) }
                            .addOnFailureListener(CropperResultCallback(activity))
                    }
                } catch (e: Exception) {
                    // On any failure, including a null crop, false is stored for isOutside in
                    // preferences, and apply() writes it asynchronously. The in-memory
                    // AppState.isOutside is set to true.
                    activity.onCropFailed(true)

                    val mPrefManager: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
                    mPrefManager.edit().putBoolean("isOutside", false).apply()

                    activity.application as TranslateApp
                    AppState.isOutside = true

                    e.printStackTrace()
                }
            }
        }
    }
}
