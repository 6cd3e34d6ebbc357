/*
 * A one-argument Kotlin function that wraps a statistics Response in a new Box.
 * StatisticsChartsActivity passes the shared INSTANCE to CommonUtils.mapResult, so its subscriber
 * receives Box<Response>.
 */
package net.privilia.zhpg.ui.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.common.Box;

import net.privilia.zhpg.entity.statistics.Response;

public final class ResponseWrapper extends Lambda<Box<Response>> implements Function1<Response, Box<Response>> {
    public static final ResponseWrapper INSTANCE = new ResponseWrapper();

    public ResponseWrapper() {
        // Arity 1 matches the single parameter of Function1.
        super(1);
    }

    @Override
    public Box<Response> invoke(Response response) {
        return new Box<Response>(response);
    }
}
