package app.network.service;

import i0.a.j;

import java.util.Date;
import java.util.List;

import net.privilia.zhpg.entity.Article;
import net.privilia.zhpg.entity.ArticleDetail;
import net.privilia.zhpg.entity.ContentCategory;
import net.privilia.zhpg.entity.FileEntity;
import net.privilia.zhpg.entity.Result;

import p0.i0.o;

/**
 * Wiki知识库的转换接口
 */
public interface ArticleApi {
    /**
     * Takes no fields and returns every wiki category in one list.
     */
    @o("wiki")
    j<Result<List<ContentCategory>>> listWikiCategories();

    /**
     * Paged by startTime plus count; files, both searches and news page the same way.
     */
    @p0.i0.e
    @o("articles")
    j<Result<List<Article>>> listArticles(
            @p0.i0.c("categoryId") String categoryId,
            @p0.i0.c("startTime") Date startTime,
            @p0.i0.c("count") int count);

    @p0.i0.e
    @o("articleDetail")
    j<Result<ArticleDetail>> getArticleDetail(
            @p0.i0.c("id") String id);

    @p0.i0.e
    @o("files")
    j<Result<List<FileEntity>>> listFiles(
            @p0.i0.c("categoryId") String categoryId,
            @p0.i0.c("startTime") Date startTime,
            @p0.i0.c("count") int count);

    /**
     * Only a count is sent, with no startTime, so banners are not paged.
     */
    @p0.i0.e
    @o("banner")
    j<Result<List<Article>>> listBanners(
            @p0.i0.c("count") int count);

    /**
     * Search results page by the same startTime and count pair as the listings.
     */
    @p0.i0.e
    @o("search/wiki")
    j<Result<List<Article>>> searchArticles(
            @p0.i0.c("query") String query,
            @p0.i0.c("startTime") Date startTime,
            @p0.i0.c("count") int count);

    @p0.i0.e
    @o("search/download")
    j<Result<List<FileEntity>>> searchDownloads(
            @p0.i0.c("query") String query,
            @p0.i0.c("startTime") Date startTime,
            @p0.i0.c("count") int count);

    @p0.i0.e
    @o("news")
    j<Result<List<Article>>> listNews(
            @p0.i0.c("startTime") Date startTime,
            @p0.i0.c("count") int count);

    /**
     * Download categories share the ContentCategory type with wiki categories.
     */
    @o("download")
    j<Result<List<ContentCategory>>> listDownloads();
}
