/*
 * Minimal state holder that only wraps an interaction source and keeps the inherited empty states
 * flow.
 */
package com.kyant.expressa.components.interaction

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Stable

@Stable
data class DefaultStateHolder(override val interactionSource: InteractionSource) : StateHolder
