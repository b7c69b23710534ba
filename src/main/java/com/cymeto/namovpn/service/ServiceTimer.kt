/*
 * Started service that counts down the EXTRA_TIME milliseconds from its start intent. When the
 * count ends, it asks VPNService to stop and stops itself.
 */
package com.cymeto.namovpn.service

import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder

/** Counts EXTRA_TIME down; at zero it stops the tunnel and itself. */
class ServiceTimer : Service() {
    private var timer: CountDownTimer? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each new start replaces any running count, so only the latest EXTRA_TIME applies.
        timer?.cancel()
        // A missing intent or extra gives 0, which finishes at once and stops the tunnel.
        timer = object : CountDownTimer(intent?.getLongExtra("EXTRA_TIME", 0L) ?: 0L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                VPNService.stop(this@ServiceTimer)
                stopSelf()
            }
        }.also { it.start() }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Cancelled so onFinish cannot fire after the service is gone.
        timer?.cancel()
        super.onDestroy()
    }
}
