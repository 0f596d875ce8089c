package ads.core

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

fun setCookieHandler() {
    // Replaces the process-wide default, so every HttpURLConnection in the app uses this cookie
    // store.
    CookieHandler.setDefault(CookieManager().apply {
        // Sets cookie policy to accept cookies from original server only
        setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
    })
}
