/*
 * Wraps a Boolean-returning lambda as an up-navigation listener whose onNavigateUp returns the
 * lambda's result; equality and hashing both follow the wrapped lambda.
 */
package androidx.navigation.ui

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to [AppBarConfiguration.OnNavigateUpListener]. */
class FunctionOnNavigateUpListener(
    private val function: () -> Boolean
) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {

    override fun getFunctionDelegate(): Function<Boolean> = function

    override fun onNavigateUp() = function.invoke()

    /**
     * Equal only to listeners that also expose an equal function delegate.
     */
    override fun equals(other: Any?) = other is AppBarConfiguration.OnNavigateUpListener &&
        (other as? FunctionAdapter)?.functionDelegate == functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
