/*
 * Checks GetClones on the real dataset: the alarm snippet finds two clones ranked by score, and
 * code without Android terms yields null.
 */
package api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bean.RetrievedDocument;

import ir.Preprocessing;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import utility.ComputIdfTest;
import utility.LoadDataset;

public class GetClonesTest {

	/**
	 * Shared with ASIAEngineTest, which expects its description from the engine.
	 */
	static final String ALARM_CODE = "Intent intent = new Intent(getActivity(), MainActivity.class); intent.setAction(Intent.ACTION_MAIN); intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT); PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), REQUEST_CODE, intent, 0); int alarmType = AlarmManager.ELAPSED_REALTIME; final int FIFTEEN_SEC_MILLIS = 15000; AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(getActivity().ALARM_SERVICE); alarmManager.setRepeating(alarmType, SystemClock.elapsedRealtime() + FIFTEEN_SEC_MILLIS, FIFTEEN_SEC_MILLIS, pendingIntent);";

	/**
	 * Uses the same stopword and Android files as PreprocessingTest; ASIASimTest reuses this
	 * helper.
	 */
	static Preprocessing preprocessing() throws Exception {
		return LoadStartingData.getPreprocessing("./stopword/stop-words-english.txt", "./stopword/stop-words-java.txt",
				"./androidAPI/android-API.csv", "./androidAPI/android_constants.txt");
	}

	@Test
	public void nearCopyComesFirstAndCodeWithoutAndroidTermsGivesNull() throws Exception {
		// Writes the idf files before getIdf reads them.
		ComputIdfTest.runComputIdf();
		Preprocessing preprocessing = preprocessing();
		var idf = LoadStartingData.getIdf("./idf-code-only-entire-dataset");
		var corpus = LoadStartingData.loadCorpus(preprocessing);

		ArrayList<RetrievedDocument> clones = GetClones.getClones(ALARM_CODE, idf, corpus, preprocessing);
		// Exactly two clones for this snippet in the current dataset.
		assertEquals(2, clones.size());
		// Clone ids map back to rows through getSnippetById.
		assertEquals("Set a repeating alarm", LoadDataset.getSnippetById(clones.get(0).getCloneId()).getShortDescription());
		// Clones come sorted by falling score.
		assertTrue(clones.get(0).getSimilarityScore() >= clones.get(1).getSimilarityScore());
		assertTrue(clones.get(1).getSimilarityScore() >= 0.7);

		// No Android tokens, so no clone list at all.
		assertNull(GetClones.getClones("int total = count + 1; return total;", idf, corpus, preprocessing));
	}
}
