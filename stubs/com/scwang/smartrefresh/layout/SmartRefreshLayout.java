// Stand-in for SmartRefreshLayout 1.x, which no registry here serves: only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.impl.RefreshContentWrapper;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

/**
 * Holds one content view. A downward drag while the content cannot scroll up refreshes; an upward
 * drag at the bottom, or a RecyclerView content scrolled to its last item, loads more. The content
 * moves with the drag and a line of text in the space it leaves tells the state.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;

    public RefreshState mState = RefreshState.None;
    /** 1 while the user pulls down, -1 while pulling up, 0 otherwise. */
    private int pulling;
    private ValueAnimator animator;
    private RecyclerView watchedList;

    /** How far the content is moved down (positive) or up (negative). */
    public int mSpinner;
    public int mTouchSpinner;
    public float mTouchY;
    public float mLastTouchX;
    public float mLastTouchY;
    public float mTotalUnconsumed;
    public boolean mIsBeingDragged;
    /** Nested scrolling is not taken part in: always false. */
    public boolean mNestedInProgress;
    public boolean mFooterNoMoreData;
    public boolean mEnableScrollContentWhenRefreshed = true;
    public Interpolator mReboundInterpolator = new DecelerateInterpolator();
    public int mReboundDuration = 250;
    public final int mTouchSlop;
    /** The header is the line of text drawn above the content; it goes back at once when a refresh ends. */
    public RefreshHeader mRefreshHeader = (layout, success) -> 0;
    /** The load-more text needs no footer object. */
    public RefreshFooter mRefreshFooter;
    public RefreshContentWrapper mRefreshContent;
    /**
     * The isDragging argument is ignored here: the content only moves to the given spinner, while
     * the library also hands the move, dragging or not, on to its header and footer.
     */
    public final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshKernel moveSpinner(int spinner, boolean isDragging) {
            SmartRefreshLayout.this.moveSpinner(spinner);
            return this;
        }
    };

    private final float headerHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RecyclerView.OnScrollListener endWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && enableAutoLoadMore && !recyclerView.canScrollVertically(1) && canLoadMore()) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        headerHeight = 60 * density;
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            notifyStateChanged(RefreshState.RefreshFinish);
            int delayed = mRefreshHeader.onFinish(this, true);
            ValueAnimator back = animSpinner(0, delayed, mReboundInterpolator, mReboundDuration);
            if (mEnableScrollContentWhenRefreshed && mRefreshContent != null && mSpinner > 0) {
                ValueAnimator.AnimatorUpdateListener listener = mRefreshContent.scrollContentWhenFinished(mSpinner);
                if (listener != null) back.addUpdateListener(listener);
            }
            resetStatus();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            notifyStateChanged(RefreshState.LoadFinish);
            animSpinner(0, 0, mReboundInterpolator, mReboundDuration);
            resetStatus();
        }
        return this;
    }

    /** Starts a refresh as if the user had pulled; false when refreshing is off or one is running. */
    @Override
    public boolean autoRefresh() {
        if (!canRefresh()) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Whether scrolling the list to its last item loads more by itself. */
    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    // ---- states ----

    private boolean canRefresh() {
        return mState == RefreshState.None && enableRefresh && refreshListener != null;
    }

    private boolean canLoadMore() {
        return mState == RefreshState.None && enableLoadMore && loadMoreListener != null;
    }

    private void startRefresh() {
        notifyStateChanged(RefreshState.Refreshing);
        animSpinner((int) headerHeight, 0, mReboundInterpolator, mReboundDuration);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        notifyStateChanged(RefreshState.Loading);
        animSpinner((int) -headerHeight, 0, mReboundInterpolator, mReboundDuration);
        loadMoreListener.onLoadMore(this);
    }

    /** Sets the state and redraws the text that tells it. */
    public void notifyStateChanged(RefreshState state) {
        mState = state;
        invalidate();
    }

    /** Back to no refresh or load going on, once a finished one has shown. */
    public void resetStatus() {
        if (mState != RefreshState.None) {
            notifyStateChanged(RefreshState.None);
        }
    }

    private void moveSpinner(int value) {
        mSpinner = value;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(value);
        }
        invalidate();
    }

    /** Moves the content to {@code endSpinner} after {@code startDelay} ms; a finished state ends with it. */
    public ValueAnimator animSpinner(int endSpinner, int startDelay, Interpolator interpolator, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(mSpinner, endSpinner);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endSpinner == 0 && (mState == RefreshState.RefreshFinish || mState == RefreshState.LoadFinish)) {
                    resetStatus();
                }
            }
        });
        animator.start();
        return animator;
    }

    // ---- content ----

    private View getContent() {
        // Only the first child is used, as the content, and only it is measured and laid out; the
        // library also takes header and footer views among its children and places them around the
        // content.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private static boolean isScrollable(View view) {
        return view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView;
    }

    /** The content itself when it scrolls, else the first scrolling view inside it, else the content. */
    private View getScrollTarget() {
        View content = getContent();
        if (content == null || isScrollable(content)) {
            return content;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (isScrollable(view)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private void watchList() {
        View target = getScrollTarget();
        RecyclerView list = target instanceof RecyclerView ? (RecyclerView) target : null;
        mRefreshContent = target == null ? null : new RefreshContentWrapper(target);
        if (list != watchedList) {
            if (watchedList != null) {
                watchedList.removeOnScrollListener(endWatcher);
            }
            watchedList = list;
            if (list != null) {
                list.addOnScrollListener(endWatcher);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchList();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        watchList();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // ---- touch ----

    /** 1 to start pulling down, -1 to start pulling up, 0 while the drag is undecided. */
    private int pullDirection(float dy) {
        View target = getScrollTarget();
        if (target == null) {
            return 0;
        }
        if (dy > mTouchSlop && canRefresh() && !target.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && canLoadMore() && !target.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = event.getY();
                mTouchSpinner = mSpinner;
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                pulling = pullDirection(event.getY() - mTouchY);
                if (pulling != 0) {
                    mTouchY += pulling * mTouchSlop;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = event.getY();
                mTouchSpinner = mSpinner;
                pulling = 0;
                return mState == RefreshState.None;
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0) {
                    pulling = pullDirection(event.getY() - mTouchY);
                    if (pulling == 0) {
                        return true;
                    }
                    mTouchY += pulling * mTouchSlop;
                }
                mIsBeingDragged = true;
                mLastTouchX = event.getX();
                mLastTouchY = event.getY();
                float dy = event.getY() - mTouchY;
                // Half the finger's way, at most three header heights.
                float value = pulling > 0 ? Math.max(0, dy) : Math.min(0, dy);
                moveSpinner((int) Math.max(-3 * headerHeight, Math.min(3 * headerHeight, value / 2)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = event.getActionMasked() == MotionEvent.ACTION_UP;
                mIsBeingDragged = false;
                if (released && pulling > 0 && mSpinner >= headerHeight && canRefresh()) {
                    startRefresh();
                } else if (released && pulling < 0 && -mSpinner >= headerHeight && canLoadMore()) {
                    startLoadMore();
                } else if (mState == RefreshState.None) {
                    animSpinner(0, 0, mReboundInterpolator, mReboundDuration);
                }
                pulling = 0;
                return true;
            default:
                return true;
        }
    }

    // ---- measure, layout, draw ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width += content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height += content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    /**
     * The state is drawn here as a line of plain text in the gap the moved content leaves, whereas
     * the library shows it with its header and footer views.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSpinner == 0) {
            return;
        }
        String text;
        float y;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        if (mSpinner > 0) {
            text = mState == RefreshState.Refreshing ? "Refreshing\u2026"
                    : mSpinner >= headerHeight ? "Release to refresh" : "Pull to refresh";
            y = getPaddingTop() + mSpinner / 2f + baseline;
        } else {
            text = mState == RefreshState.Loading ? "Loading\u2026"
                    : -mSpinner >= headerHeight ? "Release to load more" : "Pull up to load more";
            y = getHeight() - getPaddingBottom() + mSpinner / 2f + baseline;
        }
        canvas.drawText(text, getWidth() / 2f, y, textPaint);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
