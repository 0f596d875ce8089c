/*
 * Supplies a new AdsWidgetBuilder on every invoke, acting as a factory function.
 */
package com.google.sdk_bmik

internal object AdsWidgetBuilderFactory : Function0<AdsWidgetBuilder> {

    override fun invoke(): AdsWidgetBuilder {
        return AdsWidgetBuilder()
    }
}
