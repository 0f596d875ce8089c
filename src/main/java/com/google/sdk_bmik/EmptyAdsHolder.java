/*
 * Declares no fields or methods, so an instance carries no state.
 */
package com.google.sdk_bmik;

public final class EmptyAdsHolder {
}
