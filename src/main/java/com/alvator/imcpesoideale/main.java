/*
 * Runs the main screen of an Android body-mass-index and ideal-weight calculator on the
 * anywheresoftware.b4a runtime. Android lifecycle and input callbacks pass through processBA hooks
 * and raise named events such as activity_create, activity_resume or btn_calc_click, whose names
 * match the static underscore methods further down. Creation waits in WaitForLayout until the root
 * layout has a size, then afterFirstLayout builds activityBA, runs the globals and raises
 * activity_create. A calculate click validates the three text fields and the gender choice, then
 * chains calculatebmi, updatebmicategory and resetbmicolors for the BMI, and computeidealweights
 * and showidealweightmessage for the ideal weights. The static mostCurrent field points at the
 * live instance and is how the static handlers reach the views.
 */
package com.alvator.imcpesoideale;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each field holding a view wrapper belongs to one instance, but most state lives in static
 * fields, so a recreated instance reaches the same process runtime, flags and results through the
 * class.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is non-null only while an
	 * instance is in the foreground; the static event handlers dereference it without a check.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout; onCreate resets it so each new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised in this process; it picks between
	 * creating processBA and finishing an older instance.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process-wide reset runs once per process, not once
     * per activity.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime created by the first onCreate; every later instance and every handler
	 * reuses it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it;
     * the weak reference does not keep that activity alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the activity_keypress lookup, filled on the first key press; null means not
     * yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        // First creation builds the shared runtime and registers this class's event handlers with
        // it; later creations reuse it and instead finish the earlier instance left in
        // previousOne, so two copies of this screen are never both alive.
        super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.alvator.imcpesoideale", "com.alvator.imcpesoideale.main");
			processBA.loadHtSubs(this.getClass());
	        // The display density is stored once so the layout can convert dip values for every
	        // later instance.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature must run before setContentView, or Android rejects it; includeTitle
        	// is a false constant, so the title bar is always removed.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this;
		// Dropping the previous activity runtime here means nothing addresses the old screen while
		// the new one waits for its first layout.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false; //ignore previous value if exists
		// Only when startFromActivity returns true is the layout wait scheduled from here, with a
		// 5 ms delay.
		WaitForLayout wl = new WaitForLayout();
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins the layout params to
	 * the measured size so later added views use fixed pixel bounds, and starts the real creation.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A stale posted copy stops here once an earlier run has already finished creation, or
			// when no instance is current.
			if (afterFirstLayout)
				return;
		    if (mostCurrent == null)
		        return;
            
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
	/**
	 * Builds the per-activity runtime and the activity wrapper, runs the globals and raises
	 * activity_create and then activity_resume, in that order so the view fields exist before the
	 * create handler loads the layout.
	 */
	private void afterFirstLayout() {
        // An instance that was replaced while its layout wait was pending must not create
        // anything.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.alvator.imcpesoideale", "com.alvator.imcpesoideale.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resetting the view id counter makes views of this instance start numbering from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			// In shell mode the runtime gets a SHELL event on the first start and a CREATE event
			// carrying the runtimes and density, then the wrapper is rebuilt for that mode.
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.alvator.imcpesoideale.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals run at most once; initializeGlobals runs on every creation and resets
		// the view wrappers and the per-screen state.
		initializeProcessGlobals();
		initializeGlobals();
		
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have paused this instance (onPause clears mostCurrent), in which
		// case the resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called through reflection so the code still loads on platform levels below
				// Honeycomb, where this method does not exist; a failure is only printed.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu entries that onCreateOptionsMenu turns into real items; the list is created
	 * lazily on the first call.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The home button is enabled, again through reflection, only when the screen has an
            // activity_actionbarhomeclick handler.
            if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true takes over the menu entirely; with no collected items false is
		// returned, and Android then shows no menu.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Items flagged addToBar are shown in the action bar when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime culture so a click raises name_click
			// matching the lowercase handler names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home item raises activity_actionbarhomeclick; every other item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
    	processBA.raiseEvent(null, "activity_actionbarhomeclick");
    	return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown every time regardless of what the hook did.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, which avoids the dispatch on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the clicked item's title as the sender and always reports the
	 * click as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Lets other code reach this activity's class, for example to start it.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Returns true when the key is consumed by the hook or by activity_keypress; false lets
     * onKeyDown fall back to the default handling.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
	        // On API 18 and later the back key is consumed at once and the handler runs later on
	        // the main thread; if it then returns false, runDirectly finishes the activity instead
	        // of the default back behaviour.
	        if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return false;
	
    }
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (onKeyDownHandler(keyCode, event))
			return true;
		else
			return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code, either posted with kc set or called directly with
	 * the code.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A handler result of null or true counts as consumed; false on the back key finishes
			// the activity, and false on any other key is passed on.
			if (res == null || res == true) {
	            return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
 	public boolean onKeyUp(int keyCode, KeyEvent event)  {
       if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
           return true;
		// Same lazy lookup and null-or-true consumption rule as key down, without the special
		// back-key path.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent means later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null while creation still waits for the first layout; no pause event is
        // raised then, because no create event has run.
        if (_activity == null)
            return;
		// Any open message box is dismissed before activity_pause is raised with whether the
		// activity is finishing.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted, not raised directly, so it runs after the current lifecycle
        // call returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the instance it was created for is still the current one when
     * the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result first goes to the runtime, which routes it to whatever started the request;
		// the hook then sees only the codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which lands in _globals below and recreates the view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    
   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
       // Only the first permission is reported: its name and whether it was granted; an empty
       // result reports an empty name and false.
       Object[] params = new Object[2];
        if (permissions.length > 0) {
            params[0] = permissions[0];
            params[1] = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        } else {
            params[0] = "";
            params[1] = false;
        }
        // Raised through the cross-thread path with the two values as the event arguments.
        processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, params);
   }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_calc = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl1_backround = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtheight = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtweight = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fascia_normopeso = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fascia_normopeso_valore = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fascia_obeso = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fascia_obeso_grave = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fascia_obeso_valore = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fascia_obesograve_valore = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fascia_sottopeso = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fascia_sottopeso_valore = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fascia_sovrappeso = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fascia_sovrappeso_valore = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_fascecontainer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblresult_static = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblresult_value = null;
