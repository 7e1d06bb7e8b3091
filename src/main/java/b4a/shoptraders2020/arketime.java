/*
 * Runs one Android screen that records a cash movement against a chosen account, client or
 * supplier and currency, then stores it in MySQL tables whose names start with the user's activity
 * name. The entry works in one of two modes, shown as globvar._gk and globvar._gd. The Activity
 * lifecycle methods build a process BA and an activity BA and forward each Android callback as a
 * named event (activity_create, activity_resume, activity_pause, key and menu events) to the
 * static underscore methods below. Those methods share state through mostCurrent and static
 * fields. The radio pair sets the mode and sign, and the lists and spinners set the account, party
 * and currency codes. The send button validates the entry, updates the cash balance row, inserts
 * the entry, stores the captured signature and can print a receipt over Bluetooth; the methods
 * that read rows all keep their main result in the one shared _recset field.
 */
package b4a.shoptraders2020;

import android.app.Activity;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.rootsoft.togglelibrary.ToggleLibrary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class arketime extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set. Every static event method below reads it, so those methods
	 * act on whichever instance is current.
	 */
	public static arketime mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. Each onCreate resets it to false
	 * so a new instance waits again before running its setup.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed as the
	 * firsttime flag, so the block that initializes the Bluetooth and printer objects runs once
	 * per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created by the first onCreate and kept for later instances;
	 * events raised through it reach the static methods of this class.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. A later onCreate finishes that
     * instance when it is not the new one, so the older copy does not linger.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the process marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress handler exists. Null means it has not been looked up
     * yet; the lookup happens on the first key press.
     */
    private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
public ToggleLibrary _toggla = null;
public PanelWrapper _panelfirma = null;
public CanvasWrapper _canvasfirma = null;
public _signaturedata _sd = null;
/**
 * Receipt text assembled by _btsend_click and written out later by _printer_connected once the
 * Bluetooth link opens, so it must be complete before _startprinter is called.
 */
public static String _infshtypje = "";
public static anywheresoftware.b4a.objects.Serial.BluetoothAdmin _btadmin = null;
public static anywheresoftware.b4a.objects.Serial _bttermikprinter = null;
public static anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _printer = null;
/**
 * Last touch point on the signature panel. It is kept between touch events so each move draws a
 * segment from here to the new point.
 */
public static int _px = 0;
public static int _py = 0;
/**
 * Ticks every 1000 ms once started in _activity_create and refreshes the date and time labels.
 */
public static anywheresoftware.b4a.objects.Timer _mytimer = null;
/**
 * Sign applied to the entered value when computing the end balance: +1 in the _gk mode and -1 in
 * the _gd mode. Example: begin 1000 and value 250 with sign -1 give 750.
 */
public static int _gshenjaveprimitap = 0;
/**
 * Code and name of the current currency, split from a 'code ~~ name' spinner entry. The code is
 * the id used to look up and update the per-currency cash row.
 */
public static String _gcodemonedha = "";
public static String _gnamemonedha = "";
/**
 * Code and name parts of the chosen account entry, written into the stored entry row.
 */
public static String _gkodillog = "";
public static String _gemrillog = "";
/**
 * Code and name of the chosen client or supplier row, also written into the stored entry row.
 */
public static String _gkodikf = "";
public static String _gemrikf = "";
/**
 * Result set shared by all row-reading methods. Each of them replaces it, so a method must finish
 * with it before calling another method that queries.
 */
public mysql.mysqlhandler.ResultSetWrapper _recset = null;
/**
 * Second result set, used only by _shfaqgjendjenklientit for its SUM queries while _recset still
 * holds the name row.
 */
public mysql.mysqlhandler.ResultSetWrapper _recsetllog = null;
public adr.stringfunctions.stringfunctions _sf = null;
public CanvasWrapper.BitmapWrapper _bmp = null;
public ImageViewWrapper _imageview1 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _lkamarier = null;
public ButtonWrapper _btsend = null;
public ButtonWrapper _btexit = null;
public ButtonWrapper _btnfrom = null;
public LabelWrapper _ldatefrom = null;
public LabelWrapper _lklientfurnitor = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _oap0 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _oap1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbmonedha = null;
public anywheresoftware.b4a.objects.ListViewWrapper _cmbpvarketim = null;
public anywheresoftware.b4a.objects.ListViewWrapper _cmbpvpagese = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbklientefurnitore = null;
public LabelWrapper _txtklientefurnitore_name = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdescr = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdebitotale = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdblvlera_ark = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdblvlera_pag = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdiference = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cshtypjefature = null;
public LabelWrapper _ldateto = null;
public LabelWrapper _ltimeto = null;
/**
 * Code part of the last chosen currency, of the account chosen in the first list and of the
 * account chosen in the second list.
 */
public static String _idvalueselectedmonedha = "";
public static String _idvalueselectedarketim = "";
public static String _idvalueselectedpagese = "";
/**
 * Holds either globvar._gk or globvar._gd and serves as the mode flag that the send, rate and
 * receipt code compare against.
 */
public LabelWrapper _lllogariadk = null;
public LabelWrapper _txtkursikembimit = null;
public LabelWrapper _lllogaria = null;
public PanelWrapper _panelllogarite = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtbeginvalue = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtvalue = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtendvalue = null;
public LabelWrapper _txtautoid = null;
public ButtonWrapper _btnclear = null;
public ButtonWrapper _btback = null;
/**
 * Signature screen panel. A negative Left parks it off screen, and the _btartikujt and _btback
 * handlers swap it with _panelmain.
 */
public PanelWrapper _panemainfirma = null;
public PanelWrapper _panelmain = null;
public PanelWrapper _panel2 = null;
public ButtonWrapper _btartikujt = null;
public main _main = null;
public tavolina _tavolina = null;
public takimeklient _takimeklient = null;
public orderklient _orderklient = null;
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
public salesall _salesall = null;
public salesmenu _salesmenu = null;
public scale _scale = null;
public signaturecapture _signaturecapture = null;
public starter _starter = null;
public statistikaarketimesh _statistikaarketimesh = null;
public tableview _tableview = null;
public takime _takime = null;
public takimemake _takimemake = null;

 /**
  * Creates the process BA on first use only and finishes a lingering earlier instance. It then
  * installs an empty BALayout and defers all user-level setup until the layout has a size.
  */
 @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			// The device density is stored once with the process BA so later layout scaling uses
			// it for every instance.
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.shoptraders2020", "b4a.shoptraders2020.arketime");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (arketime).");
				p.finish();
			}
		}
        // The activity stays marked paused until afterFirstLayout marks it running after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
       	// The title bar is removed here, before setContentView, because Android only accepts
       	// window feature requests before content is set.
       	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
        // Cleared so nothing reaches the old instance's activity BA before afterFirstLayout sets a
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms wait is posted from here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then pins the measured height and
	 * width into its layout params and runs afterFirstLayout once. It stops early if an earlier
	 * run already finished or no instance is current.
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
	 * Builds the activity BA and wrapper, runs the process and activity globals, then raises
	 * activity_create with isFirst and afterwards activity_resume. It does nothing if another
	 * instance became current while waiting. It checks again after activity_create so that resume
	 * is only raised for the instance still current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.shoptraders2020", "b4a.shoptraders2020.arketime");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "b4a.shoptraders2020.arketime", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: the process globals come first, then the globals event that creates fresh
        // view wrappers, then activity_create, whose LoadLayout binds the views into those
        // wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (arketime) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (arketime) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is rebuilt through reflection, so items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Queues items added through Activity.AddMenuItem; onCreateOptionsMenu turns them into Android
	 * menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick handler exists and
	 * lets a hook take over the menu. Otherwise it adds each queued item with its icon and, on API
	 * 11 and up, shows it in the bar when addToBar is set. It returns false when no items were
	 * queued, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        }
        catch (Exception e) {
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
			// Event names are lower-cased, so the item added as btExit in _activity_create raises
			// btexit_click, the same handler as the exit button.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The item id checked here is the one raised as activity_actionbarhomeclick; other ids get the
    // default handling.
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
       // The sub is looked up on every focus change, so a missing handler just skips the event.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item title as sender and always reports the click as
	 * handled.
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
		return arketime.class;
	}
	/**
	 * A hook may consume the key first. When an activity_keypress handler exists, Back on API 18
	 * and up is posted to run after this call returns, while other keys are handled at once. Keys
	 * the handler does not consume fall through to the default handling.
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
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress and treats a null or true result as consumed. A false result for
	 * Back finishes the activity and still reports the key as handled; any other key is left to
	 * the caller.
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
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern for key release: a hook runs first, and a null or true answer from
        // activity_keyup consumes the key.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent is stored so later getIntent calls see it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout has built _activity, or for an instance that is not
     * current. It closes any message box, raises activity_pause with whether the activity is
     * finishing and, unless dontPause is set, marks the process paused and clears mostCurrent. An
     * instance that is not finishing is kept in previousOne so the next onCreate can finish it.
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
            BA.LogInfo("** Activity (arketime) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (arketime) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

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
    /**
     * Makes this instance current again. Once the activity BA exists it posts a ResumeMessage, so
     * activity_resume runs after onResume returns.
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
     * Holds the resumed activity weakly and raises activity_resume only if that activity is still
     * current when the message runs, checking again after logging.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			arketime mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (arketime) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// Results go to the process BA first; hooks then get only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which reaches _globals and creates this instance's fresh view and
     * helper wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission. A grant result of 0 is Android's
     * granted value and is passed as true.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
	
/**
 * Groups the signature canvas, the panel it draws on and the stroke colour and width. Initialize
 * gives empty wrappers and zeros, which _activity_create then replaces with _canvasfirma,
 * _panelfirma, white and 3 dip.
 */
