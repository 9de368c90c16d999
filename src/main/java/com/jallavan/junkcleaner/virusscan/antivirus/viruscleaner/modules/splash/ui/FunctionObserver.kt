/*
 * Adapts a one-argument function to a LiveData Observer, with equality and hashing based on the
 * wrapped function, so any Observer that is also a FunctionAdapter holding the same function
 * counts as equal.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.ui

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: Function1<Any?, Any?>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
