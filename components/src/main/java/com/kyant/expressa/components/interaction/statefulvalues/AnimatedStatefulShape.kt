/*
 * Turns a StatefulShape into a Compose State<Shape> that follows a component's interaction state.
 * Static values are resolved directly. Otherwise a LaunchedEffect keyed on the state holder
 * collects the interaction flow and tracks a press fraction. It interpolates between
 * RoundedRectangle shapes by driving a 0-to-1 animatable and writing the lerp results into the
 * returned state.
 */
package com.kyant.expressa.components.interaction.statefulvalues

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Shape
import com.kyant.expressa.components.interaction.InteractionState
import com.kyant.expressa.components.interaction.StateHolder
import com.kyant.expressa.components.interaction.StaticStatefulValue
import com.kyant.expressa.components.interaction.interactionStateFlow
import com.kyant.expressa.components.interaction.resolvedInteractionValueOrDefault
import com.kyant.expressa.components.interaction.resolvedValueAsState
import com.kyant.expressa.shape.RoundedRectangle
import com.kyant.expressa.shape.lerp
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/**
 * Gets the animated value.
 *
 * @receiver The animated [StatefulShape] to observe.
 * @param stateHolder The [StateHolder] to use.
 * @param animationSpec The [AnimationSpec] used when animating.
 */
@Stable
@Composable
fun <S : StateHolder> StatefulShape<S>.animatedValueAsState(
    stateHolder: S,
    animationSpec: AnimationSpec<Float>
): State<Shape> {
    if (this is StaticStatefulValue) {
        return resolvedValueAsState(stateHolder)
    }

    // Starts at the holder's default shape and is remembered per stateHolder, so a new holder
    // resets both this state and the effect below.
    val target = remember(stateHolder) { mutableStateOf(defaultValue(stateHolder)) }
    LaunchedEffect(stateHolder) {
        val animatable = Animatable(0f)
        // Holds the press progress; the lambda passed to interactionStateFlow suspends on it until
        // it passes 0.75f.
        val animatablePressed = Animatable(0f)
        stateHolder
            .interactionStateFlow {
                // Don't interrupt the press fraction animation unless it's almost complete.
                // If the animation is finished (1f) this will do nothing.
                if (animatablePressed.value <= 0.75f) {
                    snapshotFlow { animatablePressed.value }
                        .first { it > 0.75f }
                }
            }
            .mapNotNull { state -> resolvedInteractionValueOrDefault(stateHolder, state)?.let { state to it } }
            .collectLatest { (state, newValue) ->
                launch {
                    // Launched as a sibling so the press animation runs alongside the shape
                    // animation; collectLatest cancels both when a newer state arrives.
                    animatablePressed.animateTo(
                        targetValue = if (state == InteractionState.Pressed) 1f else 0f,
                        animationSpec = animationSpec
                    )
                }
                // current is read once per emission, so an interrupted animation restarts from the
                // partly interpolated shape instead of jumping.
                target.value.let { current ->
                    // Only RoundedRectangle pairs are interpolated; any other combination is
                    // set at once.
                    if (
                        current is RoundedRectangle &&
                        newValue is RoundedRectangle
                    ) {
                        // Reset to 0f each time so that fraction 0 yields current and 1 yields
                        // newValue; for example, 0.5 gives the midpoint shape.
                        animatable.snapTo(0f)
                        animatable.animateTo(1f, animationSpec) {
                            target.value = lerp(current, newValue, this.value)
                        }
                    } else {
                        target.value = newValue
                    }
                }
            }
    }
    return target
}
