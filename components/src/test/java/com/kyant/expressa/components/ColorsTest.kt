/*
 * The button and icon-button color factories build their sets from the current
 * scheme or their arguments.
 */
package com.kyant.expressa.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import com.kyant.expressa.components.button.ButtonColor
import com.kyant.expressa.components.button.ButtonColors
import com.kyant.expressa.components.button.ButtonElevation
import com.kyant.expressa.components.iconbutton.IconButtonColors
import com.kyant.expressa.m3.ColorScheme
import com.kyant.expressa.m3.LocalColorScheme
import com.kyant.expressa.m3.elevation.Elevation
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A scheme whose 48 roles all differ: role i (from 1) is gray level i.
 */
val scheme: ColorScheme = List(48) { Color(0xFF000000.toInt() or (it + 1) * 0x010101) }.let { c ->
    ColorScheme(
        c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11],
        c[12], c[13], c[14], c[15], c[16], c[17], c[18], c[19], c[20], c[21], c[22], c[23],
        c[24], c[25], c[26], c[27], c[28], c[29], c[30], c[31], c[32], c[33], c[34], c[35],
        c[36], c[37], c[38], c[39], c[40], c[41], c[42], c[43], c[44], c[45], c[46], c[47]
    )
}

/**
 * Expected disabled container color for every factory: the scheme's onSurface at alpha 0.1. Color
 * equality includes alpha, so this never equals any full-alpha role of the gray scheme.
 */
private val dimContainer = scheme.onSurface.copy(alpha = 0.1f)
/**
 * Expected disabled color for every label and icon slot checked here: onSurface at alpha 0.38.
 */
private val dimContent = scheme.onSurface.copy(alpha = 0.38f)
/**
 * Expected pair for a slot a style does not paint, transparent both while enabled and while
 * disabled.
 */
private val transparent = ButtonColor(Color.Transparent, Color.Transparent)

/**
 * Composes [read] under [scheme] and returns what it read.
 */
@OptIn(ExperimentalTestApi::class)
private fun <T> ComposeUiTest.readUnderScheme(read: @Composable () -> T): T {
    // Holds the value that read produced during composition; it stays null until the content has
    // composed.
    var value: T? = null
    // The scheme is provided around read so that factories reading LocalColorScheme get the gray
    // scheme instead of failing for lack of a provider.
    setContent { CompositionLocalProvider(LocalColorScheme provides scheme) { value = read() } }
    // If read yields null, or the content has not composed yet, this throws a
    // NullPointerException.
    return value!!
}

/**
 * runComposeUiTest is experimental test API, so the whole class opts in.
 */
@OptIn(ExperimentalTestApi::class)
class ColorsTest {
    @Test
    fun buttonColorsFollowTheSchemeAndArguments() = runComposeUiTest {
        // The Kotlin standard library gives List component1 to component5, so five names is the
        // most this destructuring can take; the names bind to the factories in list order.
        val (elevated, filled, tonal, outlined, text) = readUnderScheme {
            listOf(
                ButtonColors.elevated(),
                ButtonColors.filled(),
                ButtonColors.tonal(containerColor = Color.Red),
                ButtonColors.outlined(outlineColor = Color.Green),
                ButtonColors.text()
            )
        }
        // A short alias, so the expected ButtonElevation values below fit on one line.
        val level = Elevation
        // Every role is a different gray, so using the wrong role for a slot makes its assertion
        // fail.
        assertEquals(ButtonColor(scheme.surfaceContainerLow, dimContainer), elevated.containerColor)
        assertEquals(ButtonColor(scheme.primary, dimContent), elevated.labelColor)
        // Arguments follow ButtonElevation's order of default, disabled, pressed, focused and
        // hovered: an elevated button rests at level1, drops to level0 when disabled and rises to
        // level2 only on hover.
        assertEquals(ButtonElevation(level.level1, level.level0, level.level1, level.level1, level.level2), elevated.elevation)
        assertEquals(ButtonColor(scheme.primary, dimContainer), filled.containerColor)
        assertEquals(ButtonColor(scheme.onPrimary, dimContent), filled.iconColor)
        // The shadow color is the scheme role as it is, not a dimmed copy.
        assertEquals(scheme.shadow, filled.shadowColor)
        // A filled button stays flat in every state except hover, where it is at level1.
        assertEquals(ButtonElevation(level.level0, level.level0, level.level0, level.level0, level.level1), filled.elevation)
        assertEquals(transparent, filled.outlineColor)
        // The containerColor argument replaces only the enabled color; the disabled color stays
        // dimContainer.
        assertEquals(ButtonColor(Color.Red, dimContainer), tonal.containerColor)
        assertEquals(ButtonColor(scheme.onSecondaryContainer, dimContent), tonal.labelColor)
        // The outlineColor argument becomes the enabled outline, and the disabled outline is
        // outlineVariant at full alpha rather than a dimmed onSurface.
        assertEquals(ButtonColor(Color.Green, scheme.outlineVariant), outlined.outlineColor)
        assertEquals(ButtonColor(scheme.onSurfaceVariant, dimContent), outlined.labelColor)
        assertEquals(transparent, outlined.containerColor)
        assertEquals(ButtonElevation.zero, outlined.elevation)
        // A text button has no container while enabled but still shows dimContainer while
        // disabled, unlike the fully transparent container of the outlined style.
        assertEquals(ButtonColor(Color.Transparent, dimContainer), text.containerColor)
        assertEquals(ButtonColor(scheme.primary, dimContent), text.iconColor)
        assertEquals(ButtonElevation.zero, text.elevation)
    }

    @Test
    fun iconButtonColorsFollowTheSchemeAndArguments() = runComposeUiTest {
        // Four factories, destructured in list order.
        val (filled, tonal, outlined, standard) = readUnderScheme {
            listOf(
                IconButtonColors.filled(),
                IconButtonColors.tonal(),
                IconButtonColors.outlined(outlineColor = Color.Green),
                IconButtonColors.standard(contentColor = Color.Red)
            )
        }
        assertEquals(ButtonColor(scheme.primary, dimContainer), filled.containerColor)
        assertEquals(ButtonColor(scheme.onPrimary, dimContent), filled.iconColor)
        assertEquals(transparent, filled.outlineColor)
        // With no argument, tonal takes its container from secondaryContainer.
        assertEquals(ButtonColor(scheme.secondaryContainer, dimContainer), tonal.containerColor)
        assertEquals(ButtonColor(scheme.onSecondaryContainer, dimContent), tonal.iconColor)
        assertEquals(ButtonColor(Color.Green, scheme.outlineVariant), outlined.outlineColor)
        assertEquals(ButtonColor(scheme.onSurfaceVariant, dimContent), outlined.iconColor)
        assertEquals(transparent, outlined.containerColor)
        // contentColor replaces only the enabled icon color; the disabled color stays dimContent.
        assertEquals(ButtonColor(Color.Red, dimContent), standard.iconColor)
        // The standard style paints neither a container nor an outline, in either state.
        assertEquals(transparent, standard.containerColor)
        assertEquals(transparent, standard.outlineColor)
    }
}
