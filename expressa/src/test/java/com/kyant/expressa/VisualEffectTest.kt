/*
 * VisualEffect lets a scroll container scroll untouched while its visual state comes from
 * the delegate.
 */
package com.kyant.expressa

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.kyant.expressa.overscroll.ContentOverscrollEffect
import com.kyant.expressa.overscroll.VisualEffect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A delegate whose visual state the test sets, and which counts the calls it should never get.
 */
private class RecordingEffect : ContentOverscrollEffect {
    /**
     * Counts calls to applyToScroll and applyToFling, so a zero after a real swipe shows the
     * wrapper scrolled without routing through the delegate.
     */
    var applied = 0
    /**
     * Mutable so the test can change the visual state after the effect is wrapped and check that
     * the wrapper reads it live.
     */
    override var overscrollDistance = 0f
    override var isInProgress = false
    override val effectModifier: Modifier = Modifier.testTag("delegate")
    /**
     * Created once per instance, so assertSame can tell whether the wrapper hands back this exact
     * node rather than one of its own.
     */
    override val node: DelegatableNode = object : Modifier.Node() {}

    override fun applyToScroll(
        delta: Offset,
        source: NestedScrollSource,
        performScroll: (Offset) -> Offset
    ): Offset {
        applied++
        return Offset.Zero
    }

    override suspend fun applyToFling(velocity: Velocity, performFling: suspend (Velocity) -> Velocity) {
        applied++
    }
}

/**
 * runComposeUiTest is an experimental test API and needs this opt-in.
 */
@OptIn(ExperimentalTestApi::class)
class VisualEffectTest {
    @Test
    fun scrollsPassThroughAndVisualStateIsTheDelegates() = runComposeUiTest {
        val delegate = RecordingEffect()
        val effect = VisualEffect(delegate)
        lateinit var scroll: ScrollState
        setContent {
            scroll = rememberScrollState()
            // A 400dp child in a 100dp viewport gives a positive scroll range, so an upward swipe
            // must move scroll.value.
            Column(Modifier.size(100.dp).testTag("list").verticalScroll(scroll, effect)) {
                Box(Modifier.size(100.dp, 400.dp))
            }
        }
        // The swipe's scroll and fling both pass through the effect given to verticalScroll.
        onNodeWithTag("list").performTouchInput { swipeUp() }
        waitForIdle()
        assertTrue(scroll.value > 0)
        assertEquals(0, delegate.applied)

        // Set only after the effect exists, so the asserts below pass only if the wrapper reads
        // the delegate's values on each access.
        delegate.overscrollDistance = 12f
        delegate.isInProgress = true
        assertEquals(12f, effect.overscrollDistance)
        assertTrue(effect.isInProgress)
        assertSame(delegate.effectModifier, effect.effectModifier)
        assertSame(delegate.node, effect.node)

        var handedOn = Offset.Zero
        // Called directly to check that the full delta goes to performScroll and that its result
        // comes back as is, without the delegate.
        val returned = effect.applyToScroll(Offset(3f, 4f), NestedScrollSource.UserInput) {
            handedOn = it
            Offset(1f, 2f)
        }
        assertEquals(Offset(3f, 4f), handedOn)
        assertEquals(Offset(1f, 2f), returned)
    }
}
