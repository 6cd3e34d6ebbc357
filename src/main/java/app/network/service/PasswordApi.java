/*
 * Posts the old and new password as form fields to change/password; the Result carries no typed
 * payload, only Object.
 */
package app.network.service;

import io.reactivex.Single;

import net.privilia.zhpg.entity.Result;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户密码修改的转换接口
 *
 */
public interface PasswordApi {
    @FormUrlEncoded
    @POST("change/password")
    Single<Result<Object>> changePassword(
            @Field("oldPassword") String oldPassword,
            @Field("newPassword") String newPassword);
}
