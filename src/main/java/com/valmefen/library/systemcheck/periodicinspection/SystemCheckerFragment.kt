package com.valmefen.library.systemcheck.periodicinspection

import androidx.fragment.app.Fragment

/**
 * Base fragment of the library screens (gallery lists, overlay status).
 */
open class SystemCheckerFragment : Fragment()
