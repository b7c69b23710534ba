package com.cymeto.namovpn.ui

import ui.BaseActivity

/** The server screen that openServerActivity names; nothing in the app opens it. */
class ServerActivity : BaseActivity()
