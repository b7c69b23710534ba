package U0;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

/**
 * The notification permission's answer: the app works either way, so it only waits for it.
 */
public final class i implements PermissionListener {
    @Override
    public void onPermissionGranted() {
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
    }
}
