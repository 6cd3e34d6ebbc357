package app.leader.search.holder;

/**
 * Told which item of a list was tapped: its position and its data.
 */
public interface ItemSelectedListener<T> extends BaseHolder.ItemSelectedListener<T> {
}
