package app.network.service;

import i0.a.j;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import k0.k0_2;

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

import p0.i0.o;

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
    @p0.i0.e
    @o("order/todo")
    j<Result<CollectionOrders>> listTodoOrders(
            @p0.i0.c("startTime") Date startTime,
            @p0.i0.c("count") int count,
            @p0.i0.c("query") String query);

    /**
     * 获取已办的征收单
     *
     * @param startTime 开始时间
     * @param count     数量
     * @param query     查询过滤字符串
     * @return CollectionOrders
     */
    @p0.i0.e
    @o("order/done")
    j<Result<CollectionOrders>> listDoneOrders(
            @p0.i0.c("startTime") Date startTime,
            @p0.i0.c("count") int count,
            @p0.i0.c("query") String query);

    /**
     * 获取所有的征收单
     *
     * @param startTime 开始时间
     * @param count     数量
     * @param query     查询过滤字符串
     * @return CollectionOrder 列表
     */
    @p0.i0.e
    @o("order/all")
    j<Result<List<CollectionOrder>>> listAllOrders(
            @p0.i0.c("startTime") Date startTime,
            @p0.i0.c("count") int count,
            @p0.i0.c("query") String query);

    /*
     * 获取征收的单的相关附件
     *
     * @param id 单号
     * @return 相关附件的列表
     */
    @p0.i0.e
    @o("order/attachments")
    j<Result<List<Attachment>>> listAttachments(
            @p0.i0.c("id") String id);

    /**
     * Keyed by orderId, while the neighbouring order requests send the same value under the field
     * name id.
     */
    @p0.i0.e
    @o("order/get/ht")
    j<Result<OrderSummary>> getOrderSummary(
            @p0.i0.c("orderId") String orderId);

    @p0.i0.e
    @o("order/assessment")
    j<Result<CompensationForm>> getAssessment(
            @p0.i0.c("id") String orderId);

    @p0.i0.e
    @o("order/choose/house")
    j<Result<HouseChoiceForm>> getChooseHouse(
            @p0.i0.c("id") String orderId);

    @p0.i0.e
    @o("order/prop")
    j<Result<PropertiesForm>> getProperties(
            @p0.i0.c("id") String orderId);

    /**
     * Unlike the other requests, the reply is k0_2 with no Result wrapper around it.
     */
    @p0.i0.e
    @o("order/proccess/image")
    j<k0_2> getProcessImage(@p0.i0.c("id") String id);

    @p0.i0.e
    @o("order/person/live/investigation")
    j<Result<ResidentSurveyForm>> getResidentSurvey(@p0.i0.c("id") String orderId);

    /**
     * Returns the field code groups for the given type as an ArrayList rather than a List.
     */
    @o("order/selects")
    @p0.i0.e
    j<Result<ArrayList<FieldCodeGroup>>> listOrderSelects(@p0.i0.c("type") String type);

    /**
     * The path ends in coordinate1, but the field is still plain id.
     */
    @p0.i0.e
    @o("order/get/coordinate1")
    j<Result<GeoEntities>> getCoordinates(@p0.i0.c("id") String id);

    @p0.i0.e
    @o("order/get/xcdc/info")
    j<Result<FieldSurveyForm>> getFieldSurveyInfo(@p0.i0.c("id") String id);

    @p0.i0.e
    @o("order/get/zd/info")
    j<Result<LandOwnershipSurveyForm>> getLandOwnershipSurvey(@p0.i0.c("id") String orderId);

    /**
     * Sends no filter or paging fields, so every order comes back in one list.
     */
    @o("order/get/all/my/orders")
    j<Result<List<CollectionOrder>>> listMyOrders();

    /**
     * housePhotoCategory goes out as the int field type; startTime and count page the photos.
     */
    @p0.i0.e
    @o("order/house/photos")
    j<Result<List<HousePhoto>>> listHousePhotos(
            @p0.i0.c("id") String orderId,
            @p0.i0.c("type") int housePhotoCategory,
            @p0.i0.c("startTime") Date date,
            @p0.i0.c("count") int count);

    @p0.i0.e
    @o("order/info")
    j<Result<CollectionOrder>> getOrderInfo(@p0.i0.c("id") String orderId);

    /**
     * xcbh, gId and flag1 keep their field names; only yhlx is renamed to orderCategory. count and
     * startTime page the result.
     */
    @p0.i0.e
    @o("order/orders")
    j<Result<CollectionOrders>> listCollectionOrders(
            @p0.i0.c("xcbh") String xcbh,
            @p0.i0.c("gId") int gId,
            @p0.i0.c("flag1") String flag1,
            @p0.i0.c("yhlx") String orderCategory,
            @p0.i0.c("count") int count,
            @p0.i0.c("startTime") Date date);


    /**
     * Returns HousePhotoType entries for the one order id given.
     */
    @p0.i0.e
    @o("order/get/photos/count")
    j<Result<List<HousePhotoType>>> getPhotoCounts(@p0.i0.c("id") String id);


    @p0.i0.e
    @o("order/history")
    j<Result<List<FlowHistory>>> getOrderHistory(@p0.i0.c("id") String id);
}
