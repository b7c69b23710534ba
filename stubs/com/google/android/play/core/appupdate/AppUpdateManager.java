// Stand-in: Play Core's AppUpdateManager (AAR only): it never reports an update,
// so a success listener is never called.
package com.google.android.play.core.appupdate;

public class AppUpdateManager {
    public AppUpdateManager getAppUpdateInfo() {
        return this;
    }

    public AppUpdateManager addOnSuccessListener(OnSuccessListener listener) {
        return this;
    }

    public interface OnSuccessListener {
        void onSuccess(Object appUpdateInfo);
    }
}