/**
 * Last BMI, rounded to one decimal by calculatebmi.
 */
public static double _bmivalue = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_donna = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_info = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_uomo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgv_logo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_nomeapp = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_input = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_pesoideale = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtanni = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_spacer_vert = null;
/**
 * 0 until a gender button is pressed, then 1 for the "btnuomo" tag and 2 for the other button.
 */
public static int _gender = 0;
public static int _age = 0;
public static boolean _genderselected = false;
public static double _brocaweight = 0;
public static double _lorenzidealweight = 0;
public static double _wandervaelweight = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblbrocastatic = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllorenzstatic = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpesoidealetitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblwandervaelstatic = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbrocaresult = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllorenzresult = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblwandervaelresult = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_spacer01 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_spacer02 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_risultatobmi = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_risultatostaticbmi = null;
/**
 * Weight of the last successful calculation; only _btn_calc_click sets it.
 */
public static double _lastweight = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_salva_risultato = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_testorisultato = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_bmi_info = null;
/**
 * Set after a successful calculation and checked before the save screen may be opened.
 */
public static boolean _hascalculated = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_fieldcontainer = null;
public anywheresoftware.b4a.objects.ListViewWrapper _menulist = null;
/**
 * True while the drop-down menu views are on screen; _btn_info_click uses it to toggle.
 */
public static boolean _menuopen = false;
public anywheresoftware.b4a.objects.PanelWrapper _menupanel = null;
/**
 * Mirrors _lorenzidealweight after each calculation but is reset only with the process globals.
 */
