package app.network.service;

import i0.a.j;

import net.privilia.zhpg.entity.LoginInfo;
import net.privilia.zhpg.entity.Result;

import p0.i0.o;

/**
 * 用来发送登录请求的转换接口
 */
public interface LoginApi {

    /**
     * Sends username and password under the field names given below.
     */
    @p0.i0.e
    @o("login")
    j<Result<LoginInfo>> login(
            @p0.i0.c("username") String username,
            @p0.i0.c("password") String password);
}
