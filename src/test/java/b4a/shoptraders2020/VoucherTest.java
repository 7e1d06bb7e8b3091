/*
 * Runs a cash receipt and then a payment on the arketime voucher screen, each with a drawn
 * signature. The seed adds currency 930, client 130 with two report rows, and supplier 131. Each
 * send advances the voucher id, carries the end value over as the next begin value and clears the
 * signature. The test then checks the printed receipt, the dyqan_arka balance, both dyqan_celje
 * rows, the dyqan_header rows and the saved signature images.
 */
package b4a.shoptraders2020;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Native graphics mode draws real pixels, so the signature bitmap can be read back.
 */
@Config(shadows = AppTest.InsecureAsSecure.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoucherTest extends AppTest {
	/**
	 * The panel colour the signature canvas shows after clearing.
	 */
	private static final int GREY = Color.rgb(125, 125, 125);

	/** A finger stroke across the signature panel: down, move, up. */
	private static void sign(arketime a) {
		// The stroke touches (20,20), (50,20) and (80,20), so pixel (50,20) lies on it.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 20 }, { MotionEvent.ACTION_MOVE, 50 }, { MotionEvent.ACTION_UP, 80 } })
			view(a._panelfirma).dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], 20, 0));
	}

	private static int pixel(arketime a) {
		// Reads the canvas bitmap behind the signature panel at that point.
		return a._sd.Canvas.getBitmap().getObject().getPixel(50, 20);
	}

	private static int position(arketime a, String item) {
		return ((ArrayAdapter<String>) a._cmbklientefurnitore.getObject().getAdapter()).getPosition(item);
	}

	@Test
	public void aReceiptThenAPaymentMoveTheCashBoxAndAreRecorded() throws Exception {
		// Deletes by id 930 and by the linked mainid values, so reruns start clean.
		sql("DELETE FROM dyqan_header WHERE id IN (SELECT CAST(mainid AS UNSIGNED) FROM dyqan_celje WHERE id = '930')",
				"DELETE FROM dyqan_signature WHERE mainid IN (SELECT mainid FROM dyqan_celje WHERE id = '930')",
				"DELETE FROM dyqan_celje WHERE id = '930'", "DELETE FROM dyqan_arka WHERE id = '930'", "DELETE FROM monedha WHERE id = '930'",
				"DELETE FROM dyqan_kliente WHERE id = 130", "DELETE FROM dyqan_furnitore WHERE id = 131", "DELETE FROM raport_kliente WHERE id = 130",
				"INSERT INTO monedha VALUES ('930', 'VCH', '1.5', '1.6')", "INSERT INTO dyqan_kliente (id, emermbiemer) VALUES (130, 'Vera Voucher')",
				"INSERT INTO dyqan_furnitore (id, emertimi) VALUES (131, 'Furra Voucher')",
				"INSERT INTO raport_kliente (id, emermbiemer, debitotale, arketime, pagesa, diferenca) VALUES "
						+ "(130, 'Vera Voucher', '1.000,50', '200', '0', '800,50'), (130, 'Vera Voucher', '99,25', '0', '100,25', '-1,00')");
		ByteArrayOutputStream printed = printer();
		// Voucher ids are the next dyqan_header id, zero-padded to ten digits.
		long n = Long.parseLong(rows("SELECT COALESCE(MAX(id), 0) + 1 FROM dyqan_header").get(0).get(0));
		String id1 = String.format("%010d", n), id2 = String.format("%010d", n + 1);

		salesmenu m = loggedIn();
		click(m._btarketime);
		arketime a = (arketime) next(m);
		// The screen opens on currency 930 with rate 1.5, begin value 0 and the client account
		// 411.
		assertEquals(Arrays.asList(id1, "930 ~~ VCH", "1.5", "0", "411    ~~ Kliente"), Arrays.asList(a._txtautoid.getText(),
				a._cmbmonedha.getSelectedItem(), a._txtkursikembimit.getText(), a._txtbeginvalue.getText(), a._lllogaria.getText()));
		a._cmbklientefurnitore.getObject().setSelection(position(a, "130 ~~ Vera Voucher"));
		idle();
		// The report sums are: debit 1.000,50 + 99,25 = 1099.75, payments 0 + 100,25 = 100.25,
		// difference 800,50 - 1,00 = 799.5.
		assertEquals(Arrays.asList("130 ~~ Vera Voucher", "1099.75", "200", "100.25", "799.5"), Arrays.asList(a._txtklientefurnitore_name.getText(),
				a._txtdebitotale.getText(), a._txtdblvlera_ark.getText(), a._txtdblvlera_pag.getText(), a._txtdiference.getText()));
		answerPicker(2020, 3, 7);
		click(a._btnfrom);
		assertEquals("2020-03-07", a._ldatefrom.getText());
		a._ltimeto.setText("");
		// After the field is cleared, a second of looper time later it holds a time again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(a._ltimeto.getText().matches(".*\\d\\d:\\d\\d.*"));
		a._txtvalue.setText("12.5");
		// The end value is begin plus value: 0 + 12.5.
		assertEquals("12.5", a._txtendvalue.getText());

		click(a._btartikujt);
		// btartikujt brings the signature panel into view.
		assertEquals(0, a._panemainfirma.getLeft());
		sign(a);
		// The stroke draws white over the grey panel, and clear restores grey.
		assertEquals(Color.WHITE, pixel(a));
		click(a._btnclear);
		assertEquals(GREY, pixel(a));
		sign(a);
		click(a._btback);
		assertEquals(0, a._panelmain.getLeft());
		a._cshtypjefature.setChecked(true);
		// The confirmation answer is prepared before send.
		answer(DialogInterface.BUTTON_POSITIVE);
		boolean[] printMessage = on("Printimi u kryer me sukses!", DialogInterface.BUTTON_POSITIVE);
		click(a._btsend);
		assertTrue(printMessage[0]);
		String out = printed.toString("UTF-8");
		// The printed value uses a decimal comma, 12,5.
		for (String line : new String[] { "M A N D A T   -   A R K E T I M I", "Vlera e transaksionit : 12,5", "Klienti : 130 ~~ Vera Voucher" })
			assertTrue(out, out.contains(line));
		// After send the id moves to the next one, the end value 12.5 becomes the begin value, and
		// the value resets.
		assertEquals(Arrays.asList(id2, "12.5", "0"), Arrays.asList(a._txtautoid.getText(), a._txtbeginvalue.getText(), a._txtvalue.getText()));
		assertEquals(GREY, pixel(a));

		click(a._oap1);
		// oap1 switches to payment: the pagese type list shows and the arketim one hides.
		assertTrue(a._lllogariadk.getText().equals(globvar._gd) && a._cmbpvpagese.getVisible() && !a._cmbpvarketim.getVisible());
		a._cmbpvpagese.getObject().performItemClick(null, 2, 2);
		// Choice 2 switches to supplier account 401 and fills the list with suppliers, whose debit
		// shows 0.
		assertEquals("401    ~~ Furnitore", a._lllogaria.getText());
		assertTrue(position(a, "131 ~~ Furra Voucher") >= 0);
		assertEquals("0", a._txtdebitotale.getText());
		a._txtvalue.setText("2.25");
		// A payment subtracts: 12.5 - 2.25 = 10.25.
		assertEquals("10.25", a._txtendvalue.getText());
		a._cshtypjefature.setChecked(false);
		sign(a);
		answer(DialogInterface.BUTTON_POSITIVE);
		click(a._btsend);
		assertEquals("INFORMACIONI U REGJISTRUA ME SUKSES", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("Arketim", a._txtdescr.getText());

		// The cash box row holds the running balance after both vouchers.
		assertEquals(Arrays.asList(Arrays.asList("10.25", "10.25")), rows("SELECT vlera_f, vlera FROM dyqan_arka WHERE id = '930'"));
		List<List<String>> celje = rows("SELECT mainid, llog, vlerabegin, vlera, vleraend, prejardhja, spec1, kf, spec2, LEFT(data_regj, 11) "
				+ "FROM dyqan_celje WHERE id = '930' ORDER BY id_auto");
		assertEquals(2, celje.size());
		// The first row holds the account padded to six characters, the value as typed text
		// (12,5), type 1, client 130, rate 1.5 and the picked date.
		assertEquals(Arrays.asList(id1, "411   ", "0", "12,5", "12.5", "Arketim", "1", "130", "1.5", "2020-03-07 "), celje.get(0));
		assertEquals(Arrays.asList(id2, "401   ", "12.5", "2,25", "10.25", "Pagese", "2"), celje.get(1).subList(0, 7));
		// The supplier id and its stored name join to the combo text.
		assertEquals("131 ~~ Furra Voucher", celje.get(1).get(7) + " ~~ " + rows("SELECT kfpersh FROM dyqan_celje WHERE mainid = '" + id2 + "'").get(0).get(0));
		assertEquals(2, rows("SELECT id FROM dyqan_header WHERE id IN (" + n + ", " + (n + 1) + ")").size());
		for (String id : new String[] { id1, id2 }) {
			// Each voucher's signature is kept twice: as base64 JPEG in dyqan_signature and as a
			// sign<id>.png file. The JPEG pixel is only checked for high red because that format
			// is lossy, while the PNG keeps exact white.
			byte[] jpeg = Base64.getMimeDecoder().decode(rows("SELECT signature FROM dyqan_signature WHERE mainid = '" + id + "'").get(0).get(0));
			byte[] png = Files.readAllBytes(new java.io.File(Environment.getExternalStorageDirectory(), "sign" + id + ".png").toPath());
			assertTrue(Color.red(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(50, 20)) > 200);
			assertEquals(Color.WHITE, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(50, 20));
		}

		click(a._btexit);
		// Exit finishes the screen and returns to salesmenu.
		assertTrue(a.isFinishing());
		assertEquals(salesmenu.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
