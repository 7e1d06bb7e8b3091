/*
 * Drives the login screen that main opens. An activity and a user are chosen from lists, and a PIN
 * is typed on the digit buttons. btsales then either moves to salesmenu with the user globals set,
 * or shows an error and stays; btexit ends the process.
 */
package b4a.shoptraders2020;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class LoginTest extends AppTest {
	private sales login() throws Exception {
		return (sales) next(launch(main.class));
	}

	private static void type(sales s, String pin) {
		// Each digit picks its button through c - '0', so '7' clicks _bt7.
		for (char c : pin.toCharArray())
			click(new Object[] { s._bt0, s._bt1, s._bt2, s._bt3, s._bt4, s._bt5, s._bt6, s._bt7, s._bt8, s._bt9 }[c - '0']);
	}

	@Test
	public void rightPinOpensTheMainMenuAsThatUser() throws Exception {
		sales s = login();
		// Item 0 is the single entry each list holds with the start data, as StartTest checks.
		s._listviewactivitet.getObject().performItemClick(null, 0, 0);
		s._listkamarier.getObject().performItemClick(null, 0, 0);
		type(s, "1234");
		assertEquals("1234", s._txtfjalekalimi.getText());
		click(s._btsales);
		assertTrue(next(s) instanceof salesmenu);
		assertEquals("admin", globvar._globaluser.gUser);
		assertEquals("dyqan", globvar._globaluser.gActivity);
	}

	@Test
	public void wrongPinShowsAMessageAndStays() throws Exception {
		sales s = login();
		type(s, "9");
		// back empties what was typed, so the 4321 that follows is the whole PIN.
		click(s._back);
		assertEquals("", s._txtfjalekalimi.getText());
		type(s, "4321");
		// The answer is prepared before the click, because the error dialog opens while btsales is
		// handled.
		answer(DialogInterface.BUTTON_POSITIVE);
		click(s._btsales);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Fjalëkalimi i pa rregullt..."));
		assertNull(shadowOf(s).getNextStartedActivity());
		assertFalse(s.isFinishing());
	}

	@Test
	public void daljeEndsTheApp() throws Exception {
		sales s = login();
		click(s._btexit);
		assertTrue(s.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
