/*
 * resolvedValueAsState follows a holder's interactions, keeps its value where the state
 * resolves to null, and falls back to the default when no interaction is active.
 */
package com.kyant.expressa.components.interaction

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * "rest" by default, "pressed" while pressed, and no value for any other state.
 */
private object PressLabel : StatefulValue<String, DefaultStateHolder> {
    override fun defaultValue(stateHolder: DefaultStateHolder) = "rest"

    /**
     * Returning null for every state except Pressed exercises the path where mapNotNull drops the
     * result and the label keeps its last value.
     */
    override fun resolvedValue(stateHolder: DefaultStateHolder, interactionState: InteractionState) =
        if (interactionState == InteractionState.Pressed) "pressed" else null
}

@OptIn(ExperimentalTestApi::class)
class StatefulValueTest {
    @Test
    fun resolvedValueFollowsTheHoldersInteractions() = runComposeUiTest {
        val source = MutableInteractionSource()
        val holder = DefaultStateHolder(source)
        // These are assigned during each composition and read only after waitForIdle.
        var label = ""
        var fixed = ""
        setContent {
            label = PressLabel.resolvedValueAsState(holder).value
            // StaticStatefulValue takes the static branch of resolvedValueAsState, so no flow is
            // collected and the value stays the one passed to the constructor.
            fixed = StaticStatefulValue<String, DefaultStateHolder>("fixed").resolvedValueAsState(holder).value
        }
        // waitForIdle lets the LaunchedEffect collect the emission and lets recomposition copy the
        // new state into label before it is returned.
        fun emitAndRead(interaction: Interaction): String {
            source.tryEmit(interaction)
            waitForIdle()
            return label
        }
        assertEquals("rest", label)
        val press = PressInteraction.Press(Offset.Zero)
        val hover = HoverInteraction.Enter()
        assertEquals("pressed", emitAndRead(press))
        // The hover is now the newest active interaction, so the state is Hovered. That resolves
        // to null, which is dropped, so the label stays "pressed".
        assertEquals("pressed", emitAndRead(hover))
        // The hover is still active, so the state stays Hovered and resolves to null again. The
        // label keeps "pressed" even though the press has ended.
        assertEquals("pressed", emitAndRead(PressInteraction.Release(press)))
        // No interaction is left, so the state is null and resolvedInteractionValueOrDefault falls
        // back to defaultValue, which gives "rest".
        assertEquals("rest", emitAndRead(HoverInteraction.Exit(hover)))
        assertEquals("fixed", fixed)
    }
}
