package util

import android.content.Context
import android.util.Base64

object Utils {
    /** The text that Base64 text stands for; "" when it is not Base64. */
    fun decode(text: String): String =
        try {
            String(Base64.decode(text.trim(), Base64.DEFAULT))
        } catch (e: IllegalArgumentException) {
            ""
        }

    /** The config address, from the setting namovpn.config.url. */
    fun getConfigUrl(context: Context): String = System.getProperty("namovpn.config.url").orEmpty()
}
