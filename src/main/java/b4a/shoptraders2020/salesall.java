/*
 * Runs a sales-order screen on Android. The user browses item categories and items loaded over a
 * shared database connection, builds an order list with editable quantities and item types, then
 * sends it as invoice rows and can print a receipt on a paired Bluetooth printer. The Activity
 * lifecycle methods forward events through processBA to the static underscore handlers, which all
 * act on the instance held in mostCurrent. Order state lives in the order ListView itself:
 * _gposition marks the selected row, and _infshtypje carries receipt text from the send flow to
 * the printer callback. Sending runs as a resumable state machine that reads server time and
 * counters, inserts rows, then saves the counters.
 */
package b4a.shoptraders2020;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Serial;
import anywheresoftware.b4a.objects.streams.File;

import com.rootsoft.togglelibrary.ToggleLibrary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mysql.mysqlhandler;

public class salesall extends Activity implements B4AActivity{
	/**
	 * Instance that every static handler acts on. It is set in onCreate and onResume, and cleared
	 * in onPause unless dontPause is set, so handler code reached after a real pause sees null.
	 */
	public static salesall mostCurrent;
	/**
	 * Set once WaitForLayout has seen a real layout size, and reset in each onCreate, so the
	 * first-layout work runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event has been raised in this process. It is passed on
	 * as the firstTime flag, which gates the one-time library setup in _activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Weak link to an instance that was paused without finishing. A later onCreate finishes it, so
	 * two instances do not stay alive side by side. Being weak, it does not keep that instance
	 * from being collected.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When set, onPause still raises activity_pause but keeps the process marked as running and
	 * keeps mostCurrent.
	 */
	public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Process-wide event dispatcher, built by the first onCreate and reused by later instances;
     * every lifecycle forwarder below calls through it.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Cached answers to whether keypress and keyup handlers exist. Null means the question has not
	 * been asked yet, so each lookup runs at most once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
	// Only the first instance in the process builds processBA and loads the handler table; any
	// later instance instead finishes an earlier one that is still lingering.
	if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "b4a.shoptraders2020", "b4a.shoptraders2020.salesall");
		processBA.loadHtSubs(this.getClass());
        // Device density feeds BALayout's dip scaling and is set only together with processBA.
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (salesall).");
			p.finish();
		}
	}
    // The process stays marked as paused until afterFirstLayout raises create and resume, so no
    // resume-dependent work runs before the views exist.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    // Android requires requestFeature before setContentView; here it removes the title bar.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	// Drops the shared weak link to an older activity BA; afterFirstLayout installs the new one.
	processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // The first layout check is posted 5 ms later only when the starter helper returns true; the
    // same WaitForLayout is also handed to the helper.
    if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		BA.handler.postDelayed(wl, 5);

}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then pins the layout params to
	 * the measured size and runs afterFirstLayout. A post that arrives after the flag is set, or
	 * with no current instance, does nothing.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so the root keeps exactly that size
			// from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and wrapper, runs the globals, then raises create followed by
	 * resume. mostCurrent is checked on entry and again after create, because it can change while
	 * the create event runs, and resume is then skipped for this instance.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.shoptraders2020", "b4a.shoptraders2020.salesall");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering at zero for the views this instance builds.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create is announced to the shell first, with SHELL only on the first
        // create, and the wrapper is then reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.shoptraders2020.salesall", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before per-activity globals so that _globals and activity_create can
        // rely on them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (salesall) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the first create event, so every later instance in the same process
		// receives firstTime false.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (salesall) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // From API 11 the options menu is rebuilt through reflection so that items added during
        // create appear. On older levels Android builds the menu when the menu key is pressed, and
        // a reflection failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects items in call order; onCreateOptionsMenu adds them to the Android menu in that same
	 * order.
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
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection keeps this working on API levels without ActionBar, and
            // any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the whole menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means Android shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar go on
				        // the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA's locale, so an item with event name Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the action bar home item. It raises
    // activity_actionbarhomeclick and consumes the selection; every other item goes to the default
    // handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Hooks may adjust the menu before it opens; the method returns true so the menu is shown.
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
    /**
     * Raises activity_windowfocuschanged with the new focus flag, only when that handler exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item's title as sender and reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return salesall.class;
	}
	/**
	 * Handling order is a hook, then activity_keypress if it exists, then the default. From API 18
	 * the back key is always consumed here and handled on a later pass of the message loop, so the
	 * decision and any finish() happen outside onKeyDown.
	 */
	@Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			// Keys other than back are handled at once; a true result consumes the key.
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress with the key code; a null or true result counts as handled. A false
	 * result for back finishes the activity, and for other keys false leaves the key to the
	 * system. _activity_keypress returns false for back unless it closed the input box.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) 
								return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown for activity_keyup, without the delayed back-key path.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event)  {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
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
		// setIntent makes getIntent return the newest intent to code that runs afterwards.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skips everything if create never completed (_activity is null) or if another instance is
     * current. Open dialogs are dismissed before the pause event, the event receives isFinishing
     * as UserClosed, and only a real pause clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (salesall) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (salesall) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the link on destroy keeps a later onCreate from calling finish on an instance
		// that is already destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Claims mostCurrent at once so handlers target this instance even before the resume event
        // runs.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, so it runs after onResume returns. The first resume
        	// after a create is raised by afterFirstLayout instead, because activityBA is still
        	// null at that point.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still current
     * when the message runs. A pause or a newer instance in between turns it into a no-op.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            salesall current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (salesall) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result is handed to processBA first; hooks receive only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and resets every per-activity field.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, with granted true when the result
        // is 0, PackageManager.PERMISSION_GRANTED. The two arrays are read pairwise by index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Looks up initializeProcessGlobals on the package's main class by reflection. Any failure is
     * rethrown as a RuntimeException, which aborts the layout step.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Receipt text built by the send state machine and written by _printer_connected. It is static, so
 * it is still there when the asynchronous printer connection reports back.
 */
public static String _infshtypje = "";
/**
 * Bluetooth admin and the serial link to the printer. Both get their event prefixes in
 * _activity_create on the first run, so the serial link's connect result arrives in
 * _printer_connected.
 */
public static Serial.BluetoothAdmin _btadmin = null;
public static Serial _bttermikprinter = null;
/**
 * Text writer opened on the serial output stream only after a successful connect.
 */
public static File.TextWriterWrapper _printer = null;
/**
 * Payment-mode codes written to the status column, set in _process_globals: _pa_percaktuar 0,
 * _kesh 1, _likujdim_i_vonuar -1, _banke 2. _pa_percaktuar means no choice was made, and the send
 * flow stops on it.
 */
public static int _pa_percaktuar = 0;
public static int _kesh = 0;
public static int _likujdim_i_vonuar = 0;
public static int _banke = 0;
/**
 * Name of the category picked last or, after _displaycategory, of the first category listed.
 */
public static String _idcategory = "";
/**
 * Index of the selected row in the order list, -1 when a click found the list empty. Edits move a
 * row to the end, so the edit handlers then set it to size - 1.
 */
public static int _gposition = 0;
public ToggleLibrary _toggla = null;
public stringfunctions _sf = null;
/**
 * Fixed 15-slot array from _globals. _displaycategory fills it with the first 15 categories, and
 * _activity_resume loads items for slot 0.
 */
public globvar._varlistcategory[] _glistcategory = null;
/**
 * Result-set wrappers shared by the query methods; each query overwrites its field and closes it
 * when done.
 */
public mysqlhandler.ResultSetWrapper _recset = null;
public mysqlhandler.ResultSetWrapper _recsetllog = null;
public mysqlhandler.ResultSetWrapper _recordsets = null;
public ButtonWrapper _btexit = null;
public ButtonWrapper _btsend = null;
public PanelWrapper _panelleft = null;
public PanelWrapper _panelright = null;
public ListViewWrapper _listcategory = null;
public LabelWrapper _lkamarier = null;
public ListViewWrapper _listitems = null;
public ListViewWrapper _listporosia = null;
public LabelWrapper _ltotal = null;
public LabelWrapper _litemslistname = null;
/**
 * Copy target for _btnreenter_click; a new record is made on each use, so added rows never share
 * it.
 */
public globvar._recorditem _getrecordvalue = null;
public ButtonWrapper _btnreenter = null;
public ButtonWrapper _btndelete = null;
/**
 * Input box used for quantity entry; its Visible flag decides whether back closes it instead of
 * leaving the screen.
 */
public editbox._cinputbox _eb = null;
public ButtonWrapper _btnclearall = null;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btnminus = null;
public ButtonWrapper _cmdtipi = null;
public CompoundButtonWrapper.CheckBoxWrapper _cporosianullim = null;
public ButtonWrapper _btnchangeclient = null;
public LabelWrapper _lcodenameclient = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkkase = null;
public ImageViewWrapper _imagetable = null;
public ButtonWrapper _btnquantity = null;
public EditTextWrapper _txtsearch = null;
public EditTextWrapper _txtdebitotale = null;
public EditTextWrapper _txtdblvlera_ark = null;
public EditTextWrapper _txtdblvlera_pag = null;
public EditTextWrapper _txtdiference = null;
public CompoundButtonWrapper.CheckBoxWrapper _cshtypjefature = null;
public LabelWrapper _lvlera = null;
public LabelWrapper _lkerkim = null;
public ButtonWrapper _btnkerkim = null;
public LabelWrapper _labelheadercategory = null;
public LabelWrapper _lkategorite = null;
public PanelWrapper _panelcenterk = null;
public PanelWrapper _panelcentera = null;
public PanelWrapper _panelcenterp = null;
public ButtonWrapper _btkategori = null;
public ButtonWrapper _btartikujt = null;
public ButtonWrapper _btporosite = null;
public LabelWrapper _lleke = null;
public main _main = null;
public tavolina _tavolina = null;
public takimeklient _takimeklient = null;
public orderklient _orderklient = null;
public arketime _arketime = null;
public btprint _btprint = null;
public editbox _editbox = null;
public encrypt _encrypt = null;
public globvar _globvar = null;
public magazina _magazina = null;
public mypassword _mypassword = null;
public options _options = null;
public ordermake _ordermake = null;
public orders _orders = null;
public readwritefile _readwritefile = null;
public sales _sales = null;
public salesmenu _salesmenu = null;
public scale _scale = null;
public signaturecapture _signaturecapture = null;
public starter _starter = null;
public statistikaarketimesh _statistikaarketimesh = null;
public tableview _tableview = null;
public takime _takime = null;
public takimemake _takimemake = null;
/**
 * Backslashes are doubled, then single quotes, so O'Neil becomes O''Neil and a\b becomes a\\b. A
 * null value passes through and, once concatenated, appears as the text null.
 */
private static String escapeSql(String value) {
// keeps the value inside its quoted SQL literal
return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
}
/**
 * Sizes every view by hand after LoadLayout. The four bottom tab buttons split the width into
 * equal parts with gaps of _p, the three center panels fill the area above them, and the button
 * rows inside the panels follow the same four-way split. One-time library setup runs only on the
 * first create, and the screen starts with the categories panel showing.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._scale._setrate(mostCurrent.activityBA,0.5);
mostCurrent._scale._scaleall(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.True);
// _p is a 2 dip gap multiplied by the scale module's X factor; all spacing below is built from it.
int _p = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))*mostCurrent._scale._getscalex(mostCurrent.activityBA));
anywheresoftware.b4a.phone.Phone _phone = new anywheresoftware.b4a.phone.Phone();
// Devices whose reported physical size is below 6 are locked to portrait (1); larger ones get -1,
// which leaves orientation to the system.
if (mostCurrent._scale._getdevicephysicalsize(mostCurrent.activityBA)<6) {
_phone.SetScreenOrientation(processBA,(int) (1));
}else {
_phone.SetScreenOrientation(processBA,(int) (-1));
};
mostCurrent._activity.LoadLayout("salesall",mostCurrent.activityBA);
// Four equal buttons with five gaps of _p. On a 1080 px wide screen with _p = 6, each is (1080 -
// 30) / 4 = 262 px.
mostCurrent._btkategori.setWidth((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_p*5)/(double)4));
mostCurrent._btartikujt.setWidth((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_p*5)/(double)4));
mostCurrent._btporosite.setWidth((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_p*5)/(double)4));
mostCurrent._btexit.setWidth((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_p*5)/(double)4));
// Buttons are placed right to left, each bottom _p above the screen bottom. The right edges passed
// are 1074 for _btexit, 1080 - 262 - 12 = 806 for _btporosite, and so on, each pass subtracting
// one more button width and one more gap.
mostCurrent._scale._setbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btexit.getObject())),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_p);
mostCurrent._scale._setright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btexit.getObject())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_p);
mostCurrent._scale._setbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btporosite.getObject())),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_p);
mostCurrent._scale._setright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btporosite.getObject())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btexit.getWidth()-_p*2);
mostCurrent._scale._setbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btartikujt.getObject())),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_p);
mostCurrent._scale._setright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btartikujt.getObject())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btexit.getWidth()-mostCurrent._btporosite.getWidth()-_p*3);
mostCurrent._scale._setbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btkategori.getObject())),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_p);
mostCurrent._scale._setright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btkategori.getObject())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btexit.getWidth()-mostCurrent._btporosite.getWidth()-mostCurrent._btartikujt.getWidth()-_p*4);
// The three center panels get the full width, and their height runs from 0 to the screen height
// less the tab buttons and two gaps. They overlap in the same place and are switched by their Left
// position.
mostCurrent._scale._setleftandright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelcenterk.getObject())),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scale._settopandbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelcenterk.getObject())),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btkategori.getHeight()-_p*2));
mostCurrent._scale._setleftandright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelcentera.getObject())),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scale._settopandbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelcentera.getObject())),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btkategori.getHeight()-_p*2));
mostCurrent._scale._setleftandright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelcenterp.getObject())),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scale._settopandbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelcenterp.getObject())),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btkategori.getHeight()-_p*2));
// The header label starts one gap right of the table image and stretches up to _btnchangeclient,
// which is pinned one gap from the panel's right edge.
mostCurrent._labelheadercategory.setLeft((int) (mostCurrent._imagetable.getLeft()+mostCurrent._imagetable.getWidth()+_p));
mostCurrent._labelheadercategory.setWidth((int) (mostCurrent._panelcenterk.getWidth()-mostCurrent._labelheadercategory.getLeft()-mostCurrent._btnchangeclient.getWidth()-_p*2));
mostCurrent._btnchangeclient.setLeft((int) (mostCurrent._panelcenterk.getWidth()-mostCurrent._btnchangeclient.getWidth()-_p));
// The category label and list are centered by giving them a right margin equal to their Left.
mostCurrent._lkategorite.setWidth((int) (mostCurrent._panelcenterk.getWidth()-mostCurrent._lkategorite.getLeft()*2));
mostCurrent._listcategory.setWidth((int) (mostCurrent._panelcenterk.getWidth()-mostCurrent._listcategory.getLeft()*2));
mostCurrent._listcategory.setHeight((int) (mostCurrent._panelcenterk.getHeight()-mostCurrent._listcategory.getTop()-_p));
mostCurrent._litemslistname.setWidth((int) (mostCurrent._panelcentera.getWidth()-mostCurrent._litemslistname.getLeft()*2));
// _panelright fills the items panel below its own top. In its search row the label sits at the
// left, the search button at the right, and the text field takes the space between them.
mostCurrent._panelright.setHeight((int) (mostCurrent._panelcentera.getHeight()-mostCurrent._panelright.getTop()));
mostCurrent._panelright.setWidth(mostCurrent._panelcentera.getWidth());
mostCurrent._lkerkim.setLeft(_p);
mostCurrent._btnkerkim.setLeft((int) (mostCurrent._panelright.getWidth()-mostCurrent._btnkerkim.getWidth()-_p));
mostCurrent._txtsearch.setLeft((int) (mostCurrent._lkerkim.getLeft()+mostCurrent._lkerkim.getWidth()+_p));
mostCurrent._txtsearch.setWidth((int) (mostCurrent._panelright.getWidth()-(mostCurrent._lkerkim.getLeft()+mostCurrent._lkerkim.getWidth()+mostCurrent._btnkerkim.getWidth()+_p*2)));
mostCurrent._listitems.setWidth((int) (mostCurrent._panelright.getWidth()-_p*2));
mostCurrent._listitems.setHeight((int) (mostCurrent._panelright.getHeight()-mostCurrent._listitems.getTop()));
// The first button row in the order panel splits the width into four slots with five gaps, each
// button placed one gap after the one before it.
mostCurrent._cporosianullim.setLeft(_p);
mostCurrent._cporosianullim.setWidth((int) ((mostCurrent._panelcenterp.getWidth()-_p*5)/(double)4));
mostCurrent._btnadd.setLeft((int) (mostCurrent._cporosianullim.getLeft()+mostCurrent._cporosianullim.getWidth()+_p));
mostCurrent._btnadd.setWidth((int) ((mostCurrent._panelcenterp.getWidth()-_p*5)/(double)4));
mostCurrent._btnminus.setLeft((int) (mostCurrent._btnadd.getLeft()+mostCurrent._btnadd.getWidth()+_p));
mostCurrent._btnminus.setWidth((int) ((mostCurrent._panelcenterp.getWidth()-_p*5)/(double)4));
mostCurrent._btnclearall.setLeft((int) (mostCurrent._btnminus.getLeft()+mostCurrent._btnminus.getWidth()+_p));
mostCurrent._btnclearall.setWidth((int) ((mostCurrent._panelcenterp.getWidth()-_p*5)/(double)4));
// _panelleft stops above the send button with four gaps to spare, and its four edit buttons repeat
// the same split.
mostCurrent._panelleft.setHeight((int) (mostCurrent._panelcenterp.getHeight()-mostCurrent._panelleft.getTop()-mostCurrent._btsend.getHeight()-_p*4));
mostCurrent._panelleft.setWidth(mostCurrent._panelcenterp.getWidth());
mostCurrent._btnquantity.setLeft(_p);
mostCurrent._btnquantity.setWidth((int) ((mostCurrent._panelleft.getWidth()-_p*5)/(double)4));
mostCurrent._btnreenter.setLeft((int) (mostCurrent._btnquantity.getLeft()+mostCurrent._btnquantity.getWidth()+_p));
mostCurrent._btnreenter.setWidth((int) ((mostCurrent._panelleft.getWidth()-_p*5)/(double)4));
mostCurrent._cmdtipi.setLeft((int) (mostCurrent._btnreenter.getLeft()+mostCurrent._btnreenter.getWidth()+_p));
mostCurrent._cmdtipi.setWidth((int) ((mostCurrent._panelleft.getWidth()-_p*5)/(double)4));
mostCurrent._btndelete.setLeft((int) (mostCurrent._cmdtipi.getLeft()+mostCurrent._cmdtipi.getWidth()+_p));
mostCurrent._btndelete.setWidth((int) ((mostCurrent._panelleft.getWidth()-_p*5)/(double)4));
// The bottom of _panelleft is stacked upward: the print checkbox at the bottom, _ltotal above it,
// _lvlera above that, and _lleke overlapping the lower part of _ltotal.
mostCurrent._cshtypjefature.setTop((int) (mostCurrent._panelleft.getHeight()-mostCurrent._cshtypjefature.getHeight()-_p));
mostCurrent._ltotal.setTop((int) (mostCurrent._cshtypjefature.getTop()-mostCurrent._ltotal.getHeight()-_p));
mostCurrent._lleke.setTop((int) (mostCurrent._ltotal.getTop()+mostCurrent._ltotal.getHeight()-_p*2));
mostCurrent._lvlera.setTop((int) (mostCurrent._ltotal.getTop()-mostCurrent._lvlera.getHeight()-_p));
mostCurrent._checkkase.setLeft((int) (mostCurrent._panelleft.getWidth()-mostCurrent._checkkase.getWidth()-_p));
mostCurrent._checkkase.setTop(mostCurrent._lvlera.getTop());
mostCurrent._ltotal.setLeft((int) (mostCurrent._checkkase.getLeft()-mostCurrent._ltotal.getWidth()-_p));
mostCurrent._lleke.setLeft((int) (mostCurrent._ltotal.getLeft()+mostCurrent._ltotal.getWidth()-mostCurrent._lleke.getWidth()-_p));
mostCurrent._listporosia.setWidth((int) (mostCurrent._panelleft.getWidth()-_p*2));
// The order list takes the height left after its top offset, the three stacked controls and four
// gaps.
mostCurrent._listporosia.setHeight((int) (mostCurrent._panelleft.getHeight()-mostCurrent._listporosia.getTop()-mostCurrent._lvlera.getHeight()-mostCurrent._ltotal.getHeight()-mostCurrent._cshtypjefature.getHeight()-_p*4));
// The send button is centered horizontally, two gaps above the panel bottom.
mostCurrent._btsend.setTop((int) (mostCurrent._panelcenterp.getHeight()-mostCurrent._btsend.getHeight()-_p*2));
mostCurrent._btsend.setLeft((int) ((mostCurrent._panelcenterp.getWidth()-mostCurrent._btsend.getWidth())/(double)2));
// Runs only on the first create. 'BlueTeeth' and 'Printer' are event prefixes, so the printer's
// connect result is raised as printer_connected.
if ((_firsttime)) { 
mostCurrent._sf._initialize(processBA);
mostCurrent._toggla.Initialize(processBA);
_btadmin.Initialize(processBA,"BlueTeeth");
_bttermikprinter.Initialize("Printer");
 };
// Shows the user.png asset in the table image with corners rounded at radius 10.
mostCurrent._globvar._image_roundcorners(mostCurrent.activityBA,mostCurrent._imagetable,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user.png",(int) (10));
// One ripple wrapper is reused to attach a touch ripple to each button in turn: red for exit and
// send, white for the edit buttons.
anywheresoftware.b4a.object.RippleViewWrapper _btmat = new anywheresoftware.b4a.object.RippleViewWrapper();
_btmat.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btexit.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,200,anywheresoftware.b4a.keywords.Common.True);
_btmat.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btsend.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,200,anywheresoftware.b4a.keywords.Common.True);
_btmat.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnclearall.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,200,anywheresoftware.b4a.keywords.Common.True);
_btmat.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnadd.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,200,anywheresoftware.b4a.keywords.Common.True);
_btmat.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnminus.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,200,anywheresoftware.b4a.keywords.Common.True);
_btmat.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnquantity.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,200,anywheresoftware.b4a.keywords.Common.True);
_btmat.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._cmdtipi.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,200,anywheresoftware.b4a.keywords.Common.True);
_btmat.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btndelete.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,200,anywheresoftware.b4a.keywords.Common.True);
_btmat.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnreenter.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,200,anywheresoftware.b4a.keywords.Common.True);
_btmat.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnchangeclient.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,200,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listitems.getSingleLineLayout().Label.setTextSize((float) (12));
mostCurrent._txtsearch.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtdebitotale.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtdblvlera_ark.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtdblvlera_pag.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtdiference.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Start state: the categories panel sits at x 0 and the other two are parked one width off-screen
// to the left. The disabled tab button always marks the visible panel.
mostCurrent._panelcenterk.setLeft((int) (0));
mostCurrent._panelcentera.setLeft((int) (-mostCurrent._panelcentera.getWidth()));
mostCurrent._panelcenterp.setLeft((int) (-mostCurrent._panelcenterp.getWidth()));
mostCurrent._btkategori.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btartikujt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btporosite.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Back is consumed only to close a visible input box. In every other case the method returns
 * false, which HandleKeyDelayed turns into finish() for back and into default handling for other
 * keys.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._eb.Visible==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._editbox._hide(mostCurrent.activityBA,mostCurrent._eb);
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Bluetooth is turned off on every pause and turned back on at the end of a successful resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._toggla.TurnBluetoothOff();
return "";
}
/**
 * Reconnects the shared database handler if needed and shows the user and client. It fills the
 * four balance fields when the lookup is non-null, then reloads categories (which also empties the
 * order list) and the first category's items. Send stays disabled until an item is added. An
 * exception is logged and ends the sequence.
 */
public static String  _activity_resume() throws Exception{
arketime._gjendje_klienti _rsl = null;
try { 
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
// The connection uses host:port, database, user and password read through globvar. If it is still
// down afterwards, the handler's error is shown and the screen is left without data.
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
return "";
 };
 };
mostCurrent._lkamarier.setText(BA.ObjectToCharSequence(mostCurrent._globvar._globaluser.gUser+" [ "+mostCurrent._globvar._globaluser.gID+" ] "));
mostCurrent._lcodenameclient.setText(BA.ObjectToCharSequence(mostCurrent._globvar._globalidnameclient.gName+" [ "+mostCurrent._globvar._globalidnameclient.gID+" ] "));
// The freshly made object is replaced by the lookup's result, which is null only when the lookup
// threw.
_rsl = new arketime._gjendje_klienti();
_rsl.Initialize();
_rsl = _shfaqgjendjenklientit(mostCurrent._globvar._globalidnameclient.gID);
if (_rsl!= null) { 
mostCurrent._txtdebitotale.setText(BA.ObjectToCharSequence(_rsl.VleraDebiTotale));
mostCurrent._txtdblvlera_ark.setText(BA.ObjectToCharSequence(_rsl.VleraArketime));
mostCurrent._txtdblvlera_pag.setText(BA.ObjectToCharSequence(_rsl.VleraPagesa));
mostCurrent._txtdiference.setText(BA.ObjectToCharSequence(_rsl.VleraDiference));
 };
_displaycategory();
// Slot 0 holds the first category found. Its items load into the items panel while the categories
// panel stays visible.
_itemsfromcategory(mostCurrent._glistcategory[(int) (0)].gName);
mostCurrent._btsend.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._toggla.TurnBluetoothOn();
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("717956902",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Shows the items panel by moving it to x 0 and parking the other two at minus their width. Only
 * the button of the visible panel is disabled.
 */
public static String  _btartikujt_click() throws Exception{
mostCurrent._panelcenterk.setLeft((int) (-mostCurrent._panelcenterk.getWidth()));
mostCurrent._panelcentera.setLeft((int) (0));
mostCurrent._panelcenterp.setLeft((int) (-mostCurrent._panelcenterp.getWidth()));
mostCurrent._btkategori.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btartikujt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btporosite.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Ends this screen and opens the tavolina activity; _btnchangeclient_click does the same.
 */
public static String  _btexit_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("tavolina"));
return "";
}
/**
 * Shows the categories panel, with the same swap as the other tab handlers.
 */
public static String  _btkategori_click() throws Exception{
mostCurrent._panelcenterk.setLeft((int) (0));
mostCurrent._panelcentera.setLeft((int) (-mostCurrent._panelcentera.getWidth()));
mostCurrent._panelcenterp.setLeft((int) (-mostCurrent._panelcenterp.getWidth()));
mostCurrent._btkategori.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btartikujt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btporosite.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Adds one to the selected row's quantity and re-adds the row at the end of the list, so
 * _gposition moves to size - 1. It then recomputes the total over all rows. Example: 2 x 150
 * becomes 3 x 150, and with another row at 1 x 200 the total shows 650.
 */
public static String  _btnadd_click() throws Exception{
Object _sasia = null;
globvar._recorditem _listax = null;
globvar._recorditem _list0x = null;
double _total = 0;
int _i = 0;
_sasia = new Object();
if ((_gposition>=0)) { 
_listax = new globvar._recorditem();
_listax.Initialize();
_listax = (globvar._recorditem)(mostCurrent._listporosia.GetItem(_gposition));
_sasia = (Object)(1+_listax.quantity);
// A quantity whose text is not numeric falls back to 1.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_sasia)))) { 
_sasia = (Object)("1");};
_listax.quantity = mostCurrent._globvar._cdbl(mostCurrent.activityBA,BA.ObjectToString(_sasia));
mostCurrent._listporosia.RemoveAt(_gposition);
mostCurrent._listporosia.AddSingleLine2(BA.ObjectToCharSequence(BA.ObjectToString((Object)(_listax.quantity))+" x "+_listax.cmimdalje+" - "+_listax.emertimi),(Object)(_listax));
_gposition = (int) (mostCurrent._listporosia.getSize()-1);
try { 
_list0x = new globvar._recorditem();
_total = 0;
{
final int step16 = 1;
final int limit16 = (int) (mostCurrent._listporosia.getSize()-1);
// The total is always recomputed from every row as quantity times price rather than adjusted by
// the change, so it stays in step with the list.
for (_i = (int) (0); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
_list0x = new globvar._recorditem();
_list0x.Initialize();
_list0x = (globvar._recorditem)(mostCurrent._listporosia.GetItem(_i));
_total = _total+_list0x.quantity*mostCurrent._globvar._cdbl(mostCurrent.activityBA,_list0x.cmimdalje);
 }
};
mostCurrent._ltotal.setText(BA.ObjectToCharSequence(_total));
 } 
       catch (Exception e29) {
			processBA.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("718939937",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
public static String  _btnchangeclient_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("tavolina"));
return "";
}
/**
 * Empties the order, resets the total text to 0.0 and disables send.
 */
public static String  _btnclearall_click() throws Exception{
mostCurrent._listporosia.Clear();
mostCurrent._ltotal.setText(BA.ObjectToCharSequence("0.0"));
mostCurrent._btsend.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Removes the selected row only when one exists, selects the new last row and recomputes the
 * total. Send stays enabled only while rows remain. Deleting the only row leaves _gposition at -1
 * and the total at 0.
 */
public static String  _btndelete_click() throws Exception{
globvar._recorditem _list0x = null;
double _total = 0;
int _i = 0;
try { 
if ((_gposition>=0 && mostCurrent._listporosia.getSize()>0)) { 
mostCurrent._listporosia.RemoveAt(_gposition);
_gposition = (int) (mostCurrent._listporosia.getSize()-1);
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._listporosia.getSize()-1);
for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_list0x = (globvar._recorditem)(mostCurrent._listporosia.GetItem(_i));
_total = _total+_list0x.quantity*mostCurrent._globvar._cdbl(mostCurrent.activityBA,_list0x.cmimdalje);
 }
};
mostCurrent._ltotal.setText(BA.ObjectToCharSequence(_total));
 };
if ((mostCurrent._listporosia.getSize()>0)) { 
mostCurrent._btsend.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btsend.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("718481166",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs the same name search as pressing enter in the search field.
 */
public static String  _btnkerkim_click() throws Exception{
_itemsfromsearch(mostCurrent._txtsearch.getText());
return "";
}
/**
 * Lowers the quantity by 1 while it is above 1; a row at 1 or below is removed instead. Either way
 * the selection moves to the last row and the total is recomputed. Removing 1 x 200 from a two-row
 * order leaves only the other row's value.
 */
public static String  _btnminus_click() throws Exception{
Object _sasia = null;
globvar._recorditem _listax = null;
globvar._recorditem _list0x = null;
double _total = 0;
int _i = 0;
_sasia = new Object();
if ((_gposition>=0)) { 
_listax = new globvar._recorditem();
_listax.Initialize();
_listax = (globvar._recorditem)(mostCurrent._listporosia.GetItem(_gposition));
if ((mostCurrent._globvar._cdbl(mostCurrent.activityBA,BA.NumberToString(_listax.quantity))>1)) { 
_sasia = (Object)(mostCurrent._globvar._cdbl(mostCurrent.activityBA,BA.NumberToString(_listax.quantity))-1);
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_sasia)))) { 
_sasia = (Object)("1");};
_listax.quantity = mostCurrent._globvar._cdbl(mostCurrent.activityBA,BA.ObjectToString(_sasia));
mostCurrent._listporosia.RemoveAt(_gposition);
mostCurrent._listporosia.AddSingleLine2(BA.ObjectToCharSequence(BA.ObjectToString((Object)(_listax.quantity))+" x "+_listax.cmimdalje+" - "+_listax.emertimi),(Object)(_listax));
 }else {
mostCurrent._listporosia.RemoveAt(_gposition);
 };
_gposition = (int) (mostCurrent._listporosia.getSize()-1);
try { 
_list0x = new globvar._recorditem();
_total = 0;
{
final int step16 = 1;
final int limit16 = (int) (mostCurrent._listporosia.getSize()-1);
for (_i = (int) (0); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
_list0x = new globvar._recorditem();
_list0x.Initialize();
_list0x = (globvar._recorditem)(mostCurrent._listporosia.GetItem(_i));
_total = _total+_list0x.quantity*mostCurrent._globvar._cdbl(mostCurrent.activityBA,_list0x.cmimdalje);
 }
};
mostCurrent._ltotal.setText(BA.ObjectToCharSequence(_total));
 } 
       catch (Exception e35) {
			processBA.setLastException(e35);
anywheresoftware.b4a.keywords.Common.LogImpl("719005477",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
/**
 * Works only on a non-empty order. It asks for a new quantity in the input box; on confirm,
 * non-numeric input becomes 1, the row moves to the end and the total is recomputed. The box is
 * then hidden.
 */
public static String  _btnquantity_click() throws Exception{
Object _sasia = null;
globvar._recorditem _listax = null;
globvar._recorditem _list0x = null;
double _total = 0;
int _i = 0;
if ((mostCurrent._listporosia.getSize()>0)) { 
// The box is placed 150 dip left of the horizontal center, 100 dip from the top, and sized 350 by
// 270 dip.
if (mostCurrent._editbox._show(mostCurrent.activityBA,mostCurrent._eb,mostCurrent._activity,"SASIA PER ARTIKULLIN E ZGJEDHUR.","sasia","Konfirmo","Dalje",12290,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)), anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (350)), anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270)))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_sasia = new Object();
_listax = new globvar._recorditem();
_listax.Initialize();
_listax = (globvar._recorditem)(mostCurrent._listporosia.GetItem(_gposition));
_sasia = (Object)(mostCurrent._eb.Result);
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_sasia)))) { 
_sasia = (Object)("1");};
_listax.quantity = mostCurrent._globvar._cdbl(mostCurrent.activityBA,BA.ObjectToString(_sasia));
mostCurrent._listporosia.RemoveAt(_gposition);
mostCurrent._listporosia.AddSingleLine2(BA.ObjectToCharSequence(BA.ObjectToString((Object)(_listax.quantity))+" x "+_listax.cmimdalje+" - "+_listax.emertimi),(Object)(_listax));
_gposition = (int) (mostCurrent._listporosia.getSize()-1);
try { 
_list0x = new globvar._recorditem();
_total = 0;
{
final int step20 = 1;
final int limit20 = (int) (mostCurrent._listporosia.getSize()-1);
for (_i = (int) (0); (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
_list0x = new globvar._recorditem();
_list0x.Initialize();
_list0x = (globvar._recorditem)(mostCurrent._listporosia.GetItem(_i));
_total = _total+_list0x.quantity*mostCurrent._globvar._cdbl(mostCurrent.activityBA,_list0x.cmimdalje);
 }
};
mostCurrent._ltotal.setText(BA.ObjectToCharSequence(_total));
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
anywheresoftware.b4a.keywords.Common.LogImpl("718677795",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
mostCurrent._editbox._hide(mostCurrent.activityBA,mostCurrent._eb);
 };
return "";
}
/**
 * Appends a separate copy of the selected row with quantity 1 instead of raising the existing row,
 * so one item can appear in several rows. The copy keeps type and both prices, and _gposition is
 * not changed.
 */
public static String  _btnreenter_click() throws Exception{
globvar._recorditem _list0x = null;
double _total = 0;
int _i = 0;
if ((_gposition>=0 && mostCurrent._listporosia.getSize()>0)) { 
_list0x = (globvar._recorditem)(mostCurrent._listporosia.GetItem(_gposition));
mostCurrent._getrecordvalue = new globvar._recorditem();
mostCurrent._getrecordvalue.Initialize();
mostCurrent._getrecordvalue.id = _list0x.id;
mostCurrent._getrecordvalue.barcode = _list0x.barcode;
mostCurrent._getrecordvalue.emertimi = _list0x.emertimi;
mostCurrent._getrecordvalue.cmimhyrje = _list0x.cmimhyrje;
mostCurrent._getrecordvalue.cmimdalje = _list0x.cmimdalje;
mostCurrent._getrecordvalue.TEMP_cmimdalje = _list0x.TEMP_cmimdalje;
mostCurrent._getrecordvalue.sasia = _list0x.sasia;
mostCurrent._getrecordvalue.tvsh = _list0x.tvsh;
mostCurrent._getrecordvalue.kategoria = _list0x.kategoria;
mostCurrent._getrecordvalue.njesia = _list0x.njesia;
mostCurrent._getrecordvalue.typeitem = _list0x.typeitem;
mostCurrent._getrecordvalue.quantity = 1;
mostCurrent._listporosia.AddSingleLine2(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._getrecordvalue.quantity)+" x "+mostCurrent._getrecordvalue.cmimdalje+" - "+mostCurrent._getrecordvalue.emertimi),(Object)(mostCurrent._getrecordvalue));
try { 
_list0x = new globvar._recorditem();
_total = 0;
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._listporosia.getSize()-1);
for (_i = (int) (0); (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
_list0x = new globvar._recorditem();
_list0x.Initialize();
_list0x = (globvar._recorditem)(mostCurrent._listporosia.GetItem(_i));
_total = _total+_list0x.quantity*mostCurrent._globvar._cdbl(mostCurrent.activityBA,_list0x.cmimdalje);
 }
};
mostCurrent._ltotal.setText(BA.ObjectToCharSequence(_total));
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("718546710",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
/**
 * Shows the order panel, with the same swap as the other tab handlers.
 */
public static String  _btporosite_click() throws Exception{
mostCurrent._panelcenterk.setLeft((int) (-mostCurrent._panelcenterk.getWidth()));
mostCurrent._panelcentera.setLeft((int) (-mostCurrent._panelcentera.getWidth()));
mostCurrent._panelcenterp.setLeft((int) (0));
mostCurrent._btkategori.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btartikujt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btporosite.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Starts the send state machine. resume runs it up to its first Sleep, and the message loop drives
 * the rest.
 */
public static void  _btsend_click() throws Exception{
ResumableSub_btSend_Click rsub = new ResumableSub_btSend_Click(null);
rsub.resume(processBA, null);
}
/**
 * Send flow as numbered states. It checks the user and client, shows progress, fetches the serial
 * and invoice numbers and the server time, and picks the payment mode. It builds the receipt
 * header and one value tuple per order row, then inserts each tuple. On full success it finishes
 * the receipt, prints if asked, refreshes and saves the counters. The fields keep local values
 * across Sleep calls.
 */
public static class ResumableSub_btSend_Click extends BA.ResumableSub {
public ResumableSub_btSend_Click(salesall parent) {
this.parent = parent;
}
salesall parent;
boolean _gshtypjefature = false;
int _globalstatusmodepay = 0;
String _gmainidserial = "";
String _gmainid = "";
String _dataora = "";
anywheresoftware.b4a.objects.collections.List _date_time = null;
int _choice = 0;
anywheresoftware.b4a.objects.collections.List _lst = null;
globvar._shitja _merrshitje = null;
int _gindexneworderall = 0;
String[] _gneworderall = null;
double _dblpa = 0;
double _dbltvsh = 0;
double _dblme = 0;
int _i = 0;
globvar._recorditem _getitem = null;
double _cmimhyrje = 0;
double _cmimidalje = 0;
double _sasiadalje = 0;
int _tvshdalje = 0;
String _sqlinsertsql = "";
boolean _boolinsert = false;
boolean _boolshitja = false;
int step68;
int limit68;
int step134;
int limit134;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state first, then does its work. break moves on to the next case,
    // return suspends (after Sleep) or ends the flow, and state -1 ends it for good.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// DateTime.setDateFormat changes the date format for every later DateTime call in the process.
_gshtypjefature = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_gshtypjefature = mostCurrent._cshtypjefature.getChecked();
_globalstatusmodepay = 0;
break;

case 1:
this.state = 4;
// An empty user or the text null shows a message, opens the sales activity and ends the flow
// before anything is written.
if ((mostCurrent._globvar._globaluser.gUser.equals("") || mostCurrent._globvar._globaluser.gUser== null || mostCurrent._globvar._globaluser.gUser.equals("null"))) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Rihyre ne program per zgjedhje perdoruesi..."),BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("sales"));
return;

case 4:
this.state = 7;
// Same check for the client id.
if ((mostCurrent._globvar._globalidnameclient.gID.equals("") || mostCurrent._globvar._globalidnameclient.gID== null || mostCurrent._globvar._globalidnameclient.gID.equals("null"))) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Rihyre ne program per zgjedhje klienti..."),BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("sales"));
return;

case 7:
this.state = 8;
// Sleep(0) returns to the message loop and resumes at state 76, so the screen can update before
// the progress dialog and the blocking queries.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 76;
return;

case 76:
this.state = 8;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Ju Lutemi Prisni"));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 77;
return;

case 77:
this.state = 8;
_gmainidserial = "";
// Counters are read before any insert: the next serial from globalserial and the next invoice
// number from the header table, each being max(id) + 1. They are saved only after every row has
// been inserted.
_gmainidserial = _idcountrecordsmain();
_gmainid = "";
_gmainid = _idcountrecords();
_dataora = _getdatetimefromserver();
_date_time = new anywheresoftware.b4a.objects.collections.List();
// The server time text is split on the space. Element 0 becomes each row's data and element 1 its
// ora.
_date_time = mostCurrent._sf._split(_dataora," ");
break;

case 8:
this.state = 24;
// The user named Administrator skips the payment prompt and is booked as _kesh. _choice stays 0,
// so the receipt also says KESH.
if ((mostCurrent._globvar._globaluser.gUser.equals("Administrator"))) { 
this.state = 23;
}else {
this.state = 10;
}
break;

case 10:
this.state = 11;
// The mode starts as _pa_percaktuar, so a dialog result other than 0, 1 or 2, such as a cancel,
// leaves it unset and state 20 stops the flow.
_globalstatusmodepay = _pa_percaktuar;
_choice = (int) (0);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"KESH","LIKUJDIM I VONUAR","B A N K E"}));
_choice = anywheresoftware.b4a.keywords.Common.InputList(_lst,BA.ObjectToCharSequence("M E N Y R E   P A G E S E"),(int) (0),mostCurrent.activityBA);
break;

case 11:
this.state = 18;
if (_choice==0) { 
this.state = 13;
}else if(_choice==1) { 
this.state = 15;
}else if(_choice==2) { 
this.state = 17;
}
break;

case 13:
this.state = 18;
_globalstatusmodepay = _kesh;
break;

case 15:
this.state = 18;
_globalstatusmodepay = _likujdim_i_vonuar;
break;

case 17:
this.state = 18;
_globalstatusmodepay = _banke;
break;

case 18:
this.state = 21;
// Stopping here only hides the progress dialog; nothing has been written yet and the order stays
// on screen.
if (_globalstatusmodepay==_pa_percaktuar) { 
this.state = 20;
}
break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return;

case 21:
this.state = 24;
break;

case 23:
this.state = 24;
_globalstatusmodepay = _kesh;
break;

case 24:
this.state = 25;
_infshtypje = "";
// Header lines: the three company address lines, the title, the server time, then the serial and
// invoice numbers. The payment line follows, chosen from _choice.
_infshtypje = _infshtypje+("      "+mostCurrent._globvar._gcompanyaddress1+"\n"+"      "+mostCurrent._globvar._gcompanyaddress2+"\n"+"      "+mostCurrent._globvar._gcompanyaddress3+"\n \n");
_infshtypje = _infshtypje+("                 F  A  T  U  R  E     \n");
_infshtypje = _infshtypje+("___________________________________________\n    Data-Ora  : "+_dataora+"\n    SERIAL NR ***  "+_gmainidserial+"  ***\n    FATURA NR ***  "+_gmainid+"  ***\n\n");
break;

case 25:
this.state = 32;
if (_choice==0) { 
this.state = 27;
}else if(_choice==1) { 
this.state = 29;
}else if(_choice==2) { 
this.state = 31;
}
break;

case 27:
this.state = 32;
_infshtypje = _infshtypje+("Menyra e pageses : KESH\n");
break;

case 29:
this.state = 32;
_infshtypje = _infshtypje+("Menyra e pageses : LIKUJDIM I VONUAR\n");
break;

case 31:
this.state = 32;
_infshtypje = _infshtypje+("Menyra e pageses : BANKE\n");
break;

case 32:
this.state = 33;
_infshtypje = _infshtypje+(""+anywheresoftware.b4a.keywords.Common.CRLF);
_infshtypje = _infshtypje+("Klienti : ( "+mostCurrent._globvar._globalidnameclient.gID+" ) "+mostCurrent._globvar._globalidnameclient.gName+"\n");
_infshtypje = _infshtypje+("Adresa : "+mostCurrent._globvar._globalidnameclient.Adresa+"\n");
_infshtypje = _infshtypje+("Nipt : "+mostCurrent._globvar._globalidnameclient.Nipt+"  Tel :"+mostCurrent._globvar._globalidnameclient.Tel+"\n___________________________________________\n");
// The column header uses the same widths as each row: 25 for the name, 8 for price and 8 for
// quantity.
_infshtypje = _infshtypje+(mostCurrent._globvar._myformatstringn(mostCurrent.activityBA,"Artikulli",(int) (25))+mostCurrent._globvar._myformatstringcs(mostCurrent.activityBA,"Cmimi",(int) (8))+" x "+mostCurrent._globvar._myformatstringcs(mostCurrent.activityBA,"Sasia",(int) (8))+"\n___________________________________________\n");
_merrshitje = new globvar._shitja();
_gindexneworderall = (int) (0);
// One tuple slot per order row, pre-filled with empty strings.
_gindexneworderall = mostCurrent._listporosia.getSize();
_gneworderall = new String[_gindexneworderall];
java.util.Arrays.fill(_gneworderall,"");
_dblpa = 0;
_dbltvsh = 0;
_dblme = 0;
_i = (int) (0);
break;

case 33:
this.state = 50;
step68 = 1;
// Loops over rows 0 to size - 1 using state 78 as the test, states 35 to 49 as the body and state
// 79 as the step. With an empty list the limit is -1 and the body never runs.
limit68 = (int) (_gindexneworderall-1);
_i = (int) (0) ;
this.state = 78;
break;

case 78:
this.state = 50;
if ((step68 > 0 && _i <= limit68) || (step68 < 0 && _i >= limit68)) this.state = 35;
break;

case 79:
this.state = 78;
_i = ((int)(0 + _i + step68)) ;
break;

case 35:
this.state = 36;
_getitem = new globvar._recorditem();
_getitem.Initialize();
break;

case 36:
this.state = 49;
// The record was just initialized, so this branch is taken for every row.
if (_getitem.IsInitialized) { 
this.state = 38;
}
break;

case 38:
this.state = 39;
// _merrshitje is one object reused for all rows. Its fields are turned into the tuple string at
// state 48, before the next row overwrites them.
_getitem = (globvar._recorditem)(mostCurrent._listporosia.GetItem(_i));
_merrshitje.idFatura = _gmainid;
_merrshitje.idartikulli = _getitem.id;
_merrshitje.barcode = _getitem.barcode;
_merrshitje.emertimi = _getitem.emertimi;
_merrshitje.cmimdalje = _getitem.cmimdalje;
_merrshitje.sasia = BA.NumberToString(_getitem.quantity);
_merrshitje.njesia = _getitem.njesia;
_merrshitje.kategoria = _getitem.kategoria;
_merrshitje.tvsh = _getitem.tvsh;
_merrshitje.cmimhyrje = _getitem.cmimhyrje;
_getitem.cmimhyrje = _getitem.cmimhyrje.replace(",",".");
_getitem.cmimdalje = _getitem.cmimdalje.replace(",",".");
_cmimhyrje = 0;
_cmimhyrje = Double.parseDouble(_getitem.cmimhyrje);
_cmimidalje = 0;
_cmimidalje = Double.parseDouble(_getitem.cmimdalje);
_sasiadalje = 0;
_sasiadalje = _getitem.quantity;
_tvshdalje = (int) (0);
_tvshdalje = (int) Double.parseDouble(_getitem.tvsh);
break;

case 39:
this.state = 42;
// When the global flag string is "0" and globvar._instr returns more than 0 for the category and
// gsimbolqera, the purchase price is set to 0 both for the calculation and in the stored text.
if ((mostCurrent._globvar._gshfaqjecmimblerjeneartikujtperdorim.equals("0") && mostCurrent._globvar._instr(mostCurrent.activityBA,_merrshitje.kategoria,mostCurrent._globvar._gsimbolqera)>0)) { 
this.state = 41;
}
break;

case 41:
this.state = 42;
_cmimhyrje = Double.parseDouble("0");
_merrshitje.cmimhyrje = "0";
break;

case 42:
this.state = 43;
_infshtypje = _infshtypje+(mostCurrent._globvar._myformatstringn(mostCurrent.activityBA,_merrshitje.emertimi,(int) (25))+" "+mostCurrent._globvar._myformatstringcs(mostCurrent.activityBA,BA.NumberToString(_cmimidalje),(int) (8))+" x "+mostCurrent._globvar._myformatstringcs(mostCurrent.activityBA,BA.NumberToString(_sasiadalje),(int) (8))+"\n");
// The discount is always stored as 0.
_merrshitje.uljeperq = "0";
// Purchase and sale values come from globvar helpers given price, quantity and VAT. The three sale
// values also add up into the receipt totals.
_merrshitje.vlerahyrjepatvsh = mostCurrent._globvar._vleraneblerjepatvsh(mostCurrent.activityBA,_cmimhyrje,_sasiadalje,_tvshdalje);
_merrshitje.vlerahyrjetvsh = mostCurrent._globvar._vleraneblerjetvsh(mostCurrent.activityBA,_cmimhyrje,_sasiadalje,_tvshdalje);
_merrshitje.vlerahyrje = mostCurrent._globvar._vleraneblerje(mostCurrent.activityBA,_cmimhyrje,_sasiadalje);
_merrshitje.vleradaljepatvsh = mostCurrent._globvar._vleranedaljepatvsh(mostCurrent.activityBA,_cmimidalje,_sasiadalje,_tvshdalje);
_merrshitje.vleradaljetvsh = mostCurrent._globvar._vleratvsh(mostCurrent.activityBA,_cmimidalje,_sasiadalje,_tvshdalje);
_merrshitje.vleradalje = mostCurrent._globvar._vleranedaljemetvsh(mostCurrent.activityBA,_cmimidalje,_sasiadalje,_tvshdalje);
_dblpa = _dblpa+mostCurrent._globvar._cdbl(mostCurrent.activityBA,_merrshitje.vleradaljepatvsh);
_dbltvsh = _dbltvsh+mostCurrent._globvar._cdbl(mostCurrent.activityBA,_merrshitje.vleradaljetvsh);
_dblme = _dblme+mostCurrent._globvar._cdbl(mostCurrent.activityBA,_merrshitje.vleradalje);
break;

case 43:
this.state = 48;
// kase stores PO when the checkbox is checked and JO otherwise; every row of the sale gets the
// same value.
if (mostCurrent._checkkase.getChecked()) { 
this.state = 45;
}else {
this.state = 47;
}
break;

case 45:
this.state = 48;
_merrshitje.kase = "PO";
break;

case 47:
this.state = 48;
_merrshitje.kase = "JO";
break;

case 48:
this.state = 49;
_merrshitje.data = BA.ObjectToString(_date_time.Get((int) (0)));
_merrshitje.ora = BA.ObjectToString(_date_time.Get((int) (1)));
_merrshitje.klientid = mostCurrent._globvar._globalidnameclient.gID;
_merrshitje.klientname = mostCurrent._globvar._globalidnameclient.gName;
_merrshitje.shitesi = mostCurrent._globvar._globaluser.gUser;
_merrshitje.Status = _globalstatusmodepay;
_merrshitje.Delete = (int) (0);
// The tuple follows the INSERT column list position by position: iddevice and idfatura unquoted,
// the 22 text columns quoted and passed through escapeSql, then status and deleted as numbers, 26
// values in all.
_gneworderall[_i] = mostCurrent._globvar._globaliddevice+","+_merrshitje.idFatura+",'"+escapeSql(_merrshitje.idartikulli)+"','"+escapeSql(_merrshitje.barcode)+"','"+escapeSql(_merrshitje.emertimi)+"','"+escapeSql(_merrshitje.cmimhyrje)+"','"+escapeSql(_merrshitje.cmimdalje)+"','"+escapeSql(_merrshitje.uljeperq)+"','"+escapeSql(_merrshitje.sasia)+"','"+escapeSql(_merrshitje.tvsh)+"','"+escapeSql(_merrshitje.kategoria)+"','"+escapeSql(_merrshitje.vlerahyrjepatvsh)+"','"+escapeSql(_merrshitje.vlerahyrjetvsh)+"','"+escapeSql(_merrshitje.vlerahyrje)+"','"+escapeSql(_merrshitje.vleradaljepatvsh)+"','"+escapeSql(_merrshitje.vleradaljetvsh)+"','"+escapeSql(_merrshitje.vleradalje)+"','"+escapeSql(_merrshitje.kase)+"','"+escapeSql(_merrshitje.data)+"','"+escapeSql(_merrshitje.ora)+"','"+escapeSql(_merrshitje.klientid)+"','"+escapeSql(_merrshitje.klientname)+"','"+escapeSql(_merrshitje.njesia)+"','"+escapeSql(_merrshitje.shitesi)+"',"+BA.NumberToString(_merrshitje.Status)+","+BA.NumberToString(_merrshitje.Delete);
break;

case 49:
this.state = 79;
break;

case 50:
this.state = 57;
// Reconnects if the handler dropped while the rows were built. A failed reconnect hides progress,
// shows the error and ends the flow with nothing inserted.
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 52;
}
break;

