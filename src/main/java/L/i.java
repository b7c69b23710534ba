/*
 * OkHttp callback for the server list request. A successful HTTP reply is parsed as JSON, its
 * Servers and Networks arrays go to the data store and its Version string to the preferences.
 * Then, on the main thread, any loading dialog is dismissed and the screen is refreshed. Network
 * failures, non-success replies and unreadable JSON all take the same failure path, which shows a
 * toast only when showToast is set.
 */
package L;

import android.widget.Toast;

import com.cymeto.namovpn.MainActivity;
import com.cymeto.namovpn.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server list answer: {"Version", "Servers", "Networks"} is stored and the screen refreshed.
 * A failure leaves the stored data and raises a toast only when asked for.
 */
public final class i implements Callback {
    private final MainActivity activity;
    private final boolean showToast;

    public i(MainActivity activity, boolean showToast) {
        this.activity = activity;
        this.showToast = showToast;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        done(false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        boolean stored = false;
        // The try-with-resources closes the body on every path, including when parsing throws.
        try (ResponseBody body = response.body()) {
            if (response.isSuccessful()) {
                JSONObject json = new JSONObject(body.string());
                activity.dataStore.save(json.getJSONArray("Servers"), json.getJSONArray("Networks"));
                activity.prefs.putString("update", json.getString("Version"));
                // Set only after all three reads and both writes succeed; any exception above
                // leaves it false.
                stored = true;
            }
        } catch (IOException | JSONException ignored) {
        }
        done(stored);
    }

    private void done(boolean stored) {
        // OkHttp calls back on a background thread, so dialog and view work is moved to the UI
        // thread.
        activity.runOnUiThread(() -> {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
                // Cleared so that the next refresh starts with no dialog recorded.
                activity.loadingDialog = null;
            }
            if (stored) activity.refreshUi();
            else if (showToast) Toast.makeText(activity, R.string.caption_server_data_error, Toast.LENGTH_SHORT).show();
        });
    }
}
