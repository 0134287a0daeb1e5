/*
 * Exposes two VariableMap instances; @JvmField makes them plain static fields that Java callers
 * can read directly, without a getter.
 */
package app.style

import providers.IntProvider
import variables.VariableMap

// Two shared variable maps, created once when the object is loaded.
object ConstantHolder {

    @JvmField
    val LocalLayoutScope = VariableMap(IntProvider(2))

    @JvmField
    val emptyVariables = VariableMap(DefaultProvider())
}
