/*
 * Checks the tf-idf cosine, including NaN for a zero vector, and the Jaccard measure over Android
 * terms.
 */
package ir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

public class VSMTest {

	@Test
	public void cosineOfTfIdfVectorsIsNaNForAZeroVector() {
		Map<String, Double> idf = Map.of("alarm", 2.0, "manager", 0.0, "toast", 1.0);
		assertEquals(1 / Math.sqrt(2), VSM.computeTextualSimilarity(Map.of("alarm", 1.0, "toast", 2.0),
				Map.of("alarm", 1.0), idf), 1e-9);
		// idf 0 weighs manager to zero: weights 2 against 4, product 8, norms 4 and 16, so 8 / 8 =
		// 1.
		assertEquals(1.0, VSM.computeTextualSimilarity(Map.of("alarm", 1.0, "manager", 3.0), Map.of("alarm", 2.0), idf), 1e-9);
		// manager's weight is 0, so norm1 is 0 and 0 / 0 is NaN.
		assertTrue(Double.isNaN(VSM.computeTextualSimilarity(Map.of("manager", 1.0), Map.of("alarm", 1.0), idf)));
		assertTrue(Double.isNaN(VSM.computeTextualSimilarity(Map.of(), Map.of("alarm", 1.0), idf)));
	}

	@Test
	public void androidSimilarityIsJaccardOfAndroidTermsAndNaNWithoutThem() throws Exception {
		Preprocessing preprocessing = PreprocessingTest.preprocessing(false);
		String[] alarm = { "AlarmManager", "setRepeating", "ALARM_SERVICE", "alarmType" };
		String[] toast = { "Toast", "makeText", "AlarmManager", "alarmType" };
		// Only AlarmManager is shared among 5 Android terms in all; alarmType is in no set.
		assertEquals(1.0 / 5, VSM.getAndroidSimilarity(alarm, toast, preprocessing), 1e-9);
		// Both term sets are empty, so 0 / 0.
		assertTrue(Double.isNaN(VSM.getAndroidSimilarity(new String[] { "alarmType" }, new String[0], preprocessing)));
	}
}
