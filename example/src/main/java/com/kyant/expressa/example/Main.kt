/*
 * A window that shows the library at work: a scheme provided through LocalColorScheme, an Icon in
 * the content color, a filled button whose shape follows its press, and a tonal icon button.
 */
package com.kyant.expressa.example

import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.kyant.expressa.components.button.ButtonColors
import com.kyant.expressa.components.iconbutton.IconButtonColors
import com.kyant.expressa.components.interaction.DefaultStateHolder
import com.kyant.expressa.components.interaction.InteractionState
import com.kyant.expressa.components.interaction.statefulvalues.StatefulShape
import com.kyant.expressa.components.interaction.statefulvalues.animatedValueAsState
import com.kyant.expressa.m3.ColorScheme
import com.kyant.expressa.m3.LocalColorScheme
import com.kyant.expressa.prelude.onSurface
import com.kyant.expressa.prelude.surface
import com.kyant.expressa.shape.RoundedRectangle
import com.kyant.expressa.ui.Icon
import com.kyant.expressa.ui.LocalContentColor

/**
 * A light scheme, one color per role from primary to shadow.
 */
private val lightScheme = ColorScheme(
    primary = Color(0xFF65558F), onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFFE9DDFF), onPrimaryContainer = Color(0xFF4D3D75),
    secondary = Color(0xFF625B71), onSecondary = Color(0xFFFFFFFF),
    secondaryContainer = Color(0xFFE8DEF8), onSecondaryContainer = Color(0xFF4A4458),
    tertiary = Color(0xFF7E5260), onTertiary = Color(0xFFFFFFFF),
    tertiaryContainer = Color(0xFFFFD9E3), onTertiaryContainer = Color(0xFF633B48),
    error = Color(0xFFBA1A1A), onError = Color(0xFFFFFFFF),
    errorContainer = Color(0xFFFFDAD6), onErrorContainer = Color(0xFF93000A),
    surface = Color(0xFFFDF7FF), onSurface = Color(0xFF1D1B20),
    surfaceVariant = Color(0xFFE7E0EB), onSurfaceVariant = Color(0xFF49454E),
    surfaceContainerHighest = Color(0xFFE6E0E9), surfaceContainerHigh = Color(0xFFECE6EE),
    surfaceContainer = Color(0xFFF2ECF4), surfaceContainerLow = Color(0xFFF8F2FA),
    surfaceContainerLowest = Color(0xFFFFFFFF),
    inverseSurface = Color(0xFF322F35), inverseOnSurface = Color(0xFFF5EFF7),
    outline = Color(0xFF7A757F), outlineVariant = Color(0xFFCAC4CF),
    primaryFixed = Color(0xFFE9DDFF), onPrimaryFixed = Color(0xFF201047),
    primaryFixedDim = Color(0xFFCFBDFE), onPrimaryFixedVariant = Color(0xFF4D3D75),
    inversePrimary = Color(0xFFCFBDFE),
    secondaryFixed = Color(0xFFE8DEF8), onSecondaryFixed = Color(0xFF1E192B),
    secondaryFixedDim = Color(0xFFCCC2DB), onSecondaryFixedVariant = Color(0xFF4A4458),
    tertiaryFixed = Color(0xFFFFD9E3), onTertiaryFixed = Color(0xFF31101D),
    tertiaryFixedDim = Color(0xFFEFB8C8), onTertiaryFixedVariant = Color(0xFF633B48),
    background = Color(0xFFFDF7FF), onBackground = Color(0xFF1D1B20),
    surfaceBright = Color(0xFFFDF7FF), surfaceDim = Color(0xFFDED8E0),
    scrim = Color(0xFF000000), shadow = Color(0xFF000000),
)

/**
 * An 8.dp corner radius while pressed, and 20.dp otherwise (a click leaves the button focused).
 */
private object ButtonShape : StatefulShape<DefaultStateHolder> {
    override fun defaultValue(stateHolder: DefaultStateHolder): Shape = RoundedRectangle(20.dp)

    // Each state resolves to a non-null shape, so any state other than Pressed, such as focused
    // after a click, gives the 20.dp default again instead of keeping 8.dp.
    override fun resolvedValue(stateHolder: DefaultStateHolder, interactionState: InteractionState): Shape =
        if (interactionState == InteractionState.Pressed) RoundedRectangle(8.dp) else defaultValue(stateHolder)
}

/**
 * A filled dot, drawn in whatever color the Icon tints it with.
 */
private object DotPainter : Painter() {
    /**
     * An unspecified intrinsic size means the painter has no preferred size of its own; whatever
     * lays it out picks the size.
     */
    override val intrinsicSize: Size = Size.Unspecified

    override fun DrawScope.onDraw() {
        // drawCircle without a radius or center fills a circle of half the smaller side, centered
        // in the draw area.
        drawCircle(Color.Black)
    }
}

@Composable
private fun FilledButton() {
    // The source is remembered so the same instance survives recomposition. The clickable and the
    // state holder must share it for presses to reach the shape.
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on the source, so recomposition reuses the holder. A fresh holder would reset state
    // that is keyed on it, as resolvedValueAsState's remember and LaunchedEffect are.
    val stateHolder = remember(interactionSource) { DefaultStateHolder(interactionSource) }
    // The factory reads LocalColorScheme, so this must run under the provider set up in main.
    val colors = ButtonColors.filled()
    // Reading .value during composition makes this function recompose on every animation frame.
    // spring has no fixed duration, so the shape settles rather than stopping at a set time.
    val shape = ButtonShape.animatedValueAsState(stateHolder, spring()).value
    // clip comes before background so the fill follows the animated shape. The indication is null,
    // so the shape change is the only press feedback. padding comes last, so the 24 by 12 dp inset
    // is part of the clickable area.
    Box(
        Modifier
            .clip(shape)
            .background(colors.containerColor.bright)
            .clickable(interactionSource, indication = null) {}
            .padding(horizontal = 24.dp, vertical = 12.dp)
    ) {
        // Only the bright colors are used; nothing here disables the button, so the dim colors
        // never show.
        BasicText("Press me", style = TextStyle(color = colors.labelColor.bright))
    }
}

@Composable
private fun TonalIconButton() {
    val colors = IconButtonColors.tonal()
    // A 40.dp circle drawn by background alone. It has no clickable, so it never sees an
    // interaction.
    Box(
        Modifier.size(40.dp).background(colors.containerColor.bright, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The Icon gets no tint, so it draws DotPainter in the content color provided here, which
        // is the tonal icon color.
        CompositionLocalProvider(LocalContentColor provides colors.iconColor.bright) {
            Icon(DotPainter, contentDescription = "Dot")
        }
    }
}

fun main() = application {
    // Closing the window calls exitApplication, which ends the application block.
    Window(onCloseRequest = ::exitApplication, title = "expressa and components") {
        // Every color read below, from the factories and the prelude's surface and onSurface
        // getters alike, comes from lightScheme. Without this provider those reads fail.
        CompositionLocalProvider(LocalColorScheme provides lightScheme) {
            Column(
                Modifier.fillMaxSize().background(surface).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // This Icon has no tint and no content description, so it draws in onSurface.
                CompositionLocalProvider(LocalContentColor provides onSurface) {
                    Icon(DotPainter)
                }
                FilledButton()
                TonalIconButton()
            }
        }
    }
}
