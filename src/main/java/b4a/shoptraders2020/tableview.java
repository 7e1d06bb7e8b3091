/*
 * An Android activity that shows sales rows read from a MySQL database in a scrollable grid of
 * labels. Rows are filtered by a date and time range, the current seller and a deleted flag, and
 * optionally by an invoice, client or article chosen from three spinners. The lifecycle methods
 * pass each Android callback to the shared processBA, which raises named events (globals,
 * activity_create, activity_resume, activity_pause, click events) that reach the static
 * underscore-prefixed handlers below. On create the activity waits for the first measured layout,
 * then initialises globals, loads the layout, fills the spinners from queries and builds an empty
 * table with a fixed header; search buttons call _shfaqstatistika, which clears the table and
 * refills it row by row through _addrow. Views and the result set live in fields of mostCurrent
 * and table settings in static fields, so every handler assumes mostCurrent is the live instance.
 */
package b4a.shoptraders2020;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mysql.mysqlhandler;

/**
 * Implements B4AActivity so the BA runtime can route menu items, events and lifecycle hooks
 * through this activity; the instance members hold per-window objects, while the static members
 * are shared by every instance in the process.
 */
public class tableview extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static
	 * event handlers reach every view through it and dereference it without checking for null.
	 */
	public static tableview mostCurrent;
	/**
	 * Reset to false in each onCreate and set to true by WaitForLayout once the root layout has a
	 * non-zero width; once true, any WaitForLayout run still queued returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the FirstTime argument of activity_create; it is static, so only the first
	 * instance created in the process sees true, and it also decides whether the SHELL event is
	 * raised in shell mode.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and reused by later instances; it routes
	 * events to this class's subs and holds the paused state that onPause, ResumeMessage and
	 * afterFirstLayout update.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA created in afterFirstLayout; it stays null until the first layout pass, and
	 * onResume uses that null to tell a window still being created from one being resumed.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Built lazily by addMenuItem and read by onCreateOptionsMenu; it stays null when no menu item
	 * was added, and the menu is then not shown.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Points at an instance that paused without finishing; the next onCreate finishes it if it is
     * still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks processBA paused nor clears
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists; a Boolean is used so that null can mean "not
     * looked up yet" and the lookup runs only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
	/**
	 * Runs before any view exists; the activity_create event is deferred until WaitForLayout sees
	 * a measured layout, because the handlers position views from the screen size.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA from the application context,
		// loads the event subs of this class and records the display density used for scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.shoptraders2020", "b4a.shoptraders2020.tableview");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A new instance finishes the older one held in previousOne, so that only one window
			// of this activity stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (tableview).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or ResumeMessage sets the flag back
        // to false.
        processBA.setActivityPaused(true);
        // Hooks are named after the callback and run with this instance; here the hook's result is
        // ignored.
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature to be called before setContentView, so this line must
        // stay ahead of the layout being set.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		// Drops the shared link to the previous instance's BA; afterFirstLayout sets a weak
		// reference to the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so the poll below runs again for this instance, even if an earlier instance had
		// already completed its layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poll object is handed to the starter helper; the first poll is posted here, 5 ms
        // later, only when that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes the layout params at the
	 * measured size and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// Stops polling when no instance is current, for example after onPause cleared
			// mostCurrent before the first layout.
			if (mostCurrent == null)
				return;
            
			// A width of zero means the layout has not been measured yet, so the check is posted
			// again instead of building views on an unsized root.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the root keeps its
			// first measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the BA and wrapper for this window, raises globals and activity_create, then resumes;
	 * activity_create runs only after the root has a real size.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while this one was waiting for layout; the
        // stale one then stops here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.shoptraders2020", "b4a.shoptraders2020.tableview");
        
        // Stored as a weak reference in the shared process BA, so that holding the link does not
        // keep a finished activity in memory.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this window creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once for the first instance, then CREATE with the context
        // objects, and the activity wrapper is bound again afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.shoptraders2020.tableview", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: the main module's process globals first, then this activity's globals,
        // which create the wrapper objects that activity_create uses through LoadLayout and the
        // handlers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (tableview) Create, isFirst = " + isFirst + " **");
        // Raised synchronously, so isFirst still holds the value of the current run when
        // _activity_create reads it.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after the create event: if another instance became current meanwhile, this
		// one does not raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (tableview) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later invalidateOptionsMenu is called through reflection, so that menu
        // items added during activity_create are shown; any failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Called when AddMenuItem runs, for example for "Dalje" with event btExit in _activity_create;
	 * the items are turned into real menu entries in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		 super.onCreateOptionsMenu(menu);
	        try {
	            // The action bar home button is enabled only when an activity_actionbarhomeclick
	            // sub exists; reflection failures are printed and the menu is still built.
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
				e.printStackTrace();
			}
		// A hook that returns true takes over the whole menu, and the items below are then
		// skipped.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false tells Android not to show a menu, which is the case while no item has
		// been added.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem item : menuItems) {
			MenuItem mi = menu.add(item.title);
			if (item.drawable != null)
				mi.setIcon(item.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (item.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar
				        // go to the action bar when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}
			// The event name is lower-cased with the BA locale and "_click" is added on click:
			// btExit becomes btexit_click, which reaches _btexit_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the id Android gives the action bar home button; every other item goes
    // to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook result is ignored and true is always returned, so the menu is always shown.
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
       // The event is raised only when a handler exists, which avoids an event call on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item; it keeps the lower-cased event name and raises it from the UI
	 * thread with the item title as sender.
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
     * Lets the runtime get the class object of this activity.
     */
    public static Class<?> getObject() {
		return tableview.class;
	}
    /**
     * Raises activity_keypress either right away through runDirectly or later on the handler
     * through run; kc holds the key code for the delayed path.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (the sub returned nothing) or true consumes the key; false on Back
			// finishes the activity, and false on any other key leaves it to Android.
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
		// A hook that returns true consumes the key before the event is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// The sub lookup is done once and cached in the field.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later Back is consumed at once and the event is posted to the handler,
			// so activity_keypress runs after onKeyDown has returned; the result of that later run
			// is not used.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are raised at once; only a true result stops the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		// Reached when there is no activity_keypress sub or when the event returned false for a
		// key other than Back.
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)  {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		// Same once-only lookup as onKeySubExist, kept apart because it checks a different sub.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result consumes the key-up; false falls through to the default
			// handling.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so that a later getIntent call returns the newest one and
		// not the one that created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means afterFirstLayout never ran, so there is nothing to pause and no
        // event is raised.
        if (_activity == null)
            return;
        // A stale instance that is no longer current pauses without raising events.
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (tableview) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (tableview) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks processBA paused and clears mostCurrent; with dontPause set the
        // handlers keep their access to the views.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A finishing activity is not kept in previousOne; one that may come back is, so that a
        // new instance can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference even when it points at a different instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again at once, before the posted resume message checks it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised here, and ResumeMessage drops it if
        	// another instance became current in between.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so that a queued message does not keep a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Does nothing when the activity it was made for is no longer current, or when none is
			// current.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (tableview) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to processBA first; the hook then receives only the request and result
		// codes, without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and creates the view wrappers and table
	 * settings before activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission, each with the permission name and a
        // flag that is true when its result equals 0, which is PackageManager.PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
        	Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        	processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Filter-type codes passed as _tipi to _shfaqstatistika; they are set to 0 through 9 in
 * _process_globals and matched in that order by its switch.
 */
