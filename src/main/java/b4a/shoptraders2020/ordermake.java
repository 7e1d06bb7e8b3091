/*
 * Runs an Android screen where a user picks articles for the current client on three sliding pages
 * (categories, articles, chosen lines) and sends them as one order to MySQL, with an optional
 * Bluetooth receipt. The lifecycle methods build a process-wide BA and a per-instance BA and wait
 * for the first layout. They then raise named events such as globals, activity_create and
 * activity_resume, which reach the static underscore subs of the same name. Those subs share state
 * through mostCurrent, static fields such as _gposition and _infshtypje, and the globvar
 * connection. Sending runs as a resumable state machine that inserts one header row, then one row
 * per chosen line, then may print.
 */
package b4a.shoptraders2020;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class ordermake extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on. onCreate and onResume set it, onPause clears it unless
	 * dontPause is set, and several callbacks return early when this differs from it.
	 */
	public static ordermake mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a nonzero layout width; onCreate resets it, so each new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag and cleared right after, so later creations
	 * in the same process pass false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, built in onCreate only while it is null, so it outlives single
	 * instances of this screen.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object bound to the layout; created in afterFirstLayout and passed to
	 * every UI call through mostCurrent.activityBA.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled through addMenuItem and read by onCreateOptionsMenu; it stays null when no item was
     * added, and then no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to the last instance that paused without finishing; a later onCreate finishes
     * that instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;
    /**
     * Cached result of looking up activity_keypress; null means the lookup has not run yet, so it
     * runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public anywheresoftware.b4a.keywords.Common __c = null;
public com.rootsoft.togglelibrary.ToggleLibrary _toggla = null;
public adr.stringfunctions.stringfunctions _sf = null;
/**
 * Fixed array of 15 category slots created in _globals; _displaycategory fills the slots for the
 * first 15 rows and _activity_resume loads the articles of slot 0.
 */
public b4a.shoptraders2020.globvar._varlistcategory[] _glistcategory = null;
/**
 * Shared result set that _displaycategory, _getdatetimefromserver, _idcountrecordsmain, both
 * article loaders and _shfaqgjendjenklientit each replace and close.
 */
public mysql.mysqlhandler.ResultSetWrapper _recset = null;
/**
 * Second result set for the four sum queries, which run while _recset is still open on the client
 * row.
 */
public mysql.mysqlhandler.ResultSetWrapper _recsetllog = null;
/**
 * Used only by _findpricefromclassclient, which runs inside the article loops while _recset is
 * being walked, so it needs its own result set.
 */
public mysql.mysqlhandler.ResultSetWrapper _recordsets = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btexit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btsend = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelleft = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelright = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listcategory = null;
public anywheresoftware.b4a.objects.LabelWrapper _lkamarier = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listitems = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listporosia = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltotal = null;
public anywheresoftware.b4a.objects.LabelWrapper _litemslistname = null;
/**
 * Receipt text: the send state machine rebuilds it from scratch for each order and
 * _printer_connected writes it to the printer stream.
 */
public static String _infshtypje = "";
/**
 * Static, so the Bluetooth objects survive a new instance of the screen; they are initialized only
 * on the first activity_create.
 */
public static anywheresoftware.b4a.objects.Serial.BluetoothAdmin _btadmin = null;
public static anywheresoftware.b4a.objects.Serial _bttermikprinter = null;
public static anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _printer = null;
public static int _pa_percaktuar = 0;
public static int _kesh = 0;
public static int _likujdim_i_vonuar = 0;
public static int _banke = 0;
/**
 * Name of a category: the first row after _displaycategory, or the row clicked in
 * _listcategory_itemclick.
 */
public static String _idcategory = "";
/**
 * Holds the latest copy made by _btnreenter_click; each press creates a new record, so copies
 * already in the list stay separate objects.
 */
public b4a.shoptraders2020.globvar._recorditem _getrecordvalue = null;
/**
 * Index into _listporosia of the line that the add, minus, quantity, type, delete and re-enter
 * buttons act on. Edits remove and re-append the line, so after each edit this is set to the last
 * index; a delete that empties the list gives size minus one, that is -1.
 */
public static int _gposition = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreenter = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndelete = null;
public b4a.shoptraders2020.editbox._cinputbox _eb = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclearall = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnminus = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdtipi = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cporosianullim = null;
public anywheresoftware.b4a.objects.LabelWrapper _lcodenameclient = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagetable = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnquantity = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdebitotale = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdblvlera_ark = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdblvlera_pag = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdiference = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cshtypjefature = null;
public anywheresoftware.b4a.objects.LabelWrapper _lvlera = null;
public anywheresoftware.b4a.objects.LabelWrapper _lkerkim = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnkerkim = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelheadercategory = null;
public anywheresoftware.b4a.objects.LabelWrapper _lkategorite = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcenterk = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcentera = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcenterp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btkategori = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btartikujt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btporosite = null;
public anywheresoftware.b4a.objects.LabelWrapper _lleke = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnchangeclient = null;
/**
 * Module references; in the shown code only _scale, _globvar and _editbox are called through them.
 */
public b4a.shoptraders2020.main _main = null;
public b4a.shoptraders2020.tavolina _tavolina = null;
public b4a.shoptraders2020.takimeklient _takimeklient = null;
public b4a.shoptraders2020.orderklient _orderklient = null;
public b4a.shoptraders2020.arketime _arketime = null;
public b4a.shoptraders2020.btprint _btprint = null;
public b4a.shoptraders2020.editbox _editbox = null;
public b4a.shoptraders2020.encrypt _encrypt = null;
public b4a.shoptraders2020.globvar _globvar = null;
public b4a.shoptraders2020.magazina _magazina = null;
public b4a.shoptraders2020.mypassword _mypassword = null;
public b4a.shoptraders2020.options _options = null;
public b4a.shoptraders2020.orders _orders = null;
public b4a.shoptraders2020.readwritefile _readwritefile = null;
public b4a.shoptraders2020.sales _sales = null;
public b4a.shoptraders2020.salesall _salesall = null;
public b4a.shoptraders2020.salesmenu _salesmenu = null;
public b4a.shoptraders2020.scale _scale = null;
public b4a.shoptraders2020.signaturecapture _signaturecapture = null;
public b4a.shoptraders2020.starter _starter = null;
public b4a.shoptraders2020.statistikaarketimesh _statistikaarketimesh = null;
public b4a.shoptraders2020.tableview _tableview = null;
public b4a.shoptraders2020.takime _takime = null;
public b4a.shoptraders2020.takimemake _takimemake = null;

/**
 * Calls initializeProcessGlobals on the main class of this package by reflection, so the main
 * module's process globals are set up before this screen's own; any failure, such as a missing
 * method, is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static Class<?> getObject() {
		return ordermake.class;
	}
/**
 * Creates or reuses the process BA, installs an empty BALayout as the content and hands a
 * WaitForLayout poller to the starter helper; activity_create is not raised here, only after the
 * layout has a size.
 */
