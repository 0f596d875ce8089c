/*
 * A shared string callback that ignores its argument and does nothing.
 */
package com.google.sdk_bmik


public object NoOpStringCallback2 : Function1<String, Unit> {
    public override fun invoke(it: String) {
    }
}
