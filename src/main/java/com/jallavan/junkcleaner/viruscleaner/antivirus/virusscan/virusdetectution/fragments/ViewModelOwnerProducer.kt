/*
 * Forwards to another ViewModelStoreOwner producer, calling it anew on every invoke, so no owner
 * is cached here.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

 class ViewModelOwnerProducer(private val ownerProducer:
     kotlin.jvm.functions.Function0<ViewModelStoreOwner>) :
    Lambda<ViewModelStoreOwner>(0),
    kotlin.jvm.functions.Function0<ViewModelStoreOwner>  {
    override fun invoke(): ViewModelStoreOwner {
      return ownerProducer()
    }
}
