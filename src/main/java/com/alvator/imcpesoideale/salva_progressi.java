/*
 * Shows the result of the last calculation, read from main's static fields, and lets the user add
 * four optional circumferences before saving everything as one line of the register file in the
 * internal folder. It uses the same lifecycle glue as the register screen, raising globals,
 * activity_create and activity_resume once the layout has a size. _process_globals sets the file
 * name and the date format that both this screen and elenco_salvataggi depend on. Saving reads the
 * whole file, appends the new line, writes it back and finishes, which returns to the caller.
 */
package com.alvator.imcpesoideale;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Saves the last calculation, with the optional circumferences, as one line of the personal
 * register in the app's internal folder.
 */
public class salva_progressi extends Activity implements B4AActivity{
	/**
	 * The static subs below reach this screen's views only through this field.
	 */
	public static salva_progressi mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as _firsttime and cleared right after, so only the first instance
	 * in a process sees true.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	public static final boolean includeTitle = false;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// processBA, together with the subs it loads, is built only on the first create in a
		// process; later instances reuse it.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.alvator.imcpesoideale", "com.alvator.imcpesoideale.salva_progressi");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this;
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/** Polls every 5 ms until the layout has a size, then runs afterFirstLayout. */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
		    if (mostCurrent == null)
		        return;
			// Polls every 5 ms until Android has measured the layout.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.alvator.imcpesoideale", "com.alvator.imcpesoideale.salva_progressi");
        // Weak so the process-wide BA does not keep this activity alive after it is destroyed.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
		// Process globals run once per process, whichever activity starts first.
		main.initializeProcessGlobals();
		initializeGlobals();
        BA.LogInfo("** Activity (salva_progressi) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (salva_progressi) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    public static Class<?> getObject() {
		return salva_progressi.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		// Closes any open message box before the pause event, while this instance is still
		// mostCurrent.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (salva_progressi) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) {
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Drops the message if another instance became current or this one was collected.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (salva_progressi) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so elenco_salvataggi can reach it without an instance; it is assigned only in
 * _process_globals.
 */
public static String _registro = "";
public anywheresoftware.b4a.objects.LabelWrapper _lbl_data = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_imc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_pesoattuale = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_pesoideale = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_circgirovita = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_circtorace = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_circbraccia = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_circcosce = null;
/**
 * Never assigned; the _main fields read below are static, so accessing them through this null
 * reference works.
 */
public com.alvator.imcpesoideale.main _main = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("salva_progressi",mostCurrent.activityBA);
mostCurrent._lbl_data.setText("Data: "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// NumberToString drops a zero fraction: 80.0 shows as "80Kg", while 26.1 stays "26.1".
mostCurrent._lbl_imc.setText("IMC: "+BA.NumberToString(mostCurrent._main._bmivalue));
mostCurrent._lbl_pesoattuale.setText("Peso attuale: "+BA.NumberToString(mostCurrent._main._lastweight)+"Kg");
mostCurrent._lbl_pesoideale.setText("Peso ideale (Lorenz): "+BA.NumberToString(mostCurrent._main._lorenzweight)+"Kg");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * One line a record: date;BMI;weight;ideal weight;waist;chest;arms;thighs. An empty circumference
 * stays empty, meaning not measured.
 */
public static String  _btn_salva_click() throws Exception{
String _record = "";
String _testo = "";
// With BMI 26.1, weight 80, Lorenz 69, a waist typed as " 90 " and thighs "55.5", the others
// empty, the record is <date>;26.1;80;69;90;;;55.5. trim turns blank input into an empty field,
// which the register shows as not measured; any ';' typed into a field would add a field and shift
// the ones after it.
_record = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+";"+BA.NumberToString(mostCurrent._main._bmivalue)+";"+BA.NumberToString(mostCurrent._main._lastweight)+";"+BA.NumberToString(mostCurrent._main._lorenzweight)+";"+mostCurrent._txt_circgirovita.getText().trim()+";"+mostCurrent._txt_circtorace.getText().trim()+";"+mostCurrent._txt_circbraccia.getText().trim()+";"+mostCurrent._txt_circcosce.getText().trim();
// Without the file _testo stays empty, and the new line becomes the whole file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_registro)) { 
_testo = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_registro);
 };
// Rewrites the whole file on each save with the old content first, so lines stay in save order;
// each line ends with CRLF, which the reader splits on.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_registro,_testo+_record+anywheresoftware.b4a.keywords.Common.CRLF);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Risultato salvato nel registro personale.",anywheresoftware.b4a.keywords.Common.False);
// Returns to main; the register reads the file again the next time it is opened.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lbl_data = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_imc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_pesoattuale = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_pesoideale = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txt_circgirovita = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txt_circtorace = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txt_circbraccia = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txt_circcosce = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Sets the file name both screens use and the dd/MM/yyyy pattern that DateTime.Date follows, both
// on the label here and in saved lines.
_registro = "registro.txt";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
return "";
}
}
