/*
 * Launching main finishes it and starts the login screen. Its activity and user lists each hold
 * the single entry the database gives, dyqan and admin.
 */
package b4a.shoptraders2020;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends AppTest {
	@Test
	public void mainOpensTheLoginWithTheActivitiesOfTheDatabase() throws Exception {
		main m = launch(main.class);
		assertTrue(m.isFinishing());
		sales s = (sales) next(m);
		assertEquals("dyqan", s._lactivitet.getText());
		assertEquals(1, s._listviewactivitet.getSize());
		assertEquals("admin", s._lpunonjes.getText());
		assertEquals(1, s._listkamarier.getSize());
	}
}
