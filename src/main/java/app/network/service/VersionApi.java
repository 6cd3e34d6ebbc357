package app.network.service;

import i0.a.j;

import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.VersionInfo;

import p0.i0.o;

/**
 * 用来获取版本升级信息的转换接口
 */
public interface VersionApi {
    /**
     * Takes no fields; the version details come back wrapped in Result.
     */
    @o("version")
    j<Result<VersionInfo>> getVersion();
}
