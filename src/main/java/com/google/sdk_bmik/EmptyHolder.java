/*
 * Declares a class with no fields or methods beyond the default constructor.
 */
package com.google.sdk_bmik;

public final class EmptyHolder {}