case 52:
this.state = 53;
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
break;

case 53:
this.state = 56;
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 55;
}
break;

case 55:
this.state = 56;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
return;

case 56:
this.state = 57;
break;

case 57:
this.state = 58;
_sqlinsertsql = "";
_boolinsert = anywheresoftware.b4a.keywords.Common.False;
// _boolshitja starts true and turns false if any insert fails; the remaining rows are still
// attempted.
_boolshitja = anywheresoftware.b4a.keywords.Common.True;
break;

case 58:
this.state = 65;
step134 = 1;
limit134 = (int) (_gindexneworderall-1);
_i = (int) (0) ;
this.state = 80;
break;

case 80:
this.state = 65;
if ((step134 > 0 && _i <= limit134) || (step134 < 0 && _i >= limit134)) this.state = 60;
break;

case 81:
this.state = 80;
_i = ((int)(0 + _i + step134)) ;
break;

case 60:
this.state = 61;
// The table name is prefixed with the user's gActivity, and each order row is sent as its own
// INSERT.
_sqlinsertsql = "INSERT INTO "+mostCurrent._globvar._globaluser.gActivity+"_shitjet_android (iddevice,idfatura,idartikulli,barcode,emertimi,cmimhyrje,cmimdalje,uljeperq,sasia,tvsh,kategoria,vlerahyrjepatvsh,vlerahyrjetvsh,vlerahyrje,vleradaljepatvsh,vleradaljetvsh,vleradalje,kase,data,ora,klientid,klientname,njesia,shitesi,status,deleted) VALUES ("+_gneworderall[_i]+")";
_boolinsert = mostCurrent._globvar._gmysqlhandler.Exec(_sqlinsertsql);
break;

