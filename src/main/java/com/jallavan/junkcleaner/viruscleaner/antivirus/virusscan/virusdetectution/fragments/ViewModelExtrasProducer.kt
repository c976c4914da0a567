/*
 * Produces the CreationExtras for a ViewModel request, taking them from an explicit producer when
 * one is given and otherwise from a lazily resolved store owner.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

 class ViewModelExtrasProducer(private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), kotlin.jvm.functions.Function0<CreationExtras>  {
        override fun invoke(): CreationExtras {
    // The owner is resolved only when extrasProducer is null; an owner without a default factory
    // yields CreationExtras.Empty.
    return extrasProducer?.invoke()?: ownerDelegate.value.let { owner: ViewModelStoreOwner -> when (owner) {
        is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    } }
}
}
