/*
 * Runs a login screen backed by a MySQL database. Once the first layout is done, it lists every
 * table whose name contains "_users" as an activity, then lists the users of the chosen activity.
 * The user picks a name and types a password on the on-screen digit buttons. The sales button
 * compares the stored password with the converted entry and opens salesmenu when they match. The
 * Android lifecycle methods forward to the B4A runtime: afterFirstLayout raises globals,
 * activity_create and activity_resume, which are dispatched by name to the underscore-prefixed
 * handlers. Those static handlers reach every view through mostCurrent and share the static lists
 * and row counters.
 */
package b4a.shoptraders2020;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.RippleViewWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mysql.mysqlhandler;

public class sales extends Activity implements B4AActivity{
	/**
	 * The instance currently shown. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. The static event handlers read all their views through it, so they
	 * rely on it being non-null while an event runs.
	 */
	public static sales mostCurrent;
	/**
	 * Set once WaitForLayout sees a laid-out root view. Each onCreate resets it to false, so every
	 * new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of this process has been raised. It is passed to
	 * _activity_create as the first-time flag and also gates the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, created by the first onCreate and reused by later instances. Every
	 * hook, event and paused flag goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this layout. It stays null until afterFirstLayout, and
	 * onResume uses that to tell a create in progress from a real resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled by addMenuItem (here by AddMenuItem in _activity_create) and turned into real menu
	 * entries in onCreateOptionsMenu. Null means no items were added.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so a later onCreate can finish
     * it. It is cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Last row index of the table listing (RowCount - 1). It counts all tables, not only the
     * matching ones.
     */
    public static int _rowactivitetlist = 0;
    /**
     * Holds 100 slots filled with "" by _globals. _loadactivity stores matching table names
     * starting at index 1, because _count is incremented before the store.
     */
    public static String[] _gactivitetlist = null;
    /**
     * Last row index of the user query, used by _btsales_click as an inclusive upper bound. With 3
     * users it is 2; with no rows it is -1 and the search loop body never runs.
     */
    public static int _rowuserlist = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds 15 records allocated in _globals. _showusers writes id, user and password into the record
 * at the same index as the result row.
 */
public globvar._varuserlist[] _guserlist = null;
/**
 * One result holder shared by the table query and the user query; each query replaces it.
 */
public mysqlhandler.ResultSetWrapper _recset = null;
/**
 * View wrappers are created empty in _globals and bound to the views of the "sales" layout when
 * _activity_create loads it. Positioning code must therefore run after LoadLayout.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _btexit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btsales = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listkamarier = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfjalekalimi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _back = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt8 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt9 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lpunonjes = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listviewactivitet = null;
public anywheresoftware.b4a.objects.LabelWrapper _lactivitet = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltitle2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
/**
 * Of the module references below, only _scale and _globvar are called by this activity.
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
public b4a.shoptraders2020.ordermake _ordermake = null;
public b4a.shoptraders2020.orders _orders = null;
public b4a.shoptraders2020.readwritefile _readwritefile = null;
public b4a.shoptraders2020.salesall _salesall = null;
public b4a.shoptraders2020.salesmenu _salesmenu = null;
public b4a.shoptraders2020.scale _scale = null;
public b4a.shoptraders2020.signaturecapture _signaturecapture = null;
public b4a.shoptraders2020.starter _starter = null;
public b4a.shoptraders2020.statistikaarketimesh _statistikaarketimesh = null;
public b4a.shoptraders2020.tableview _tableview = null;
public b4a.shoptraders2020.takime _takime = null;
public b4a.shoptraders2020.takimemake _takimemake = null;

 @Override
 public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     // Made current first, so WaitForLayout and afterFirstLayout treat this instance as the active
     // one.
     mostCurrent = this;
     // Only the first instance in the process builds processBA and loads the event subs of this
     // class. Later instances reuse both.
     if (processBA == null) {
         processBA = new BA(this.getApplicationContext(), null, null, "b4a.shoptraders2020", "b4a.shoptraders2020.sales");
         processBA.loadHtSubs(this.getClass());
         // Screen density is recorded once per process and used for later dip-to-pixel scaling.
         BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
     }
     else if (previousOne != null) {
         Activity p = previousOne.get();
         if (p != null && p != this) {
             BA.LogInfo("Killing previous instance (sales).");
             p.finish();
         }
     }
     // The activity is marked paused until afterFirstLayout has raised the create and resume
     // events.
     processBA.setActivityPaused(true);
     processBA.runHook("oncreate", this, null);
     // Android requires requestFeature to come before setContentView, which is why the title bar
     // is removed here.
     getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
     // The weak reference to the old activity runtime is dropped until afterFirstLayout installs
     // the new one.
     processBA.sharedProcessBA.activityBA = null;
     layout = new BALayout(this);
     setContentView(layout);
     // Reset so the WaitForLayout for this instance polls again instead of returning at once.
     afterFirstLayout = false;
     WaitForLayout wl = new WaitForLayout();
     // When startFromActivity returns true, the layout poll starts here after 5 ms; otherwise this
     // method does not post it.
     if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
         BA.handler.postDelayed(wl, 5);
 }
 /**
  * Polls every 5 ms until the root layout has a nonzero width, then calls afterFirstLayout exactly
  * once. It stops early if the work is already done or no instance is current.
  */
 static class WaitForLayout implements Runnable {
     public void run() {
         if (afterFirstLayout)
             return;
         if (mostCurrent == null)
             return;
         // A width of 0 means the first layout pass has not happened yet, so the poll is posted
         // again.
         if (mostCurrent.layout.getWidth() == 0) {
             BA.handler.postDelayed(this, 5);
             return;
         }
         // The layout params are pinned to the measured pixel size, so later layout passes keep
         // that size.
         mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
         mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
         afterFirstLayout = true;
         mostCurrent.afterFirstLayout();
     }
 }
 /**
  * Builds the activity runtime, then raises globals, activity_create(isFirst) and activity_resume
  * in that order. The order matters: _globals creates the arrays and wrappers that
  * _activity_create and its LoadLayout fill.
  */
 private void afterFirstLayout() {
     // A newer instance may have become current while this one waited for layout; then this one
     // does nothing.
     if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "b4a.shoptraders2020", "b4a.shoptraders2020.sales");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // The view id counter is reset, so views created for this layout get ids from zero again.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // Shell mode only: the runtime is told about the new activity and the activity wrapper is
    // re-initialized before any app events run.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "b4a.shoptraders2020.sales", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    // Process globals are initialized through main before this activity's own globals, because
    // _globals and the create handler use shared modules.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (sales) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    // Cleared after the create event, so every later instance passes false as the first-time flag.
    isFirst = false;
    // Checked again because code run by activity_create can make another instance current; in that
    // case resume is skipped.
    if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (sales) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // On API 11 and later, invalidateOptionsMenu is called by reflection so the menu is rebuilt
    // with the items added during create.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
/**
 * The list is created on the first add; duplicate items are kept and each becomes its own menu
 * entry.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
/**
 * Enables the action bar home button only when an activity_actionbarhomeclick handler exists. A
 * hook returning true takes over the menu entirely. Otherwise each stored item is added with its
 * icon, optional bar placement and a click listener. The method returns false when no items exist,
 * so no menu is shown.
 */
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	try {
         // Both ActionBar lookups go through reflection; any failure is printed and the menu is
         // still built.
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
		// The event name is lowercased and "_click" is appended. For example, "Dalje" with event
		// btExit raises btexit_click, which reaches _btexit_click.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
    return true;
 }   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this framework item id raises activity_actionbarhomeclick. Every other item goes to the
    // default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets a hook adjust the menu before display. It always returns true, so the menu is shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to hooks; the app events run from afterFirstLayout, onResume
  * and onPause.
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
 * The focus change is raised only when an activity_windowfocuschanged handler exists.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
/**
 * Raises <event>_click on the UI thread with the item title as the sender. It always returns true,
 * so the click is consumed.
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
  * Returns the class the runtime uses to refer to this activity.
  */
 public static Class<?> getObject() {
	return sales.class;
}
/**
 * Cache whether the key handlers exist. They stay null until the first key event, so each lookup
 * runs once per instance.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
/**
 * A hook gets the key first. When an activity_keypress handler exists, Back on API 18 or later is
 * posted and consumed at once. Other keys are handled synchronously and consumed when runDirectly
 * returns true. Anything else falls through to the default handling.
 */
@Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// For a posted Back key, the handler's result can no longer change what onKeyDown
		// returned. HandleKeyDelayed still finishes the activity when the handler returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
			HandleKeyDelayed hke = new HandleKeyDelayed();
			hke.keyCode = keyCode;
			BA.handler.post(hke);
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
 * As with key down, a hook goes first. When activity_keyup exists, a null or true result consumes
 * the key; only an explicit false reaches the default handling.
 */
@Override
 public boolean onKeyUp(int keyCode, KeyEvent event) {
	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
		return true;
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res.booleanValue())
			return true;
	}
	return super.onKeyUp(keyCode, event);
}
/**
 * setIntent is called so later getIntent calls see the newest intent rather than the one that
 * started the activity.
 */
