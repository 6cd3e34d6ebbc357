package app.network.service;

import i0.a.j;

import java.util.Date;
import java.util.List;

import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.typg.ReviewRecord;
import net.privilia.zhpg.entity.typg.ReviewableOrderInfo;

import p0.i0.o;

/**
 * 征收业务复核功能的转换接口
 *
 */
public interface ReviewApi {

    /**
     * Takes no fields; the answer is a Boolean inside Result.
     */
    @o("order/is/review/enable")
    j<Result<Boolean>> isReviewEnabled();

    /**
     * The reply body is typed Object, so callers can rely only on the Result around it.
     */
    @p0.i0.e
    @o("order/apply/review")
    j<Result<Object>> applyReview(
            @p0.i0.c("id") String orderId,
            @p0.i0.c("content") String content);

    /**
     * The parameters time and text go out under the field names startTime and query.
     */
    @p0.i0.e
    @o("order/with/latest/review")
    j<Result<List<ReviewableOrderInfo>>> listReviewableOrders(
            @p0.i0.c("startTime") Date time,
            @p0.i0.c("count") int count,
            @p0.i0.c("query") String text);

    @p0.i0.e
    @o("order/get/review/list")
    j<Result<List<ReviewRecord>>> listReviews(
            @p0.i0.c("id") String orderId);
}
