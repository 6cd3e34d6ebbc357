package app.network.service;

import io.reactivex.Single;

import net.privilia.zhpg.entity.Result;

import retrofit2.http.POST;

/**
 * 用来检查用户的登录是否过期的接口
 */
public interface LoginTimeoutApi {
    /**
     * 检查登录是否过期
     */
    @POST("check/login/timeout")
    Single<Result<Object>> checkLoginTimeout();
}
