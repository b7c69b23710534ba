package ui

import com.gun0912.tedpermission.PermissionListener

/** The notification permission's answer, as the Java screen takes it. */
class NotificationPermissionCallback : PermissionListener by U0.i()
