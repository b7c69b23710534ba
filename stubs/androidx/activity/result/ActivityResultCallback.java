// Stand-in: AndroidX Activity's result callback (AAR only).
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
