/*
 * Wraps a one-argument Kotlin function as a LiveData Observer, so a plain lambda can be passed
 * where an Observer is needed.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import androidx.lifecycle.Observer

class ObserverFunctionAdapter(private val function:
    kotlin.Function1<Any?, kotlin.Unit>) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {


    override fun onChanged(value: kotlin.Any?): kotlin.Unit {
        function(value)
        
    }
    override fun equals(other: kotlin.Any?): kotlin.Boolean {

        // Two adapters are equal when both wrap the same function, and hashCode follows that
        // function, so they stay consistent as keys.
        return other is Observer<*>&&other is kotlin.jvm.internal.FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): kotlin.Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): kotlin.Function<*>  = function
}
