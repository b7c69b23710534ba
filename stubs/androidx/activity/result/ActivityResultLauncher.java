// Stand-in: AndroidX Activity's result launcher (AAR only).
package androidx.activity.result;

public interface ActivityResultLauncher<I> {
    void launch(I input);
}