@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first screen in the process builds the process BA, maps the subs of this class so
		// events raised by name can find the static underscore methods, and sets the display
		// density on BALayout once.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.shoptraders2020", "b4a.shoptraders2020.ordermake");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Only a different live instance is finished; a null referent means the older one is
			// already gone.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ordermake).");
				p.finish();
			}
		}
        // The process BA stays marked paused until afterFirstLayout or ResumeMessage clears the
        // flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is a false constant, so the title feature is always removed; requestFeature
		// has to come before the setContentView call below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
        // Clears the old activity BA reference until afterFirstLayout stores a weak handle to the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the poller waits for this instance's own layout pass.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the helper returns true the poller is posted here 5 ms later; when it returns false
        // this method posts nothing.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then pins the layout params to the
	 * measured size and runs afterFirstLayout once. It stops early when the flag is already set or
	 * no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A zero width means no layout pass has happened yet, so the check is posted again.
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
	 * Builds the activity BA and its wrapper, sets up shell mode when active, runs the process
	 * globals and then the globals event, and raises activity_create followed by activity_resume.
	 */
	private void afterFirstLayout() {
        // A poller from an older instance can fire after a newer one took over; that older
        // instance then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.shoptraders2020", "b4a.shoptraders2020.ordermake");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids count from zero again for the layout that activity_create loads.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			// SHELL is raised only for the first creation; CREATE and the shell re-initialization
			// run every time shell mode is detected.
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.shoptraders2020.ordermake", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals must exist before activity_create, because _activity_create uses _sf, _toggla
        // and the other wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ordermake) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Later creations in this process pass false to activity_create.
		isFirst = false;
		// If activity_create made another instance current, this one skips the resume step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ordermake) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection only from SDK 11, and a failure is only
        // logged.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Gathers menu items before onCreateOptionsMenu runs; the list is created on first use.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook that returns true takes over the menu. Otherwise each gathered item is added with its
	 * icon, shown as an action when addToBar is set, and wired to raise its lowercased event name
	 * plus _click.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for the home click exists; the calls
            // go through reflection and any error is only logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no gathered items false is returned, so no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The home button raises activity_actionbarhomeclick and consumes the click; other items go to
  * the base class, since gathered items carry their own click listeners.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }    
    else
        return super.onOptionsItemSelected(item); 
}
 /**
  * The hook may change the menu; true is returned in every case, so the menu is shown.
  */
 @Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to hooks of the same name after the base call.
  */
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when a handler for it exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus _click with the item title as the sender.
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
    /**
     * The hook runs first. When activity_keypress exists, the back key on SDK 18 and above is
     * posted to run later and counted as handled at once; other keys run the handler now and fall
     * back to the base class when it returns false.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress: a null or true result consumes the key, false with the back key
	 * finishes this screen and also consumes it, and false with any other key returns false.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// Example: _activity_keypress returns false for the back key when its box is not
			// visible, so this branch finishes the screen.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown for activity_keyup, without the delayed back-key case; a null or
     * true result consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	/**
	 * Stores the new intent so later getIntent calls see it, then forwards it to the hook.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early when activity_create has not built the wrapper yet or this is no longer the
     * current instance. Otherwise it dismisses any message box, raises activity_pause with whether
     * the screen is finishing, and, unless dontPause is set, marks the process paused and clears
     * mostCurrent.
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
            BA.LogInfo("** Activity (ordermake) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (ordermake) Pause event (activity is not paused). **");
        // mostCurrent is still set at this point because it is cleared only after this event.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen paused without finishing is remembered so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Forgets the remembered instance and forwards to the hook.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * mostCurrent is set before the hook, so static subs act on this instance from here on.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised here, so it runs after the current
        	// lifecycle call has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only while its instance is still current; a paused or replaced
     * instance is ignored.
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
            BA.LogInfo("** Activity (ordermake) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results go to processBA first; the hook then receives only the two codes, without the data
	 * intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and creates fresh wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission; a grant result of 0, the platform's
     * granted value, is passed as true and any other value as false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Sets scaling and orientation, loads the ordermake layout, then sizes and places every control
 * from the screen size and _gap. Shared printer objects are set up only on the first run, and the
 * screen then starts on the category page.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _gap = 0;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.object.RippleViewWrapper _rp = null;
mostCurrent._scale._setrate(mostCurrent.activityBA,0.5);
mostCurrent._scale._scaleall(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.True);
_gap = 0;
_p = new anywheresoftware.b4a.phone.Phone();
_gap = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))*mostCurrent._scale._getscalex(mostCurrent.activityBA));
// small devices are locked to portrait
if (mostCurrent._scale._getdevicephysicalsize(mostCurrent.activityBA)<6) { 
_p.SetScreenOrientation(processBA,(int) (1));
 }else {
_p.SetScreenOrientation(processBA,(int) (-1));
 };
mostCurrent._activity.LoadLayout("ordermake",mostCurrent.activityBA);
// the four bottom buttons share the screen width
mostCurrent._btkategori.setWidth((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_gap*5)/(double)4));
mostCurrent._btartikujt.setWidth((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_gap*5)/(double)4));
mostCurrent._btporosite.setWidth((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_gap*5)/(double)4));
mostCurrent._btexit.setWidth((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_gap*5)/(double)4));
// Buttons are placed from the right: btexit ends one gap before the right edge, and each button to
// its left ends at the screen width minus the widths of the buttons to its right and one more gap
// per button. Example with width 1080, gap 6 and widths 262: btporosite ends at 806, btartikujt at
// 538 and btkategori at 270. All four end one gap above the bottom.
mostCurrent._scale._setbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btexit.getObject()))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_gap));
mostCurrent._scale._setright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btexit.getObject()))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_gap));
mostCurrent._scale._setbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btporosite.getObject()))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_gap));
mostCurrent._scale._setright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btporosite.getObject()))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btexit.getWidth()-_gap*2));
mostCurrent._scale._setbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btartikujt.getObject()))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_gap));
mostCurrent._scale._setright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btartikujt.getObject()))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btexit.getWidth()-mostCurrent._btporosite.getWidth()-_gap*3));
mostCurrent._scale._setbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btkategori.getObject()))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_gap));
mostCurrent._scale._setright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btkategori.getObject()))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btexit.getWidth()-mostCurrent._btporosite.getWidth()-mostCurrent._btartikujt.getWidth()-_gap*4));
// The three page panels span 0 to the full width and 0 to 100%y minus the button height and two
// gaps, so they share one area and only their left position decides which one shows.
mostCurrent._scale._setleftandright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelcenterk.getObject()))),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._scale._settopandbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelcenterk.getObject()))),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btkategori.getHeight()-_gap*2));
mostCurrent._scale._setleftandright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelcentera.getObject()))),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._scale._settopandbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelcentera.getObject()))),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btkategori.getHeight()-_gap*2));
mostCurrent._scale._setleftandright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelcenterp.getObject()))),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._scale._settopandbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelcenterp.getObject()))),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btkategori.getHeight()-_gap*2));
// The header label starts one gap right of the image and stops two gaps before btnchangeclient,
// which itself ends one gap before the page's right edge.
mostCurrent._labelheadercategory.setLeft((int) (mostCurrent._imagetable.getLeft()+mostCurrent._imagetable.getWidth()+_gap));
mostCurrent._labelheadercategory.setWidth((int) (mostCurrent._panelcenterk.getWidth()-mostCurrent._labelheadercategory.getLeft()-mostCurrent._btnchangeclient.getWidth()-_gap*2));
mostCurrent._btnchangeclient.setLeft((int) (mostCurrent._panelcenterk.getWidth()-mostCurrent._btnchangeclient.getWidth()-_gap));
// Subtracting twice the left offset gives the same margin on both sides.
mostCurrent._lkategorite.setWidth((int) (mostCurrent._panelcenterk.getWidth()-mostCurrent._lkategorite.getLeft()*2));
mostCurrent._listcategory.setWidth((int) (mostCurrent._panelcenterk.getWidth()-mostCurrent._listcategory.getLeft()*2));
// The category list fills the page down to one gap above its bottom.
mostCurrent._listcategory.setHeight((int) (mostCurrent._panelcenterk.getHeight()-mostCurrent._listcategory.getTop()-_gap));
mostCurrent._litemslistname.setWidth((int) (mostCurrent._panelcentera.getWidth()-mostCurrent._litemslistname.getLeft()*2));
// panelright covers the rest of the articles page below its own top.
mostCurrent._panelright.setHeight((int) (mostCurrent._panelcentera.getHeight()-mostCurrent._panelright.getTop()));
mostCurrent._panelright.setWidth(mostCurrent._panelcentera.getWidth());
mostCurrent._lkerkim.setLeft(_gap);
// Search row: the label at one gap from the left, the search button ending one gap before the
// right edge, and the text field filling the space between them.
mostCurrent._btnkerkim.setLeft((int) (mostCurrent._panelright.getWidth()-mostCurrent._btnkerkim.getWidth()-_gap));
mostCurrent._txtsearch.setLeft((int) (mostCurrent._lkerkim.getLeft()+mostCurrent._lkerkim.getWidth()+_gap));
// Example: panel width 1080, gap 6, label left 6 and width 100, button width 150 give a field from
// 112 with width 1080 - 268 = 812, ending at 924, where the button starts.
mostCurrent._txtsearch.setWidth((int) (mostCurrent._panelright.getWidth()-(mostCurrent._lkerkim.getLeft()+mostCurrent._lkerkim.getWidth()+mostCurrent._btnkerkim.getWidth()+_gap*2)));
mostCurrent._listitems.setWidth((int) (mostCurrent._panelright.getWidth()-_gap*2));
mostCurrent._listitems.setHeight((int) (mostCurrent._panelright.getHeight()-mostCurrent._listitems.getTop()));
// Four controls share the row on panelcenterp with the same five-gap formula, each one starting
// one gap after the previous one ends.
mostCurrent._cporosianullim.setLeft(_gap);
mostCurrent._cporosianullim.setWidth((int) ((mostCurrent._panelcenterp.getWidth()-_gap*5)/(double)4));
mostCurrent._btnadd.setLeft((int) (mostCurrent._cporosianullim.getLeft()+mostCurrent._cporosianullim.getWidth()+_gap));
mostCurrent._btnadd.setWidth((int) ((mostCurrent._panelcenterp.getWidth()-_gap*5)/(double)4));
mostCurrent._btnminus.setLeft((int) (mostCurrent._btnadd.getLeft()+mostCurrent._btnadd.getWidth()+_gap));
mostCurrent._btnminus.setWidth((int) ((mostCurrent._panelcenterp.getWidth()-_gap*5)/(double)4));
mostCurrent._btnclearall.setLeft((int) (mostCurrent._btnminus.getLeft()+mostCurrent._btnminus.getWidth()+_gap));
mostCurrent._btnclearall.setWidth((int) ((mostCurrent._panelcenterp.getWidth()-_gap*5)/(double)4));
// panelleft stops above the send button, leaving room for the button height plus four gaps.
mostCurrent._panelleft.setHeight((int) (mostCurrent._panelcenterp.getHeight()-mostCurrent._panelleft.getTop()-mostCurrent._btsend.getHeight()-_gap*4));
mostCurrent._panelleft.setWidth(mostCurrent._panelcenterp.getWidth());
// The same four-column row is laid out inside panelleft.
mostCurrent._btnquantity.setLeft(_gap);
mostCurrent._btnquantity.setWidth((int) ((mostCurrent._panelleft.getWidth()-_gap*5)/(double)4));
mostCurrent._btnreenter.setLeft((int) (mostCurrent._btnquantity.getLeft()+mostCurrent._btnquantity.getWidth()+_gap));
mostCurrent._btnreenter.setWidth((int) ((mostCurrent._panelleft.getWidth()-_gap*5)/(double)4));
mostCurrent._cmdtipi.setLeft((int) (mostCurrent._btnreenter.getLeft()+mostCurrent._btnreenter.getWidth()+_gap));
mostCurrent._cmdtipi.setWidth((int) ((mostCurrent._panelleft.getWidth()-_gap*5)/(double)4));
mostCurrent._btndelete.setLeft((int) (mostCurrent._cmdtipi.getLeft()+mostCurrent._cmdtipi.getWidth()+_gap));
mostCurrent._btndelete.setWidth((int) ((mostCurrent._panelleft.getWidth()-_gap*5)/(double)4));
// The bottom labels stack upward: the checkbox one gap above panelleft's bottom, the total label
// one gap above the checkbox and lvlera one gap above the total; lleke overlaps the lower part of
// the total label.
mostCurrent._cshtypjefature.setTop((int) (mostCurrent._panelleft.getHeight()-mostCurrent._cshtypjefature.getHeight()-_gap));
mostCurrent._ltotal.setTop((int) (mostCurrent._cshtypjefature.getTop()-mostCurrent._ltotal.getHeight()-_gap));
mostCurrent._lleke.setTop((int) (mostCurrent._ltotal.getTop()+mostCurrent._ltotal.getHeight()-_gap*2));
mostCurrent._lvlera.setTop((int) (mostCurrent._ltotal.getTop()-mostCurrent._lvlera.getHeight()-_gap));
mostCurrent._ltotal.setLeft((int) (mostCurrent._panelleft.getLeft()-mostCurrent._ltotal.getWidth()-_gap));
mostCurrent._lleke.setLeft((int) (mostCurrent._ltotal.getLeft()+mostCurrent._ltotal.getWidth()-mostCurrent._lleke.getWidth()-_gap));
mostCurrent._listporosia.setWidth((int) (mostCurrent._panelleft.getWidth()-_gap*2));
// The line list ends above the three stacked labels with four gaps to spare.
mostCurrent._listporosia.setHeight((int) (mostCurrent._panelleft.getHeight()-mostCurrent._listporosia.getTop()-mostCurrent._lvlera.getHeight()-mostCurrent._ltotal.getHeight()-mostCurrent._cshtypjefature.getHeight()-_gap*4));
// btsend sits two gaps above the page bottom and is centred with left = (page width - button
// width) / 2.
mostCurrent._btsend.setTop((int) (mostCurrent._panelcenterp.getHeight()-mostCurrent._btsend.getHeight()-_gap*2));
mostCurrent._btsend.setLeft((int) ((mostCurrent._panelcenterp.getWidth()-mostCurrent._btsend.getWidth())/(double)2));
// The event names BlueTeeth and Printer choose which subs receive these objects' events, such as
// _printer_connected.
if (_firsttime) { 
mostCurrent._sf._initialize(processBA);
mostCurrent._toggla.Initialize(processBA);
_btadmin.Initialize(processBA,"BlueTeeth");
_bttermikprinter.Initialize("Printer");
 };
// Loads porosite.png from the assets into the table image, passing 10 as the corner value.
mostCurrent._globvar._image_roundcorners(mostCurrent.activityBA,mostCurrent._imagetable,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"porosite.png",(int) (10));
// One local is initialized ten times, once per view: red with 200 for the exit and send buttons,
// white with 200 for the other eight buttons.
_rp = new anywheresoftware.b4a.object.RippleViewWrapper();
_rp.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btexit.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_rp.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btsend.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_rp.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnclearall.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_rp.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnadd.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_rp.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnminus.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_rp.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnquantity.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_rp.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._cmdtipi.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_rp.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btndelete.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_rp.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnreenter.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_rp.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnchangeclient.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (200),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listitems.getSingleLineLayout().Label.setTextSize((float) (12));
// The search field and the four fields filled from the client totals get a black background.
mostCurrent._txtsearch.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtdebitotale.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtdblvlera_ark.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtdblvlera_pag.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtdiference.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// start on the category page, the other pages are moved off screen
mostCurrent._panelcenterk.setLeft((int) (0));
mostCurrent._panelcentera.setLeft((int) (-mostCurrent._panelcentera.getWidth()));
mostCurrent._panelcenterp.setLeft((int) (-mostCurrent._panelcenterp.getWidth()));
// The button of the visible page is disabled and the other two enabled; the three page click
// handlers repeat this pattern.
mostCurrent._btkategori.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btartikujt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btporosite.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Back while Visible is true calls _editbox._hide and returns true, so HandleKeyDelayed consumes
 * the key. Any other case returns false, so back then finishes the screen and other keys get the
 * default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._eb.Visible) { 
mostCurrent._editbox._hide(mostCurrent.activityBA,mostCurrent._eb);
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Bluetooth is switched off on every pause and back on at the end of _activity_resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._toggla.TurnBluetoothOff();
return "";
}
/**
 * Reconnects when needed, shows the user and the client, fills the four total fields, reloads the
 * categories and the articles of the first slot, and disables send. Since a successful
 * _displaycategory empties the chosen lines, such a resume starts with an empty order. Any
 * exception is logged and the remaining steps are skipped.
 */
