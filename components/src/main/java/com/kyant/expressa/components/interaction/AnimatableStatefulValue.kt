/*
 * Extends a stateful value with a two-way converter between T and an animation vector V, so values
 * resolved from interaction states can be animated.
 */
package com.kyant.expressa.components.interaction

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Immutable
interface AnimatableStatefulValue<T, V : AnimationVector, S : StateHolder> : StatefulValue<T, S> {
    @Stable
    val typeConverter: TwoWayConverter<T, V>
}
