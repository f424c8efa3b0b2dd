/*
 * Gives a default value for a state holder and a nullable value for each interaction state.
 */
package com.kyant.expressa.components.interaction

import androidx.compose.runtime.Immutable

@Immutable
interface StatefulValue<T, S : StateHolder> {
    fun defaultValue(stateHolder: S): T

    fun resolvedValue(stateHolder: S, interactionState: InteractionState): T?
}
