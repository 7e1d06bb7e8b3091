// Stand-in for B4A's anywheresoftware.b4a.objects.Timer: raises <eventName>_tick every interval milliseconds while
// enabled, through the main thread's handler (not while the process has no activity in front, as B4A skips events
// of a paused activity).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;
	private int generation;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean value) {
		if (value == enabled)
			return;
		enabled = value;
		generation++;
		if (value)
			schedule(generation);
	}

	private void schedule(final int gen) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				if (!enabled || gen != generation)
					return;
				schedule(gen);
				if (ba.activity != null || (ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null))
					ba.raiseEvent(Timer.this, eventName);
			}
		}, interval);
	}
}
