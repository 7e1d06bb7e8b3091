/*
 * Drives one Android screen where the user picks a client for an order. It lists rows from a MySQL
 * client table and fills the detail fields with the chosen row. On confirmation it copies those
 * fields into shared globals and starts the order-making screen. The activity part follows the B4A
 * runtime pattern: onCreate builds an empty layout, WaitForLayout polls until that layout has a
 * size, and afterFirstLayout then raises the globals, activity_create and activity_resume events,
 * which reach the static underscore methods further down. Those static methods act only through
 * mostCurrent, so they need a current instance.
 */
package b4a.shoptraders2020;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mysql.mysqlhandler;

public class orderklient extends Activity implements B4AActivity{
	/**
	 * The instance that the static event methods act on. It is set in onCreate and onResume, and
	 * cleared in onPause unless dontPause is set. Callbacks compare it with this, so a replaced
	 * instance does nothing.
	 */
	public static orderklient mostCurrent;
	/**
	 * Shared by all instances and reset to false by each onCreate, so a new instance waits for its
	 * own first layout. WaitForLayout sets it once it sees a nonzero width.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It is passed as that
	 * event's firsttime argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA. The first onCreate creates it and later instances reuse it. Because it is
	 * static, it survives recreation of the activity.
	 */
	public static BA processBA;
    /**
     * Per-instance BA, built only in afterFirstLayout. It stays null before that, which onResume
     * uses to skip the resume message during creation.
     */
    BA activityBA;
	    /**
	     * Caches whether an activity_keypress sub exists. It is looked up on the first key press;
	     * null means not yet looked up.
	     */
	    private Boolean onKeySubExist = null;
	    private Boolean onKeyUpSubExist = null;
	ActivityWrapper _activity;
	/**
	 * Items queued by addMenuItem during activity_create and turned into real menu entries in
	 * onCreateOptionsMenu. The list stays null until the first item is added.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it.
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    public static Class<?> getObject() {
		return orderklient.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so that WaitForLayout and the lifecycle callbacks that follow find this
        // instance.
        mostCurrent = this;
		
        // Only the first instance in the process builds processBA, loads its event subs and
        // records the display density as the device scale. Later instances instead finish a
        // leftover earlier instance, if there is one and it is not this one.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.shoptraders2020", "b4a.shoptraders2020.orderklient");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (orderklient).");
				p.finish();
			}
		}
        // Events stay marked as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView, so the title bar is removed here, ahead
		// of the layout being set below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Drops the activity BA of any earlier instance; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout poll is posted from here after 5 ms.
        // When it returns false, wl is only handed to the helper and is not posted here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs on the handler and reposts itself every 5 ms while the root layout still has zero
	 * width. Once the width is known, it copies the measured height and width into the layout
	 * params and runs afterFirstLayout exactly once. It stops quietly if layout has already
	 * completed or no instance is current.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was waiting; in that case
        // nothing is set up.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.shoptraders2020", "b4a.shoptraders2020.orderklient");
        
        // The weak reference lets the process BA reach the current activity BA without keeping a
        // finished activity in memory.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the SHELL event is raised only on the first run. CREATE is then raised
        // with the runtime objects, and the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "b4a.shoptraders2020.orderklient", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The main module's process globals are set up first, then this module's globals event,
        // which reaches _globals and allocates the view wrappers. Both must run before
        // activity_create, which uses those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (orderklient) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish this activity or start another one, so resume is raised only
		// if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (orderklient) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so the menu is rebuilt from the items
        // added during create. Any failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action bar home button is enabled through reflection, and only when a handler
            // for the home click exists. Failures are printed and do not stop menu creation.
            if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation entirely, and the queued items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Without queued items the method returns false, and Android then shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // When addToBar is set, setShowAsAction is invoked on the item through
                    // reflection; failures are printed and the item stays in the menu.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased before _click is appended. Example: activity_create
			// adds an item with the name "btExit", so a tap raises btexit_click and reaches
			// _btexit_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item with this id raises activity_actionbarhomeclick and is consumed. Every other id goes
    // to the default handling.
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
    // Always returns true, so the menu is shown after the hook has had a chance to change it.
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
       // The event is raised only when a handler sub exists, so screens without one pay no event
       // cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercased event name for one menu item. Each click raises name_click with the
	 * item title as the sender, and always reports the click as handled.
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
	 @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A key-down hook that returns true consumes the key before the keypress event is
        // considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// With a keypress handler present, Back on SDK 18 and later is consumed at once and
			// handled on the next handler cycle. Any other key, and Back on older SDKs, is handled
			// synchronously and falls back to default handling only when runDirectly returns
			// false.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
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
	 * Raises activity_keypress and interprets the reply. A null or true reply consumes the key. A
	 * false reply to Back finishes the activity and still consumes the key. A false reply to any
	 * other key returns false, so onKeyDown passes it to the default handling.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
            
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Mirrors onKeyDown for key-up, but with no special case for Back and no deferral. A null
		// or true reply consumes the key.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent instead of the one that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has built _activity is ignored, and so is
        // the pause of an instance that has already been replaced.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (orderklient) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (orderklient) Pause event (activity is not paused). **");
        // The event's argument tells the handler whether the activity is finishing, meaning the
        // user closed it, or only being paused.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it if a new instance replaces it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the link here stops a later onCreate from trying to finish an activity that is
		// already destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised directly, so it runs after onResume
        	// has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result goes to processBA first; the hook then receives only the two codes, not the
        // data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event with no arguments; it reaches _globals, which allocates this
	 * module's view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Holds the resumed activity weakly. When it runs, it does nothing if another instance has
	 * become current or the activity has been collected. Otherwise it unpauses the process BA and
	 * raises activity_resume with the activity wrapper as the sender.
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
            BA.LogInfo("** Activity (orderklient) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// One activity_permissionresult event is raised per permission, pairing its name with
		// whether its result equals 0 (granted). grantResults must have at least as many entries
		// as permissions.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

/**
 * Finds the main module class by the application's package name and calls its
 * initializeProcessGlobals through reflection. Any failure, including a missing class or method,
 * is rethrown wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
	try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}

// Escapes backslashes and single quotes so a value can sit inside a quoted SQL literal.
private static String escapeSql(String value) {
	// A null argument returns null. Java string concatenation in the query builders then turns
	// that into the text null.
	if (value == null)
		return null;
	// Example: O'Neil becomes O''Neil, and a\b becomes a\\b.
	return value.replace("\\", "\\\\").replace("'", "''");
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Result set shared by every query method. Each query replaces it, and it is closed after the list
 * has been filled.
 */
public mysqlhandler.ResultSetWrapper _recset = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btexit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btsales = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtklienti = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtklientname = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listviewkliente = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnselect = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnkerkim = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtklientclass = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtqyteti = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelklient = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnipt = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtadresa = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttel = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lklientclass = null;
public anywheresoftware.b4a.objects.LabelWrapper _lnipt = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltel = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltitle1 = null;
public b4a.shoptraders2020.main _main = null;
public b4a.shoptraders2020.tavolina _tavolina = null;
public b4a.shoptraders2020.takimeklient _takimeklient = null;
public b4a.shoptraders2020.arketime _arketime = null;
public b4a.shoptraders2020.btprint _btprint = null;
public b4a.shoptraders2020.editbox _editbox = null;
public b4a.shoptraders2020.encrypt _encrypt = null;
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
public b4a.shoptraders2020.statistikaarketimesh _statistikaarketimesh = null;
public b4a.shoptraders2020.tableview _tableview = null;
public b4a.shoptraders2020.takime _takime = null;
public b4a.shoptraders2020.takimemake _takimemake = null;
/**
 * Sets up the screen. It scales all views, fixes the orientation from the physical device size,
 * loads the orderklient layout and adds the Dalje menu item. It then places views relative to the
 * screen edges, keeping a margin of _b between them. Placement runs in dependency order: the two
 * buttons come first, then the search row, the list and the detail fields stacked upward from
 * btexit, because each position reads sizes or positions already set.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _b = 0;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.object.RippleViewWrapper _r = null;
mostCurrent._scale._setrate(mostCurrent.activityBA,0.5);
mostCurrent._scale._scaleall(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.True);
// margin between views, scaled to the device
_b = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))*mostCurrent._scale._getscalex(mostCurrent.activityBA));
_p = new anywheresoftware.b4a.phone.Phone();
// small devices are locked to portrait
if (mostCurrent._scale._getdevicephysicalsize(mostCurrent.activityBA)<6) { 
_p.SetScreenOrientation(processBA,(int) (1));
 }else {
_p.SetScreenOrientation(processBA,(int) (-1));
 };
mostCurrent._activity.LoadLayout("orderklient",mostCurrent.activityBA);
// The menu item's event name btExit is lowercased to btexit, so choosing it runs _btexit_click,
// the same as the button.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Dalje"),"btExit");
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Zgjidh klientin për porosinë"));
mostCurrent._ltitle.setText(BA.ObjectToCharSequence("Zgjidh klientin për porosinë"));
// Example: if DipToCurrent(4) is 8 and the scale x is 1.5, then _b is 12. On a 1080 by 1920
// screen, btexit's bottom goes to 1908 and its right edge to 1068.
mostCurrent._scale._setbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btexit.getObject()))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_b);
mostCurrent._scale._setright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btexit.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_b);
mostCurrent._scale._setbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btsales.getObject()))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_b);
// btsales sits one margin left of btexit. With btexit 200 wide and _b 12, its right edge is 1080 -
// (200 + 24) = 856.
mostCurrent._scale._setright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btsales.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._btexit.getWidth()+_b+_b));
// The title label starts one margin right of the image and stretches to two margins short of the
// screen's right edge.
mostCurrent._ltitle.setLeft(mostCurrent._imageview1.getLeft()+mostCurrent._imageview1.getWidth()+_b);
mostCurrent._ltitle.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._ltitle.getLeft()-(_b+_b));
mostCurrent._ltitle1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._ltitle1.getLeft()-(_b+_b));
mostCurrent._ltitle.setLeft(mostCurrent._imageview1.getLeft()+mostCurrent._imageview1.getWidth()+_b);
mostCurrent._ltitle.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._ltitle.getLeft()-(_b+_b));
mostCurrent._ltitle1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._ltitle1.getLeft()-(_b+_b));
// The search box leaves room for btnkerkim, txtqyteti and three margins. Example: 1080 - (150 +
// 250 + 36) = 644. The next two lines place btnkerkim one margin after the box and txtqyteti one
// margin after btnkerkim.
mostCurrent._txtsearch.setWidth((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA))-(mostCurrent._btnkerkim.getWidth()+mostCurrent._txtqyteti.getWidth()+_b+_b+_b));
mostCurrent._btnkerkim.setLeft(mostCurrent._txtsearch.getLeft()+mostCurrent._txtsearch.getWidth()+_b);
mostCurrent._txtqyteti.setLeft(mostCurrent._btnkerkim.getLeft()+mostCurrent._btnkerkim.getWidth()+_b);
// The list keeps its left edge and extends to one margin short of the screen's right edge.
mostCurrent._scale._setleftandright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._listviewkliente.getObject()))),mostCurrent._listviewkliente.getLeft(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_b);
// the list fills the space left above the client detail fields
mostCurrent._scale._settopandbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._listviewkliente.getObject()))),mostCurrent._listviewkliente.getTop(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btexit.getHeight()-mostCurrent._txttel.getHeight()-mostCurrent._txtnipt.getHeight()-mostCurrent._txtklientclass.getHeight()-mostCurrent._txtadresa.getHeight()-mostCurrent._txtklientname.getHeight()-mostCurrent._btnselect.getHeight()-_b-_b-_b-_b-_b-_b-_b-_b);
// The detail fields are stacked upward from btexit. Each top is the top of the field below it,
// minus the field's own height, minus _b. Example: btexit top 1800, txttel height 100, _b 12 gives
// a txttel top of 1688. Each label takes its field's top, so these lines must stay in order.
mostCurrent._txttel.setTop(mostCurrent._btexit.getTop()-mostCurrent._txttel.getHeight()-_b);
mostCurrent._txttel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._txttel.getLeft()-_b);
mostCurrent._ltel.setTop(mostCurrent._txttel.getTop());
mostCurrent._txtnipt.setTop(mostCurrent._txttel.getTop()-mostCurrent._txtnipt.getHeight()-_b);
mostCurrent._txtnipt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._txtnipt.getLeft()-_b);
mostCurrent._lnipt.setTop(mostCurrent._txtnipt.getTop());
mostCurrent._txtklientclass.setTop(mostCurrent._txtnipt.getTop()-mostCurrent._txtklientclass.getHeight()-_b);
mostCurrent._txtklientclass.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._txtklientclass.getLeft()-_b);
mostCurrent._lklientclass.setTop(mostCurrent._txtklientclass.getTop());
mostCurrent._txtadresa.setTop(mostCurrent._txtklientclass.getTop()-mostCurrent._txtadresa.getHeight()-_b);
mostCurrent._txtadresa.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._txtadresa.getLeft()-_b);
mostCurrent._txtklientname.setTop(mostCurrent._txtadresa.getTop()-mostCurrent._txtklientname.getHeight()-_b);
mostCurrent._txtklientname.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._txtklientname.getLeft()-_b);
// txtklienti shares a row with txtklientname, and btnselect sits one margin above that row.
mostCurrent._txtklienti.setTop(mostCurrent._txtklientname.getTop());
mostCurrent._btnselect.setTop(mostCurrent._txtklienti.getTop()-mostCurrent._btnselect.getHeight()-_b);
// The header image is loaded from the asset porosite.png through globvar's rounded-corner helper.
mostCurrent._globvar._image_roundcorners(mostCurrent.activityBA,mostCurrent._imageview1,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"porosite.png",(int) (10));
// A single ripple wrapper is initialized twice, once for each of the two buttons.
_r = new anywheresoftware.b4a.object.RippleViewWrapper();
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btexit.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btsales.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
// The detail fields get a dark grey background and white text; the search box below is black with
// white text.
mostCurrent._txtklienti.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
mostCurrent._txtklienti.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._txtklientname.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
mostCurrent._txtklientname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._txtklientclass.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
mostCurrent._txtklientclass.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._txtnipt.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
mostCurrent._txtnipt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._txtadresa.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
mostCurrent._txtadresa.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._txttel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
mostCurrent._txttel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._txtsearch.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtsearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
/**
 * Runs each time the screen resumes. It clears the detail fields, resets the city filter,
 * reconnects if needed and reloads every client visible to the current gActivity. Any exception is
 * stored as the last exception and logged, and the method still returns "". Failures inside the
 * connection and query checks show a message box and leave the list as it was.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bcanvas1 = null;
int _i = 0;
b4a.shoptraders2020.globvar._stringthree _clientthree = null;
try {
mostCurrent._txtklienti.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtklientname.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtklientclass.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtnipt.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtadresa.setText(BA.ObjectToCharSequence(""));
mostCurrent._txttel.setText(BA.ObjectToCharSequence(""));
// TE GJITHA is the same text the city picker treats as no filter, so the field agrees with the
// unfiltered query below.
mostCurrent._txtqyteti.setText(BA.ObjectToCharSequence("TE GJITHA"));
// reconnect when the shared MySQL connection is down
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
// If reconnecting fails, a message box shows SQLError and the method returns with the list
// untouched.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 };
 };
// The table name is gActivity followed by _kliente. For example, an activity code abc reads
// abc_kliente. Rows are listed when clientto is a single space or equals gActivity, ordered by id.
mostCurrent._recset = (mysqlhandler.ResultSetWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT id, emermbiemer, tipi, nipt, adresa, tel FROM "+mostCurrent._globvar._globaluser.gActivity+"_kliente WHERE (clientto = ' ' OR clientto = '"+mostCurrent._globvar._globaluser.gActivity+"') ORDER BY id ASC;")));
// An uninitialized result set means the query failed. The user sees a message with SQLError, and
// the list keeps its old rows.
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else {
_bcanvas1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The row icon is loaded once from the asset kliente.gif, passed through globvar's rounded-corner
// helper, and then reused for every row.
_bcanvas1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kliente.gif");
mostCurrent._globvar._bitmap_roundcorners(mostCurrent.activityBA,_bcanvas1,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kliente.gif",(int) (10));
mostCurrent._listviewkliente.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._listviewkliente.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
// The list is cleared before refilling, so rows from an earlier query never mix with the new ones.
mostCurrent._listviewkliente.Clear();
mostCurrent._listviewkliente.getSingleLineLayout().Label.setTextSize((float) (12));
{
// limit8 is RowCount minus 1. With no rows it is -1, so the loop does not run: the list stays
// empty and the detail fields stay cleared, which later makes _btsales_click reject the empty id.
final int limit8 = (int) (mostCurrent._recset.RowCount()-1);
for (_i = 0; _i <= limit8; _i++) {
mostCurrent._recset.setPosition(_i);
// the first row is preselected in the detail fields
if (_i==0) { 
mostCurrent._txtklienti.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(0)));
mostCurrent._txtklientname.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(1)));
mostCurrent._txtklientclass.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(2)));
mostCurrent._txtnipt.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(3)));
mostCurrent._txtadresa.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(4)));
mostCurrent._txttel.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(5)));
 };
// Each row gets its own record, stored as the list item's value. _listviewkliente_itemclick reads
// that record back, so a click shows this snapshot without querying again.
_clientthree = new b4a.shoptraders2020.globvar._stringthree();
_clientthree.Initialize();
_clientthree.id = mostCurrent._recset.GetString(0);
_clientthree.emermbiemer = mostCurrent._recset.GetString(1);
_clientthree.classclient = mostCurrent._recset.GetString(2);
_clientthree.nipt = mostCurrent._recset.GetString(3);
_clientthree.adresa = mostCurrent._recset.GetString(4);
_clientthree.tel = mostCurrent._recset.GetString(5);
// The first line shows the name (column 1) and the second line shows the id (column 0).
mostCurrent._listviewkliente.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(mostCurrent._recset.GetString(1)),BA.ObjectToCharSequence(mostCurrent._recset.GetString(0)),(android.graphics.Bitmap)(_bcanvas1.getObject()),_clientthree);
 }
};
mostCurrent._recset.Close();
 };
 } 
       catch (Exception e42) {
			// The exception is stored as the last exception and logged, so a failure inside the
			// fill does not leave this method with an exception.
			processBA.setLastException(e42);
anywheresoftware.b4a.keywords.Common.LogImpl("72359360",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
public static String  _btexit_click() throws Exception{
// Finishes this screen before starting orders, so Back from orders does not return here.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"orders");
return "";
}
public static String  _btnkerkim_click() throws Exception{
// The search button runs the same name search as typing in the box.
_clientsfromsearch(mostCurrent._txtsearch.getText());
return "";
}
public static String  _btsales_click() throws Exception{
// Copies whatever the detail fields show, including any text typed into them, into
// globalidnameclient. It does not read the list selection itself.
mostCurrent._globvar._globalidnameclient.gID = mostCurrent._txtklienti.getText();
mostCurrent._globvar._globalidnameclient.gName = mostCurrent._txtklientname.getText();
mostCurrent._globvar._globalidnameclient.Class = mostCurrent._txtklientclass.getText();
mostCurrent._globvar._globalidnameclient.Nipt = mostCurrent._txtnipt.getText();
mostCurrent._globvar._globalidnameclient.Adresa = mostCurrent._txtadresa.getText();
mostCurrent._globvar._globalidnameclient.Tel = mostCurrent._txttel.getText();
// Only a numeric id continues. For example, 42 finishes this screen and starts ordermake, while an
// empty id (after a resume that found no rows) shows a message and stays on this screen.
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._globvar._globalidnameclient.gID)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"ordermake");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ngarkim të dhënash..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Klienti i zgjedhur i pa rregullt..."+anywheresoftware.b4a.keywords.Common.CRLF+"Riperseritni zgjedhjen e klientit..."),BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()),mostCurrent.activityBA);
 };
return "";
}
/**
 * Refills the list with clients whose address contains the given city, using the same connection
 * check, row loop and record storage as _activity_resume. There is no try block here, so
 * exceptions go to the caller. When no rows match, the list empties but the detail fields keep the
 * previous client.
 */
public static String  _clientsfromqyteti(String _qyteti) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bcanvas1 = null;
int _i = 0;
b4a.shoptraders2020.globvar._stringthree _clientthree = null;
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 };
 };
