/*
 * interactionStateFlow reports the newest interaction still active, and holds a press's
 * release for delayPressRelease.
 */
package com.kyant.expressa.components.interaction

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class InteractionStateFlowTest {
    @Test
    fun reportsTheNewestActiveInteractionAndDelaysTheRelease() = runBlocking {
        val source = MutableInteractionSource()
        // The release delay is a suspending block, and here it waits on this gate. The test
        // therefore decides when a held release ends, without relying on a clock.
        val releaseGate = CompletableDeferred<Unit>()
        // The channel is unlimited, so send in the collector never suspends while the test is
        // between receives.
        val states = Channel<InteractionState?>(Channel.UNLIMITED)
        // The Unconfined dispatcher runs the collector at once on this thread until its first
        // suspension, so it is subscribed before the first emit below.
        val collector = launch(Dispatchers.Unconfined) {
            DefaultStateHolder(source).interactionStateFlow { releaseGate.await() }.collect { states.send(it) }
        }
        val hover = HoverInteraction.Enter()
        source.emit(hover)
        assertEquals(InteractionState.Hovered, states.receive())
        val press = PressInteraction.Press(Offset.Zero)
        source.emit(press)
        assertEquals(InteractionState.Pressed, states.receive())
        source.emit(PressInteraction.Release(press))
        // The press has ended but the hover is still active, so Hovered is reported again. The
        // gate is still open, so this report did not wait on the release delay.
        assertEquals(InteractionState.Hovered, states.receive())
        source.emit(HoverInteraction.Exit(hover))
        // Once no interaction is active, the state is null.
        assertNull(states.receive())

        val lonePress = PressInteraction.Press(Offset.Zero)
        source.emit(lonePress)
        assertEquals(InteractionState.Pressed, states.receive())
        source.emit(PressInteraction.Release(lonePress))
        // With nothing else active, the release waits on the gate. After 100 ms nothing has
        // arrived, because the gate is still pending.
        delay(100)
        assertTrue("no null before the release delay ends", states.tryReceive().isFailure)
        releaseGate.complete(Unit)
        // Completing the gate lets the held release through, and it arrives as null.
        assertNull(states.receive())
        // runBlocking waits for its child jobs, and the collection never ends on its own, so it
        // must be cancelled.
        collector.cancel()
    }
}
