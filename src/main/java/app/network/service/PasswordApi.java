package app.network.service;

import i0.a.j;

import net.privilia.zhpg.entity.Result;

import p0.i0.o;

/**
 * 用户密码修改的转换接口
 *
 */
public interface PasswordApi {
    /**
     * The old and new password are sent together in one request.
     */
    @p0.i0.e
    @o("change/password")
    j<Result<Object>> changePassword(
            @p0.i0.c("oldPassword") String oldPassword,
            @p0.i0.c("newPassword") String newPassword);
}
