/*
 * Shows the personal register as a list, one row for each saved line of the file named by
 * salva_progressi._registro in the internal folder, and lets the user empty it or go back. Android
 * lifecycle calls reach the B4A subs in two steps. onCreate builds the process-wide BA once and
 * WaitForLayout waits until the layout has a size. afterFirstLayout then raises globals,
 * activity_create and activity_resume, which run the matching underscore subs by name. Rows come
 * from _caricaregistro, which runs once per create, so a list left open does not show later saves.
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
 * The personal register: lists the records that salva_progressi saved, and deletes them all on
 * reset.
 */
public class elenco_salvataggi extends Activity implements B4AActivity{
	/**
	 * The instance now in front; null between onPause and the next onResume or onCreate, which
	 * makes runnables posted for a paused screen return without doing anything.
	 */
	public static elenco_salvataggi mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first create in this process has run; onCreate builds processBA only then,
	 * and activity_create receives this value as its first-time flag.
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
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.alvator.imcpesoideale", "com.alvator.imcpesoideale.elenco_salvataggi");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this;
		// Cleared here and set again in afterFirstLayout once this instance's own BA exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// When startFromActivity returns true the wait is posted here, and its first run comes 5
		// ms later.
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
			// A width of 0 means the view has not been measured yet; the runnable posts itself
			// again, so it keeps polling until a layout pass happens or one of the guards above
			// stops it.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params as fixed pixel values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so a second queued WaitForLayout returns at once instead of
			// creating the screen twice.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.alvator.imcpesoideale", "com.alvator.imcpesoideale.elenco_salvataggi");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
		// Process globals run once per process, whichever activity starts first.
		main.initializeProcessGlobals();
		initializeGlobals();
        BA.LogInfo("** Activity (elenco_salvataggi) Create, isFirst = " + isFirst + " **");
        // Globals run first because activity_create uses the wrappers that _globals assigns to
        // mostCurrent.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may start or finish screens; resume is raised only if this instance
		// is still in front.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (elenco_salvataggi) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    public static Class<?> getObject() {
		return elenco_salvataggi.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the pause comes before the first layout has finished; no pause
        // event is raised then, just as no create event was.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (elenco_salvataggi) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared only after the pause event, so the pause handler can still reach the views
        // through mostCurrent.
        mostCurrent = null;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume activityBA is still null and afterFirstLayout raises resume itself;
        // later resumes go through ResumeMessage, which is posted so it runs after onResume
        // returns.
        if (activityBA != null) {
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Weak so a queued message does not keep a destroyed activity alive; run drops the message
    	 * if the instance is gone or is no longer in front.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (elenco_salvataggi) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_nomesez = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_home = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lst_salvataggi = null;
/**
 * Never assigned in this class; _registro is a static field, so reading it through this reference
 * is a static access and works while the reference is null.
 */
public com.alvator.imcpesoideale.salva_progressi _salva_progressi = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("elenco_salvataggi",mostCurrent.activityBA);
// The list is created in code and placed by the AddView below. With the title ending at 50 px and
// the home button at 600 px, at density 1 it spans 54 to 596 px, leaving 4 dip clear at each end.
mostCurrent._lst_salvataggi.Initialize(mostCurrent.activityBA,"lst_salvataggi");
// The list fills the space between the title and the home button.
mostCurrent._activity.AddView(mostCurrent._lst_salvataggi.getObject(),0,mostCurrent._lbl_nomesez.getTop()+mostCurrent._lbl_nomesez.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(4),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),mostCurrent._btn_home.getTop()-(mostCurrent._lbl_nomesez.getTop()+mostCurrent._lbl_nomesez.getHeight())-anywheresoftware.b4a.keywords.Common.DipToCurrent(8));
// 70 dip per row leaves room for the three lines that _caricaregistro joins with CRLF, at text
// size 13.
mostCurrent._lst_salvataggi.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(70));
mostCurrent._lst_salvataggi.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lst_salvataggi.getSingleLineLayout().Label.setTextSize(13);
// Rows are loaded only here; activity_resume does not reload them.
_caricaregistro();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btn_home_click() throws Exception{
// Finishes only this screen, so the activity that started it shows again.
mostCurrent._activity.Finish();
return "";
}
public static String  _btn_reset_click() throws Exception{
// The file is deleted rather than emptied, so the next _caricaregistro takes its early return; the
// list is cleared by hand because nothing reloads it.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._salva_progressi._registro);
mostCurrent._lst_salvataggi.Clear();
return "";
}
/**
 * One row a saved line, in the order saved: date and BMI, then weight and ideal weight, then the
 * four circumferences.
 */
public static String  _caricaregistro() throws Exception{
String[] _campi = null;
// Cleared first so a second call does not add every row again.
mostCurrent._lst_salvataggi.Clear();
// No file yet, or the register was reset: the list stays empty.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._salva_progressi._registro)==anywheresoftware.b4a.keywords.Common.False) { 
return "";
 };
// Splits on \n, which is what CRLF writes in salva_progressi; blank pieces are skipped by the
// length check.
for (String _riga : anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._salva_progressi._registro).split("\n")) {
if (_riga.length()>0) { 
// The -1 limit keeps trailing empty fields: "x;26.1;80;69;90;100;;" yields eight fields with the
// last two empty, where a plain split would yield six and _campi[7] would throw. A line with fewer
// than eight fields still throws ArrayIndexOutOfBoundsException.
_campi = _riga.split(";",-1);
// Fields 26.1, 80, 69, 90 give "IMC 26.1", then "Peso 80Kg - Peso ideale 69Kg", then "Vita 90cm,
// ..." on three lines.
mostCurrent._lst_salvataggi.AddSingleLine(_campi[0]+"  IMC "+_campi[1]+anywheresoftware.b4a.keywords.Common.CRLF+"Peso "+_campi[2]+"Kg - Peso ideale "+_campi[3]+"Kg"+anywheresoftware.b4a.keywords.Common.CRLF+"Vita "+_misura(_campi[4])+", torace "+_misura(_campi[5])+", braccia "+_misura(_campi[6])+", cosce "+_misura(_campi[7]));
 };
}
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers for each new instance; LoadLayout in activity_create attaches them to the
// layout's views, while _lst_salvataggi is instead initialized in code.
mostCurrent._lbl_nomesez = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_home = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lst_salvataggi = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
public static String  _misura(String _valore) throws Exception{
// An empty circumference was not measured.
if (_valore.length()==0) { 
return "non rilevata";
 };
// "90" becomes "90cm"; no trimming happens here because the saving screen trims values before
// storing them.
return _valore+"cm";
}
public static String  _process_globals() throws Exception{
return "";
}
}