public static class _signaturedata{
public boolean IsInitialized;
public CanvasWrapper Canvas;
public PanelWrapper Panel;
public int SignatureColor;
public int SignatureWidth;
public void Initialize() {
IsInitialized = true;
Canvas = new CanvasWrapper();
Panel = new PanelWrapper();
SignatureColor = 0;
SignatureWidth = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Scales the views, sets the orientation by screen size, loads the layout and positions the
 * controls. It then prepares the signature canvas, connects to MySQL if needed, fills both account
 * lists, sets the _gk mode defaults and loads the currency, the next id and the balances. A failed
 * connection shows the SQL error and returns before the lists and values are filled.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _space = 0;
anywheresoftware.b4a.object.RippleViewWrapper _rr = null;
String[] _mystring = null;
mostCurrent._scale._setrate(mostCurrent.activityBA,0.5);
mostCurrent._scale._scaleall(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.True);
// Gap used between controls: 4 dip scaled by the horizontal factor. Example: at a density of 2
// with factor 1 it is 8 px.
_space = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))*mostCurrent._scale._getscalex(mostCurrent.activityBA));
// When _getdevicephysicalsize returns under 6 the screen is locked to portrait (1); otherwise -1
// allows either orientation.
if (mostCurrent._scale._getdevicephysicalsize(mostCurrent.activityBA)<6) { 
anywheresoftware.b4a.phone.Phone.SetScreenOrientation(processBA,(int) (1));
 }else {
anywheresoftware.b4a.phone.Phone.SetScreenOrientation(processBA,(int) (-1));
 };
mostCurrent._activity.LoadLayout("Arketime",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Dalje"),"btExit");
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._globvar._gtitleprog+" - PSA - PARAQITJE SHITJESH"));
// The main panel is stretched from its current left and top edges to the full width and height of
// the activity.
mostCurrent._scale._setleftandright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelmain.getObject()))),mostCurrent._panelmain.getLeft(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scale._settopandbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelmain.getObject()))),mostCurrent._panelmain.getTop(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The exit button sits in the lower right corner with a gap, and the send button goes left of it
// with two gaps. Example: a panel 720 wide, an exit button 100 wide and a gap of 8 give the send
// button a right edge of 720-100-16=604.
mostCurrent._scale._setbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btexit.getObject()))),(int) (mostCurrent._panelmain.getHeight()-_space));
mostCurrent._scale._setright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btexit.getObject()))),(int) (mostCurrent._panelmain.getWidth()-_space));
mostCurrent._scale._setbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btsend.getObject()))),(int) (mostCurrent._panelmain.getHeight()-_space));
mostCurrent._scale._setright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btsend.getObject()))),(int) (mostCurrent._panelmain.getWidth()-mostCurrent._btexit.getWidth()-_space*2));
mostCurrent._cshtypjefature.setTop((int) (mostCurrent._panelmain.getHeight()-mostCurrent._cshtypjefature.getHeight()-_space));
// _panel2 is placed a gap above the exit button and _btartikujt is aligned to its top, so both
// depend on the exit button being placed first.
mostCurrent._panel2.setTop((int) (mostCurrent._btexit.getTop()-mostCurrent._panel2.getHeight()-_space));
mostCurrent._btartikujt.setTop(mostCurrent._panel2.getTop());
mostCurrent._cmbpvarketim.setWidth((int) (mostCurrent._panelmain.getWidth()-mostCurrent._cmbpvarketim.getLeft()-_space));
// The signature screen fills the whole activity. _panelfirma keeps equal side margins by taking
// its Left away twice from the width.
mostCurrent._panemainfirma.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panemainfirma.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._btnclear.setLeft((int) (mostCurrent._panemainfirma.getWidth()-mostCurrent._btnclear.getWidth()-_space));
mostCurrent._panelfirma.setWidth((int) (mostCurrent._panemainfirma.getWidth()-mostCurrent._panelfirma.getLeft()*2));
mostCurrent._btback.setLeft((int) (mostCurrent._panemainfirma.getWidth()-mostCurrent._btback.getWidth()-_space));
// The canvas must be bound to _panelfirma before _sd uses it. The grey fill gives the blank
// signature background that _clearsign restores.
mostCurrent._canvasfirma.Initialize((android.view.View)(mostCurrent._panelfirma.getObject()));
mostCurrent._sd.Initialize();
mostCurrent._sd.Canvas = mostCurrent._canvasfirma;
mostCurrent._sd.Panel = mostCurrent._panelfirma;
mostCurrent._sd.Canvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (125),(int) (125),(int) (125)));
mostCurrent._sd.SignatureColor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._sd.SignatureWidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
// Runs only on the first create of the process, because these process-level Bluetooth and serial
// objects keep their state across later instances. The serial object's event prefix Printer routes
// its connection result to _printer_connected.
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sf._initialize(processBA);
mostCurrent._toggla.Initialize(processBA);
_btadmin.Initialize(processBA,"BlueTeeth");
_bttermikprinter.Initialize("Printer");
 };
// Reconnects only when the shared handler reports no connection, building host:port from the
// stored connection settings.
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 };
 };
