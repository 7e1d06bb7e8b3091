/*
 * Checks the client picker shared by tavolina, orderklient and takimeklient. The @Before replaces
 * every client with three rows. pickBlerina drives search, city filter, selection and confirm
 * through the public fields the three screens share, and returns the screen the confirm starts.
 * Further tests cover a city typed with an apostrophe and a client id that is not a number.
 */
package b4a.shoptraders2020;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;

public class PickerTest extends AppTest {
	@Before
	public void clients() throws Exception {
		// Deleting every client first makes the list counts below exact; two of these three rows
		// are listed on opening.
		sql("DELETE FROM dyqan_kliente",
				"INSERT INTO dyqan_kliente (id, emermbiemer, tipi, nipt, adresa, tel, clientto) VALUES "
						+ "(1, 'Arben Hoxha', 'Normal', 'K111', 'RR. DIBRES, TIRANE', '0691', ' '),"
						+ "(2, 'Blerina Kola', 'Shumice', 'K222', 'LAGJJA 5, DURRES', '0692', 'dyqan'),"
						+ "(3, 'Arta Leka', 'Normal', 'K333', 'DURRES', '0693', 'tjeter')");
	}

	private static Object field(Activity a, String name) throws Exception {
		// Reads a public field by name, so one helper serves each picker class.
		return a.getClass().getField(name).get(a);
	}

	/** Search, city filter, pick and confirm in a picker; returns the activity it hands the client to. */
	private static String pickBlerina(Activity p) throws Exception {
		ListViewWrapper list = (ListViewWrapper) field(p, "_listviewkliente");
		assertEquals(2, list.getSize());
		((EditTextWrapper) field(p, "_txtsearch")).setText("Bler");
		idle();
		assertEquals(1, list.getSize());
		assertEquals("Blerina Kola", ((globvar._stringthree) list.GetItem(0)).emermbiemer);
		click(field(p, "_btnkerkim"));
		assertEquals(1, list.getSize());
		// Each pick is prepared before the focus change that opens the city list. Choice 13 gives
		// TE GJITHA with both clients listed again, and choice 2 gives DURRES with one.
		pick(13);
		view(field(p, "_txtqyteti")).requestFocus();
		idle();
		assertEquals("TE GJITHA", ((EditTextWrapper) field(p, "_txtqyteti")).getText());
		assertEquals(2, list.getSize());
		// Focus moves away first, so the next focus on the city field opens the list again.
		view(field(p, "_txtsearch")).requestFocus();
		pick(2);
		view(field(p, "_txtqyteti")).requestFocus();
		idle();
		assertEquals("DURRES", ((EditTextWrapper) field(p, "_txtqyteti")).getText());
		assertEquals(1, list.getSize());
		list.getObject().performItemClick(null, 0, 0);
		// Picking the row fills the id and address fields from it.
		assertEquals("2", ((EditTextWrapper) field(p, "_txtklienti")).getText());
		assertEquals("LAGJJA 5, DURRES", ((EditTextWrapper) field(p, "_txtadresa")).getText());
		click(field(p, "_btsales"));
		// Confirming stores the name and the price class, taken from tipi, for the next screen.
		assertEquals("Blerina Kola", globvar._globalidnameclient.gName);
		assertEquals("Shumice", globvar._globalidnameclient.Class);
		return shadowOf(p).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void tavolinaHandsTheClientToTheSale() throws Exception {
		salesmenu m = loggedIn();
		click(m._bttavolina);
		assertEquals(salesall.class.getName(), pickBlerina(next(m)));
	}

	@Test
	public void orderklientHandsTheClientToTheOrder() throws Exception {
		salesmenu m = loggedIn();
		click(m._btorders);
		orders o = (orders) next(m);
		click(o._btorderklient);
		assertEquals(ordermake.class.getName(), pickBlerina(next(o)));
	}

	@Test
	public void takimeklientHandsTheClientToTheAppointment() throws Exception {
		salesmenu m = loggedIn();
		click(m._btorders);
		orders o = (orders) next(m);
		click(o._bttakimeklient);
		assertEquals(takimemake.class.getName(), pickBlerina(next(o)));
	}

	@Test
	public void aTypedCityWithAnApostropheFiltersTheClients() throws Exception {
		// The doubled quote is SQL escaping; the stored address holds a single apostrophe.
		sql("INSERT INTO dyqan_kliente (id, emermbiemer, tipi, nipt, adresa, tel, clientto) VALUES (4, 'Dario Conti', 'Normal', 'K444', 'RR. D''ANGELO, VLORE', '0694', ' ')");
		salesmenu m = loggedIn();
		click(m._bttavolina);
		tavolina t = (tavolina) next(m);
		t._txtqyteti.setText("D'ANGELO");
		// Posted so it cancels the dialog the focus change opens, leaving the typed text as the
		// filter.
		new Handler(Looper.getMainLooper()).post(() -> ShadowDialog.getLatestDialog().cancel());
		// The flag stays false unless the missing-data message appears.
		boolean[] error = on("Mungojne te dhenat", DialogInterface.BUTTON_POSITIVE);
		view(t._txtqyteti).requestFocus();
		idle();
		assertFalse(error[0]);
		assertEquals(1, t._listviewkliente.getSize());
		// With a single match the client id is filled in.
		assertEquals("4", t._txtklienti.getText());
	}

	@Test
	public void aNonNumericIdIsRefused() throws Exception {
		salesmenu m = loggedIn();
		click(m._bttavolina);
		tavolina t = (tavolina) next(m);
		t._txtklienti.setText("abc");
		// The answer is prepared before the click that raises the refusal.
		answer(DialogInterface.BUTTON_POSITIVE);
		click(t._btsales);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Klienti i zgjedhur i pa rregullt..."));
		assertNull(shadowOf(t).getNextStartedActivity());
	}
}
