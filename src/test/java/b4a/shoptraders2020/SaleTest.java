/*
 * Exercises the cash sale screen, salesall, reached from salesmenu through the tavolina picker.
 * The @Before seeds a Normal and a Klasa B client, a report balance for the first, and two
 * SALETEST articles, one of them with class prices. Helpers open the sale for a client and list
 * the category's prices. The tests add and edit lines, send with print capture, and check saved
 * rows, counters and refusals.
 */
package b4a.shoptraders2020;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@Config(shadows = AppTest.InsecureAsSecure.class)
public class SaleTest extends AppTest {
	@Before
	public void data() throws Exception {
		// Each run first removes its own clients, articles and sale lines, so totals and counts
		// start from this seed.
		sql("DELETE FROM dyqan_kliente WHERE id IN (110, 111)", "DELETE FROM raport_kliente WHERE id = 110",
				"DELETE FROM dyqan_artikuj WHERE id IN (110, 111)", "DELETE FROM dyqan_artikuj_cmime WHERE id IN (110, 111)",
				"DELETE FROM dyqan_shitjet_android WHERE klientid IN ('110', '111')",
				"INSERT INTO dyqan_kliente (id, emermbiemer, tipi, nipt, adresa, tel, clientto) VALUES "
						+ "(110, 'Saletest Normal', 'Normal', 'K110', 'RR. SHITJES', '0690', ' '), (111, 'Saletest Klasa', 'Klasa B', 'K111', 'TIRANE', '0691', ' ')",
				"INSERT INTO raport_kliente VALUES (110, 'Saletest Normal', '2020-01-01', '1.234,50', '200,00', '0', '1.034,50'),"
						+ "(110, 'Saletest Normal', '2020-02-01', '100', '0', '0', '100')",
				"INSERT INTO dyqan_artikuj VALUES (110, 'B110', 'Saletest Buke', '80,00', '100,00', '50', '20', 'SALETEST', 'cope'),"
						+ "(111, 'B111', 'Saletest Djathe', '500', '650,50', '9', '20', 'SALETEST', 'kg')",
				"INSERT INTO dyqan_artikuj_cmime (id, cmim_s1, cmim_s2) VALUES (110, '90,00', '95,00')");
	}

	/** In tavolina: search the client, pick it, confirm; returns the sale it opens. */
	private static salesall pick(tavolina t, String client) throws Exception {
		t._txtsearch.setText(client);
		// Filtering runs once the looper is idle; the first match is then taken.
		idle();
		t._listviewkliente.getObject().performItemClick(null, 0, 0);
		click(t._btsales);
		return (salesall) next(t);
	}

	private static salesall sale(String client) throws Exception {
		salesmenu m = loggedIn();
		click(m._bttavolina);
		return pick((tavolina) next(m), client);
	}

	/** Opens the test's category; returns the sale prices of its articles. */
	private static String prices(salesall s) {
		// The category is found by name, then each listed price is joined with a semicolon.
		for (int i = 0; i < s._listcategory.getSize(); i++)
			if (((globvar._twostrings) s._listcategory.GetItem(i)).desc1.equals("SALETEST"))
				s._listcategory.getObject().performItemClick(null, i, i);
		String p = "";
		for (int i = 0; i < s._listitems.getSize(); i++)
			p += ((globvar._recorditem) s._listitems.GetItem(i)).cmimdalje + ";";
		return p;
	}

	private static long max(String table) throws Exception {
		// COALESCE gives 0 for an empty table, so the next id is then 1.
		return Long.parseLong(rows("SELECT COALESCE(MAX(id), 0) FROM " + table).get(0).get(0));
	}

