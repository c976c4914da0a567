package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

/**
 * Supplies the creation extras for the fragment's view model: the producer's extras if any,
 * else the owner's default extras, else empty extras.
 */
internal class VirusDeepDetectFragmentCleanerViewModelExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is only resolved when the producer is missing or returns null. An owner
        // without a default factory falls through to empty extras rather than failing.
        return (extrasProducer?.invoke())
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
