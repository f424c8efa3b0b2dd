/*
 * Turns a state holder's interactions into a flow holding the single interaction state to show, or
 * null. Each start interaction is kept in a list until its matching end arrives, and after every
 * Interaction the newest entry still in the list picks the state. Values from statesFlow that are
 * not Interactions skip both steps and map to null. When a press has ended and delayPressRelease
 * is given, the null emission waits for that call.
 */
package com.kyant.expressa.components.interaction

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

fun StateHolder.interactionStateFlow(
    delayPressRelease: (suspend () -> Unit)? = null
): Flow<InteractionState?> {
    // True while the last reported state is Pressed, so the release delay runs once per press.
    var pressed = false
    // Start interactions in arrival order; each end interaction removes its own start, so only
    // interactions still active remain.
    val activeInteractions = mutableListOf<Interaction>()

    return merge(interactionSource.interactions, statesFlow)
        .onEach { interaction ->
            if (interaction is Interaction) when (interaction) {
                is PressInteraction.Press -> activeInteractions.add(interaction)
                is PressInteraction.Release -> activeInteractions.remove(interaction.press)
                is PressInteraction.Cancel -> activeInteractions.remove(interaction.press)
                is FocusInteraction.Focus -> activeInteractions.add(interaction)
                is FocusInteraction.Unfocus -> activeInteractions.remove(interaction.focus)
                is HoverInteraction.Enter -> activeInteractions.add(interaction)
                is HoverInteraction.Exit -> activeInteractions.remove(interaction.enter)
                is DragInteraction.Start -> activeInteractions.add(interaction)
                is DragInteraction.Stop -> activeInteractions.remove(interaction.start)
                is DragInteraction.Cancel -> activeInteractions.remove(interaction.start)
            }
        }
        .map interaction@{ interaction ->
            if (interaction is Interaction) {
                // The most recent active interaction decides the state
                activeInteractions.lastOrNull()?.let {
                    pressed = it is PressInteraction.Press
                    return@interaction when (it) {
                        is PressInteraction.Press -> InteractionState.Pressed
                        is FocusInteraction.Focus -> InteractionState.Focused
                        is HoverInteraction.Enter -> InteractionState.Hovered
                        is DragInteraction.Start -> InteractionState.Dragged
                        else -> null
                    }
                }
                // Hold the pressed state a bit longer after the press ends
                if (delayPressRelease != null && pressed) {
                    // Cleared before suspending so the delay runs once: a Press then its Release
                    // emits Pressed, then waits, then null.
                    pressed = false
                    delayPressRelease()
                }
            }
            // Reached when no interaction is still active or the value came from statesFlow.
            null
        }
}