case 61:
this.state = 64;
if (_boolinsert==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 63;
}
break;

case 63:
this.state = 64;
_boolshitja = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._globvar._alert(mostCurrent.activityBA,"RREGJISTRIM SHITJESH","JU LUTEM VERIFIKONI SHITJEN E KRYER NE FAQEN E SHITJEVE DITORE");
break;

case 64:
this.state = 81;
break;

case 65:
this.state = 66;
// Two more Sleep(0) calls let the progress dialog close before the outcome is shown.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 82;
return;

case 82:
this.state = 66;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 83;
return;

case 83:
this.state = 66;
break;

case 66:
this.state = 75;
if (_boolshitja==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 68;
}else {
this.state = 74;
}
break;

case 68:
this.state = 69;
_infshtypje = _infshtypje+("___________________________________________\n");
// The three totals are the sums gathered per row, turned into text with globvar._cstr.
_infshtypje = _infshtypje+("  Vlera ne LEKE PA TVSH : "+mostCurrent._globvar._cstr(mostCurrent.activityBA,_dblpa)+" Leke\n");
_infshtypje = _infshtypje+("  Vlera ne LEKE e TVSH  : "+mostCurrent._globvar._cstr(mostCurrent.activityBA,_dbltvsh)+" Leke\n");
_infshtypje = _infshtypje+("Vlera ne LEKE ME TVSH   : "+mostCurrent._globvar._cstr(mostCurrent.activityBA,_dblme)+" Leke\n");
_infshtypje = _infshtypje+(""+anywheresoftware.b4a.keywords.Common.CRLF);
_infshtypje = _infshtypje+(""+anywheresoftware.b4a.keywords.Common.CRLF);
break;

