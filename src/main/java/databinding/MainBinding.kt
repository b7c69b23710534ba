package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton

/** The view binding of layout main. */
class MainBinding(
    val root: LinearLayout, val adView: AdView, val addtimeButton: ImageView, val bottomNav: BottomNavigationView,
    val connectButton: MaterialButton, val itemAis: CardView, val itemCardview: CardView, val itemDtac: CardView,
    val itemTrue: CardView, val profileBottom: LinearLayout, val profileEmpty: LinearLayout,
    val profileServer: LinearLayout, val profileTop: LinearLayout, val recyclerView: RecyclerView,
    val textAis: TextView, val textCardview: TextView, val textDtac: TextView, val textTrue: TextView,
    val tvTestState: TextView, val tvTimerCouwdown: TextView
)
