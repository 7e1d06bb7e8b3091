// Stand-in for B4A's anywheresoftware.b4a.keywords.DateTime: dates and times as ticks (milliseconds since 1970),
// formatted with a process-wide date format (MM/dd/yyyy until set) and time format (HH:mm:ss).
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

	public static void setDateFormat(String pattern) {
		dateFormat = new SimpleDateFormat(pattern);
	}

	public static String Date(long ticks) {
		return dateFormat.format(new java.util.Date(ticks));
	}

	public static String Time(long ticks) {
		return timeFormat.format(new java.util.Date(ticks));
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}

	private static int field(long ticks, int field) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c.get(field);
	}

	public static int GetYear(long ticks) {
		return field(ticks, Calendar.YEAR);
	}

	/** The month, 1 to 12. */
	public static int GetMonth(long ticks) {
		return field(ticks, Calendar.MONTH) + 1;
	}

	public static int GetDayOfMonth(long ticks) {
		return field(ticks, Calendar.DAY_OF_MONTH);
	}

	public static int GetHour(long ticks) {
		return field(ticks, Calendar.HOUR_OF_DAY);
	}

	public static int GetMinute(long ticks) {
		return field(ticks, Calendar.MINUTE);
	}
}