// an empty city matches every address
mostCurrent._recset = (mysqlhandler.ResultSetWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT id, emermbiemer, tipi, nipt, adresa, tel FROM "+mostCurrent._globvar._globaluser.gActivity+"_kliente WHERE UCASE(adresa) like '%"+escapeSql(_qyteti)+"%' AND (clientto = ' ' OR clientto = '"+mostCurrent._globvar._globaluser.gActivity+"') ORDER BY id ASC;")));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else {
_bcanvas1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bcanvas1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kliente.gif");
mostCurrent._globvar._bitmap_roundcorners(mostCurrent.activityBA,_bcanvas1,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kliente.gif",(int) (10));
mostCurrent._listviewkliente.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._listviewkliente.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listviewkliente.Clear();
mostCurrent._listviewkliente.getSingleLineLayout().Label.setTextSize((float) (12));
{
final int limit8 = (int) (mostCurrent._recset.RowCount()-1);
for (_i = 0; _i <= limit8; _i++) {
mostCurrent._recset.setPosition(_i);
// Row 0 replaces the detail fields; later rows only add list items.
if (_i==0) { 
mostCurrent._txtklienti.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(0)));
mostCurrent._txtklientname.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(1)));
mostCurrent._txtklientclass.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(2)));
mostCurrent._txtnipt.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(3)));
mostCurrent._txtadresa.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(4)));
mostCurrent._txttel.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(5)));
 };