case 69:
this.state = 72;
if (_gshtypjefature) { 
this.state = 71;
}
break;

case 71:
this.state = 72;
// The finished receipt is doubled, with two blank lines before the second copy, and then the
// printer connection starts. The actual writing happens later in _printer_connected.
_infshtypje = _infshtypje+(""+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF)+_infshtypje;
_startprinter();
break;

case 72:
this.state = 75;
// _displaycategory also clears the order list and total, which ends the sale on screen. The two
// counters are then stored so the next sale reads higher numbers; for example the text 1235 parses
// back to 1235.
_displaycategory();
_saveidcountrecordsmain((long) (Double.parseDouble(_gmainidserial)));
_saveidcountrecords((long) (Double.parseDouble(_gmainid)));
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(" * * * * * * * *  SHITJA PER KLIENTIN U KRYE ME SUKSES  * * * * * * * * "),BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()),mostCurrent.activityBA);
break;

case 74:
this.state = 75;
// On failure the counters are not saved and the order stays listed.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("PROBLEM NE DERGIMIN E POROSISE..."),BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()),mostCurrent.activityBA);
break;

case 75:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * All buttons of the input box share this handler. The clicked button's tag tells the editbox
 * module which one it was.
 */
public static String  _cinputboxbtn_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._editbox._button_click(mostCurrent.activityBA,BA.ObjectToString(_b.getTag()),mostCurrent._eb,mostCurrent._activity);
return "";
}
/**
 * Switches the selected row between a sale item (typeitem 1, price restored from TEMP_cmimdalje)
 * and an in-use item (typeitem 2, price 0, row text marked USE). The edited row is re-added at the
 * end.
 */