public static double _lorenzweight = 0;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
public com.alvator.imcpesoideale.salva_progressi _salva_progressi = null;
public com.alvator.imcpesoideale.elenco_salvataggi _elenco_salvataggi = null;

/**
 * True when any of the three activities of the app has a current instance; each mostCurrent is
 * null while that screen is paused.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (com.alvator.imcpesoideale.salva_progressi.mostCurrent != null);
vis = vis | (com.alvator.imcpesoideale.elenco_salvataggi.mostCurrent != null);
return vis;}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loading the "main" layout fills the view wrapper fields created by _globals, so every later line
// relies on that layout defining those views.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// numeric input; the weight field also accepts signed decimal numbers
mostCurrent._txtheight.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
mostCurrent._txtweight.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED);
mostCurrent._txtanni.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
// The three input fields get white backgrounds and black text.
mostCurrent._txtanni.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(255,255,255));
mostCurrent._txtheight.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(255,255,255));
mostCurrent._txtweight.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(255,255,255));
mostCurrent._txtanni.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtheight.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtweight.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._btn_calc.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(51,50,50));
// A smart banner is created with event prefix "Ad", so its callbacks arrive in the _ad_ methods
// below.
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000",anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_SMART_BANNER);
// banner height depends on screen size and orientation
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
// On a screen under 6 approximate units, landscape (width above height) gets a 32 dip strip and
// portrait a 50 dip strip; larger screens get 90 dip; each strip spans the full width at the
// bottom edge.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)) { 
mostCurrent._activity.AddView(mostCurrent._adview.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(32),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(32));
 }else {
mostCurrent._activity.AddView(mostCurrent._adview.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
 };
 }else {
mostCurrent._activity.AddView(mostCurrent._adview.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(90),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(90));
 };
mostCurrent._adview.LoadAd();
// The result text label is given a height equal to the banner's top coordinate.
mostCurrent._lbl_testorisultato.setHeight(mostCurrent._adview.getTop());
return "";
}
/**
 * Pause and resume need no work on this screen; they exist so the raised events have a target.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Banner callbacks only write to the log.
 */
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_error);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("banner received");
return "";
}
/**
 * Shared click handler for both gender buttons; the sender's tag picks the gender, and the two
 * button images swap between selected and unselected pictures.
 */
public static String  _bottonisesso_click() throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4a.objects.IME _ime = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnselected = null;
_phone = new anywheresoftware.b4a.phone.Phone();
// The keyboard is hidden in two ways, through Phone and through IME, before the choice is applied.
_phone.HideKeyboard(mostCurrent._activity);
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
_btnselected = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnselected.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_btnselected.getTag().equals("btnuomo")) { 
// Both bitmaps are sampled at the woman button's size, so the two buttons are assumed to be the
// same size.
mostCurrent._btn_uomo.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"uomo-selected.png",mostCurrent._btn_donna.getWidth(),mostCurrent._btn_donna.getHeight()).getObject());
mostCurrent._btn_donna.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"donna-unselected.png",mostCurrent._btn_donna.getWidth(),mostCurrent._btn_donna.getHeight()).getObject());
mostCurrent._btn_uomo.Invalidate();
mostCurrent._btn_donna.Invalidate();
// Gender 1 with the selected flag lets _btn_calc_click continue past its gender check.
_gender = 1;
_genderselected = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._btn_donna.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"donna-selected.png",mostCurrent._btn_donna.getWidth(),mostCurrent._btn_donna.getHeight()).getObject());
mostCurrent._btn_uomo.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"uomo-unselected.png",mostCurrent._btn_donna.getWidth(),mostCurrent._btn_donna.getHeight()).getObject());
mostCurrent._btn_donna.Invalidate();
mostCurrent._btn_uomo.Invalidate();
_gender = 2;
_genderselected = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
public static String  _btn_bmi_info_click() throws Exception{
// Shows a fixed explanatory text about the index and how it differs from the ideal-weight tables.
anywheresoftware.b4a.keywords.Common.Msgbox("L'incide di massa corporea abbreviato IMC o BMI in inglese (body mass index) è un dato biometrico, espresso come rapporto tra peso e quadrato dell'altezza di un individuo.\nViene utilizzato come indicatore approssimativo del proprio peso forma.\n\nIl BMI viene calcolato utilizzando la seguente formula: \nBMI = massa corporea (Kg) / statura (m2)\nIn base a questa formula, l'indice di massa corporea di una persona che pesa 75Kg ed è alta 180cm sarà quindi uguale a:\n75/(1,80 * 1.80)=75/3.24 = 23,1 \n\nBisogna precisare che il BMI è un dato indicativo, poichè esso non tiene in considerazione alcuni importanti fattori morfoligi individuali come il sesso, la larghezza delle spalle, circonferenza del bacino, la circonferenza cranica e la corporatura.\nPer questi motivi è possibile che il risultato del BMI possa essere incongruente con i dati riportati nella tabella del peso ideale.\nConsigliamo di fare riferimento alle tabelle del peso ideale dove i risultati vengono calcolati considerando il peso, la statura l'età ed il sesso.","Bmi e peso ideale",mostCurrent.activityBA);
return "";
}
/**
 * Checks, in this order, that all three fields have text, that a gender was chosen and that the
 * values are in range; each failure shows a toast and leaves the stored results untouched.
 */
