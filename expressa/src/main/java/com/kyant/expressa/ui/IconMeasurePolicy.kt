/*
 * Measures the childless Layout of every Icon overload: the size modifier before it has already
 * fixed the constraints, so the node takes their minimum and places nothing.
 */
package com.kyant.expressa.ui

import androidx.compose.ui.layout.MeasurePolicy

/**
 * Takes the minimum width and height of the incoming constraints and places no children.
 */
internal val IconMeasurePolicy: MeasurePolicy = MeasurePolicy { _, constraints ->
    layout(constraints.minWidth, constraints.minHeight) {}
}
