package helper

import android.webkit.CookieManager

/**
 * Local clean-up on logout: the web pages' sign-in cookies go.
 */
object LogoutHelper {
    fun onLogout() {
        CookieManager.getInstance().removeAllCookies(null)
    }
}
