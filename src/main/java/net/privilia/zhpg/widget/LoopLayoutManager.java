package net.privilia.zhpg.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical layout manager that can wrap around from the last item to the first one and back.
 */
public final class LoopLayoutManager extends RecyclerView.m {
	public boolean loopEnabled = true;
	
	
	
	// Scrolls by dy, filling the gap at the leading edge and recycling children that left the screen.
	@Override
	public int O0(int dy, RecyclerView.s recycler, RecyclerView.x state) {
		View startView = x(0);
		if (startView == null)
			return 0;
		View endView = x(y() - 1);
		if (endView == null)
			return 0;
		// All children fit into the visible area, so there is nothing to scroll.
		if ((startView.getTop() >= 0) && (endView.getBottom() < q))
			return 0;
		
		final int startPosition = Q(startView);
		final int endPosition = Q(endView);
		
		if (dy > 0) {
			if (endView.getBottom() < q) {
				// At most I() - 1 views are added per call, so with I() = 5 that is four.
				final int limit = I() - 1;
				int nextPosition = endPosition;
				for (int filled = 0; filled < limit; filled++) {
					// After position I() - 1 the next one wraps to 0; with looping off, the scroll
					// consumes nothing.
					if (nextPosition == I() - 1) {
						if (!loopEnabled)
							return 0;
						nextPosition = 0;
					} else
						nextPosition++;
					
					View view = recycler.e(nextPosition);
					c(view, -1, false);
					b0(view, 0, 0);
					int right = E(view);
					int height = D(view);
					// Each new view starts at endView's bottom and is D(view) tall.
					Z(view, 0, endView.getBottom(), right, endView.getBottom() + height);
					// Stop once the wrap-around reaches an item that is already shown.
					if ((nextPosition == startPosition) || (nextPosition == endPosition))
						break;
					// Advancing endView stacks the next view below this one.
					endView = view;
				}
			}
		}
		else if (startView.getTop() >= 0) {
			final int limit = I() - 1;
			int prevPosition = startPosition;
			for (int filled = 0; filled < limit; filled++) {
				if (prevPosition == 0) {
					if (!loopEnabled)
						return 0;
					// Setting I() before the decrement below lands on I() - 1.
					prevPosition = I();
				}
				prevPosition--;
				
				View view = recycler.e(prevPosition);
				c(view, 0, false);
				b0(view, 0, 0);
				int right = E(view);
				int height = D(view);
				// Each new view ends at startView's top, so it sits directly above.
				Z(view, 0, startView.getTop() - height, right, startView.getTop());
				// Stop once the wrap-around reaches an item that is already shown.
				if ((prevPosition == startPosition) || (prevPosition == endPosition))
					break;
				startView = view;
			}
		}
		
		// This check comes after the filling, so dy == 0 still fills a gap above the first view.
		if (dy == 0)
			return 0;
		
		d0(-dy);
		final int childCount = y();
		for (int index = 0; index < childCount; index++) {
			View child = x(index);
			if (child == null)
				continue;
			// Only the side moved away from is checked: bottoms above 0 when dy > 0, tops beyond q
			// otherwise.
			if ((dy > 0) ? (child.getBottom() < 0) : (child.getTop() > q))
				H0(child, recycler);
		}
		// Past the early returns, the whole dy is reported as consumed.
		return dy;
	}
	
	// Lays the items out from the top until the visible height is filled.
	@Override
	public void v0(RecyclerView.s recycler, RecyclerView.x state) {
		if (I() <= 0) return;
		if (state.g) return;
		
		q(recycler);
		
		final int widthUsed = 0, heightUsed = 0;
		int top = 0;
		final int item_count = I();
		for (int index = 0; index < item_count; index++) {
			View view = recycler.e(index);
			c(view, -1, false);
			b0(view, widthUsed, heightUsed);
			
			int right = E(view);
			
			int bottom = top + D(view);
			Z(view, 0, top, right, bottom);
			
			// The first view whose bottom passes q is still laid out, so it may be cut off.
			if (bottom > q) break;
			top = bottom;
		}
	}

	
	@Override
	public boolean f() {
		return true;
	}
	
	
	   
	@Override
	public RecyclerView.n_2 u() {
		return new RecyclerView.n_2(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
