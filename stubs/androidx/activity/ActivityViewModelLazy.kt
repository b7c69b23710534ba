// Stand-in: AndroidX Activity's viewModels() (AAR only): builds the AndroidViewModel on first use.
package androidx.activity

import android.app.Application
import androidx.lifecycle.ViewModel

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> =
    lazy { VM::class.java.getConstructor(Application::class.java).newInstance(application) }
