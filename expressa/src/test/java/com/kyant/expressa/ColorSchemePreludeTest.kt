/*
 * The prelude's getters read the nearest provided ColorScheme, and none is assumed.
 */
package com.kyant.expressa

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import com.kyant.expressa.m3.ColorScheme
import com.kyant.expressa.m3.LocalColorScheme
import com.kyant.expressa.prelude.onPrimary
import com.kyant.expressa.prelude.outlineVariant
import com.kyant.expressa.prelude.primary
import com.kyant.expressa.prelude.shadow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A scheme whose 48 roles all differ: role i (from 1) is gray level i plus [offset].
 */
fun distinctColorScheme(offset: Int = 0): ColorScheme {
    // offset shifts every gray level, so two schemes with different offsets share no color. For
    // example, offset 100 makes role 1 gray 101. An offset up to 207 keeps the highest level, 48 +
    // 207 = 255, within one byte per channel.
    val c = List(48) { Color(0xFF000000.toInt() or (it + 1 + offset) * 0x010101) }
    // The arguments are positional, so c[i] lands on the role at position i of the constructor.
    return ColorScheme(
        c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11],
        c[12], c[13], c[14], c[15], c[16], c[17], c[18], c[19], c[20], c[21], c[22], c[23],
        c[24], c[25], c[26], c[27], c[28], c[29], c[30], c[31], c[32], c[33], c[34], c[35],
        c[36], c[37], c[38], c[39], c[40], c[41], c[42], c[43], c[44], c[45], c[46], c[47]
    )
}

@OptIn(ExperimentalTestApi::class)
class ColorSchemePreludeTest {
    @Test
    fun gettersReadTheNearestProvidedScheme() = runComposeUiTest {
        val outer = distinctColorScheme()
        // The two schemes differ in every role, so any read from the outer scheme would fail the
        // assertion.
        val inner = distinctColorScheme(offset = 100)
        val read = mutableListOf<Color>()
        setContent {
            CompositionLocalProvider(LocalColorScheme provides outer) {
                CompositionLocalProvider(LocalColorScheme provides inner) {
                    // The prelude getters are read during composition, under both providers; the
                    // innermost one applies.
                    read += listOf(primary, onPrimary, outlineVariant, shadow)
                }
            }
        }
        // Matching the inner values shows that the nearer provider shadows the outer one.
        assertEquals(listOf(inner.primary, inner.onPrimary, inner.outlineVariant, inner.shadow), read)
    }

    @Test
    fun readingWithNoProvidedSchemeFails() = runComposeUiTest {
        // With no provider, reading primary reaches LocalColorScheme's default factory, which
        // calls error. runCatching captures the exception thrown from setContent.
        val failure = runCatching { setContent { primary } }.exceptionOrNull()
        // orEmpty turns a missing failure into a failed assertion instead of a
        // NullPointerException.
        assertTrue(failure?.message.orEmpty().contains("No ColorScheme provided"))
    }
}
