// Stand-in: AndroidX Lifecycle's Observer (AAR only).
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
