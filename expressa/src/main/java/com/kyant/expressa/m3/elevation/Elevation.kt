/*
 * The Material 3 elevation levels that the components use.
 */
package com.kyant.expressa.m3.elevation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Material 3's elevation levels, as tonal and shadow depths.
 */
object Elevation {
    val level0: Dp = 0.dp
    val level1: Dp = 1.dp
    val level2: Dp = 3.dp
}
