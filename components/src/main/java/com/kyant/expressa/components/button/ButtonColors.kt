/*
 * Builds the immutable color and elevation sets that describe each button style: contained
 * (elevated, filled, tonal), outlined and text. Every color slot is a ButtonColor pair of a bright
 * and a dim value. In every factory the dim content color is onSurface at 38% alpha and the dim
 * container color is onSurface at 10% alpha. The factories in the companion read
 * LocalColorScheme.current, so they must run inside composition. ReadOnlyComposable marks them as
 * only reading composition locals and never emitting UI.
 */
package com.kyant.expressa.components.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.kyant.expressa.m3.LocalColorScheme
import com.kyant.expressa.m3.elevation.Elevation

/**
 * Sealed, so the only variants are Contained, Outlined and Text. Code that branches on
 * ButtonColors with a when can cover all three without an else branch.
 */
@Immutable
sealed interface ButtonColors {
    val containerColor: ButtonColor
    /**
     * The default outline is transparent in both slots, so Contained and Text draw no visible
     * outline. Only Outlined overrides this value.
     */
    val outlineColor: ButtonColor
        get() = ButtonColor(bright = Color.Transparent, dim = Color.Transparent)
    val shadowColor: Color
    /**
     * A ButtonElevation is built from five Elevation levels passed by position. Callers must keep
     * the same argument order in every factory.
     */
    val elevation: ButtonElevation
    val labelColor: ButtonColor
    val iconColor: ButtonColor

    /**
     * Used by elevated, filled and tonal. It is the only variant that carries a shadow color and a
     * non-zero elevation.
     */
    @Immutable
    data class Contained internal constructor(
        override val containerColor: ButtonColor,
        override val shadowColor: Color,
        override val elevation: ButtonElevation,
        override val labelColor: ButtonColor,
        override val iconColor: ButtonColor
    ) : ButtonColors

    @Immutable
    data class Outlined(
        override val outlineColor: ButtonColor,
        override val labelColor: ButtonColor,
        override val iconColor: ButtonColor
    ) : ButtonColors {
        /**
         * Both container slots are transparent, so an outlined button never fills its background
         * in either the bright or the dim state.
         */
        override val containerColor: ButtonColor = ButtonColor(
            bright = Color.Transparent,
            dim = Color.Transparent
        )
        override val shadowColor: Color = Color.Transparent
        override val elevation: ButtonElevation = ButtonElevation.zero
    }

    /**
     * The bright container is transparent, while the dim container takes disabledContainerColor.
     * As a result, only the dim state paints a background.
     */
    @Immutable
    data class Text internal constructor(
        val disabledContainerColor: Color,
        override val labelColor: ButtonColor,
        override val iconColor: ButtonColor
    ) : ButtonColors {
        /**
         * Initialized from the constructor parameter, so the dim slot always equals
         * disabledContainerColor.
         */
        override val containerColor: ButtonColor = ButtonColor(
            bright = Color.Transparent,
            dim = disabledContainerColor
        )
        override val shadowColor: Color = Color.Transparent
        override val elevation: ButtonElevation = ButtonElevation.zero
    }

