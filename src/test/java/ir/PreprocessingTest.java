/*
 * Checks cleaning, token splitting, hump and digit splitting, stopword removal and optional
 * stemming against the stopword and Android files.
 */
package ir;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

public class PreprocessingTest {

	static Preprocessing preprocessing(boolean applyPorterStemmer) throws Exception {
		// Both description flags off; only the stemmer setting varies.
		return new Preprocessing(false, false, applyPorterStemmer, "./stopword/stop-words-english.txt",
				"./stopword/stop-words-java.txt", "./androidAPI/android-API.csv", "./androidAPI/android_constants.txt");
	}

	@Test
	public void splitsAtHumpsUnderscoresAndDigitsAndDropsStopWords() throws Exception {
		Preprocessing preprocessing = preprocessing(false);
		String cleaned = preprocessing.CleanText(" alarmManager.setRepeating(FIFTEEN_SEC_MILLIS, the HTMLParser2x); alarm ");
		// Punctuation runs become single spaces and the ends are trimmed; underscores stay.
		assertEquals("alarmManager setRepeating FIFTEEN_SEC_MILLIS the HTMLParser2x alarm", cleaned);
		// Only punctuation cleans to an empty string, which gives an empty array.
		assertArrayEquals(new String[0], preprocessing.SplitForAndroidSim(preprocessing.CleanText("();")));
		// alarm counts twice (alarmManager and alarm); set and the are dropped as stopwords, 2 is
		// removed and x is too short.
		assertEquals(Map.of("alarm", 2.0, "manager", 1.0, "repeating", 1.0, "fifteen", 1.0, "sec", 1.0, "millis", 1.0,
				"html", 1.0, "parser", 1.0), preprocessing.SplitAndTokenize(cleaned));
		// With stemming, setRepeating gives repeat, and alarms and alarm merge into alarm counted
		// twice.
		assertEquals(Map.of("repeat", 1.0, "alarm", 2.0), preprocessing(true).SplitAndTokenize("setRepeating alarms alarm"));
	}
}
