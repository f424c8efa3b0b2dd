/*
 * A rectangle with one corner radius for all four corners, and the interpolation between two of
 * them that animated shapes use.
 */
package com.kyant.expressa.shape

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.lerp

/**
 * A [Shape] outlined as a rounded rectangle whose corners all have [cornerRadius].
 */
@Immutable
data class RoundedRectangle(val cornerRadius: Dp) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val radius = with(density) { cornerRadius.toPx() }
        return Outline.Rounded(RoundRect(size.toRect(), CornerRadius(radius)))
    }
}

/**
 * Interpolates the corner radius: fraction 0 gives [start] and 1 gives [stop].
 */
fun lerp(start: RoundedRectangle, stop: RoundedRectangle, fraction: Float): RoundedRectangle =
    RoundedRectangle(lerp(start.cornerRadius, stop.cornerRadius, fraction))