    companion object {
        /**
         * The only factory whose elevation set is not level 0 in the first four slots: it passes
         * level1, level0, level1, level1, level2. Color.copy(alpha = 0.38F) replaces the alpha
         * rather than scaling it. An opaque onSurface therefore becomes 38% opaque, and an
         * onSurface already at 50% alpha also ends up at 38%.
         */
        @Composable
        @ReadOnlyComposable
        fun elevated(
            containerColor: Color = LocalColorScheme.current.surfaceContainerLow,
            contentColor: Color = LocalColorScheme.current.primary
        ): Contained =
            Contained(
                containerColor = ButtonColor(
                    containerColor,
                    LocalColorScheme.current.onSurface.copy(alpha = 0.1F)
                ),
                shadowColor = LocalColorScheme.current.shadow,
                elevation = ButtonElevation(
                    Elevation.level1,
                    Elevation.level0,
                    Elevation.level1,
                    Elevation.level1,
                    Elevation.level2
                ),
                labelColor = ButtonColor(
                    contentColor,
                    LocalColorScheme.current.onSurface.copy(alpha = 0.38F)
                ),
                iconColor = ButtonColor(
                    contentColor,
                    LocalColorScheme.current.onSurface.copy(alpha = 0.38F)
                ),
            )

        /**
         * Uses level 0 in the first four slots and level 1 in the fifth. Only the fifth position
         * adds depth.
         */
        @Composable
        @ReadOnlyComposable
        fun filled(
            containerColor: Color = LocalColorScheme.current.primary,
            contentColor: Color = LocalColorScheme.current.onPrimary
        ): Contained =
            Contained(
                containerColor = ButtonColor(
                    containerColor,
                    LocalColorScheme.current.onSurface.copy(alpha = 0.1F)
                ),
                shadowColor = LocalColorScheme.current.shadow,
                elevation = ButtonElevation(
                    Elevation.level0,
                    Elevation.level0,
                    Elevation.level0,
                    Elevation.level0,
                    Elevation.level1
                ),
                labelColor = ButtonColor(
                    contentColor,
                    LocalColorScheme.current.onSurface.copy(alpha = 0.38F)
                ),
                iconColor = ButtonColor(
                    contentColor,
                    LocalColorScheme.current.onSurface.copy(alpha = 0.38F)
                )
            )

        /**
         * Shares filled's elevation and dim colors exactly. Only the default container and content
         * colors differ.
         */
        @Composable
        @ReadOnlyComposable
        fun tonal(
            containerColor: Color = LocalColorScheme.current.secondaryContainer,
            contentColor: Color = LocalColorScheme.current.onSecondaryContainer
        ): Contained =
            Contained(
                containerColor = ButtonColor(
                    containerColor,
                    LocalColorScheme.current.onSurface.copy(alpha = 0.1F)
                ),
                shadowColor = LocalColorScheme.current.shadow,
                elevation = ButtonElevation(
                    Elevation.level0,
                    Elevation.level0,
                    Elevation.level0,
                    Elevation.level0,
                    Elevation.level1
                ),
                labelColor = ButtonColor(
                    contentColor,
                    LocalColorScheme.current.onSurface.copy(alpha = 0.38F)
                ),
                iconColor = ButtonColor(
                    contentColor,
                    LocalColorScheme.current.onSurface.copy(alpha = 0.38F)
                )
            )

        /**
         * The dim outline is always outlineVariant, even when a custom outlineColor is passed. A
         * custom outline therefore affects only the bright slot.
         */
        @Composable
        @ReadOnlyComposable
        fun outlined(
            outlineColor: Color = LocalColorScheme.current.outlineVariant,
            contentColor: Color = LocalColorScheme.current.onSurfaceVariant
        ): Outlined = Outlined(
            outlineColor = ButtonColor(outlineColor, LocalColorScheme.current.outlineVariant),
            labelColor = ButtonColor(contentColor, LocalColorScheme.current.onSurface.copy(alpha = 0.38F)),
            iconColor = ButtonColor(contentColor, LocalColorScheme.current.onSurface.copy(alpha = 0.38F))
        )

        /**
         * Takes only a content color. The dim container is always onSurface at 10% alpha, and
         * there is no parameter to change it.
         */
        @Composable
        @ReadOnlyComposable
        fun text(contentColor: Color = LocalColorScheme.current.primary): Text =
            Text(
                disabledContainerColor = LocalColorScheme.current.onSurface.copy(alpha = 0.1F),
                labelColor = ButtonColor(
                    bright = contentColor,
                    dim = LocalColorScheme.current.onSurface.copy(alpha = 0.38F)
                ),
                iconColor = ButtonColor(
                    bright = contentColor,
                    dim = LocalColorScheme.current.onSurface.copy(alpha = 0.38F)
                )
            )
    }
}
