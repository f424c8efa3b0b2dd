/*
 * Gives a default value for a state holder and a nullable value for each interaction state.
 *
 * Turns a StatefulValue into a concrete value for a StateHolder, either once for a known
 * interaction state or as Compose State. The state starts at the default and, for non-static
 * values, is then rewritten from the holder's interaction state flow.
 */
package com.kyant.expressa.components.interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

@Immutable
interface StatefulValue<T, S : StateHolder> {
    fun defaultValue(stateHolder: S): T

    fun resolvedValue(stateHolder: S, interactionState: InteractionState): T?
}

/**
 * Resolves the value based on the interaction state, or returns the default value if the interaction state is not available.
 */
@Stable
public fun <T : Any, S : StateHolder> StatefulValue<T, S>.resolvedInteractionValueOrDefault(
    stateHolder: S,
    interactionState: InteractionState?
): T? {
    // A null interaction state falls back to the default rather than calling resolvedValue.
    return if (interactionState != null) resolvedValue(stateHolder, interactionState) else defaultValue(stateHolder)
}

/**
 * Resolves the value based on the interaction state.
 */
@Stable
@Composable
public fun <T : Any, S : StateHolder> StatefulValue<T, S>.resolvedValueAsState(
    stateHolder: S
): State<T> {
    when (this) {
        is StaticStatefulValue<T, S> -> {
            // A static value never changes with interaction, so no flow is collected.
            return remember(stateHolder) { mutableStateOf(defaultValue(stateHolder)) }
        }

        else -> {
            val state = remember(stateHolder) { mutableStateOf(defaultValue(stateHolder)) }
            LaunchedEffect(stateHolder) {
                // Null results are dropped, which keeps the last value, and repeated values are
                // skipped before writing.
                stateHolder.interactionStateFlow()
                    .mapNotNull { resolvedInteractionValueOrDefault(stateHolder, it) }
                    .distinctUntilChanged()
                    .collect { value ->
                        state.value = value
                    }
            }
            return state
        }
    }
}