@Override
 public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
 }
 /**
  * Nothing happens if the create sequence has not finished (_activity is null) or another instance
  * is current. Otherwise pending message boxes are dismissed and activity_pause is raised with the
  * finishing flag.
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
        BA.LogInfo("** Activity (sales) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    else
        BA.LogInfo("** Activity (sales) Pause event (activity is not paused). **");
    // mostCurrent is still set at this point, because it is cleared only in the step below.
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    // Unless dontPause is set, the activity is marked paused and mostCurrent is cleared. Static
    // handlers running after this point would see null.
    if (!dontPause) {
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    // A pause that is not a finish is remembered, so the next onCreate can finish this instance.
    if (!activityBA.activity.isFinishing())
		previousOne = new WeakReference<Activity>(this);
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}

/**
 * Clears the remembered instance so onCreate has nothing left to finish.
 */
@Override
 public void onDestroy() {
    super.onDestroy();
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
/**
 * Makes this instance current again. activity_resume is posted only when activityBA exists; during
 * the first create, afterFirstLayout raises resume itself.
 */
@Override 
 public void onResume() {
    super.onResume();
    mostCurrent = this;
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}
 /**
  * Raises activity_resume on a later message, but only if the instance it was made for is still
  * current when it runs. A pause in between drops it.
  */
 private static class ResumeMessage implements Runnable {
	 private final WeakReference<Activity> activity;
	 public ResumeMessage(Activity activity) {
		 this.activity = new WeakReference<Activity>(activity);
	 }
     public void run() {
		 sales mc = mostCurrent;
		 // A null or different mostCurrent means the activity paused or was replaced after the
		 // message was posted.
		 if (mc == null || mc != activity.get())
			 return;
		 processBA.setActivityPaused(false);
         BA.LogInfo("** Activity (sales) Resume **");
		 if (mc != mostCurrent)
         return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
     }
}
/**
 * The runtime delivers the result to its waiting callers first. The hook then receives only the
 * request and result codes, not the data intent.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
	processBA.onActivityResult(requestCode, resultCode, data);
    processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
}
/**
 * Raising "globals" runs _globals, which resets this activity's arrays and view wrappers.
 */
private static void initializeGlobals() {
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

/**
 * One activity_permissionresult event is raised per permission, pairing its name with whether its
 * result code is 0. The permissions and results arrays are read with the same index.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Calls initializeProcessGlobals on the main class of this package by reflection.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        // If the class or method cannot be found or throws, the failure is rethrown unchecked,
        // which stops the create sequence.
        throw new RuntimeException(e);
    }
}public static String  _activity_create(boolean _firsttime) throws Exception{
// Runs as activity_create. It sets the scale rate to 0.5 and scales the activity, chooses the
// orientation and loads the "sales" layout. It then positions views from the screen edges upward,
// styles the buttons and finally calls _loadactivity to fill the lists from the database.
int _sep = 0;
RippleViewWrapper _r = null;
mostCurrent._scale._setrate(mostCurrent.activityBA,0.5);
mostCurrent._scale._scaleall(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.True);
_sep = 0;
// The spacing starts at 4 dip; with density 2 and a scale factor of 1.0, the next line gives 8
// pixels.
_sep = (int) (4);
// spacing between views, scaled to the device
_sep = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(_sep)*mostCurrent._scale._getscalex(mostCurrent.activityBA));
// small devices are locked to portrait
if (mostCurrent._scale._getdevicephysicalsize(mostCurrent.activityBA)<6) { 
anywheresoftware.b4a.phone.Phone.SetScreenOrientation(processBA,(int) (1));
 }else {
anywheresoftware.b4a.phone.Phone.SetScreenOrientation(processBA,(int) (-1));
 };
// Loading the layout binds the view wrappers. Every position read below depends on it.
mostCurrent._activity.LoadLayout("sales",mostCurrent.activityBA);
// The menu item is added during create, so onCreateOptionsMenu finds it when the menu is built.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Dalje"),"btExit");
// The activity title adds " - PSA" to the program title; the title label shows the bare title.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._globvar._gtitleprog +" - PSA"));
mostCurrent._ltitle.setText(BA.ObjectToCharSequence(mostCurrent._globvar._gtitleprog));
// The exit button sits sep pixels from the bottom and right edges.
mostCurrent._scale._setbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btexit.getObject()))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-_sep));
mostCurrent._scale._setright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btexit.getObject()))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-_sep));
// The sales button's bottom is set twice. With a 1280-pixel screen, sep 8 and an exit height of
// 100, both steps give 1164, so the second only repeats the first.
mostCurrent._scale._setbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btsales.getObject()))),(int) (mostCurrent._btexit.getTop()-_sep));
mostCurrent._scale._setright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btsales.getObject()))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-_sep));
mostCurrent._scale._setbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btsales.getObject()))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-mostCurrent._btexit.getHeight()-(_sep*2)));
mostCurrent._scale._setright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btsales.getObject()))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-_sep));
// The title row runs left to right: image, ltitle, ltitle2. ltitle takes the width left after
// ltitle2 and three gaps.
mostCurrent._ltitle.setLeft((int) (mostCurrent._imageview1.getLeft()+mostCurrent._imageview1.getWidth()+_sep));
mostCurrent._ltitle.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-mostCurrent._ltitle.getLeft()-mostCurrent._ltitle2.getWidth()-(_sep*3)));
mostCurrent._ltitle2.setLeft((int) (mostCurrent._ltitle.getLeft()+mostCurrent._ltitle.getWidth()+_sep));
// Full-width items keep equal side margins: width = screen width - 2 × left. On a 720-pixel screen
// with left 16, that is 688.
mostCurrent._label7.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-(mostCurrent._label7.getLeft()*2)));
mostCurrent._label8.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-(mostCurrent._label8.getLeft()*2)));
mostCurrent._listviewactivitet.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-(mostCurrent._listviewactivitet.getLeft()*2)));
// The activity label starts sep after label9 and stretches to sep short of the right edge.
mostCurrent._lactivitet.setLeft((int) (mostCurrent._label9.getLeft()+mostCurrent._label9.getWidth()+_sep));
mostCurrent._lactivitet.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-mostCurrent._lactivitet.getLeft()-_sep));
mostCurrent._label1.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-(mostCurrent._label1.getLeft()*2)));
mostCurrent._label2.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-(mostCurrent._label2.getLeft()*2)));
mostCurrent._listkamarier.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-(mostCurrent._listkamarier.getLeft()*2)));
// The user name label is placed sep to the right of label5; its top follows label5 further down.
mostCurrent._lpunonjes.setLeft((int) (mostCurrent._label5.getLeft()+mostCurrent._label5.getWidth()+_sep));
// Keypad bottom row: bt6 to bt0 sit sep above the screen bottom. Only their tops change;
// horizontal placement comes from the layout.
mostCurrent._bt6.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-mostCurrent._bt6.getHeight()-_sep));
mostCurrent._bt7.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-mostCurrent._bt7.getHeight()-_sep));
mostCurrent._bt8.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-mostCurrent._bt8.getHeight()-_sep));
mostCurrent._bt9.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-mostCurrent._bt9.getHeight()-_sep));
mostCurrent._bt0.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-mostCurrent._bt0.getHeight()-_sep));
// Keypad top row: bt1 to bt5 are stacked sep above bt6. bt6 must be placed first because its top
// is read here.
mostCurrent._bt1.setTop((int) (mostCurrent._bt6.getTop()-mostCurrent._bt1.getHeight()-_sep));
mostCurrent._bt2.setTop((int) (mostCurrent._bt6.getTop()-mostCurrent._bt2.getHeight()-_sep));
mostCurrent._bt3.setTop((int) (mostCurrent._bt6.getTop()-mostCurrent._bt3.getHeight()-_sep));
mostCurrent._bt4.setTop((int) (mostCurrent._bt6.getTop()-mostCurrent._bt4.getHeight()-_sep));
mostCurrent._bt5.setTop((int) (mostCurrent._bt6.getTop()-mostCurrent._bt5.getHeight()-_sep));
// Rows are built upward from the keypad: label3 with the password field and back button sits 2 ×
// sep above bt1. Then label5 with the user name label sits 2 × sep above label3.
mostCurrent._label3.setTop((int) (mostCurrent._bt1.getTop()-mostCurrent._label3.getHeight()-(_sep*2)));
mostCurrent._txtfjalekalimi.setTop(mostCurrent._label3.getTop());
mostCurrent._back.setTop(mostCurrent._label3.getTop());
mostCurrent._label5.setTop((int) (mostCurrent._label3.getTop()-mostCurrent._label5.getHeight()-(_sep*2)));
mostCurrent._lpunonjes.setTop(mostCurrent._label5.getTop());
// The user list fills the gap between label2 and label5. With label2 ending at 300, label5 at 900
// and sep 8, it starts at 308 with height 576.
mostCurrent._listkamarier.setTop((int) (mostCurrent._label2.getTop()+mostCurrent._label2.getHeight()+_sep));
mostCurrent._listkamarier.setHeight((int) (mostCurrent._label5.getTop()-mostCurrent._listkamarier.getTop()-(_sep*2)));
// A single wrapper applies the same red ripple settings to each keypad button and to the back,
// exit and sales buttons.
_r = new anywheresoftware.b4a.object.RippleViewWrapper();
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._bt1.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._bt2.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._bt3.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._bt4.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._bt5.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._bt6.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._bt7.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._bt8.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._bt9.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._bt0.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._back.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btexit.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_r.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btsales.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
// White is the resting text color that the _up handlers restore after _down turns a button red.
mostCurrent._bt1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._bt2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._bt3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._bt4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._bt5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._bt6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._bt7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._bt8.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._bt9.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._bt0.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._back.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The user image is loaded from assets with corners rounded by the globvar helper.
mostCurrent._globvar._image_roundcorners(mostCurrent.activityBA,mostCurrent._imageview1,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user.png",(int) (10));
// The database load runs last, after all views have been positioned.
_loadactivity();
return "";
}
/**
 * Nothing reloads on resume; the lists are filled only during create and by list clicks.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The back button clears the whole entry, not just the last digit.
 */
public static String  _back_click() throws Exception{
mostCurrent._txtfjalekalimi.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Each digit click appends the button's own text: "12" plus "3" gives "123". Changing a button
 * label therefore changes the digit it enters.
 */
public static String  _bt0_click() throws Exception{
mostCurrent._txtfjalekalimi.setText(BA.ObjectToCharSequence(mostCurrent._txtfjalekalimi.getText()+mostCurrent._bt0.getText()));
return "";
}
/**
 * The down/up pair gives press feedback: red while held, white again on release.
 */
public static String  _bt0_down() throws Exception{
mostCurrent._bt0.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
return "";
}
public static String  _bt0_up() throws Exception{
mostCurrent._bt0.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _bt1_click() throws Exception{
mostCurrent._txtfjalekalimi.setText(BA.ObjectToCharSequence(mostCurrent._txtfjalekalimi.getText()+mostCurrent._bt1.getText()));
return "";
}
public static String  _bt1_down() throws Exception{
mostCurrent._bt1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
return "";
}
public static String  _bt1_up() throws Exception{
mostCurrent._bt1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _bt2_click() throws Exception{
mostCurrent._txtfjalekalimi.setText(BA.ObjectToCharSequence(mostCurrent._txtfjalekalimi.getText()+mostCurrent._bt2.getText()));
return "";
}
public static String  _bt2_down() throws Exception{
mostCurrent._bt2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
return "";
}
public static String  _bt2_up() throws Exception{
mostCurrent._bt2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _bt3_click() throws Exception{
mostCurrent._txtfjalekalimi.setText(BA.ObjectToCharSequence(mostCurrent._txtfjalekalimi.getText()+mostCurrent._bt3.getText()));
return "";
}
public static String  _bt3_down() throws Exception{
mostCurrent._bt3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
return "";
}
public static String  _bt3_up() throws Exception{
mostCurrent._bt3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _bt4_click() throws Exception{
mostCurrent._txtfjalekalimi.setText(BA.ObjectToCharSequence(mostCurrent._txtfjalekalimi.getText()+mostCurrent._bt4.getText()));
return "";
}
public static String  _bt4_down() throws Exception{
mostCurrent._bt4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
return "";
}
public static String  _bt4_up() throws Exception{
mostCurrent._bt4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _bt5_click() throws Exception{
mostCurrent._txtfjalekalimi.setText(BA.ObjectToCharSequence(mostCurrent._txtfjalekalimi.getText()+mostCurrent._bt5.getText()));
return "";
}
public static String  _bt5_down() throws Exception{
mostCurrent._bt5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
return "";
}
public static String  _bt5_up() throws Exception{
mostCurrent._bt5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _bt6_click() throws Exception{
mostCurrent._txtfjalekalimi.setText(BA.ObjectToCharSequence(mostCurrent._txtfjalekalimi.getText()+mostCurrent._bt6.getText()));
return "";
}
public static String  _bt6_down() throws Exception{
mostCurrent._bt6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
return "";
}
public static String  _bt6_up() throws Exception{
mostCurrent._bt6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _bt7_click() throws Exception{
mostCurrent._txtfjalekalimi.setText(BA.ObjectToCharSequence(mostCurrent._txtfjalekalimi.getText()+mostCurrent._bt7.getText()));
return "";
}
public static String  _bt7_down() throws Exception{
mostCurrent._bt7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
return "";
}
public static String  _bt7_up() throws Exception{
mostCurrent._bt7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _bt8_click() throws Exception{
mostCurrent._txtfjalekalimi.setText(BA.ObjectToCharSequence(mostCurrent._txtfjalekalimi.getText()+mostCurrent._bt8.getText()));
return "";
}
public static String  _bt8_down() throws Exception{
mostCurrent._bt8.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
return "";
}
public static String  _bt8_up() throws Exception{
mostCurrent._bt8.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _bt9_click() throws Exception{
mostCurrent._txtfjalekalimi.setText(BA.ObjectToCharSequence(mostCurrent._txtfjalekalimi.getText()+mostCurrent._bt9.getText()));
return "";
}
public static String  _bt9_down() throws Exception{
mostCurrent._bt9.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
return "";
}
public static String  _bt9_up() throws Exception{
mostCurrent._bt9.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
/**
 * Both the exit button and the "Dalje" menu item end here, and both exit the whole application.
 */
public static String  _btexit_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Stores the chosen activity globally, then looks for the selected name in rows 0 to _rowuserlist
 * of _guserlist. The first match's id, name and password become the global user. When no name
 * matches, the global user keeps what it held before.
 */
public static String  _btsales_click() throws Exception{
int _i = 0;
_i = 0;
_i = (int) (0);
mostCurrent._globvar._globaluser.gActivity = mostCurrent._lactivitet.getText();
// pick the selected user as the global user
{
final int step3 = 1;
// The bound is inclusive, because _rowuserlist holds the last index rather than the count.
final int limit3 = _rowuserlist;
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if ((mostCurrent._guserlist[_i].gUser).equals(mostCurrent._lpunonjes.getText())) { 
mostCurrent._globvar._globaluser.gID = mostCurrent._guserlist[_i].gID;
mostCurrent._globvar._globaluser.gUser = mostCurrent._guserlist[_i].gUser;
mostCurrent._globvar._globaluser.gPassword = mostCurrent._guserlist[_i].gPassword;
if (true) break;
 };
 }
};
// The typed text is converted by _texttobinary and compared as a string with the stored password.
if ((mostCurrent._globvar._globaluser.gPassword).equals(mostCurrent._globvar._texttobinary(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._txtfjalekalimi.getText())))) { 
// On a match, this screen finishes first and then salesmenu is started.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"salesmenu");
 }else {
// On a mismatch a message box is shown and the typed entry is left as it is.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Fjal\u00ebkalimi i pa rregullt...\nRip\u00ebrs\u00ebritni fjal\u00ebkalimin..."),BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()),mostCurrent.activityBA);
 };
return "";
}
/**
 * Runs through the "globals" event before activity_create on every new instance. It discards
 * earlier lists, counters and view wrappers.
 */
public static String  _globals() throws Exception{
// The activity table gets 100 slots, each set to "".
_gactivitetlist = new String[(int) (100)];
{
int d0 = _gactivitetlist.length;
for (int i0 = 0;i0 < d0;i0++) {
_gactivitetlist[i0] = "";
}
}
;
_rowactivitetlist = (int) (0);
// The user table gets 15 records, each a new, empty record object.
mostCurrent._guserlist = new globvar._varuserlist[(int) (15)];
{
int d0 = mostCurrent._guserlist.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._guserlist[i0] = new globvar._varuserlist();
}
}
;
// The row counters restart at 0 until a database load sets them.
_rowuserlist = (int) (0);
mostCurrent._recset = new mysqlhandler.ResultSetWrapper();
mostCurrent._btexit = new ButtonWrapper();
mostCurrent._btsales = new ButtonWrapper();
mostCurrent._listkamarier = new ListViewWrapper();
mostCurrent._txtfjalekalimi = new EditTextWrapper();
mostCurrent._back = new ButtonWrapper();
mostCurrent._bt1 = new ButtonWrapper();
mostCurrent._bt2 = new ButtonWrapper();
mostCurrent._bt3 = new ButtonWrapper();
mostCurrent._bt4 = new ButtonWrapper();
mostCurrent._bt5 = new ButtonWrapper();
mostCurrent._bt6 = new ButtonWrapper();
mostCurrent._bt7 = new ButtonWrapper();
mostCurrent._bt8 = new ButtonWrapper();
mostCurrent._bt9 = new ButtonWrapper();
mostCurrent._bt0 = new ButtonWrapper();
mostCurrent._lpunonjes = new LabelWrapper();
mostCurrent._listviewactivitet = new ListViewWrapper();
mostCurrent._lactivitet = new LabelWrapper();
mostCurrent._ltitle = new LabelWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._ltitle2 = new LabelWrapper();
mostCurrent._label7 = new LabelWrapper();
mostCurrent._label8 = new LabelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label9 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label5 = new LabelWrapper();
return "";
}
/**
 * Picking a user clears any partial password, then shows the item's value, the first line added in
 * _showusers. _btsales_click matches that text against gUser.
 */
public static String  _listkamarier_itemclick(int _position,Object _value) throws Exception{
mostCurrent._txtfjalekalimi.setText(BA.ObjectToCharSequence(""));
mostCurrent._lpunonjes.setText(BA.ObjectToCharSequence(_value));
mostCurrent._listkamarier.SetSelection(_position);
return "";
}
/**
 * Long clicks on the user list are ignored.
 */
public static String  _listkamarier_itemlongclick(int _position,Object _value) throws Exception{
return "";
}
/**
 * Selecting an activity shows its name and reloads the user list for it. The label text is the
 * prefix _showusers puts in front of "_users".
 */
public static String  _listviewactivitet_itemclick(int _position,Object _value) throws Exception{
mostCurrent._lactivitet.setText(BA.ObjectToCharSequence(_value));
mostCurrent._listviewactivitet.SetSelection(_position);
_showusers(mostCurrent._lactivitet.getText());
return "";
}
/**
 * Reads the connection settings and opens the shared handler, then lists all tables in the
 * database. Each table name containing "_users" becomes an activity item. The first item is then
 * selected and its users loaded. Any exception is recorded and logged, not rethrown.
 */
public static String  _loadactivity() throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
String _table = "";
String _activitet = "";
int _count = 0;
int _i = 0;
try {
// The connection settings are read again on every call, so changes made elsewhere take effect on
// the next load.
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
// If the connection fails, the handler's error is shown and both lists keep their earlier
// contents.
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
 }else {
// The connection is left open here; _showusers reuses it and closes it after reading users.
mostCurrent._recset = (mysqlhandler.ResultSetWrapper) (AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SHOW TABLES FROM "+mostCurrent._globvar._strconnectmysql.gDbase)));
// An uninitialized result means the query returned nothing usable. In that case the error text is
// shown under a warning title.
if (mostCurrent._recset.IsInitialized()) { 
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize(File.getDirAssets(),"activitet.gif");
mostCurrent._globvar._bitmap_roundcorners(mostCurrent.activityBA,_bmp,File.getDirAssets(),"activitet.gif",(int) (10));
// The list is cleared before refilling, so a reload does not duplicate entries.
mostCurrent._listviewactivitet.Clear();
mostCurrent._listviewactivitet.getTwoLinesAndBitmap().Label.setTextSize((float) (12));
// The counter covers every table row, not just the matching ones.
_rowactivitetlist = (int) (mostCurrent._recset.RowCount()-1);
{
final int limit11 = (int) (mostCurrent._recset.RowCount()-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + 1 ) {
mostCurrent._recset.setPosition(_i);
_table = mostCurrent._recset.GetString(0);
// every table named <activity>_users stands for one activity
if (mostCurrent._globvar._instr(mostCurrent.activityBA,_table,"_users")>0) { 
// The kept length is the name length minus 6, the length of "_users". A 9-character table name
// gives 3.
_activitet = mostCurrent._globvar._mid(mostCurrent.activityBA,_table,(int) (1),(int) (mostCurrent._globvar._len(mostCurrent.activityBA,_table)-mostCurrent._globvar._len(mostCurrent.activityBA,"_users")));
mostCurrent._listviewactivitet.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_activitet),BA.ObjectToCharSequence("Aktiviteti"),_bmp.getObject());
// The full table name, suffix included, goes into _gactivitetlist.
_count = (int) (_count+1);
_gactivitetlist[_count] = mostCurrent._recset.GetString(0);
 };
 }
};
// The first activity is preselected and its users loaded, the same as tapping it.
mostCurrent._lactivitet.setText(BA.ObjectToCharSequence(mostCurrent._listviewactivitet.GetItem((int) (0))));
_showusers(mostCurrent._lactivitet.getText());
 }else {
Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat\n"+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 };
 };
 } 
       catch (Exception e) {
			// The exception is stored as the last exception and logged; the screen stays with
			// whatever was filled before the failure.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("715269932",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Loads the users of the given activity into the user list and _guserlist, then closes the
 * connection. It reconnects first when the shared handler is not connected, since a previous call
 * may have closed it.
 */
public static String  _showusers(String _mactivitet) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
int _i = 0;
try { 
// Only a closed or failed connection is reopened. If reopening also fails, the error is shown and
// the method returns without touching the lists.
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 };
 };
// The table name is rebuilt from the activity name plus "_users", matching a table that
// _loadactivity found.
mostCurrent._recset = (mysqlhandler.ResultSetWrapper) (AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT * FROM "+_mactivitet+"_users;")));
// A failed query shows the handler's error under a warning title and leaves the current user list
// as it is.
if (mostCurrent._recset.IsInitialized()) { 
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize(File.getDirAssets(),"user.gif");
mostCurrent._globvar._bitmap_roundcorners(mostCurrent.activityBA,_bmp,File.getDirAssets(),"user.gif",(int) (10));
mostCurrent._listkamarier.Clear();
mostCurrent._listkamarier.getTwoLinesAndBitmap().Label.setTextSize((float) (12));
_i = 0;
_i = (int) (0);
// Set before the loop so _btsales_click knows the last valid row.
_rowuserlist = (int) (mostCurrent._recset.RowCount()-1);
{
final int step11 = 1;
final int limit11 = (int) (mostCurrent._recset.RowCount()-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
mostCurrent._recset.setPosition(_i);
// columns: 0 = id, 1 = user name, 2 = password
mostCurrent._listkamarier.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._recset.GetString(1)),BA.ObjectToCharSequence(mostCurrent._recset.GetString(0)),_bmp.getObject());
// The same row fills _guserlist at index _i, so list position and array index line up.
// _btsales_click still searches by name, not by position.
mostCurrent._guserlist[_i].gID = mostCurrent._recset.GetString(0);
mostCurrent._guserlist[_i].gUser = mostCurrent._recset.GetString(1);
mostCurrent._guserlist[_i].gPassword = mostCurrent._recset.GetString(2);
 }
};
// The connection is closed after each successful read; the check above reopens it on the next
// call.
mostCurrent._globvar._gmysqlhandler.Close();
// The first user is preselected and any typed password is cleared.
mostCurrent._lpunonjes.setText(BA.ObjectToCharSequence(mostCurrent._listkamarier.GetItem((int) (0))));
mostCurrent._txtfjalekalimi.setText(BA.ObjectToCharSequence(""));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat\n"+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 };
 } 
       catch (Exception e63) {
			// Exceptions are recorded and logged but not rethrown. A failure mid-loop can leave
			// the list partly filled.
			processBA.setLastException(e63);
anywheresoftware.b4a.keywords.Common.LogImpl("715335473",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}

/**
 * Runs the activity_keypress handler either directly from onKeyDown or later as a posted message
 * for Back.
 */
private class HandleKeyDelayed implements Runnable {
		int keyCode; 
		public void run() {
			runDirectly(keyCode);
		}
		
		/**
		 * Returns whether the key was consumed. A null or true result from the handler consumes
		 * it; false with Back finishes the activity; false with any other key returns false so
		 * onKeyDown passes it on.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
}
