package com.cymeto.namovpn.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * The OpenVPN service, bound by the main screen for its byte counts. Its engine is a device and
 * does not run here, so the counts stay as they are.
 */
public class OpenVPNService extends Service {
    public long bytesIn;
    public long bytesOut;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public final class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }
}
