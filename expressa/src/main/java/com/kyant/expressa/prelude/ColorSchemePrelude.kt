/*
 * Exposes each role color of the current color scheme as a top-level composable property, so UI
 * code can write primary instead of LocalColorScheme.current.primary. Every getter is inline and
 * reads the LocalColorScheme composition local, so the value comes from the nearest provider above
 * the caller. No state is held here. Each read returns the matching field of whatever scheme is
 * current, and callers must themselves run inside composition.
 */
package com.kyant.expressa.prelude

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.kyant.expressa.m3.LocalColorScheme

/**
 * The same three getter annotations repeat on every property. Composable lets the getter read a
 * composition local. ReadOnlyComposable marks that it only reads and emits nothing, so it may be
 * called from other read-only composables. JvmName pins the JVM getter name, here to getPrimary.
 */
@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getPrimary")
inline val primary: Color get() = LocalColorScheme.current.primary

/**
 * Reading onPrimary and primary in one composable yields colors from the same scheme, because both
 * resolve LocalColorScheme.current at the same point in composition.
 */
@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOnPrimary")
inline val onPrimary: Color get() = LocalColorScheme.current.onPrimary

/**
 * Container roles are separate fields of the scheme. Nothing here derives them from primary, so
 * changing primary in a scheme leaves primaryContainer as that scheme sets it.
 */
@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getPrimaryContainer")
inline val primaryContainer: Color get() = LocalColorScheme.current.primaryContainer

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOnPrimaryContainer")
inline val onPrimaryContainer: Color get() = LocalColorScheme.current.onPrimaryContainer

/**
 * Because the getter is inline, its body is copied into the caller. A composable that reads
 * secondary becomes the reader of LocalColorScheme itself, and it is invalidated when a different
 * scheme is provided above it.
 */
@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getSecondary")
inline val secondary: Color get() = LocalColorScheme.current.secondary

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOnSecondary")
inline val onSecondary: Color get() = LocalColorScheme.current.onSecondary

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getSecondaryContainer")
inline val secondaryContainer: Color get() = LocalColorScheme.current.secondaryContainer

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOnSecondaryContainer")
inline val onSecondaryContainer: Color get() = LocalColorScheme.current.onSecondaryContainer

/**
 * Tertiary roles follow the same four-property pattern as primary and secondary: base, on-base,
 * container and on-container.
 */
@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getTertiary")
inline val tertiary: Color get() = LocalColorScheme.current.tertiary

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOnTertiary")
inline val onTertiary: Color get() = LocalColorScheme.current.onTertiary

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getTertiaryContainer")
inline val tertiaryContainer: Color get() = LocalColorScheme.current.tertiaryContainer

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOnTertiaryContainer")
inline val onTertiaryContainer: Color get() = LocalColorScheme.current.onTertiaryContainer

/**
 * The error group repeats that four-role pattern. Like every property here, it returns a plain
 * Color and performs no check on the value.
 */
@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getError")
inline val error: Color get() = LocalColorScheme.current.error

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOnError")
inline val onError: Color get() = LocalColorScheme.current.onError

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getErrorContainer")
inline val errorContainer: Color get() = LocalColorScheme.current.errorContainer

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOnErrorContainer")
inline val onErrorContainer: Color get() = LocalColorScheme.current.onErrorContainer

/**
 * Surface roles are read one field at a time. A caller wanting both surface and onSurface reads
 * the composition local twice, each time getting the same current instance.
 */
@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getSurface")
inline val surface: Color get() = LocalColorScheme.current.surface

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOnSurface")
inline val onSurface: Color get() = LocalColorScheme.current.onSurface

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getSurfaceVariant")
inline val surfaceVariant: Color get() = LocalColorScheme.current.surfaceVariant

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOnSurfaceVariant")
inline val onSurfaceVariant: Color get() = LocalColorScheme.current.onSurfaceVariant

/**
 * The five surface container levels are read independently. Any ordering from Highest down to
 * Lowest comes from the provided scheme, since nothing here compares or sorts them.
 */