_clientthree = new b4a.shoptraders2020.globvar._stringthree();
_clientthree.Initialize();
_clientthree.id = mostCurrent._recset.GetString(0);
_clientthree.emermbiemer = mostCurrent._recset.GetString(1);
_clientthree.classclient = mostCurrent._recset.GetString(2);
_clientthree.nipt = mostCurrent._recset.GetString(3);
_clientthree.adresa = mostCurrent._recset.GetString(4);
_clientthree.tel = mostCurrent._recset.GetString(5);
mostCurrent._listviewkliente.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(mostCurrent._recset.GetString(1)),BA.ObjectToCharSequence(mostCurrent._recset.GetString(0)),(android.graphics.Bitmap)(_bcanvas1.getObject()),_clientthree);
 }
};
// The result set is closed only after every row has been added to the list.
mostCurrent._recset.Close();
 };
return "";
}
/**
 * Refills the list with clients whose name contains the given text. It runs on every text change,
 * on Enter and on btnkerkim, and follows the same steps as _clientsfromqyteti. The city chosen in
 * txtqyteti plays no part in this query.
 */
public static String  _clientsfromsearch(String _searchclient) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bcanvas1 = null;
int _i = 0;
b4a.shoptraders2020.globvar._stringthree _clientthree = null;
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 };
 };
