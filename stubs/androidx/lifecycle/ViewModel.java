// Stand-in: AndroidX Lifecycle's ViewModel (AAR only).
package androidx.lifecycle;

public abstract class ViewModel {
}
