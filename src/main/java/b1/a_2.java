/*
 * Holds direct references to the views of the main layout, so screen code reaches them without
 * lookups. The constructor only stores what it is given, matching each parameter to the field of
 * the same name. Callers must therefore pass each view in its own slot; a swapped pair of
 * same-typed views, such as two TextViews, compiles but wires the wrong view. All fields are
 * final, so one binding stays tied to the views it was built with.
 */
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
    public final AdView adView;
    public final BottomNavigationView bottomNavigation;
    public final MaterialButton connectButton;
    /**
     * dataTxt receives the one-line traffic text with down and up arrows.
     */
    public final TextView updateTxt, dataTxt;
    public final LinearLayout layoutDefaultType, layoutLogin;
    public final EditText passwordInput;
    public final LinearLayout noServerLayout, serverLayout, selectNetwork, selectServer;
    public final MaterialButton refreshButton;
    /**
     * timeTxt shows the time since the tunnel started, timeLeftTxt the countdown as HH:MM:SS, and
     * titleTxt the latest state message.
     */
    public final TextView timeLeftTxt, timeTxt, titleTxt;
    public final MaterialToolbar toolbar;
    public final EditText usernameInput;

    /**
     * Parameter order matches the field declarations, so the assignments below are one to one.
     */
    public a_2(CoordinatorLayout root, AdView adView, BottomNavigationView bottomNavigation, MaterialButton connectButton,
               TextView updateTxt, TextView dataTxt, LinearLayout layoutDefaultType, LinearLayout layoutLogin,
               EditText passwordInput, LinearLayout noServerLayout, LinearLayout serverLayout, LinearLayout selectNetwork,
               LinearLayout selectServer, MaterialButton refreshButton, TextView timeLeftTxt, TextView timeTxt,
               TextView titleTxt, MaterialToolbar toolbar, EditText usernameInput) {
        this.root = root;
        this.adView = adView;
        this.bottomNavigation = bottomNavigation;
        this.connectButton = connectButton;
        this.updateTxt = updateTxt;
        this.dataTxt = dataTxt;
        this.layoutDefaultType = layoutDefaultType;
        this.layoutLogin = layoutLogin;
        this.passwordInput = passwordInput;
        this.noServerLayout = noServerLayout;
        this.serverLayout = serverLayout;
        this.selectNetwork = selectNetwork;
        this.selectServer = selectServer;
        this.refreshButton = refreshButton;
        this.timeLeftTxt = timeLeftTxt;
        this.timeTxt = timeTxt;
        this.titleTxt = titleTxt;
        this.toolbar = toolbar;
        this.usernameInput = usernameInput;
    }
}
