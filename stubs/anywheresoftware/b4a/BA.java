// Stand-in for B4A's anywheresoftware.b4a.BA: the runtime object of a process or an activity.
// It maps the static subs of a module to its events and raises them.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Version { float value(); }

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Author { String value(); }

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName { String value(); }

	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final String className;
	public final SharedProcessBA sharedProcessBA;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		final HashMap<String, Method> htSubs = new HashMap<String, Method>();
		Object sender;
		Exception lastException;
		boolean activityPaused;
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.className = className;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		if (context != null)
			applicationContext = context.getApplicationContext();
	}

	public void loadHtSubs(Class<?> c) {
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && java.lang.reflect.Modifier.isStatic(m.getModifiers()))
				sharedProcessBA.htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return sharedProcessBA.htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object getSender() {
		return sharedProcessBA.sender;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * In this stub allowDuringPause is ignored and activityPaused is never read, so events are
	 * raised even while the activity is paused. B4A's BA drops such events unless allowDuringPause
	 * is true.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		Method m = sharedProcessBA.htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		sharedProcessBA.sender = sender;
		Class<?>[] types = m.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length && params != null && i < params.length; i++)
			args[i] = convert(params[i], types[i]);
		try {
			m.setAccessible(true);
			return m.invoke(null, args);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof RuntimeException)
				throw (RuntimeException) t;
			throw new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static Object convert(Object o, Class<?> type) {
		if (o instanceof Number) {
			Number n = (Number) o;
			if (type == int.class) return n.intValue();
			if (type == float.class) return n.floatValue();
			if (type == double.class) return n.doubleValue();
			if (type == long.class) return n.longValue();
		}
		if (type == String.class && o != null && !(o instanceof String))
			return String.valueOf(o);
		return o;
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissing, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, throwErrorIfMissing, params);
			}
		});
		return null;
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.activityPaused = value;
	}

	/**
	 * This does nothing in this stub. B4A's BA passes the result on to the callback registered for
	 * the request code.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public Exception getLastException() {
		return sharedProcessBA.lastException;
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o));
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return String.valueOf((long) value);
		return new BigDecimal(value).round(new MathContext(15)).stripTrailingZeros().toPlainString();
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test instanceof Number && values[i] instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) values[i]).doubleValue())
					return i;
			} else if (test != null && test.equals(values[i]))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	public static String TypeToString(Object type, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : type.getClass().getDeclaredFields()) {
			if (java.lang.reflect.Modifier.isStatic(f.getModifiers()))
				continue;
			try {
				if (sb.length() > 1)
					sb.append(", ");
				sb.append(f.getName()).append("=").append(f.get(type));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append("]").toString();
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
