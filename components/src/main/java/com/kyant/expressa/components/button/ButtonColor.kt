/*
 * One color slot of a button: the color it shows while enabled and the one while disabled.
 */
package com.kyant.expressa.components.button

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * A pair of colors: [bright] while the button is enabled, [dim] while it is disabled.
 */
@Immutable
data class ButtonColor(
    val bright: Color,
    val dim: Color
)
