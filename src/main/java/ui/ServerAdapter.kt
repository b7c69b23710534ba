/*
 * Shows the servers that ConfigManager keeps as plain TextView rows; getItemCount rereads the
 * stored list, and tapping a bound row writes that server's key under SELECTED_SERVER in the
 * default MMKV store.
 */
package ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import util.ConfigManager

/** The stored servers, a row each with its name; a tap selects the server. */
class ServerAdapter(private val activity: Activity) : RecyclerView.Adapter<ServerAdapter.ServerViewHolder>() {
    private var servers = emptyList<JSONObject>()

    override fun getItemCount(): Int {
        // Storage is reread on every count, so rows bound afterwards index the list as it stood at
        // that count.
        servers = ConfigManager.servers()
        return servers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ServerViewHolder(TextView(activity))

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        val server = servers[position]
        val row = holder.itemView as TextView
        row.text = server.optString("remarks")
        row.setOnClickListener { MMKV.defaultMMKV().encode("SELECTED_SERVER", server.optString("key")) }
    }

    class ServerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
