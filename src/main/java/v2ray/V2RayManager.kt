package v2ray

import android.content.Context
import android.content.Intent
import com.cymeto.namovpn.service.VPNService

object V2RayManager {
    /** Starts the tunnel; the V2Ray core behind it is a device and not part of this build. */
    fun start(context: Context) {
        context.startService(Intent(context, VPNService::class.java).setAction(VPNService.ACTION_START))
    }
}
