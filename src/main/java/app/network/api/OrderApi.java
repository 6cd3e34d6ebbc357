/*
 * Entry point to two order-related Retrofit services that both use the server root as their base
 * URL; each is built lazily by its own provider on first access.
 */
package app.network.api;

import app.network.service.ReviewApi;

public final class OrderApi extends ApiBase {
    public static final OrderApi INSTANCE = new OrderApi();

    /**
     * No path is added, so order endpoints resolve directly under ".../typg/app/".
     */
    public static final String serviceUrl = baseUrl;
    public static final kotlin.Lazy orderService = kotlin.LazyKt.lazy(OrderServiceProvider.INSTANCE);
    public static final kotlin.Lazy orderAuxService = kotlin.LazyKt.lazy(OrderAuxServiceProvider.INSTANCE);

    private OrderApi() {
    }

    public static app.network.service.OrderApi getOrderService() {
        return (app.network.service.OrderApi) orderService.getValue();
    }

    public final ReviewApi getOrderAuxService() {
        return (ReviewApi) orderAuxService.getValue();
    }
}
