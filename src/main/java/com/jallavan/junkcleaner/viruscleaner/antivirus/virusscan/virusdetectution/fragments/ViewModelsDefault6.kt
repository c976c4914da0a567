/*
 * Zero-argument function object that returns the Fragment given to its constructor on every call.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import androidx.fragment.app.Fragment

internal class ViewModelsDefault6(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