// Example: ben gives LIKE '%ben%'. An empty search gives '%%', which matches every name, so
// clearing the box lists all visible clients again.
mostCurrent._recset = (mysqlhandler.ResultSetWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT id, emermbiemer, tipi, nipt, adresa, tel FROM "+mostCurrent._globvar._globaluser.gActivity+"_kliente WHERE emermbiemer like '%"+escapeSql(_searchclient)+"%' AND (clientto = ' ' OR clientto = '"+mostCurrent._globvar._globaluser.gActivity+"') ORDER BY id ASC;")));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else {
_bcanvas1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bcanvas1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kliente.gif");
mostCurrent._globvar._bitmap_roundcorners(mostCurrent.activityBA,_bcanvas1,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kliente.gif",(int) (10));
mostCurrent._listviewkliente.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._listviewkliente.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listviewkliente.Clear();
mostCurrent._listviewkliente.getSingleLineLayout().Label.setTextSize((float) (12));
{
final int limit8 = (int) (mostCurrent._recset.RowCount()-1);
for (_i = 0; _i <= limit8; _i++) {
mostCurrent._recset.setPosition(_i);
if (_i==0) { 
mostCurrent._txtklienti.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(0)));
mostCurrent._txtklientname.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(1)));
mostCurrent._txtklientclass.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(2)));
mostCurrent._txtnipt.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(3)));
mostCurrent._txtadresa.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(4)));
mostCurrent._txttel.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString(5)));
 };
