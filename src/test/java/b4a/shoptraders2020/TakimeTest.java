/*
 * Books an appointment end to end. After seeding client 150 and emptying dyqan_takime, the test
 * goes through salesmenu, orders and takimeklient and picks the client. It sets date and time
 * through prepared picker answers and saves with a note, then checks the toast and the single
 * stored row.
 */
package b4a.shoptraders2020;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TakimeTest extends AppTest {
	@Test
	public void anAppointmentIsSavedForTheChosenClient() throws Exception {
		sql("DELETE FROM dyqan_kliente WHERE id = 150", "DELETE FROM dyqan_takime",
				"INSERT INTO dyqan_kliente (id, emermbiemer, adresa) VALUES (150, 'Dritan Meta', 'FIER')");
		salesmenu m = loggedIn();
		click(m._btorders);
		orders o = (orders) next(m);
		click(o._bttakimeklient);
		takimeklient k = (takimeklient) next(o);
		k._txtsearch.setText("Dritan");
		idle();
		k._listviewkliente.getObject().performItemClick(null, 0, 0);
		click(k._btsales);
		takimemake t = (takimemake) next(k);
		assertEquals("150 - Dritan Meta", t._lklienti.getText());
		// Each picker answer is prepared before the button that opens that picker; the stored row
		// shows them as 2027-01-15 and 09:05:00.
		answerPicker(2027, 1, 15);
		click(t._btdata);
		answerPicker(9, 5);
		click(t._btora);
		t._txtshenim.setText("Prezantim i produkteve");
		click(t._btruaj);
		assertEquals("Takimi u ruajt...", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList(Arrays.asList("150", "Dritan Meta", "2027-01-15", "09:05:00", "Prezantim i produkteve", "admin")),
				rows("SELECT idklienti, emerklienti, data, ora, shenim, perdoruesi FROM dyqan_takime"));
		click(t._btexit);
		assertTrue(next(t) instanceof takimeklient);
	}
}
