/*
 * Lists receipt records from a database for one client or for all clients within a date range, and
 * shows the fields of a tapped record in read-only text boxes. The Android lifecycle callbacks at
 * the top forward to the B4A runtime held in processBA, which raises event subs such as
 * _activity_create, _btnkerkim_click and _listfatura_itemclick by name. Creation waits until the
 * root layout has a nonzero width, then builds activityBA, runs the global initializers and raises
 * activity_create. The static mostCurrent field tells callbacks and queued runnables which
 * instance is live. _activity_create lays out the views, makes sure the shared database handler in
 * globvar is connected, then fills the client spinner with _ngarkoklientidname and the receipt
 * list with _ngarkofaturatidfromclient, whose table names both start with the logged-in user's
 * gActivity value.
 */
package b4a.shoptraders2020;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One class holds both the Android activity and the static event subs the runtime calls. The subs
 * reach views and state through mostCurrent, so they only work while an instance is current.
 */
public class statistikaarketimesh extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Queued
	 * runnables compare against it so that work meant for a replaced instance is dropped.
	 */
	public static statistikaarketimesh mostCurrent;
	/**
	 * Makes WaitForLayout run afterFirstLayout once per onCreate; onCreate resets it to false
	 * before polling starts.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, and is passed on
	 * as FirstTime. _activity_create therefore initializes the Bluetooth objects only once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate and reused by every later instance; all
	 * event raising goes through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it so that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Caches the subExists lookup; null means not checked yet, and the first key event fills it
     * in.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA and loads this class's event subs. A
		// later creation reuses it and instead finishes a stale previous instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.shoptraders2020", "b4a.shoptraders2020.statistikaarketimesh");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (statistikaarketimesh).");
				p.finish();
			}
		}
        // The runtime stays marked as paused until the layout has been measured; afterFirstLayout
        // or ResumeMessage unpauses it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The no-title feature has to be requested before setContentView, so this step must come
		// before the layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		// Drops the old activity BA so nothing reaches the previous instance's views until
		// afterFirstLayout publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The helper receives wl. The 5 ms layout poll is scheduled here only when the helper
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a width. It then copies the measured
	 * size into the layout parameters and calls afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A poll that is still queued after the first layout has completed stops here.
			if (afterFirstLayout)
				return;
			// mostCurrent is null after onPause, so a poll that outlives a paused instance stops.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel height and width into the layout parameters so the root
			// layout keeps those dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA, publishes it weakly in sharedProcessBA, creates the activity
	 * wrapper and then raises create and resume in order.
	 */
	private void afterFirstLayout() {
        // While the layout was being polled, a newer instance may have become current; the stale
        // one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.shoptraders2020", "b4a.shoptraders2020.statistikaarketimesh");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so the views created for this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL once per process, then CREATE with this instance's
        // objects, and the activity wrapper is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.shoptraders2020.statistikaarketimesh", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then _globals, which creates the view wrappers. Those
        // wrappers must exist before activity_create positions and fills them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (statistikaarketimesh) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so FirstTime is true for exactly one create per
		// process.
		isFirst = false;
		// Checked again because activity_create runs screen code, during which another instance
		// may have become current; in that case this one gets no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (statistikaarketimesh) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection, guarded by API level, so the menu is
        // rebuilt with items added during activity_create, such as the "Dalje" item.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Collects items requested by screen code; the list is created on first use and duplicates are
	 * kept. onCreateOptionsMenu turns the items into real menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction is called through reflection with 1, and only for items
                    // marked addToBar.
                    if (bmi.addToBar) {
				        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction",
			            		int.class);
				        m.invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // The event name is lowercased with BA.cul because subs are looked up in lower case.
            // For example "btExit" becomes "btexit", and a click raises "btexit_click", which
            // reaches _btexit_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == 16908332) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        }
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
	    super.onPrepareOptionsMenu(menu);
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
	    return true;
	    
	 }
	 /**
	  * onStart and onStop only forward to the runtime hooks.
	  */
	 protected void onStart() {
	    super.onStart();
	    processBA.runHook("onstart", this, null);
	}
	 protected void onStop() {
	    super.onStop();
	    processBA.runHook("onstop", this, null);
	}
     /**
      * The focus event is raised only when the sub exists, so screens without it pay only the
      * lookup.
      */
     public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into "<eventName>_click" and passes the item title as the sender. It
	 * always reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class so runtime code can refer to the module without an instance.
     */
    public static Class<?> getObject() {
		return statistikaarketimesh.class;
	}
    /**
     * Runs activity_keypress either directly or later from the handler; kc carries the key code
     * for the queued run.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// The sub's result decides the outcome. Null or true means the key was handled. False
			// with the Back key finishes the activity. False with any other key returns false so
			// Android's default handling applies.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
    	// Hooks get the key first. After that, activity_keypress handles keys only when the sub
    	// exists, and the lookup is cached.
    	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed at once and the sub runs later from the
			// handler, after this callback has returned. Other keys run synchronously and fall
			// through to super when the sub returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
     * Same pattern as onKeyDown for activity_keyup, always synchronous; a null or true result
     * consumes the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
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
		// Stores the new intent so that later calls to getIntent return it instead of the one that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when a pause arrives before the first layout has finished; in
        // that case, and for a replaced instance, nothing is raised.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the screen code gets activity_pause, whose
		// UserClosed argument is isFinishing.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (statistikaarketimesh) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (statistikaarketimesh) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the runtime is marked paused and mostCurrent is cleared, which
        // stops queued polls and resume messages for this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so a new onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears previousOne whichever instance it currently points to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting the message instead of calling it lets the current callback finish first;
        	// ResumeMessage checks again whether this instance is still current when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
     protected void onActivityResult(int requestCode, int resultCode,
     	    android.content.Intent data) {
         // The runtime routes the result and its data to whatever started the request; the hook
         // receives only the request and result codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
         }
     /**
      * Holds the activity weakly so a queued message does not keep a destroyed instance alive. It
      * unpauses the runtime and raises activity_resume only if that instance is still mostCurrent.
      */
     private static class ResumeMessage implements Runnable {
     	private final WeakReference<Activity> activity;
     	public ResumeMessage(Activity activity) {
     		this.activity = new WeakReference<Activity>(activity);
     	}
		@Override
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (statistikaarketimesh) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
     }
    /**
     * Raises one activity_permissionresult event per permission, with the permission name and true
     * when its result code is 0. The loop reads grantResults at the same index, so both arrays are
     * expected to have the same length.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide Bluetooth objects, created in _process_globals and initialized by the first
 * activity_create of the process.
 */
