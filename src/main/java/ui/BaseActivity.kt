package ui

import androidx.activity.ComponentActivity

/** The base of the app's Kotlin screens. */
open class BaseActivity : ComponentActivity()
