/*
 * The Material 3 color scheme: one Color for each role, and the composition local that hands the
 * current scheme to the prelude's getters and to the components' color factories.
 */
package com.kyant.expressa.m3

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Holds one color for each role, in the order the prelude lists them, from primary to shadow.
 */
@Immutable
class ColorScheme(
    val primary: Color,
    val onPrimary: Color,
    val primaryContainer: Color,
    val onPrimaryContainer: Color,
    val secondary: Color,
    val onSecondary: Color,
    val secondaryContainer: Color,
    val onSecondaryContainer: Color,
    val tertiary: Color,
    val onTertiary: Color,
    val tertiaryContainer: Color,
    val onTertiaryContainer: Color,
    val error: Color,
    val onError: Color,
    val errorContainer: Color,
    val onErrorContainer: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val surfaceContainerHighest: Color,
    val surfaceContainerHigh: Color,
    val surfaceContainer: Color,
    val surfaceContainerLow: Color,
    val surfaceContainerLowest: Color,
    val inverseSurface: Color,
    val inverseOnSurface: Color,
    val outline: Color,
    val outlineVariant: Color,
    val primaryFixed: Color,
    val onPrimaryFixed: Color,
    val primaryFixedDim: Color,
    val onPrimaryFixedVariant: Color,
    val inversePrimary: Color,
    val secondaryFixed: Color,
    val onSecondaryFixed: Color,
    val secondaryFixedDim: Color,
    val onSecondaryFixedVariant: Color,
    val tertiaryFixed: Color,
    val onTertiaryFixed: Color,
    val tertiaryFixedDim: Color,
    val onTertiaryFixedVariant: Color,
    val background: Color,
    val onBackground: Color,
    val surfaceBright: Color,
    val surfaceDim: Color,
    val scrim: Color,
    val shadow: Color,
)

/**
 * The current [ColorScheme]. Readers are invalidated when a different scheme is provided above
 * them; reading it with no provider fails, since no scheme is assumed.
 */
val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> =
    compositionLocalOf { error("No ColorScheme provided: provide one with LocalColorScheme") }