public static int _cnone = 0;
public static int _cid = 0;
public static int _cbarcode = 0;
public static int _cemertimi = 0;
public static int _ccmimhyrje = 0;
public static int _ccmimdalje = 0;
public static int _cnjesia = 0;
public static int _ckategoria = 0;
public static int _ckase = 0;
public static int _cklient = 0;
/**
 * A single result set shared by the three spinner loaders and _shfaqstatistika; each one replaces
 * it and closes it after reading its rows.
 */
public mysqlhandler.ResultSetWrapper _recset = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btexit = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltableinside = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfrom = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnto = null;
public anywheresoftware.b4a.objects.LabelWrapper _ldatefrom = null;
public anywheresoftware.b4a.objects.LabelWrapper _ldateto = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lkamarier = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntimeb = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntimee = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltimefrom = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltimeto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnkerkim = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkveprimeaktive = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _header = null;
public anywheresoftware.b4a.objects.PanelWrapper _table = null;
/**
 * Set to 9 in _globals; every per-column array and the values passed to _addrow and _setheader are
 * read at indexes 0 to _numberofcolumns - 1, so each needs at least this many entries.
 */
public static int _numberofcolumns = 0;
/**
 * Height of each header and table row in pixels: 25 dip converted for the current density in
 * _globals.
 */
public static int _rowheight = 0;
public static int _columnwidth = 0;
/**
 * Per-column pixel widths, replaced in _createtable; _addrow and _setheader add them up to find
 * each column's left edge.
 */
public static int[] _columnwidtharray = null;
public static int[] _columnalignmentarray = null;
public static int[] _headercolorback0 = null;
public static int[] _headercolorback1 = null;
public static int[] _headercolorfore = null;
public static float[] _myfontsize = null;
public static int _headercolor = 0;
public static int _tablecolor = 0;
public static int _fontcolor = 0;
public static int _headerfontcolor = 0;
public static float _fontsize = 0f;
public static int _alignment = 0;
/**
 * Tag object stored on each table cell, so that a clicked label can report its row and column back
 * to _cell_click.
 */
