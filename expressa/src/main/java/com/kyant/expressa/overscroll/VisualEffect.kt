/*
 * Wraps another ContentOverscrollEffect so that scrolls and flings pass straight through while
 * every visual property is read live from that delegate. The delegate's own applyToScroll and
 * applyToFling are never called here, so its overscroll state changes only through whatever else
 * drives it.
 */
package com.kyant.expressa.overscroll

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.Velocity

/**
 * A thin wrapper around [ContentOverscrollEffect] that delegates all visual behaviour
 * but leaves scroll logic untouched.
 *
 * @param delegate The content overscroll effect that provides the visual effect
 */
class VisualEffect(
    private val delegate: ContentOverscrollEffect
) : ContentOverscrollEffect {

    // Do not consume overscroll
    override fun applyToScroll(
        delta: Offset,
        source: NestedScrollSource,
        performScroll: (Offset) -> Offset
    ): Offset {
        // The full delta goes to performScroll and its result is returned unchanged, so this
        // wrapper consumes nothing.
        return performScroll(delta)
    }

    // Do not consume flings
    override suspend fun applyToFling(
        velocity: Velocity,
        performFling: suspend (Velocity) -> Velocity
    ) {
        // The whole velocity is forwarded, and whatever velocity performFling leaves over is
        // dropped.
        performFling(velocity)
    }

    // Delegate all visual state
    override val overscrollDistance: Float
        get() = delegate.overscrollDistance

    override val isInProgress: Boolean
        get() = delegate.isInProgress

    // Use delegate’s modifier/effect
    override val effectModifier: Modifier
        get() = delegate.effectModifier

    /**
     * The delegate's node is returned, so attaching this effect attaches the delegate's node.
     */
    override val node: DelegatableNode
        get() = delegate.node
}
