/*
 * Empty interface: implementing it adds a type and no methods.
 */
package com.google.sdk_bmik;

public interface MarkerInterface {}
