package app.network.api;

import app.network.service.ArticleApi;

/**
 * The CMS service under the name the home page calls it by.
 */
public final class DocumentApi {
    public static final DocumentApi INSTANCE = new DocumentApi();

    private DocumentApi() {
    }

    public final ArticleApi getService() {
        return CmsApi.INSTANCE.getCmsService();
    }
}
