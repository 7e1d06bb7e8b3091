package mysql;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import anywheresoftware.b4a.AbsObjectWrapper;

public class mysqlhandlerTest {
	private static mysqlhandler connect() {
		mysqlhandler mh = new mysqlhandler();
		mh.Initialize("127.0.0.1:3306", "shoptraders", "shoptraders", "shoptraders");
		assertTrue(mh.SQLError, mh.isConnected);
		return mh;
	}

	@Test
	public void queryExecAndClose() throws Exception {
		mysqlhandler mh = connect();
		// The matching DELETE below runs only if every assertion before it passes, so a failure
		// leaves row 900 in monedha.
		assertTrue(mh.Exec("INSERT INTO monedha (id, emertimi, kursi_blerje, kursi_shitje) VALUES ('900', 'GBP', '120', '121')"));
		mysqlhandler.ResultSetWrapper rs = (mysqlhandler.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new mysqlhandler.ResultSetWrapper(),
				mh.Query("SELECT id, emertimi FROM monedha WHERE id IN ('003', '900') ORDER BY id"));
		assertTrue(rs.IsInitialized());
		// Row 003 must already exist for the count to be 2.
		assertEquals(2, rs.RowCount());
		rs.Next();
		assertEquals("003", rs.GetString(0));
		// Position 1 is the second row, 900, as the next assertions expect.
		rs.setPosition(1);
		assertEquals("900", rs.GetString(0));
		assertEquals("GBP", rs.GetString2("emertimi"));
		rs.Close();
		assertTrue(mh.Exec("DELETE FROM monedha WHERE id = '900'"));
		mh.Close();
		assertFalse(mh.isConnected);
	}

	@Test
	public void failingQueryReturnsNullAndSetsError() throws Exception {
		mysqlhandler mh = connect();
		assertNull(mh.Query("SELECT * FROM no_such_table"));
		assertTrue(mh.SQLError.contains("no_such_table"));
		mh.Close();
		// After Close, Query still returns null rather than throwing, and SQLError is set to a
		// fixed text.
		assertNull(mh.Query("SELECT 1"));
		assertEquals("The connection is closed", mh.SQLError);
	}

	@Test
	public void mainReadsTheServerFromItsSetting() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			mysqlhandler.main(new String[] { "127.0.0.1:3306" });
		} finally {
			// Restored in finally, so later tests print normally even if main throws.
			System.setOut(out);
		}
		String printed = buf.toString();
		assertTrue(printed, printed.contains("Connessione al database aperta"));
		assertTrue(printed, printed.contains(" | AL | Albania|"));
		assertTrue(printed, printed.contains("Connessione al database chiusa"));
	}
}
