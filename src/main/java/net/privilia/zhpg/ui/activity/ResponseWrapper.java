package net.privilia.zhpg.ui.activity;

import j0.p.a.l;
import j0.p.b.j;

import app.common.Box;

import net.privilia.zhpg.entity.statistics.Response;

/**
 * Stateless mapper shared through INSTANCE. It puts each Response, unchanged, into a new Box.
 */
public final class ResponseWrapper extends j implements l<Response, Box<Response>> {
    public static final ResponseWrapper INSTANCE = new ResponseWrapper();

    public ResponseWrapper() {
        super(1);
    }

    @Override
    public Box<Response> b(Response response) {
        return new Box<Response>(response);
    }
}
