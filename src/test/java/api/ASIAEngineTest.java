/*
 * Runs the engine end to end against the database: description lookup for known snippets, an error
 * text for code without Android terms, and the insert-then-reinitialize path for a new snippet.
 */
package api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.PreparedStatement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import utility.ComputIdfTest;
import utility.DbConnection;

public class ASIAEngineTest {

	/**
	 * Inserted by the second test and deleted by code after all tests, so reruns start without it.
	 */
	static final String VIEW_CODE = "Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri); viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); startActivity(viewIntent);";

	static ASIAEngine engine = ASIAEngine.getInstance();

	@BeforeAll
	public static void initialize() throws Exception {
		// Writes the idf folder before the engine is initialized.
		ComputIdfTest.runComputIdf();
		engine.initilize();
	}

	@AfterAll
	public static void removeAddedRows() throws Exception {
		// Deletes every row with this code, however many runs added it.
		PreparedStatement statement = DbConnection.getInstance().getConnection().prepareStatement("DELETE FROM snippet WHERE code = ?");
		statement.setString(1, VIEW_CODE);
		statement.executeUpdate();
	}

	@Test
	public void describesByOneOrSeveralClones() {
		assertEquals("Enable mobile data through reflection", engine.findClonesDescriptions(
				"ConnectivityManager mgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE); Method dataMtd = ConnectivityManager.class.getDeclaredMethod(setMobileDataEnabled, boolean.class); dataMtd.setAccessible(true); dataMtd.invoke(mgr, true/false);"));
		assertEquals("Set a repeating alarm with AlarmManager", engine.findClonesDescriptions(GetClonesTest.ALARM_CODE));
		// Plain Java with no Android tokens yields this error text rather than a description.
		assertEquals("ERROR: NO ANDROID TERMS", engine.findClonesDescriptions("int total = count + 1;"));
	}

	@Test
	public void addedSnippetIsFoundAfterInitializingAgain() {
		// Empty before insertion: no stored snippet matches.
		assertEquals("", engine.findClonesDescriptions(VIEW_CODE));
		assertEquals(true, engine.addNewEntryToDataset(VIEW_CODE, "Open a web page in a new task", 4));
		// The new row is only found after initializing again.
		engine.initilize();
		assertEquals("Open a web page in a new task", engine.findClonesDescriptions(VIEW_CODE));
	}
}