	@Test
	public void aSaleIsSavedCountedAndPrinted() throws Exception {
		ByteArrayOutputStream printed = printer();
		// The serial and invoice numbers are predicted as the current maximum plus one.
		long serial = max("globalserial") + 1, invoice = max("dyqan_header_android") + 1;

		salesall s = sale("Saletest Normal");
		assertEquals("Saletest Normal [ 110 ] ", s._lcodenameclient.getText());
		// The report rows add up: debit 1.234,50 + 100 = 1334.5, receipts 200, difference 1.034,50
		// + 100 = 1134.5.
		assertEquals(Arrays.asList("1334.5", "200", "0", "1134.5"), Arrays.asList(s._txtdebitotale.getText(),
				s._txtdblvlera_ark.getText(), s._txtdblvlera_pag.getText(), s._txtdiference.getText()));
		// The Normal client gets the article prices, Buke 100 and Djathe 650,50; Buke's class
		// prices are not used.
		assertEquals("100;650,50;", prices(s));
		for (String article : new String[] { "Saletest Dj", "Saletest Buke" }) {
			s._txtsearch.setText(article);
			idle();
			assertEquals(1, s._listitems.getSize());
			s._listitems.getObject().performItemClick(null, 0, 0);
		}
		// 650.5 + 100 = 750.5.
		assertEquals("750.5", s._ltotal.getText());
		s._listporosia.getObject().performItemClick(null, 1, 1);
		final editbox._cinputbox eb = s._eb;
		// Posted so the input box opened by btnquantity gets 3 and OK once it shows.
		new Handler(Looper.getMainLooper()).post(() -> {
			eb.Input.setText("3");
			eb.BtnOK.getObject().performClick();
		});
		click(s._btnquantity);
		assertEquals(3, ((globvar._recorditem) s._listporosia.GetItem(1)).quantity, 0);
		// 650.5 + 3 x 100 = 950.5.
		assertEquals("950.5", s._ltotal.getText());

		s._cshtypjefature.setChecked(true);
		// The payment-method question takes choice 0, printed as KESH; the other two are the print
		// and success messages.
		boolean[][] answered = { on("M E N Y R E", 0), on("Printimi u kryer me sukses!", DialogInterface.BUTTON_POSITIVE),
				on("SHITJA PER KLIENTIN U KRYE ME SUKSES", DialogInterface.BUTTON_POSITIVE) };
		click(s._btsend);
		for (boolean[] a : answered)
			assertTrue(a[0]);
		assertEquals(0, s._listporosia.getSize());
		String f = String.valueOf(invoice);
		// Lines keep their price text, 650,50 or 100, next to the numeric values 650.5 and 300.
		assertEquals(Arrays.asList(Arrays.asList(f, "111", "650,50", "1", "650.5", "JO", "1", "admin"),
				Arrays.asList(f, "110", "100", "3", "300", "JO", "1", "admin")), rows("SELECT idfatura, idartikulli, cmimdalje, sasia, "
						+ "vleradalje, kase, status, shitesi FROM dyqan_shitjet_android WHERE klientid = '110' ORDER BY id"));
		// Serial and invoice each advance by exactly one.
		assertEquals(serial, max("globalserial"));
		assertEquals(invoice, max("dyqan_header_android"));
		String receipt = printed.toString("UTF-8");
		// Three pieces means the invoice heading appears twice in the output.
		assertEquals(receipt, 3, receipt.split("F  A  T  U  R  E").length);
		for (String line : new String[] { String.format("SERIAL NR ***  %010d  ***\n    FATURA NR ***  %010d  ***\n", serial, invoice),
				"Menyra e pageses : KESH\n", "Klienti : ( 110 ) Saletest Normal\nAdresa : RR. SHITJES\n",
				String.format("%-25s %8s x %8s\n", "Saletest Buke", "100", "3"), "Vlera ne LEKE ME TVSH   : 950.5 Leke\n" })
			assertTrue(receipt, receipt.contains(line));

		click(s._btexit);
		// Exit goes back to the picker.
		assertEquals(tavolina.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theLineButtonsKeepEachLineApart() throws Exception {
		salesall s = sale("Saletest Normal");
		prices(s);
		s._listitems.getObject().performItemClick(null, 0, 0);
		s._listitems.getObject().performItemClick(null, 1, 1);
		s._listporosia.getObject().performItemClick(null, 0, 0);
		click(s._btnadd); // Buke, now 2, moves to the end
		click(s._btnreenter); // a new Buke line of 1
		// The lines read Djathe 1, Buke 2, Buke 1; the total is 650.5 + 200 + 100 = 950.5.
		assertEquals(2, ((globvar._recorditem) s._listporosia.GetItem(1)).quantity, 0);
		assertEquals("950.5", s._ltotal.getText());
		s._listporosia.getObject().performItemClick(null, 0, 0);
		final editbox._cinputbox eb = s._eb;
		new Handler(Looper.getMainLooper()).post(() -> {
			eb.Input.setText("3");
			eb.BtnOK.getObject().performClick();
		});
		click(s._btnquantity); // Djathe, now 3, moves to the end
		click(s._btnadd);
		// The lines are now Buke 2, Buke 1, Djathe 4.
		assertEquals(4, ((globvar._recorditem) s._listporosia.GetItem(2)).quantity, 0);
		assertEquals(2, ((globvar._recorditem) s._listporosia.GetItem(0)).quantity, 0);
		click(s._btndelete);
		// Deleting Djathe leaves 200 + 100 = 300.
		assertEquals("300.0", s._ltotal.getText());
		click(s._btnadd);
		// The add goes to the Buke line of 1, giving two separate Buke lines of 2 that total 400.
		assertEquals(2, ((globvar._recorditem) s._listporosia.GetItem(1)).quantity, 0);
		assertEquals("400.0", s._ltotal.getText());
	}

	@Test
	public void theSaleLoadsPastFifteenCategoriesAndAnUnreadableBalance() throws Exception {
		// The finally block restores the balance and removes articles 130-145, so other tests see
		// the usual data.
		sixteenCategories(130);
		balanceUnreadable(true);
		try {
			salesall s = sale("Saletest Normal");
			// Every distinct category reaches the list, past fifteen, and the prices still load.
			assertEquals(rows("SELECT COUNT(DISTINCT kategoria) FROM dyqan_artikuj").get(0).get(0), String.valueOf(s._listcategory.getSize()));
			assertEquals("100;650,50;", prices(s));
		} finally {
			balanceUnreadable(false);
			sql("DELETE FROM dyqan_artikuj WHERE id BETWEEN 130 AND 145");
		}
	}

	@Test
	public void thePriceFollowsTheClientClass() throws Exception {
		salesall s = sale("Saletest Klasa");
		// Klasa B takes cmim_s2, 95, for Buke, while Djathe has no class row and keeps 650,50.
		// After changing client, the Normal price of 100 returns.
		assertEquals("95;650,50;", prices(s));
		click(s._btnchangeclient);
		assertEquals("100;650,50;", prices(pick((tavolina) next(s), "Saletest Normal")));
	}

	@Test
	public void sendIsRefusedWithoutUserOrClient() throws Exception {
		salesall s = sale("Saletest Normal");
		prices(s);
		s._listitems.getObject().performItemClick(null, 0, 0);
		String[] messages = { "Rihyre ne program per zgjedhje perdoruesi...", "Rihyre ne program per zgjedhje klienti..." };
		for (int i = 0; i < 2; i++) {
			// The first pass has a client but no user; the second has a user but no client. Each
			// send shows its own message and starts the login screen.
			globvar._globaluser.gUser = i == 0 ? "" : "admin";
			globvar._globalidnameclient.gID = i == 0 ? "110" : "";
			answer(DialogInterface.BUTTON_POSITIVE);
			click(s._btsend);
			assertEquals(messages[i], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			assertEquals(sales.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
		}
		// Neither refused send clears the order or writes a sale line.
		assertEquals(1, s._listporosia.getSize());
		assertTrue(rows("SELECT id FROM dyqan_shitjet_android WHERE klientid = '110'").isEmpty());
	}
}
