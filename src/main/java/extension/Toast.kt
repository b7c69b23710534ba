/*
 * Extension that shows a short toast of a string resource from any Context.
 */
package extension

import android.content.Context
import android.widget.Toast

fun Context.toast(resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
