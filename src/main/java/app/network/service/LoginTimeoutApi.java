package app.network.service;

import i0.a.j;

import net.privilia.zhpg.entity.Result;

import p0.i0.o;

/**
 * 用来检查用户的登录是否过期的接口
 */
public interface LoginTimeoutApi {
    /**
     * 检查登录是否过期
     */
    @o("check/login/timeout")
    j<Result<Object>> checkLoginTimeout();
}
