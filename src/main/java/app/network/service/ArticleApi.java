/*
 * Declares Retrofit endpoints for wiki and download content: category lists, paged article, file,
 * news and banner lists, searches and one article's detail. Each call posts to a path relative to
 * the Retrofit base URL and returns an RxJava Single that emits one parsed Result or an error.
 * Paged calls send a start time and a count as form fields.
 */
package app.network.service;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import net.privilia.zhpg.entity.Article;
import net.privilia.zhpg.entity.ArticleDetail;
import net.privilia.zhpg.entity.ContentCategory;
import net.privilia.zhpg.entity.FileEntity;
import net.privilia.zhpg.entity.Result;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Wiki知识库的转换接口
 */
public interface ArticleApi {
    @POST("wiki")
    Single<Result<List<ContentCategory>>> listWikiCategories();

    /**
     * The Date is turned into text by the string converter of the Retrofit instance, and a null
     * categoryId or startTime leaves that field out of the form body.
     */
    @FormUrlEncoded
    @POST("articles")
    Single<Result<List<Article>>> listArticles(
            @Field("categoryId") String categoryId,
            @Field("startTime") Date startTime,
            @Field("count") int count);

    @FormUrlEncoded
    @POST("articleDetail")
    Single<Result<ArticleDetail>> getArticleDetail(
            @Field("id") String id);

    @FormUrlEncoded
    @POST("files")
    Single<Result<List<FileEntity>>> listFiles(
            @Field("categoryId") String categoryId,
            @Field("startTime") Date startTime,
            @Field("count") int count);

    @FormUrlEncoded
    @POST("banner")
    Single<Result<List<Article>>> listBanners(
            @Field("count") int count);

    @FormUrlEncoded
    @POST("search/wiki")
    Single<Result<List<Article>>> searchArticles(
            @Field("query") String query,
            @Field("startTime") Date startTime,
            @Field("count") int count);

    @FormUrlEncoded
    @POST("search/download")
    Single<Result<List<FileEntity>>> searchDownloads(
            @Field("query") String query,
            @Field("startTime") Date startTime,
            @Field("count") int count);

    @FormUrlEncoded
    @POST("news")
    Single<Result<List<Article>>> listNews(
            @Field("startTime") Date startTime,
            @Field("count") int count);

    @POST("download")
    Single<Result<List<ContentCategory>>> listDownloads();

    /** The names the home page and the document centre call. */
    default Single<Result<List<Article>>> getBannerImages(int count) {
        // Sends the same request as listBanners: a POST to banner carrying only the count.
        return listBanners(count);
    }

    default Single<Result<List<Article>>> getArticles(Date startTime, int count) {
        // Goes to the news endpoint, not to articles, so it takes no category.
        return listNews(startTime, count);
    }

    default Single<Result<List<ContentCategory>>> getDocumentCategories() {
        // Lists the categories served by the download path, not the wiki path.
        return listDownloads();
    }

    default Single<Result<List<FileEntity>>> searchFiles(String query, Date startTime, int count) {
        // Same request as searchDownloads, so the results are FileEntity items rather than
        // articles.
        return searchDownloads(query, startTime, count);
    }
}