public static anywheresoftware.b4a.objects.Serial.BluetoothAdmin _btadmin = null;
public static anywheresoftware.b4a.objects.Serial _bttermikprinter = null;
public static anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _printer = null;
public com.rootsoft.togglelibrary.ToggleLibrary _toggla = null;
public mysql.mysqlhandler.ResultSetWrapper _recset = null;
/**
 * Id of the client whose receipts _btnklienti_click loads. _ngarkoklientidname sets it to the
 * first client, and _cmbklienti_itemclick sets it to the picked one.
 */
public static String _idvalueselectedklienti = "";
/**
 * Set by each receipt load to the mainid of the first returned row.
 */
public static String _idvalueselectedfatura = "";
/**
 * Name part of the spinner entry the user last picked.
 */
public static String _gemriklient = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btsend = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btexit = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbklienti = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnklienti = null;
public anywheresoftware.b4a.objects.LabelWrapper _lkamarier = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listfatura = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfrom = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnto = null;
public anywheresoftware.b4a.objects.LabelWrapper _ldatefrom = null;
public anywheresoftware.b4a.objects.LabelWrapper _ldateto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnkerkim = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtpershkrim = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _litemslistname = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
public b4a.shoptraders2020.main _main = null;
public b4a.shoptraders2020.tavolina _tavolina = null;
public b4a.shoptraders2020.takimeklient _takimeklient = null;
public b4a.shoptraders2020.orderklient _orderklient = null;
public b4a.shoptraders2020.arketime _arketime = null;
public b4a.shoptraders2020.btprint _btprint = null;
public b4a.shoptraders2020.editbox _editbox = null;
public b4a.shoptraders2020.encrypt _encrypt = null;
/**
 * Module that supplies the shared database handler, the connection settings, the logged-in user,
 * the program title and the values used for the AP field below.
 */
