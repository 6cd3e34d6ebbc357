/*
 * Loads a list page by page, keyed on dates. Subclasses supply fetchLatest for a first page and
 * fetchSince for the items after a date. Every fetch goes through processResult, which unwraps the
 * Result on an io thread, hands the list to onLoad on the main thread, then stores the last item's
 * date in calendar. loadMore reads that date and currentParam, so it continues from whatever an
 * earlier load or reloadWith left there.
 */
package app.common;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.model.ClientParam;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import net.privilia.zhpg.entity.Result;

/**
 * 基于日期的列表加载
 */
public abstract class DatedListLoader<T extends ClientParam, P> {
    /**
     * Receives the operation (2 from load$default, 1 from reloadWith, 4 from loadMore), the param
     * and the fetched list, which may be null.
     */
    public final Function3<Integer, P, List<? extends T>, Unit> onLoad;
    /**
     * Param that loadMore reuses: set by reloadWith, cleared by load$default, and never changed by
     * load itself.
     */
    public P currentParam;
    /**
     * Applied only to the last element of a fetched list, so that element decides where loadMore
     * resumes.
     */
    public final Function1<T, Date> dateExtractor;

    public DatedListLoader(Function3<? super Integer, ? super P, ? super List<? extends T>, Unit> onLoad,
                           Function1<? super T, ? extends Date> getTime) {
        this.onLoad = (Function3<Integer, P, List<? extends T>, Unit>) (Function3) onLoad;
        this.dateExtractor = (Function1<T, Date>) (Function1) getTime;
        // The cursor starts at construction time, so a loadMore before any non-empty page fetches
        // items since the moment the loader was created.
        this.calendar = Calendar.getInstance();
    }

    public final Calendar calendar;

    public abstract Single<Result<List<T>>> fetchSince(Date date, P param);

    public abstract Single<Result<List<T>>> fetchLatest(P param);

    public final Single<Boolean> processResult(Single<Result<List<T>>> source, int operation, P param) {
        // mapResult unwraps the Result with ListBoxFunction boxing the list; the fetch is
        // subscribed on io, and the map below runs on the main thread.
        Single<Boolean> result = CommonUtils.mapResult((Single) source,
                ListBoxFunction.INSTANCE, "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Box<List<T>>, Boolean>() {
                    @Override
                    public Boolean apply(Box<List<T>> b) {
                        final List<T> list = b.getData();
                        // onLoad always gets the page, even a null or empty one; only a non-empty
                        // page then moves the cursor, so after an empty page loadMore asks for the
                        // same date again.
                        onLoad.invoke(operation, param, list);
                        if (list != null && !list.isEmpty()) {
                            Calendar calendar = DatedListLoader.this.calendar;
                            // Example: items dated d1, d2 and d3 set the cursor to d3, and the
                            // next loadMore calls fetchSince(d3, currentParam).
                            calendar.setTime(dateExtractor.invoke(list.get(list.size() - 1)));
                        }
                        // True whenever a result is mapped; false comes only from a null source in
                        // load or loadMore.
                        return true;
                    }
                });
        return result;
    }

    public final Single<Boolean> load(int operation, P param) {
        Single<Result<List<T>>> source = fetchLatest(param);
        // A null source yields false at once, and onLoad is not called.
        return source != null ? processResult(source, operation, param) : Single.just(false);
    }

    /**
     * Ignores param, i and obj: it clears currentParam and loads the first page as operation 2
     * with a null param.
     */
    public static Single load$default(DatedListLoader l, Object param, int i, Object obj) {
        l.currentParam = null;
        return l.load(2, null);
    }

    public final Single<Boolean> reloadWith(P param) {
        // Stored before fetching, so every later loadMore uses this param whether or not this
        // fetch succeeds.
        this.currentParam = param;
        return load(1, param);
    }

    // The same loads under the names other callers use: the first page (operation 2), and reloadWith.
    public static Single loadDefault(DatedListLoader l, Object param, int i, Object obj) {
        return load$default(l, param, i, obj);
    }

    public static Single fetchDefault$default(DatedListLoader l, Object param, int i, Object obj) {
        return load$default(l, param, i, obj);
    }

    public static Single fetchLatest(DatedListLoader l, Object param, int i, Object obj) {
        return load$default(l, param, i, obj);
    }

    /**
     * Same as load$default; the null param and the 1 are ignored there.
     */
    public static Single<Boolean> loadInitial(DatedListLoader l) {
        return load$default(l, null, 1, null);
    }

    public static Single loadWithDefaults(DatedListLoader l, Object param, int i, Object obj) {
        // Reaches reloadWith with a null param, which clears currentParam.
        return reloadWith$default(l, param, i, obj);
    }

    public static Single reloadWith$default(DatedListLoader l, Object obj, int i, Object obj2) {
        // Every argument is ignored; the reload always runs with a null param.
        return l.reloadWith(null);
    }

    public final Single<Boolean> loadMore() {
        Calendar calendar = this.calendar;
        // Snapshot of the cursor that the latest non-empty page left.
        Date time = calendar.getTime();
        Single<Result<List<T>>> source = fetchSince(time, currentParam);
        return source != null ? processResult(source, 4, currentParam) : Single.just(false);
    }
}
