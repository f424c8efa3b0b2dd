/*
 * animatedValueAsState animates between rounded rectangles as the holder is pressed and
 * released, takes any other shape at once, and resolves a static shape directly.
 */
package com.kyant.expressa.components.interaction.statefulvalues

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import com.kyant.expressa.components.interaction.DefaultStateHolder
import com.kyant.expressa.components.interaction.InteractionState
import com.kyant.expressa.components.interaction.StaticStatefulValue
import com.kyant.expressa.shape.RoundedRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * [RoundedRectangle] of 20.dp by default and [pressed] while pressed.
 */
private class PressShape(val pressed: Shape) : StatefulShape<DefaultStateHolder> {
    /**
     * Both endpoints in the rounded case are RoundedRectangle values, which lets the cast in
     * radius below hold at every sample.
     */
    override fun defaultValue(stateHolder: DefaultStateHolder): Shape = RoundedRectangle(20.dp)

    /**
     * Every state other than Pressed resolves to null, so a release with nothing else active falls
     * back to the 20.dp default.
     */
    override fun resolvedValue(stateHolder: DefaultStateHolder, interactionState: InteractionState): Shape? =
        if (interactionState == InteractionState.Pressed) pressed else null
}

@OptIn(ExperimentalTestApi::class)
class AnimatedStatefulShapeTest {
    @Test
    fun shapeFollowsThePress() = runComposeUiTest {
        // Each holder has its own source, so an emit on one source changes only the shapes built
        // on that holder.
        val roundedSource = MutableInteractionSource()
        val squareSource = MutableInteractionSource()
        val rounded = DefaultStateHolder(roundedSource)
        val square = DefaultStateHolder(squareSource)
        // A linear tween of 100 ms makes a sample at 50 ms land strictly between the two radii.
        val spec = tween<Float>(durationMillis = 100, easing = LinearEasing)
        // lateinit is safe here because the first composition assigns the list before any
        // assertion reads it.
        lateinit var shapes: List<Shape>
        setContent {
            shapes = listOf(
                PressShape(RoundedRectangle(8.dp)).animatedValueAsState(rounded, spec).value,
                PressShape(RectangleShape).animatedValueAsState(square, spec).value,
                StaticStatefulValue<Shape, DefaultStateHolder>(RectangleShape).animatedValueAsState(rounded, spec).value
            )
        }
        // The lambda re-reads shapes on each call, so it always sees the latest composed list.
        val radius = { (shapes[0] as RoundedRectangle).cornerRadius }
        assertEquals(RectangleShape, shapes[2])
        // With auto-advance off, time moves only through advanceTimeBy, which lets the test sample
        // the animation partway through.
        mainClock.autoAdvance = false
        val press = PressInteraction.Press(Offset.Zero)
        roundedSource.tryEmit(press)
        squareSource.tryEmit(PressInteraction.Press(Offset.Zero))
        // 50 ms into the 100 ms linear tween from 20.dp to 8.dp the radius is about 20 + (8 − 20)
        // × 0.5 = 14.dp. Frame timing is inexact, so only strictly between is asserted.
        mainClock.advanceTimeBy(50)
        assertTrue(radius() > 8.dp && radius() < 20.dp)
        // The square holder was pressed at the same moment, yet it already shows RectangleShape:
        // it switched at once instead of animating.
        assertEquals(RectangleShape, shapes[1])
        // By now 250 ms have passed, well beyond the 100 ms duration, so the radius sits exactly
        // at its target.
        mainClock.advanceTimeBy(200)
        assertEquals(8.dp, radius())

        // Nothing else is active, so the release resolves to the 20.dp default, and the radius
        // animates back up.
        roundedSource.tryEmit(PressInteraction.Release(press))
        mainClock.advanceTimeBy(50)
        assertTrue(radius() > 8.dp && radius() < 20.dp)
        mainClock.advanceTimeBy(200)
        assertEquals(20.dp, radius())
    }
}
