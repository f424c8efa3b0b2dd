/*
 * The elevation of a button in each of its states, in the order the color factories pass them.
 */
package com.kyant.expressa.components.button

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.kyant.expressa.m3.elevation.Elevation

/**
 * A button's elevation while it is at rest, disabled, pressed, focused and hovered.
 */
@Immutable
data class ButtonElevation(
    val default: Dp,
    val disabled: Dp,
    val pressed: Dp,
    val focused: Dp,
    val hovered: Dp
) {
    companion object {
        /**
         * Level 0 in every state, for buttons that cast no shadow.
         */
        val zero: ButtonElevation = ButtonElevation(
            Elevation.level0,
            Elevation.level0,
            Elevation.level0,
            Elevation.level0,
            Elevation.level0
        )
    }
}
