package U0;

import android.os.CountDownTimer;

import com.cymeto.namovpn.MainActivity;
import com.cymeto.namovpn.R;
import com.cymeto.namovpn.service.VPNService;

import java.util.Locale;

/**
 * The time left, shown each second in time_left_txt; at zero the tunnel is stopped.
 */
public final class k_2 extends CountDownTimer {
    private final MainActivity activity;

    public k_2(MainActivity activity, long millis) {
        super(millis, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        show(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        show(0);
        VPNService.stop(activity);
    }

    private void show(long millis) {
        activity.binding.timeLeftTxt.setText(String.format(Locale.ENGLISH, activity.getString(R.string.time_left), hms(millis)));
    }

    /** HH:MM:SS of a duration in milliseconds. */
    public static String hms(long millis) {
        long s = millis / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
