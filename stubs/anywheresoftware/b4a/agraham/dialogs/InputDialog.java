// Stand-in for agraham's B4A Dialogs library, anywheresoftware.b4a.agraham.dialogs.InputDialog: its modal
// DateDialog and TimeDialog, built as AlertDialogs holding an android DatePicker / TimePicker.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common.DialogResponse;

public class InputDialog {
	/**
	 * Shows an AlertDialog with the message, title, icon and picker, and the buttons whose text is not empty
	 * (positive = DialogResponse.POSITIVE, cancel = CANCEL, negative = NEGATIVE), and waits modally
	 * until one is pressed or the dialog is closed. onAnswer reads the picker when a button is pressed.
	 * Returns the DialogResponse of the button, or CANCEL when the dialog was closed without one.
	 */
	static int showModal(BA ba, View picker, String message, String title, String positive, String cancel,
			String negative, Bitmap icon, final Runnable onAnswer) {
		final boolean[] done = new boolean[1];
		final int[] result = { DialogResponse.CANCEL };
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				onAnswer.run();
				result[0] = which;
				done[0] = true;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context);
		if (title != null && title.length() > 0)
			b.setTitle(title);
		if (message != null && message.length() > 0)
			b.setMessage(message);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		b.setView(picker);
		if (positive != null && positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel != null && cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative != null && negative.length() > 0)
			b.setNegativeButton(negative, click);
		b.setCancelable(true);
		Msgbox.showAndWait(b.create(), done);
		return result[0];
	}

	/** A modal dialog that asks for a date. Month is 1-12. */
	public static class DateDialog {
		private int year, month, dayOfMonth;

		public DateDialog() {
			Calendar c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH) + 1;
			dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
		}

		public void setYear(int value) {
			year = value;
		}

		public int getYear() {
			return year;
		}

		public void setMonth(int value) {
			month = value;
		}

		public int getMonth() {
			return month;
		}

		public void setDayOfMonth(int value) {
			dayOfMonth = value;
		}

		public int getDayOfMonth() {
			return dayOfMonth;
		}

		/** Modal: returns the DialogResponse of the button pressed; the getters then give the date picked. */
		public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			final DatePicker picker = new DatePicker(ba.context);
			picker.updateDate(year, month - 1, dayOfMonth);
			return showModal(ba, picker, message, title, positive, cancel, negative, icon, new Runnable() {
				public void run() {
					picker.clearFocus();
					year = picker.getYear();
					month = picker.getMonth() + 1;
					dayOfMonth = picker.getDayOfMonth();
				}
			});
		}
	}

	/** A modal dialog that asks for a time of day. */
	public static class TimeDialog {
		private int hour, minute;
		private boolean is24Hours;

		public TimeDialog() {
			Calendar c = Calendar.getInstance();
			hour = c.get(Calendar.HOUR_OF_DAY);
			minute = c.get(Calendar.MINUTE);
		}

		public void setHour(int value) {
			hour = value;
		}

		public int getHour() {
			return hour;
		}

		public void setMinute(int value) {
			minute = value;
		}

		public int getMinute() {
			return minute;
		}

		public void setIs24Hours(boolean value) {
			is24Hours = value;
		}

		/** Modal: returns the DialogResponse of the button pressed; the getters then give the time picked. */
		public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			final TimePicker picker = new TimePicker(ba.context);
			picker.setIs24HourView(is24Hours);
			picker.setHour(hour);
			picker.setMinute(minute);
			return showModal(ba, picker, message, title, positive, cancel, negative, icon, new Runnable() {
				public void run() {
					picker.clearFocus();
					hour = picker.getHour();
					minute = picker.getMinute();
				}
			});
		}
	}
}