public b4a.shoptraders2020.globvar _globvar = null;
public b4a.shoptraders2020.magazina _magazina = null;
public b4a.shoptraders2020.mypassword _mypassword = null;
public b4a.shoptraders2020.options _options = null;
public b4a.shoptraders2020.ordermake _ordermake = null;
public b4a.shoptraders2020.orders _orders = null;
public b4a.shoptraders2020.readwritefile _readwritefile = null;
public b4a.shoptraders2020.sales _sales = null;
public b4a.shoptraders2020.salesall _salesall = null;
public b4a.shoptraders2020.salesmenu _salesmenu = null;
public b4a.shoptraders2020.scale _scale = null;
public b4a.shoptraders2020.signaturecapture _signaturecapture = null;
public b4a.shoptraders2020.starter _starter = null;
public b4a.shoptraders2020.tableview _tableview = null;
public b4a.shoptraders2020.takime _takime = null;
public b4a.shoptraders2020.takimemake _takimemake = null;

/**
 * Delegates to main's initializeProcessGlobals through reflection. Any failure, including a
 * missing method, is rethrown unchecked, so activity creation fails.
 */
public static void initializeProcessGlobals() {
		try {
		        // process globals of all modules are initialized through the main module
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}private static void initializeGlobals() {
    // Raises the "globals" event, which runs _globals on this module to create fresh view
    // wrappers.
    processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}

/**
 * Builds the screen: scales and positions the views, connects to the database, sets up the buttons
 * and dates, then fills the spinner and the list. A failed connection returns early, so everything
 * after that point is skipped.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _space = 0;
anywheresoftware.b4a.phone.Phone _pp = null;
anywheresoftware.b4a.object.RippleViewWrapper _r = null;
mostCurrent._scale._setrate(mostCurrent.activityBA,0.5d);
mostCurrent._scale._scaleall(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.True);
// The gap used everywhere below is 4 dip scaled by the horizontal scale factor. For example, at
// density 2 with scale x 1.5 it is 8 × 1.5 = 12 pixels.
_space = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))*mostCurrent._scale._getscalex(mostCurrent.activityBA));
_pp = new anywheresoftware.b4a.phone.Phone();
// small devices are locked to portrait, larger ones follow the sensor
if (mostCurrent._scale._getdevicephysicalsize(mostCurrent.activityBA)<6) { 
_pp.SetScreenOrientation(processBA,1);}
else {
_pp.SetScreenOrientation(processBA,-1);};
// The layout must be loaded before the positioning steps below, because they read sizes from the
// views it loads.
mostCurrent._activity.LoadLayout("statistikaarketimesh",mostCurrent.activityBA);
// The item's event name "btExit" routes menu clicks to _btexit_click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Dalje"),"btExit");
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._globvar._gtitleprog+" - "+"PSA"+" - "+"PARAQITJE ARKETIMESH"));
// The title label starts one gap right of the image. Its width fills the screen minus the user
// label and two gaps, and the user label follows it. Example: screen 1080, image left 12 and width
// 150, gap 12 give a title left of 174. With a user label width of 300, the title width is 1080 −
// 174 − 300 − 24 = 582, and the user label starts at 768.
mostCurrent._ltitle.setLeft((int) (mostCurrent._imageview1.getLeft()+mostCurrent._imageview1.getWidth()+_space));
mostCurrent._ltitle.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._ltitle.getLeft()-mostCurrent._lkamarier.getWidth()-_space*2));
mostCurrent._lkamarier.setLeft((int) (mostCurrent._ltitle.getLeft()+mostCurrent._ltitle.getWidth()+_space));
// The exit button sits in the bottom-right corner, inset by one gap. The send button goes to its
// left, with another gap between the two.
mostCurrent._scale._setbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btexit.getObject()))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_space);
mostCurrent._scale._setright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btexit.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_space);
mostCurrent._scale._setbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btsend.getObject()))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_space);
mostCurrent._scale._setright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btsend.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btexit.getWidth()-_space*2);
// panel2 spans the full width, and the list and its header label are made exactly as wide.
mostCurrent._scale._setleftandright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel2.getObject()))),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._litemslistname.setWidth(mostCurrent._panel2.getWidth());
mostCurrent._listfatura.setWidth(mostCurrent._panel2.getWidth());
mostCurrent._scale._setleftandright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel1.getObject()))),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
// panel1 sits above the exit button, with one gap below the button and one between the button and
// the panel.
mostCurrent._panel1.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btexit.getHeight()-mostCurrent._panel1.getHeight()-_space*2));
mostCurrent._panel2.setTop((int) (mostCurrent._imageview1.getTop()+mostCurrent._imageview1.getHeight()+_space));
// panel2 takes the height left between the image and the bottom controls. Example: 1920 − 400
// (panel1) − 60 (label9) − 150 (image) − 120 (button) − 48 (four gaps) = 1142.
mostCurrent._panel2.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._panel1.getHeight()-mostCurrent._label9.getHeight()-mostCurrent._imageview1.getHeight()-mostCurrent._btexit.getHeight()-_space*4));
// The list fills panel2 from its own top down to the panel's bottom.
mostCurrent._listfatura.setHeight((int) (mostCurrent._panel2.getHeight()-mostCurrent._listfatura.getTop()));
// label9 sits one gap above panel1 and is as wide as panel2.
mostCurrent._label9.setTop((int) (mostCurrent._panel1.getTop()-mostCurrent._label9.getHeight()-_space));
mostCurrent._label9.setWidth(mostCurrent._panel2.getWidth());
// The Bluetooth objects are process globals, so they are initialized only on the first create of
// the process.
if (_firsttime) { 
_btadmin.Initialize(processBA,"BlueTeeth");
_bttermikprinter.Initialize("Printer");
 };
// Connects only when not connected, then checks again. If it still fails, the SQL error is shown
// and creation stops before the ripples, dates and loads. Both loaders repeat the same check.
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 };
 };
// One wrapper is reinitialized for each button with the same color, duration and flag.
_r = new anywheresoftware.b4a.object.RippleViewWrapper();
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btexit.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btsend.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnfrom.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnto.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnkerkim.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnklienti.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnfrom.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btnto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
// Setting the date format makes DateTime.Date return yyyy-MM-dd, the same shape the date dialogs
// write and the query adds times to. The format applies to the whole process, not only this
// screen.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// Icon shown in the two date dialogs.
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exclaim.png");
mostCurrent._globvar._image_roundcorners(mostCurrent.activityBA,mostCurrent._imageview1,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user.png",10);
mostCurrent._ldatefrom.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
mostCurrent._ldateto.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
// The detail boxes are display-only; _listfatura_itemclick and the loaders fill or clear them.
mostCurrent._edittext1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtpershkrim.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listfatura.getSingleLineLayout().Label.setTextSize((float) (12));
// Shows the user's name with the id in brackets, for example "name [ 5 ] ".
mostCurrent._lkamarier.setText(BA.ObjectToCharSequence(mostCurrent._globvar._globaluser.gUser+" [ "+mostCurrent._globvar._globaluser.gID+" ] "));
// The spinner loads first because that sets _idvalueselectedklienti to the first client. The first
// list therefore shows that client's receipts for today, since both date labels hold today.
_ngarkoklientidname();
_ngarkofaturatidfromclient(mostCurrent._ldatefrom.getText(),mostCurrent._ldateto.getText(),_idvalueselectedklienti);
return "";
}
/**
 * The pause and resume subs are empty; the screen keeps no state across them.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Closes this screen and opens the salesmenu activity; the "Dalje" menu item also reaches this
 * sub.
 */
public static String  _btexit_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"salesmenu");
return "";
}
/**
 * Opens a date dialog preset to today rather than to the label's current value. Only the positive
 * button writes the result; the other two leave the label unchanged.
 */