public static String  _activity_resume() throws Exception{
b4a.shoptraders2020.arketime._gjendje_klienti _gk = null;
try {
// Reconnect pattern shared with the query subs: read the connection settings, initialize the
// handler with host:port, and stop with a message if it is still not connected.
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 };
 };
mostCurrent._lkamarier.setText(BA.ObjectToCharSequence(mostCurrent._globvar._globaluser.gUser+" [ "+mostCurrent._globvar._globaluser.gID+" ] "));
mostCurrent._lcodenameclient.setText(BA.ObjectToCharSequence(mostCurrent._globvar._globalidnameclient.gName+" [ "+mostCurrent._globvar._globalidnameclient.gID+" ] "));
_gk = new b4a.shoptraders2020.arketime._gjendje_klienti();
_gk.Initialize();
// The returned object replaces the local; it is null only when _shfaqgjendjenklientit caught an
// exception, and the four fields then keep their old text.
_gk = _shfaqgjendjenklientit(mostCurrent._globvar._globalidnameclient.gID);
if (_gk!= null) { 
// The fields show the values as returned, which are "?" when the client has no rows.
mostCurrent._txtdebitotale.setText(BA.ObjectToCharSequence(_gk.VleraDebiTotale));
mostCurrent._txtdblvlera_ark.setText(BA.ObjectToCharSequence(_gk.VleraArketime));
mostCurrent._txtdblvlera_pag.setText(BA.ObjectToCharSequence(_gk.VleraPagesa));
mostCurrent._txtdiference.setText(BA.ObjectToCharSequence(_gk.VleraDiference));
 };
_displaycategory();
// Slot 0 holds the first category row, so the articles page starts with that category.
_itemsfromcategory(mostCurrent._glistcategory[(int) (0)].gName);
// Send stays disabled until an article is added from the articles list.
mostCurrent._btsend.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._toggla.TurnBluetoothOn();
 } 
       catch (Exception e69) {
			processBA.setLastException(e69);
anywheresoftware.b4a.keywords.Common.LogImpl("711468838",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Shows the articles page: the visible page sits at left 0 and the other two at minus their own
 * width, off to the left.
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
 * Finishes this screen and opens orderklient; _btnchangeclient_click does the same.
 */
public static String  _btexit_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"orderklient");
return "";
}
public static String  _btkategori_click() throws Exception{
mostCurrent._panelcenterk.setLeft((int) (0));
mostCurrent._panelcentera.setLeft((int) (-mostCurrent._panelcentera.getWidth()));
mostCurrent._panelcenterp.setLeft((int) (-mostCurrent._panelcenterp.getWidth()));
mostCurrent._btkategori.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btartikujt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btporosite.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btnadd_click() throws Exception{
b4a.shoptraders2020.globvar._recorditem _ri = null;
b4a.shoptraders2020.globvar._recorditem _getitem = null;
Object _q = null;
double _gtotal = 0;
_ri = new b4a.shoptraders2020.globvar._recorditem();
_q = new Object();
_gtotal = 0;
if (_gposition>=0 && mostCurrent._listporosia.getSize()>0) { 
_ri.Initialize();
_ri = (b4a.shoptraders2020.globvar._recorditem)(mostCurrent._listporosia.GetItem(_gposition));
// The new quantity is checked through its string form; a value that does not read as a number
// falls back to "1".
_q = (Object)(_ri.quantity+1);
_q = (Object)(!anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_q)) ? (Object)("1") : _q);
_ri.quantity = mostCurrent._globvar._cdbl(mostCurrent.activityBA,BA.ObjectToString(_q));
// Removing and re-adding places the edited line last, which is why _gposition is set to the last
// index right after.
mostCurrent._listporosia.RemoveAt(_gposition);
mostCurrent._listporosia.AddSingleLine2(BA.ObjectToCharSequence(BA.ObjectToString((Object)(_ri.quantity))+" x "+_ri.cmimdalje+" - "+_ri.emertimi),(Object)(_ri));
_gposition = (int) (mostCurrent._listporosia.getSize()-1);
// The total is the sum of quantity times price, the price read from its string with _cdbl; a
// failure is logged and leaves the total label unchanged.
try {
_gtotal = 0;
{
final int step9 = 1;
final int limit9 = (int) (mostCurrent._listporosia.getSize()-1);
for (int _i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ; _i = ((int)(0 + _i + step9)) ) {
_getitem = new b4a.shoptraders2020.globvar._recorditem();
_getitem.Initialize();
_getitem = (b4a.shoptraders2020.globvar._recorditem)(mostCurrent._listporosia.GetItem(_i));
_gtotal = _gtotal+(_getitem.quantity*mostCurrent._globvar._cdbl(mostCurrent.activityBA,_getitem.cmimdalje));
 }
};
mostCurrent._ltotal.setText(BA.ObjectToCharSequence(_gtotal));
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("712451873",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
public static String  _btnchangeclient_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"orderklient");
return "";
}
/**
 * Empties the lines, shows 0.0 and disables send; _gposition is left as it is.
 */
public static String  _btnclearall_click() throws Exception{
mostCurrent._listporosia.Clear();
mostCurrent._ltotal.setText(BA.ObjectToCharSequence("0.0"));
mostCurrent._btsend.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Removes the selected line, recomputes the total, and enables send only if lines remain.
 */
public static String  _btndelete_click() throws Exception{
b4a.shoptraders2020.globvar._recorditem _getitem = null;
double _gtotal = 0;
try {
if (_gposition>=0 && mostCurrent._listporosia.getSize()>0) { 
mostCurrent._listporosia.RemoveAt(_gposition);
// When the last line goes this becomes -1, the total loop runs zero times and the label shows 0.
_gposition = (int) (mostCurrent._listporosia.getSize()-1);
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._listporosia.getSize()-1);
for (int _i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ; _i = ((int)(0 + _i + step8)) ) {
_getitem = (b4a.shoptraders2020.globvar._recorditem)(mostCurrent._listporosia.GetItem(_i));
_gtotal = _gtotal+(_getitem.quantity*mostCurrent._globvar._cdbl(mostCurrent.activityBA,_getitem.cmimdalje));
 }
};
mostCurrent._ltotal.setText(BA.ObjectToCharSequence(_gtotal));
 };
if (mostCurrent._listporosia.getSize()>0) { 
mostCurrent._btsend.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btsend.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("711993102",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs the same name search as the text field.
 */
public static String  _btnkerkim_click() throws Exception{
_itemsfromsearch(mostCurrent._txtsearch.getText());
return "";
}
/**
 * Lowers the selected line's quantity by one and moves it last, or removes the line. Example: 2.5
 * becomes 1.5; 1 or 0.5 removes the line. The total is recomputed afterwards.
 */
public static String  _btnminus_click() throws Exception{
b4a.shoptraders2020.globvar._recorditem _ri = null;
b4a.shoptraders2020.globvar._recorditem _getitem = null;
Object _q = null;
double _gtotal = 0;
_ri = new b4a.shoptraders2020.globvar._recorditem();
_q = new Object();
_gtotal = 0;
if (_gposition>=0 && mostCurrent._listporosia.getSize()>0) { 
_ri.Initialize();
_ri = (b4a.shoptraders2020.globvar._recorditem)(mostCurrent._listporosia.GetItem(_gposition));
// a quantity of one is removed from the order instead of going to zero
if (mostCurrent._globvar._cdbl(mostCurrent.activityBA,BA.NumberToString(_ri.quantity))>1) { 
_q = (Object)(mostCurrent._globvar._cdbl(mostCurrent.activityBA,BA.NumberToString(_ri.quantity))-1);
_q = (Object)(!anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_q)) ? (Object)("1") : _q);
_ri.quantity = mostCurrent._globvar._cdbl(mostCurrent.activityBA,BA.ObjectToString(_q));
mostCurrent._listporosia.RemoveAt(_gposition);
mostCurrent._listporosia.AddSingleLine2(BA.ObjectToCharSequence(BA.ObjectToString((Object)(_ri.quantity))+" x "+_ri.cmimdalje+" - "+_ri.emertimi),(Object)(_ri));
 }else {
mostCurrent._listporosia.RemoveAt(_gposition);
 };
// After a removal this is the new last index, or -1 when the list became empty.
_gposition = (int) (mostCurrent._listporosia.getSize()-1);
try {
_gtotal = 0;
{
final int step14 = 1;
final int limit14 = (int) (mostCurrent._listporosia.getSize()-1);
for (int _i = (int) (0) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14) ; _i = ((int)(0 + _i + step14)) ) {
_getitem = new b4a.shoptraders2020.globvar._recorditem();
_getitem.Initialize();
_getitem = (b4a.shoptraders2020.globvar._recorditem)(mostCurrent._listporosia.GetItem(_i));
_gtotal = _gtotal+(_getitem.quantity*mostCurrent._globvar._cdbl(mostCurrent.activityBA,_getitem.cmimdalje));
 }
};
mostCurrent._ltotal.setText(BA.ObjectToCharSequence(_gtotal));
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("712517413",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
/**
 * With at least one line, asks for a new quantity for the selected line. On confirm, the line is
 * re-appended last with the entered quantity, the total recomputed and _editbox._hide called; any
 * other answer leaves the lines untouched.
 */
public static String  _btnquantity_click() throws Exception{
b4a.shoptraders2020.globvar._recorditem _ri = null;
b4a.shoptraders2020.globvar._recorditem _getitem = null;
Object _q = null;
double _gtotal = 0;
int _result = 0;
if (mostCurrent._listporosia.getSize()>0) { 
_ri = new b4a.shoptraders2020.globvar._recorditem();
_q = new Object();
_gtotal = 0;
// 12290: numeric keyboard accepting signed decimal values
_result = mostCurrent._editbox._show(mostCurrent.activityBA,mostCurrent._eb,mostCurrent._activity,"SASIA PER ARTIKULLIN E ZGJEDHUR.","sasia","Konfirmo","Dalje",(int) (12290),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (350)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270)));
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_ri.Initialize();
_ri = (b4a.shoptraders2020.globvar._recorditem)(mostCurrent._listporosia.GetItem(_gposition));
// A typed value such as abc fails IsNumber and is replaced by 1.
_q = (Object)(mostCurrent._eb.Result);
_q = (Object)(!anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_q)) ? (Object)("1") : _q);
_ri.quantity = mostCurrent._globvar._cdbl(mostCurrent.activityBA,BA.ObjectToString(_q));
mostCurrent._listporosia.RemoveAt(_gposition);
mostCurrent._listporosia.AddSingleLine2(BA.ObjectToCharSequence(BA.ObjectToString((Object)(_ri.quantity))+" x "+_ri.cmimdalje+" - "+_ri.emertimi),(Object)(_ri));
_gposition = (int) (mostCurrent._listporosia.getSize()-1);
try {
_gtotal = 0;
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._listporosia.getSize()-1);
for (int _i = (int) (0) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19) ; _i = ((int)(0 + _i + step19)) ) {
_getitem = new b4a.shoptraders2020.globvar._recorditem();
_getitem.Initialize();
_getitem = (b4a.shoptraders2020.globvar._recorditem)(mostCurrent._listporosia.GetItem(_i));
_gtotal = _gtotal+(_getitem.quantity*mostCurrent._globvar._cdbl(mostCurrent.activityBA,_getitem.cmimdalje));
 }
};
mostCurrent._ltotal.setText(BA.ObjectToCharSequence(_gtotal));
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.LogImpl("712189731",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
mostCurrent._editbox._hide(mostCurrent.activityBA,mostCurrent._eb);
 };
return "";
}
/**
 * Appends a copy of the selected line as a new line with quantity 1 and recomputes the total;
 * _gposition and the send button are not changed.
 */
