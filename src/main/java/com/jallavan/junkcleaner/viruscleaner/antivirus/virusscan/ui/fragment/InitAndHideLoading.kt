package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.view.View

internal fun AudiosScreenCleaner.initAndHideLoading() {
    // Loading stays visible until both setup calls return; INVISIBLE keeps its layout space.
    init()
    setupMenu()
    binding.loadingPB.visibility = View.INVISIBLE
}
