/*
 * Implements StatefulValue with one fixed value: the default and every interaction-state
 * resolution both return default, and the final overrides stop subclasses from changing that.
 */
package com.kyant.expressa.components.interaction

import androidx.compose.runtime.Immutable

/**
 * A [StatefulValue] that always resolves to [default], whatever the interaction state is.
 */
@Immutable
public open class StaticStatefulValue<T : Any, S : StateHolder>(
    public open val default: T
) : StatefulValue<T, S> {
    final override fun defaultValue(stateHolder: S): T = default

    final override fun resolvedValue(stateHolder: S, interactionState: InteractionState): T = default

}