public static class _rowcol{
public boolean IsInitialized;
public int Row;
public int Col;
/**
 * Marks the record as initialised and zeroes both indexes; _addrow then fills in the real
 * position.
 */
public void Initialize() {
IsInitialized = true;
Row = 0;
Col = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
;
/**
 * Index of the highlighted row, or -1 when no row is highlighted; _createtable and _clearall reset
 * it to -1.
 */
public static int _selectedrow = 0;
public static int _selectedrowcolor = 0;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbklienti = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnklienti = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbartikull = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnartikull = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbfatura = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfatura = null;
/**
 * Ids currently chosen in the spinners; each loader presets one from its first row, and the
 * item-click handlers replace it when the user picks an entry.
 */
public static String _idvalueselectedfatura = "";
public static String _idvalueselectedklienti = "";
public static String _idvalueselectedartikulli = "";
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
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
public b4a.shoptraders2020.sales _sales = null;
public b4a.shoptraders2020.salesall _salesall = null;
public b4a.shoptraders2020.salesmenu _salesmenu = null;
public b4a.shoptraders2020.scale _scale = null;
public b4a.shoptraders2020.signaturecapture _signaturecapture = null;
public b4a.shoptraders2020.starter _starter = null;
public b4a.shoptraders2020.statistikaarketimesh _statistikaarketimesh = null;
public b4a.shoptraders2020.takime _takime = null;
public b4a.shoptraders2020.takimemake _takimemake = null;

/**
 * Calls initializeProcessGlobals of the package's main class through reflection; any failure is
 * rethrown as a RuntimeException, so a broken setup stops creation instead of going on
 * half-initialised.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }

/**
 * Scales and positions the loaded layout, sets default search values, fills the three spinners and
 * builds the empty table; all views are reached through mostCurrent.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _panelspace = 0;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.object.RippleViewWrapper _ripp = null;
// The scale rate is set before scaleall, because scaleall uses it to resize every view of the
// activity.
mostCurrent._scale._setrate(mostCurrent.activityBA,0.5);
mostCurrent._scale._scaleall(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.True);
// Gap between views: 4 dip times the horizontal scale factor; with density 2 and a factor of 1.25,
// 8 px times 1.25 gives 10 px.
_panelspace = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))*mostCurrent._scale._getscalex(mostCurrent.activityBA));
_p = new anywheresoftware.b4a.phone.Phone();
// small devices are locked to one orientation, larger ones follow the sensor
if (mostCurrent._scale._getdevicephysicalsize(mostCurrent.activityBA)<6) { 
_p.SetScreenOrientation(processBA,(int) (1));}
else {
_p.SetScreenOrientation(processBA,(int) (-1));};
// LoadLayout fills the view fields created in _globals; every setLeft, setTop and setWidth below
// depends on those views now being sized.
mostCurrent._activity.LoadLayout("tableview",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Dalje"),"btExit");
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._globvar._gtitleprog+" - PSA - PARAQITJE SHITJESH"));
mostCurrent._ltitle.setLeft((int) (mostCurrent._imageview1.getLeft()+mostCurrent._imageview1.getWidth()+_panelspace));
// The title fills the space between the image and the user label: with a screen width of 1080,
// image left 10, image width 100, label width 300 and a gap of 10, the title is 1080 - 10 - 100 -
// 300 - 20 = 650 px wide.
mostCurrent._ltitle.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imageview1.getLeft()-mostCurrent._imageview1.getWidth()-mostCurrent._lkamarier.getWidth()-_panelspace*2));
mostCurrent._lkamarier.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._lkamarier.getWidth()-_panelspace));
// The exit button sits in the bottom-right corner, one gap away from both edges, and panel3 takes
// its top and the width left beside it.
mostCurrent._btexit.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btexit.getHeight()-_panelspace));
mostCurrent._btexit.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btexit.getWidth()-_panelspace));
mostCurrent._panel3.setTop(mostCurrent._btexit.getTop());
mostCurrent._panel3.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._panel3.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btexit.getWidth()-_panelspace*2));
// The label keeps the same margin on both sides: its width is the screen width minus twice its
// left offset.
mostCurrent._ltableinside.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._ltableinside.getLeft()*2));
// One ripple wrapper object is initialised six times, once for each button listed below.
_ripp = new anywheresoftware.b4a.object.RippleViewWrapper();
_ripp.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btexit.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_ripp.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnkerkim.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_ripp.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnfrom.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_ripp.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnto.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_ripp.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btntimeb.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_ripp.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btntimee.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._globvar._image_roundcorners(mostCurrent.activityBA,mostCurrent._imageview1,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user.png",(int) (10));
// Shows the logged-in user's name followed by the id in brackets, both read from _globvar.
mostCurrent._lkamarier.setText(BA.ObjectToCharSequence(mostCurrent._globvar._globaluser.gUser+" [ "+mostCurrent._globvar._globaluser.gID+" ] "));
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exclaim.png");
mostCurrent._btnfrom.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btnto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btntimeb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btntimee.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
// The yyyy-MM-dd format matches the text _btnfrom_click and _btnto_click write into the date
// labels, and the dates that _shfaqstatistika puts into the query.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("yyyy-MM-dd");
mostCurrent._ldatefrom.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.getNow())));
mostCurrent._ldateto.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.getNow())));
// The default range covers today, from 00:01:00 to the current time.
mostCurrent._ltimefrom.setText(BA.ObjectToCharSequence("00:01:00"));
mostCurrent._ltimeto.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.DateTime.Time(anywheresoftware.b4a.keywords.DateTime.getNow())));
// Checked means _versi is "0" in every search handler, so searches start with deleted = 0.
mostCurrent._checkveprimeaktive.setChecked(anywheresoftware.b4a.keywords.Common.True);
// Each loader opens the shared database connection when it is not connected, so the first call
// here may also be the one that connects.
_ngarkofaturatid();
_ngarkoklientidname();
_ngarkoartikullidname();
// Builds the empty table and its header; the rows appear only after a search button is pressed.
_createtable(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Adds one row of labels below the existing rows and grows the table height to fit; _color is
 * applied to the text of every cell in the row.
 */
public static String  _addrow(String[] _values,int _color) throws Exception{
int _i = 0;
int _x = 0;
int _rw = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
b4a.shoptraders2020.tableview._rowcol _rc = null;
// A wrong number of values shows a message and adds nothing, so that the cell index math in
// _getview stays valid.
if (_values.length!=_numberofcolumns) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Gabim numri i kolonave."),BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()),processBA);
 }else {
// The new row's index is read before any of its cells is added: with 18 views and 9 columns the
// new row is row 2.
_rw = _numberofrows();
_x = (int) (0);
{
final int step13 = 1;
final int limit13 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// The event prefix "cell" sends clicks on any cell to _cell_click.
_l.Initialize(mostCurrent.activityBA,"cell");
_l.setText(BA.ObjectToCharSequence(_values[_i]));
_l.setGravity(_columnalignmentarray[_i]);
// Cells use a text size 2 smaller than the header: 8 - 2 = 6.
_l.setTextSize((float) (_myfontsize[_i]-2));
_l.setTextColor(_color);
_rc = new b4a.shoptraders2020.tableview._rowcol();
_rc.Initialize();
_rc.Row = _rw;
_rc.Col = _i;
// the cell remembers its position for Cell_Click
_l.setTag((Object)(_rc));
// Each cell starts where the previous one ended: with widths 90, 90 and 180, the third column
// starts at x = 180 and the fourth at 360.
mostCurrent._table.AddView((android.view.View)(_l.getObject()),_x,(_rw)*_rowheight,_columnwidtharray[_i],_rowheight);
_x = (int) (_x+_columnwidtharray[_i]);
 }
};
// The inner panel is as tall as all rows together, for example 3 rows of 50 px give 150 px, so the
// scroll view can scroll through them.
mostCurrent._table.setHeight((_numberofrows())*_rowheight);
 };
return "";
}
public static String  _btexit_click() throws Exception{
// This activity finishes before salesmenu is started, so Back from salesmenu does not come back
// here.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("salesmenu"));
return "";
}
public static String  _btnartikull_click() throws Exception{
String _versi = "";
// The checkbox sets the deleted flag used in the query: checked gives "0", unchecked gives "1".
if (mostCurrent._checkveprimeaktive.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_versi = BA.NumberToString(0);}
else {
_versi = BA.NumberToString(1);};
// Filters by the barcode kept from the article spinner, for the current user.
_shfaqstatistika(_idvalueselectedartikulli,_cbarcode,_versi,mostCurrent._globvar._globaluser.gUser);
return "";
}
public static String  _btnfatura_click() throws Exception{
String _versi = "";
if (mostCurrent._checkveprimeaktive.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_versi = BA.NumberToString(0);}
else {
_versi = BA.NumberToString(1);};
// Filters by the invoice id chosen in the invoice spinner.
_shfaqstatistika(_idvalueselectedfatura,_cid,_versi,mostCurrent._globvar._globaluser.gUser);
return "";
}
public static String  _btnfrom_click() throws Exception{
// Opens a date dialog preset to today, shows in a toast the value Show returns together with the
// chosen date, and writes that date into the start label.
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _ds = null;
_ds = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_ds.setYear(anywheresoftware.b4a.keywords.DateTime.GetYear(anywheresoftware.b4a.keywords.DateTime.getNow()));
_ds.setMonth(anywheresoftware.b4a.keywords.DateTime.GetMonth(anywheresoftware.b4a.keywords.DateTime.getNow()));
_ds.setDayOfMonth(anywheresoftware.b4a.keywords.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.DateTime.getNow()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(_ds.Show("Zgjidh datën e fillimit të kërkimit","Data e fillimit","Po","Jo","Ndoshta",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._bmp.getObject())))+" : "+BA.NumberToString(_ds.getDayOfMonth())+"/"+BA.NumberToString(_ds.getMonth())+"/"+BA.NumberToString(_ds.getYear())),anywheresoftware.b4a.keywords.Common.False);
// Month and day are padded to two digits, so month 3 and day 7 become -03-07; the label takes the
// dialog's date whichever button closed it.
mostCurrent._ldatefrom.setText(BA.ObjectToCharSequence(BA.NumberToString(_ds.getYear())+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_ds.getMonth(),(int) (2),(int) (0))+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_ds.getDayOfMonth(),(int) (2),(int) (0))));
return "";
}
public static String  _btnkerkim_click() throws Exception{
String _versi = "";
if (mostCurrent._checkveprimeaktive.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_versi = BA.NumberToString(0);}
else {
_versi = BA.NumberToString(1);};
// Type _cnone with an empty value: only the date, time, seller and deleted conditions apply.
_shfaqstatistika("",_cnone,_versi,mostCurrent._globvar._globaluser.gUser);
return "";
}
public static String  _btnklienti_click() throws Exception{
String _versi = "";
if (mostCurrent._checkveprimeaktive.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_versi = BA.NumberToString(0);}
else {
_versi = BA.NumberToString(1);};
// Filters by the client id kept from the client spinner.
_shfaqstatistika(_idvalueselectedklienti,_cklient,_versi,mostCurrent._globvar._globaluser.gUser);
return "";
}
public static String  _btntimeb_click() throws Exception{
// Works like _btnfrom_click, but with a 24-hour time dialog that writes the start time.
anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog _ds = null;
_ds = new anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog();
_ds.setHour(anywheresoftware.b4a.keywords.DateTime.GetHour(anywheresoftware.b4a.keywords.DateTime.getNow()));
_ds.setMinute(anywheresoftware.b4a.keywords.DateTime.GetMinute(anywheresoftware.b4a.keywords.DateTime.getNow()));
_ds.setIs24Hours(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(_ds.Show("Zgjidh orën e fillimit të kërkimit","Ora e fillimit","Po","Jo","Ndoshta",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._bmp.getObject())))+" : "+BA.NumberToString(_ds.getHour())+":"+BA.NumberToString(_ds.getMinute())),anywheresoftware.b4a.keywords.Common.False);
// Hour and minute are padded and the seconds are always 00: 9 and 5 give 09:05:00.
mostCurrent._ltimefrom.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_ds.getHour(),(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_ds.getMinute(),(int) (2),(int) (0))+":00"));
return "";
}
public static String  _btntimee_click() throws Exception{
// Same as _btntimeb_click, but the chosen time goes into the end-time label.
anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog _ds = null;
_ds = new anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog();
_ds.setHour(anywheresoftware.b4a.keywords.DateTime.GetHour(anywheresoftware.b4a.keywords.DateTime.getNow()));
_ds.setMinute(anywheresoftware.b4a.keywords.DateTime.GetMinute(anywheresoftware.b4a.keywords.DateTime.getNow()));
_ds.setIs24Hours(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(_ds.Show("Zgjidh orën e fundit të kërkimit","Ora e fundit","Po","Jo","Ndoshta",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._bmp.getObject())))+" : "+BA.NumberToString(_ds.getHour())+":"+BA.NumberToString(_ds.getMinute())),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ltimeto.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_ds.getHour(),(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_ds.getMinute(),(int) (2),(int) (0))+":00"));
return "";
}
public static String  _btnto_click() throws Exception{
// Same as _btnfrom_click, but the chosen date goes into the end-date label.
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _ds = null;
_ds = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_ds.setYear(anywheresoftware.b4a.keywords.DateTime.GetYear(anywheresoftware.b4a.keywords.DateTime.getNow()));
_ds.setMonth(anywheresoftware.b4a.keywords.DateTime.GetMonth(anywheresoftware.b4a.keywords.DateTime.getNow()));
_ds.setDayOfMonth(anywheresoftware.b4a.keywords.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.DateTime.getNow()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(_ds.Show("Zgjidh datën e fundit të kërkimit","Data e fundit","Po","Jo","Ndoshta",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._bmp.getObject())))+" : "+BA.NumberToString(_ds.getDayOfMonth())+"/"+BA.NumberToString(_ds.getMonth())+"/"+BA.NumberToString(_ds.getYear())),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ldateto.setText(BA.ObjectToCharSequence(BA.NumberToString(_ds.getYear())+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_ds.getMonth(),(int) (2),(int) (0))+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_ds.getDayOfMonth(),(int) (2),(int) (0))));
return "";
}
/**
 * Reads the _rowcol tag that _addrow attached to the clicked label and highlights that row.
 */
