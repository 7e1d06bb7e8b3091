/*
 * Exercises the client order screen, ordermake, reached through salesmenu, orders and the
 * orderklient picker. order() seeds client 120 with a balance split over two report rows, plus
 * three articles: two in the POROSI TEST category and one in another. It then walks the screens
 * and opens that category. The tests add lines, edit them with the line buttons and send. The
 * header and lines in the database, and the text captured by printer(), are then compared with
 * worked totals.
 */
package b4a.shoptraders2020;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.objects.ListViewWrapper;

@Config(shadows = AppTest.InsecureAsSecure.class)
public class OrderTest extends AppTest {
	/** Client 120 (price class B, with a balance) and articles 201-203 of its own categories; returns ordermake for it. */
	private static ordermake order() throws Exception {
		// Rows from earlier runs for client 120 and articles 200-299 are removed first, so the
		// report sums and the next idfatura depend only on this seed.
		sql("DELETE FROM orders WHERE idfatura IN (SELECT idfatura FROM ordersheader WHERE klientid = '120')",
				"DELETE FROM ordersheader WHERE klientid = '120'", "DELETE FROM dyqan_kliente WHERE id = 120",
				"DELETE FROM raport_kliente WHERE id = 120", "DELETE FROM dyqan_artikuj WHERE id BETWEEN 200 AND 299",
				"DELETE FROM dyqan_artikuj_cmime WHERE id BETWEEN 200 AND 299",
				"INSERT INTO dyqan_kliente (id, emermbiemer, tipi, nipt, adresa, tel) VALUES (120, 'Order Klient', 'Klasa B', 'K120', 'TIRANE', '0690')",
				"INSERT INTO raport_kliente (id, emermbiemer, debitotale, arketime, diferenca) VALUES (120, 'Order Klient', '1.234,50', '200,00', '1.034,50'),"
						+ "(120, 'Order Klient', '100,00', '0', '100,00')",
				"INSERT INTO dyqan_artikuj VALUES (201, 'B201', 'Kafe Porosi', '100,00', '150,00', '10', '20', 'POROSI TEST', 'cope'),"
						+ "(202, 'B202', 'Uje Porosi', '50', '80,50', '10', '20', 'POROSI TEST', 'shishe'),"
						+ "(203, 'B203', 'Leng Porosi', '60', '90', '10', '20', 'POROSI TEST 2', 'cope')",
				"INSERT INTO dyqan_artikuj_cmime (id, cmim_s1, cmim_s2) VALUES (201, '130,00', '140,00')");
		salesmenu m = loggedIn();
		click(m._btorders);
		orders o = (orders) next(m);
		click(o._btorderklient);
		orderklient k = (orderklient) next(o);
		k._txtsearch.setText("Order Klient");
		// The list filters on the search text once the looper runs, hence idle before taking item
		// 0.
		idle();
		k._listviewkliente.getObject().performItemClick(null, 0, 0);
		click(k._btsales);
		ordermake om = (ordermake) next(k);
		// The category is matched by desc1 rather than position, since other articles in the table
		// bring their own categories.
		for (int i = 0; i < om._listcategory.getSize(); i++)
			if (((globvar._twostrings) om._listcategory.GetItem(i)).desc1.equals("POROSI TEST"))
				om._listcategory.getObject().performItemClick(null, i, i);
		return om;
	}

	private static globvar._recorditem item(ListViewWrapper l, int i) {
		return (globvar._recorditem) l.GetItem(i);
	}

	private static void itemClick(ListViewWrapper l, int i) {
		// idle lets the work started by the click finish before the next assert.
		l.getObject().performItemClick(null, i, i);
		idle();
	}