@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getSurfaceContainerHighest")
inline val surfaceContainerHighest: Color get() = LocalColorScheme.current.surfaceContainerHighest

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getSurfaceContainerHigh")
inline val surfaceContainerHigh: Color get() = LocalColorScheme.current.surfaceContainerHigh

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getSurfaceContainer")
inline val surfaceContainer: Color get() = LocalColorScheme.current.surfaceContainer

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getSurfaceContainerLow")
inline val surfaceContainerLow: Color get() = LocalColorScheme.current.surfaceContainerLow

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getSurfaceContainerLowest")
inline val surfaceContainerLowest: Color get() = LocalColorScheme.current.surfaceContainerLowest

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getInverseSurface")
inline val inverseSurface: Color get() = LocalColorScheme.current.inverseSurface

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getInverseOnSurface")
inline val inverseOnSurface: Color get() = LocalColorScheme.current.inverseOnSurface

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOutline")
inline val outline: Color get() = LocalColorScheme.current.outline

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOutlineVariant")
inline val outlineVariant: Color get() = LocalColorScheme.current.outlineVariant

/**
 * The fixed colors are plain reads as well. Whether they stay the same across light and dark
 * schemes depends only on the scheme that is provided.
 */
@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getPrimaryFixed")
inline val primaryFixed: Color get() = LocalColorScheme.current.primaryFixed

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOnPrimaryFixed")
inline val onPrimaryFixed: Color get() = LocalColorScheme.current.onPrimaryFixed

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getPrimaryFixedDim")
inline val primaryFixedDim: Color get() = LocalColorScheme.current.primaryFixedDim

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOnPrimaryFixedVariant")
inline val onPrimaryFixedVariant: Color get() = LocalColorScheme.current.onPrimaryFixedVariant

/**
 * inversePrimary sits among the fixed roles in this listing, but it is read the same way and has
 * no link to the properties around it.
 */
@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getInversePrimary")
inline val inversePrimary: Color get() = LocalColorScheme.current.inversePrimary

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getSecondaryFixed")
inline val secondaryFixed: Color get() = LocalColorScheme.current.secondaryFixed

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOnSecondaryFixed")
inline val onSecondaryFixed: Color get() = LocalColorScheme.current.onSecondaryFixed

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getSecondaryFixedDim")
inline val secondaryFixedDim: Color get() = LocalColorScheme.current.secondaryFixedDim

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOnSecondaryFixedVariant")
inline val onSecondaryFixedVariant: Color get() = LocalColorScheme.current.onSecondaryFixedVariant

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getTertiaryFixed")
inline val tertiaryFixed: Color get() = LocalColorScheme.current.tertiaryFixed

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOnTertiaryFixed")
inline val onTertiaryFixed: Color get() = LocalColorScheme.current.onTertiaryFixed

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getTertiaryFixedDim")
inline val tertiaryFixedDim: Color get() = LocalColorScheme.current.tertiaryFixedDim

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOnTertiaryFixedVariant")
inline val onTertiaryFixedVariant: Color get() = LocalColorScheme.current.onTertiaryFixedVariant

/**
 * background and onBackground pair like the other on-roles and resolve from the same current
 * scheme.
 */
@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getBackground")
inline val background: Color get() = LocalColorScheme.current.background

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getOnBackground")
inline val onBackground: Color get() = LocalColorScheme.current.onBackground

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getSurfaceBright")
inline val surfaceBright: Color get() = LocalColorScheme.current.surfaceBright

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getSurfaceDim")
inline val surfaceDim: Color get() = LocalColorScheme.current.surfaceDim

/**
 * scrim is returned as a Color value for the caller to apply, so nothing is drawn or blended here.
 */
@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getScrim")
inline val scrim: Color get() = LocalColorScheme.current.scrim

/**
 * shadow is the last role exposed. A new role needs its own property with all three annotations
 * and a unique JvmName.
 */
@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getShadow")
inline val shadow: Color get() = LocalColorScheme.current.shadow