public static String  _cell_click() throws Exception{
b4a.shoptraders2020.tableview._rowcol _rc = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_rc = new b4a.shoptraders2020.tableview._rowcol();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the label that raised the cell event.
_l.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rc = (b4a.shoptraders2020.tableview._rowcol)(_l.getTag());
_selectrow(_rc.Row);
return "";
}
/**
 * Removes every cell and collapses the table panel; the header is a separate panel and stays.
 */
public static String  _clearall() throws Exception{
int _i = 0;
{
final int step1 = -1;
final int limit1 = (int) (0);
// Views are removed from the last index down, so the indexes still to be removed stay valid after
// each removal.
_i = (int) (mostCurrent._table.getNumberOfViews()-1) ;
for (;_i >= limit1 ;_i = _i + step1 ) {
mostCurrent._table.RemoveViewAt(_i);
 }
};
mostCurrent._table.setHeight((int) (0));
// Reset so that _selectrow does not try to clear the colour of a row that no longer exists.
_selectedrow = (int) (-1);
return "";
}
/**
 * Keeps only the barcode from the chosen spinner text.
 */
public static String  _cmbartikull_itemclick(int _position,Object _value) throws Exception{
String[] _values1smb = null;
mostCurrent._idvalueselectedartikulli = BA.ObjectToString(_value);
_values1smb = new String[(int) (1)];
java.util.Arrays.fill(_values1smb,"");
// spinner items are "barcode ~~ name"; keep only the barcode
_values1smb = anywheresoftware.b4a.keywords.Common.Regex.Split(" ~~ ",mostCurrent._idvalueselectedartikulli);
// Only the first piece is kept, so "5 ~~ Name" gives "5"; a value without the separator is kept
// whole.
mostCurrent._idvalueselectedartikulli = _values1smb[(int) (0)];
return "";
}
public static String  _cmbfatura_itemclick(int _position,Object _value) throws Exception{
// Invoice spinner items hold only the id, so the value is used as it is.
mostCurrent._idvalueselectedfatura = BA.ObjectToString(_value);
return "";
}
public static String  _cmbklienti_itemclick(int _position,Object _value) throws Exception{
String[] _values1smb = null;
mostCurrent._idvalueselectedklienti = BA.ObjectToString(_value);
_values1smb = new String[(int) (1)];
java.util.Arrays.fill(_values1smb,"");
// spinner items are "id ~~ name"; keep only the id
_values1smb = anywheresoftware.b4a.keywords.Common.Regex.Split(" ~~ ",mostCurrent._idvalueselectedklienti);
// The first piece of "id ~~ name" becomes the client id used by _btnklienti_click.
mostCurrent._idvalueselectedklienti = _values1smb[(int) (0)];
return "";
}
/**
 * Adds a scroll view below the search controls, sets column widths, alignments, font sizes and
 * header colours for the 9 columns, and builds the header; the parameter is not read.
 */