public static String  _btnfrom_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _date1 = null;
_date1 = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_date1.setYear(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_date1.setMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_date1.setDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
if (_date1.Show("Zgjidh datën e fillimit të kërkimit","Data e fillimit","Po","Jo","Ndoshta",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._bmp.getObject()))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Month and day are padded to two digits, so month 3 and day 7 become "03" and "07", and the label
// keeps the yyyy-MM-dd shape the query relies on.
mostCurrent._ldatefrom.setText(BA.ObjectToCharSequence(BA.NumberToString(_date1.getYear())+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_date1.getMonth(),(int) (2),(int) (0))+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_date1.getDayOfMonth(),(int) (2),(int) (0))));
 };
return "";
}
public static String  _btnkerkim_click() throws Exception{
// "%" makes the loader query all clients in the date range.
_ngarkofaturatidfromclient(mostCurrent._ldatefrom.getText(),mostCurrent._ldateto.getText(),"%");
return "";
}
public static String  _btnklienti_click() throws Exception{
// Reloads the list for the client last picked in the spinner, or the first client if none has been
// picked.
_ngarkofaturatidfromclient(mostCurrent._ldatefrom.getText(),mostCurrent._ldateto.getText(),_idvalueselectedklienti);
return "";
}
/**
 * Same as _btnfrom_click, but it sets the end date label.
 */
