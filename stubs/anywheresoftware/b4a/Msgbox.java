// Stand-in for B4A's anywheresoftware.b4a.Msgbox: the modal dialogs of an activity.
// A modal call shows its dialog and runs the main thread's messages until the dialog is answered.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> dialogs = new ArrayList<Dialog>();
	private static Method next;

	/** Shows the dialog and returns when done[0] is set or the dialog is dismissed. */
	public static void showAndWait(Dialog dialog, final boolean[] done) {
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				done[0] = true;
			}
		});
		dialogs.add(dialog);
		dialog.show();
		waitFor(done);
		dialogs.remove(dialog);
		if (dialog.isShowing())
			dialog.dismiss();
	}

	/** Runs the main thread's messages until done[0] is true. */
	public static void waitFor(boolean[] done) {
		try {
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
			}
			MessageQueue queue = Looper.myQueue();
			while (!done[0]) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					return;
				m.getTarget().dispatchMessage(m);
			}
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static void dismiss(boolean addToIsDismissing) {
		for (Dialog d : new ArrayList<Dialog>(dialogs)) {
			if (d.isShowing())
				d.dismiss();
		}
		if (addToIsDismissing)
			isDismissing = true;
	}
}
