/*
 * Three width choices for an icon button, narrow through wide.
 */
package com.kyant.expressa.components.iconbutton

import androidx.compose.runtime.Immutable

@Immutable
enum class IconButtonWidth {
    Narrow, Default, Wide
}
