/*
 * Pairs a collection order with its latest review record, which may be null.
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep

import app.model.ClientParam

@Keep
data class ReviewableOrderInfo(
    val order: CollectionOrder,
    val latestReview: ReviewRecord?
) : ClientParam