public static String  _btn_calc_click() throws Exception{
double _height = 0;
double _weight = 0;
if (mostCurrent._txtheight.getText().length()==0 || mostCurrent._txtweight.getText().length()==0 || mostCurrent._txtanni.getText().length()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("E' necessario inserire i propri dati all'interno dei campi prima di proseguire.",anywheresoftware.b4a.keywords.Common.True);
 }else { 
if (_genderselected!=anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("E' necessario selezionare il proprio sesso prima di proseguire.",anywheresoftware.b4a.keywords.Common.True);
 }else { 
// Checked on the raw text before any value is stored: a weight that is no number, or not over 0,
// height over 230 or weight over 250 stops the calculation.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._txtweight.getText())) || Double.parseDouble(mostCurrent._txtheight.getText())>230 || Double.parseDouble(mostCurrent._txtweight.getText())>250 || Double.parseDouble(mostCurrent._txtweight.getText())<=0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Si prega di inserire dati attendibili",anywheresoftware.b4a.keywords.Common.True);
 }else {
// Example: height 180, weight 75, age 30 and gender 1 give BMI 23.1 and Lorenz 73, after which
// _hascalculated and _lastweight are set.
_height = Double.parseDouble(mostCurrent._txtheight.getText());
_weight = Double.parseDouble(mostCurrent._txtweight.getText());
// Age is parsed as a double and truncated, so 30.9 becomes 30.
_age = (int)(Double.parseDouble(mostCurrent._txtanni.getText()));
_calculatebmi(_height,_weight);
_computeidealweights(_height,_weight,_age,_gender);
_hascalculated = anywheresoftware.b4a.keywords.Common.True;
_lastweight = _weight;
 };
 };
 };
return "";
}
public static String  _btn_info_click() throws Exception{
// Passing the current open flag makes _open_menu close an open menu and open a closed one.
_open_menu(_menuopen);
return "";
}
public static String  _btn_salva_risultato_click() throws Exception{
// Saving is only allowed after a successful calculation in this instance, since _globals resets
// the flag on each creation.
if (_hascalculated!=anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Prima di salvare i dati è necessario eseguire il calcolo.\nInserisci prima i tuoi dati poi premi il tasto calcola.","Dati mancanti",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._salva_progressi.getObject());
 };
return "";
}
/**
 * Turns the centimetre height into a metre string, writes a normalised value back into the height
 * field in some cases, and rounds weight over height squared to one decimal before handing it to
 * updatebmicategory.
 */
