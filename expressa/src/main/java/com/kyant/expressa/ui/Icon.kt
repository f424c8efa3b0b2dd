/*
 * Draws a Painter as a square, tinted icon through four Icon overloads. They differ only in
 * whether they add accessibility semantics and whether the tint comes from the caller or from
 * LocalContentColor. Each builds a childless Layout whose modifier chain sizes it from
 * LocalIconSize, clips it, and paints the painter scaled with ContentScale.Fit under a tint color
 * filter (none when the tint is unspecified), with measuring left to IconMeasurePolicy.
 */
package com.kyant.expressa.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Static local with a 24.dp default when nothing provides a value; a changed provided value
 * recomposes the whole subtree under the provider.
 */
val LocalIconSize: ProvidableCompositionLocal<Dp> = staticCompositionLocalOf { 24.dp }

@Composable
fun Icon(
    painter: Painter,
    modifier: Modifier = Modifier,
) {
    val size = LocalIconSize.current
    val tint = LocalContentColor.current
    // The tint filter recolors the painter's pixels with one color, so multicolor painters render
    // as a single color; an unspecified tint leaves the painter's own colors.
    val colorFilter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint)
    // The size modifier follows the caller's modifier, so any constraints that modifier passes
    // down still bound it; clipping before paint keeps the drawing inside the box.
    Layout(
        modifier = modifier
            .size(size)
            .clipToBounds()
            .paint(painter, contentScale = ContentScale.Fit, colorFilter = colorFilter),
        measurePolicy = IconMeasurePolicy
    )
}

/**
 * Marks the node as an image with this description; the overload above adds no semantics.
 */
@Composable
fun Icon(
    painter: Painter,
    contentDescription: String,
    modifier: Modifier = Modifier,
) {
    val size = LocalIconSize.current
    val tint = LocalContentColor.current
    val colorFilter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint)
    Layout(
        modifier = modifier
            .size(size)
            .semantics {
                this.contentDescription = contentDescription
                this.role = Role.Image
            }
            .clipToBounds()
            .paint(painter, contentScale = ContentScale.Fit, colorFilter = colorFilter),
        measurePolicy = IconMeasurePolicy
    )
}

/**
 * The explicit tint replaces LocalContentColor, while the size still comes from LocalIconSize.
 */
@Composable
fun Icon(
    painter: Painter,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    val size = LocalIconSize.current
    val colorFilter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint)
    Layout(
        modifier = modifier
            .size(size)
            .clipToBounds()
            .paint(painter, contentScale = ContentScale.Fit, colorFilter = colorFilter),
        measurePolicy = IconMeasurePolicy
    )
}

@Composable
fun Icon(
    painter: Painter,
    contentDescription: String,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    val size = LocalIconSize.current
    val colorFilter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint)
    Layout(
        modifier = modifier
            .size(size)
            .semantics {
                this.contentDescription = contentDescription
                this.role = Role.Image
            }
            .clipToBounds()
            .paint(painter, contentScale = ContentScale.Fit, colorFilter = colorFilter),
        measurePolicy = IconMeasurePolicy
    )
}
