/*
 * Positions every view of the main layout for a given screen width and height, top to bottom: a
 * header row, an input panel of two field columns beside two side buttons, stacked band labels
 * with right-aligned values, a result row, an ideal-weight panel and a result-text row with a save
 * button. Each coordinate is a screen percentage or is derived from views already placed, so
 * statement order decides which values are read. A missing key makes get return null and the .vw
 * access throw a NullPointerException.
 */
package com.alvator.imcpesoideale.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

//B4X Designer script
public class LS_main {

    public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Scaling runs before any placement, so every getWidth and getHeight read below returns
		// the size scaleAll leaves on the view unless a setter here has already changed it.
		LayoutBuilder.setScaleRate(0.3);
    LayoutBuilder.scaleAll(views);
	views.get("pnl1_backround").vw.setTop((int)((0d / 100 * height)));

	views.get("pnl1_backround").vw.setHeight((int)((100d / 100 * height) - (0d / 100 * height)));

	views.get("pnl1_backround").vw.setLeft((int)((0d / 100 * width)));

	views.get("pnl1_backround").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));

	views.get("imgv_logo").vw.setLeft((int)((views.get("pnl1_backround").vw.getLeft() + 1d / 100 * width)));

	views.get("imgv_logo").vw.setTop((int)((views.get("pnl1_backround").vw.getTop() + 1d / 100 * height)));

	// The info button's right edge sits 1% of the width inside the background's right edge, e.g.
	// width 1000 and button width 80 give left 1000 - 10 - 80 = 910.
	views.get("btn_info").vw.setLeft((int)((views.get("pnl1_backround").vw.getLeft() + views.get("pnl1_backround").vw.getWidth()) -1d / 100 * width - views.get("btn_info").vw.getWidth()));

	views.get("btn_info").vw.setTop((int)((0d / 100 * height)));

	views.get("lbl_nomeapp").vw.setTop((int)((views.get("pnl1_backround").vw.getTop() + 1d / 100 * height)));

	views.get("lbl_nomeapp").vw.setLeft((int)((views.get("imgv_logo").vw.getLeft() + views.get("imgv_logo").vw.getWidth())  +1d / 100 * width));

	// The title spans from 1% past the logo's right edge to 1% before the info button; with logo
	// right 110 and button left 910 that is left 120, width 900 - 120 = 780.
	views.get("lbl_nomeapp").vw.setWidth((int)((views.get("btn_info").vw.getLeft() -1d / 100 * width) -  ((views.get("imgv_logo").vw.getLeft() + views.get("imgv_logo").vw.getWidth())  +1d / 100 * width)));

	// pnl_fieldcontainer is not placed yet, so its top and height here are its scaled designer
	// values; it is moved onto pnl_input below.
	views.get("pnl_input").vw.setTop((int)((views.get("pnl_fieldcontainer").vw.getTop() + views.get("pnl_fieldcontainer").vw.getHeight()) +1d / 100 * height));

	views.get("pnl_input").vw.setLeft((int)((0d / 100 * width)));

	views.get("pnl_input").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));

	// The side buttons are laid right to left: btn_donna ends 1% inside the right edge, btn_uomo
	// ends 1% before btn_donna. With width 1000 and both 150 wide, btn_donna starts at 840 and
	// btn_uomo at 680.
	views.get("btn_donna").vw.setLeft((int)((views.get("pnl_input").vw.getLeft() + views.get("pnl_input").vw.getWidth()) -1d / 100 * width - views.get("btn_donna").vw.getWidth()));

	views.get("img_spacer_vert").vw.setLeft((int)((views.get("btn_donna").vw.getLeft() + views.get("btn_donna").vw.getWidth()) - views.get("img_spacer_vert").vw.getWidth()));

	views.get("btn_uomo").vw.setLeft((int)((views.get("btn_donna").vw.getLeft() -1d / 100 * width - views.get("btn_uomo").vw.getWidth())));

	views.get("pnl_fieldcontainer").vw.setTop((int)(views.get("pnl_input").vw.getTop()));

	// Top plus height minus top is just pnl_input's height, and here that is still its scaled
	// designer height, because pnl_input's own height is assigned only further down.
	views.get("pnl_fieldcontainer").vw.setHeight((int)((views.get("pnl_input").vw.getTop() + views.get("pnl_input").vw.getHeight()) - views.get("pnl_input").vw.getTop()));

	views.get("pnl_fieldcontainer").vw.setLeft((int)(views.get("pnl_input").vw.getLeft()));

	// The field area ends 1% before btn_uomo; in the example above that is 680 - 10 - 0 = 670, so
	// each half-width field below is 335 wide.
	views.get("pnl_fieldcontainer").vw.setWidth((int)((views.get("btn_uomo").vw.getLeft() -1d / 100 * width) -  views.get("pnl_input").vw.getLeft()));

	views.get("txtweight").vw.setWidth((int)(views.get("pnl_fieldcontainer").vw.getWidth() / 2d));

	// The difference is always 0, so the first field sits at the top edge, and its left copies
	// pnl_input's left, which is 0 here.
	views.get("txtweight").vw.setTop((int)((views.get("pnl_input").vw.getHeight() - views.get("pnl_input").vw.getHeight())));

	views.get("txtweight").vw.setLeft((int)(views.get("pnl_input").vw.getLeft()));

	views.get("txtheight").vw.setWidth((int)(views.get("pnl_fieldcontainer").vw.getWidth() / 2d));

	views.get("txtheight").vw.setTop((int)(views.get("txtweight").vw.getTop()));

	// The second column starts 1% of the width after the first field ends: 0 + 335 + 10 = 345, so
	// with width 335 it reaches 680, where btn_uomo begins.
	views.get("txtheight").vw.setLeft((int)((views.get("txtweight").vw.getLeft() + views.get("txtweight").vw.getWidth())  +1d / 100 * width));

	views.get("txtanni").vw.setWidth((int)(views.get("pnl_fieldcontainer").vw.getWidth() / 2d));

	views.get("txtanni").vw.setLeft((int)(views.get("pnl_input").vw.getLeft()));

	views.get("txtanni").vw.setTop((int)((views.get("txtweight").vw.getTop() + views.get("txtweight").vw.getHeight()) +1d / 100 * height));

	views.get("btn_calc").vw.setWidth((int)(views.get("pnl_fieldcontainer").vw.getWidth() / 2d));

	views.get("btn_calc").vw.setTop((int)(views.get("txtanni").vw.getTop()));

	views.get("btn_calc").vw.setLeft((int)((views.get("txtanni").vw.getLeft() + views.get("txtanni").vw.getWidth())  +1d / 100 * width));

	// The panel height is set only after the fields are placed, as two field heights plus 2% of
	// the height: fields 60 tall on an 800-pixel screen give 120 + 16 = 136. Both side buttons and
	// the spacer then copy this top and height.
	views.get("pnl_input").vw.setHeight((int)((views.get("txtweight").vw.getHeight() * 2d)  + 2d / 100 * height));

	views.get("btn_uomo").vw.setTop((int)(views.get("pnl_input").vw.getTop()));

	views.get("btn_uomo").vw.setHeight((int)((views.get("pnl_input").vw.getTop() + views.get("pnl_input").vw.getHeight()) - views.get("pnl_input").vw.getTop()));

	views.get("btn_donna").vw.setTop((int)(views.get("pnl_input").vw.getTop()));

	views.get("btn_donna").vw.setHeight((int)((views.get("pnl_input").vw.getTop() + views.get("pnl_input").vw.getHeight()) - views.get("pnl_input").vw.getTop()));

	views.get("img_spacer_vert").vw.setTop((int)(views.get("pnl_input").vw.getTop()));

	views.get("img_spacer_vert").vw.setHeight((int)((views.get("pnl_input").vw.getTop() + views.get("pnl_input").vw.getHeight()) - views.get("pnl_input").vw.getTop()));

	// The spacer is placed again here, filling exactly the gap between btn_uomo's right edge and
	// btn_donna's left edge, here 840 - (680 + 150) = 10 pixels.
	views.get("img_spacer_vert").vw.setLeft((int)((views.get("btn_uomo").vw.getLeft() +  views.get("btn_uomo").vw.getWidth())));

	views.get("img_spacer_vert").vw.setWidth((int)(views.get("btn_donna").vw.getLeft() -  (views.get("btn_uomo").vw.getLeft() +  views.get("btn_uomo").vw.getWidth())));

	views.get("pnl_fascecontainer").vw.setTop((int)((views.get("pnl_input").vw.getTop() + views.get("pnl_input").vw.getHeight()) +1d / 100 * height));

	views.get("pnl_fascecontainer").vw.setLeft((int)((0d / 100 * width)));

	views.get("pnl_fascecontainer").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));

	// The top is always 0; each following band label starts at the previous label's top plus
	// height, and each value label shares its row's top and is right-aligned 1% inside the
	// container.
	views.get("lbl_fascia_sottopeso").vw.setTop((int)((views.get("pnl_fascecontainer").vw.getHeight() - views.get("pnl_fascecontainer").vw.getHeight())));

	views.get("lbl_fascia_sottopeso").vw.setLeft((int)((views.get("pnl_fascecontainer").vw.getLeft() +1d / 100 * width)));

	views.get("lbl_fascia_sottopeso_valore").vw.setTop((int)(views.get("lbl_fascia_sottopeso").vw.getTop()));

	views.get("lbl_fascia_sottopeso_valore").vw.setLeft((int)((views.get("pnl_fascecontainer").vw.getLeft() + views.get("pnl_fascecontainer").vw.getWidth()) -1d / 100 * width - views.get("lbl_fascia_sottopeso_valore").vw.getWidth()));

	views.get("lbl_fascia_normopeso").vw.setTop((int)((views.get("lbl_fascia_sottopeso").vw.getTop() + views.get("lbl_fascia_sottopeso").vw.getHeight())));

	views.get("lbl_fascia_normopeso").vw.setLeft((int)((views.get("pnl_fascecontainer").vw.getLeft() +1d / 100 * width)));

	views.get("lbl_fascia_normopeso_valore").vw.setTop((int)(views.get("lbl_fascia_normopeso").vw.getTop()));

	views.get("lbl_fascia_normopeso_valore").vw.setLeft((int)((views.get("pnl_fascecontainer").vw.getLeft() + views.get("pnl_fascecontainer").vw.getWidth()) -1d / 100 * width - views.get("lbl_fascia_normopeso_valore").vw.getWidth()));

	views.get("lbl_fascia_sovrappeso").vw.setTop((int)((views.get("lbl_fascia_normopeso").vw.getTop() + views.get("lbl_fascia_normopeso").vw.getHeight())));

	views.get("lbl_fascia_sovrappeso").vw.setLeft((int)((views.get("pnl_fascecontainer").vw.getLeft() +1d / 100 * width)));

	views.get("lbl_fascia_sovrappeso_valore").vw.setTop((int)((views.get("lbl_fascia_normopeso").vw.getTop() + views.get("lbl_fascia_normopeso").vw.getHeight())));

	views.get("lbl_fascia_sovrappeso_valore").vw.setLeft((int)((views.get("pnl_fascecontainer").vw.getLeft() + views.get("pnl_fascecontainer").vw.getWidth()) -1d / 100 * width - views.get("lbl_fascia_sovrappeso_valore").vw.getWidth()));

	views.get("lbl_fascia_obeso").vw.setTop((int)((views.get("lbl_fascia_sovrappeso").vw.getTop() + views.get("lbl_fascia_sovrappeso").vw.getHeight())));

	views.get("lbl_fascia_obeso").vw.setLeft((int)((views.get("pnl_fascecontainer").vw.getLeft() +1d / 100 * width)));

	views.get("lbl_fascia_obeso_valore").vw.setTop((int)((views.get("lbl_fascia_sovrappeso").vw.getTop() + views.get("lbl_fascia_sovrappeso").vw.getHeight())));

	views.get("lbl_fascia_obeso_valore").vw.setLeft((int)((views.get("pnl_fascecontainer").vw.getLeft() + views.get("pnl_fascecontainer").vw.getWidth()) -1d / 100 * width - views.get("lbl_fascia_obeso_valore").vw.getWidth()));

	views.get("lbl_fascia_obeso_grave").vw.setTop((int)((views.get("lbl_fascia_obeso").vw.getTop() + views.get("lbl_fascia_obeso").vw.getHeight())));

	views.get("lbl_fascia_obeso_grave").vw.setLeft((int)((views.get("pnl_fascecontainer").vw.getLeft() +1d / 100 * width)));

	views.get("lbl_fascia_obesograve_valore").vw.setTop((int)((views.get("lbl_fascia_obeso").vw.getTop() + views.get("lbl_fascia_obeso").vw.getHeight())));

	views.get("lbl_fascia_obesograve_valore").vw.setLeft((int)((views.get("pnl_fascecontainer").vw.getLeft() + views.get("pnl_fascecontainer").vw.getWidth()) -1d / 100 * width - views.get("lbl_fascia_obesograve_valore").vw.getWidth()));

	// The result row sits 1% of the height under the last band label; the static label, info
	// button and value label are all given this same top.
	views.get("lbl_risultatostaticbmi").vw.setTop((int)((views.get("lbl_fascia_obeso_grave").vw.getTop() + views.get("lbl_fascia_obeso_grave").vw.getHeight()) +1d / 100 * height));

	views.get("btn_bmi_info").vw.setTop((int)((views.get("lbl_fascia_obeso_grave").vw.getTop() + views.get("lbl_fascia_obeso_grave").vw.getHeight()) +1d / 100 * height));

	views.get("btn_bmi_info").vw.setLeft((int)((98d / 100 * width) - (views.get("btn_bmi_info").vw.getWidth())));

	views.get("lbl_risultatobmi").vw.setTop((int)((views.get("lbl_fascia_obeso_grave").vw.getTop() + views.get("lbl_fascia_obeso_grave").vw.getHeight()) +1d / 100 * height));

	// The value's right edge touches the info button's left edge and the static label fills from
	// 1% of the width up to the value: with width 1000, button width 60 and value width 100, the
	// button starts at 920, the value at 820, static width 810.
	views.get("lbl_risultatobmi").vw.setLeft((int)((views.get("btn_bmi_info").vw.getLeft()) - views.get("lbl_risultatobmi").vw.getWidth()));

	views.get("lbl_risultatostaticbmi").vw.setLeft((int)((1d / 100 * width)));

	views.get("lbl_risultatostaticbmi").vw.setWidth((int)((views.get("lbl_risultatobmi").vw.getLeft()) -1d / 100 * width));

	// The container height depends only on one band label's height times 6.5, truncated by the int
	// cast, e.g. 41 gives 266.5, which becomes 266.
	views.get("pnl_fascecontainer").vw.setHeight((int)(views.get("lbl_fascia_normopeso").vw.getHeight() * 6.5d));

	views.get("img_spacer02").vw.setTop((int)((views.get("pnl_fascecontainer").vw.getTop() + views.get("pnl_fascecontainer").vw.getHeight())));

	views.get("img_spacer02").vw.setLeft((int)((0d / 100 * width)));

	views.get("img_spacer02").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));

	views.get("pnl_pesoideale").vw.setTop((int)((views.get("img_spacer02").vw.getTop() + views.get("img_spacer02").vw.getHeight())));

	views.get("pnl_pesoideale").vw.setLeft((int)((0d / 100 * width)));

	views.get("pnl_pesoideale").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));

	// The first term is always 0, so the title sits 1% of the width below the panel's top; the
	// static labels stack under it and each result label copies its row's top, right-aligned 1%
	// inside the panel.
	views.get("lblpesoidealetitle").vw.setTop((int)((views.get("pnl_pesoideale").vw.getHeight() - views.get("pnl_pesoideale").vw.getHeight()) +1d / 100 * width));

	views.get("lblpesoidealetitle").vw.setLeft((int)((views.get("pnl_pesoideale").vw.getLeft() +1d / 100 * width)));

	views.get("lbllorenzstatic").vw.setTop((int)((views.get("lblpesoidealetitle").vw.getTop() + views.get("lblpesoidealetitle").vw.getHeight())));

	views.get("lbllorenzstatic").vw.setLeft((int)(views.get("lblpesoidealetitle").vw.getLeft()));

	views.get("lblwandervaelstatic").vw.setTop((int)((views.get("lbllorenzstatic").vw.getTop() + views.get("lbllorenzstatic").vw.getHeight())));

	views.get("lblwandervaelstatic").vw.setLeft((int)(views.get("lblpesoidealetitle").vw.getLeft()));

	views.get("lblbrocastatic").vw.setTop((int)((views.get("lblwandervaelstatic").vw.getTop() + views.get("lblwandervaelstatic").vw.getHeight())));

	views.get("lblbrocastatic").vw.setLeft((int)(views.get("lblpesoidealetitle").vw.getLeft()));

	views.get("lbllorenzresult").vw.setTop((int)(views.get("lbllorenzstatic").vw.getTop()));

	views.get("lbllorenzresult").vw.setLeft((int)((views.get("pnl_pesoideale").vw.getLeft() + views.get("pnl_pesoideale").vw.getWidth()) -1d / 100 * width - views.get("lbllorenzresult").vw.getWidth()));

	views.get("lblwandervaelresult").vw.setTop((int)(views.get("lblwandervaelstatic").vw.getTop()));

	views.get("lblwandervaelresult").vw.setLeft((int)((views.get("pnl_pesoideale").vw.getLeft() + views.get("pnl_pesoideale").vw.getWidth()) -1d / 100 * width - views.get("lblwandervaelresult").vw.getWidth()));

	views.get("lblbrocaresult").vw.setTop((int)(views.get("lblbrocastatic").vw.getTop()));

	views.get("lblbrocaresult").vw.setLeft((int)((views.get("pnl_pesoideale").vw.getLeft() + views.get("pnl_pesoideale").vw.getWidth()) -1d / 100 * width - views.get("lblbrocaresult").vw.getWidth()));

	// The panel height is computed after its labels, as the title plus three row heights plus 2%
	// of the height: 50 + 3 × 40 + 16 = 186 on an 800-pixel screen.
	views.get("pnl_pesoideale").vw.setHeight((int)((views.get("lblpesoidealetitle").vw.getHeight() + views.get("lbllorenzstatic").vw.getHeight() + views.get("lblwandervaelstatic").vw.getHeight() + views.get("lblbrocastatic").vw.getHeight())  + 2d / 100 * height));

	views.get("btn_salva_risultato").vw.setLeft((int)((99d / 100 * width) - views.get("btn_salva_risultato").vw.getWidth()));

	// The result text begins at the ideal-weight panel's final bottom, so it must follow the
	// height assignment above.
	views.get("lbl_testorisultato").vw.setTop((int)((views.get("pnl_pesoideale").vw.getTop() + views.get("pnl_pesoideale").vw.getHeight())));

	views.get("lbl_testorisultato").vw.setLeft((int)((1d / 100 * width)));

	// The text spans from 1% of the width to the save button's left, e.g. 990 minus button width
	// 120 gives left 870 and text width 860.
	views.get("lbl_testorisultato").vw.setWidth((int)((views.get("btn_salva_risultato").vw.getLeft()) -1d / 100 * width));

	// The button's top is copied last because it reads the text label's top, which is set two
	// steps above.
	views.get("btn_salva_risultato").vw.setTop((int)(views.get("lbl_testorisultato").vw.getTop()));

	}
}
