/*
 * Robolectric tests for two report screens reached from the sales menu after logging in. Each test
 * writes its own rows with direct SQL, opens the screen through the menu, and drives date and time
 * pickers, spinners and buttons as a user would. It then compares the listed rows with the ones
 * the seeded data should produce. Setup adds two clients, and teardown deletes every row the tests
 * wrote.
 */
package b4a.shoptraders2020;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

/** The receipts figures (statistikaarketimesh) and the sales grid (tableview), on rows of invoices 9000+, clients 141-142, articles 401-402. */
public class FiguresTest extends AppTest {
	/**
	 * Re-creating the clients first makes the insert work even if an earlier run left them behind.
	 */
	@Before
	public void clients() throws Exception {
		sql("DELETE FROM dyqan_kliente WHERE id IN (141, 142)",
				"INSERT INTO dyqan_kliente (id, emermbiemer) VALUES (141, 'Fig Nje'), (142, 'Fig Dy')");
	}

	@After
	public void cleanUp() throws Exception {
		sql("DELETE FROM dyqan_kliente WHERE id IN (141, 142)", "DELETE FROM dyqan_celje WHERE mainid LIKE 'F90%'",
				"DELETE FROM dyqan_shitjet WHERE idfatura BETWEEN 9000 AND 9099", "DELETE FROM dyqan_artikuj WHERE id IN (401, 402)");
	}

	/**
	 * Sets the range from 2001-02-03 to 2001-02-04. Each answer is posted before the click,
	 * because Show waits for its dialog and the posted task answers it during that wait.
	 */
	private static void range(Object from, Object to) {
		answerPicker(2001, 2, 3);
		click(from);
		answerPicker(2001, 2, 4);
		click(to);
	}

	/** Picks an item of a spinner by its text, as the user does. */
	private static void select(SpinnerWrapper s, String item) {
		// Walks the spinner's items in order until the text matches exactly.
		int i = 0;
		while (!item.equals(s.GetItem(i)))
			i++;
		s.getObject().setSelection(i);
		// Idling lets the main looper handle the selection before the next click.
		idle();
	}

	@Test
	public void receiptsOfAccount411ByDateAndClient() throws Exception {
		// With the range from 02-03 to 02-04 and account 411: F9003 is dropped for account 401,
		// F9005 for being on 02-02, and F9004 for 00:30 on 02-05. F9006 at 15:00 on 02-04 shows
		// that the whole end day counts.
		sql("DELETE FROM dyqan_celje WHERE mainid LIKE 'F90%'",
				"INSERT INTO dyqan_celje (mainid, data_ora, llog, kf, kfpersh, vlera, prejardhja, spec1) VALUES "
						+ "('F9001', '2001-02-03 10:00:00', '411', '141', 'Fig Nje', '100', 'p1', '0'),"
						+ "('F9002', '2001-02-04 09:00:00', '411', '142', 'Fig Dy', '250', 'Arketim fature', '1'),"
						+ "('F9003', '2001-02-04 12:00:00', '401', '142', 'Fig Dy', '5', '', '0'),"
						+ "('F9004', '2001-02-05 00:30:00', '411', '141', 'Fig Nje', '6', '', '0'),"
						+ "('F9005', '2001-02-02 23:00:00', '411', '142', 'Fig Dy', '7', '', '0'),"
						+ "('F9006', '2001-02-04 15:00:00', '411', '141', 'Fig Nje', '8', '', '0')");
		salesmenu m = loggedIn();
		click(m._btstatistika);
		statistikaarketimesh s = (statistikaarketimesh) next(m);
		range(s._btnfrom, s._btnto);
		assertEquals("2001-02-03", s._ldatefrom.getText());
		assertEquals("2001-02-04", s._ldateto.getText());
		click(s._btnkerkim);
		// The kept receipts, listed in date and time order.
		assertEquals(Arrays.asList("F9001", "F9002", "F9006"), receipts(s._listfatura));
		s._listfatura.getObject().performItemClick(null, 0, 0);
		// Clicking the first receipt fills the fields with mainid, date and time, value, client as
		// id, three spaces and name, and prejardhja as the description.
		assertEquals(Arrays.asList("F9001", "2001-02-03 10:00:00", "100", "141   Fig Nje", "p1"),
				Arrays.asList(s._edittext1.getText(), s._edittext2.getText(), s._edittext3.getText(), s._edittext4.getText(),
						s._txtpershkrim.getText()));
		// The client filter keeps the date range. Client 142 keeps F9002 only, because F9003 is on
		// another account and F9005 is out of range.
		select(s._cmbklienti, "142 ~~ Fig Dy");
		click(s._btnklienti);
		assertEquals(Arrays.asList("F9002"), receipts(s._listfatura));
		// Filtering clears the detail fields.
		assertEquals("", s._edittext1.getText());
		select(s._cmbklienti, "141 ~~ Fig Nje");
		click(s._btnklienti);
		assertEquals(Arrays.asList("F9001", "F9006"), receipts(s._listfatura));
		click(s._btexit);
		assertTrue(s.isFinishing());
		// The exit button finishes the screen and reopens the sales menu.
		assertEquals(salesmenu.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * The list items are _veprimeap objects, and their mainid is what the assertions compare.
	 */
	private static List<String> receipts(ListViewWrapper l) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < l.getSize(); i++)
			out.add(((statistikaarketimesh._veprimeap) l.GetItem(i)).mainid);
		return out;
	}