public static String  _calculatebmi(double _height,double _weight) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4a.objects.IME _ime = null;
String _hstring = "";
_phone = new anywheresoftware.b4a.phone.Phone();
_phone.HideKeyboard(mostCurrent._activity);
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
// Example: 175 becomes "175"; 175.5 becomes "175.5" and, with the dot removed, "1755".
_hstring = BA.NumberToString(_height);
// the height in cm is turned into metres as "d.dd"
if (_hstring.contains(".")) { 
_hstring = _hstring.replace(".","");
 };
// Three digits such as "175" become "1.75" and the field keeps its text.
if (_hstring.length()>1 && _hstring.length()==3) { 
_hstring = BA.ObjectToString(_hstring.charAt(0))+"."+BA.ObjectToString(_hstring.charAt(1))+BA.ObjectToString(_hstring.charAt(2));
 }else if(_hstring.length()>1 && _hstring.length()<=2) { 
_hstring = BA.ObjectToString(_hstring.charAt(0))+"."+BA.ObjectToString(_hstring.charAt(1))+"0";
mostCurrent._txtheight.setText(_hstring.replace(".",""));
 }else if(_hstring.length()>3) { 
_hstring = BA.ObjectToString(_hstring.charAt(0))+"."+BA.ObjectToString(_hstring.charAt(1))+BA.ObjectToString(_hstring.charAt(2));
mostCurrent._txtheight.setText(_hstring.replace(".",""));
 }else if(_hstring.length()==1) { 
_hstring = BA.ObjectToString(_hstring.charAt(0))+"."+"00";
mostCurrent._txtheight.setText(_hstring.replace(".",""));
 };
// Example: 75 kg and "1.80" give 75 / 3.24 = 23.148..., rounded to 23.1.
_bmivalue = anywheresoftware.b4a.keywords.Common.Round2(_weight/(Double.parseDouble(_hstring)*Double.parseDouble(_hstring)),1);
_updatebmicategory(_bmivalue);
return "";
}
/**
 * Computes three ideal weights from height and gender, shows each on its label with a "Kg" suffix,
 * then compares the Lorenz result with the actual weight; age is passed in but not used in the
 * formulas.
 */
public static String  _computeidealweights(double _height,double _weight,int _age,int _gender) throws Exception{
// Broca is height minus 100 for gender 1 and minus 104 otherwise: 180 gives 80, 165 gives 61.
if (_gender==1) { 
_brocaweight = _height-100;
mostCurrent._lblbrocaresult.setText(BA.NumberToString(_brocaweight)+"Kg");
 }else {
_brocaweight = _height-104;
mostCurrent._lblbrocaresult.setText(BA.NumberToString(_brocaweight)+"Kg");
 };
if (_gender==1) { 
// Lorenz truncates both parts: for gender 1 and 180 cm, 80 - (int)(30 / 4.0) = 80 - 7 = 73; for
// gender 2 and 165 cm, 65 - (int)(15 / 2.0) = 65 - 7 = 58.
_lorenzidealweight = (int)(_height-100)-(int)((int)(_height-150)/(double)4);
mostCurrent._lbllorenzresult.setText(BA.NumberToString(_lorenzidealweight)+"Kg");
_lorenzweight = _lorenzidealweight;
 }else {
_lorenzidealweight = (int)(_height-100)-(int)((int)(_height-150)/(double)2);
mostCurrent._lbllorenzresult.setText(BA.NumberToString(_lorenzidealweight)+"Kg");
_lorenzweight = _lorenzidealweight;
 };
if (_gender==1) { 
// Wandervael scales the centimetres above 150: 180 cm with 0.75 gives 72.5; 165 cm with 0.6 gives
// 59.0.
_wandervaelweight = (int)(_height-150)*0.75+50;
mostCurrent._lblwandervaelresult.setText(BA.NumberToString(_wandervaelweight)+"Kg");
 }else {
_wandervaelweight = (int)(_height-150)*0.6+50;
mostCurrent._lblwandervaelresult.setText(BA.NumberToString(_wandervaelweight)+"Kg");
 };
// Only the Lorenz result drives the message text.
_showidealweightmessage(_lorenzidealweight,_weight);
return "";
}
/**
 * Runs on every creation through initializeGlobals, before activity_create, so each instance
 * starts with fresh wrappers, no gender chosen, no calculation done and the menu marked closed.
 */
