/*
 * Chooses the ViewModelProvider.Factory for a ViewModel request: the store owner's default factory
 * when it offers one, otherwise the fragment's own default factory.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProducer(private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelProvider.Factory>(0),
    kotlin.jvm.functions.Function0<ViewModelProvider.Factory>  {
    override fun invoke(): ViewModelProvider.Factory {

        // Reading ownerDelegate.value forces the lazy owner; an owner not implementing
        // HasDefaultViewModelProviderFactory falls through to the fragment.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    ?: fragment.defaultViewModelProviderFactory
        
    }
}
