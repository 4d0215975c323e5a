/*
 * Two similarity measures between snippets: a cosine of tf-idf weighted term-count maps, and a
 * Jaccard overlap of the tokens found in the Android API, class or constant sets of a
 * Preprocessing.
 */
package ir;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class VSM {

	// cosine of the two tf-idf vectors; NaN when either is zero
	public static double computeTextualSimilarity(Map<String, Double> doc1, Map<String, Double> doc2,
			Map<String, Double> idf) {
		double product = 0, norm1 = 0, norm2 = 0;
		for (Map.Entry<String, Double> term : doc1.entrySet()) {
			// Terms absent from idf keep weight equal to their count, as if idf were 1.0.
			double weight = term.getValue() * idf.getOrDefault(term.getKey(), 1.0);
			norm1 += weight * weight;
			if (doc2.containsKey(term.getKey()))
				product += weight * doc2.get(term.getKey()) * idf.getOrDefault(term.getKey(), 1.0);
		}
		for (Map.Entry<String, Double> term : doc2.entrySet()) {
			double weight = term.getValue() * idf.getOrDefault(term.getKey(), 1.0);
			norm2 += weight * weight;
		}
		// For {alarm 1, toast 2} against {alarm 1} with idf alarm 2, toast 1: weights 2, 2 and 2,
		// product 4, norms 8 and 4, result 4 / √32 ≈ 0.707.
		return product / Math.sqrt(norm1 * norm2);
	}

	// Jaccard overlap of the Android terms of the two snippets; NaN when neither has one
	public static double getAndroidSimilarity(String[] tokens1, String[] tokens2, Preprocessing preprocessing) {
		Set<String> terms1 = androidTerms(tokens1, preprocessing);
		Set<String> terms2 = androidTerms(tokens2, preprocessing);
		Set<String> all = new HashSet<>(terms1);
		all.addAll(terms2);
		// retainAll turns terms1 into the intersection, so the union must be built first; 1 shared
		// term out of 5 gives 0.2.
		terms1.retainAll(terms2);
		return (double) terms1.size() / all.size();
	}

	/**
	 * Keeps a token only on an exact, case-sensitive match in any of the three sets; duplicates
	 * collapse.
	 */
	private static Set<String> androidTerms(String[] tokens, Preprocessing preprocessing) {
		Set<String> terms = new HashSet<>();
		for (String token : tokens) {
			if (preprocessing.androidAPIs.contains(token) || preprocessing.androidClasses.contains(token)
					|| preprocessing.androidConstants.contains(token))
				terms.add(token);
		}
		return terms;
	}
}