public static String  _btnto_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _date1 = null;
_date1 = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_date1.setYear(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_date1.setMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_date1.setDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
if (_date1.Show("Zgjidh datën e fundit të kërkimit","Data e fundit","Po","Jo","Ndoshta",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._bmp.getObject()))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._ldateto.setText(BA.ObjectToCharSequence(BA.NumberToString(_date1.getYear())+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_date1.getMonth(),(int) (2),(int) (0))+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_date1.getDayOfMonth(),(int) (2),(int) (0))));
 };
return "";
}
/**
 * Splits the picked spinner text into its id and name parts. For example, "12 ~~ Ana" gives id
 * "12" and name "Ana".
 */
public static String  _cmbklienti_itemclick(int _position,Object _value) throws Exception{
String[] _vals = null;
String _s = "";
_vals = new String[(int) (1)];
java.util.Arrays.fill(_vals,"");
_s = "";
_s = BA.ObjectToString(_value);
// spinner entries have the form "id ~~ name"
_vals = anywheresoftware.b4a.keywords.Common.Regex.Split(" ~~ ",_s);
_idvalueselectedklienti = _vals[(int) (0)];
_gemriklient = _vals[(int) (1)];
return "";
}
/**
 * Creates fresh wrappers for every view and empties the three selection strings. It runs through
 * initializeGlobals before each activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._toggla = new com.rootsoft.togglelibrary.ToggleLibrary();
mostCurrent._recset = new mysql.mysqlhandler.ResultSetWrapper();
mostCurrent._btsend = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btexit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._cmbklienti = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btnklienti = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lkamarier = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listfatura = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._idvalueselectedklienti = "";
mostCurrent._idvalueselectedfatura = "";
mostCurrent._gemriklient = "";
mostCurrent._btnfrom = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ldatefrom = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ldateto = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnkerkim = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtpershkrim = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._litemslistname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * The tapped value is the _veprimeap record that the loader attached to the row. Its fields are
 * copied into the detail boxes. A negative position clears them. Errors are logged and not
 * rethrown.
 */