public static String  _btnreenter_click() throws Exception{
double _gtotal = 0;
b4a.shoptraders2020.globvar._recorditem _getitem = null;
_gtotal = 0;
if (_gposition>=0 && mostCurrent._listporosia.getSize()>0) { 
_getitem = (b4a.shoptraders2020.globvar._recorditem)(mostCurrent._listporosia.GetItem(_gposition));
mostCurrent._getrecordvalue = new b4a.shoptraders2020.globvar._recorditem();
mostCurrent._getrecordvalue.Initialize();
mostCurrent._getrecordvalue.id = _getitem.id;
mostCurrent._getrecordvalue.barcode = _getitem.barcode;
mostCurrent._getrecordvalue.emertimi = _getitem.emertimi;
mostCurrent._getrecordvalue.cmimhyrje = _getitem.cmimhyrje;
mostCurrent._getrecordvalue.cmimdalje = _getitem.cmimdalje;
mostCurrent._getrecordvalue.TEMP_cmimdalje = _getitem.TEMP_cmimdalje;
mostCurrent._getrecordvalue.sasia = _getitem.sasia;
mostCurrent._getrecordvalue.tvsh = _getitem.tvsh;
mostCurrent._getrecordvalue.kategoria = _getitem.kategoria;
mostCurrent._getrecordvalue.njesia = _getitem.njesia;
mostCurrent._getrecordvalue.typeitem = _getitem.typeitem;
// The copy starts at 1 whatever the source quantity is; the source line keeps its own.
mostCurrent._getrecordvalue.quantity = 1;
mostCurrent._listporosia.AddSingleLine2(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._getrecordvalue.quantity)+" x "+mostCurrent._getrecordvalue.cmimdalje+" - "+mostCurrent._getrecordvalue.emertimi),(Object)(mostCurrent._getrecordvalue));
try {
_gtotal = 0;
{
final int step12 = 1;
final int limit12 = (int) (mostCurrent._listporosia.getSize()-1);
for (int _i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ; _i = ((int)(0 + _i + step12)) ) {
_getitem = new b4a.shoptraders2020.globvar._recorditem();
_getitem.Initialize();
_getitem = (b4a.shoptraders2020.globvar._recorditem)(mostCurrent._listporosia.GetItem(_i));
_gtotal = _gtotal+(_getitem.quantity*mostCurrent._globvar._cdbl(mostCurrent.activityBA,_getitem.cmimdalje));
 }
};
mostCurrent._ltotal.setText(BA.ObjectToCharSequence(_gtotal));
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("712058646",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
/**
 * Shows the page with the chosen lines.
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
 * Starts the send state machine. A null parent works because every member it reaches through
 * parent is static.
 */
public static void  _btsend_click() throws Exception{
ResumableSub_btSend_Click rsub = new ResumableSub_btSend_Click(null);
rsub.resume(processBA, null);
}
/**
 * Each case stores the next state; a Sleep call returns, and the runtime later calls resume, which
 * continues at the state stored just after it. Order: user and client checks, progress dialog,
 * header insert, one insert per line, progress hidden, total appended, optional printing, then the
 * category reload and a success message.
 */
public static class ResumableSub_btSend_Click extends BA.ResumableSub {
public ResumableSub_btSend_Click(b4a.shoptraders2020.ordermake parent) {
this.parent = parent;
}
b4a.shoptraders2020.ordermake parent;
/**
 * All working values are fields so they survive the returns at each Sleep; limit56 and step56 hold
 * the line loop bounds for states 12, 34 and 35.
 */
int limit56;
int step56;
int _gindexneworderall = 0;
boolean _gshtypjefature = false;
String _gmainidserial = "";
String _gmainid = "";
String _dataora = "";
anywheresoftware.b4a.objects.collections.List _date_time = null;
String _sqlinsertsql = "";
boolean _boolinsert = false;
b4a.shoptraders2020.globvar._orderheader _headerorder = null;
b4a.shoptraders2020.globvar._orderlines _merrorder = null;
double _dblme = 0;
int _i = 0;
b4a.shoptraders2020.globvar._recorditem _getitem = null;
double _cmimidalje = 0;
double _sasiadalje = 0;
int _tvshdalje = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The checkbox is read once here, so changing it while the send runs has no effect on this run.
_gshtypjefature = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.DateTime.setDateFormat("yyyy-MM-dd");
_gshtypjefature = parent.mostCurrent._cshtypjefature.getChecked();
if (true) break;

case 1:
this.state = 4;
// A missing user, including the text null, shows a message, opens the sales screen and ends the
// run before anything is inserted.
if ((parent.mostCurrent._globvar._globaluser.gUser.equals("")) || (parent.mostCurrent._globvar._globaluser.gUser== null) || (parent.mostCurrent._globvar._globaluser.gUser.equals("null"))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Rihyre ne program per zgjedhje perdoruesi..."),BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()),parent.mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"sales");
return;

case 4:
this.state = 7;
// The same check for the client id.
if ((parent.mostCurrent._globvar._globalidnameclient.gID.equals("")) || (parent.mostCurrent._globvar._globalidnameclient.gID== null) || (parent.mostCurrent._globvar._globalidnameclient.gID.equals("null"))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Rihyre ne program per zgjedhje klienti..."),BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()),parent.mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"sales");
return;

case 7:
this.state = 8;
// Sleep(0) hands control back to the message loop; the run continues at state 32, which shows the
// progress dialog and yields again before the queries.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 32;
return;

case 8:
this.state = 11;
// Reached after state 33; a failed header insert shows an alert, but the line inserts still run.
if (_boolinsert==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
parent.mostCurrent._globvar._alert(parent.mostCurrent.activityBA,"RREGJISTRIM POROSIE","JU LUTEM VERIFIKONI POROSINE E KRYER NE FAQEN E POROSIVE DITORE");
if (true) break;

case 11:
this.state = 12;
// One line object is reused; every field used in the INSERT is overwritten for each line before it
// is sent.
_merrorder = new b4a.shoptraders2020.globvar._orderlines();
_gindexneworderall = (int) (0);
// The line count is taken once; with zero lines limit56 is -1 and state 34 goes straight to 27.
_gindexneworderall = parent.mostCurrent._listporosia.getSize();
_dblme = 0;
_i = 0;
if (true) break;

case 12:
this.state = 27;
this.step56 = 1;
this.limit56 = (int) (_gindexneworderall-1);
_i = (int) (0) ;
this.state = 34;
if (true) break;

case 14:
this.state = 15;
_getitem = new b4a.shoptraders2020.globvar._recorditem();
_getitem.Initialize();
if (true) break;

case 15:
this.state = 26;
if (_getitem.IsInitialized) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_getitem = (b4a.shoptraders2020.globvar._recorditem)(parent.mostCurrent._listporosia.GetItem(_i));
// Every line gets the invoice number that the header used.
_merrorder.idfatura = _gmainid;
_merrorder.idartikulli = _getitem.id;
_merrorder.barcode = _getitem.barcode;
_merrorder.emertimi = _getitem.emertimi;
_merrorder.cmimhyrje = _getitem.cmimhyrje;
_merrorder.cmimdalje = _getitem.cmimdalje;
_merrorder.sasia = BA.NumberToString(_getitem.quantity);
_merrorder.njesia = _getitem.njesia;
_merrorder.kategoria = _getitem.kategoria;
_merrorder.tvsh = _getitem.tvsh;
// Decimal commas become dots before parsing, so "12,5" gives 12.5. The tax rate is parsed as a
// double and cut to an int, so "20.0" gives 20.
_getitem.cmimdalje = _getitem.cmimdalje.replace(",",".");
_cmimidalje = 0;
_cmimidalje = (double)(Double.parseDouble(_getitem.cmimdalje));
_sasiadalje = 0;
_sasiadalje = _getitem.quantity;
_tvshdalje = (int) (0);
_tvshdalje = (int)(Double.parseDouble(_getitem.tvsh));
if (true) break;

case 18:
this.state = 21;
// The cost price is replaced by "0" when the flag string is "0" and _instr of the category and
// _gsimbolqera returns a value above zero.
if (parent.mostCurrent._globvar._gshfaqjecmimblerjeneartikujtperdorim.equals("0") && parent.mostCurrent._globvar._instr(parent.mostCurrent.activityBA,_merrorder.kategoria,parent.mostCurrent._globvar._gsimbolqera)>0) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_merrorder.cmimhyrje = "0";
if (true) break;

case 21:
this.state = 22;
// Adds one receipt row: the name formatted to width 25, price and quantity to width 8 each.
parent._infshtypje = parent._infshtypje+parent.mostCurrent._globvar._myformatstringn(parent.mostCurrent.activityBA,_merrorder.emertimi,(int) (25))+" "+parent.mostCurrent._globvar._myformatstringcs(parent.mostCurrent.activityBA,BA.NumberToString(_cmimidalje),(int) (8))+" x "+parent.mostCurrent._globvar._myformatstringcs(parent.mostCurrent.activityBA,BA.NumberToString(_sasiadalje),(int) (8))+"\n";
_merrorder.uljeperq = "0";
// The line value with tax comes from price, quantity and rate and is added into _dblme, the order
// total printed in state 37.
_merrorder.vleradalje = parent.mostCurrent._globvar._vleranedaljemetvsh(parent.mostCurrent.activityBA,_cmimidalje,_sasiadalje,_tvshdalje);
_dblme = _dblme+parent.mostCurrent._globvar._cdbl(parent.mostCurrent.activityBA,_merrorder.vleradalje);
// idfatura and vleradalje go in unquoted; the other ten values are quoted and passed through
// escapeSql.
_sqlinsertsql = "INSERT INTO orders (idfatura"+",idartikulli"+",barcode"+",emertimi"+",cmimhyrje"+",cmimdalje"+",uljeperq"+",sasia"+",njesia"+",tvsh"+",kategoria"+",vleradalje) VALUES ("+_merrorder.idfatura+",'"+escapeSql(_merrorder.idartikulli)+"','"+escapeSql(_merrorder.barcode)+"','"+escapeSql(_merrorder.emertimi)+"','"+escapeSql(_merrorder.cmimhyrje)+"','"+escapeSql(_merrorder.cmimdalje)+"','"+escapeSql(_merrorder.uljeperq)+"','"+escapeSql(_merrorder.sasia)+"','"+escapeSql(_merrorder.njesia)+"','"+escapeSql(_merrorder.tvsh)+"','"+escapeSql(_merrorder.kategoria)+"',"+_merrorder.vleradalje+")";
// Each line overwrites the result, so a failed line only triggers the alert in state 24 and the
// loop moves on to the next line.
_boolinsert = parent.mostCurrent._globvar._gmysqlhandler.Exec(_sqlinsertsql);
if (true) break;

case 22:
this.state = 25;
if (_boolinsert==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
parent.mostCurrent._globvar._alert(parent.mostCurrent.activityBA,"RREGJISTRIM POROSIE","JU LUTEM VERIFIKONI POROSINE E KRYER NE FAQEN E POROSIVE DITORE");
if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 35;
if (true) break;

case 27:
this.state = 28;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 36;
return;

case 28:
this.state = 31;
// Printing runs only when the checkbox was checked at the start of the run.
if (_gshtypjefature) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
// the receipt is printed twice
parent._infshtypje = parent._infshtypje+"\n\n"+parent._infshtypje;
// The total from state 37 is already in the text, so both copies carry it; _startprinter only
// starts a connection, and _printer_connected writes the text later.
parent._startprinter();
if (true) break;

case 31:
this.state = -1;
// Reloads the categories and clears both lists and the total for the next order.
parent._displaycategory();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(" * * * * * * * *  POROSIA PER KLIENTIN U KRYE ME SUKSES  * * * * * * * * "),BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()),parent.mostCurrent.activityBA);
if (true) break;

case 32:
this.state = 8;
// The dialog stays up through the header and line inserts until state 36 hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Ju Lutemi Prisni"));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 33;
return;

case 33:
this.state = 8;
_gmainidserial = "";
// Both numbers are the same string: the current maximum idfatura plus one.
_gmainidserial = _idcountrecordsmain();
_gmainid = "";
_gmainid = _gmainidserial;
// The order is stamped with server time; items 0 and 1 of the list built from it with a space
// separator become data and ora of the header.
_dataora = _getdatetimefromserver();
parent.mostCurrent._sf._initialize(parent.processBA);
_date_time = new anywheresoftware.b4a.objects.collections.List();
_date_time = parent.mostCurrent._sf._split(_dataora," ");
// The receipt text starts empty for each send.
parent._infshtypje = "";
parent._infshtypje = parent._infshtypje+"      "+parent.mostCurrent._globvar._gcompanyaddress1+"\n"+"      "+parent.mostCurrent._globvar._gcompanyaddress2+"\n"+"      "+parent.mostCurrent._globvar._gcompanyaddress3+"\n \n";
parent._infshtypje = parent._infshtypje+"                 P  O  R  O  S  I  A     \n";
parent._infshtypje = parent._infshtypje+"___________________________________________\n"+"    Data-Ora  : "+_dataora+"\n"+"    SERIAL NR ***  "+_gmainidserial+"  ***\n"+"    FATURA NR ***  "+_gmainid+"  ***\n\n";
parent._infshtypje = parent._infshtypje+"Menyra e pageses : -\n";
parent._infshtypje = parent._infshtypje+"\n";
parent._infshtypje = parent._infshtypje+"Klienti : ( "+parent.mostCurrent._globvar._globalidnameclient.gID+" ) "+parent.mostCurrent._globvar._globalidnameclient.gName+"\n";
parent._infshtypje = parent._infshtypje+"Adresa : "+parent.mostCurrent._globvar._globalidnameclient.Adresa+"\n";
parent._infshtypje = parent._infshtypje+"Nipt : "+parent.mostCurrent._globvar._globalidnameclient.Nipt+"  Tel :"+parent.mostCurrent._globvar._globalidnameclient.Tel+"\n"+"___________________________________________\n";
parent._infshtypje = parent._infshtypje+parent.mostCurrent._globvar._myformatstringn(parent.mostCurrent.activityBA,"Artikulli",(int) (25))+parent.mostCurrent._globvar._myformatstringcs(parent.mostCurrent.activityBA,"Cmimi",(int) (8))+" x "+parent.mostCurrent._globvar._myformatstringcs(parent.mostCurrent.activityBA,"Sasia",(int) (8))+"\n"+"___________________________________________\n";
_sqlinsertsql = "";
_boolinsert = anywheresoftware.b4a.keywords.Common.False;
_headerorder = new b4a.shoptraders2020.globvar._orderheader();
_headerorder.idfatura = _gmainidserial;
_headerorder.data = BA.ObjectToString(_date_time.Get((int) (0)));
_headerorder.ora = BA.ObjectToString(_date_time.Get((int) (1)));
_headerorder.klientid = parent.mostCurrent._globvar._globalidnameclient.gID;
_headerorder.klientname = parent.mostCurrent._globvar._globalidnameclient.gName;
_headerorder.shitesi = parent.mostCurrent._globvar._globaluser.gUser;
_headerorder.status = BA.NumberToString(0);
_headerorder.deleted = BA.NumberToString(0);
// Values line up with the columns by position: after status and deleted come '-' for shitesi and
// the user name for porosimaresi, then a zero date and time, the device id for realizuanga and '-'
// for shenime. idfatura, status and deleted are unquoted.
_sqlinsertsql = "INSERT INTO ordersheader (idfatura"+",data"+",ora"+",klientid"+",klientname"+",status"+",deleted"+",shitesi"+", porosimaresi"+", datakryej"+", orakryej"+", realizuanga"+", shenime"+") VALUES ("+_headerorder.idfatura+",'"+escapeSql(_headerorder.data)+"','"+escapeSql(_headerorder.ora)+"','"+escapeSql(_headerorder.klientid)+"','"+escapeSql(_headerorder.klientname)+"',"+_headerorder.status+","+_headerorder.deleted+",'-','"+escapeSql(_headerorder.shitesi)+"'"+",'0000-00-00'"+",'00:00:00'"+",'"+parent.mostCurrent._globvar._globaliddevice+"'"+",'-'"+")";
_boolinsert = parent.mostCurrent._globvar._gmysqlhandler.Exec(_sqlinsertsql);
if (true) break;

case 34:
this.state = 27;
// Loop test: state 14 runs while _i is within limit56, otherwise the run leaves to 27.
if ((step56 > 0 && _i <= limit56) || (step56 < 0 && _i >= limit56)) this.state = 14;
if (true) break;

case 35:
this.state = 34;
_i = ((int)(0 + _i + step56)) ;
if (true) break;

case 36:
this.state = 28;
// Hidden once every line has been sent.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 37;
return;

case 37:
this.state = 28;
parent._infshtypje = parent._infshtypje+"___________________________________________\n";
// The order total is the sum of the line values from state 21.
parent._infshtypje = parent._infshtypje+"Vlera ne LEKE ME TVSH   : "+parent.mostCurrent._globvar._cstr(parent.mostCurrent.activityBA,_dblme)+" Leke"+"\n";
parent._infshtypje = parent._infshtypje+""+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
if (true) break;
}
}

    }
}
/**
 * Forwards the tag of the pressed button, the view that raised the event, to
 * _editbox._button_click.
 */
public static String  _cinputboxbtn_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._editbox._button_click(mostCurrent.activityBA,BA.ObjectToString(_b.getTag()),mostCurrent._eb,mostCurrent._activity);
return "";
}
/**
 * Sets the selected line's type. The list preselects typeitem minus one, so type 1 shows the first
 * entry. The first entry sets type 1 and restores the saved price; the second sets type 2 and
 * price "0" and adds USE to the text. Example: a price of 150 becomes 0, and choosing the first
 * entry again brings back 150 from TEMP_cmimdalje. The line moves to the end.
 */