	@Test
	public void anOrderOfTwoLinesIsSavedAndPrinted() throws Exception {
		ByteArrayOutputStream buf = printer();
		ordermake om = order();
		assertEquals("Order Klient [ 120 ] ", om._lcodenameclient.getText());
		// The two report rows add up: debit 1.234,50 + 100,00 = 1334.5, receipts 200 + 0 = 200,
		// difference 1.034,50 + 100,00 = 1134.5.
		assertEquals(Arrays.asList("1334.5", "200", "0", "1134.5"), Arrays.asList(om._txtdebitotale.getText(),
				om._txtdblvlera_ark.getText(), om._txtdblvlera_pag.getText(), om._txtdiference.getText()));
		// Left 0 means the centre panel has been moved into view.
		assertEquals(0, om._panelcentera.getLeft());
		// Only 201 and 202 are in POROSI TEST; 203 belongs to POROSI TEST 2.
		assertEquals(2, om._listitems.getSize());
		assertEquals("140", item(om._listitems, 0).cmimdalje); // the class B price
		assertEquals("80,50", item(om._listitems, 1).cmimdalje); // no class price: the default one
		// Send stays off while the order has no lines.
		assertFalse(om._btsend.getEnabled());
		itemClick(om._listitems, 0);
		om._txtsearch.setText("Uje Porosi");
		idle();
		assertEquals(1, om._listitems.getSize());
		itemClick(om._listitems, 0);
		// Here the filter is applied through btnkerkim instead of by idling after the text change.
		om._txtsearch.setText("Kafe");
		click(om._btnkerkim);
		itemClick(om._listitems, 0);
		// Adding Kafe again raises its line to 2 and moves it after Uje, so the order still has
		// two lines.
		assertEquals(2, om._listporosia.getSize());
		assertEquals("202", item(om._listporosia, 0).id);
		assertEquals(2.0, item(om._listporosia, 1).quantity, 0);
		itemClick(om._listporosia, 0);
		final editbox._cinputbox eb = om._eb;
		// Posted to the main looper so it runs after btnquantity has opened the input box, typing
		// 3 and pressing OK.
		new Handler(Looper.getMainLooper()).post(() -> {
			eb.Input.setText("3");
			eb.BtnOK.getObject().performClick();
		});
		click(om._btnquantity);
		// 140 x 2 + 80.50 x 3 = 280 + 241.5 = 521.5.
		assertEquals("521.5", om._ltotal.getText());
		om._cshtypjefature.setChecked(true);
		// The new header is expected to take the idfatura after the current maximum.
		String id = rows("SELECT IFNULL(MAX(idfatura), 0) + 1 FROM ordersheader").get(0).get(0);
		view(om._btsend).performClick();
		// Both flags are checked after idle, proving the print message and the success message
		// were each shown and answered.
		boolean[][] answered = { on("Printimi u kryer me sukses!", DialogInterface.BUTTON_POSITIVE),
				on("POROSIA PER KLIENTIN U KRYE ME SUKSES", DialogInterface.BUTTON_POSITIVE) };
		idle();
		for (boolean[] a : answered)
			assertTrue(a[0]);
		// data = CURDATE() yields 1 for a header dated today, and the completion date and time
		// stay at zero values.
		assertEquals(Arrays.asList(Arrays.asList(id, "1", "120", "Order Klient", "0", "0", "-", "admin", "0000-00-00", "00:00:00", "1", "-")),
				rows("SELECT idfatura, data = CURDATE(), klientid, klientname, status, deleted, shitesi, porosimaresi, datakryej, orakryej,"
						+ " realizuanga, shenime FROM ordersheader WHERE klientid = '120'"));
		// Line values are price times quantity with two decimals, while cmimdalje keeps its source
		// text, 140 or 80,50.
		assertEquals(Arrays.asList(Arrays.asList("201", "B201", "Kafe Porosi", "100", "140", "0", "2", "cope", "20", "POROSI TEST", "280.00"),
				Arrays.asList("202", "B202", "Uje Porosi", "50", "80,50", "0", "3", "shishe", "20", "POROSI TEST", "241.50")),
				rows("SELECT idartikulli, barcode, emertimi, cmimhyrje, cmimdalje, uljeperq, sasia, njesia, tvsh, kategoria, vleradalje"
						+ " FROM orders WHERE idfatura = " + id + " ORDER BY id"));
		String receipt = buf.toString("UTF-8");
		// The invoice number is zero-padded to ten digits, and item lines are name, price and
		// quantity in fixed-width columns.
		assertTrue(receipt, receipt.contains(String.format("FATURA NR ***  %010d  ***", Integer.parseInt(id))) && receipt.contains("Klienti : ( 120 ) Order Klient")
				&& receipt.contains(String.format("%-25s %8s x %8s%n%-25s %8s x %8s%n", "Kafe Porosi", 140, 2, "Uje Porosi", 80.5, 3))
				&& receipt.contains("Vlera ne LEKE ME TVSH   : 521.5 Leke"));
		// A completed send empties the order.
		assertEquals(0, om._listporosia.getSize());
		click(om._btexit);
		assertTrue(next(om) instanceof orderklient);
	}

