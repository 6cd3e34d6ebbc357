/*
 * Fetches the statistics Response with a parameterless POST to tj, emitted once inside a Result.
 */
package app.network.service;

import io.reactivex.Single;

import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.statistics.Response;

import retrofit2.http.POST;

/**
 * 获取统计数据的转换接口
 */
public interface StatisticsApi {

    @POST("tj")
    Single<Result<Response>> getStatistics();
}