public static String  _cmdtipi_click() throws Exception{
globvar._recorditem _listax = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _choice = 0;
if ((_gposition>=0 && mostCurrent._listporosia.getSize()>0)) { 
_listax = new globvar._recorditem();
_listax.Initialize();
_listax = (globvar._recorditem)(mostCurrent._listporosia.GetItem(_gposition));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"ARTIKULL PER SHITJE","ARTIKULL NE PERDORIM"}));
// Preselects index typeitem - 1, so a row with typeitem 2 opens on the in-use entry.
_choice = anywheresoftware.b4a.keywords.Common.InputList(_lst,BA.ObjectToCharSequence("TIPI I ARTIKULLIT"),mostCurrent._globvar._cint(mostCurrent.activityBA,_listax.typeitem)-1,mostCurrent.activityBA);
mostCurrent._listporosia.RemoveAt(_gposition);
if ((_choice==0)) { 
_listax.typeitem = BA.NumberToString(1);
_listax.cmimdalje = _listax.TEMP_cmimdalje;
mostCurrent._listporosia.AddSingleLine2(BA.ObjectToCharSequence(BA.NumberToString(_listax.quantity)+" x "+_listax.cmimdalje+" - "+_listax.emertimi),(Object)(_listax));
 }else if((_choice==1)) { 
_listax.typeitem = BA.NumberToString(2);
_listax.cmimdalje = "0";
mostCurrent._listporosia.AddSingleLine2(BA.ObjectToCharSequence(BA.NumberToString(_listax.quantity)+" x "+_listax.cmimdalje+" - USE - "+_listax.emertimi),(Object)(_listax));
 };
