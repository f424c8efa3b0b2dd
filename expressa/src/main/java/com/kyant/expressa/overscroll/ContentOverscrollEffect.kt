/*
 * An OverscrollEffect that also reports how far its content is overscrolled. The library has no
 * implementation of its own: a caller hands one in, and VisualEffect wraps it.
 */
package com.kyant.expressa.overscroll

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.ui.Modifier

/**
 * An [OverscrollEffect] whose visual state can be read by a wrapper such as [VisualEffect].
 */
interface ContentOverscrollEffect : OverscrollEffect {
    /**
     * How far the content is currently displaced by overscroll, in pixels.
     */
    val overscrollDistance: Float

    /**
     * Re-declared so that a wrapper may read its delegate's modifier, which Compose deprecates for
     * callers of [OverscrollEffect].
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override val effectModifier: Modifier
}