public static String  _listfatura_itemclick(int _position,Object _value) throws Exception{
b4a.shoptraders2020.statistikaarketimesh._veprimeap _q1 = null;
try {
if (_position>=0) { 
_q1 = new b4a.shoptraders2020.statistikaarketimesh._veprimeap();
_q1.Initialize();
_q1 = (b4a.shoptraders2020.statistikaarketimesh._veprimeap)(_value);
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(_q1.mainid));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(_q1.DateOra));
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(_q1.vlera));
mostCurrent._edittext4.setText(BA.ObjectToCharSequence(_q1.kf));
mostCurrent._txtpershkrim.setText(BA.ObjectToCharSequence(_q1.prejardhja));
 }else {
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext4.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtpershkrim.setText(BA.ObjectToCharSequence(""));
 };
} 
catch (Exception e19) {
processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("725427992",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Clears and refills the receipt list from the table named gActivity + "_celje", filtered by llog
 * '411', the date range and, unless _q is "%", the client code kf.
 */
public static String  _ngarkofaturatidfromclient(String _mindate,String _maxdate,String _q) throws Exception{
String _qviewmainp = "";
b4a.shoptraders2020.statistikaarketimesh._veprimeap _q1 = null;
int _i = 0;
try {
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 };
 };
// Clearing first means that a failed query leaves the list empty rather than showing stale rows.
mostCurrent._listfatura.Clear();
_qviewmainp = "";
// "%" lists the receipts of all clients
if ((_q).equals("%")) { 
// The start date is extended to 00:00:01 and the end date to 23:59:59. For example, "X" to "Y"
// becomes BETWEEN 'X 00:00:01' AND 'Y 23:59:59', so a row stamped exactly 00:00:00 on the first
// day falls outside the range.
_qviewmainp = "SELECT * FROM "+mostCurrent._globvar._globaluser.gActivity+"_celje"+" WHERE llog = '411' AND data_ora BETWEEN '"+escapeSql(_mindate)+" 00:00:01"+"' AND '"+escapeSql(_maxdate)+" 23:59:59"+"' ORDER BY id_auto ASC;";
 }else {
_qviewmainp = "SELECT * FROM "+mostCurrent._globvar._globaluser.gActivity+"_celje WHERE llog = '411' AND kf = '"+escapeSql(_q)+"' AND data_ora BETWEEN '"+escapeSql(_mindate)+" 00:00:01"+"' AND '"+escapeSql(_maxdate)+" 23:59:59"+"' ORDER BY id_auto ASC;";
 };
mostCurrent._recset = (mysql.mysqlhandler.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query(_qviewmainp));
// A result set that is not initialized means the query failed. The message box then shows the SQL
// error.
if (mostCurrent._recset.IsInitialized()) { 
{
final int step34 = 1;
// The limit is RowCount − 1, so zero rows give −1, the loop body never runs and the list stays
// empty.
final int limit34 = (int) (mostCurrent._recset.RowCount()-1);
for (_i = (int) (0); (step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34); _i = ((int)(0 + _i + step34))) {
mostCurrent._recset.setPosition(_i);
if (_i==0) { 
mostCurrent._idvalueselectedfatura = mostCurrent._recset.GetString2("mainid");
 };
_q1 = new b4a.shoptraders2020.statistikaarketimesh._veprimeap();
_q1.Initialize();
_q1.id_auto = mostCurrent._recset.GetString2("id_auto");
_q1.mainid = mostCurrent._recset.GetString2("mainid");
_q1.emertimi = mostCurrent._recset.GetString2("emertimi");
_q1.vlerabegin = mostCurrent._recset.GetString2("vlerabegin");
_q1.vlera = mostCurrent._recset.GetString2("vlera");
_q1.vleraend = mostCurrent._recset.GetString2("vleraend");
_q1.prejardhja = mostCurrent._recset.GetString2("prejardhja");
_q1.llog = "411";
// kf combines the client code and description with three spaces, the same text the list row shows
// after the mainid.
_q1.kf = mostCurrent._recset.GetString2("kf")+"   "+mostCurrent._recset.GetString2("kfpersh");
// AP gets globvar's gk when spec1 is "1" and gd for any other value, including an empty one.
_q1.AP = mostCurrent._globvar._iif(mostCurrent.activityBA,mostCurrent._recset.GetString2("spec1").equals("1"),mostCurrent._globvar._gk,mostCurrent._globvar._gd);
_q1.DateOra = mostCurrent._recset.GetString2("data_ora");
// The row shows mainid, seven spaces, then the code and description. The record is attached as the
// row value for _listfatura_itemclick.
mostCurrent._listfatura.AddSingleLine2(BA.ObjectToCharSequence(mostCurrent._recset.GetString2("mainid")+"       "+mostCurrent._recset.GetString2("kf")+"   "+mostCurrent._recset.GetString2("kfpersh")),(Object)(_q1));
 }
};
mostCurrent._recset.Close();
// The detail boxes are cleared because the previous selection no longer belongs to the refreshed
// list.
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext4.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtpershkrim.setText(BA.ObjectToCharSequence(""));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 };
} 
catch (Exception e105) {
// Any exception is logged with its own tag and swallowed, so the list may keep the rows added
// before the failure.
processBA.setLastException(e105);
anywheresoftware.b4a.keywords.Common.LogImpl("725362495",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Refills the client spinner from the table named gActivity + "_kliente", ordered by id. Each
 * entry has the form "id ~~ name", which _cmbklienti_itemclick splits apart.
 */
public static String  _ngarkoklientidname() throws Exception{
String _qklientimain = "";
int _i = 0;
try {
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 };
 };
mostCurrent._cmbklienti.Clear();
_qklientimain = "";
_qklientimain = "SELECT id, emermbiemer FROM "+mostCurrent._globvar._globaluser.gActivity+"_kliente"+" ORDER BY id ASC;";
mostCurrent._recset = (mysql.mysqlhandler.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query(_qklientimain));
if (mostCurrent._recset.IsInitialized()) { 
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._recset.RowCount()-1);
for (_i = (int) (0); (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10))) {
mostCurrent._recset.setPosition(_i);
// The first client's id becomes the selection, so the initial list load filters by it. With zero
// rows the spinner stays empty and the previous selection is kept.
if (_i==0) { 
mostCurrent._idvalueselectedklienti = mostCurrent._recset.GetString(0);
 };
mostCurrent._cmbklienti.Add(mostCurrent._recset.GetString(0)+" ~~ "+mostCurrent._recset.GetString(1));
 }
};
mostCurrent._recset.Close();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 };
} 
catch (Exception e29) {
processBA.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("725296926",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Null becomes an empty string. Backslashes are doubled before quotes are escaped; in the reverse
 * order, the backslash added before each quote would be doubled as well. For example, it's becomes
 * it\'s and a\b becomes a\\b.
 */
private static String escapeSql(String s) {
if (s == null) return "";
return s.replace("\\", "\\\\").replace("'", "\\'");
}
/**
 * Creates the process-wide Bluetooth admin, serial object and text writer; _activity_create
 * initializes the first two on the first create.
 */
public static String  _process_globals() throws Exception{
_btadmin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_bttermikprinter = new anywheresoftware.b4a.objects.Serial();
_printer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
return "";
}

/**
 * One receipt row as stored in the list. Initialize sets every string to "" and marks the record
 * initialized; the loader then overwrites the fields it reads.
 */
public static class _veprimeap{
public boolean IsInitialized;
public String id_auto;
public String mainid;
public String emertimi;
public String vlerabegin;
public String vlera;
public String vleraend;
public String AP;
public String prejardhja;
public String llog;
public String kf;
public String DateOra;
public void Initialize() {
IsInitialized = true;
id_auto = "";
mainid = "";
emertimi = "";
vlerabegin = "";
vlera = "";
vleraend = "";
AP = "";
prejardhja = "";
llog = "";
kf = "";
DateOra = "";
}
@Override
 public String toString() {
  // Uses the runtime's generic formatter, which builds the text from the record's fields.
  return BA.TypeToString(this, false);
}}
}
