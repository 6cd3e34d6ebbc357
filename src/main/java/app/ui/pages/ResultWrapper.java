package app.ui.pages;

import java.util.ArrayList;

import app.common.Box;
import net.privilia.zhpg.entity.FieldCodeGroup;

public final class ResultWrapper extends j0.p.b.j
        implements j0.p.a.l<ArrayList<FieldCodeGroup>, Box<ArrayList<FieldCodeGroup>>> {

    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final ResultWrapper INSTANCE;

    @Override
    public Box<ArrayList<FieldCodeGroup>> b(ArrayList<FieldCodeGroup> fieldCodeGroups) {
        return new Box<>(fieldCodeGroups);
    }


    static {
        INSTANCE = new ResultWrapper();
    }

    public ResultWrapper() {
        super(1);
    }
}
