/*
 * Boxes one value in a var so that holders can replace it in place.
 */
package net.privilia.zhpg.entity

import androidx.annotation.Keep

@Keep
data class State<T>(
    var value: T
)