_gposition = (int) (mostCurrent._listporosia.getSize()-1);
 };
return "";
}
/**
 * Red text marks the checkbox as checked and green as unchecked; _displaycategory resets it to
 * unchecked and green.
 */
public static String  _cporosianullim_checkedchange(boolean _checked) throws Exception{
if ((_checked==anywheresoftware.b4a.keywords.Common.True)) { 
mostCurrent._cporosianullim.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._cporosianullim.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 };
return "";
}
/**
 * Lists each distinct category with its 1-based number and the category.png bitmap, and tags each
 * row with the name and number. The first name becomes _idcategory, and the first 15 are copied
 * into _glistcategory. On success it also clears the items and order lists, the total and the
 * _cporosianullim checkbox, so calling it ends any order in progress.
 */
public static String  _displaycategory() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
globvar._twostrings _getstr = null;
int _numbercount = 0;
int _i = 0;
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
return "";
 };
 };
mostCurrent._listcategory.Clear();
mostCurrent._recset = (mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT DISTINCT kategoria FROM "+mostCurrent._globvar._globaluser.gActivity+"_artikuj ORDER BY id ASC;"));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else {
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"category.png");
mostCurrent._globvar._bitmap_roundcorners(mostCurrent.activityBA,_bmp,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"category.png",(int) (10));
mostCurrent._listcategory.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._listcategory.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listcategory.getTwoLinesAndBitmap().Label.setTextSize((float) (12));
// Rows 0 to RowCount - 1 map to numbers 1 to RowCount; three categories show as 1, 2 and 3.
_numbercount = (int) (mostCurrent._recset.RowCount()-1);
{
final int step16 = 1;
final int limit16 = (int) (mostCurrent._recset.RowCount()-1);
for (_i = (int) (0); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
mostCurrent._recset.setPosition(_i);
if ((_i==0)) { 
_idcategory = mostCurrent._recset.GetString(0);};
_getstr = new globvar._twostrings();
_getstr.Initialize();
_getstr.desc1 = mostCurrent._recset.GetString(0);
_getstr.desc2 = mostCurrent._globvar._cstr(mostCurrent.activityBA,(int) (_i+1));
mostCurrent._listcategory.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(mostCurrent._globvar._cstr(mostCurrent.activityBA,(int) (_i+1))),BA.ObjectToCharSequence(mostCurrent._recset.GetString(0)),(Object)(_bmp.getObject()),(Object)(_getstr));
// Categories past the 15 slots are still listed but are not stored in _glistcategory.
if (_i<mostCurrent._glistcategory.length) { 
mostCurrent._glistcategory[_i].gID = mostCurrent._globvar._cstr(mostCurrent.activityBA,(int) (_i+1));
mostCurrent._glistcategory[_i].gName = mostCurrent._recset.GetString(0);
mostCurrent._glistcategory[_i].gPortPrinter = "";
 };
 }
};
mostCurrent._recset.Close();
mostCurrent._cporosianullim.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._cporosianullim.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listitems.Clear();
mostCurrent._listporosia.Clear();
mostCurrent._ltotal.setText(BA.ObjectToCharSequence("0.0"));
 };
return "";
}
/**
 * Returns an item's class price. When the prices table has exactly one row for the item, the class
 * name picks a column, Klasa A for cmim_s1 through Klasa K for cmim_s9. With zero or several rows
 * it returns the caller's original price. A class outside the nine names, or a failed query, gives
 * an empty string.
 */
public static String  _findpricefromclassclient(String _idartikulli,String _class,String _originalprice) throws Exception{
String _paskontrolle = "";
int _numbercount = 0;
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
return "";
 };
 };
mostCurrent._recordsets = (mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT id, cmim_s1, cmim_s2, cmim_s3, cmim_s4, cmim_s5, cmim_s6, cmim_s7, cmim_s8, cmim_s9 FROM "+mostCurrent._globvar._globaluser.gActivity+"_artikuj_cmime WHERE id = '"+escapeSql(_idartikulli)+"';"));
if (mostCurrent._recordsets.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
return "";
 }else {
_numbercount = (int) (mostCurrent._recordsets.RowCount()-1);
// RowCount - 1 == 0 means exactly one row. No rows gives -1 and falls back to _originalprice.
if ((_numbercount==0)) { 
mostCurrent._recordsets.setPosition((int) (0));
_paskontrolle = "";
// Example: "Klasa C" maps to index 2 and reads column 3, cmim_s3.
switch (BA.switchObjectToInt(_class,"Klasa A","Klasa B","Klasa C","Klasa D","Klasa E","Klasa F","Klasa G","Klasa H","Klasa K")) {
case 0:
_paskontrolle = mostCurrent._recordsets.GetString(1);
 break;
case 1:
_paskontrolle = mostCurrent._recordsets.GetString(2);
 break;
case 2:
_paskontrolle = mostCurrent._recordsets.GetString(3);
 break;
case 3:
_paskontrolle = mostCurrent._recordsets.GetString(4);
 break;
case 4:
_paskontrolle = mostCurrent._recordsets.GetString(5);
 break;
case 5:
_paskontrolle = mostCurrent._recordsets.GetString(6);
 break;
case 6:
_paskontrolle = mostCurrent._recordsets.GetString(7);
 break;
case 7:
_paskontrolle = mostCurrent._recordsets.GetString(8);
 break;
case 8:
_paskontrolle = mostCurrent._recordsets.GetString(9);
 break;
}
;
 }else {
_paskontrolle = _originalprice;
 };
mostCurrent._recordsets.Close();
return _paskontrolle;
 }
}
/**
 * Reads now() from the database server, so every row of one sale carries server time rather than
 * device time. Unlike the other query methods it does not reconnect; a closed handler or a failed
 * query returns an empty string.
 */
public static String  _getdatetimefromserver() throws Exception{
String _dataora = "";
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
return "";
 }else {
mostCurrent._recset = (mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("Select now() as 'dataora';"));
if ((mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Numer problemi : "+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
return "";
 }else {
mostCurrent._recset.setPosition((int) (0));
_dataora = mostCurrent._recset.GetString2("dataora");
mostCurrent._recset.Close();
return _dataora;
 }
 }
}
/**
 * Runs from the globals event on every creation, before activity_create. Each instance starts with
 * new wrappers, a 15-slot category array and _gposition at 0.
 */
