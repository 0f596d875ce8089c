package com.google.sdk_bmik

import java.lang.ref.WeakReference

/**
 * Weak reference to the splash screen's pending consent-complete action.
 */
class ConsentActionReference(action: () -> Unit) : WeakReference<() -> Unit>(action)
