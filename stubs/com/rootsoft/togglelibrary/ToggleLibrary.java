// Stand-in for the B4A ToggleLibrary by rootsoft, com.rootsoft.togglelibrary.ToggleLibrary: turns Bluetooth on and off
// through android's BluetoothAdapter.
package com.rootsoft.togglelibrary;

import android.bluetooth.BluetoothAdapter;

import anywheresoftware.b4a.BA;

public class ToggleLibrary {
	public void Initialize(BA ba) {
	}

	/** Turns Bluetooth on; nothing when the device has none or it is on already. */
	@SuppressWarnings("deprecation")
	public void TurnBluetoothOn() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter != null && !adapter.isEnabled())
			adapter.enable();
	}

	/** Turns Bluetooth off; nothing when the device has none or it is off already. */
	@SuppressWarnings("deprecation")
	public void TurnBluetoothOff() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter != null && adapter.isEnabled())
			adapter.disable();
	}
}