public static String  _globals() throws Exception{
mostCurrent._toggla = new ToggleLibrary();
mostCurrent._sf = new stringfunctions();
// Every slot gets its own record so _displaycategory can set fields without null checks.
mostCurrent._glistcategory = new globvar._varlistcategory[(int) (15)];
{
int d0 = mostCurrent._glistcategory.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._glistcategory[i0] = new globvar._varlistcategory();
}
}
;
mostCurrent._recset = new mysqlhandler.ResultSetWrapper();
mostCurrent._recsetllog = new mysqlhandler.ResultSetWrapper();
mostCurrent._recordsets = new mysqlhandler.ResultSetWrapper();
mostCurrent._btexit = new ButtonWrapper();
mostCurrent._btsend = new ButtonWrapper();
mostCurrent._panelleft = new PanelWrapper();
mostCurrent._panelright = new PanelWrapper();
mostCurrent._listcategory = new ListViewWrapper();
mostCurrent._lkamarier = new LabelWrapper();
mostCurrent._listitems = new ListViewWrapper();
mostCurrent._listporosia = new ListViewWrapper();
mostCurrent._ltotal = new LabelWrapper();
mostCurrent._litemslistname = new LabelWrapper();
_idcategory = "";
mostCurrent._getrecordvalue = new globvar._recorditem();
_gposition = (int) (0);
mostCurrent._btnreenter = new ButtonWrapper();
mostCurrent._btndelete = new ButtonWrapper();
mostCurrent._eb = new editbox._cinputbox();
mostCurrent._btnclearall = new ButtonWrapper();
mostCurrent._btnadd = new ButtonWrapper();
mostCurrent._btnminus = new ButtonWrapper();
mostCurrent._cmdtipi = new ButtonWrapper();
mostCurrent._cporosianullim = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btnchangeclient = new ButtonWrapper();
mostCurrent._lcodenameclient = new LabelWrapper();
mostCurrent._checkkase = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._imagetable = new ImageViewWrapper();
mostCurrent._btnquantity = new ButtonWrapper();
mostCurrent._txtsearch = new EditTextWrapper();
mostCurrent._txtdebitotale = new EditTextWrapper();
mostCurrent._txtdblvlera_ark = new EditTextWrapper();
mostCurrent._txtdblvlera_pag = new EditTextWrapper();
mostCurrent._txtdiference = new EditTextWrapper();
mostCurrent._cshtypjefature = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lvlera = new LabelWrapper();
mostCurrent._lkerkim = new LabelWrapper();
mostCurrent._btnkerkim = new ButtonWrapper();
mostCurrent._labelheadercategory = new LabelWrapper();
mostCurrent._lkategorite = new LabelWrapper();
mostCurrent._panelcenterk = new PanelWrapper();
mostCurrent._panelcentera = new PanelWrapper();
mostCurrent._panelcenterp = new PanelWrapper();
mostCurrent._btkategori = new ButtonWrapper();
mostCurrent._btartikujt = new ButtonWrapper();
mostCurrent._btporosite = new ButtonWrapper();
mostCurrent._lleke = new LabelWrapper();
return "";
}
/**
 * Next invoice number is max(id) of the user's header table plus 1; a null max from an empty table
 * counts as 0, so the first number is 1. NumberFormat is asked for at least ten integer digits and
 * no decimals, and grouping commas are stripped so the text parses as a plain number. Returns an
 * empty string when the connection or query fails.
 */
public static String  _idcountrecords() throws Exception{
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
return "";
 };
 };
mostCurrent._recset = (mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT max(id) FROM "+mostCurrent._globvar._globaluser.gActivity+"_header_android;"));
if ((mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
return "";
 }else {
mostCurrent._recset.setPosition((int) (0));
return anywheresoftware.b4a.keywords.Common.NumberFormat((mostCurrent._recset.GetString((int) (0))==null ? (double) (0) : mostCurrent._sf._val(mostCurrent._recset.GetString((int) (0))))+1,(int) (10),(int) (0)).replace(",","");
 }
}
/**
 * Same scheme against the shared globalserial table, giving the serial number.
 */
public static String  _idcountrecordsmain() throws Exception{
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
return "";
 };
 };
mostCurrent._recset = (mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT max(id) FROM globalserial;"));
if ((mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
return "";
 }else {
mostCurrent._recset.setPosition((int) (0));
return anywheresoftware.b4a.keywords.Common.NumberFormat((mostCurrent._recset.GetString((int) (0))==null ? (double) (0) : mostCurrent._sf._val(mostCurrent._recset.GetString((int) (0))))+1,(int) (10),(int) (0)).replace(",","");
 }
}
/**
 * Loads every item of one category into the items list, each row tagged with a _recorditem built
 * from columns 0 to 8 by position. Clients of class Normal get the price from column 4; any other
 * class goes through _findpricefromclassclient, one extra query per item. Returns "1" after
 * loading, or "" when the connection or query fails.
 */
public static String  _itemsfromcategory(String _kategoria) throws Exception{
globvar._recorditem _getrecord = null;
int _numbercount = 0;
int _i = 0;
mostCurrent._listitems.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
return "";
 };
 };
mostCurrent._listitems.getSingleLineLayout().Label.setTextSize((float) (12));
mostCurrent._recset = (mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT * FROM "+mostCurrent._globvar._globaluser.gActivity+"_artikuj WHERE kategoria = '"+escapeSql(_kategoria)+"' ORDER BY id ASC;"));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
return "";
 }else {
mostCurrent._listitems.Clear();
_numbercount = (int) (mostCurrent._recset.RowCount()-1);
{
final int step17 = 1;
final int limit17 = _numbercount;
for (_i = (int) (0); (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
mostCurrent._recset.setPosition(_i);
_getrecord = new globvar._recorditem();
_getrecord.Initialize();
_getrecord.id = mostCurrent._recset.GetString(0);
_getrecord.barcode = mostCurrent._recset.GetString(1);
_getrecord.emertimi = mostCurrent._recset.GetString(2);
_getrecord.cmimhyrje = mostCurrent._recset.GetString(3);
// Every ,00 is removed when one is found after the first character, so 150,00 becomes 150.
if ((_getrecord.cmimhyrje.indexOf(",00")>0)) { 
_getrecord.cmimhyrje = _getrecord.cmimhyrje.replace(",00","");
 };
if (mostCurrent._globvar._globalidnameclient.Class.equals("Normal")) { 
_getrecord.cmimdalje = mostCurrent._recset.GetString(4);
 }else {
_getrecord.cmimdalje = _findpricefromclassclient(mostCurrent._recset.GetString(0),mostCurrent._globvar._globalidnameclient.Class,mostCurrent._recset.GetString(4));
 };
if ((_getrecord.cmimdalje.indexOf(",00")>0)) { 
_getrecord.cmimdalje = _getrecord.cmimdalje.replace(",00","");
 };
// TEMP_cmimdalje keeps the sale price so _cmdtipi_click can restore it after an in-use switch set
// the price to 0.
_getrecord.TEMP_cmimdalje = _getrecord.cmimdalje;
_getrecord.sasia = mostCurrent._recset.GetString(5);
_getrecord.tvsh = mostCurrent._recset.GetString(6);
_getrecord.kategoria = mostCurrent._recset.GetString(7);
_getrecord.njesia = mostCurrent._recset.GetString(8);
// New rows start as sale items (typeitem 1) with quantity 1.
_getrecord.typeitem = "1";
_getrecord.quantity = 1;
mostCurrent._listitems.AddSingleLine2(BA.ObjectToCharSequence(mostCurrent._recset.GetString(2)),(Object)(_getrecord));
 }
};
mostCurrent._recset.Close();
 };
return ("1");
}
/**
 * Builds rows the same way as _itemsfromcategory, filtered to names that contain the text.
 */
public static String  _itemsfromsearch(String _kerkim) throws Exception{
globvar._recorditem _getrecord = null;
int _numbercount = 0;
int _i = 0;
mostCurrent._listitems.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
return "";
 };
 };
mostCurrent._listitems.getSingleLineLayout().Label.setTextSize((float) (12));
// Empty search text gives '%%', which matches every item whose name is not null; a typed % or _
// still acts as a LIKE wildcard.
mostCurrent._recset = (mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT * FROM "+mostCurrent._globvar._globaluser.gActivity+"_artikuj WHERE emertimi like '%"+escapeSql(_kerkim)+"%' ORDER BY id ASC;"));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else {
mostCurrent._listitems.Clear();
_numbercount = (int) (mostCurrent._recset.RowCount()-1);
{
final int step16 = 1;
final int limit16 = _numbercount;
for (_i = (int) (0); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
mostCurrent._recset.setPosition(_i);
_getrecord = new globvar._recorditem();
_getrecord.Initialize();
_getrecord.id = mostCurrent._recset.GetString(0);
_getrecord.barcode = mostCurrent._recset.GetString(1);
_getrecord.emertimi = mostCurrent._recset.GetString(2);
_getrecord.cmimhyrje = mostCurrent._recset.GetString(3);
if ((_getrecord.cmimhyrje.indexOf(",00")>0)) { 
_getrecord.cmimhyrje = _getrecord.cmimhyrje.replace(",00","");
 };
if (mostCurrent._globvar._globalidnameclient.Class.equals("Normal")) { 
_getrecord.cmimdalje = mostCurrent._recset.GetString(4);
 }else {
_getrecord.cmimdalje = _findpricefromclassclient(mostCurrent._recset.GetString(0),mostCurrent._globvar._globalidnameclient.Class,mostCurrent._recset.GetString(4));
 };
if ((_getrecord.cmimdalje.indexOf(",00")>0)) { 
_getrecord.cmimdalje = _getrecord.cmimdalje.replace(",00","");
 };
_getrecord.TEMP_cmimdalje = _getrecord.cmimdalje;
_getrecord.sasia = mostCurrent._recset.GetString(5);
_getrecord.tvsh = mostCurrent._recset.GetString(6);
_getrecord.kategoria = mostCurrent._recset.GetString(7);
_getrecord.njesia = mostCurrent._recset.GetString(8);
_getrecord.typeitem = "1";
_getrecord.quantity = 1;
mostCurrent._listitems.AddSingleLine2(BA.ObjectToCharSequence(mostCurrent._recset.GetString(2)),(Object)(_getrecord));
 }
};
mostCurrent._recset.Close();
 };
return "";
}
/**
 * Reads the category name from the row's tag, loads that category's items and switches to the
 * items panel.
 */
public static String  _listcategory_itemclick(int _position,Object _value) throws Exception{
globvar._twostrings _mialist = null;
_mialist = new globvar._twostrings();
_mialist.Initialize();
_mialist = (globvar._twostrings)(_value);
mostCurrent._listcategory.SetSelection(_position);
_idcategory = mostCurrent._globvar._cstr(mostCurrent.activityBA,_mialist.desc1);
_itemsfromcategory(_idcategory);
_btartikujt_click();
return "";
}
/**
 * If an order row with the same item id exists, its quantity goes up by one and it moves to the
 * end. Otherwise the tapped record is added as a new row with quantity 1. The total is then
 * recomputed and send enabled. Tapping an item already at 2 x 150 gives 3 x 150.
 */
public static String  _listitems_itemclick(int _position,Object _value) throws Exception{
Object _quantity = null;
globvar._recorditem _getrecord = null;
int _counter = 0;
globvar._recorditem _listax = null;
globvar._recorditem _list0x = null;
double _total = 0;
int _c = 0;
int _i = 0;
_quantity = new Object();
mostCurrent._listitems.SetSelection(_position);
try { 
_getrecord = new globvar._recorditem();
_getrecord.Initialize();
_getrecord = (globvar._recorditem)(_value);
_counter = (int) (1);
_listax = new globvar._recorditem();
_listax.Initialize();
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._listporosia.getSize()-1);
for (_c = (int) (0); (step8 > 0 && _c <= limit8) || (step8 < 0 && _c >= limit8); _c = ((int)(0 + _c + step8)) ) {
_listax = new globvar._recorditem();
_listax.Initialize();
_listax = (globvar._recorditem)(mostCurrent._listporosia.GetItem(_c));
// Only the first matching row is raised; setting _counter to 0 records that a match was found.
if ((_listax.id).equals(_getrecord.id)) { 
_quantity = (Object)(_listax.quantity+1);
_listax.quantity = _listax.quantity+1;
mostCurrent._listporosia.RemoveAt(_c);
mostCurrent._listporosia.AddSingleLine2(BA.ObjectToCharSequence(BA.ObjectToString(_quantity)+" x "+_listax.cmimdalje+" - "+_listax.emertimi),(Object)(_listax));
_counter = (int) (0);
break;
 };
 }
};
if (_counter==1) { 
_quantity = (Object)("1");
_getrecord.quantity = 1;
mostCurrent._listporosia.AddSingleLine2(BA.ObjectToCharSequence(BA.ObjectToString(_quantity)+" x "+_getrecord.cmimdalje+" - "+_getrecord.emertimi),(Object)(_getrecord));
 };