public static String  _cmdtipi_click() throws Exception{
b4a.shoptraders2020.globvar._recorditem _ri = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _ressel = 0;
if (_gposition>=0 && mostCurrent._listporosia.getSize()>0) { 
_ri = new b4a.shoptraders2020.globvar._recorditem();
_ri.Initialize();
_ri = (b4a.shoptraders2020.globvar._recorditem)(mostCurrent._listporosia.GetItem(_gposition));
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"ARTIKULL PER SHITJE","ARTIKULL NE PERDORIM"}));
_ressel = 0;
_ressel = anywheresoftware.b4a.keywords.Common.InputList(_l,BA.ObjectToCharSequence("TIPI I ARTIKULLIT"),(int) (mostCurrent._globvar._cint(mostCurrent.activityBA,_ri.typeitem)-1),mostCurrent.activityBA);
// A negative result means cancel, so the line is neither removed nor changed.
if (_ressel<0) { 
if (true) return "";};
mostCurrent._listporosia.RemoveAt(_gposition);
if (_ressel==0) { 
_ri.typeitem = BA.NumberToString(1);
 }else if(_ressel==1) { 
_ri.typeitem = BA.NumberToString(2);
 };
// items in use are listed with a zero price
if (_ressel==0) { 
_ri.cmimdalje = _ri.TEMP_cmimdalje;
mostCurrent._listporosia.AddSingleLine2(BA.ObjectToCharSequence(BA.NumberToString(_ri.quantity)+" x "+_ri.cmimdalje+" - "+_ri.emertimi),(Object)(_ri));
 }else {
_ri.cmimdalje = BA.NumberToString(0);
mostCurrent._listporosia.AddSingleLine2(BA.ObjectToCharSequence(BA.NumberToString(_ri.quantity)+" x "+_ri.cmimdalje+" - USE - "+_ri.emertimi),(Object)(_ri));
 };