_clientthree = new b4a.shoptraders2020.globvar._stringthree();
_clientthree.Initialize();
_clientthree.id = mostCurrent._recset.GetString(0);
_clientthree.emermbiemer = mostCurrent._recset.GetString(1);
_clientthree.classclient = mostCurrent._recset.GetString(2);
_clientthree.nipt = mostCurrent._recset.GetString(3);
_clientthree.adresa = mostCurrent._recset.GetString(4);
_clientthree.tel = mostCurrent._recset.GetString(5);
mostCurrent._listviewkliente.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(mostCurrent._recset.GetString(1)),BA.ObjectToCharSequence(mostCurrent._recset.GetString(0)),(android.graphics.Bitmap)(_bcanvas1.getObject()),_clientthree);
 }
};
mostCurrent._recset.Close();
 };
return "";
}
/**
 * Looks up the name for one client id in the raport_kliente table. It returns "" when the
 * connection cannot be opened or the query fails, after showing a message box.
 */
public static String  _findnamefromcode(String _code) throws Exception{
String _name = "";
_name = "";
try {
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 };
 };
mostCurrent._recset = (mysqlhandler.ResultSetWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT emermbiemer FROM raport_kliente WHERE id = '"+escapeSql(_code)+"';")));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
_name = "";
 }else {
// Row 0 is read without checking the row count. Any exception is caught below, and the method
// returns whatever _name held at that moment.
mostCurrent._recset.setPosition((int) (0));
// The name is read by column name rather than by index.
_name = mostCurrent._recset.GetString2("emermbiemer");
mostCurrent._recset.Close();
 };
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);
anywheresoftware.b4a.keywords.Common.LogImpl("72621466",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return _name;
}
/**
 * Allocates fresh wrappers for the result set and for each view this module uses. It runs through
 * the globals event before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._recset = new mysqlhandler.ResultSetWrapper();
mostCurrent._btexit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btsales = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtklienti = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtklientname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._listviewkliente = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._btnselect = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnkerkim = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtklientclass = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtqyteti = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._labelklient = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtnipt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtadresa = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txttel = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lklientclass = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lnipt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ltel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ltitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Handles a tap on a list row: it marks the row as selected and copies the record stored with that
 * row into the six detail fields.
 */
