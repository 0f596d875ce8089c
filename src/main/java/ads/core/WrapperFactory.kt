/*
 * Wraps the given AnalyticsFlagTask in a new AnalyticsWrapper through an operator invoke.
 */
package ads.core

object WrapperFactory {
    operator fun invoke(fc: AnalyticsFlagTask): AnalyticsWrapper = AnalyticsWrapper(fc)
}
