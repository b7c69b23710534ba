// Stand-in: AndroidX Lifecycle's LifecycleOwner (AAR only).
package androidx.lifecycle;

public interface LifecycleOwner {
}
