package app.layout;

import android.content.Context;
import android.graphics.Canvas;

public class ScaledLayout extends OffsetLayout {
	public double scale = 1D;

	public ScaledLayout(Context context) {
		super(context);
		// ViewGroups skip onDraw by default; enable drawing so the scale gets applied.
		setWillNotDraw(false);
	}

	public double getScale() {
		return scale;
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.scale((float) scale, (float) scale);
		super.onDraw(canvas);
	}
	
	public void setScale(double sc) {
		this.scale = sc;
		// postInvalidate can be called off the UI thread; it only redraws, so the layout is
		// unchanged.
		postInvalidate();
	}
}
