/*
 * Shared Kotlin one-argument function that wraps a list of FieldCodeGroup in a new Box. The list
 * goes to the Box constructor as it is, with no copy or null check here. INSTANCE is created once
 * when the class loads, and super(1) declares the arity.
 */
package app.ui.pages;

import java.util.ArrayList;

import app.common.Box;
import net.privilia.zhpg.entity.FieldCodeGroup;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ResultWrapper extends Lambda<Box<ArrayList<FieldCodeGroup>>>
        implements Function1<ArrayList<FieldCodeGroup>, Box<ArrayList<FieldCodeGroup>>> {

    public static final ResultWrapper INSTANCE;

    @Override
    public Box<ArrayList<FieldCodeGroup>> invoke(ArrayList<FieldCodeGroup> fieldCodeGroups) {
        return new Box<>(fieldCodeGroups);
    }


    static {
        INSTANCE = new ResultWrapper();
    }

    public ResultWrapper() {
        super(1);
    }
}
