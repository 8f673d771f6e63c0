/*
 * Tests main's calculation subs one rule at a time, calling them directly on a launched screen and
 * reading the labels they set. The cases cover a height given in several forms, both sides of each
 * BMI band border, the ideal weights for each gender, and the advice that compares the current
 * weight with the Lorenz value.
 */
package com.alvator.imcpesoideale;

import static org.junit.Assert.*;

import anywheresoftware.b4a.objects.LabelWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the calculation rests on, run through main's own subs on a started screen. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private static final int RED = 0xFFFF0000, GREEN = 0xFF01A039, ORANGE = 0xFFF46F03, PURPLE = 0xFF580181, BLACK = 0xFF000000;
	private main m;

	@Before
	public void start() throws Exception {
		App.newProcess();
		App.launch();
		m = main.mostCurrent;
	}

	@Test
	public void heightIsNormalisedToMetres() throws Exception {
		// A height typed in metres, or in centimetres with a fraction or an extra digit, ends as
		// whole centimetres: 175.5 and 1755 both become 175, 18 becomes 180 and 2 becomes 200, and
		// the BMI uses that height, so 80 / 1.8² = 24.69 shows as 24.7.
		String[][] cases = {
				// typed height, weight, BMI, height left in the field
				{"175", "80", "26.1", "175"},
				{"175.5", "80", "26.1", "175"},
				{"1755", "80", "26.1", "175"},
				{"18", "80", "24.7", "180"},
				{"2", "80", "20", "200"}};
		for (String[] c : cases) {
			m._txtheight.setText(c[0]);
			// The field is filled first; afterwards it must hold the height the sub actually used.
			main._calculatebmi(Double.parseDouble(c[0]), Double.parseDouble(c[1]));
			assertEquals(c[0], c[2], m._lbl_risultatobmi.getText());
			assertEquals(c[0], c[3], m._txtheight.getText());
		}
	}

	@Test
	public void bmiBandsColourTheirLabelsOnly() throws Exception {
		LabelWrapper[][] bands = {
				{m._lbl_fascia_sottopeso, m._lbl_fascia_sottopeso_valore},
				{m._lbl_fascia_normopeso, m._lbl_fascia_normopeso_valore},
				{m._lbl_fascia_sovrappeso, m._lbl_fascia_sovrappeso_valore},
				{m._lbl_fascia_obeso, m._lbl_fascia_obeso_valore},
				{m._lbl_fascia_obeso_grave, m._lbl_fascia_obesograve_valore}};
		// Each pair of values sits on either side of a band border: 18.4/18.5, 24.9/25, 29.9/30
		// and 39.9/40. band and colour hold the expected band index and colour for the same
		// position.
		double[] values = {18.4, 18.5, 24.9, 25, 29.9, 30, 39.9, 40};
		int[] band = {0, 1, 1, 2, 2, 3, 3, 4};
		int[] colour = {RED, GREEN, GREEN, ORANGE, ORANGE, RED, RED, PURPLE};
		// from the top band down, so that each step has to reset the band coloured before it
		for (int i = values.length - 1; i >= 0; i--) {
			main._updatebmicategory(values[i]);
			assertEquals(colour[i], m._lbl_risultatobmi.getObject().getCurrentTextColor());
			for (int b = 0; b < bands.length; b++) {
				for (LabelWrapper label : bands[b])
					assertEquals(values[i] + " band " + b, b == band[i] ? colour[i] : BLACK, label.getObject().getCurrentTextColor());
			}
		}
	}

	private String[] idealWeights(double height, int gender) throws Exception {
		// Weight 70 and age 30 stay fixed, so only height and gender change the three results.
		main._computeidealweights(height, 70, 30, gender);
		return new String[] {m._lblbrocaresult.getText(), m._lbllorenzresult.getText(), m._lblwandervaelresult.getText()};
	}

	@Test
	public void idealWeightFormulasPerGender() throws Exception {
		assertArrayEquals(new String[] {"75Kg", "69Kg", "68.75Kg"}, idealWeights(175, 1));
		assertArrayEquals(new String[] {"71Kg", "63Kg", "65Kg"}, idealWeights(175, 2));
		// At 175.9 cm only Broca changes, to 75.9; Lorenz and Wandervael show the same values as
		// at 175.
		assertArrayEquals(new String[] {"75.9Kg", "69Kg", "68.75Kg"}, idealWeights(175.9, 1));
		assertArrayEquals(new String[] {"40Kg", "42Kg", "42.5Kg"}, idealWeights(140, 1));
		assertArrayEquals(new String[] {"36Kg", "45Kg", "44Kg"}, idealWeights(140, 2));
		// The last call leaves its Lorenz value, 45 for a woman of 140 cm, in the static field
		// that salva_progressi reads.
		assertEquals(45, main._lorenzweight, 0);
	}

	@Test
	public void adviceFollowsLorenz() throws Exception {
		// 80.25 - 69 = 11.25, shown rounded as 11.3; equal weights count as perfect, and 60
		// against 69 asks for a gain of 9.
		main._showidealweightmessage(69, 80.25);
		assertTrue(m._lbl_testorisultato.getText().startsWith("Sei sovrappeso: il tuo peso ideale secondo Lorenz è di 69Kg, dovresti perdere 11.3Kg "));
		main._showidealweightmessage(69, 69);
		assertTrue(m._lbl_testorisultato.getText().startsWith("Complimenti! il tuo peso ideale secondo Lorenz è di 69Kg, il tuo peso attuale è perfetto!"));
		main._showidealweightmessage(69, 60);
		assertTrue(m._lbl_testorisultato.getText().startsWith("Sei sottopeso: il tuo peso ideale sencondo Lorenz è di 69Kg, dovresti aumentare di 9Kg."));
	}
}