_gposition = (int) (mostCurrent._listporosia.getSize()-1);
 };
return "";
}
/**
 * Red text while checked, green otherwise; _displaycategory resets it to unchecked and green.
 */
public static String  _cporosianullim_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._cporosianullim.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._cporosianullim.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 };
return "";
}
/**
 * Reconnects when needed, clears the category list and lists every distinct category as a numbered
 * two-line row with a bitmap and a tag. On success it also stores the first 15 in _glistcategory,
 * closes the result set and resets the checkbox, both other lists and the total; a failed query
 * only shows a message.
 */
public static String  _displaycategory() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int _i = 0;
b4a.shoptraders2020.globvar._twostrings _ts = null;
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 };
 };
mostCurrent._listcategory.Clear();
// The table name comes from the user's gActivity: a value abc reads abc_artikuj.
mostCurrent._recset = (mysql.mysqlhandler.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT DISTINCT kategoria FROM "+mostCurrent._globvar._globaluser.gActivity+"_artikuj"+" ORDER BY id ASC;"));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else {
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"category.png");
mostCurrent._globvar._bitmap_roundcorners(mostCurrent.activityBA,_bmp,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"category.png",(int) (10));
mostCurrent._listcategory.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._listcategory.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listcategory.getTwoLinesAndBitmap().Label.setTextSize((float) (12));
_i = (int) (mostCurrent._recset.RowCount()-1);
{
final int step14 = 1;
final int limit14 = (int) (mostCurrent._recset.RowCount()-1);
for (_i = (int) (0) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14) ; _i = ((int)(0 + _i + step14)) ) {
mostCurrent._recset.setPosition(_i);
// The first row's name becomes _idcategory.
if (_i==0) { 
_idcategory = mostCurrent._recset.GetString((int) (0));
 };
_ts = new b4a.shoptraders2020.globvar._twostrings();
_ts.Initialize();
_ts.desc1 = mostCurrent._recset.GetString((int) (0));
// desc2 and the first text line show the 1-based row number, while desc1 keeps the name that a
// click passes on.
_ts.desc2 = mostCurrent._globvar._cstr(mostCurrent.activityBA,(int) (_i+1));
mostCurrent._listcategory.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(mostCurrent._globvar._cstr(mostCurrent.activityBA,(int) (_i+1))),BA.ObjectToCharSequence(mostCurrent._recset.GetString((int) (0))),(android.graphics.Bitmap)(_bmp.getObject()),(Object)(_ts));
// More than 15 categories are listed, but only the first 15 are kept in the array.
if (_i<mostCurrent._glistcategory.length) { 
mostCurrent._glistcategory[_i].gID = mostCurrent._globvar._cstr(mostCurrent.activityBA,(int) (_i+1));
mostCurrent._glistcategory[_i].gName = mostCurrent._recset.GetString((int) (0));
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
 }
;
return "";
}
/**
 * Returns a sale price for an article and a client class. It returns "" on connection or query
 * failure, or when exactly one row exists but the class matches none of the nine names; zero or
 * several rows return the passed default.
 */
public static String  _findpricefromclassclient(String _strid,String _strclass,String _strprice) throws Exception{
String _mmyreturn = "";
_mmyreturn = "";
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 };
 };
mostCurrent._recordsets = (mysql.mysqlhandler.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT id, cmim_s1, cmim_s2, cmim_s3, cmim_s4, cmim_s5, cmim_s6, cmim_s7, cmim_s8, cmim_s9 FROM "+mostCurrent._globvar._globaluser.gActivity+"_artikuj_cmime"+" WHERE id = \'"+escapeSql(_strid)+"\';"));
if (mostCurrent._recordsets.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
if (true) return "";
 };
// a single price row: take the column of the client's price class, otherwise keep the default price
if (mostCurrent._recordsets.RowCount()-1==0) { 
mostCurrent._recordsets.setPosition((int) (0));
// Klasa A maps to column 1, cmim_s1, up to Klasa K at column 9; example: Klasa C reads column 3,
// cmim_s3.
switch (BA.switchObjectToInt(_strclass,"Klasa A","Klasa B","Klasa C","Klasa D","Klasa E","Klasa F","Klasa G","Klasa H","Klasa K")) {
case 0: {
_mmyreturn = mostCurrent._recordsets.GetString((int) (1));
 break; }
case 1: {
_mmyreturn = mostCurrent._recordsets.GetString((int) (2));
 break; }
case 2: {
_mmyreturn = mostCurrent._recordsets.GetString((int) (3));
 break; }
case 3: {
_mmyreturn = mostCurrent._recordsets.GetString((int) (4));
 break; }
case 4: {
_mmyreturn = mostCurrent._recordsets.GetString((int) (5));
 break; }
case 5: {
_mmyreturn = mostCurrent._recordsets.GetString((int) (6));
 break; }
case 6: {
_mmyreturn = mostCurrent._recordsets.GetString((int) (7));
 break; }
case 7: {
_mmyreturn = mostCurrent._recordsets.GetString((int) (8));
 break; }
case 8: {
_mmyreturn = mostCurrent._recordsets.GetString((int) (9));
 break; }
}
;
 }else {
_mmyreturn = _strprice;
 };
mostCurrent._recordsets.Close();
return _mmyreturn;
}
/**
 * Returns the server's now() as text from column dataora, or "" after a message when not connected
 * or when the query fails; unlike the other subs it does not try to reconnect.
 */
public static String  _getdatetimefromserver() throws Exception{
String _mmydatetime = "";
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 };
_mmydatetime = "";
mostCurrent._recset = (mysql.mysqlhandler.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("Select now() as 'dataora';"));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Numer problemi : "+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
if (true) return "";
 }else {
mostCurrent._recset.setPosition((int) (0));
_mmydatetime = mostCurrent._recset.GetString2("dataora");
mostCurrent._recset.Close();
 };
if (true) return _mmydatetime;
return "";
}
/**
 * Runs through the globals event for each new instance: creates fresh wrappers, 15 empty category
 * slots and a new record, and resets _gposition to 0.
 */
