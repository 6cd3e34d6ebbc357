/*
 * Sends the username and password as form fields in a POST to login and emits the parsed LoginInfo
 * Result once.
 */
package app.network.service;

import io.reactivex.Single;

import net.privilia.zhpg.entity.LoginInfo;
import net.privilia.zhpg.entity.Result;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用来发送登录请求的转换接口
 */
public interface LoginApi {

    @FormUrlEncoded
    @POST("login")
    Single<Result<LoginInfo>> login(
            @Field("username") String username,
            @Field("password") String password);
}