public static String  _globals() throws Exception{
mostCurrent._btn_calc = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl1_backround = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtheight = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtweight = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbl_fascia_normopeso = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_fascia_normopeso_valore = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_fascia_obeso = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_fascia_obeso_grave = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_fascia_obeso_valore = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_fascia_obesograve_valore = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_fascia_sottopeso = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_fascia_sottopeso_valore = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_fascia_sovrappeso = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_fascia_sovrappeso_valore = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_fascecontainer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblresult_static = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblresult_value = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_donna = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_info = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_uomo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgv_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbl_nomeapp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_input = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_pesoideale = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtanni = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._img_spacer_vert = new anywheresoftware.b4a.objects.ImageViewWrapper();
_gender = 0;
_age = 0;
_genderselected = anywheresoftware.b4a.keywords.Common.False;
_brocaweight = 0.0;
_lorenzidealweight = 0.0;
_wandervaelweight = 0.0;
mostCurrent._lblbrocastatic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllorenzstatic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpesoidealetitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblwandervaelstatic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbrocaresult = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllorenzresult = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblwandervaelresult = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._img_spacer01 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_spacer02 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbl_risultatobmi = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_risultatostaticbmi = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_salva_risultato = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbl_testorisultato = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_bmi_info = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl_fieldcontainer = new anywheresoftware.b4a.objects.PanelWrapper();
_hascalculated = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._menulist = new anywheresoftware.b4a.objects.ListViewWrapper();
_menuopen = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._menupanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
return "";
}
/**
 * Event for the menu list, named from the "menuListview" prefix given in _open_menu; it removes
 * the menu views, clears the flag, runs the chosen action and shows the gender buttons again if
 * both were hidden.
 */