public static String  _globals() throws Exception{
mostCurrent._toggla = new com.rootsoft.togglelibrary.ToggleLibrary();
mostCurrent._sf = new adr.stringfunctions.stringfunctions();
// Each of the 15 slots gets its own object, so _displaycategory can set fields on any slot.
mostCurrent._glistcategory = new b4a.shoptraders2020.globvar._varlistcategory[(int) (15)];
{
int d0 = mostCurrent._glistcategory.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._glistcategory[i0] = new b4a.shoptraders2020.globvar._varlistcategory();
}
}
;
mostCurrent._recset = new mysql.mysqlhandler.ResultSetWrapper();
mostCurrent._recsetllog = new mysql.mysqlhandler.ResultSetWrapper();
mostCurrent._recordsets = new mysql.mysqlhandler.ResultSetWrapper();
mostCurrent._btexit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btsend = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelleft = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelright = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._listcategory = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lkamarier = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listitems = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._listporosia = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._ltotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._litemslistname = new anywheresoftware.b4a.objects.LabelWrapper();
_idcategory = "";
mostCurrent._getrecordvalue = new b4a.shoptraders2020.globvar._recorditem();
_gposition = (int) (0);
mostCurrent._btnreenter = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._eb = new b4a.shoptraders2020.editbox._cinputbox();
mostCurrent._btnclearall = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnadd = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnminus = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmdtipi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cporosianullim = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lcodenameclient = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imagetable = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnquantity = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdebitotale = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdblvlera_ark = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdblvlera_pag = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdiference = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._cshtypjefature = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lvlera = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lkerkim = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnkerkim = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labelheadercategory = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lkategorite = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelcenterk = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcentera = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcenterp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btkategori = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btartikujt = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btporosite = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lleke = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnchangeclient = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Returns the next invoice number as text, or "" when connecting or querying fails.
 */
public static String  _idcountrecordsmain() throws Exception{
String _mymaxidfile = "";
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 };
 };
mostCurrent._recset = (mysql.mysqlhandler.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT max(idfatura) FROM ordersheader;"));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else {
mostCurrent._recset.setPosition((int) (0));
_mymaxidfile = mostCurrent._recset.GetString((int) (0));
mostCurrent._recset.Close();
// next invoice number; an empty table starts at 1
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat((_mymaxidfile==null ? 0.0 : mostCurrent._sf._val(_mymaxidfile))+1.0,(int) (10),(int) (0)).replace(",","");
 };
if (true) return "";
return "";
}
/**
 * Loads the articles of one category into the articles list, one record per row as the row's tag.
 * Returns "1" on success and "" on connection or query failure.
 */
public static String  _itemsfromcategory(String _strcategory) throws Exception{
int _i = 0;
b4a.shoptraders2020.globvar._recorditem _ri = null;
mostCurrent._listitems.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 };
 };
mostCurrent._listitems.getSingleLineLayout().Label.setTextSize((float) (12));
mostCurrent._recset = (mysql.mysqlhandler.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT * FROM "+mostCurrent._globvar._globaluser.gActivity+"_artikuj"+" WHERE kategoria = \'"+escapeSql(_strcategory)+"\' ORDER BY id ASC;"));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
if (true) return "";
 }else {
mostCurrent._listitems.Clear();
_i = (int) (mostCurrent._recset.RowCount()-1);
{
final int step12 = 1;
final int limit12 = (int) (mostCurrent._recset.RowCount()-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ; _i = ((int)(0 + _i + step12)) ) {
mostCurrent._recset.setPosition(_i);
_ri = new b4a.shoptraders2020.globvar._recorditem();
_ri.Initialize();
// Columns are read by position 0 to 8, so the table's column order must match id, barcode,
// emertimi, cmimhyrje, cmimdalje, sasia, tvsh, kategoria and njesia.
_ri.id = mostCurrent._recset.GetString((int) (0));
_ri.barcode = mostCurrent._recset.GetString((int) (1));
_ri.emertimi = mostCurrent._recset.GetString((int) (2));
_ri.cmimhyrje = mostCurrent._recset.GetString((int) (3));
// ",00" is dropped: "150,00" gives "150".
if (_ri.cmimhyrje.indexOf(",00")>0) { 
_ri.cmimhyrje = _ri.cmimhyrje.replace(",00","");};
// Normal clients take column 4; any other class costs one more query per article through
// _findpricefromclassclient, with column 4 as its default.
if (mostCurrent._globvar._globalidnameclient.Class.equals("Normal")) { 
_ri.cmimdalje = mostCurrent._recset.GetString((int) (4));
 }else {
_ri.cmimdalje = _findpricefromclassclient(mostCurrent._recset.GetString((int) (0)),mostCurrent._globvar._globalidnameclient.Class,mostCurrent._recset.GetString((int) (4)));
 };
if (_ri.cmimdalje.indexOf(",00")>0) { 
_ri.cmimdalje = _ri.cmimdalje.replace(",00","");};
// The shown price is saved so _cmdtipi_click can restore it after setting the price to 0.
_ri.TEMP_cmimdalje = _ri.cmimdalje;
_ri.sasia = mostCurrent._recset.GetString((int) (5));
_ri.tvsh = mostCurrent._recset.GetString((int) (6));
_ri.kategoria = mostCurrent._recset.GetString((int) (7));
_ri.njesia = mostCurrent._recset.GetString((int) (8));
// New records start as type 1 with quantity 1.
_ri.typeitem = BA.NumberToString(1);
_ri.quantity = 1;
mostCurrent._listitems.AddSingleLine2(BA.ObjectToCharSequence(mostCurrent._recset.GetString((int) (2))),(Object)(_ri));
 }
};
mostCurrent._recset.Close();
 }
;
if (true) return "1";
return "";
}
/**
 * Same mapping as _itemsfromcategory, over articles whose emertimi contains the text anywhere; an
 * empty text gives LIKE '%%' and lists every article with a non-null name. It runs on each text
 * change, on enter and from the search button, so typing runs one query per change.
 */
public static String  _itemsfromsearch(String _strsearch) throws Exception{
int _i = 0;
b4a.shoptraders2020.globvar._recorditem _ri = null;
mostCurrent._listitems.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 };
 };
mostCurrent._listitems.getSingleLineLayout().Label.setTextSize((float) (12));
mostCurrent._recset = (mysql.mysqlhandler.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT * FROM "+mostCurrent._globvar._globaluser.gActivity+"_artikuj"+" WHERE emertimi like \'%"+escapeSql(_strsearch)+"%\' ORDER BY id ASC;"));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else {
mostCurrent._listitems.Clear();
_i = (int) (mostCurrent._recset.RowCount()-1);
{
final int step11 = 1;
final int limit11 = (int) (mostCurrent._recset.RowCount()-1);
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ; _i = ((int)(0 + _i + step11)) ) {
mostCurrent._recset.setPosition(_i);
_ri = new b4a.shoptraders2020.globvar._recorditem();
_ri.Initialize();
_ri.id = mostCurrent._recset.GetString((int) (0));
_ri.barcode = mostCurrent._recset.GetString((int) (1));
_ri.emertimi = mostCurrent._recset.GetString((int) (2));
_ri.cmimhyrje = mostCurrent._recset.GetString((int) (3));
if (_ri.cmimhyrje.indexOf(",00")>0) { 
_ri.cmimhyrje = _ri.cmimhyrje.replace(",00","");};
if (mostCurrent._globvar._globalidnameclient.Class.equals("Normal")) { 
_ri.cmimdalje = mostCurrent._recset.GetString((int) (4));
 }else {
_ri.cmimdalje = _findpricefromclassclient(mostCurrent._recset.GetString((int) (0)),mostCurrent._globvar._globalidnameclient.Class,mostCurrent._recset.GetString((int) (4)));
 };
if (_ri.cmimdalje.indexOf(",00")>0) { 
_ri.cmimdalje = _ri.cmimdalje.replace(",00","");};
_ri.TEMP_cmimdalje = _ri.cmimdalje;
_ri.sasia = mostCurrent._recset.GetString((int) (5));
_ri.tvsh = mostCurrent._recset.GetString((int) (6));
_ri.kategoria = mostCurrent._recset.GetString((int) (7));
_ri.njesia = mostCurrent._recset.GetString((int) (8));
_ri.typeitem = BA.NumberToString(1);
_ri.quantity = 1;
mostCurrent._listitems.AddSingleLine2(BA.ObjectToCharSequence(mostCurrent._recset.GetString((int) (2))),(Object)(_ri));
 }
};
mostCurrent._recset.Close();
 }
;
return "";
}
/**
 * Reads the category name from the row's tag, loads its articles and switches to the articles
 * page.
 */
