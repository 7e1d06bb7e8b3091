/*
 * Shows an Android menu screen with six buttons and a "Dalje" menu item, each of which finishes
 * this screen and starts another activity by name. Its orders button opens the orders screen,
 * whose exit handler comes back here. onCreate prepares a process-wide BA dispatcher and schedules
 * WaitForLayout, which waits for a measured root layout before afterFirstLayout builds the
 * per-activity BA. afterFirstLayout then runs the globals and raises activity_create and
 * activity_resume, whose names match the underscore-prefixed static handlers. The static fields
 * mostCurrent, processBA, isFirst and previousOne persist across instances, so each lifecycle
 * callback first checks that it belongs to mostCurrent.
 */
package b4a.shoptraders2020;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;


public class salesmenu extends Activity implements B4AActivity{
	/**
	 * Refers to the foreground instance. onCreate and onResume assign it, and onPause clears it
	 * unless dontPause is set. Posted runnables test it to ignore instances that have gone.
	 */
	public static salesmenu mostCurrent;
	/**
	 * Reset to false by every onCreate and set once the create sequence has run for the measured
	 * layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in the process. That event receives it as the
	 * first-time flag, and it is cleared right after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate; later instances reuse it, hence the null check
	 * there.
	 */
	public static BA processBA;
    /**
     * Remains null until afterFirstLayout. onResume posts a resume only when it is non-null, so a
     * fresh create does not resume twice.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call. If it is still null, onCreateOptionsMenu returns
     * false and no menu appears.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds, weakly, an instance that paused without finishing; the next onCreate finishes it so
     * that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * If true, onPause raises activity_pause but neither marks the dispatcher paused nor clears
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Lazily caches whether an activity_keypress handler exists; null until the first key-down.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Each of these view wrappers is replaced by a new object in _globals before activity_create.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _bttavolina = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btorders = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btarketime = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bttableview = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btstatistika = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btexit = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
/**
 * Source of _gtitleprog, which _activity_create uses for the title bar and the title label.
 */
public b4a.shoptraders2020.globvar _globvar = null;
	/**
	 * Reflectively calls initializeProcessGlobals on the package's main class. Any exception is
	 * wrapped in a RuntimeException and rethrown.
	 */
	public static void initializeProcessGlobals() {
        try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// On the first instance, this creates the dispatcher, loads handler subs from this class
		// and stores the screen density for layout scaling. Otherwise it finishes a lingering
		// previous instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.shoptraders2020", "b4a.shoptraders2020.salesmenu");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Does nothing if that instance has been collected or is this very object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (salesmenu).");
				p.finish();
			}
		}
        // Keeps events treated as paused until afterFirstLayout raises resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Must come before setContentView, because Android rejects window features requested
        	// after content is set.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the old activity reference until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// startFromActivity receives wl, and wl is additionally posted after 5 ms only when that
		// call returns true.
		WaitForLayout wl = new WaitForLayout();
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout reports a non-zero width, then locks its size and
	 * runs afterFirstLayout. Example: a width of 0 on the first poll and 1080 on the second means
	 * create runs about 10 ms after posting.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means layout has not happened yet, so the runnable re-posts itself
			// instead of continuing.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Writes the measured height and width back into the layout params, so later passes
			// keep them.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Stops if another instance became current during the wait.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.shoptraders2020", "b4a.shoptraders2020.salesmenu");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before this activity's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL fires only on the first run, CREATE passes over the new objects,
        // and the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.shoptraders2020.salesmenu", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then the activity globals that create the wrappers, then
        // activity_create, which loads the layout into them.
        initializeProcessGlobals();
		initializeGlobals();
		
        BA.LogInfo("** Activity (salesmenu) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create started another screen that replaced mostCurrent, this resume is
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (salesmenu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API level 11 and up, invalidateOptionsMenu is invoked reflectively so the menu
        // reflects the items added in activity_create; errors are printed only.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Appends items in the order they are added; onCreateOptionsMenu adds them to the menu in the
	 * same order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Turns on the action-bar home button only when activity_actionbarhomeclick exists;
            // reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true replaces the default menu building.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false without items leaves the menu hidden.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // For items marked addToBar, setShowAsAction is called reflectively with 1.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click event is the lowercased name plus "_click". Example: the "Dalje" item,
			// added with btExit, raises btexit_click and so runs _btexit_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the item with this fixed id raises activity_actionbarhomeclick and returns true;
    // everything else uses the default handling.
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
    // Gives the hook a chance to adjust the menu and always returns true so the menu is displayed.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName + "_click" with the item title as sender and always returns true, consuming
	 * the click.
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
		return salesmenu.class;
	}
	/**
	 * Raises activity_keypress on a later turn of the handler. A false result for Back finishes
	 * the activity; null or true means the key was handled.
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
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18, Back is posted to run later through HandleKeyDelayed and is reported as
			// consumed right away.
			if (keyCode == event.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Every other key, and Back below API 18, is raised in place. A false result
				// finishes on Back and otherwise falls to the default handling.
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				if (res == null || res == true)
                    return true;
                else if (keyCode == event.KEYCODE_BACK) {
					finish();
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Checked once per instance. Without an activity_keyup handler, key-ups always reach the
		// superclass.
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
		// Stores the new intent so that later getIntent calls see it rather than the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Ignores a pause that arrives before afterFirstLayout created _activity, and a pause of
        // an instance that is no longer current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return; 
		// Dismisses open message boxes before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (salesmenu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (salesmenu) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only when dontPause is false does the dispatcher become paused and mostCurrent become
        // null.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is kept, so the next onCreate can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered instance so a later onCreate does not act on a destroyed one.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		// Restores this instance as current before posting the resume event that checks it.
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on the next handler turn only if the instance it was created for is
     * still mostCurrent. The weak reference lets a discarded activity be collected.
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
            BA.LogInfo("** Activity (salesmenu) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The dispatcher handles the result before the hook, which is given only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, handled by _globals, which creates the view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises a separate activity_permissionresult event per permission, with true when its result
    // is 0. Example: results {0, -1} produce one event flagged true and one flagged false.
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
 * Loads the "salesmenu" layout, adds the "Dalje" item mapped to btExit, and copies
 * _globvar._gtitleprog into the window title and ltitle.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("salesmenu",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Dalje"),"btExit");
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._globvar._gtitleprog));
mostCurrent._ltitle.setText(BA.ObjectToCharSequence(mostCurrent._globvar._gtitleprog));
return "";
}
/**
 * Like each button handler here, it finishes this screen before starting the target, so this
 * screen does not stay beneath it.
 */
public static String  _bttavolina_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"tavolina");
return "";
}
/**
 * Opens the orders screen, whose own exit handler starts salesmenu again.
 */
public static String  _btorders_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"orders");
return "";
}
public static String  _btarketime_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"arketime");
return "";
}
public static String  _bttableview_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"tableview");
return "";
}
/**
 * The target activity name differs from the button name: it starts statistikaarketimesh.
 */
public static String  _btstatistika_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"statistikaarketimesh");
return "";
}
/**
 * Also runs when the "Dalje" menu item is chosen, and it starts the sales activity.
 */
public static String  _btexit_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"sales");
return "";
}
/**
 * Called through initializeGlobals before activity_create, giving each view field a new, unbound
 * wrapper.
 */
public static String  _globals() throws Exception{
mostCurrent._bttavolina = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btorders = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btarketime = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bttableview = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btstatistika = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btexit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Holds no process-level state and just returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
