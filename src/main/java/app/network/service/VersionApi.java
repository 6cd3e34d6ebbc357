/*
 * Fetches version upgrade information with a parameterless POST to version, emitted once inside a
 * Result.
 */
package app.network.service;

import io.reactivex.Single;

import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.VersionInfo;

import retrofit2.http.POST;

/**
 * 用来获取版本升级信息的转换接口
 */
public interface VersionApi {
    @POST("version")
    Single<Result<VersionInfo>> getVersion();
}
