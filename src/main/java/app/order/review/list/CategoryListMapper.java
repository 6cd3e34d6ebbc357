/*
 * A stateless one-argument function, shared through INSTANCE, that wraps a category list in a Box.
 * The list may be null. CategoriesTabsBinder reads it back from the Box's value field and treats
 * null like an empty list.
 */
package app.order.review.list;

import app.common.Box;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.privilia.zhpg.entity.ContentCategory;

import java.util.List;

public final class CategoryListMapper extends Lambda<Box<List<? extends ContentCategory>>> implements Function1<List<? extends ContentCategory>, Box<List<? extends ContentCategory>>> {
    public static final CategoryListMapper INSTANCE = new CategoryListMapper();

    public CategoryListMapper() {
        super(1);
    }

    @Override
    public Box<List<? extends ContentCategory>> invoke(List<? extends ContentCategory> it) {
        return new Box<>(it);
    }
}
