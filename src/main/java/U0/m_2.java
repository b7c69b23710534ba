package U0;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The last server list answer, kept in the preferences so it survives a restart: servers() and
 * networks(), null before the first answer.
 */
public final class m_2 {
    private final SharedPreferences preferences;

    public m_2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public JSONArray servers() {
        return read("servers");
    }

    public JSONArray networks() {
        return read("networks");
    }

    public void save(JSONArray servers, JSONArray networks) {
        preferences.edit().putString("servers", servers.toString()).putString("networks", networks.toString()).apply();
    }

    private JSONArray read(String key) {
        String text = preferences.getString(key, null);
        try {
            return text == null ? null : new JSONArray(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
