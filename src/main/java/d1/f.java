/*
 * Fetches a server's live user count over HTTP and writes it into a list row's text view. The
 * request is queued on a shared client, and the reply is parsed and cached on OkHttp's thread. The
 * text is then posted to the main thread and set only if the view's tag still matches the row, so
 * a recycled view never shows another server's count.
 */
package d1;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.cymeto.namovpn.R;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The online count of a server.
 */
public final class f {
    /**
     * One client for every call, so all requests share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * GETs http://serverIP/online ({"online": n, "limit": m}), keeps the answer in prefs under
     * serverIP and shows it in textView while its tag still holds position. A failure leaves the text.
     */
    public static void showOnlineCount(Context context, SharedPreferences prefs, String serverIP, TextView textView, int position) {
        Request request = new Request.Builder().url("http://" + serverIP + "/online").build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try (ResponseBody body = response.body()) {
                    // Returning inside the try still closes the body.
                    if (!response.isSuccessful()) return;
                    String answer = body.string();
                    JSONObject json = new JSONObject(answer);
                    text = String.format(Locale.ENGLISH, context.getString(R.string.online), json.getInt("online"), json.getInt("limit"));
                    // Cached only after both numbers parse and format, so a malformed answer is
                    // never stored.
                    prefs.edit().putString(serverIP, answer).apply();
                } catch (JSONException e) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The position is boxed to an Integer for the comparison, so rows must set
                    // their tag to an Integer equal to their position.
                    if (Objects.equals(textView.getTag(), position)) textView.setText(text);
                });
            }
        });
    }
}