public static String  _createtable(boolean _enablescrolling) throws Exception{
mostCurrent._sv.Initialize(mostCurrent.activityBA,(int) (0));
// Cells are added to the scroll view's inner panel, and _getview and _numberofrows count views in
// that panel.
mostCurrent._table = mostCurrent._sv.getPanel();
mostCurrent._table.setColor(_tablecolor);
// The scroll view starts one row height below ltableinside, leaving room for the header, and ends
// 4 px above the top of the exit button's height at the bottom of the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),(int) (0),(int) (mostCurrent._ltableinside.getTop()+mostCurrent._ltableinside.getHeight()+_rowheight),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._ltableinside.getTop()+mostCurrent._ltableinside.getHeight()+_rowheight)-mostCurrent._btexit.getHeight()-4);
// The average column width is the scroll view width divided by the column count, for example 1080
// / 9 = 120.
_columnwidth = (int) (mostCurrent._sv.getWidth()/(double)_numberofcolumns);
// The factors 0.75, 0.75, 1.5 and six times 1 add up to 9, so the columns fill the full width: 90
// + 90 + 180 + 6 × 120 = 1080.
_columnwidtharray = new int[]{(int) (_columnwidth*3/(double)4),(int) (_columnwidth*3/(double)4),(int) (_columnwidth*1.5),_columnwidth,_columnwidth,_columnwidth,_columnwidth,_columnwidth,_columnwidth};
_myfontsize = new float[]{(float) (8),(float) (8),(float) (8),(float) (8),(float) (8),(float) (8),(float) (8),(float) (8),(float) (8)};
// The first three columns and the last are left-aligned and columns 3 to 7 right-aligned; the
// array has a tenth entry that the loops never reach.
_columnalignmentarray = new int[]{anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL),anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL),anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL),anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL),anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL),anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL),anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL),anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL),anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL)};
_headercolorback0 = new int[]{anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.DarkGray};
_headercolorback1 = new int[]{anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Colors.Gray};
_headercolorfore = new int[]{anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White};
// A new table starts with no row highlighted.
_selectedrow = (int) (-1);
// The header order must match the order of the values _shfaqstatistika passes to _addrow.
_setheader(new String[]{"Fatura","Id","Emertim artikulli","Cmimi","Sasia","Pa TVSH","TVSH","Vlera","Emer klienti"});
return "";
}
/**
 * Returns the text of one cell; an index outside the table throws from GetView.
 */
