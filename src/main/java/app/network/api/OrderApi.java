package app.network.api;

import app.network.service.ReviewApi;

public final class OrderApi extends ApiBase {
    public static final OrderApi INSTANCE = new OrderApi();

    public static final String serviceUrl = baseUrl;
    public static final j0.b orderService = j0.c.a(OrderServiceProvider.INSTANCE);
    public static final j0.b orderAuxService = j0.c.a(OrderAuxServiceProvider.INSTANCE);

    private OrderApi() {
    }

    public final app.network.service.OrderApi getOrderService() {
        return (app.network.service.OrderApi) orderService.getValue();
    }

    public final ReviewApi getOrderAuxService() {
        return (ReviewApi) orderAuxService.getValue();
    }
}
