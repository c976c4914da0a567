/*
 * Finishes showing ImagesScreenCleaner by running init and setupMenu, then hiding loadingPB.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.view.View

suspend fun ImagesScreenCleaner.showLoadedScreen() {
    init()
    setupMenu()

    binding.loadingPB.visibility = View.INVISIBLE
}
