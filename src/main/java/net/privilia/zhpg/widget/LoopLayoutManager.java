package net.privilia.zhpg.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical layout manager that can wrap around from the last item to the first one and back.
 */
public final class LoopLayoutManager extends RecyclerView.LayoutManager {
	public boolean loopEnabled = true;
	
	
	
	// Scrolls by dy, filling the gap at the leading edge and recycling children that left the screen.
	@Override
	public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
		View startView = getChildAt(0);
		if (startView == null)
			return 0;
		View endView = getChildAt(getChildCount() - 1);
		if (endView == null)
			return 0;
		// All children fit into the visible area, so there is nothing to scroll.
		if ((startView.getTop() >= 0) && (endView.getBottom() < getHeight()))
			return 0;
		
		final int startPosition = getPosition(startView);
		final int endPosition = getPosition(endView);
		
		if (dy > 0) {
			if (endView.getBottom() - dy < getHeight()) {
				// At most I() - 1 views are added per call, so with I() = 5 that is four.
				final int limit = getItemCount() - 1;
				int nextPosition = endPosition;
				for (int filled = 0; filled < limit; filled++) {
					// After position I() - 1 the next one wraps to 0; with looping off, the scroll
					// consumes nothing.
					if (nextPosition == getItemCount() - 1) {
						if (!loopEnabled)
							return 0;
						nextPosition = 0;
					} else
						nextPosition++;
					// Stop once the wrap-around reaches an item that is already shown.
					if ((nextPosition == startPosition) || (nextPosition == endPosition))
						break;
					
					View view = recycler.getViewForPosition(nextPosition);
					addView(view);
					measureChildWithMargins(view, 0, 0);
					int right = getDecoratedMeasuredWidth(view);
					int height = getDecoratedMeasuredHeight(view);
					// Each new view starts at endView's bottom and is D(view) tall.
					layoutDecorated(view, 0, endView.getBottom(), right, endView.getBottom() + height);
					// Advancing endView stacks the next view below this one.
					endView = view;
					// Stop once the area revealed by this scroll is covered.
					if (endView.getBottom() - dy >= getHeight())
						break;
				}
			}
		}
		else if (startView.getTop() - dy >= 0) {
			final int limit = getItemCount() - 1;
			int prevPosition = startPosition;
			for (int filled = 0; filled < limit; filled++) {
				if (prevPosition == 0) {
					if (!loopEnabled)
						return 0;
					// Setting I() before the decrement below lands on I() - 1.
					prevPosition = getItemCount();
				}
				prevPosition--;
				// Stop once the wrap-around reaches an item that is already shown.
				if ((prevPosition == startPosition) || (prevPosition == endPosition))
					break;
				
				View view = recycler.getViewForPosition(prevPosition);
				addView(view, 0);
				measureChildWithMargins(view, 0, 0);
				int right = getDecoratedMeasuredWidth(view);
				int height = getDecoratedMeasuredHeight(view);
				// Each new view ends at startView's top, so it sits directly above.
				layoutDecorated(view, 0, startView.getTop() - height, right, startView.getTop());
				startView = view;
				// Stop once the area revealed by this scroll is covered.
				if (startView.getTop() - dy < 0)
					break;
			}
		}
		
		// This check comes after the filling, so dy == 0 still fills a gap above the first view.
		if (dy == 0)
			return 0;
		
		offsetChildrenVertical(-dy);
		final int childCount = getChildCount();
		for (int index = 0; index < childCount; index++) {
			View child = getChildAt(index);
			if (child == null)
				continue;
			// Only the side moved away from is checked: bottoms above 0 when dy > 0, tops beyond q
			// otherwise.
			if ((dy > 0) ? (child.getBottom() < 0) : (child.getTop() > getHeight()))
				removeAndRecycleView(child, recycler);
		}
		// Past the early returns, the whole dy is reported as consumed.
		return dy;
	}
	
	// Lays the items out from the top until the visible height is filled.
	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		if (getItemCount() <= 0) return;
		if (state.isPreLayout()) return;
		
		detachAndScrapAttachedViews(recycler);
		
		final int widthUsed = 0, heightUsed = 0;
		int top = 0;
		final int item_count = getItemCount();
		for (int index = 0; index < item_count; index++) {
			View view = recycler.getViewForPosition(index);
			addView(view);
			measureChildWithMargins(view, widthUsed, heightUsed);
			
			int right = getDecoratedMeasuredWidth(view);
			
			int bottom = top + getDecoratedMeasuredHeight(view);
			layoutDecorated(view, 0, top, right, bottom);
			
			// The first view whose bottom passes q is still laid out, so it may be cut off.
			if (bottom > getHeight()) break;
			top = bottom;
		}
	}

	
	@Override
	public boolean canScrollVertically() {
		return true;
	}
	
	
	   
	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
