package util

import com.tencent.mmkv.MMKV
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLDecoder
import java.util.UUID

/** The stored servers: one JSON list in MMKV, each server with its key, subscription, config line and name. */
object ConfigManager {
    private const val SERVER_LIST = "SERVER_LIST"
    private val configLine = Regex("^[A-Za-z][A-Za-z0-9+.-]*://\\S+$")

    fun servers(): List<JSONObject> {
        val list = JSONArray(MMKV.defaultMMKV().decodeString(SERVER_LIST) ?: "[]")
        return List(list.length()) { list.getJSONObject(it) }
    }

    /**
     * Stores each line of the form scheme://... as a server of subscriptionId and returns how many.
     * Unless append, the subscription's earlier servers are dropped first. Nothing read gives 0.
     */
    fun importBatchConfig(server: String?, subscriptionId: String, append: Boolean): Int {
        val lines = server.orEmpty().lines().map { it.trim() }.filter { configLine.matches(it) }
        if (lines.isEmpty()) return 0
        val kept = servers().filter { append || it.optString("subscriptionId") != subscriptionId }
        val added = lines.map {
            JSONObject().put("key", UUID.randomUUID().toString()).put("subscriptionId", subscriptionId)
                .put("config", it).put("remarks", URLDecoder.decode(it.substringAfterLast('#', ""), "UTF-8").ifEmpty { it })
        }
        MMKV.defaultMMKV().encode(SERVER_LIST, JSONArray(kept + added).toString())
        return added.size
    }
}
