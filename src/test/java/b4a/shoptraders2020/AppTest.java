package b4a.shoptraders2020;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app's activities under Robolectric against the local database, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Every activity listed must declare the static fields reset below, or the reflection throws
	 * NoSuchFieldException.
	 */
	static final Class<?>[] ACTIVITIES = { main.class, sales.class, salesmenu.class, tavolina.class, salesall.class, orders.class,
			orderklient.class, ordermake.class, takimeklient.class, takimemake.class, arketime.class, statistikaarketimesh.class,
			tableview.class };

	@Before
	public void resetProcess() throws Exception {
		for (Class<?> c : ACTIVITIES) {
			for (String f : new String[] { "processBA", "mostCurrent", "previousOne" })
				set(c, f, null);
			set(c, "isFirst", true);
			set(c, "afterFirstLayout", false);
		}
		set(main.class, "processGlobalsRun", false);
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		// getDeclaredField finds fields of this exact class only, private ones included.
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Starts the app from main and logs in as the seeded user; returns the main menu. */
	static salesmenu loggedIn() throws Exception {
		sales s = (sales) next(launch(main.class));
		// The four buttons are pressed in this order before the sales button.
		for (Object key : new Object[] { s._bt1, s._bt2, s._bt3, s._bt4 })
			click(key);
		click(s._btsales);
		return (salesmenu) next(s);
	}

	/** Starts an activity as Android does, and lets it run its create and resume. */
	static <T extends Activity> T launch(Class<T> cls, Intent intent) {
		// setup drives create, start and resume. Idling then runs the 5 ms layout wait and any
		// posted resume.
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return a;
	}

	static <T extends Activity> T launch(Class<T> cls) {
		return launch(cls, null);
	}

	static void idle() {
		// 50 ms of main-looper time covers several 5 ms layout retries.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** The activity that the given one started last, launched. */
	static Activity next(Activity from) throws Exception {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", i);
		return launch(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
	}

	static void click(Object wrapper) {
		view(wrapper).performClick();
		idle();
	}

	static View view(Object wrapper) {
		return ((anywheresoftware.b4a.AbsObjectWrapper<View>) wrapper).getObject();
	}

	/** Answers the next modal dialog by pressing its button (DialogInterface.BUTTON_...). */
	static void answer(final int button) {
		// Must be queued before the click that opens the dialog; it then runs on the main looper
		// while the dialog shows.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Dialog d = ShadowDialog.getLatestDialog();
				((AlertDialog) d).getButton(button).performClick();
			}
		});
	}

	/** Answers the next modal list by picking an item. */
	static void pick(final int index) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
				d.getListView().performItemClick(null, index, index);
			}
		});
	}

	/** Answers the next DateDialog (year, month, day) or TimeDialog (hour, minute): sets its picker, then presses OK. */
	static void answerPicker(final int... values) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
				View p = find(d.getWindow().getDecorView());
				if (p instanceof android.widget.DatePicker)
					((android.widget.DatePicker) p).updateDate(values[0], values[1] - 1, values[2]);
				else {
					((android.widget.TimePicker) p).setHour(values[0]);
					((android.widget.TimePicker) p).setMinute(values[1]);
				}
				d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			}
		});
	}

	/**
	 * Depth-first search for the first date or time picker; returns null when there is none.
	 */
	private static View find(View v) {
		if (v instanceof android.widget.DatePicker || v instanceof android.widget.TimePicker)
			return v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				View f = find(((android.view.ViewGroup) v).getChildAt(i));
				if (f != null)
					return f;
			}
		return null;
	}

	/** Stands the secure socket, whose output Robolectric lets a test read, in for the insecure one the printing code opens. */
	@Implements(BluetoothDevice.class)
	public static class InsecureAsSecure extends ShadowBluetoothDevice {
		@Implementation
		protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID u) throws IOException {
			return createRfcommSocketToServiceRecord(u);
		}
	}

	/** Pairs one Bluetooth printer (tests that print run with @Config(shadows = AppTest.InsecureAsSecure.class)); returns what it receives. */
	static ByteArrayOutputStream printer() throws Exception {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice dev = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		shadowOf(dev).setName("Printer");
		shadowOf(adapter).setBondedDevices(Set.of(dev));
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		shadowOf(dev.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
				.setOutputStream(new PipedOutputStream() {
					public void write(int b) {
						printed.write(b);
					}

					public void write(byte[] b, int o, int l) {
						printed.write(b, o, l);
					}
				});
		return printed;
	}

	/** Answers, whenever it shows, the dialog whose title or message holds text: a list item (>= 0) or a button (DialogInterface.BUTTON_...). */
	static boolean[] on(final String text, final int answer) {
		final boolean[] done = { false };
		final Handler h = new Handler(Looper.getMainLooper());
		h.post(new Runnable() {
			int tries;

			public void run() {
				for (Dialog d : ShadowDialog.getShownDialogs()) {
					if (!(d instanceof AlertDialog))
						continue;
					ShadowAlertDialog a = shadowOf((AlertDialog) d);
					// Title and message are joined so the text may match either one.
					if (d.isShowing() && (a.getTitle() + "|" + a.getMessage()).contains(text)) {
						done[0] = true;
						if (answer >= 0)
							((AlertDialog) d).getListView().performItemClick(null, answer, answer);
						else
							((AlertDialog) d).getButton(answer).performClick();
						return;
					}
				}
				// Reposts itself up to 5000 times; done stays false if no matching dialog showed.
				if (tries++ < 5000)
					h.post(this);
			}
		});
		return done;
	}

	/** Sixteen articles from the given id on, each of its own category: with the others, more than the fifteen that glistcategory holds. */
	static void sixteenCategories(int from) throws Exception {
		String values = "";
		// With from = 500 the ids run from 500 to 515, with categories KATEGORI 0 to 15.
		for (int i = 0; i < 16; i++)
			values += (i == 0 ? "" : ",") + "(" + (from + i) + ", 'K" + i + "', 'Kategori " + i + "', '1', '1', '1', '20', 'KATEGORI " + i + "', 'cope')";
		// The range is deleted first so reruns do not collide on ids.
		sql("DELETE FROM dyqan_artikuj WHERE id BETWEEN " + from + " AND " + (from + 15), "INSERT INTO dyqan_artikuj VALUES " + values);
	}

	/** Renames raport_kliente's column pagesa, so that a balance query fails (true), or names it back (false). */
	static void balanceUnreadable(boolean unreadable) throws Exception {
		// Uses the same type and default both ways, so restoring gives the column its name back.
		sql("ALTER TABLE raport_kliente CHANGE " + (unreadable ? "pagesa pagesa_x" : "pagesa_x pagesa") + " VARCHAR(30) NOT NULL DEFAULT '0'");
	}

	static Connection db() throws Exception {
		Class.forName("com.mysql.jdbc.Driver");
		return DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/shoptraders?useSSL=false", "shoptraders", "shoptraders");
	}

	static void sql(String... statements) throws Exception {
		try (Connection c = db(); Statement s = c.createStatement()) {
			for (String q : statements)
				s.execute(q);
		}
	}

	static List<List<String>> rows(String query) throws Exception {
		List<List<String>> out = new ArrayList<List<String>>();
		try (Connection c = db(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(query)) {
			// JDBC columns are 1-based. Every value is read as a string, and null stays null.
			int n = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				List<String> row = new ArrayList<String>();
				for (int i = 1; i <= n; i++)
					row.add(rs.getString(i));
				out.add(row);
			}
		}
		return out;
	}
}
