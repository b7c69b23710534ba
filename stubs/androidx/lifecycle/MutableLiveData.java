// Stand-in: AndroidX Lifecycle's MutableLiveData (AAR only).
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
}
