/*
 * Wraps an ArticleDetail, possibly null, in a Box. ArticleViewer hands INSTANCE to
 * CommonUtils.mapResult and reads the detail back from the Box's data field.
 */
package net.privilia.zhpg.ui.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.common.Box;

import net.privilia.zhpg.entity.ArticleDetail;

public final class ArticleDetailWrapper extends Lambda<Box<ArticleDetail>> implements Function1<ArticleDetail, Box<ArticleDetail>> {
    public static final ArticleDetailWrapper INSTANCE = new ArticleDetailWrapper();

    public ArticleDetailWrapper() {
        super(1);
    }

    @Override
    public Box<ArticleDetail> invoke(ArticleDetail detail) {
        return new Box<>(detail);
    }
}
