// Stand-in for the B4A runtime's designer-script helper: autoscale against the layouts' design
// size.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	/** The size, in dip, that the layouts in res/layout are drawn for. */
	static final double DESIGN_WIDTH = 320, DESIGN_HEIGHT = 480;
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Grows or shrinks positions, sizes and text sizes by 1 + rate * (screen / design - 1), the
	 * screen and design sizes each taken as width plus height in dip.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		if (views.isEmpty())
			return;
		DisplayMetrics dm = views.values().iterator().next().vw.getObject().getResources().getDisplayMetrics();
		double delta = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (DESIGN_WIDTH + DESIGN_HEIGHT) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.setLeft((int) (w.getLeft() * delta));
			w.setTop((int) (w.getTop() * delta));
			w.setWidth((int) (w.getWidth() * delta));
			w.setHeight((int) (w.getHeight() * delta));
			if (w.getObject() instanceof TextView) {
				TextView t = (TextView) w.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * delta));
			}
		}
	}
}
