package app.network.service;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import net.privilia.zhpg.entity.FieldCodeGroup;
import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.typg.Attachment;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.entity.typg.CollectionOrders;
import net.privilia.zhpg.entity.typg.CompensationForm;
import net.privilia.zhpg.entity.typg.FieldSurveyForm;
import net.privilia.zhpg.entity.typg.FlowHistory;
import net.privilia.zhpg.entity.typg.GeoEntities;
import net.privilia.zhpg.entity.typg.HouseChoiceForm;
import net.privilia.zhpg.entity.typg.HousePhoto;
import net.privilia.zhpg.entity.typg.HousePhotoType;
import net.privilia.zhpg.entity.typg.LandOwnershipSurveyForm;
import net.privilia.zhpg.entity.typg.OrderSummary;
import net.privilia.zhpg.entity.typg.PropertiesForm;
import net.privilia.zhpg.entity.typg.ResidentSurveyForm;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 征收业务的转换接口
 *
 */
public interface OrderApi {

    /**
     * 获取待办的征收单
     *
     * @param startTime 开始时间
     * @param count     数量
     * @param query     查询过滤字符串
     * @return CollectionOrders
     */
    @FormUrlEncoded
    @POST("order/todo")
    Single<Result<CollectionOrders>> getTodoOrders(
            @Field("startTime") Date startTime,
            @Field("count") int count,
            @Field("query") String query);

    /**
     * 获取已办的征收单
     *
     * @param startTime 开始时间
     * @param count     数量
     * @param query     查询过滤字符串
     * @return CollectionOrders
     */
    @FormUrlEncoded
    @POST("order/done")
    Single<Result<CollectionOrders>> getDoneOrders(
            @Field("startTime") Date startTime,
            @Field("count") int count,
            @Field("query") String query);

    /**
     * 获取所有的征收单
     *
     * @param startTime 开始时间
     * @param count     数量
     * @param query     查询过滤字符串
     * @return CollectionOrder 列表
     */
    @FormUrlEncoded
    @POST("order/all")
    Single<Result<List<CollectionOrder>>> getOrders(
            @Field("startTime") Date startTime,
            @Field("count") int count,
            @Field("query") String query);

    /*
     * 获取征收的单的相关附件
     *
     * @param id 单号
     * @return 相关附件的列表
     */
    @FormUrlEncoded
    @POST("order/attachments")
    Single<Result<List<Attachment>>> listAttachments(
            @Field("id") String id);

    /**
     * Unlike the other per-order calls, this one sends the identifier in a field named orderId
     * rather than id.
     */
    @FormUrlEncoded
    @POST("order/get/ht")
    Single<Result<OrderSummary>> getOrderSummary(
            @Field("orderId") String orderId);

    /**
     * The Java parameter is orderId but the form field is id, as in most per-order calls below.
     */
    @FormUrlEncoded
    @POST("order/assessment")
    Single<Result<CompensationForm>> getAssessment(
            @Field("id") String orderId);

    @FormUrlEncoded
    @POST("order/choose/house")
    Single<Result<HouseChoiceForm>> getChooseHouse(
            @Field("id") String orderId);

    @FormUrlEncoded
    @POST("order/prop")
    Single<Result<PropertiesForm>> getProperties(
            @Field("id") String orderId);

    /**
     * Returns the raw response body rather than a Result, so the caller reads the bytes itself and
     * must close the body to release the connection.
     */
    @FormUrlEncoded
    @POST("order/proccess/image")
    Single<ResponseBody> getProcessImage(@Field("id") String id);

    @FormUrlEncoded
    @POST("order/person/live/investigation")
    Single<Result<ResidentSurveyForm>> getResidentSurvey(@Field("id") String orderId);

    /**
     * Annotation order makes no difference here; type is the only form field, and the result is
     * typed as ArrayList rather than List.
     */
    @POST("order/selects")
    @FormUrlEncoded
    Single<Result<ArrayList<FieldCodeGroup>>> searchFieldCode(@Field("type") String type);

    @FormUrlEncoded
    @POST("order/get/coordinate1")
    Single<Result<GeoEntities>> getOrderGeo(@Field("id") String id);

    @FormUrlEncoded
    @POST("order/get/xcdc/info")
    Single<Result<FieldSurveyForm>> getFieldSurveyInfo(@Field("id") String id);

    @FormUrlEncoded
    @POST("order/get/zd/info")
    Single<Result<LandOwnershipSurveyForm>> getLandOwnershipSurvey(@Field("id") String orderId);

    /**
     * Takes no parameters, so no form fields are sent; the orders come back as a plain list, not
     * wrapped in CollectionOrders.
     */
    @POST("order/get/all/my/orders")
    Single<Result<List<CollectionOrder>>> getMyOrders();

    /**
     * housePhotoCategory goes out as the numeric type field, and date and count page through the
     * photos as the list calls do.
     */
    @FormUrlEncoded
    @POST("order/house/photos")
    Single<Result<List<HousePhoto>>> listHousePhotos(
            @Field("id") String orderId,
            @Field("type") int housePhotoCategory,
            @Field("startTime") Date date,
            @Field("count") int count);

    /**
     * Fetches one CollectionOrder, whereas the list calls above return CollectionOrders or lists
     * of it.
     */
    @FormUrlEncoded
    @POST("order/info")
    Single<Result<CollectionOrder>> getOrderInfo(@Field("id") String orderId);

    /**
     * Wire names differ from the Java names: orderCategory is sent as yhlx and date as startTime,
     * while xcbh, gId and flag1 keep their names. gId and count are primitives, so they are always
     * sent; null strings are left out of the form.
     */
    @FormUrlEncoded
    @POST("order/orders")
    Single<Result<CollectionOrders>> searchOrder(
            @Field("xcbh") String xcbh,
            @Field("gId") int gId,
            @Field("flag1") String flag1,
            @Field("yhlx") String orderCategory,
            @Field("count") int count,
            @Field("startTime") Date date);


    /**
     * Sends the order as id and returns a list of HousePhotoType entries.
     */
    @FormUrlEncoded
    @POST("order/get/photos/count")
    Single<Result<List<HousePhotoType>>> getPhotoCounts(@Field("id") String id);


    /**
     * Returns the order's FlowHistory entries as a list, identified by the id field.
     */
    @FormUrlEncoded
    @POST("order/history")
    Single<Result<List<FlowHistory>>> getOrderHistory(@Field("id") String id);
}
