package b1;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

/**
 * The view binding of layout activity_main.
 */
public final class a_2 {
    public final CoordinatorLayout root;
    public final AdView a;
    public final BottomNavigationView b;
    public final MaterialButton c;
    public final TextView d, e;
    public final LinearLayout f, g;
    public final EditText h;
    public final LinearLayout i, j, k, l;
    public final MaterialButton m;
    public final TextView n, o, p;
    public final MaterialToolbar q;
    public final EditText r;

    public a_2(CoordinatorLayout root, AdView a, BottomNavigationView b, MaterialButton c, TextView d, TextView e,
               LinearLayout f, LinearLayout g, EditText h, LinearLayout i, LinearLayout j, LinearLayout k,
               LinearLayout l, MaterialButton m, TextView n, TextView o, TextView p, MaterialToolbar q, EditText r) {
        this.root = root;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
