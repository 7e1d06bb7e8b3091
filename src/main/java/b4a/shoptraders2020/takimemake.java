/*
 * An Android screen where the user records a new appointment for the client stored in globvar. The
 * user picks a date and a time through dialogs, types a note, and saves a row through the shared
 * MySQL handler. Lifecycle callbacks go to a process-wide BA, which raises named events such as
 * activity_create or btruaj_click that land in the static underscore methods. Those methods reach
 * the live screen through mostCurrent. Creation happens in two steps: onCreate installs an empty
 * layout, then WaitForLayout polls until the layout has a width before afterFirstLayout builds the
 * activity BA, runs the globals and raises create and resume.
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


public class takimemake extends Activity implements B4AActivity{
	/**
	 * Set to each new instance in onCreate and onResume, and cleared on a real pause. The static
	 * event handlers read every view through it, so they act on whichever instance is current.
	 */
	public static takimemake mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once for each onCreate. onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. It is true only for the first create in
	 * the process and false afterwards.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and kept for later instances. Every event and
	 * hook goes through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * The last instance that paused without finishing. The next onCreate finishes it if it is
     * still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the screen marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress handler exists: null means not looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lklienti = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btdata = null;
public anywheresoftware.b4a.objects.LabelWrapper _ldata = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btora = null;
public anywheresoftware.b4a.objects.LabelWrapper _lora = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshenim = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btruaj = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btexit = null;
public b4a.shoptraders2020.globvar _globvar = null;
	/**
	 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure,
	 * including a missing class or method, is rethrown unchecked.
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
		// Only the first instance in the process builds processBA, loads its subs and records the
		// screen density. A later instance instead finishes the previous one if that one still
		// exists and is not this instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.shoptraders2020", "b4a.shoptraders2020.takimemake");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (takimemake).");
				p.finish();
			}
		}
        // The screen counts as paused until afterFirstLayout raises resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView, so this must
		// stay above it.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the reference to an older activity BA, so no event reaches it before
        // afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has no size yet, so the rest of creation waits. If startFromActivity returns
		// true, the wait is posted after 5 ms; otherwise the helper that received it keeps it.
		WaitForLayout wl = new WaitForLayout();
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a nonzero width. It then pins the layout
	 * params to the measured size and runs afterFirstLayout once. It stops quietly if the flag is
	 * already set or no instance is current.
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
	/**
	 * A stale instance that is no longer mostCurrent does nothing, so only the live screen gets a
	 * BA and events.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.shoptraders2020", "b4a.shoptraders2020.takimemake");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the layout this instance is about to load.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.shoptraders2020.takimemake", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, then this screen's globals, must run before activity_create, because
        // _activity_create writes to the label wrappers that _globals creates.
        initializeProcessGlobals();
		initializeGlobals();
		
        BA.LogInfo("** Activity (takimemake) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// From now on, later creates in the process report isFirst as false.
		isFirst = false;
		// The create handler may have moved to another instance, and in that case resume is not
		// raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (takimemake) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called by reflection, so menu items added
        // during create are built into the menu.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Only collects items; onCreateOptionsMenu turns them into real menu entries. The list is
	 * created on first use.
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
            // The action bar's home button is enabled only when the app handles
            // activity_actionbarhomeclick. Reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar
				        // go to the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased, and the listener raises it with "_click" appended.
			// For example, the "btExit" item added in _activity_create raises btexit_click, so it
			// runs _btexit_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the action bar home button.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
		return takimemake.class;
	}
	/**
	 * Runs activity_keypress after onKeyDown has returned. A null or true result means the key was
	 * handled; a false result for Back finishes the screen.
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
		// subExists is looked up once per instance, on the first key press.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is answered true at once and its event runs later from the
			// handler queue. Other keys, or older APIs, raise the event inline with the same
			// null/true/false rules.
			if (keyCode == event.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				if (res == null || res == true)
                    return true;
                else if (keyCode == event.KEYCODE_BACK) {
					finish();
					return true;
				}
			}
		}
		// Keys with no handler, or a false result for a key other than Back, fall through to the
		// default handling.
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// activity_keyup consumes the key on a null or true result; a false result passes the key
		// to the default handling.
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
		// Replacing the stored intent means later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout, _activity is null and no pause event is raised. An instance
        // that is no longer current is also skipped.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return; 
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (takimemake) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (takimemake) Pause event (activity is not paused). **");
        // The pause event carries isFinishing, which is true when the screen is closing rather
        // than being covered.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A normal pause marks the screen paused and clears mostCurrent. Static handlers then find
        // no current instance until onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen that pauses without finishing is remembered, so the next onCreate can finish
        // it.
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
        // During the first create, resume comes from afterFirstLayout. Otherwise it is posted so
        // it runs after onResume returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep the screen alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The message is dropped if another instance has become current, or none is current,
			// before it runs.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (takimemake) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the request and result codes, not the data intent.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises "globals", which reaches _globals and gives this screen fresh view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED. One activity_permissionresult
        // event is raised per permission, carrying its name and a granted flag.
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

// Escapes text placed inside a quoted SQL literal
private static String escapeSql(String text) {
// A null value is returned unchanged.
if (text == null) return text;
// For example, D'Angelo becomes D''Angelo and a\b becomes a\\b.
return text.replace("\\", "\\\\").replace("'", "''");
}

/**
 * Loads the layout and adds a "Dalje" menu item that raises btExit, so it acts like the exit
 * button. The title comes from globvar, and the client label reads "id - name" from the globally
 * selected client.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("takimemake",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Dalje"),"btExit");
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._globvar._gtitleprog));
mostCurrent._ltitle.setText(BA.ObjectToCharSequence("Takim i ri"));
mostCurrent._lklienti.setText(BA.ObjectToCharSequence(mostCurrent._globvar._globalidnameclient.gID+" - "+mostCurrent._globvar._globalidnameclient.gName));
return "";
}
/**
 * The date dialog opens on today's date. Only the positive button writes the label, so cancelling
 * keeps the earlier date.
 */
