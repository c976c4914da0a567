/*
 * Runs each screen's init and setupMenu, then hides the progress bar with INVISIBLE, which keeps
 * its layout space.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.view.View

internal fun AudiosScreenCleaner.initAndHideLoading() {
    init()
    setupMenu()
    binding.loadingPB.visibility = View.INVISIBLE
}

fun VideosScreenCleaner.initAndHideLoading() {
    init()
    setupMenu()
    binding.loadingPB.visibility = View.INVISIBLE
}
