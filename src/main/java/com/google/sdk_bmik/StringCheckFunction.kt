/*
 * Function object that accepts a string and does nothing with it when invoked.
 */
package com.google.sdk_bmik

class StringCheckFunction : (String) -> Unit {
    override fun invoke(string: String) {
    }
}
