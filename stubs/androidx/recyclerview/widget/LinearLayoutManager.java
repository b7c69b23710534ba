// Stand-in: AndroidX RecyclerView's LinearLayoutManager (AAR only).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
