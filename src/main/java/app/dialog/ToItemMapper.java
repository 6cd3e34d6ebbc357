/*
 * Turns each FieldCode into a type 2 FieldCodeItem holding its content; FieldCodeAdapter maps
 * every group through the single shared INSTANCE.
 */
package app.dialog;

import app.dialog.SearchFieldCodeFragment.FieldCodeItem;

import net.privilia.zhpg.entity.FieldCode;

public final class ToItemMapper implements io.reactivex.functions.Function {
    public static final ToItemMapper INSTANCE = new ToItemMapper();

    @Override
    public final Object apply(Object value) {
        FieldCode code = (FieldCode)value;
        return new FieldCodeItem(2, code.getContent());
    }
}
