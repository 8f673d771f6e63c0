/*
 * Tests the register across both screens: a result is calculated in main, saved through
 * salva_progressi and read back in elenco_salvataggi. The internal file carries the records
 * between screens and across a simulated restart. newProcess resets only static state, so a file
 * written earlier in the same test is still there afterwards.
 */
package com.alvator.imcpesoideale;

import static org.junit.Assert.*;

import android.widget.ListView;

import anywheresoftware.b4a.keywords.Common;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The personal register: saving a result from the calculator and listing it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
	/**
	 * Uses the same pattern as salva_progressi's date format, so rows can be compared exactly.
	 */
	private final String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
	private ActivityController<main> app;

	@Before
	public void start() throws Exception {
		App.newProcess();
		app = App.launch();
	}

	/** Calculates, opens the save screen, fills the four circumferences and saves. */
	private salva_progressi save(String gender, String height, String weight, String... circumferences) {
		App.calculate(gender, height, weight, "40");
		App.tap(main.mostCurrent._btn_salva_risultato);
		salva_progressi s = App.follow(main.mostCurrent, salva_progressi.class).get();
		// Pauses main as Android would while salva_progressi is in front; main is resumed after
		// the save.
		app.pause();
		App.type(s._txt_circgirovita, circumferences[0]);
		App.type(s._txt_circtorace, circumferences[1]);
		App.type(s._txt_circbraccia, circumferences[2]);
		App.type(s._txt_circcosce, circumferences[3]);
		// salva_progressi keeps no field for its save button, so it is tapped by resource id.
		App.tap(s, "btn_salva");
		// Resuming main and running the looper lets its posted resume run before the next
		// calculation.
		app.resume();
		App.idle();
		return s;
	}

	private ActivityController<elenco_salvataggi> openRegister() {
		App.tap(main.mostCurrent._btn_info);
		// Row 0 of the info menu opens the register.
		App.tapRow(main.mostCurrent._menulist.getObject(), 0);
		return App.follow(main.mostCurrent, elenco_salvataggi.class);
	}

	private static ListView list(ActivityController<elenco_salvataggi> register) {
		return register.get()._lst_salvataggi.getObject();
	}

	@Test
	public void saveShowsTheResultAndReturns() {
		App.calculate("uomo", "175", "80", "40");
		App.tap(main.mostCurrent._btn_salva_risultato);
		salva_progressi s = App.follow(main.mostCurrent, salva_progressi.class).get();
		assertEquals("Data: " + today, s._lbl_data.getText());
		assertEquals("IMC: 26.1", s._lbl_imc.getText());
		assertEquals("Peso attuale: 80Kg", s._lbl_pesoattuale.getText());
		assertEquals("Peso ideale (Lorenz): 69Kg", s._lbl_pesoideale.getText());
		App.type(s._txt_circgirovita, "90");
		App.type(s._txt_circcosce, "55.5");
		App.tap(s, "btn_salva");
		assertEquals("Risultato salvato nel registro personale.", ShadowToast.getTextOfLatestToast());
		assertTrue(s.isFinishing());
	}

	@Test
	public void registerListsEachSavedRecord() {
		// Two saves give two lines, listed in the order saved; empty circumferences show as not
		// measured.
		save("uomo", "175", "80", "90", "100", "", "");
		save("donna", "160", "55", "", "", "", "");
		ListView rows = list(openRegister());
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals(today + "  IMC 26.1\nPeso 80Kg - Peso ideale 69Kg\nVita 90cm, torace 100cm, braccia non rilevata, cosce non rilevata", App.row(rows, 0));
		// 160 cm and 55 kg: 55 / 1.6² = 21.48, shown as 21.5.
		assertEquals(today + "  IMC 21.5\nPeso 55Kg - Peso ideale 55Kg\nVita non rilevata, torace non rilevata, braccia non rilevata, cosce non rilevata", App.row(rows, 1));
	}

	@Test
	public void recordsSurviveARestart() throws Exception {
		save("uomo", "175", "80", "", "", "30", "");
		// Static state is reset but the file remains, so the saved line is still listed.
		App.newProcess();
		app = App.launch();
		ListView rows = list(openRegister());
		assertEquals(1, rows.getAdapter().getCount());
		assertTrue(App.row(rows, 0).endsWith("braccia 30cm, cosce non rilevata"));
	}

	@Test
	public void resetEmptiesTheRegisterAndHomeReturns() throws Exception {
		// With no file yet, the list is empty rather than an error.
		assertEquals(0, list(openRegister()).getAdapter().getCount());
		save("uomo", "175", "80", "", "", "", "");
		ActivityController<elenco_salvataggi> register = openRegister();
		assertEquals(1, list(register).getAdapter().getCount());
		// Reset clears the list at once and deletes the file, so a fresh process also lists
		// nothing.
		App.tap(register.get(), "btn_reset");
		assertEquals(0, list(register).getAdapter().getCount());
		App.newProcess();
		app = App.launch();
		register = openRegister();
		assertEquals(0, list(register).getAdapter().getCount());
		assertFalse(Common.File.Exists(Common.File.getDirInternal(), "registro.txt"));
		App.tap(register.get()._btn_home);
		assertTrue(register.get().isFinishing());
	}
}
