/*
 * Builds the colors for an icon button in three styles: a filled container, an outline over a
 * transparent container, or a bare icon. Each style is a data class implementing one interface.
 * The companion factories build them from the current color scheme, pairing every caller-chosen
 * color with a second color read from the scheme. Because the factories read LocalColorScheme,
 * they can only be called during composition.
 */
package com.kyant.expressa.components.iconbutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import com.kyant.expressa.components.button.ButtonColor
import com.kyant.expressa.m3.LocalColorScheme

@Immutable
interface IconButtonColors {
    @Stable
    val containerColor: ButtonColor

    @Stable
    val iconColor: ButtonColor

    /**
     * Defaults to a fully transparent pair, so Contained and Standard draw no visible outline;
     * only Outlined overrides it.
     */
    @Stable
    val outlineColor: ButtonColor
        get() = ButtonColor(Color.Transparent, Color.Transparent)

    @Immutable
    data class Contained(
        override val containerColor: ButtonColor,
        override val iconColor: ButtonColor,
    ) : IconButtonColors

    @Immutable
    data class Outlined(
        override val outlineColor: ButtonColor,
        override val iconColor: ButtonColor,
    ) : IconButtonColors {
        /**
         * Both slots are transparent, so only the outline and the icon show.
         */
        override val containerColor: ButtonColor = ButtonColor(Color.Transparent, Color.Transparent)
    }

    @Immutable
    data class Standard(
        override val iconColor: ButtonColor,
    ) : IconButtonColors {
        /**
         * A transparent container plus the inherited transparent outline leaves only the icon
         * visible.
         */
        override val containerColor: ButtonColor = ButtonColor(Color.Transparent, Color.Transparent)
    }

    companion object {
        /**
         * The second colors ignore the arguments: onSurface at alpha 0.1 for the container and
         * 0.38 for the icon.
         */
        @Composable
        @ReadOnlyComposable
        fun filled(
            containerColor: Color = LocalColorScheme.current.primary,
            contentColor: Color = LocalColorScheme.current.onPrimary,
        ): Contained = Contained(
            containerColor = ButtonColor(containerColor, LocalColorScheme.current.onSurface.copy(alpha = 0.1f)),
            iconColor = ButtonColor(contentColor, LocalColorScheme.current.onSurface.copy(alpha = 0.38f)),
        )

        /**
         * Uses the same second colors as filled; only the default first colors differ.
         */
        @Composable
        @ReadOnlyComposable
        fun tonal(
            containerColor: Color = LocalColorScheme.current.secondaryContainer,
            contentColor: Color = LocalColorScheme.current.onSecondaryContainer,
        ): Contained = Contained(
            containerColor = ButtonColor(containerColor, LocalColorScheme.current.onSurface.copy(alpha = 0.1f)),
            iconColor = ButtonColor(contentColor, LocalColorScheme.current.onSurface.copy(alpha = 0.38f)),
        )

        @Composable
        @ReadOnlyComposable
        fun outlined(
            outlineColor: Color = LocalColorScheme.current.outlineVariant,
            contentColor: Color = LocalColorScheme.current.onSurfaceVariant,
        ): Outlined = Outlined(
            outlineColor = ButtonColor(outlineColor, LocalColorScheme.current.outlineVariant),
            iconColor = ButtonColor(contentColor, LocalColorScheme.current.onSurface.copy(alpha = 0.38f)),
        )

        @Composable
        @ReadOnlyComposable
        fun standard(
            contentColor: Color = LocalColorScheme.current.onSurfaceVariant,
        ): Standard = Standard(
            iconColor = ButtonColor(contentColor, LocalColorScheme.current.onSurface.copy(alpha = 0.38f)),
        )
    }
}