_list0x = new globvar._recorditem();
_total = 0;
{
final int step42 = 1;
final int limit42 = (int) (mostCurrent._listporosia.getSize()-1);
for (_i = (int) (0); (step42 > 0 && _i <= limit42) || (step42 < 0 && _i >= limit42); _i = ((int)(0 + _i + step42)) ) {
_list0x = new globvar._recorditem();
_list0x.Initialize();
_list0x = (globvar._recorditem)(mostCurrent._listporosia.GetItem(_i));
_total = _total+_list0x.quantity*mostCurrent._globvar._cdbl(mostCurrent.activityBA,_list0x.cmimdalje);
 }
};
mostCurrent._ltotal.setText(BA.ObjectToCharSequence(_total));
 } 
       catch (Exception e55) {
			processBA.setLastException(e55);
anywheresoftware.b4a.keywords.Common.LogImpl("718415665",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
if ((mostCurrent._listporosia.getSize()>0)) { 
mostCurrent._btsend.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._listporosia.getSingleLineLayout().Label.setTextSize((float) (12));
return "";
}
/**
 * Records the tapped row as the target of the edit buttons; -1 is stored only if the list reports
 * size 0.
 */
public static String  _listporosia_itemclick(int _position,Object _value) throws Exception{
mostCurrent._listporosia.SetSelection(_position);
if ((mostCurrent._listporosia.getSize()>0)) { 
_gposition = _position;}
else {
_gposition = (int) (-1);};
return "";
}
/**
 * Receives the result of the asynchronous connect started in _startprinter. On success the whole
 * receipt is written, flushed and confirmed, then the stream and the link are closed.
 */
public static String  _printer_connected(boolean _success) throws Exception{
int _r = 0;
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
_printer.Initialize(_bttermikprinter.getOutputStream());
_printer.WriteLine(_infshtypje);
_printer.Flush();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Printimi u kryer me sukses!"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
_printer.Close();
_bttermikprinter.Disconnect();
 }else {
// On failure, Reprint starts the connection again, so the attempt repeats until it succeeds or the
// user cancels.
_r = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("Printer Error"),"Reprint","Cancel","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_startprinter();
 };
 };
return "";
}
/**
 * Process-wide values, set once per process: empty receipt text, new Bluetooth objects and the
 * payment-mode codes.
 */
public static String  _process_globals() throws Exception{
_infshtypje = "";
_btadmin = new Serial.BluetoothAdmin();
_bttermikprinter = new Serial();
_printer = new File.TextWriterWrapper();
_pa_percaktuar = (int) (0);
_kesh = (int) (1);
// -1 keeps _likujdim_i_vonuar distinct from _pa_percaktuar (0), which is the value state 18 of the
// send flow tests.
_likujdim_i_vonuar = (int) (-1);
_banke = (int) (2);
return "";
}
/**
 * Stores the used invoice number as a new row in the header table, which _idcountrecords reads as
 * max(id) next time. Returns false, with an alert, when the insert fails.
 */
public static boolean  _saveidcountrecords(long _id) throws Exception{
String _sqlinsertsql = "";
boolean _boolinsert = false;
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
return anywheresoftware.b4a.keywords.Common.False;
 };
 };
_sqlinsertsql = "INSERT INTO "+mostCurrent._globvar._globaluser.gActivity+"_header_android (id) VALUES ("+BA.NumberToString(_id)+")";
_boolinsert = anywheresoftware.b4a.keywords.Common.False;
_boolinsert = mostCurrent._globvar._gmysqlhandler.Exec(_sqlinsertsql);
if ((_boolinsert==anywheresoftware.b4a.keywords.Common.True)) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._globvar._alert(mostCurrent.activityBA,"RREGJISTRIM SHITJESH","JU LUTEM VERIFIKONI SHITJEN E KRYER NE FAQEN E SHITJEVE DITORE");
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Same as _saveidcountrecords for globalserial, the table _idcountrecordsmain reads.
 */
public static boolean  _saveidcountrecordsmain(long _id) throws Exception{
String _sqlinsertsql = "";
boolean _boolinsert = false;
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
return anywheresoftware.b4a.keywords.Common.False;
 };
 };
_sqlinsertsql = "INSERT INTO globalserial (id) VALUES ("+BA.NumberToString(_id)+")";
_boolinsert = anywheresoftware.b4a.keywords.Common.False;
_boolinsert = mostCurrent._globvar._gmysqlhandler.Exec(_sqlinsertsql);
if ((_boolinsert==anywheresoftware.b4a.keywords.Common.True)) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._globvar._alert(mostCurrent.activityBA,"RREGJISTRIM SHITJESH","JU LUTEM VERIFIKONI SHITJEN E KRYER NE FAQEN E SHITJEVE DITORE");
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Returns the client's account figures, with every field starting at "?" so unknown values show as
 * ?. A client with no rows returns these placeholders. Any exception returns null, and
 * _activity_resume then leaves its fields unchanged.
 */
public static arketime._gjendje_klienti  _shfaqgjendjenklientit(String _gidnameclient) throws Exception{
arketime._gjendje_klienti _klienti = null;
_klienti = new arketime._gjendje_klienti();
_klienti.Initialize();
_klienti.EMER = "?";
_klienti.VleraDebiTotale = "?";
_klienti.VleraArketime = "?";
_klienti.VleraPagesa = "?";
_klienti.VleraDiference = "?";
try { 
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
return _klienti;
 };
 };
// This first query only tests whether the client has rows.
mostCurrent._recset = (mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT id, emermbiemer, dataora FROM raport_kliente WHERE id = '"+escapeSql(_gidnameclient)+"';"));
if ((mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else if (mostCurrent._recset.RowCount()==0) {
mostCurrent._recset.Close();
 }else {
mostCurrent._recset.Close();
// The DISTINCT query supplies the client's name from its first row.
mostCurrent._recset = (mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT DISTINCT id, emermbiemer, dataora FROM raport_kliente WHERE id = '"+escapeSql(_gidnameclient)+"';"));
if ((mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else {
mostCurrent._recset.setPosition((int) (0));
_klienti.KODI = _gidnameclient;
_klienti.EMER = mostCurrent._recset.GetString2("emermbiemer");
// Each sum removes dots and then turns commas into dots before SUM, so the text 1.234,50 is added
// as 1234.50.
mostCurrent._recsetllog = (mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT SUM(REPLACE(REPLACE(debitotale,'.',''),',','.')) as vdebitotale FROM raport_kliente WHERE id = '"+escapeSql(_gidnameclient)+"';"));
mostCurrent._recsetllog.setPosition((int) (0));
_klienti.VleraDebiTotale = mostCurrent._recsetllog.GetString2("vdebitotale");
mostCurrent._recsetllog.Close();
mostCurrent._recsetllog = (mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT SUM(REPLACE(REPLACE(arketime,'.',''),',','.')) as varketime FROM raport_kliente WHERE id = '"+escapeSql(_gidnameclient)+"';"));
mostCurrent._recsetllog.setPosition((int) (0));
_klienti.VleraArketime = mostCurrent._recsetllog.GetString2("varketime");
mostCurrent._recsetllog.Close();
mostCurrent._recsetllog = (mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT SUM(REPLACE(REPLACE(pagesa,'.',''),',','.')) as vpagesa FROM raport_kliente WHERE id = '"+escapeSql(_gidnameclient)+"';"));
mostCurrent._recsetllog.setPosition((int) (0));
_klienti.VleraPagesa = mostCurrent._recsetllog.GetString2("vpagesa");
mostCurrent._recsetllog.Close();
mostCurrent._recsetllog = (mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT SUM(REPLACE(REPLACE(diferenca,'.',''),',','.')) as vdiferenca FROM raport_kliente WHERE id = '"+escapeSql(_gidnameclient)+"';"));
mostCurrent._recsetllog.setPosition((int) (0));
_klienti.VleraDiference = mostCurrent._recsetllog.GetString2("vdiferenca");
mostCurrent._recsetllog.Close();
mostCurrent._recset.Close();
 };
 };
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("719857483",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
// Null tells the caller the lookup threw.
_klienti = null;
 };
return _klienti;
}
/**
 * Picks the printer among paired devices. With none it shows an error; with exactly one it
 * connects straight away through ConnectInsecure on channel 1. With several it lists the map keys
 * for the user and passes the value of the chosen key to Connect. The result arrives later in
 * _printer_connected.
 */
public static String  _startprinter() throws Exception{
anywheresoftware.b4a.objects.collections.Map _pairmap = null;
anywheresoftware.b4a.objects.collections.List _pairlist = null;
int _result = 0;
int _j = 0;
_pairmap = new anywheresoftware.b4a.objects.collections.Map();
_pairlist = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Printing....."),anywheresoftware.b4a.keywords.Common.True);
_pairmap.Initialize();
try { 
// If reading the paired devices throws, _pairmap keeps its empty initialized map, so the size
// check below reports no printer.
_pairmap = _bttermikprinter.GetPairedDevices();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Getting Paired Devices"),BA.ObjectToCharSequence("Printer Error"),mostCurrent.activityBA);
_printer.Close();
_bttermikprinter.Disconnect();
 };
if (_pairmap.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error Connecting to Printer - Printer Not Found"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else if(_pairmap.getSize()==1) { 
try { 
// The value stored under the single key is what is passed as the connect target.
_bttermikprinter.ConnectInsecure(processBA,_btadmin,BA.ObjectToString(_pairmap.Get(_pairmap.GetKeyAt((int) (0)))),(int) (1));
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Connecting"),BA.ObjectToCharSequence("Printer Error"),mostCurrent.activityBA);
_printer.Close();
_bttermikprinter.Disconnect();
 };
 }else {
_pairlist.Initialize();
{
final int step70 = 1;
final int limit70 = (int) (_pairmap.getSize()-1);
for (_j = (int) (0); (step70 > 0 && _j <= limit70) || (step70 < 0 && _j >= limit70); _j = ((int)(0 + _j + step70)) ) {
_pairlist.Add(_pairmap.GetKeyAt(_j));
 }
};
_result = anywheresoftware.b4a.keywords.Common.InputList(_pairlist,BA.ObjectToCharSequence("Choose device"),(int) (-1),mostCurrent.activityBA);
// A cancelled pick returns DialogResponse.CANCEL and connects nothing.
if ((_result!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL)) { 
_bttermikprinter.Connect(processBA,BA.ObjectToString(_pairmap.Get(_pairlist.Get(_result))));
 };
 };
return "";
}
public static String  _txtsearch_enterpressed() throws Exception{
_itemsfromsearch(mostCurrent._txtsearch.getText());
return "";
}
/**
 * Every text change runs a new query, so the item list follows each keystroke.
 */
public static String  _txtsearch_textchanged(String _oldtext,String _newtext) throws Exception{
_itemsfromsearch(_newtext);
return "";
}
}
