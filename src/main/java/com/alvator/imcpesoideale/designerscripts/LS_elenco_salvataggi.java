/*
 * Places the views of the saved-list screen for the given width and height: a full-screen
 * background, a top-left logo, a title stretching from the logo to 99% of the width with the reset
 * button pinned inside its right end, and a home button along the bottom.
 */
package com.alvator.imcpesoideale.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_elenco_salvataggi {

    public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
    LayoutBuilder.scaleAll(views);
	views.get("pnl_background03").vw.setTop((int)((0d / 100 * height)));

	views.get("pnl_background03").vw.setHeight((int)((100d / 100 * height) - (0d / 100 * height)));

	views.get("pnl_background03").vw.setLeft((int)((0d / 100 * width)));

	views.get("pnl_background03").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));

	views.get("img_logo03").vw.setTop((int)((1d / 100 * height)));

	views.get("img_logo03").vw.setLeft((int)((1d / 100 * width)));

	views.get("lbl_nomesez").vw.setLeft((int)((views.get("img_logo03").vw.getLeft() + views.get("img_logo03").vw.getWidth())  +1d / 100 * width));

	// With width 1000 and the logo at left 10, width 100, the label starts at 120 and gets width
	// 990 - 120 = 870.
	views.get("lbl_nomesez").vw.setWidth((int)((99d / 100 * width) -  ((views.get("img_logo03").vw.getLeft() + views.get("img_logo03").vw.getWidth())  +1d / 100 * width)));

	views.get("btn_home").vw.setTop((int)((99d / 100 * height) - (views.get("btn_home").vw.getHeight())));

	views.get("btn_home").vw.setLeft((int)((2d / 100 * width)));

	views.get("btn_home").vw.setWidth((int)((98d / 100 * width) - (2d / 100 * width)));

	// Reads the label's top, left and width after they are set above, so reset's right edge meets
	// the label's right edge.
	views.get("btn_reset").vw.setTop((int)(views.get("lbl_nomesez").vw.getTop()));

	views.get("btn_reset").vw.setLeft((int)((views.get("lbl_nomesez").vw.getLeft() + views.get("lbl_nomesez").vw.getWidth()) - views.get("btn_reset").vw.getWidth()));

	}
}
