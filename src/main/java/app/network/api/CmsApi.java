/*
 * Entry point to the article service: it holds the cms root and a lazily built Retrofit service
 * that both getters return.
 */
package app.network.api;

import app.network.service.ArticleApi;

public final class CmsApi extends ApiBase {
    public static final CmsApi INSTANCE = new CmsApi();

    public static final String cmsUrl = baseUrl + "cms/";
    /**
     * CmsServiceProvider builds it on the first getValue, and later reads share that one instance.
     */
    public static final kotlin.Lazy cmsService = kotlin.LazyKt.lazy(CmsServiceProvider.INSTANCE);

    private CmsApi() {
    }

    public final ArticleApi getCmsService() {
        return (ArticleApi) cmsService.getValue();
    }

    public final ArticleApi getService() {
        return getCmsService();
    }
}
