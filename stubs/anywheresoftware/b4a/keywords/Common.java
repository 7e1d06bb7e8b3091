// Stand-in for B4A's anywheresoftware.b4a.keywords.Common: the keywords of the B4A language
// (constants, dialogs, navigation, sizes, text helpers and the File, DateTime and Application objects).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.KeyCodes;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";

	/** The scale of the screen (pixels per dip); refreshed from the application's display metrics when sizes are computed. */
	public static float Density = systemDensity();

	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final DateTime DateTime = new DateTime();
	public static final B4AApplication Application = new B4AApplication();
	public static final KeyCodes KeyCodes = new KeyCodes();

	private static ProgressDialog progressDialog;

	public static class Colors {
		public static final int Black = Color.BLACK;
		public static final int White = Color.WHITE;
		public static final int Red = Color.RED;
		public static final int Green = Color.GREEN;
		public static final int Blue = Color.BLUE;
		public static final int Yellow = Color.YELLOW;
		public static final int Gray = Color.GRAY;
		public static final int DarkGray = Color.DKGRAY;
		public static final int Transparent = Color.TRANSPARENT;

		public static int RGB(int r, int g, int b) {
			return Color.rgb(r, g, b);
		}
	}

	public static class Gravity {
		public static final int LEFT = android.view.Gravity.LEFT;
		public static final int RIGHT = android.view.Gravity.RIGHT;
		public static final int CENTER = android.view.Gravity.CENTER;
		public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
	}

	public static class Typeface {
		public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
	}

	public static class Bit {
		public static int Or(int n1, int n2) {
			return n1 | n2;
		}
	}

	/** The answers of the modal dialogs: Android's DialogInterface buttons. */
	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}

	public static class Regex {
		/** Splits text around the matches of the pattern (trailing empty strings are dropped). */
		public static String[] Split(String pattern, String text) {
			return Pattern.compile(pattern).split(text);
		}
	}

	// ---- sizes

	private static float systemDensity() {
		try {
			return Resources.getSystem().getDisplayMetrics().density;
		} catch (RuntimeException e) {
			return 1f;
		} catch (LinkageError e) {
			return 1f; // no Android runtime (plain JVM)
		}
	}

	private static DisplayMetrics metrics(Context context) {
		if (context == null)
			context = BA.applicationContext;
		return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
	}

	public static int DipToCurrent(int length) {
		Density = metrics(null).density;
		return (int) (length * Density);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		android.view.View vg = layoutOf(ba);
		int width = vg == null ? 0 : vg.getWidth();
		if (width == 0)
			width = metrics(ba.context).widthPixels;
		return (int) (percentage / 100 * width);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		android.view.View vg = layoutOf(ba);
		int height = vg == null ? 0 : vg.getHeight();
		if (height == 0)
			height = metrics(ba.context).heightPixels;
		return (int) (percentage / 100 * height);
	}

	/** The activity layout of the BA, or of the current activity when the BA is a process BA. */
	private static android.view.View layoutOf(BA ba) {
		if (ba.vg != null)
			return ba.vg;
		BA a = activityBA(ba);
		return a == null ? null : a.vg;
	}

	private static BA activityBA(BA ba) {
		if (ba == null || ba.sharedProcessBA.activityBA == null)
			return null;
		return ba.sharedProcessBA.activityBA.get();
	}

	/** The activity of the BA, else the current activity of its process, else null. */
	private static Activity activityOf(BA ba) {
		if (ba == null)
			return null;
		if (ba.activity != null)
			return ba.activity;
		BA a = activityBA(ba);
		return a == null ? null : a.activity;
	}

	private static Context dialogContext(BA ba) {
		Activity a = activityOf(ba);
		if (a != null)
			return a;
		if (ba != null && ba.context != null)
			return ba.context;
		return BA.applicationContext;
	}

	// ---- dialogs

	/** Shows a message with an OK button and returns when it is closed. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		AlertDialog dialog = new AlertDialog.Builder(dialogContext(ba))
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("OK", null)
				.create();
		Msgbox.showAndWait(dialog, new boolean[1]);
	}

	/** Shows a message with up to three buttons (an empty text means no button) and returns the DialogResponse of the one pressed. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) {
		final int[] result = { DialogResponse.CANCEL };
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		};
		Context context = dialogContext(ba);
		AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
		if (positive != null && positive.length() > 0)
			b.setPositiveButton(positive, listener);
		if (cancel != null && cancel.length() > 0)
			b.setNeutralButton(cancel, listener);
		if (negative != null && negative.length() > 0)
			b.setNegativeButton(negative, listener);
		if (icon != null)
			b.setIcon(new BitmapDrawable(context.getResources(), icon));
		Msgbox.showAndWait(b.create(), new boolean[1]);
		return result[0];
	}

	/** Shows a message with an OK button and returns at once. */
	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		new AlertDialog.Builder(dialogContext(ba))
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("OK", null)
				.show();
	}

	/** Shows the items of the list and returns the index of the one picked, or DialogResponse.CANCEL if none was. */
	public static int InputList(anywheresoftware.b4a.objects.collections.List items, CharSequence title, int checkedItem, BA ba) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = BA.ObjectToCharSequence(items.Get(i));
		final int[] result = { DialogResponse.CANCEL };
		AlertDialog dialog = new AlertDialog.Builder(dialogContext(ba))
				.setTitle(title)
				.setSingleChoiceItems(texts, checkedItem, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						result[0] = which;
						d.dismiss();
					}
				})
				.create();
		Msgbox.showAndWait(dialog, new boolean[1]);
		return result[0];
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Shows a progress dialog (not modal) until ProgressDialogHide. */
	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(dialogContext(ba));
		progressDialog.setMessage(text);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = null;
	}

	// ---- activities and process

	/** Starts the activity <package>.<name in lower case>, from the current activity if there is one. */
	public static void StartActivity(BA ba, Object activity) {
		String cls;
		if (activity instanceof Class)
			cls = ((Class<?>) activity).getName();
		else {
			String pkg = ba.className != null && ba.className.lastIndexOf('.') > 0
					? ba.className.substring(0, ba.className.lastIndexOf('.'))
					: BA.applicationContext.getPackageName();
			cls = pkg + "." + String.valueOf(activity).toLowerCase(BA.cul);
		}
		Activity from = activityOf(ba);
		Intent intent = new Intent();
		if (from != null) {
			intent.setClassName(from, cls);
			from.startActivity(intent);
		} else {
			intent.setClassName(BA.applicationContext, cls);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BA.applicationContext.startActivity(intent);
		}
	}

	/** Finishes the running activities and ends the process. */
	public static void ExitApplication() {
		for (Activity a : runningActivities()) {
			if (!a.isFinishing())
				a.finish();
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/** The activities that the process' ActivityThread holds. */
	private static ArrayList<Activity> runningActivities() {
		ArrayList<Activity> list = new ArrayList<Activity>();
		try {
			Class<?> at = Class.forName("android.app.ActivityThread");
			Object thread = at.getMethod("currentActivityThread").invoke(null);
			Field f = at.getDeclaredField("mActivities");
			f.setAccessible(true);
			Map<?, ?> records = (Map<?, ?>) f.get(thread);
			for (Object record : records.values().toArray()) {
				Field af = record.getClass().getDeclaredField("activity");
				af.setAccessible(true);
				Activity a = (Activity) af.get(record);
				if (a != null)
					list.add(a);
			}
		} catch (ReflectiveOperationException e) {
			Log.w("B4A", "cannot list the running activities", e);
		} catch (RuntimeException e) {
			Log.w("B4A", "cannot list the running activities", e);
		}
		return list;
	}

	/** Resumes the sub after the given milliseconds, through the main thread's handler. */
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	/** The view that raised the current event. */
	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	/** The last exception caught by a Try block; its text is the exception's toString. */
	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	// ---- text and numbers

	public static boolean IsNumber(String text) {
		if (text == null || text.length() == 0)
			return false;
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	/** Formats the number with ',' grouping and '.' decimals, at least minimumIntegers integer digits and at most maximumFractions decimals. */
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		DecimalFormat f = new DecimalFormat("#,##0.###", DecimalFormatSymbols.getInstance(Locale.US));
		f.setGroupingUsed(true);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMinimumFractionDigits(0);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	public static java.util.List<Object> ArrayToList(Object[] array) {
		return new ArrayList<Object>(Arrays.asList(array));
	}
}
