/*
 * Declares Retrofit endpoints for order reviews: whether review is enabled, applying for one with
 * text content, paging orders with their latest review and listing an order's review records. Each
 * returns a Single of a parsed Result.
 */
package app.network.service;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.typg.ReviewRecord;
import net.privilia.zhpg.entity.typg.ReviewableOrderInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 征收业务复核功能的转换接口
 *
 */
public interface ReviewApi {

    @POST("order/is/review/enable")
    Single<Result<Boolean>> isReviewEnabled();

    @FormUrlEncoded
    @POST("order/apply/review")
    Single<Result<Object>> applyReview(
            @Field("id") String orderId,
            @Field("content") String content);

    /**
     * Wire names differ from the Java names: time goes out as startTime and text as query.
     */
    @FormUrlEncoded
    @POST("order/with/latest/review")
    Single<Result<List<ReviewableOrderInfo>>> getReviewableOrders(
            @Field("startTime") Date time,
            @Field("count") int count,
            @Field("query") String text);

    @FormUrlEncoded
    @POST("order/get/review/list")
    Single<Result<List<ReviewRecord>>> getReviewRecords(
            @Field("id") String orderId);
}
