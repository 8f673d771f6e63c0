/*
 * Lays out a screen's views in pixels from the screen size, as a B4A designer script does. It
 * first scales every view uniformly, then sets each view's top, left and width from fractions of
 * the screen or from the edges of a view placed earlier. The statements run top to bottom, and
 * each stacked view reads the already updated position of the view above it, so reordering them
 * would place a view from a stale coordinate. Centered views keep their scaled width and only move
 * sideways, while the save button is anchored to the bottom instead of the stack.
 */
package com.alvator.imcpesoideale.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_salva_progressi {

    /**
     * Views are looked up by designer name, so a name missing from the map makes get return null
     * and the call throws; scale turns fixed gaps into pixels, e.g. 2 * scale with scale 1.5 gives
     * 3.
     */
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // The rate is set before scaleAll so that the scaling pass uses it.
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        views.get("pnl_background2").vw.setTop((int)((0 * height)));
        views.get("pnl_background2").vw.setHeight((int)(((1 * height)) - ((0 * height))));
        views.get("pnl_background2").vw.setLeft((int)((0 * width)));
        views.get("pnl_background2").vw.setWidth((int)(((1 * width)) - ((0 * width))));
        views.get("img_logo2").vw.setTop((int)((0.01 * height)));
        views.get("img_logo2").vw.setLeft((int)((0.01 * width)));
        // The label starts 1% of the width past the logo's right edge and ends at 99%, e.g. width
        // 1000 with the logo at left 10 and width 100 gives left 120 and width 870.
        views.get("lbl_appname2").vw.setLeft((int)((views.get("img_logo2").vw.getLeft() + views.get("img_logo2").vw.getWidth()) + (0.01 * width)));
        views.get("lbl_appname2").vw.setWidth((int)(((0.99 * width)) - ((views.get("img_logo2").vw.getLeft() + views.get("img_logo2").vw.getWidth()) + (0.01 * width))));
        views.get("lbl_infosalva").vw.setTop((int)((views.get("img_logo2").vw.getTop() + views.get("img_logo2").vw.getHeight()) + (0.01 * height)));
        views.get("lbl_infosalva").vw.setLeft((int)((0.01 * width)));
        views.get("lbl_infosalva").vw.setWidth((int)(((0.99 * width)) - ((0.01 * width))));
        // The spacer spans the full width directly under the info label, with no gap.
        views.get("img_spacer01").vw.setTop((int)((views.get("lbl_infosalva").vw.getTop() + views.get("lbl_infosalva").vw.getHeight()) + ((0 * height))));
        views.get("img_spacer01").vw.setLeft((int)((0 * width)));
        views.get("img_spacer01").vw.setWidth((int)(((1 * width)) - ((0 * width))));
        views.get("lbl_data").vw.setTop((int)((views.get("img_spacer01").vw.getTop() + views.get("img_spacer01").vw.getHeight()) + (0.01 * height)));
        // Centering uses the view's own scaled width, e.g. width 1000 and label width 300 give
        // left 350.
        views.get("lbl_data").vw.setLeft((int)((0.50 * width) - (views.get("lbl_data").vw.getWidth() / 2)));
        views.get("lbl_imc").vw.setTop((int)((views.get("lbl_data").vw.getTop() + views.get("lbl_data").vw.getHeight()) + ((2 * scale))));
        views.get("lbl_imc").vw.setLeft((int)((0.50 * width) - (views.get("lbl_imc").vw.getWidth() / 2)));
        views.get("lbl_pesoattuale").vw.setTop((int)((views.get("lbl_imc").vw.getTop() + views.get("lbl_imc").vw.getHeight()) + ((2 * scale))));
        views.get("lbl_pesoattuale").vw.setLeft((int)((0.50 * width) - (views.get("lbl_pesoattuale").vw.getWidth() / 2)));
        views.get("lbl_pesoideale").vw.setTop((int)((views.get("lbl_pesoattuale").vw.getTop() + views.get("lbl_pesoattuale").vw.getHeight()) + ((2 * scale))));
        views.get("lbl_pesoideale").vw.setLeft((int)((0.50 * width) - (views.get("lbl_pesoideale").vw.getWidth() / 2)));
        // A zero gap places this label flush under the one above.
        views.get("lbl_facolatativi").vw.setTop((int)((views.get("lbl_pesoideale").vw.getTop() + views.get("lbl_pesoideale").vw.getHeight()) + ((0 * scale))));
        views.get("lbl_facolatativi").vw.setLeft((int)((0.50 * width) - (views.get("lbl_facolatativi").vw.getWidth() / 2)));
        views.get("txt_circgirovita").vw.setTop((int)((views.get("lbl_facolatativi").vw.getTop() + views.get("lbl_facolatativi").vw.getHeight()) + ((2 * scale))));
        views.get("txt_circgirovita").vw.setLeft((int)((0.50 * width) - (views.get("txt_circgirovita").vw.getWidth() / 2)));
        views.get("txt_circtorace").vw.setTop((int)((views.get("txt_circgirovita").vw.getTop() + views.get("txt_circgirovita").vw.getHeight()) + ((2 * scale))));
        views.get("txt_circtorace").vw.setLeft((int)((0.50 * width) - (views.get("txt_circtorace").vw.getWidth() / 2)));
        views.get("txt_circbraccia").vw.setTop((int)((views.get("txt_circtorace").vw.getTop() + views.get("txt_circtorace").vw.getHeight()) + ((2 * scale))));
        views.get("txt_circbraccia").vw.setLeft((int)((0.50 * width) - (views.get("txt_circbraccia").vw.getWidth() / 2)));
        views.get("txt_circcosce").vw.setTop((int)((views.get("txt_circbraccia").vw.getTop() + views.get("txt_circbraccia").vw.getHeight()) + ((2 * scale))));
        views.get("txt_circcosce").vw.setLeft((int)((0.50 * width) - (views.get("txt_circcosce").vw.getWidth() / 2)));
        // The top is chosen so the bottom edge sits at 99% of the height, e.g. height 2000 and
        // button height 100 give top 1880.
        views.get("btn_salva").vw.setTop((int)(((0.99 * height)) - (((views.get("btn_salva").vw.getHeight())))));
        views.get("btn_salva").vw.setLeft((int)((0.02 * width)));
        // The width runs from 2% to 98%, e.g. 960 pixels on a 1000 pixel screen.
        views.get("btn_salva").vw.setWidth((int)(((0.98 * width)) - ((0.02 * width))));
    }
}
