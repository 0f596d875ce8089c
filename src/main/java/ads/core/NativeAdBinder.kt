/*
 * Assembles a NativeAd for an impression dependency: three FactoryFunction entries each map the
 * dependency to a tracker, listener or completion listener, and KoinDefinitions.adViewBinder
 * receives the dependency with the optional ViewGroup. Each result is cast before reaching the
 * NativeAd constructor, so a wrong runtime type throws ClassCastException.
 */
package ads.core

import android.view.ViewGroup

class NativeAdBinder(val owner: AdOwner) : Function2<ImpressionDependency, ViewGroup?, NativeAd> {
    override fun invoke(p1: ImpressionDependency, p2: ViewGroup?): NativeAd {
        val contextualImpressionTracker = FactoryFunction.CREATE_IMPRESSION_DEPENDENCY
        val result = contextualImpressionTracker.invoke(p1)
        val impressionTracker = result as ViewImpressionTracker
        val contextualTrackerTwo = FactoryFunction.CREATE_TRACKER
        val resultTwo = contextualTrackerTwo.invoke(p1)
        val impressionTrackerTracker = resultTwo as AdEventListener

        val contextualTrackerThree = FactoryFunction.CREATE_AD_CACHE
        val resultThree = contextualTrackerThree.invoke(p1)
        val impressionTrackerTrackerThree = resultThree as CompletionListener

        // The ViewGroup may be null and is passed on unchanged; only the returned value must be a
        // NativeAdView.
        val adViewStub = KoinDefinitions.adViewBinder
        val adViewStubResult = adViewStub.invoke(p1, p2)
        val aidAd = adViewStubResult as NativeAdView

        return NativeAd(p1, impressionTracker, impressionTrackerTracker, impressionTrackerTrackerThree, aidAd)
    }
}