// One ripple wrapper is reused for the three buttons by calling Initialize once for each.
_rr = new anywheresoftware.b4a.object.RippleViewWrapper();
_rr.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btexit.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_rr.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btsend.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
_rr.Initialize(mostCurrent.activityBA,(android.view.View)(mostCurrent._btnfrom.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (200),anywheresoftware.b4a.keywords.Common.True);
// Both account lists get left-aligned 12-size text, rows 50 high and fast scrolling.
mostCurrent._cmbpvarketim.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._cmbpvarketim.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmbpvarketim.getSingleLineLayout().Label.setTextSize((float) (12));
mostCurrent._cmbpvarketim.getSingleLineLayout().setItemHeight((int) (50));
mostCurrent._cmbpvpagese.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._cmbpvpagese.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmbpvpagese.getSingleLineLayout().Label.setTextSize((float) (12));
mostCurrent._cmbpvpagese.getSingleLineLayout().setItemHeight((int) (50));
// The bitmap loaded here is the icon shown in the date dialog of _btnfrom_click.
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exclaim.png");
mostCurrent._lkamarier.setText(BA.ObjectToCharSequence(mostCurrent._globvar._globaluser.gUser+" [ "+mostCurrent._globvar._globaluser.gID+" ] "));
// Sets the shared date format to yyyy-MM-dd, which the date labels and the stored dates follow.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
mostCurrent._ldatefrom.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
// The timer keeps _ldateto and _ltimeto current each second; _btsend_click stores their text as
// the entry time.
_mytimer.Initialize(processBA,"mytimer",(long) (1000));
_mytimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ldateto.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
mostCurrent._ltimeto.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
// Starts in the _gk mode with sign +1, the same state _oap0_checkedchange sets when oap0 is
// checked.
mostCurrent._oap0.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._oap1.setChecked(anywheresoftware.b4a.keywords.Common.False);
_gshenjaveprimitap = (int) (1);
mostCurrent._lllogariadk.setText(BA.ObjectToCharSequence(mostCurrent._globvar._gk));
mostCurrent._txtdescr.setText(BA.ObjectToCharSequence("Arketim"));
mostCurrent._cmbpvarketim.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmbpvpagese.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The first list starts empty before its fixed entries are added. Each entry has the form 'code ~~
// name', which the later splits on ' ~~ ' rely on.
mostCurrent._cmbpvarketim.Clear();
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("108    ~~ Llogaria e pronarit"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("131    ~~ Subvensione"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("161    ~~ Huate dhe obligacionet"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("411    ~~ Kliente"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("512    ~~ Banka llogari likujduese"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("5121   ~~ Banka llog.likujduese A"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("5122   ~~ Banka llog.likujduese B"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("5123   ~~ Banka llog.likujduese C"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("5124   ~~ Banka llog.likujduese D"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("766    ~~ Fitim nga kursi"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("423    ~~ Paradhenie"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("704    ~~ Punime sherbime"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4560   ~~ ORTAK"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("581    ~~ Xhirime te brendeshme"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("7083   ~~ Transport per te trete"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4711   ~~ DEGA 1"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4712   ~~ DEGA 2"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4713   ~~ DEGA 3"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4714   ~~ DEGA 4"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4715   ~~ DEGA 5"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4561   ~~ Ortaku A"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4562   ~~ Ortaku B"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4563   ~~ Ortaku C"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4671   ~~ DEBITORE E KREDITORE 1"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4672   ~~ DEBITORE E KREDITORE 2"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4673   ~~ DEBITORE E KREDITORE 3"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4674   ~~ DEBITORE E KREDITORE 4"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4675   ~~ DEBITORE E KREDITORE 5"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4676   ~~ DEBITORE E KREDITORE 6"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4677   ~~ DEBITORE E KREDITORE 7"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4678   ~~ DEBITORE E KREDITORE 8"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("4679   ~~ DEBITORE E KREDITORE 9"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("46710  ~~ DEBITORE E KREDITORE 10"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("46711  ~~ DEBITORE E KREDITORE 11"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("46712  ~~ DEBITORE E KREDITORE 12"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("46713  ~~ DEBITORE E KREDITORE 13"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("46714  ~~ DEBITORE E KREDITORE 14"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("46715  ~~ DEBITORE E KREDITORE 15"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("46716  ~~ DEBITORE E KREDITORE 16"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("46717  ~~ DEBITORE E KREDITORE 17"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("46718  ~~ DEBITORE E KREDITORE 18"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("46719  ~~ DEBITORE E KREDITORE 19"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("46720  ~~ DEBITORE E KREDITORE 20"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("211    ~~ TOKA (TERENE) ME OSE JO NDERTIME"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("216    ~~ AMBALAZH I PA LUAJTESHEM DHE I RIKTHYESHEM"));
mostCurrent._cmbpvarketim.AddSingleLine(BA.ObjectToCharSequence("401    ~~ Furnitore"));
// Index 3 is the fourth entry, the 411 line; the block below reads the same index.
mostCurrent._cmbpvarketim.SetSelection((int) (3));
mostCurrent._cmbpvpagese.Clear();
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("108    ~~ Llogaria e pronarit"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("131    ~~ Subvensione"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("401    ~~ Furnitore"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("428    ~~ Paradhenie"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("512    ~~ Banka llogari likujduese"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("5121   ~~ Banka llog.likujduese A"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("5122   ~~ Banka llog.likujduese B"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("5123   ~~ Banka llog.likujduese C"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("5124   ~~ Banka llog.likujduese D"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("605    ~~ Blerje mallrash"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("615    ~~ Mirembajtje riparime"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("618    ~~ Sherbime nga te trete"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("623    ~~ Shpenzime detergjente,lavanderi"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("625    ~~ Udhetime e dieta"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("627    ~~ Transporte"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("631    ~~ Shpenzime TVSH"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("632    ~~ Tatim taksa mbi personelin"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("633    ~~ Takse regjistrimi"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("654    ~~ Shpenzime pritjesh dhe dhuratash"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("657    ~~ Gjoba"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("661    ~~ Shpenzime kanceleri"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("666    ~~ Humbje nga kembimet"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("421    ~~ Paga personeli"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("431    ~~ Sigurime shoqerore"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4456   ~~ T.V.SH"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("442    ~~ Tatim mbi te ardhurat"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("444    ~~ Tatim fitimi"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4560   ~~ ORTAK"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("581    ~~ Xhirime te brendeshme"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("622    ~~ Pagesa te ndermjetesve dhe honorare"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("624    ~~ Reklama publicitete"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("626    ~~ Shpenzime poste dhe telekomi"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("628    ~~ Sherbime bankare"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("641    ~~ Pagat e personelit "));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("644    ~~ Kuota te sigurimeve shoqerore"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("694    ~~ Tatime mbi fitimet"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4711   ~~ DEGA 1"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4712   ~~ DEGA 2"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4713   ~~ DEGA 3"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4714   ~~ DEGA 4"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4715   ~~ DEGA 5"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4561   ~~ ORTAKU A"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4562   ~~ ORTAKU B"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4563   ~~ ORTAKU C"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("604    ~~ BLERJE ENERGJI, UJE, AVULL"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4671   ~~ DEBITORE E KREDITORE 1"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4672   ~~ DEBITORE E KREDITORE 2"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4673   ~~ DEBITORE E KREDITORE 3"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4674   ~~ DEBITORE E KREDITORE 4"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4675   ~~ DEBITORE E KREDITORE 5"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4676   ~~ DEBITORE E KREDITORE 6"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4677   ~~ DEBITORE E KREDITORE 7"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4678   ~~ DEBITORE E KREDITORE 8"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("4679   ~~ DEBITORE E KREDITORE 9"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("46710  ~~ DEBITORE E KREDITORE 10"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("46711  ~~ DEBITORE E KREDITORE 11"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("46712  ~~ DEBITORE E KREDITORE 12"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("46713  ~~ DEBITORE E KREDITORE 13"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("46714  ~~ DEBITORE E KREDITORE 14"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("46715  ~~ DEBITORE E KREDITORE 15"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("46716  ~~ DEBITORE E KREDITORE 16"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("46717  ~~ DEBITORE E KREDITORE 17"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("46718  ~~ DEBITORE E KREDITORE 18"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("46719  ~~ DEBITORE E KREDITORE 19"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("46720  ~~ DEBITORE E KREDITORE 20"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("211    ~~ TOKA (TERENE) ME OSE JO NDERTIME"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("216    ~~ AMBALAZH I PA LUAJTESHEM DHE I RIKTHYESHEM"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("411    ~~ KLIENTE"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("101    ~~ Kapitali themelor"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("260    ~~ AQ Financiare"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("2811   ~~ Amortizim AQ"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("2812   ~~ Amortizim Ndertesa"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("2813   ~~ Amortizim Makineri, Instalime"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("2818   ~~ AQ te tjera"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("602    ~~ Blerje materiale te tjera"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("604    ~~ Blerje energji, uje"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("6381   ~~ Talsa lokale"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("6382   ~~ Talsa nacionale"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("613    ~~ Qira"));
mostCurrent._cmbpvpagese.AddSingleLine(BA.ObjectToCharSequence("648    ~~ Shpenzime te tjera personeli"));
// Index 2 of the second list is its third entry, the 401 line.
mostCurrent._cmbpvpagese.SetSelection((int) (2));
_mystring = new String[]{""};
// Only the first of these two blocks runs here, since the first list was just made visible and the
// second hidden. The split keeps padding: '411    ~~ Kliente' splits on ' ~~ ' into '411' with
// three trailing spaces and 'Kliente'. Tests on these codes elsewhere use contains, which still
// matches padded text.
if (mostCurrent._cmbpvarketim.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lllogaria.setText(BA.ObjectToCharSequence(mostCurrent._cmbpvarketim.GetItem((int) (3))));
_mystring = anywheresoftware.b4a.keywords.Common.Regex.Split(" ~~ ",BA.ObjectToString(mostCurrent._cmbpvarketim.GetItem((int) (3))));
_gkodillog = _mystring[(int) (0)];
_gemrillog = _mystring[(int) (1)];
_idvalueselectedarketim = mostCurrent._globvar._const_411;
// Loads the party spinner for globvar._const_411. _txtklientefurnitore_name then holds the first
// row as 'code ~~ name', which is split again just below.
_ngarkoklientefurnitore(mostCurrent._globvar._const_411);
_mystring = anywheresoftware.b4a.keywords.Common.Regex.Split(" ~~ ",mostCurrent._txtklientefurnitore_name.getText());
_gkodikf = _mystring[(int) (0)];
_gemrikf = _mystring[(int) (1)];
 };
if (mostCurrent._cmbpvpagese.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lllogaria.setText(BA.ObjectToCharSequence(mostCurrent._cmbpvpagese.GetItem((int) (2))));
_mystring = anywheresoftware.b4a.keywords.Common.Regex.Split(" ~~ ",BA.ObjectToString(mostCurrent._cmbpvpagese.GetItem((int) (2))));
_gkodillog = _mystring[(int) (0)];
_gemrillog = _mystring[(int) (1)];
_idvalueselectedpagese = mostCurrent._globvar._const_401;
_ngarkoklientefurnitore(mostCurrent._globvar._const_401);
_mystring = anywheresoftware.b4a.keywords.Common.Regex.Split(" ~~ ",mostCurrent._txtklientefurnitore_name.getText());
_gkodikf = _mystring[(int) (0)];
_gemrikf = _mystring[(int) (1)];
 };
mostCurrent._txtdescr.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtdebitotale.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtdblvlera_ark.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtdblvlera_pag.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtdiference.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtbeginvalue.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtvalue.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._txtendvalue.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Currencies are loaded before the balance is read, because _ngarkomonedha sets the _gcodemonedha
// that _mergjendjenparaveprimit needs.
_ngarkomonedha();
mostCurrent._txtautoid.setText(BA.ObjectToCharSequence(_idcountrecords()));
mostCurrent._txtbeginvalue.setText(BA.ObjectToCharSequence(_mergjendjenparaveprimit(_gcodemonedha)));
mostCurrent._txtvalue.setText(BA.ObjectToCharSequence("0"));
// End value = begin + sign × value. With value '0' it starts equal to the begin value, formatted
// through _mynumberformat.
mostCurrent._txtendvalue.setText(BA.ObjectToCharSequence(mostCurrent._globvar._mynumberformat(mostCurrent.activityBA,(mostCurrent._globvar._cdbl(mostCurrent.activityBA,mostCurrent._txtbeginvalue.getText())+_gshenjaveprimitap*mostCurrent._globvar._cdbl(mostCurrent.activityBA,mostCurrent._txtvalue.getText())),(int) (0),(int) (2))));
// Begin and end values are computed, so their boxes are disabled.
mostCurrent._txtbeginvalue.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtendvalue.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Parks the signature screen off to the left until _btartikujt_click brings it in.
mostCurrent._panemainfirma.setLeft((int) (-mostCurrent._panemainfirma.getWidth()));
return "";
}
/**
 * Turns Bluetooth off through ToggleLibrary whenever the screen pauses; _activity_resume turns it
 * back on.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._toggla.TurnBluetoothOff();
return "";
}
/**
 * Turns Bluetooth on, reconnects if needed and refreshes the next id, the begin value and the end
 * value. A failed reconnect shows the error and returns. Other exceptions are stored and logged,
 * not thrown.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._toggla.TurnBluetoothOn();
try {
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._globvar._strconnectmysql = mostCurrent._globvar._readdataconnectionstring(mostCurrent.activityBA);
mostCurrent._globvar._gmysqlhandler.Initialize(mostCurrent._globvar._strconnectmysql.gHost+":"+mostCurrent._globvar._strconnectmysql.gPort,mostCurrent._globvar._strconnectmysql.gDbase,mostCurrent._globvar._strconnectmysql.gUser,mostCurrent._globvar._strconnectmysql.gPassword);
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 };
 };
mostCurrent._txtautoid.setText(BA.ObjectToCharSequence(_idcountrecords()));
mostCurrent._txtbeginvalue.setText(BA.ObjectToCharSequence(_mergjendjenparaveprimit(_gcodemonedha)));
mostCurrent._txtvalue.setText(BA.ObjectToCharSequence("0"));
mostCurrent._txtendvalue.setText(BA.ObjectToCharSequence(mostCurrent._globvar._mynumberformat(mostCurrent.activityBA,(mostCurrent._globvar._cdbl(mostCurrent.activityBA,mostCurrent._txtbeginvalue.getText())+_gshenjaveprimitap*mostCurrent._globvar._cdbl(mostCurrent.activityBA,mostCurrent._txtvalue.getText())),(int) (0),(int) (2))));
mostCurrent._txtbeginvalue.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtendvalue.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("73801111",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
/**
 * Shows the signature screen by moving the main panel left by its own width and bringing the
 * signature panel to x = 0.
 */
public static String  _btartikujt_click() throws Exception{
mostCurrent._panelmain.setLeft((int) (-mostCurrent._panelmain.getWidth()));
mostCurrent._panemainfirma.setLeft((int) (0));
return "";
}
/**
 * Reverses _btartikujt_click: the signature panel goes off to the left and the main panel returns
 * to x = 0.
 */
public static String  _btback_click() throws Exception{
mostCurrent._panemainfirma.setLeft((int) (-mostCurrent._panemainfirma.getWidth()));
mostCurrent._panelmain.setLeft((int) (0));
return "";
}
/**
 * Closes this screen and starts salesmenu.
 */
public static String  _btexit_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"salesmenu");
return "";
}
public static String  _btnclear_click() throws Exception{
_clearsign();
return "";
}
/**
 * Shows a date dialog preset to today. The chosen year, month and day become _ldatefrom in
 * yyyy-MM-dd form whichever button was pressed, while the toast shows the button result first.
 * Example: month 3 and day 7 are padded to 03 and 07.
 */
public static String  _btnfrom_click() throws Exception{
InputDialog.DateDialog _d = null;
int _t = 0;
_d = new InputDialog.DateDialog();
_d.setYear(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_d.setMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_d.setDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_t = _d.Show("Zgjidh dat\u00ebn e rregjistrimit te veprimit","Data e rregjistrimit","Po","Jo","Ndoshta",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._bmp.getObject()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(_t)+" : "+BA.NumberToString(_d.getDayOfMonth())+"/"+BA.NumberToString(_d.getMonth())+"/"+BA.NumberToString(_d.getYear())),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ldatefrom.setText(BA.ObjectToCharSequence(BA.NumberToString(_d.getYear())+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_d.getMonth(),(int) (2),(int) (0))+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_d.getDayOfMonth(),(int) (2),(int) (0))));
return "";
}
/**
 * Validates the entry, updates the cash balance row for the current currency, can print a receipt
 * and inserts the entry. On a successful insert it saves the signature as a PNG file and as Base64
 * JPEG in the signature table, then clears the form. In both cases it records the id in the header
 * table and resets to the _gk mode with a fresh id and balance.
 */
public static String  _btsend_click() throws Exception{
boolean _shtypjefature = false;
byte[] _signaturebytes = null;
String _signaturebase64 = "";
// Recomputes the next id just before saving, so the entry uses max(id)+1 at that moment.
mostCurrent._txtautoid.setText(BA.ObjectToCharSequence(_idcountrecords()));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_shtypjefature = mostCurrent._cshtypjefature.getChecked();
// An empty description is stored as '-'.
if ((mostCurrent._txtdescr.getText()).equals("")) { 
mostCurrent._txtdescr.setText(BA.ObjectToCharSequence("-"));
 };
// Normalizes the value by converting it to a number and back. An entry that still is not a number
// shows the form prompt for the current mode and saves nothing.
mostCurrent._txtvalue.setText(BA.ObjectToCharSequence(mostCurrent._globvar._cstr(mostCurrent.activityBA,mostCurrent._globvar._cdbl(mostCurrent.activityBA,mostCurrent._txtvalue.getText()))));
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._txtvalue.getText())==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._lllogariadk.getText()).equals(mostCurrent._globvar._gk)) { 
mostCurrent._globvar._alert(mostCurrent.activityBA,"MANDAT ARKETIM-PAGESE","PLOTESONI FORMEN E MANDATIT TE ARKETIMIT ME ARKE.");
 }else 
{ 
if ((mostCurrent._lllogariadk.getText()).equals(mostCurrent._globvar._gd)) { 
mostCurrent._globvar._alert(mostCurrent.activityBA,"MANDAT ARKETIM-PAGESE","PLOTESONI FORMEN E MANDATIT TE PAGESES ME ARKE.");
 }}
;
mostCurrent._txtvalue.RequestFocus();
 }else {
if ((mostCurrent._lllogariadk.getText()).equals(mostCurrent._globvar._gk)) { 
// An empty account list for the current mode shows the prompt, focuses that list and stops the
// send.
if (mostCurrent._cmbpvarketim.getSize()==0) { 
mostCurrent._globvar._alert(mostCurrent.activityBA,"MANDAT ARKETIM-PAGESE","PLOTESONI FORMEN E MANDATIT TE ARKETIMIT ME ARKE.");
mostCurrent._cmbpvarketim.RequestFocus();
if (true) return "";
 };
 }else 
{ 
if ((mostCurrent._lllogariadk.getText()).equals(mostCurrent._globvar._gd)) { 
if (mostCurrent._cmbpvpagese.getSize()==0) { 
mostCurrent._globvar._alert(mostCurrent.activityBA,"MANDAT ARKETIM-PAGESE","PLOTESONI FORMEN E MANDATIT TE PAGESES ME ARKE.");
mostCurrent._cmbpvpagese.RequestFocus();
if (true) return "";
 };
 }}
;
// The dot-to-comma replacement happens after validation, so the stored value, the cash update and
// the receipt all use it. Example: 12.5 becomes 12,5.
mostCurrent._txtvalue.setText(BA.ObjectToCharSequence(mostCurrent._txtvalue.getText().replace(".",",").trim()));
// The cash row for this currency is changed before the entry row is written.
_ruajinformacioninarkeeditim(mostCurrent._lllogariadk.getText(),_gcodemonedha,_gnamemonedha,mostCurrent._txtvalue.getText());
if (_shtypjefature==anywheresoftware.b4a.keywords.Common.True) { 
// The receipt shows the party's remaining difference as loaded before this entry, the mode
// heading, the current time and the registration date. It then lists the currency, rate, value,
// account, party and description, ending with blank lines.
_infshtypje = "   F  A  T  U  R  E     "+mostCurrent._txtautoid.getText()+"\n";
_infshtypje = _infshtypje+"Aktiviteti : "+mostCurrent._globvar._gcompanyaddress1+"\n";
_infshtypje = _infshtypje+"Qyteti     : "+mostCurrent._globvar._gcompanyaddress3+"\n";
_infshtypje = _infshtypje+"Adresa     : "+mostCurrent._globvar._gcompanyaddress2+"\n";
_infshtypje = _infshtypje+"___________________________________________\n";
_infshtypje = _infshtypje+"Diferenca te mbetura (Arketime-Pagesa)\n       "+mostCurrent._txtdiference.getText()+" Leke \n";
_infshtypje = _infshtypje+"(diferenca te mbetura pa veprimin e fundit)\n";
_infshtypje = _infshtypje+"___________________________________________\n";
if ((mostCurrent._lllogariadk.getText()).equals(mostCurrent._globvar._gk)) { 
_infshtypje = _infshtypje+"M A N D A T   -   A R K E T I M I\n";
 }else 
{ 
if ((mostCurrent._lllogariadk.getText()).equals(mostCurrent._globvar._gd)) { 
_infshtypje = _infshtypje+"M A N D A T   -   P A G E S E\n";
 }}
;
_infshtypje = _infshtypje+"___________________________________________\n";
_infshtypje = _infshtypje+"Date : "+mostCurrent._ldateto.getText()+" "+mostCurrent._ltimeto.getText()+"\n";
_infshtypje = _infshtypje+"Data e rregjistrimit : "+mostCurrent._ldatefrom.getText()+"\n";
_infshtypje = _infshtypje+"___________________________________________\n";
_infshtypje = _infshtypje+"Monedha ne trasaksion : "+_gnamemonedha+"\n";
_infshtypje = _infshtypje+"Kursi i kembimit : "+mostCurrent._txtkursikembimit.getText()+"\n";
_infshtypje = _infshtypje+"Vlera e transaksionit : "+mostCurrent._txtvalue.getText()+"\n";
_infshtypje = _infshtypje+"\n";
if ((mostCurrent._lllogariadk.getText()).equals(mostCurrent._globvar._gk)) { 
_infshtypje = _infshtypje+"Llogaria qe kreditohet : \n         "+mostCurrent._lllogaria.getText()+"\n";
 }else 
{ 
if ((mostCurrent._lllogariadk.getText()).equals(mostCurrent._globvar._gd)) { 
_infshtypje = _infshtypje+"Llogaria qe debitohet  : \n         "+mostCurrent._lllogaria.getText()+"\n";
 }}
;
_infshtypje = _infshtypje+"Klienti : "+mostCurrent._txtklientefurnitore_name.getText()+"\n";
_infshtypje = _infshtypje+"Pershkrim veprimi : "+mostCurrent._txtdescr.getText()+"\n";
_infshtypje = _infshtypje+"___________________________________________\n";
_infshtypje = _infshtypje+"                  `` "+mostCurrent._globvar._gcompanyaddress1+" ``\n";
_infshtypje = _infshtypje+"             zgjedhja me e mire\n";
_infshtypje = _infshtypje+"\n";
_infshtypje = _infshtypje+"\n";
_infshtypje = _infshtypje+"\n";
_startprinter();
 };
// Writes the entry row with the mode, id and rate and the current date and time. It also stores
// the registration date joined with the current time, the currency, the begin, value and end
// amounts, the account and party codes and names, and the description.
if (_ruajinformacioninpercelje(mostCurrent._lllogariadk.getText(),mostCurrent._txtautoid.getText(),mostCurrent._txtkursikembimit.getText(),mostCurrent._ldateto.getText()+" "+mostCurrent._ltimeto.getText(),mostCurrent._ldatefrom.getText()+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),_gcodemonedha,_gnamemonedha,mostCurrent._txtbeginvalue.getText(),mostCurrent._txtvalue.getText(),mostCurrent._txtendvalue.getText(),_gkodillog,_gemrillog,_gkodikf,_gemrikf,mostCurrent._txtdescr.getText())==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._globvar._alert(mostCurrent.activityBA,"MANDAT ARKETIM-PAGESE","INFORMACIONI U REGJISTRUA ME SUKSES");
_savesignelectronic(mostCurrent._txtautoid.getText());
// The signature is taken as JPEG at quality 90 and stored Base64-encoded, keyed by the entry id; a
// failed insert only shows an async message.
_signaturebytes = mostCurrent._signaturecapture._getasbytearray(mostCurrent.activityBA,mostCurrent._sd,(int) (90),"JPEG");
_signaturebase64 = new StringUtils().EncodeBase64(_signaturebytes);
if (mostCurrent._globvar._gmysqlhandler.Exec("INSERT INTO "+mostCurrent._globvar._globaluser.gActivity+"_signature (mainid, signature) VALUES ('"+escapeSql(mostCurrent._txtautoid.getText())+"', '"+escapeSql(_signaturebase64)+"')")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Process terminated with error..."),BA.ObjectToCharSequence(B4AApplication.getLabelName()),processBA);
 };
_cleardata();
_clearsign();
 }else {
mostCurrent._globvar._alert(mostCurrent.activityBA,"MANDAT ARKETIM-PAGESE","INFORMACIONI NUK U REGJISTRUA");
 };
// The id is written to the header table whether or not the entry insert succeeded, so the next
// max(id)+1 moves on either way. Example: an id of 42 here makes the next _idcountrecords return
// 43.
_saveidcountrecords((long)(Double.parseDouble(mostCurrent._txtautoid.getText())));
mostCurrent._txtautoid.setText(BA.ObjectToCharSequence(_idcountrecords()));
mostCurrent._txtbeginvalue.setText(BA.ObjectToCharSequence(_mergjendjenparaveprimit(_gcodemonedha)));
mostCurrent._txtvalue.setText(BA.ObjectToCharSequence("0"));
mostCurrent._oap0.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._oap1.setChecked(anywheresoftware.b4a.keywords.Common.False);
_gshenjaveprimitap = (int) (+1);
mostCurrent._lllogariadk.setText(BA.ObjectToCharSequence(mostCurrent._globvar._gk));
mostCurrent._txtdescr.setText(BA.ObjectToCharSequence("Arketim"));
 };
return "";
}
/**
 * Selects currency index 2, zeroes the value, sets the description to '-' and focuses the currency
 * spinner.
 */
public static String  _cleardata() throws Exception{
mostCurrent._cmbmonedha.setSelectedIndex((int) (2));
mostCurrent._txtvalue.setText(BA.ObjectToCharSequence("0"));
mostCurrent._txtdescr.setText(BA.ObjectToCharSequence("-"));
mostCurrent._cmbmonedha.RequestFocus();
return "";
}
/**
 * Refills the canvas with the same grey used at setup and invalidates the panel so the cleared
 * signature is redrawn.
 */
public static String  _clearsign() throws Exception{
mostCurrent._sd.Canvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (125),(int) (125),(int) (125)));
mostCurrent._sd.Panel.Invalidate();
return "";
}
/**
 * Splits the chosen 'code ~~ name' entry into _gkodikf and _gemrikf and shows it. When the
 * selected account code contains globvar._const_411 it shows that party's totals from
 * _shfaqgjendjenklientit; otherwise the four total boxes show 0.
 */
public static String  _cmbklientefurnitore_itemclick(int _position,Object _value) throws Exception{
String _tempstring = "";
String[] _mystring = null;
arketime._gjendje_klienti _s = null;
_tempstring = BA.ObjectToString(_value);
_mystring = new String[]{""};
_mystring = anywheresoftware.b4a.keywords.Common.Regex.Split(" ~~ ",_tempstring);
_gkodikf = _mystring[(int) (0)];
_gemrikf = _mystring[(int) (1)];
mostCurrent._txtklientefurnitore_name.setText(BA.ObjectToCharSequence(_tempstring));
if (_idvalueselectedarketim.contains(mostCurrent._globvar._const_411)) { 
_s = _shfaqgjendjenklientit(_mystring[(int) (0)]);
mostCurrent._txtdebitotale.setText(BA.ObjectToCharSequence(_s.VleraDebiTotale));
mostCurrent._txtdblvlera_ark.setText(BA.ObjectToCharSequence(_s.VleraArketime));
mostCurrent._txtdblvlera_pag.setText(BA.ObjectToCharSequence(_s.VleraPagesa));
mostCurrent._txtdiference.setText(BA.ObjectToCharSequence(_s.VleraDiference));
 }else {
mostCurrent._txtdebitotale.setText(BA.ObjectToCharSequence("0"));
mostCurrent._txtdblvlera_ark.setText(BA.ObjectToCharSequence("0"));
mostCurrent._txtdblvlera_pag.setText(BA.ObjectToCharSequence("0"));
mostCurrent._txtdiference.setText(BA.ObjectToCharSequence("0"));
 };
return "";
}
/**
 * Takes the code part of the chosen currency as the current currency and reloads its exchange
 * rate.
 */
public static String  _cmbmonedha_itemclick(int _position,Object _value) throws Exception{
String[] _mystring = null;
_idvalueselectedmonedha = BA.ObjectToString(_value);
_mystring = new String[]{""};
_mystring = anywheresoftware.b4a.keywords.Common.Regex.Split(" ~~ ",_idvalueselectedmonedha);
_idvalueselectedmonedha = _mystring[(int) (0)];
_gcodemonedha = _mystring[(int) (0)];
_gnamemonedha = _mystring[(int) (1)];
_kursikembimt(_idvalueselectedmonedha);
return "";
}
/**
 * Shows the chosen account, stores its code and name and reloads the party spinner for that code.
 * Codes that match neither party constant clear the spinner.
 */
public static String  _cmbpvarketim_itemclick(int _position,Object _value) throws Exception{
String[] _mystring = null;
_idvalueselectedarketim = BA.ObjectToString(_value);
mostCurrent._lllogaria.setText(BA.ObjectToCharSequence(_value));
_mystring = new String[]{""};
_mystring = anywheresoftware.b4a.keywords.Common.Regex.Split(" ~~ ",_idvalueselectedarketim);
_gkodillog = _mystring[(int) (0)];
_gemrillog = _mystring[(int) (1)];
_idvalueselectedarketim = _mystring[(int) (0)];
_ngarkoklientefurnitore(_gkodillog);
return "";
}
/**
 * Same steps as the first list's handler, for the second list, storing the code in
 * _idvalueselectedpagese.
 */
public static String  _cmbpvpagese_itemclick(int _position,Object _value) throws Exception{
String[] _mystring = null;
_idvalueselectedpagese = BA.ObjectToString(_value);
mostCurrent._lllogaria.setText(BA.ObjectToCharSequence(_value));
_mystring = new String[]{""};
_mystring = anywheresoftware.b4a.keywords.Common.Regex.Split(" ~~ ",_idvalueselectedpagese);
_gkodillog = _mystring[(int) (0)];
_gemrillog = _mystring[(int) (1)];
_idvalueselectedpagese = _mystring[(int) (0)];
_ngarkoklientefurnitore(_gkodillog);
return "";
}
/**
 * Runs once per activity instance through the globals event. It creates the empty wrappers that
 * LoadLayout later binds, resets the mode sign to +1 and empties the currency, account and party
 * strings.
 */
public static String  _globals() throws Exception{
mostCurrent._toggla = new ToggleLibrary();
mostCurrent._panelfirma = new PanelWrapper();
mostCurrent._canvasfirma = new CanvasWrapper();
mostCurrent._sd = new _signaturedata();
_gshenjaveprimitap = (int) (1);
_gcodemonedha = "";
_gnamemonedha = "";
_gkodillog = "";
_gemrillog = "";
_gkodikf = "";
_gemrikf = "";
mostCurrent._recset = new mysql.mysqlhandler.ResultSetWrapper();
mostCurrent._recsetllog = new mysql.mysqlhandler.ResultSetWrapper();
mostCurrent._sf = new adr.stringfunctions.stringfunctions();
mostCurrent._bmp = new CanvasWrapper.BitmapWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._lkamarier = new LabelWrapper();
mostCurrent._btsend = new ButtonWrapper();
mostCurrent._btexit = new ButtonWrapper();
mostCurrent._btnfrom = new ButtonWrapper();
mostCurrent._ldatefrom = new LabelWrapper();
mostCurrent._lklientfurnitor = new LabelWrapper();
mostCurrent._oap0 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._oap1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._cmbmonedha = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._cmbpvarketim = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._cmbpvpagese = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._cmbklientefurnitore = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._txtklientefurnitore_name = new LabelWrapper();
mostCurrent._txtdescr = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdebitotale = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdblvlera_ark = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdblvlera_pag = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdiference = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._cshtypjefature = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._ldateto = new LabelWrapper();
mostCurrent._ltimeto = new LabelWrapper();
_idvalueselectedmonedha = "";
_idvalueselectedarketim = "";
_idvalueselectedpagese = "";
mostCurrent._lllogariadk = new LabelWrapper();
mostCurrent._txtkursikembimit = new LabelWrapper();
mostCurrent._lllogaria = new LabelWrapper();
mostCurrent._panelllogarite = new PanelWrapper();
mostCurrent._txtbeginvalue = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtvalue = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtendvalue = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtautoid = new LabelWrapper();
mostCurrent._btnclear = new ButtonWrapper();
mostCurrent._btback = new ButtonWrapper();
mostCurrent._panemainfirma = new PanelWrapper();
mostCurrent._panelmain = new PanelWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._btartikujt = new ButtonWrapper();
return "";
}
/**
 * Returns the next entry id as max(id)+1 from the <activity>_header table, treating an empty table
 * (null max) as 0. The number is formatted with at least 10 integer digits and commas removed.
 * Example: a max of 41 gives 42. It returns an empty string when not connected or when the query
 * fails.
 */
public static String  _idcountrecords() throws Exception{
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return "";
 }else {
mostCurrent._recset = (mysql.mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT max(id) FROM "+mostCurrent._globvar._globaluser.gActivity+"_header;"));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat\n"+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
if (true) return "";
 }else {
mostCurrent._recset.setPosition((int) (0));
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat((mostCurrent._recset.GetString(0)==null ? 0.0 : mostCurrent._sf._val(mostCurrent._recset.GetString(0)))+1.0,(int) (10),(int) (0)).replace(",","");
 };
 };
return "";
}
/**
 * Loads the chosen currency's row and shows its kursi_blerje column in the _gk mode or its
 * kursi_shitje column in the _gd mode. An empty id falls back to '003'. Exceptions are stored and
 * logged.
 */
public static String  _kursikembimt(String _vkursi) throws Exception{
try {
if ((_vkursi).equals("")) { 
_vkursi = "003";};
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
 };
mostCurrent._recset = (mysql.mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT * FROM monedha WHERE id = '"+escapeSql(_vkursi)+"';"));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat\n"+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else {
mostCurrent._recset.setPosition((int) (0));
// compareTo returning 0 means the label text equals the mode constant exactly; a label holding
// neither constant leaves the rate label unchanged.
if (mostCurrent._lllogariadk.getText().compareTo(mostCurrent._globvar._gk)==0) { 
mostCurrent._txtkursikembimit.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString2("kursi_blerje")));
 }else 
{ 
if (mostCurrent._lllogariadk.getText().compareTo(mostCurrent._globvar._gd)==0) { 
mostCurrent._txtkursikembimit.setText(BA.ObjectToCharSequence(mostCurrent._recset.GetString2("kursi_shitje")));
 }}
;
mostCurrent._recset.Close();
 };
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
anywheresoftware.b4a.keywords.Common.LogImpl("73997720",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
/**
 * Returns the current cash amount for a currency from <activity>_arka, formatted by
 * _mynumberformat with 0 and 2. A currency with no row gives 0.
 */
public static String  _mergjendjenparaveprimit(String _kodimonedhe) throws Exception{
String _res = "";
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._recset = (mysql.mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT vlera FROM "+mostCurrent._globvar._globaluser.gActivity+"_arka WHERE id = '"+escapeSql(_kodimonedhe)+"';"));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat\n"+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 }else {
_res = "0";
if (mostCurrent._recset.RowCount()>0) { 
mostCurrent._recset.setPosition((int) (0));
_res = mostCurrent._recset.GetString2("vlera");
 };
_res = mostCurrent._globvar._mynumberformat(mostCurrent.activityBA,mostCurrent._globvar._cdbl(mostCurrent.activityBA,_res),(int) (0),(int) (2));
if (true) return _res;
 };
 };
return "";
}
/**
 * Each tick shows the current date and time in the format set at create.
 */
public static String  _mytimer_tick() throws Exception{
mostCurrent._ldateto.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
mostCurrent._ltimeto.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
return "";
}
/**
 * Picks the supplier table when the code contains globvar._const_401, the client table when it
 * contains _const_411, and otherwise clears the spinner and returns. It fills the spinner with
 * 'code ~~ name' rows, makes the first row the current party and, in the client case, shows that
 * party's totals.
 */
public static String  _ngarkoklientefurnitore(String _getidforclientfurnitor) throws Exception{
String _querystring = "";
String _tempstring = "";
String _cmbselectedindex = "";
arketime._gjendje_klienti _s = null;
try {
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
 }else {
if (_getidforclientfurnitor.contains(mostCurrent._globvar._const_401)) { 
_querystring = "SELECT * FROM "+mostCurrent._globvar._globaluser.gActivity+"_furnitore;";
 }else 
{ 
if (_getidforclientfurnitor.contains(mostCurrent._globvar._const_411)) { 
_querystring = "SELECT * FROM "+mostCurrent._globvar._globaluser.gActivity+"_kliente;";
 }else {
mostCurrent._cmbklientefurnitore.Clear();
if (true) return "";
 }}
;
mostCurrent._recset = (mysql.mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query(_querystring));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat\n"+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else {
mostCurrent._cmbklientefurnitore.Clear();
{
final int step8 = 1;
// The loop runs from 0 to RowCount-1, so an empty result runs no iterations and leaves the name
// label empty.
final int limit8 = (int) (mostCurrent._recset.RowCount()-1);
for (int _nrd = (int) (0) ; (step8 > 0 && _nrd <= limit8) || (step8 < 0 && _nrd >= limit8); _nrd = ((int)(0 + _nrd + step8)) ) {
mostCurrent._recset.setPosition(_nrd);
// Only row 0 sets the defaults, so the first row returned becomes the current party.
if (_nrd==0) { 
_cmbselectedindex = mostCurrent._recset.GetString(0);
_tempstring = mostCurrent._recset.GetString(0)+" ~~ "+mostCurrent._recset.GetString(1);
_gkodikf = mostCurrent._recset.GetString(0);
_gemrikf = mostCurrent._recset.GetString(1);
 };
mostCurrent._cmbklientefurnitore.Add(mostCurrent._recset.GetString(0)+" ~~ "+mostCurrent._recset.GetString(1));
}
};
// _recset is closed before _shfaqgjendjenklientit because that call replaces it.
mostCurrent._recset.Close();
mostCurrent._txtklientefurnitore_name.setText(BA.ObjectToCharSequence(_tempstring));
if (_getidforclientfurnitor.contains(mostCurrent._globvar._const_411)) { 
_s = _shfaqgjendjenklientit(_cmbselectedindex);
mostCurrent._txtdebitotale.setText(BA.ObjectToCharSequence(_s.VleraDebiTotale));
mostCurrent._txtdblvlera_ark.setText(BA.ObjectToCharSequence(_s.VleraArketime));
mostCurrent._txtdblvlera_pag.setText(BA.ObjectToCharSequence(_s.VleraPagesa));
mostCurrent._txtdiference.setText(BA.ObjectToCharSequence(_s.VleraDiference));
 }else {
mostCurrent._txtdebitotale.setText(BA.ObjectToCharSequence("0"));
mostCurrent._txtdblvlera_ark.setText(BA.ObjectToCharSequence("0"));
mostCurrent._txtdblvlera_pag.setText(BA.ObjectToCharSequence("0"));
mostCurrent._txtdiference.setText(BA.ObjectToCharSequence("0"));
 };
 };
 };
 } 
       catch (Exception e49) {
			processBA.setLastException(e49);
anywheresoftware.b4a.keywords.Common.LogImpl("75111863",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
/**
 * Fills the currency spinner from monedha ordered by id and selects the last row, which also
 * becomes the current currency, then loads its rate. Example: three rows select index 2 and take
 * the third row's id and name.
 */
public static String  _ngarkomonedha() throws Exception{
try {
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
 }else {
mostCurrent._cmbmonedha.Clear();
mostCurrent._recset = (mysql.mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT id, emertimi FROM monedha ORDER BY id ASC;"));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat\n"+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
 }else {
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._recset.RowCount()-1);
for (int _nr = (int) (0) ; (step8 > 0 && _nr <= limit8) || (step8 < 0 && _nr >= limit8); _nr = ((int)(0 + _nr + step8)) ) {
mostCurrent._recset.setPosition(_nr);
if (_nr==mostCurrent._recset.RowCount()-1) { 
_idvalueselectedmonedha = mostCurrent._recset.GetString(0);
_gcodemonedha = mostCurrent._recset.GetString(0);
_gnamemonedha = mostCurrent._recset.GetString(1);
 };
mostCurrent._cmbmonedha.Add(mostCurrent._recset.GetString(0)+" ~~ "+mostCurrent._recset.GetString(1));
}
};
mostCurrent._cmbmonedha.setSelectedIndex((int) (mostCurrent._recset.RowCount()-1));
// Closed before _kursikembimt, which runs its own query into _recset.
mostCurrent._recset.Close();
_kursikembimt(_idvalueselectedmonedha);
 };
 };
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
anywheresoftware.b4a.keywords.Common.LogImpl("73932193",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
/**
 * Keeps the radio pair, mode label, visible list, sign and default description in step. Checked
 * oap0 gives the _gk mode with sign +1 and the first list; unchecked gives the _gd mode with -1
 * and the second list. If the setChecked call here raises the partner's handler, that handler
 * reaches the same state.
 */
public static String  _oap0_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._oap0.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lllogariadk.setText(BA.ObjectToCharSequence(mostCurrent._globvar._gk));
mostCurrent._oap1.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmbpvarketim.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmbpvpagese.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gshenjaveprimitap = (int) (+1);
mostCurrent._txtdescr.setText(BA.ObjectToCharSequence("Arketim"));
 }else {
mostCurrent._lllogariadk.setText(BA.ObjectToCharSequence(mostCurrent._globvar._gd));
mostCurrent._oap1.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmbpvarketim.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmbpvpagese.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gshenjaveprimitap = (int) (-1);
mostCurrent._txtdescr.setText(BA.ObjectToCharSequence("Pagese"));
 };
return "";
}
/**
 * Mirrors _oap0_checkedchange from the other radio button's side, so either button can drive the
 * mode.
 */
public static String  _oap1_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._oap1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lllogariadk.setText(BA.ObjectToCharSequence(mostCurrent._globvar._gd));
mostCurrent._oap0.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmbpvarketim.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmbpvpagese.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gshenjaveprimitap = (int) (-1);
mostCurrent._txtdescr.setText(BA.ObjectToCharSequence("Pagese"));
 }else {
mostCurrent._lllogariadk.setText(BA.ObjectToCharSequence(mostCurrent._globvar._gk));
mostCurrent._oap0.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmbpvarketim.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmbpvpagese.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gshenjaveprimitap = (int) (+1);
mostCurrent._txtdescr.setText(BA.ObjectToCharSequence("Arketim"));
 };
return "";
}
/**
 * Action 0 (touch down) only records the start point. Every later action draws a line in the
 * stroke colour and width from the last point to the new one, repaints the panel and moves the
 * last point. Example: down at (10,10) then a move to (15,12) draws one segment between them.
 */
public static String  _panelfirma_touch(int _action,float _x,float _y) throws Exception{
if (_action==0) { 
_px = (int) (_x);
_py = (int) (_y);
 }else {
mostCurrent._sd.Canvas.DrawLine((float) (_px),(float) (_py),_x,_y,mostCurrent._sd.SignatureColor,(float) (mostCurrent._sd.SignatureWidth));
mostCurrent._sd.Panel.Invalidate();
_px = (int) (_x);
_py = (int) (_y);
 };
return "";
}
/**
 * On success it writes the receipt text through a writer on the serial output stream, flushes,
 * confirms, then closes and disconnects. On failure it asks whether to retry and calls
 * _startprinter again on the positive answer.
 */
public static String  _printer_connected(boolean _success) throws Exception{
int _response = 0;
if (_success) { 
_printer.Initialize(_bttermikprinter.getOutputStream());
_printer.WriteLine(_infshtypje);
_printer.Flush();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Printimi u kryer me sukses!"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
_printer.Close();
_bttermikprinter.Disconnect();
 }else {
_response = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("Printer Error"),"Reprint","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_startprinter();
 };
 };
return "";
}
/**
 * Creates the process-level objects once per process: the receipt text, Bluetooth admin, serial
 * link, writer, touch point and timer.
 */
public static String  _process_globals() throws Exception{
_infshtypje = "";
_btadmin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_bttermikprinter = new anywheresoftware.b4a.objects.Serial();
_printer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_px = 0;
_py = 0;
_mytimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Applies the entry to the cash row for the currency. With no row it inserts one through
 * _ruajinformacioninarkeshtim, putting '-' before the value in the _gd mode. Otherwise both
 * vlera_f and vlera get the value added in the _gk mode or taken away in the _gd mode. Example:
 * vlera 500 and value 200 in the _gd mode become 300. It returns the result of the write, or false
 * on errors.
 */
public static boolean  _ruajinformacioninarkeeditim(String _typearkepagese,String _vidllog,String _vemrillog,String _vlera) throws Exception{
String _querystring = "";
String _vlera_f = "";
String _vlera_arka = "";
try {
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._recset = (mysql.mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT * FROM "+mostCurrent._globvar._globaluser.gActivity+"_arka WHERE id = '"+escapeSql(_vidllog)+"';"));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat\n"+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (mostCurrent._recset.RowCount()==0) { 
if (true) return _ruajinformacioninarkeshtim(_vidllog,_vemrillog,(_typearkepagese.equals(mostCurrent._globvar._gd) ? "-" : "")+_vlera);
 }else {
mostCurrent._recset.setPosition((int) (0));
_vlera_f = mostCurrent._recset.GetString2("vlera_f");
_vlera_arka = mostCurrent._recset.GetString2("vlera");
// Both current amounts are read and the set is closed before the update is built.
mostCurrent._recset.Close();
_querystring = "";
if ((_typearkepagese).equals(mostCurrent._globvar._gk)) { 
_querystring = "UPDATE "+mostCurrent._globvar._globaluser.gActivity+"_arka SET vlera_f = '"+escapeSql(mostCurrent._globvar._cstr(mostCurrent.activityBA,(mostCurrent._globvar._cdbl(mostCurrent.activityBA,_vlera_f)+mostCurrent._globvar._cdbl(mostCurrent.activityBA,_vlera))))+"', vlera = '"+escapeSql(mostCurrent._globvar._cstr(mostCurrent.activityBA,(mostCurrent._globvar._cdbl(mostCurrent.activityBA,_vlera_arka)+mostCurrent._globvar._cdbl(mostCurrent.activityBA,_vlera))))+"' WHERE id = '"+escapeSql(_vidllog)+"';";
 };
if ((_typearkepagese).equals(mostCurrent._globvar._gd)) { 
_querystring = "UPDATE "+mostCurrent._globvar._globaluser.gActivity+"_arka SET vlera_f = '"+escapeSql(mostCurrent._globvar._cstr(mostCurrent.activityBA,(mostCurrent._globvar._cdbl(mostCurrent.activityBA,_vlera_f)-mostCurrent._globvar._cdbl(mostCurrent.activityBA,_vlera))))+"', vlera = '"+escapeSql(mostCurrent._globvar._cstr(mostCurrent.activityBA,(mostCurrent._globvar._cdbl(mostCurrent.activityBA,_vlera_arka)-mostCurrent._globvar._cdbl(mostCurrent.activityBA,_vlera))))+"' WHERE id = '"+escapeSql(_vidllog)+"';";
 };
if (true) return mostCurrent._globvar._gmysqlhandler.Exec(_querystring);
 };
 };
 };
 } 
       catch (Exception e38) {
			processBA.setLastException(e38);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Inserts a new cash row with the same text in vlera_f and vlera. It returns true only when the
 * insert succeeds, and false when not connected or on an exception.
 */
public static boolean  _ruajinformacioninarkeshtim(String _vllog,String _vemrillog,String _vlera) throws Exception{
String _querystring = "";
try {
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
 }else {
_querystring = "INSERT INTO "+mostCurrent._globvar._globaluser.gActivity+"_arka (id,emertimi,vlera_f,vlera) VALUES ('"+escapeSql(_vllog)+"','"+escapeSql(_vemrillog)+"','"+escapeSql(_vlera)+"','"+escapeSql(_vlera)+"')";
if (mostCurrent._globvar._gmysqlhandler.Exec(_querystring)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("74390937",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return false;
}
// Escapes a value for use inside a single-quoted MySQL string literal
private static String escapeSql(String _text) {
// Null is returned unchanged; otherwise backslashes are doubled and single quotes are doubled.
// Example: a'b\c becomes a''b\\c.
if (_text == null) return _text;
return _text.replace("\\","\\\\").replace("'","''");
}
/**
 * Inserts one entry row into <activity>_celje. The mode becomes spec1: 1 for _gk, 2 for _gd and 0
 * when it matches neither; the exchange rate goes into spec2. It returns the insert result, or
 * false when not connected or on an exception.
 */
public static boolean  _ruajinformacioninpercelje(String _typearkepagese,String _mainid,String _kursikembimi,String _data_ora,String _data_regj,String _typemonedha,String _namemonedha,String _vlbegin,String _vlera,String _vlend,String _kllog,String _emerllog,String _kklientfurnitori,String _emeriklientfurnitori,String _pershkrimendermarje) throws Exception{
String _querystring = "";
int _val = 0;
try {
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
// switchObjectToInt gives the index of the matching value, 0 or 1, or -1 when none match, which
// leaves _val at 0.
switch (BA.switchObjectToInt(_typearkepagese,mostCurrent._globvar._gk,mostCurrent._globvar._gd)) {
case 0: {
_val = (int) (1);
 break; }
case 1: {
_val = (int) (2);
 break; }
}
;
_querystring = "INSERT INTO "+mostCurrent._globvar._globaluser.gActivity+"_celje (mainid,id,emertimi,data_ora,data_regj,llog,llogpersh,kf,kfpersh,vlerabegin,vlera,vleraend,prejardhja,spec1,spec2,spec3) VALUES ('"+escapeSql(_mainid)+"','"+escapeSql(_typemonedha)+"','"+escapeSql(_namemonedha)+"','"+escapeSql(_data_ora)+"','"+escapeSql(_data_regj)+"','"+escapeSql(_kllog)+"','"+escapeSql(_emerllog)+"','"+escapeSql(_kklientfurnitori)+"','"+escapeSql(_emeriklientfurnitori)+"','"+escapeSql(_vlbegin)+"','"+escapeSql(_vlera)+"','"+escapeSql(_vlend)+"','"+escapeSql(_pershkrimendermarje)+"','"+BA.NumberToString(_val)+"','"+escapeSql(_kursikembimi)+"',' ')";
if (true) return mostCurrent._globvar._gmysqlhandler.Exec(_querystring);
 };
 } 
       catch (Exception e22) {
			processBA.setLastException(e22);
anywheresoftware.b4a.keywords.Common.LogImpl("74522047",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Stores an id in <activity>_header. _idcountrecords reads max(id) from the same table, so this
 * advances the next id. A failed insert shows an alert and returns false.
 */
public static boolean  _saveidcountrecords(long _record_id) throws Exception{
String _querystring = "";
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_querystring = "INSERT INTO "+mostCurrent._globvar._globaluser.gActivity+"_header (id) VALUES ("+BA.NumberToString(_record_id)+")";
if (mostCurrent._globvar._gmysqlhandler.Exec(_querystring)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._globvar._alert(mostCurrent.activityBA,"RREGJISTRIM SHITJESH","JU LUTEM VERIFIKONI SHITJEN E KRYER NE FAQEN E SHITJEVE DITORE");
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 };
return false;
}
/**
 * Writes the signature canvas bitmap as PNG at quality 100 to the given folder and name, replacing
 * any existing file because append is false.
 */
public static String  _savesign(String _folder,String _nam) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_folder,_nam,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sd.Canvas.getBitmap().WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
return "";
}
/**
 * Saves the signature as sign<id>.png in the external storage root and shows the path. Example: id
 * 42 gives sign42.png.
 */
public static String  _savesignelectronic(String _txt) throws Exception{
_savesign(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"sign"+_txt+".png");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Signature saved to: "+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"sign"+_txt+".png")),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Builds a client summary: the name from raport_kliente, then four SUM queries over debitotale,
 * arketime, pagesa and diferenca for that id. Each text column has dots removed and commas turned
 * into dots before summing, so '1.234,50' counts as 1234.50. It returns null when not connected,
 * when the first query fails or on an exception.
 */
public static arketime._gjendje_klienti  _shfaqgjendjenklientit(String _getid) throws Exception{
arketime._gjendje_klienti _s = null;
try {
_s = new arketime._gjendje_klienti();
if (mostCurrent._globvar._gmysqlhandler.isConnected==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Connection Error..."),mostCurrent.activityBA);
if (true) return null;
 }else {
mostCurrent._recset = (mysql.mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT DISTINCT id, emermbiemer, dataora FROM raport_kliente WHERE id = '"+escapeSql(_getid)+"';"));
if (mostCurrent._recset.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mungojne te dhenat\n"+mostCurrent._globvar._gmysqlhandler.SQLError),BA.ObjectToCharSequence("Kujdes!"),mostCurrent.activityBA);
if (true) return null;
 }else {
mostCurrent._recset.setPosition((int) (0));
_s.KODI = _getid;
_s.EMER = mostCurrent._recset.GetString2("emermbiemer");
// These queries use _recsetllog so the name row in _recset is kept while the totals are read; each
// set is closed before the next one.
mostCurrent._recsetllog = (mysql.mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT SUM(REPLACE(REPLACE(debitotale,'.',''),',','.')) as vdebitotale FROM raport_kliente WHERE id = '"+escapeSql(_getid)+"';"));
mostCurrent._recsetllog.setPosition((int) (0));
_s.VleraDebiTotale = mostCurrent._recsetllog.GetString2("vdebitotale");
mostCurrent._recsetllog.Close();
mostCurrent._recsetllog = (mysql.mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT SUM(REPLACE(REPLACE(arketime,'.',''),',','.')) as varketime FROM raport_kliente WHERE id = '"+escapeSql(_getid)+"';"));
mostCurrent._recsetllog.setPosition((int) (0));
_s.VleraArketime = mostCurrent._recsetllog.GetString2("varketime");
mostCurrent._recsetllog.Close();
mostCurrent._recsetllog = (mysql.mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT SUM(REPLACE(REPLACE(pagesa,'.',''),',','.')) as vpagesa FROM raport_kliente WHERE id = '"+escapeSql(_getid)+"';"));
mostCurrent._recsetllog.setPosition((int) (0));
_s.VleraPagesa = mostCurrent._recsetllog.GetString2("vpagesa");
mostCurrent._recsetllog.Close();
mostCurrent._recsetllog = (mysql.mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), mostCurrent._globvar._gmysqlhandler.Query("SELECT SUM(REPLACE(REPLACE(diferenca,'.',''),',','.')) as vdiferenca FROM raport_kliente WHERE id = '"+escapeSql(_getid)+"';"));
mostCurrent._recsetllog.setPosition((int) (0));
_s.VleraDiference = mostCurrent._recsetllog.GetString2("vdiferenca");
mostCurrent._recsetllog.Close();
mostCurrent._recset.Close();
if (true) return _s;
 };
 };
 } 
       catch (Exception e47) {
			processBA.setLastException(e47);
anywheresoftware.b4a.keywords.Common.LogImpl("75177391",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return null;
}
/**
 * Reads the paired devices and connects. With none it reports the printer as not found. With one
 * it connects insecurely on port 1 to that device's address, and with several it lets the user
 * pick by name and connects to the chosen device. The outcome arrives later in _printer_connected.
 */
public static String  _startprinter() throws Exception{
anywheresoftware.b4a.objects.collections.Map _devices = null;
anywheresoftware.b4a.objects.collections.List _choices = null;
int _i = 0;
int _selected = 0;
_devices = new anywheresoftware.b4a.objects.collections.Map();
_choices = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Printing....."),anywheresoftware.b4a.keywords.Common.True);
_devices.Initialize();
try {
_devices = _bttermikprinter.GetPairedDevices();
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Getting Paired Devices"),BA.ObjectToCharSequence("Printer Error"),mostCurrent.activityBA);
_printer.Close();
_bttermikprinter.Disconnect();
 };
// If reading the devices failed, the map is still the empty one created above, so this branch
// reports the printer as not found.
if (_devices.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error Connecting to Printer - Printer Not Found"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else 
{ 
if (_devices.getSize()==1) { 
try {
_bttermikprinter.ConnectInsecure(processBA,_btadmin,BA.ObjectToString(_devices.Get(_devices.GetKeyAt((int) (0)))),(int) (1));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Connecting"),BA.ObjectToCharSequence("Printer Error"),mostCurrent.activityBA);
_printer.Close();
_bttermikprinter.Disconnect();
 };
 }else {
_choices.Initialize();
{
final int step35 = 1;
final int limit35 = (int) (_devices.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit35 ;_i = _i + step35 ) {
// The choices hold the map keys in order, so the picked index maps back to a key and then to its
// address.
_choices.Add(_devices.GetKeyAt(_i));
 }
};
_selected = anywheresoftware.b4a.keywords.Common.InputList(_choices,BA.ObjectToCharSequence("Choose device"),(int) (-1),mostCurrent.activityBA);
// A cancelled choice connects nothing.
if (_selected!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_bttermikprinter.Connect(processBA,BA.ObjectToString(_devices.Get(_choices.Get(_selected))));
 };
 }};
return "";
}
/**
 * On losing focus, the short forms 'Ark.' and 'Pag.' are replaced by the full 'Arketim' and
 * 'Pagese'.
 */
public static String  _txtdescr_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._txtdescr.getText()).equals("Ark.")) { 
mostCurrent._txtdescr.setText(BA.ObjectToCharSequence("Arketim"));};
if ((mostCurrent._txtdescr.getText()).equals("Pag.")) { 
mostCurrent._txtdescr.setText(BA.ObjectToCharSequence("Pagese"));};
 };
return "";
}
/**
 * Normalizes the value box and recomputes the end value with the current sign. On gaining focus it
 * selects all text, so typing replaces it.
 */
public static String  _txtvalue_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._txtvalue.setText(BA.ObjectToCharSequence(mostCurrent._globvar._cstr(mostCurrent.activityBA,mostCurrent._globvar._cdbl(mostCurrent.activityBA,mostCurrent._txtvalue.getText()))));
mostCurrent._txtendvalue.setText(BA.ObjectToCharSequence(mostCurrent._globvar._mynumberformat(mostCurrent.activityBA,(mostCurrent._globvar._cdbl(mostCurrent.activityBA,mostCurrent._txtbeginvalue.getText())+_gshenjaveprimitap*mostCurrent._globvar._cdbl(mostCurrent.activityBA,mostCurrent._txtvalue.getText())),(int) (0),(int) (2))));
if (_hasfocus==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtvalue.SelectAll();
 };
return "";
}
/**
 * Recomputes the end value on each edit, treating an empty box as 0 for the sum without writing 0
 * into it. Example: begin 500, new '20' and sign +1 give 520.
 */
public static String  _txtvalue_textchanged(String _old,String _new) throws Exception{
if ((_new).equals("")) { 
_new = "0";};
mostCurrent._txtendvalue.setText(BA.ObjectToCharSequence(mostCurrent._globvar._mynumberformat(mostCurrent.activityBA,(mostCurrent._globvar._cdbl(mostCurrent.activityBA,mostCurrent._txtbeginvalue.getText())+_gshenjaveprimitap*mostCurrent._globvar._cdbl(mostCurrent.activityBA,_new)),(int) (0),(int) (2))));
return "";
}

/**
 * Passes process-level setup to the main class through reflection; any failure is rethrown as an
 * unchecked exception.
 */
public static void initializeProcessGlobals() {
		try {
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Holds one client's code, name and the four summed totals as text. _shfaqgjendjenklientit fills
 * it, and the callers show the totals in the total boxes.
 */
public static class _gjendje_klienti{
public boolean IsInitialized;
public String KODI;
public String EMER;
public String VleraDebiTotale;
public String VleraArketime;
public String VleraPagesa;
public String VleraDiference;
public void Initialize() {
IsInitialized = true;
KODI = "";
EMER = "";
VleraDebiTotale = "";
VleraArketime = "";
VleraPagesa = "";
VleraDiference = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