public static String  _getcell(int _row,int _col) throws Exception{
return _getview(_row,_col).getText();
}
/**
 * Wraps the label at a given row and column of the table panel.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _getview(int _row,int _col) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// cells are stored row by row in the table panel
_l.setObject((android.widget.TextView)(mostCurrent._table.GetView(_row*_numberofcolumns+_col).getObject()));
return _l;
}
/**
 * Raised through the globals event before activity_create; it creates empty view wrappers that
 * LoadLayout fills, gives the per-column arrays 9 slots each and sets the table colours and sizes.
 */
public static String  _globals() throws Exception{
mostCurrent._recset = new mysqlhandler.ResultSetWrapper();
mostCurrent._btexit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ltableinside = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._btnfrom = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ldatefrom = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ldateto = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lkamarier = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btntimeb = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntimee = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ltimefrom = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ltimeto = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnkerkim = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._checkveprimeaktive = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._table = new anywheresoftware.b4a.objects.PanelWrapper();
_numberofcolumns = 0;
_rowheight = 0;
_columnwidth = 0;
_columnwidtharray = new int[(int) (9)];
;
_columnalignmentarray = new int[(int) (9)];
;
_headercolorback0 = new int[(int) (9)];
;
_headercolorback1 = new int[(int) (9)];
;
_headercolorfore = new int[(int) (9)];
;
_myfontsize = new float[(int) (9)];
;
_headercolor = 0;
_tablecolor = 0;
_fontcolor = 0;
_headerfontcolor = 0;
_fontsize = 0f;
_alignment = 0;
_selectedrow = 0;
_selectedrowcolor = 0;
_headercolor = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_numberofcolumns = (int) (9);
// 25 dip at density 2 gives 50 px per row.
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25));
_tablecolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_fontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_headerfontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_fontsize = (float) (10);
_alignment = anywheresoftware.b4a.keywords.Common.Gravity.CENTER;
// Highlight colour used by _selectrow.
_selectedrowcolor = anywheresoftware.b4a.keywords.Common.Colors.Blue;
mostCurrent._cmbklienti = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btnklienti = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmbartikull = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btnartikull = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmbfatura = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btnfatura = new anywheresoftware.b4a.objects.ButtonWrapper();
_idvalueselectedfatura = "";
_idvalueselectedklienti = "";
_idvalueselectedartikulli = "";
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Reads the column index that _setheader stored as the tag of the clicked header label.
 */
public static String  _header_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _c = 0;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_c = (int)(BA.ObjectToNumber(_l.getTag()));
return "";
}
/**
 * Fills the article spinner with "barcode ~~ name" items from the activity's article table and
 * preselects the first barcode; errors are logged and not rethrown.
 */
public static String  _ngarkoartikullidname() throws Exception{
int _dtbi = 0;
// Connects with the stored connection settings only when not yet connected; if the connection
// still fails, the SQL error is shown and nothing is loaded.
try { if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
return "";
 };
 };