public static String  _listviewkliente_itemclick(int _position,Object _value) throws Exception{
b4a.shoptraders2020.globvar._stringthree _clientthree = null;
mostCurrent._listviewkliente.SetSelection(_position);
_clientthree = new b4a.shoptraders2020.globvar._stringthree();
_clientthree.Initialize();
// The value must be the record that one of the fill methods attached. Any other type throws a
// ClassCastException.
_clientthree = (b4a.shoptraders2020.globvar._stringthree)(_value);
mostCurrent._txtklienti.setText(BA.ObjectToCharSequence(_clientthree.id));
mostCurrent._txtklientname.setText(BA.ObjectToCharSequence(_clientthree.emermbiemer));
mostCurrent._txtklientclass.setText(BA.ObjectToCharSequence(_clientthree.classclient));
mostCurrent._txtnipt.setText(BA.ObjectToCharSequence(_clientthree.nipt));
mostCurrent._txtadresa.setText(BA.ObjectToCharSequence(_clientthree.adresa));
mostCurrent._txttel.setText(BA.ObjectToCharSequence(_clientthree.tel));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Opens the city picker when txtqyteti gains focus; losing focus does nothing. The chosen city is
 * written into the field, and the list is refilled by address.
 */
public static String  _txtqyteti_focuschanged(boolean _hasfocus) throws Exception{
String _qyteti = "";
anywheresoftware.b4a.objects.collections.List _itemslist = null;
int _result = 0;
if (_hasfocus==anywheresoftware.b4a.keywords.Common.True) { 
_qyteti = "";
_qyteti = mostCurrent._txtqyteti.getText();
_itemslist = new anywheresoftware.b4a.objects.collections.List();
// The list order matches the switch below: index 0 is TIRANE, and so on through index 13, TE
// GJITHA.
_itemslist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"TIRANE","ELBASAN","DURRES","VLORE","FIER","KORCE","SHKODER","SARANDE","PRRENJAS","POGRADEC","MALIQ","ERSEKE","GRAMSH","TE GJITHA"}));
_result = 0;
// InputList returns the index of the chosen row, which the switch maps back to the same city text.
_result = anywheresoftware.b4a.keywords.Common.InputList(_itemslist,BA.ObjectToCharSequence("ZGJIDH KLIENTET MBI BAZE QYTETI"),(int) (8),mostCurrent.activityBA);
// a cancelled dialog keeps the current city
switch (_result) {
case 0: {
_qyteti = "TIRANE";
 break; }
case 1: {
_qyteti = "ELBASAN";
 break; }
case 2: {
_qyteti = "DURRES";
 break; }
case 3: {
_qyteti = "VLORE";
 break; }
case 4: {
_qyteti = "FIER";
 break; }
case 5: {
_qyteti = "KORCE";
 break; }
case 6: {
_qyteti = "SHKODER";
 break; }
case 7: {
_qyteti = "SARANDE";
 break; }
case 8: {
_qyteti = "PRRENJAS";
 break; }
case 9: {
_qyteti = "POGRADEC";
 break; }
case 10: {
_qyteti = "MALIQ";
 break; }
case 11: {
_qyteti = "ERSEKE";
 break; }
case 12: {
_qyteti = "GRAMSH";
 break; }
case 13: {
_qyteti = "TE GJITHA";
 break; }
}
;
mostCurrent._txtqyteti.setText(BA.ObjectToCharSequence(_qyteti));
// TE GJITHA becomes an empty filter, so every client is listed. Any other city is passed on as the
// search text.
if ((_qyteti).equals("TE GJITHA")) { 
_clientsfromqyteti("");
 }else {
_clientsfromqyteti(_qyteti);
 };
// Focus moves to the list so that txtqyteti loses focus, and a later tap on it raises this event
// again.
mostCurrent._listviewkliente.RequestFocus();
 };
return "";
}
public static String  _txtsearch_enterpressed() throws Exception{
// Enter runs the same search as the button and as each text change.
_clientsfromsearch(mostCurrent._txtsearch.getText());
return "";
}
public static String  _txtsearch_textchanged(String _old,String _new) throws Exception{
// Every change runs a full query and rebuilds the list with the new text; the old text is not
// used.
_clientsfromsearch(_new);
return "";
}
}
