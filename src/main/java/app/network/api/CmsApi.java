package app.network.api;

import app.network.service.ArticleApi;

public final class CmsApi extends ApiBase {
    public static final CmsApi INSTANCE = new CmsApi();

    public static final String cmsUrl = baseUrl + "cms/";
    public static final j0.b cmsService = j0.c.a(CmsServiceProvider.INSTANCE);

    private CmsApi() {
    }

    public final ArticleApi getCmsService() {
        return (ArticleApi) cmsService.getValue();
    }
}
