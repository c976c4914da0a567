/*
 * Wraps a Fragment as a no-argument function that returns that same instance on every call.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ViewModelFragmentProducer(private val fragment: Fragment) :
    Lambda<Fragment>(0),
    kotlin.jvm.functions.Function0<Fragment>  {
    override fun invoke(): Fragment {

        return fragment
    }
}
