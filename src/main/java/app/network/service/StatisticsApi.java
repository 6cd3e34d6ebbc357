package app.network.service;

import i0.a.j;

import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.statistics.Response;

import p0.i0.o;

/**
 * 获取统计数据的转换接口
 */
public interface StatisticsApi {

    /**
     * Takes no fields; all statistics come back in one Response.
     */
    @o("tj")
    j<Result<Response>> getStatistics();
}
