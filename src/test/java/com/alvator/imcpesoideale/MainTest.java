/*
 * Tests the calculator screen end to end. Each test resets process state, launches main, then taps
 * and types through App and checks labels, colours, toasts, dialogs and started intents. Expected
 * values follow from fixed inputs such as 175 cm and 80 kg. The last test steps the activity
 * through pause, resume and recreate to check that events are held back while it is paused.
 */
package com.alvator.imcpesoideale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ListView;

import anywheresoftware.b4a.objects.ButtonWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The calculator screen's jobs, each run from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * Full ARGB values, as getCurrentTextColor returns them.
	 */
	private static final int ORANGE = 0xFFF46F03, BLACK = 0xFF000000;
	private ActivityController<main> app;
	private main m;

	@Before
	public void start() throws Exception {
		App.newProcess();
		app = App.launch();
		m = main.mostCurrent;
	}

	private static int pixel(ButtonWrapper button) {
		// The background is a bitmap, so a pixel near its corner shows which image is set.
		return ((BitmapDrawable) button.getObject().getBackground()).getBitmap().getPixel(1, 1);
	}

	private static String dialogTitle() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	@Test
	public void startPlacesTheViews() {
		int width = m.layout.getWidth();
		// The button's right edge sits 1% of the layout width in from the right: at width 1080
		// with a 100 px button, 1080 - 10.8 - 100 = 969.2, truncated to 969.
		assertEquals((int) (width - width / 100d - m._btn_info.getWidth()), m._btn_info.getLeft());
		assertEquals(2, m._txtheight.getObject().getInputType());
		assertEquals(12290, m._txtweight.getObject().getInputType());
		assertEquals(2, m._txtanni.getObject().getInputType());
		// The ad view ends at the bottom of the layout, and the result text is exactly as tall as
		// the space above the ad.
		assertEquals(m.layout.getHeight(), m._adview.getTop() + m._adview.getHeight());
		assertEquals(m._adview.getTop(), m._lbl_testorisultato.getHeight());
		assertSame(m.layout, m._adview.getObject().getParent());
		// the field container spans the input panel, so both rows of fields fit in it
		assertTrue(m._pnl_fieldcontainer.getHeight() >= m._txtanni.getTop() + m._txtanni.getHeight());
	}

	@Test
	public void genderButtonsSwapImages() {
		App.tap(m._btn_uomo);
		// _gender is 1 after the man button and 2 after the woman button; the button not chosen
		// shows the same neutral colour in both steps.
		assertEquals(1, main._gender);
		assertEquals(0xFF64B5F6, pixel(m._btn_uomo));
		assertEquals(0xFFE0E0E0, pixel(m._btn_donna));
		App.tap(m._btn_donna);
		assertEquals(2, main._gender);
		assertEquals(0xFFF48FB1, pixel(m._btn_donna));
		assertEquals(0xFFE0E0E0, pixel(m._btn_uomo));
	}

	@Test
	public void calculateShowsResults() {
		App.calculate("uomo", "175", "80", "30");
		// 80 / 1.75² = 26.12, shown to one decimal; this is in the overweight band, so the value
		// and that band's label turn orange while the normal band stays black.
		assertEquals("26.1", m._lbl_risultatobmi.getText());
		assertEquals(ORANGE, m._lbl_risultatobmi.getObject().getCurrentTextColor());
		assertEquals(ORANGE, m._lbl_fascia_sovrappeso.getObject().getCurrentTextColor());
		assertEquals(BLACK, m._lbl_fascia_normopeso.getObject().getCurrentTextColor());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Premere il tasto info"));
		assertEquals("75Kg", m._lblbrocaresult.getText());
		assertEquals("69Kg", m._lbllorenzresult.getText());
		assertEquals("68.75Kg", m._lblwandervaelresult.getText());
		// 11Kg is 80 minus the Lorenz value of 69.
		assertTrue(m._lbl_testorisultato.getText().startsWith("Sei sovrappeso: il tuo peso ideale secondo Lorenz è di 69Kg, dovresti perdere 11Kg "));
		// The same height and weight as a woman change all three ideal weights, but not the BMI.
		App.calculate("donna", "175", "80", "30");
		assertEquals("71Kg", m._lblbrocaresult.getText());
		assertEquals("63Kg", m._lbllorenzresult.getText());
		assertEquals("65Kg", m._lblwandervaelresult.getText());
	}

	@Test
	public void inputChecksStopInOrder() {
		// An empty height is caught first, before the missing gender.
		App.calculate(null, "", "80", "30");
		assertTrue(ShadowToast.getTextOfLatestToast().contains("inserire i propri dati"));
		App.calculate(null, "175", "80", "30");
		assertTrue(ShadowToast.getTextOfLatestToast().contains("selezionare il proprio sesso"));
		// 231 cm and 251 kg are rejected; the toast is reset before the next check so that it
		// cannot pass on the earlier message.
		App.calculate("uomo", "231", "80", "30");
		assertEquals("Si prega di inserire dati attendibili", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		App.calculate("uomo", "175", "251", "30");
		assertEquals("Si prega di inserire dati attendibili", ShadowToast.getTextOfLatestToast());
		// the weight field takes a sign and a point, so these can be typed
		for (String weight : new String[] {".", "-80"}) {
			ShadowToast.reset();
			App.calculate("uomo", "175", weight, "30");
			assertEquals(weight, "Si prega di inserire dati attendibili", ShadowToast.getTextOfLatestToast());
		}
		// None of the rejected inputs produced a result.
		assertEquals("", m._lbl_risultatobmi.getText());
		assertFalse(main._hascalculated);
	}

	@Test
	public void bmiInfoShowsItsBox() {
		App.tap(m._btn_bmi_info);
		assertEquals("Bmi e peso ideale", dialogTitle());
	}

	@Test
	public void infoButtonTogglesTheMenu() {
		App.tap(m._btn_info);
		ListView menu = m._menulist.getObject();
		assertSame(m.layout, menu.getParent());
		// While open, the menu is a child of the layout with five rows and hides the gender
		// buttons; a second tap removes it and shows them again.
		assertEquals(5, menu.getAdapter().getCount());
		assertFalse(m._btn_uomo.getVisible() || m._btn_donna.getVisible());
		App.tap(m._btn_info);
		assertNull(menu.getParent());
		assertTrue(m._btn_uomo.getVisible() && m._btn_donna.getVisible());
	}

	private Intent pick(int row) {
		// Opens the menu, taps one row, checks the menu has closed, and returns the intent that
		// row started, or null if none.
		App.tap(m._btn_info);
		ListView menu = m._menulist.getObject();
		App.tapRow(menu, row);
		assertNull(menu.getParent());
		assertTrue(m._btn_uomo.getVisible());
		return shadowOf(m).getNextStartedActivity();
	}

	@Test
	public void menuEntriesDoTheirJob() {
		// Rows in order: register screen, store page, about box, mail, privacy page.
		assertEquals(elenco_salvataggi.class.getName(), pick(0).getComponent().getClassName());
		Intent vote = pick(1);
		assertEquals(Intent.ACTION_VIEW, vote.getAction());
		assertEquals("market://details?id=com.alvator.imcpesoideale", vote.getDataString());
		// Row 2 starts nothing and shows the about box instead.
		assertNull(pick(2));
		assertEquals("Info applicazione", dialogTitle());
		assertEquals("mailto:info@sample-studio.example", pick(3).getDataString());
		assertEquals("http://www.sample-studio.example/privacy.html", pick(4).getDataString());
	}

	@Test
	public void saveNeedsACalculation() {
		// Before any calculation, the save button shows a box and starts nothing.
		App.tap(m._btn_salva_risultato);
		assertEquals("Dati mancanti", dialogTitle());
		assertNull(shadowOf(m).getNextStartedActivity());
		App.calculate("uomo", "175", "80", "30");
		App.tap(m._btn_salva_risultato);
		assertEquals(salva_progressi.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void lifecycleRaisesItsEvents() {
		// The empty weight fails the checks, so nothing is calculated yet.
		App.calculate("uomo", "175", "", "30");
		App.type(m._txtweight, "80");
		App.tap(m._btn_bmi_info);
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		app.pause();
		// Pausing dismisses the open message box and clears mostCurrent.
		assertFalse(box.isShowing());
		assertNull(main.mostCurrent);
		// While the screen is paused, the click does not reach the calculation.
		App.tap(m._btn_calc);
		assertFalse(main._hascalculated);
		app.resume();
		// Resume is raised from a posted message, so the looper must run before the next tap.
		App.idle();
		App.tap(m._btn_calc);
		assertTrue(main._hascalculated);
		// After recreate, both the calculated flag and the gender are back at their starting
		// values.
		app.recreate();
		App.idle();
		assertFalse(main._hascalculated);
		assertEquals(0, main._gender);
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("failed: ")));
	}
}
