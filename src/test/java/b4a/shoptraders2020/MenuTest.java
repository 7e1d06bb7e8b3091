/*
 * Checks that each button of salesmenu, and of its orders submenu, starts the intended activity,
 * reading the started intent rather than running the new screen.
 */
package b4a.shoptraders2020;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

public class MenuTest extends AppTest {
	private static void opens(Activity a, Object button, Class<?> target) {
		click(button);
		assertEquals(target.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void eachMenuButtonOpensItsActivity() throws Exception {
		salesmenu m = loggedIn();
		opens(m, m._bttavolina, tavolina.class);
		opens(m, m._btarketime, arketime.class);
		opens(m, m._bttableview, tableview.class);
		opens(m, m._btstatistika, statistikaarketimesh.class);
		opens(m, m._btexit, sales.class);
		// Only btorders is followed into its screen, so the orders buttons can be checked in turn.
		click(m._btorders);
		orders o = (orders) next(m);
		opens(o, o._btorderklient, orderklient.class);
		opens(o, o._bttakimeklient, takimeklient.class);
		opens(o, o._btexit, salesmenu.class);
	}
}
