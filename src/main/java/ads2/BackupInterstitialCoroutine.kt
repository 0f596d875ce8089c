package ads2

import kotlinx.coroutines.CoroutineScope

/**
 * Runs after the backup interstitial of a start screen was requested: starts the load of the
 * configured in-app interstitial as well, so the next screen can show it.
 */
internal class BackupInterstitialCoroutine(private val owner: CoreController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.getInterAdsController().loadAd(false)
    }
}
