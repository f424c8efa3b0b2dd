/*
 * Icon draws its painter as a LocalIconSize square in the content color or the given tint,
 * and a content description marks it as an image; with neither, the painter keeps its own color.
 */
package com.kyant.expressa

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import com.kyant.expressa.ui.Icon
import com.kyant.expressa.ui.LocalContentColor
import com.kyant.expressa.ui.LocalIconSize
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class IconTest {
    @Test
    fun drawsASizedTintedSquare() = runComposeUiTest {
        setContent {
            Row {
                // This Icon has no tint and sits outside any LocalContentColor provider, so the
                // pixel check below expects the painter's own green.
                Icon(ColorPainter(Color.Green), modifier = Modifier.testTag("untinted"))
                CompositionLocalProvider(LocalContentColor provides Color.Red) {
                    // The second argument is the content description, and the node is found by it
                    // below.
                    Icon(ColorPainter(Color.Black), "star")
                    // Overrides the icon size only for the Icon inside; the icon outside is
                    // expected at 24.dp.
                    CompositionLocalProvider(LocalIconSize provides 40.dp) {
                        // An explicit tint takes precedence over the red content color provided
                        // above.
                        Icon(ColorPainter(Color.Black), tint = Color.Blue, modifier = Modifier.testTag("tinted"))
                    }
                }
            }
        }
        // Without a LocalIconSize provider the icon measures 24.dp square. A content description
        // gives it Role.Image.
        val described = onNodeWithContentDescription("star")
            .assertWidthIsEqualTo(24.dp)
            .assertHeightIsEqualTo(24.dp)
            .assert(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image))
        // ColorPainter fills its whole area, so any interior pixel works. Pixel (12, 12) lies
        // inside a 24.dp square at any density of 1 or more.
        assertEquals(Color.Red, described.captureToImage().toPixelMap()[12, 12])
        val tinted = onNodeWithTag("tinted").assertWidthIsEqualTo(40.dp)
        // Pixel (20, 20) lies inside the 40.dp square and shows the explicit blue tint.
        assertEquals(Color.Blue, tinted.captureToImage().toPixelMap()[20, 20])
        // The untinted icon keeps the green its painter draws.
        assertEquals(Color.Green, onNodeWithTag("untinted").captureToImage().toPixelMap()[12, 12])
    }
}
