/*
 * Wraps a single type value string as a ClientParam.
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep

import app.model.ClientParam

@Keep
data class AttachmentType(
    val value: String
): ClientParam