// Emptied first, so that repeated loads do not add the same items twice.
mostCurrent._cmbartikull.Clear();
mostCurrent._recset = (mysqlhandler.ResultSetWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT barcode, emertimi FROM "+mostCurrent._globvar._globaluser.gActivity+"_artikuj ORDER BY id ASC;")));
// An uninitialised result set means the query failed; the SQL error is shown and the spinner stays
// empty.
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else {
{
final int step82 = 1;
final int limit82 = (int) (mostCurrent._recset.RowCount()-1);
_dtbi = (int) (0) ;
for (;_dtbi <= limit82 ;_dtbi = _dtbi + step82 ) {
mostCurrent._recset.setPosition(_dtbi);
// The first row becomes the default selection; an empty result leaves the earlier value in place.
if (_dtbi==0) { 
mostCurrent._idvalueselectedartikulli = mostCurrent._recset.GetString((int) (0));};
mostCurrent._cmbartikull.Add(mostCurrent._recset.GetString((int) (0))+" ~~ "+mostCurrent._recset.GetString((int) (1)));
 }
};
mostCurrent._recset.Close();
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("727459614",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
/**
 * Fills the invoice spinner with the distinct invoice ids sold by the current user, in ascending
 * order, and preselects the first one.
 */
public static String  _ngarkofaturatid() throws Exception{
int _dtbi = 0;
try { if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
return "";
 };
 };
mostCurrent._cmbfatura.Clear();
// The user name is escaped before it goes inside the quoted literal.
mostCurrent._recset = (mysqlhandler.ResultSetWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT DISTINCT idfatura FROM "+mostCurrent._globvar._globaluser.gActivity+"_shitjet WHERE shitesi = '"+escapeSql(mostCurrent._globvar._globaluser.gUser)+"' ORDER BY idfatura ASC;")));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else {
{
final int step86 = 1;
final int limit86 = (int) (mostCurrent._recset.RowCount()-1);
_dtbi = (int) (0) ;
for (;_dtbi <= limit86 ;_dtbi = _dtbi + step86 ) {
mostCurrent._recset.setPosition(_dtbi);
if (_dtbi==0) { 
mostCurrent._idvalueselectedfatura = mostCurrent._recset.GetString((int) (0));};
mostCurrent._cmbfatura.Add(mostCurrent._recset.GetString((int) (0)));
 }
};
mostCurrent._recset.Close();
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("727328542",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
/**
 * Fills the client spinner with "id ~~ name" items from the activity's client table and preselects
 * the first client id.
 */
public static String  _ngarkoklientidname() throws Exception{
int _dtbi = 0;
try { if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
return "";
 };
 };
mostCurrent._cmbklienti.Clear();
mostCurrent._recset = (mysqlhandler.ResultSetWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT id, emermbiemer FROM "+mostCurrent._globvar._globaluser.gActivity+"_kliente ORDER BY id ASC;")));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else {
{
final int step75 = 1;
final int limit75 = (int) (mostCurrent._recset.RowCount()-1);
_dtbi = (int) (0) ;
for (;_dtbi <= limit75 ;_dtbi = _dtbi + step75 ) {
mostCurrent._recset.setPosition(_dtbi);
if (_dtbi==0) { 
mostCurrent._idvalueselectedklienti = mostCurrent._recset.GetString((int) (0));};
mostCurrent._cmbklienti.Add(mostCurrent._recset.GetString((int) (0))+" ~~ "+mostCurrent._recset.GetString((int) (1)));
 }
};
mostCurrent._recset.Close();
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("727394078",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
/**
 * Integer division of the cell count by the column count: 27 views give 3 rows.
 */
public static int  _numberofrows() throws Exception{
return (int) ((mostCurrent._table.getNumberOfViews()/(double)_numberofcolumns));
}
public static String  _process_globals() throws Exception{
// filter types understood by ShfaqStatistika
_cnone = (int) (0);
_cid = (int) (1);
_cbarcode = (int) (2);
_cemertimi = (int) (3);
_ccmimhyrje = (int) (4);
_ccmimdalje = (int) (5);
_cnjesia = (int) (6);
_ckategoria = (int) (7);
_ckase = (int) (8);
_cklient = (int) (9);
return "";
}
/**
 * Clears the highlight of the previous row, if there is one, then colours every cell of the new
 * row; a row outside the table throws from GetView.
 */
public static String  _selectrow(int _row) throws Exception{
int _i = 0;
if (_selectedrow>-1) { 
{
final int step2 = 1;
final int limit2 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_getview(_selectedrow,_i).setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 }
};
 };
// Stored before colouring, so the next call knows which row to clear.
_selectedrow = _row;
{
final int step7 = 1;
final int limit7 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_getview(_row,_i).setColor(_selectedrowcolor);
 }
};
return "";
}
/**
 * Changes the text of one existing cell; the same index rules as _getview apply.
 */
public static String  _setcell(int _row,int _col,String _text) throws Exception{
_getview(_row,_col).setText(BA.ObjectToCharSequence(_text));
return "";
}
/**
 * Builds the header panel once, with one bold label per column above the scroll view; later calls
 * find it initialised and leave it unchanged.
 */
public static String  _setheader(String[] _values) throws Exception{
int _x = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
if (mostCurrent._header.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._header.Initialize(mostCurrent.activityBA,"");
_x = (int) (0);
{
final int step26 = 1;
final int limit26 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit26 ;_i = _i + step26 ) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// The event prefix "header" sends clicks on header labels to _header_click.
_l.Initialize(mostCurrent.activityBA,"header");
_l.setText(BA.ObjectToCharSequence(_values[_i]));
_l.setGravity(_columnalignmentarray[_i]);
_l.setTextSize(_myfontsize[_i]);
_l.setColor(_headercolorback0[_i]);
_l.setTextColor(_headercolorfore[_i]);
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Each header label gets a top-to-bottom gradient from _headercolorback0 to _headercolorback1 with
// 4 dip corners, which replaces the plain colour set above.
_gd.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM")),new int[]{_headercolorback0[_i],_headercolorback1[_i]});
_gd.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_l.setBackground(_gd.getObject());
// The column index is stored as the tag and read back by _header_click.
_l.setTag((Object)(_i));
mostCurrent._header.AddView((android.view.View)(_l.getObject()),_x,(int) (0),_columnwidtharray[_i],_rowheight);
_x = (int) (_x+_columnwidtharray[_i]);
 }
};
// the header sits directly above the scrolling table
mostCurrent._activity.AddView((android.view.View)(mostCurrent._header.getObject()),(int) (mostCurrent._sv.getLeft()),(int) (mostCurrent._sv.getTop()-_rowheight),mostCurrent._sv.getWidth(),_rowheight);
 };
return "";
}
// Escapes a value for use inside a quoted SQL string literal.
public static String  escapeSql(String _text) {
// A null input is returned as it is.
if (_text == null) return _text;
// Backslashes are doubled and single quotes doubled, so the value stays inside one quoted literal:
// O'Neil\ becomes O''Neil\\.
return _text.replace("\\", "\\\\").replace("'", "''");
}
/**
 * Builds a sales query for the chosen filter type, runs it and refills the table; it returns "1"
 * on success and "" when it cannot connect, the query fails or an exception occurs.
 */
public static String  _shfaqstatistika(String _value,int _tipi,String _versi,String _shitesi) throws Exception{
String _querystatement = "";
String _datafillimkerkim = "";
String _orafillimkerkim = "";
String _datafundkerkim = "";
String _orafundkerkim = "";
String _whefatura = "";
int _i = 0;
String[] _values1 = null;
try { if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
return "";
 };
 };
// The range limits come from the label texts set by the date and time dialogs or by the defaults
// set in _activity_create.
_datafillimkerkim = mostCurrent._ldatefrom.getText();
_orafillimkerkim = mostCurrent._ltimefrom.getText();
_datafundkerkim = mostCurrent._ldateto.getText();
_orafundkerkim = mostCurrent._ltimeto.getText();
// common conditions: date/time range, seller and deleted flag
_whefatura = "CONCAT_WS(' ', data, ora) Between '"+escapeSql(_datafillimkerkim)+" "+escapeSql(_orafillimkerkim)+"' AND '"+escapeSql(_datafundkerkim)+" "+escapeSql(_orafundkerkim)+"' AND shitesi = '"+escapeSql(_shitesi)+"' AND "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.deleted = "+_versi+"";
// Maps _tipi to its position in the list; because the codes are 0 to 9 in order, the position
// equals the code, and any other value matches no case and leaves the query empty.
switch (BA.switchObjectToInt(_tipi,_cnone,_cid,_cbarcode,_cemertimi,_ccmimhyrje,_ccmimdalje,_cnjesia,_ckategoria,_ckase,_cklient)) {
case 0: {
// No filter: every joined sales row that meets the common conditions.
_querystatement = "SELECT "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.*, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.njesia as NjesiaArt FROM "+mostCurrent._globvar._globaluser.gActivity+"_shitjet, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj WHERE "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.idartikulli = "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.id AND "+_whefatura+" ORDER BY id ASC;";
 break; }
case 1: {
_querystatement = "SELECT "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.*, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.njesia as NjesiaArt FROM "+mostCurrent._globvar._globaluser.gActivity+"_shitjet, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj WHERE "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.idartikulli = "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.id AND "+_whefatura+" AND "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.idfatura = '"+escapeSql(_value)+"' ORDER BY id ASC;";
// The query text is logged only for the invoice filter.
anywheresoftware.b4a.keywords.Common.LogImpl("726083354",_querystatement,(int) (0));
 break; }
case 2: {
_querystatement = "SELECT "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.*, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.njesia as NjesiaArt FROM "+mostCurrent._globvar._globaluser.gActivity+"_shitjet, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj WHERE "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.idartikulli = "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.id AND "+_whefatura+" AND "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.barcode = '"+escapeSql(_value)+"' ORDER BY id ASC;";
 break; }
case 3: {
_querystatement = "SELECT "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.*, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.njesia as NjesiaArt FROM "+mostCurrent._globvar._globaluser.gActivity+"_shitjet, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj WHERE "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.idartikulli = "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.id AND "+_whefatura+" AND "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.emertimi = '"+escapeSql(_value)+"' ORDER BY id ASC;";
 break; }
case 4: {
_querystatement = "SELECT "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.*, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.njesia as NjesiaArt FROM "+mostCurrent._globvar._globaluser.gActivity+"_shitjet, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj WHERE "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.idartikulli = "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.id AND "+_whefatura+" AND "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.cmimhyrje = '"+escapeSql(_value)+"' ORDER BY id ASC;";
 break; }
case 5: {
_querystatement = "SELECT "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.*, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.njesia as NjesiaArt FROM "+mostCurrent._globvar._globaluser.gActivity+"_shitjet, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj WHERE "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.idartikulli = "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.id AND "+_whefatura+" AND "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.cmimdalje = '"+escapeSql(_value)+"' ORDER BY id ASC;";
 break; }
case 6: {
// This case filters on the article table's njesia column instead of a sales column.
_querystatement = "SELECT "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.*, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.njesia as NjesiaArt FROM "+mostCurrent._globvar._globaluser.gActivity+"_shitjet, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj WHERE "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.idartikulli = "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.id AND "+_whefatura+" AND "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.njesia = '"+escapeSql(_value)+"' ORDER BY id ASC;";
 break; }
case 7: {
_querystatement = "SELECT "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.*, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.njesia as NjesiaArt FROM "+mostCurrent._globvar._globaluser.gActivity+"_shitjet, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj WHERE "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.idartikulli = "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.id AND "+_whefatura+" AND "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.kategoria = '"+escapeSql(_value)+"' ORDER BY id ASC;";
 break; }
case 8: {
_querystatement = "SELECT "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.*, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.njesia as NjesiaArt FROM "+mostCurrent._globvar._globaluser.gActivity+"_shitjet, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj WHERE "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.idartikulli = "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.id AND "+_whefatura+" AND "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.kase = '"+escapeSql(_value)+"' ORDER BY id ASC;";
 break; }
case 9: {
// Client filter, compared with the id taken from the client spinner.
_querystatement = "SELECT "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.*, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.njesia as NjesiaArt FROM "+mostCurrent._globvar._globaluser.gActivity+"_shitjet, "+mostCurrent._globvar._globaluser.gActivity+"_artikuj WHERE "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.idartikulli = "+mostCurrent._globvar._globaluser.gActivity+"_artikuj.id AND "+_whefatura+" AND "+mostCurrent._globvar._globaluser.gActivity+"_shitjet.klientid = '"+escapeSql(_value)+"' ORDER BY id ASC;";
 break; }
}
;
// The query result replaces the shared result set.
mostCurrent._recset = (mysqlhandler.ResultSetWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query(_querystatement)));
// On a failed query the SQL error is shown and the current table is left as it was.
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
return "";
 }else {
 }
;
// The table is cleared only after a successful query, so a failed search keeps the previous
// results on screen.
_clearall();
{
final int step93 = 1;
final int limit93 = (int) (mostCurrent._recset.RowCount()-1);
_i = (int) (0) ;
for (;_i <= limit93 ;_i = _i + step93 ) {
mostCurrent._recset.setPosition(_i);
// The nine values follow the header order; the last column joins the client name and id, such as
// "Name [ 12 ]".
_values1 = new String[]{mostCurrent._recset.GetString2("idfatura"),mostCurrent._recset.GetString2("barcode"),mostCurrent._recset.GetString2("emertimi"),mostCurrent._recset.GetString2("cmimdalje"),mostCurrent._recset.GetString2("sasia"),mostCurrent._recset.GetString2("vleradaljepatvsh"),mostCurrent._recset.GetString2("vleradaljetvsh"),mostCurrent._recset.GetString2("vleradalje"),mostCurrent._recset.GetString2("klientname")+" [ "+mostCurrent._recset.GetString2("klientid")+" ]"};
// Every row gets white text; highlighting is done later by _selectrow through cell background
// colours.
_addrow(_values1,anywheresoftware.b4a.keywords.Common.Colors.White);
 }
};
mostCurrent._recset.Close();
return "1";
 } 
       catch (Exception e71) {
			// Exceptions are logged and swallowed; if one occurs during the loop, the table keeps
			// the rows added before it.
			processBA.setLastException(e71);
anywheresoftware.b4a.keywords.Common.LogImpl("726083397",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
}
