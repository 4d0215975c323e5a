/*
 * Finds corpus snippets similar to a piece of code by combining a weighted term similarity with an
 * Android-token similarity. The input is cleaned once and then split two ways: tokens for the
 * Android measure and a term map for the textual measure. Each corpus entry is scored and kept
 * when its score is at least 0.7, and the kept results are sorted highest score first.
 */
package api;

import bean.RetrievedDocument;

import ir.Preprocessing;
import ir.VSM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.apache.commons.lang3.tuple.ImmutablePair;

public class GetClones {

	public static ArrayList<RetrievedDocument> getClones(String selectedCode,
														 Map<String, Double> idf,
														 Map<Integer, ImmutablePair<Map<String, Double>, String[]>> corpus,
														 Preprocessing preprocessing) {
		ArrayList<RetrievedDocument> clones = new ArrayList<>();

		String cleanedText = preprocessing.CleanText(selectedCode);
		String[] tokens = preprocessing.SplitForAndroidSim(cleanedText);
		boolean containsAndroidSpecificTerms = false;
		for (String key : tokens) {
			if (preprocessing.androidAPIs.contains(key)||preprocessing.androidClasses.contains(key)||preprocessing.androidConstants.contains(key))
			{
				containsAndroidSpecificTerms = true;
				break;
			}
		}
		// Returning null rather than an empty list tells callers that the code has no
		// Android-specific token at all.
		if(!containsAndroidSpecificTerms)
		{
			return null;
		}

		Map<String, Double> splitTokens = preprocessing.SplitAndTokenize(cleanedText);
		// Unknown terms get idf 1.0 in the caller's map, so the map grows and later calls see
		// these entries.
		for (String key : splitTokens.keySet()) {
			if (!idf.containsKey(key))
				idf.put(key, 1.0);
		}

		for (Integer cloneId : corpus.keySet()) {

			RetrievedDocument result = new RetrievedDocument();

			result.setCloneId(cloneId);
			result.setIrSimilarity(VSM.computeTextualSimilarity(splitTokens, corpus.get(cloneId).left, idf));
			result.setAndroidSimilarity(VSM.getAndroidSimilarity(tokens, corpus.get(cloneId).right, preprocessing));

			// Example: IR 0.6 and Android 0.9 give 0.75, which passes; when the Android value is
			// undefined, the IR score alone is used.
			if (!Double.isNaN(result.getAndroidSimilarity())) {
				result.setSimilarityScore(0.5 * result.getIrSimilarity()
						+ 0.5 * result.getAndroidSimilarity());
			} else {
				result.setSimilarityScore(result.getIrSimilarity());
			}

			// Treat an undefined score as no similarity.
			if (Double.isNaN(result.getSimilarityScore()))
				result.setSimilarityScore(0.0);


			if (result.getSimilarityScore() >= 0.7) {
				clones.add(result);
			}
		}
		Collections.sort(clones);

		return clones;
	}

}