public static String  _menulistview_itemclick(int _position,Object _value) throws Exception{
mostCurrent._menulist.RemoveView();
mostCurrent._menupanel.RemoveView();
_menuopen = anywheresoftware.b4a.keywords.Common.False;
_onmenuaction(_position);
if (mostCurrent._btn_donna.getVisible()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._btn_uomo.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btn_donna.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_uomo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * With curstat true it removes the menu and shows the gender buttons; otherwise it hides them and
 * adds a dark panel with a list on top at the same bounds.
 */
public static String  _open_menu(boolean _curstat) throws Exception{
if (_curstat==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._btn_donna.getVisible()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._btn_uomo.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btn_donna.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_uomo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._menulist.RemoveView();
mostCurrent._menupanel.RemoveView();
_menuopen = anywheresoftware.b4a.keywords.Common.False;
 }else {
if (mostCurrent._btn_donna.getVisible()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._btn_uomo.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btn_donna.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_uomo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._menupanel.Initialize(mostCurrent.activityBA,"panel");
mostCurrent._menupanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(51,50,50));
// Panel and list start at 55% of the width, just below the info button, are 60% of the width wide
// and 226 dip tall, enough for the five 45 dip rows (225 dip).
mostCurrent._activity.AddView(mostCurrent._menupanel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(55,mostCurrent.activityBA),mostCurrent._pnl1_backround.getTop()+mostCurrent._btn_info.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(60,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(226));
mostCurrent._menulist.Initialize(mostCurrent.activityBA,"menuListview");
mostCurrent._activity.AddView(mostCurrent._menulist.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(55,mostCurrent.activityBA),mostCurrent._pnl1_backround.getTop()+mostCurrent._btn_info.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(60,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(226));
mostCurrent._menulist.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(45));
mostCurrent._menulist.getSingleLineLayout().Label.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(0,0,0));
mostCurrent._menulist.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._menulist.getSingleLineLayout().Label.setTextSize(17);
mostCurrent._menulist.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The order of these five entries gives the positions that _onmenuaction tests for.
mostCurrent._menulist.AddSingleLine(" Registro personale");
mostCurrent._menulist.AddSingleLine(" Vota questa app");
mostCurrent._menulist.AddSingleLine(" Informazioni");
mostCurrent._menulist.AddSingleLine(" Invio feedback");
mostCurrent._menulist.AddSingleLine(" Privacy");
_menuopen = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Position 0 opens the saved-results screen, 1 opens the store page, 2 shows an about box, 3 opens
 * a mail link and 4 opens a web page; any other value does nothing.
 */
public static String  _onmenuaction(int _selection) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _rateintent = null;
anywheresoftware.b4a.objects.IntentWrapper _feedbackintent = null;
anywheresoftware.b4a.objects.IntentWrapper _privacyintent = null;
if (_selection==0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._elenco_salvataggi.getObject());
 }else if(_selection==1) { 
_rateintent = new anywheresoftware.b4a.objects.IntentWrapper();
_rateintent.Initialize("android.intent.action.VIEW","market://details?id=com.alvator.imcpesoideale");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_rateintent.getObject());
 }else if(_selection==2) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Calcolo imc - peso ideale v.1.0.2"+anywheresoftware.b4a.keywords.Common.CRLF+"Sample Studio 2013-2017","Info applicazione",mostCurrent.activityBA);
 }else if(_selection==3) { 
_feedbackintent = new anywheresoftware.b4a.objects.IntentWrapper();
_feedbackintent.Initialize("android.intent.action.VIEW","mailto:info@sample-studio.example");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_feedbackintent.getObject());
 }else if(_selection==4) { 
_privacyintent = new anywheresoftware.b4a.objects.IntentWrapper();
_privacyintent.Initialize("android.intent.action.VIEW","http://www.sample-studio.example/privacy.html");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_privacyintent.getObject());
 };
return "";
}
/**
 * Resets the process-wide fields of this screen and of the other two screens once per process; a
 * checked exception is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
	    processGlobalsRun = true;
		try {
		    _process_globals();
            com.alvator.imcpesoideale.salva_progressi._process_globals();
            com.alvator.imcpesoideale.elenco_salvataggi._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _process_globals() throws Exception{
_bmivalue = 0.0;
_lastweight = 0.0;
_lorenzweight = 0.0;
return "";
}
/**
 * Turns the four category rows other than catcode black, with codes 1 to 5 meaning underweight,
 * normal, overweight, obese and severely obese; any other code changes nothing.
 */
public static String  _resetbmicolors(int _catcode) throws Exception{
// every category label except the selected one goes back to black
switch (_catcode) {
case 1: {
mostCurrent._lbl_fascia_normopeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_normopeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_sovrappeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_sovrappeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_obeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_obeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_obesograve_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_obeso_grave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
break; }
case 2: {
mostCurrent._lbl_fascia_sottopeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_sottopeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_sovrappeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_sovrappeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_obeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_obeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_obesograve_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_obeso_grave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
break; }
case 3: {
mostCurrent._lbl_fascia_sottopeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_sottopeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_normopeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_normopeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_obeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_obeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_obesograve_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_obeso_grave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
break; }
case 4: {
mostCurrent._lbl_fascia_sottopeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_sottopeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_sovrappeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_sovrappeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_normopeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_normopeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_obesograve_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_obeso_grave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
break; }
case 5: {
mostCurrent._lbl_fascia_sottopeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_sottopeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_sovrappeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_sovrappeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_obeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_obeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_normopeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_fascia_normopeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
break; }
}
;
return "";
}
/**
 * Picks the band with half-open ranges: below 18.5, 18.5 up to 25, 25 up to 30, 30 up to 40, and
 * 40 or more. The band's two labels and the result label take the band colour, and the other bands
 * are reset to black; 23.1 lands in the normal band in green.
 */
