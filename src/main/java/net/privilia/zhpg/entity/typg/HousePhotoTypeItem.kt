/*
 * Pairs a name, type and count with a State<Int>, and can be passed as a ClientParam.
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep
import app.model.ClientParam
import net.privilia.zhpg.entity.State

@Keep
data class HousePhotoTypeItem(
    val name: String,
    val type: Int,
    val count: Int,
    val state: State<Int>,
) : ClientParam
