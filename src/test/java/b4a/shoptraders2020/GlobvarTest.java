/*
 * Checks globvar's pure helpers against worked numbers: line totals with and without VAT, number
 * parsing in either decimal style, and string helpers.
 */
package b4a.shoptraders2020;

import static org.junit.Assert.*;

import org.junit.Test;

/** The rules that receipts and vouchers rest on. */
public class GlobvarTest {
	@Test
	public void saleLineValuesAddUp() throws Exception {
		// 123.45 x 3 = 370.35 with VAT. At 20% the net is 370.35 / 1.2 = 308.625, shown as 308.63,
		// and the VAT is the remaining 61.72.
		assertEquals("370.35", globvar._vleranedaljemetvsh(null, 123.45, 3, 20));
		assertEquals("308.63", globvar._vleranedaljepatvsh(null, 123.45, 3, 20));
		assertEquals("61.72", globvar._vleratvsh(null, 123.45, 3, 20));
		// On the purchase side, 100 x 2 = 200; 200 / 1.2 gives 166.67 net and 33.33 VAT.
		assertEquals("200", globvar._vleraneblerje(null, 100, 2));
		assertEquals("166.67", globvar._vleraneblerjepatvsh(null, 100, 2, 20));
		assertEquals("33.33", globvar._vleraneblerjetvsh(null, 100, 2, 20));
	}

	@Test
	public void cdblTakesBothDecimalMarks() throws Exception {
		assertEquals(12.5, globvar._cdbl(null, "12,5"), 0);
		assertEquals(12.5, globvar._cdbl(null, "12.5"), 0);
		// A dot before a comma is taken as a thousands mark, so 1.234,56 reads as 1234.56.
		assertEquals(1234.56, globvar._cdbl(null, "1.234,56"), 0);
		assertEquals(0, globvar._cdbl(null, ""), 0);
	}

	@Test
	public void textToBinaryAndOneBasedMid() throws Exception {
		// Each character becomes eight bits, so '1' (code 49) is 00110001.
		assertEquals("00110001", globvar._texttobinary(null, "1"));
		assertEquals("00110001001100100011001100110100", globvar._texttobinary(null, "1234"));
		// mid counts from 1: it starts at 1 and takes 11 - 6 = 5 characters.
		assertEquals("dyqan", globvar._mid(null, "dyqan_users", 1, globvar._len(null, "dyqan_users") - globvar._len(null, "_users")));
	}
}