public static String  _btdata_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _ds = null;
_ds = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_ds.setYear(anywheresoftware.b4a.keywords.DateTime.GetYear(anywheresoftware.b4a.keywords.DateTime.getNow()));
_ds.setMonth(anywheresoftware.b4a.keywords.DateTime.GetMonth(anywheresoftware.b4a.keywords.DateTime.getNow()));
_ds.setDayOfMonth(anywheresoftware.b4a.keywords.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.DateTime.getNow()));
if (_ds.Show("Zgjidh datën e takimit","Data e takimit","Po","Jo","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Month and day are padded to two digits, giving yyyy-MM-dd. For example, 2001, 2, 3 becomes
// "2001-02-03".
mostCurrent._ldata.setText(BA.ObjectToCharSequence(BA.NumberToString(_ds.getYear())+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_ds.getMonth(),(int) (2),(int) (0))+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_ds.getDayOfMonth(),(int) (2),(int) (0))));
 };
return "";
}
/**
 * The time dialog opens on the current hour and minute in 24-hour mode. Cancelling leaves the
 * label unchanged.
 */
public static String  _btora_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog _ds = null;
_ds = new anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog();
_ds.setHour(anywheresoftware.b4a.keywords.DateTime.GetHour(anywheresoftware.b4a.keywords.DateTime.getNow()));
_ds.setMinute(anywheresoftware.b4a.keywords.DateTime.GetMinute(anywheresoftware.b4a.keywords.DateTime.getNow()));
_ds.setIs24Hours(anywheresoftware.b4a.keywords.Common.True);
if (_ds.Show("Zgjidh orën e takimit","Ora e takimit","Po","Jo","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Hour and minute are padded to two digits and seconds are always ":00". For example, 9 and 40
// become "09:40:00".
mostCurrent._lora.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_ds.getHour(),(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_ds.getMinute(),(int) (2),(int) (0))+":00"));
 };
return "";
}
public static String  _btruaj_click() throws Exception{
// The connection is opened on first use by reading the stored connection data and passing
// host:port, database, user and password. Later saves reuse it.
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
 };
// The table name is the user's gActivity followed by "_takime"; for example, gActivity "dyqan"
// gives dyqan_takime. Client id, client name, note and user go through escapeSql, and the date and
// time are the label texts.
if (mostCurrent._globvar._gmysqlhandler.Exec("INSERT INTO "+mostCurrent._globvar._globaluser.gActivity+"_takime (idklienti, emerklienti, data, ora, shenim, perdoruesi) VALUES ('"+escapeSql(mostCurrent._globvar._globalidnameclient.gID)+"', '"+escapeSql(mostCurrent._globvar._globalidnameclient.gName)+"', '"+mostCurrent._ldata.getText()+"', '"+mostCurrent._lora.getText()+"', '"+escapeSql(mostCurrent._txtshenim.getText())+"', '"+escapeSql(mostCurrent._globvar._globaluser.gUser)+"');")) { 
// On success only the note is cleared, so client, date and time stay ready for another
// appointment.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Takimi u ruajt..."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtshenim.setText(BA.ObjectToCharSequence(""));
 }else {
// On failure, Exec's SQLError is shown in a message box under the fixed message text.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 };
return "";
}
public static String  _btexit_click() throws Exception{
// Closes this screen and opens takimeklient. The "Dalje" menu item leads here too.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"takimeklient");
return "";
}
/**
 * Each create gets new wrappers, so none refer to views of an earlier instance.
 */
public static String  _globals() throws Exception{
mostCurrent._ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lklienti = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btdata = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ldata = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btora = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lora = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtshenim = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btruaj = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btexit = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
