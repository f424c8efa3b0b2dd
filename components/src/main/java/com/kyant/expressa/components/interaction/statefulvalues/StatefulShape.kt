/*
 * The stateful value of a shape, which animatedValueAsState animates.
 */
package com.kyant.expressa.components.interaction.statefulvalues

import androidx.compose.ui.graphics.Shape
import com.kyant.expressa.components.interaction.StateHolder
import com.kyant.expressa.components.interaction.StatefulValue

/**
 * A [StatefulValue] that resolves to a [Shape] for each interaction state.
 */
typealias StatefulShape<S> = StatefulValue<Shape, S>