public static String  _updatebmicategory(double _bmi) throws Exception{
if (_bmi<18.5) { 
mostCurrent._lbl_fascia_sottopeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lbl_fascia_sottopeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lbl_risultatobmi.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lbl_risultatobmi.setText(_bmi);
_resetbmicolors(1);
 }else if(_bmi>=18.5 && _bmi<25) { 
mostCurrent._lbl_fascia_normopeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(1,160,57));
mostCurrent._lbl_fascia_normopeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(1,160,57));
mostCurrent._lbl_risultatobmi.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(1,160,57));
mostCurrent._lbl_risultatobmi.setText(_bmi);
_resetbmicolors(2);
 }else if(_bmi>=25 && _bmi<30) { 
mostCurrent._lbl_fascia_sovrappeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(244,111,3));
mostCurrent._lbl_fascia_sovrappeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(244,111,3));
mostCurrent._lbl_risultatobmi.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(244,111,3));
mostCurrent._lbl_risultatobmi.setText(_bmi);
_resetbmicolors(3);
 }else if(_bmi>=30 && _bmi<40) { 
mostCurrent._lbl_fascia_obeso_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lbl_fascia_obeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lbl_risultatobmi.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lbl_risultatobmi.setText(_bmi);
_resetbmicolors(4);
 }else if(_bmi>=40) { 
mostCurrent._lbl_fascia_obesograve_valore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(88,1,129));
mostCurrent._lbl_fascia_obeso_grave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(88,1,129));
mostCurrent._lbl_risultatobmi.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(88,1,129));
mostCurrent._lbl_risultatobmi.setText(_bmi);
_resetbmicolors(5);
 };
// The hint toast is shown after every categorisation, whatever the band.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Premere il tasto info in caso di incoerenza tra imc e peso ideale.",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Compares the Lorenz weight with the actual weight: a lower Lorenz value reports the excess,
 * equal values congratulate, and a higher value reports the shortfall, each rounded to one
 * decimal; 75 kg against 73 gives an excess of 2.0.
 */
public static String  _showidealweightmessage(double _lorenzresult,double _weight) throws Exception{
double _excess = 0;
double _shortfall = 0;
if (_lorenzresult<_weight) { 
_excess = anywheresoftware.b4a.keywords.Common.Round2(_weight-_lorenzresult,1);
mostCurrent._lbl_testorisultato.setText("Sei sovrappeso: il tuo peso ideale secondo Lorenz è di "+BA.NumberToString(_lorenzresult)+"Kg, dovresti perdere "+BA.NumberToString(_excess)+"Kg che non fanno bene alla tua salute.\nUtilizza il tasto verde qui a fianco per salvare i risulati nel tuo registro personale e tenere traccia dei tuoi avanzamenti.");
 }else if(_lorenzresult==_weight) { 
mostCurrent._lbl_testorisultato.setText("Complimenti! il tuo peso ideale secondo Lorenz è di "+BA.NumberToString(_lorenzresult)+"Kg, il tuo peso attuale è perfetto!\nUtilizza il tasto verde qui a fianco per salvare i risulati nel tuo registro personale e tenere traccia dei tuoi avanzamenti.");
 }else if(_lorenzresult>_weight) { 
_shortfall = anywheresoftware.b4a.keywords.Common.Round2(_lorenzresult-_weight,1);
mostCurrent._lbl_testorisultato.setText("Sei sottopeso: il tuo peso ideale sencondo Lorenz è di "+BA.NumberToString(_lorenzresult)+"Kg, dovresti aumentare di "+BA.NumberToString(_shortfall)+"Kg.\nUtilizza il tasto verde qui a fianco per salvare i risulati nel tuo registro personale e tenere traccia dei tuoi avanzamenti.");
 };
return "";
}
}
