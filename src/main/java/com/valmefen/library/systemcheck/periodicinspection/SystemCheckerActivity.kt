package com.valmefen.library.systemcheck.periodicinspection

import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity of the library screens (gallery, overlay status).
 */
open class SystemCheckerActivity : AppCompatActivity()
