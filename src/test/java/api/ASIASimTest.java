/*
 * Checks ASIASim scoring: it throws before Initialize, scores a near copy high and unrelated code
 * low, gives zero for very different token counts, and throws on null input.
 */
package api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import utility.ComputIdfTest;

/**
 * Method-name order is required: test a checks the throw before Initialize and then initializes,
 * and test b relies on that state.
 */
@TestMethodOrder(MethodOrderer.MethodName.class)
public class ASIASimTest {

	static final String VIBRATE_CODE = "Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE); vibrator.vibrate(500);";

	@Test
	public void a_scoresNearCopiesHighAndUnrelatedCodeLowOnceInitialized() throws Exception {
		assertThrows(Exception.class, () -> ASIASim.CalculateSim(VIBRATE_CODE, VIBRATE_CODE));
		ComputIdfTest.runComputIdf();
		// Same idf folder that runComputIdf has just written.
		ASIASim.Initialize(GetClonesTest.preprocessing(), "./idf-code-only-entire-dataset");

		double nearCopy = ASIASim.CalculateSim(VIBRATE_CODE,
				"Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE); v.vibrate(300);").getSimilarityScore();
		double unrelated = ASIASim.CalculateSim(VIBRATE_CODE,
				"Toast toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT); toast.show();").getSimilarityScore();
		// Thresholds only, since exact scores depend on the dataset's idf values.
		assertTrue(nearCopy > 0.7, "near copy: " + nearCopy);
		assertTrue(unrelated < 0.3, "unrelated: " + unrelated);
	}

	@Test
	public void b_tokenCountRatioBelowHalfGivesZeroAndNullSnippetThrows() throws Exception {
		// After CleanText and SplitForAndroidSim the second snippet has 3 tokens against 9, under
		// half, which by this test's name gives 0.
		assertEquals(0.0, ASIASim.CalculateSim(VIBRATE_CODE, "vibrator.vibrate(500);").getSimilarityScore());
		// A null snippet must throw rather than score.
		assertThrows(Exception.class, () -> ASIASim.CalculateSim(VIBRATE_CODE, null));
	}
}
