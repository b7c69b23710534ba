package viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import util.ConfigManager

class MainViewModel(application: Application) : AndroidViewModel(application) {
    var subscriptionId = ""
    val updateListAction = MutableLiveData<Int>()
    val updateTestResultAction = MutableLiveData<String>()
    val isRunning = MutableLiveData<Boolean>()

    /** The service's answer to the register message: whether the tunnel runs. */
    val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getIntExtra("what", 0) == 1) isRunning.value = intent.getStringExtra("content").toBoolean()
        }
    }

    /** Reads the stored servers again and posts how many there are. */
    fun reloadServerList(context: Context) {
        updateListAction.postValue(ConfigManager.servers().size)
    }

    fun importConfig(text: String) {
        require(ConfigManager.importBatchConfig(text, subscriptionId, true) > 0) { "No server in the text" }
    }
}
