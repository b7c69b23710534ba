package messaging

import android.content.Context
import android.content.Intent

object MessageUtil {
    /** A broadcast of action to this package alone, carrying what and content. */
    fun sendMessage(context: Context, action: String, what: Int, content: String) {
        context.sendBroadcast(Intent(action).setPackage(context.packageName).putExtra("what", what).putExtra("content", content))
    }
}