	@Test
	public void salesGridByRangeInvoiceArticleClientAndDeleted() throws Exception {
		// The range runs from 02-03 09:40 to 02-04 22:30 with active rows only. It keeps 9001/401,
		// 9001/402 and 9002/401. It drops 9002/402 at 09:30 and at 23:00, 9003 for being deleted,
		// and 9004, sold by 'tjeter'.
		sql("DELETE FROM dyqan_shitjet WHERE idfatura BETWEEN 9000 AND 9099", "DELETE FROM dyqan_artikuj WHERE id IN (401, 402)",
				"INSERT INTO dyqan_artikuj (id, barcode, emertimi, njesia) VALUES (401, 'F401', 'Figa', 'kg'), (402, 'F402', 'Fiku', 'cope')",
				"INSERT INTO dyqan_shitjet (idfatura, idartikulli, barcode, emertimi, klientid, klientname, data, ora, shitesi, deleted) VALUES "
						+ "(9001, '401', 'F401', 'Figa', '141', 'Fig Nje', '2001-02-03', '10:30:00', 'admin', 0),"
						+ "(9001, '402', 'F402', 'Fiku', '142', 'Fig Dy', '2001-02-03', '12:00:00', 'admin', 0),"
						+ "(9002, '401', 'F401', 'Figa', '142', 'Fig Dy', '2001-02-04', '11:00:00', 'admin', 0),"
						+ "(9003, '401', 'F401', 'Figa', '142', 'Fig Dy', '2001-02-04', '12:00:00', 'admin', 1),"
						+ "(9002, '402', 'F402', 'Fiku', '142', 'Fig Dy', '2001-02-03', '09:30:00', 'admin', 0),"
						+ "(9002, '402', 'F402', 'Fiku', '141', 'Fig Nje', '2001-02-04', '23:00:00', 'admin', 0),"
						+ "(9004, '401', 'F401', 'Figa', '141', 'Fig Nje', '2001-02-03', '11:00:00', 'tjeter', 0)");
		salesmenu m = loggedIn();
		click(m._bttableview);
		tableview t = (tableview) next(m);
		// The grid has nine columns: column 0 is the invoice and column 8 is the client.
		TextView h0 = (TextView) t._header.GetView(0).getObject(), h8 = (TextView) t._header.GetView(8).getObject();
		assertEquals(9, t._header.getNumberOfViews());
		assertEquals("Fatura Emer klienti", h0.getText() + " " + h8.getText());
		List<String> invoices = new ArrayList<String>();
		for (int i = 0; i < t._cmbfatura.getSize(); i++)
			invoices.add(t._cmbfatura.GetItem(i));
		// The invoice spinner includes deleted invoice 9003 but not 9004, which another seller
		// made.
		assertTrue(invoices.containsAll(Arrays.asList("9001", "9002", "9003")));
		assertFalse(invoices.contains("9004"));
		range(t._btnfrom, t._btnto);
		// Time answers are hour and minute, giving 09:40:00 and 22:30:00 in the labels.
		answerPicker(9, 40);
		click(t._btntimeb);
		answerPicker(22, 30);
		click(t._btntimee);
		assertEquals("2001-02-03 09:40:00 2001-02-04 22:30:00",
				t._ldatefrom.getText() + " " + t._ltimefrom.getText() + " " + t._ldateto.getText() + " " + t._ltimeto.getText());
		click(t._btnkerkim);
		assertEquals(Arrays.asList("9001 F401 Fig Nje [ 141 ]", "9001 F402 Fig Dy [ 142 ]", "9002 F401 Fig Dy [ 142 ]"), grid());
		// Clicking any cell selects its whole row. After the second click all nine cells of row 2
		// are blue and row 1 is back to transparent, so only one row stays highlighted.
		cell(1, 2).performClick();
		cell(2, 0).performClick();
		for (int c = 0; c < 9; c++) {
			assertEquals(android.graphics.Color.TRANSPARENT, ((ColorDrawable) cell(1, c).getBackground()).getColor());
			assertEquals(android.graphics.Color.BLUE, ((ColorDrawable) cell(2, c).getBackground()).getColor());
		}
		// The invoice, article and client filters each keep the date and time range. That is why
		// invoice 9002 shows only F401 and article F402 shows only invoice 9001.
		select(t._cmbfatura, "9002");
		click(t._btnfatura);
		assertEquals(Arrays.asList("9002 F401 Fig Dy [ 142 ]"), grid());
		select(t._cmbartikull, "F402 ~~ Fiku");
		click(t._btnartikull);
		assertEquals(Arrays.asList("9001 F402 Fig Dy [ 142 ]"), grid());
		select(t._cmbklienti, "142 ~~ Fig Dy");
		click(t._btnklienti);
		assertEquals(Arrays.asList("9001 F402 Fig Dy [ 142 ]", "9002 F401 Fig Dy [ 142 ]"), grid());
		// With the active box unchecked, the search shows only deleted rows in the range: here
		// 9003 alone.
		t._checkveprimeaktive.setChecked(false);
		click(t._btnkerkim);
		assertEquals(Arrays.asList("9003 F401 Fig Dy [ 142 ]"), grid());
		click(t._btexit);
		assertTrue(t.isFinishing());
		assertEquals(salesmenu.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Cells are stored row by row, nine per row, so cell (2, 0) is view 18.
	 */
	private static TextView cell(int row, int col) {
		return (TextView) tableview.mostCurrent._table.GetView(row * 9 + col).getObject();
	}

	/** Each row of the grid as "invoice barcode client". */
	private static List<String> grid() {
		List<String> out = new ArrayList<String>();
		// The row count is the number of cell views divided by nine. Each row reads columns 0, 1
		// and 8.
		for (int r = 0; r < tableview.mostCurrent._table.getNumberOfViews() / 9; r++)
			out.add(cell(r, 0).getText() + " " + cell(r, 1).getText() + " " + cell(r, 8).getText());
		return out;
	}
}
