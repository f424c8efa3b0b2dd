/*
 * Shares a content color down the Compose tree through a composition local.
 */
package com.kyant.expressa.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Readers get Color.Unspecified unless an ancestor provides a color.
 */
val LocalContentColor: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Unspecified }
