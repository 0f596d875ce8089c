package com.google.sdk_bmik;

/**
 * Load result of one unit of a sequential app-open load; the same events as {@link AdInstance}.
 */
public interface AppOpenAdInstance extends AdInstance {
}
