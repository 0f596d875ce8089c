/*
 * Declares a final class with no fields or methods and only the default constructor.
 */
package com.google.sdk_bmik;

public final class EmptyHolder2 {
}
