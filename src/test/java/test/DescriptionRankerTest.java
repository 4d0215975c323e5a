/*
 * Checks that DescriptionRanker boosts a lower score by word overlap with the code and keeps the
 * first of two equal ranks.
 */
package test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.junit.jupiter.api.Test;

public class DescriptionRankerTest {

	static String best(String code, List<ImmutablePair<String, Double>> descriptions) {
		return new DescriptionRanker(code, new ArrayList<>(descriptions)).getBestDescription();
	}

	@Test
	public void ranksBySimilarityTimesSharedWordsAndKeepsTheEarlierOnATie() {
		String code = "alarmManager.setRepeating(alarm_type, interval);";
		// Rank 0.8 × 1.75 = 1.4 against 1.0 × 1 = 1.0.
		assertEquals("Set a repeating alarm", best(code, List.of(ImmutablePair.of("Show a toast", 1.0),
				ImmutablePair.of("Set a repeating alarm", 0.8))));
		// Neither shares a word with the code, so both rank 0.9 and the first is kept.
		assertEquals("Show a toast", best(code, List.of(ImmutablePair.of("Show a toast", 0.9),
				ImmutablePair.of("Vibrate the phone", 0.9))));
	}
}