public static String  _listcategory_itemclick(int _position,Object _value) throws Exception{
b4a.shoptraders2020.globvar._twostrings _ts = null;
_ts = new b4a.shoptraders2020.globvar._twostrings();
_ts.Initialize();
_ts = (b4a.shoptraders2020.globvar._twostrings)(_value);
mostCurrent._listcategory.SetSelection(_position);
_idcategory = mostCurrent._globvar._cstr(mostCurrent.activityBA,_ts.desc1);
_itemsfromcategory(_idcategory);
_btartikujt_click();
return "";
}
public static String  _listitems_itemclick(int _position,Object _value) throws Exception{
Object _q = null;
boolean _isfound = false;
double _gtotal = 0;
b4a.shoptraders2020.globvar._recorditem _ri = null;
b4a.shoptraders2020.globvar._recorditem _rif = null;
b4a.shoptraders2020.globvar._recorditem _getitem = null;
_q = new Object();
_isfound = false;
_gtotal = 0;
mostCurrent._listitems.SetSelection(_position);
try {
_ri = new b4a.shoptraders2020.globvar._recorditem();
_ri.Initialize();
_ri = (b4a.shoptraders2020.globvar._recorditem)(_value);
_q = (Object)("1");
// an item already in the order only gets its quantity raised
{
final int step32 = 1;
final int limit32 = (int) (mostCurrent._listporosia.getSize()-1);
for (int _i = (int) (0) ; (step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32) ; _i = ((int)(0 + _i + step32)) ) {
_rif = new b4a.shoptraders2020.globvar._recorditem();
_rif.Initialize();
_rif = (b4a.shoptraders2020.globvar._recorditem)(mostCurrent._listporosia.GetItem(_i));
// Ids are compared as strings, and the loop stops at the first match, so only one line is raised.
if ((_rif.id).equals(_ri.id)) { 
_q = (Object)(_rif.quantity+1);
_rif.quantity = _rif.quantity+1;
mostCurrent._listporosia.RemoveAt(_i);
mostCurrent._listporosia.AddSingleLine2(BA.ObjectToCharSequence(BA.ObjectToString(_q)+" x "+_rif.cmimdalje+" - "+_rif.emertimi),(Object)(_rif));
_isfound = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
if (_isfound==anywheresoftware.b4a.keywords.Common.False) { 
_ri.quantity = 1;
mostCurrent._listporosia.AddSingleLine2(BA.ObjectToCharSequence(BA.ObjectToString(_q)+" x "+_ri.cmimdalje+" - "+_ri.emertimi),(Object)(_ri));
 };
_gtotal = 0;
{
final int step45 = 1;
final int limit45 = (int) (mostCurrent._listporosia.getSize()-1);
for (int _i = (int) (0) ; (step45 > 0 && _i <= limit45) || (step45 < 0 && _i >= limit45) ; _i = ((int)(0 + _i + step45)) ) {
_getitem = new b4a.shoptraders2020.globvar._recorditem();
_getitem.Initialize();
_getitem = (b4a.shoptraders2020.globvar._recorditem)(mostCurrent._listporosia.GetItem(_i));
_gtotal = _gtotal+(_getitem.quantity*mostCurrent._globvar._cdbl(mostCurrent.activityBA,_getitem.cmimdalje));
 }
};
mostCurrent._ltotal.setText(BA.ObjectToCharSequence(_gtotal));
 } 
       catch (Exception e50) {
			processBA.setLastException(e50);
anywheresoftware.b4a.keywords.Common.LogImpl("711927601",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
if (mostCurrent._listporosia.getSize()>0) { 
mostCurrent._btsend.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._listporosia.getSingleLineLayout().Label.setTextSize((float) (12));
return "";
}
/**
 * Stores the clicked index for the edit buttons; the size check turns an empty list into -1.
 */
public static String  _listporosia_itemclick(int _position,Object _value) throws Exception{
mostCurrent._listporosia.SetSelection(_position);
if (mostCurrent._listporosia.getSize()>0) { 
_gposition = _position;
 }else {
_gposition = (int) (-1);
 };
return "";
}
/**
 * Raised for the Printer serial object after a connect attempt. On success it writes the receipt,
 * flushes, shows a message, closes the writer and disconnects. On failure it offers Reprint, which
 * starts the whole connect again.
 */
public static String  _printer_connected(boolean _success) throws Exception{
int _result = 0;
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
_printer.Initialize(_bttermikprinter.getOutputStream());
_printer.WriteLine(_infshtypje);
_printer.Flush();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Printimi u kryer me sukses!"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
_printer.Close();
_bttermikprinter.Disconnect();
 }else {
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("Printer Error"),"Reprint","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_startprinter();};
 };
return "";
}
/**
 * Process defaults: an empty receipt, new Bluetooth and writer objects, and four fixed ints.
 */
public static String  _process_globals() throws Exception{
_infshtypje = "";
_btadmin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_bttermikprinter = new anywheresoftware.b4a.objects.Serial();
_printer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_pa_percaktuar = 0;
_kesh = 1;
_likujdim_i_vonuar = -1;
_banke = 2;
return "";
}
/**
 * Builds the client totals. All values start as "?" and stay so when not connected or when the
 * client has no rows; null is returned only when an exception is caught. With rows, the name is
 * read and each of four amounts is summed in its own query.
 */
public static b4a.shoptraders2020.arketime._gjendje_klienti  _shfaqgjendjenklientit(String _myidclient) throws Exception{
b4a.shoptraders2020.arketime._gjendje_klienti _mreturn = null;
_mreturn = new b4a.shoptraders2020.arketime._gjendje_klienti();
_mreturn.Initialize();
_mreturn.EMER = "?";
_mreturn.VleraDebiTotale = "?";
_mreturn.VleraArketime = "?";
_mreturn.VleraPagesa = "?";
_mreturn.VleraDiference = "?";
try {
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return _mreturn;
 };
 };
mostCurrent._recset = (mysql.mysqlhandler.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT id, emermbiemer, dataora FROM raport_kliente WHERE id = \'"+escapeSql(_myidclient)+"\';"));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else {
if (mostCurrent._recset.RowCount()==0) { 
mostCurrent._recset.Close();
 }else {
// The first result only shows that rows exist; it is closed, and a DISTINCT query reads the name
// from its first row.
mostCurrent._recset.Close();
mostCurrent._recset = (mysql.mysqlhandler.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT DISTINCT id, emermbiemer, dataora FROM raport_kliente WHERE id = \'"+escapeSql(_myidclient)+"\';"));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else {
mostCurrent._recset.setPosition((int) (0));
_mreturn.KODI = _myidclient;
_mreturn.EMER = mostCurrent._recset.GetString2("emermbiemer");
// amounts are stored with a decimal comma and thousands dots
mostCurrent._recsetllog = (mysql.mysqlhandler.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT SUM(REPLACE(REPLACE(debitotale,\'.\',\'\'),\',\',\'.\')) as vdebitotale FROM raport_kliente WHERE id = \'"+escapeSql(_myidclient)+"\';"));
// Example: stored values 1.234,50 and 200,00 become 1234.50 and 200.00 and sum to 1434.5.
mostCurrent._recsetllog.setPosition((int) (0));
_mreturn.VleraDebiTotale = mostCurrent._recsetllog.GetString2("vdebitotale");
mostCurrent._recsetllog.Close();
mostCurrent._recsetllog = (mysql.mysqlhandler.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT SUM(REPLACE(REPLACE(arketime,\'.\',\'\'),\',\',\'.\')) as varketime FROM raport_kliente WHERE id = \'"+escapeSql(_myidclient)+"\';"));
mostCurrent._recsetllog.setPosition((int) (0));
_mreturn.VleraArketime = mostCurrent._recsetllog.GetString2("varketime");
mostCurrent._recsetllog.Close();
mostCurrent._recsetllog = (mysql.mysqlhandler.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT SUM(REPLACE(REPLACE(pagesa,\'.\',\'\'),\',\',\'.\')) as vpagesa FROM raport_kliente WHERE id = \'"+escapeSql(_myidclient)+"\';"));
mostCurrent._recsetllog.setPosition((int) (0));
_mreturn.VleraPagesa = mostCurrent._recsetllog.GetString2("vpagesa");
mostCurrent._recsetllog.Close();
mostCurrent._recsetllog = (mysql.mysqlhandler.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT SUM(REPLACE(REPLACE(diferenca,\'.\',\'\'),\',\',\'.\')) as vdiferenca FROM raport_kliente WHERE id = \'"+escapeSql(_myidclient)+"\';"));
mostCurrent._recsetllog.setPosition((int) (0));
_mreturn.VleraDiference = mostCurrent._recsetllog.GetString2("vdiferenca");
mostCurrent._recsetllog.Close();
mostCurrent._recset.Close();
 };
 };
 };
 } 
       catch (Exception e44) {
			processBA.setLastException(e44);
anywheresoftware.b4a.keywords.Common.LogImpl("713172811",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_mreturn = (b4a.shoptraders2020.arketime._gjendje_klienti) (anywheresoftware.b4a.keywords.Common.Null);
 };
if (true) return _mreturn;
return null;
}
/**
 * Shows a toast and starts a Bluetooth connection to a paired device; nothing is written here,
 * since the result arrives later through _printer_connected.
 */
public static String  _startprinter() throws Exception{
anywheresoftware.b4a.objects.collections.Map _devices = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
int _ressel = 0;
_devices = new anywheresoftware.b4a.objects.collections.Map();
_l = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Printing....."),anywheresoftware.b4a.keywords.Common.True);
_devices.Initialize();
try {
// If listing fails, the message is shown and _devices stays the empty map from Initialize, so the
// size-zero branch follows.
_devices = _bttermikprinter.GetPairedDevices();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Getting Paired Devices"),BA.ObjectToCharSequence("Printer Error"),mostCurrent.activityBA);
_printer.Close();
_bttermikprinter.Disconnect();
 };
// a single paired device is used directly, otherwise the user picks one
if (_devices.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error Connecting to Printer - Printer Not Found"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else if(_devices.getSize()==1) { 
try {
// The value stored under the first key is passed as the address, with 1 as the last argument.
_bttermikprinter.ConnectInsecure(processBA,_btadmin,BA.ObjectToString(_devices.Get(_devices.GetKeyAt((int) (0)))),(int) (1));
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Connecting"),BA.ObjectToCharSequence("Printer Error"),mostCurrent.activityBA);
_printer.Close();
_bttermikprinter.Disconnect();
 };
 }else {
_l.Initialize();
{
final int step23 = 1;
final int limit23 = (int) (_devices.getSize()-1);
for (_i = (int) (0) ; (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23) ; _i = ((int)(0 + _i + step23)) ) {
_l.Add(_devices.GetKeyAt(_i));
 }
};
_ressel = 0;
// -1 preselects nothing; a negative answer means cancel and nothing connects.
_ressel = anywheresoftware.b4a.keywords.Common.InputList(_l,BA.ObjectToCharSequence("Choose device"),(int) (-1),mostCurrent.activityBA);
if (_ressel<0) { 
if (true) return "";};
// The chosen name is looked up in the map to get the value passed to Connect.
_bttermikprinter.Connect(processBA,BA.ObjectToString(_devices.Get(_l.Get(_ressel))));
 };
return "";
}
public static String  _txtsearch_enterpressed() throws Exception{
_itemsfromsearch(mostCurrent._txtsearch.getText());
return "";
}
/**
 * Searches again with the new text on every change.
 */
public static String  _txtsearch_textchanged(String _oldtext,String _newtext) throws Exception{
_itemsfromsearch(_newtext);
return "";
}
// Escapes a value for use inside a quoted MySQL string literal.
private static String escapeSql(String value) {
// Backslashes are doubled first, then single quotes: it's becomes it''s and a\b becomes a\\b. A
// null input stays null, and string joining then writes the word null between the quotes.
if (value == null) return null;
return value.replace("\\", "\\\\").replace("'", "''");
}
}
