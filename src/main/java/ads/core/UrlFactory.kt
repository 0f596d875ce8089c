/*
 * Turns a string into a java.net.URL; malformed input throws MalformedURLException.
 */
package ads.core

import java.net.URL

object UrlFactory : Function1<String, URL> {
    override fun invoke(p1: String): URL {
        return URL(p1)
    }
}