	@Test
	public void theLineButtonsKeepEachLineApart() throws Exception {
		ordermake om = order();
		itemClick(om._listitems, 0);
		itemClick(om._listitems, 1);
		itemClick(om._listporosia, 0);
		click(om._btnadd); // Kafe, now 2, moves to the end
		click(om._btnreenter); // a new Kafe line of 1
		// The lines now read Uje 1, Kafe 2, Kafe 1: reenter starts a separate line instead of
		// adding to the existing one.
		assertEquals(2.0, item(om._listporosia, 1).quantity, 0);
		// 80.5 + 280 + 140 = 500.5.
		assertEquals("500.5", om._ltotal.getText());
		itemClick(om._listporosia, 0);
		final editbox._cinputbox eb = om._eb;
		new Handler(Looper.getMainLooper()).post(() -> {
			eb.Input.setText("3");
			eb.BtnOK.getObject().performClick();
		});
		click(om._btnquantity); // Uje, now 3, moves to the end
		click(om._btnadd);
		// The lines are now Kafe 2, Kafe 1, Uje 4.
		assertEquals(4.0, item(om._listporosia, 2).quantity, 0);
		assertEquals(2.0, item(om._listporosia, 0).quantity, 0);
		click(om._btndelete);
		// Deleting Uje leaves 280 + 140 = 420.
		assertEquals("420.0", om._ltotal.getText());
		// This add lands on the Kafe line of 1. The two Kafe lines of 2 stay separate: 4 x 140 =
		// 560.
		click(om._btnadd);
		assertEquals(2.0, item(om._listporosia, 1).quantity, 0);
		assertEquals("560.0", om._ltotal.getText());
	}

	@Test
	public void theOrderLoadsPastFifteenCategoriesAndAnUnreadableBalance() throws Exception {
		// sixteenCategories and balanceUnreadable come from AppTest. The finally block turns the
		// balance back and removes articles 300-315, so later tests see the usual data.
		sixteenCategories(300);
		balanceUnreadable(true);
		try {
			ordermake om = order();
			// Every distinct category in the table reaches the list, past the first fifteen.
			assertEquals(rows("SELECT COUNT(DISTINCT kategoria) FROM dyqan_artikuj").get(0).get(0), String.valueOf(om._listcategory.getSize()));
			assertEquals(2, om._listitems.getSize());
		} finally {
			balanceUnreadable(false);
			sql("DELETE FROM dyqan_artikuj WHERE id BETWEEN 300 AND 315");
		}
	}

	@Test
	public void theLineButtonsEditTheOrder() throws Exception {
		ordermake om = order();
		itemClick(om._listitems, 0);
		itemClick(om._listitems, 1);
		itemClick(om._listporosia, 0);
		click(om._btnadd); // the Kafe line, now 2, moves to the end
		// Uje 80.5 plus Kafe 2 x 140 = 360.5.
		assertEquals("360.5", om._ltotal.getText());
		assertEquals(2.0, item(om._listporosia, 1).quantity, 0);
		click(om._btnminus);
		click(om._btnminus); // at 1 the line goes
		assertEquals(1, om._listporosia.getSize());
		// Only Uje is left, at 80.5.
		assertEquals("80.5", om._ltotal.getText());
		click(om._btnreenter);
		assertEquals(2, om._listporosia.getSize());
		// reenter adds a second Uje line of 1: 2 x 80.5 = 161.0.
		assertEquals("161.0", om._ltotal.getText());
		// Choice 1 is prepared before cmdtipi opens its list.
		pick(1);
		click(om._cmdtipi); // in use: price 0
		assertEquals("2", item(om._listporosia, 1).typeitem);
		assertEquals("0", item(om._listporosia, 1).cmimdalje);
		itemClick(om._listporosia, 0);
		click(om._btndelete);
		assertEquals(1, om._listporosia.getSize());
		// With one line left send is enabled; clearing all lines turns it off again.
		assertTrue(om._btsend.getEnabled());
		click(om._btnclearall);
		assertEquals(0, om._listporosia.getSize());
		assertEquals("0.0", om._ltotal.getText());
		assertFalse(om._btsend.getEnabled());
		click(om._btnchangeclient);
		assertTrue(next(om) instanceof orderklient);
	}
}
