package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.view.View

fun VideosScreenCleaner.initAndHideLoading() {
    init()
    setupMenu()
    // INVISIBLE keeps the bar's layout space, so the content does not shift when it hides.
    binding.loadingPB.visibility = View.INVISIBLE
}
