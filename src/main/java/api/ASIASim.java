package api;

import bean.RetrievedDocument;

import ir.Preprocessing;
import ir.VSM;

import java.io.IOException;
import java.util.Map;

/**
 * Static similarity service. Initialize must run before CalculateSim or CountTokens.
 */
public class ASIASim {

	private static Preprocessing preprocessing = null;
	private static Map<String, Double> idf = null;
	/**
	 * ln(78000) is about 11.26; every term missing from the idf data gets this weight.
	 */
	private static double NEW_WORD_IDF_VALUE = Math.log(78000.0); // maximum possible idf value when total number of documents is 78000
	private static boolean SHOW_MISSING_TOKEN_IN_IDF_WARNING = false;

	/**
	 * Replaces the idf map, so any terms FixMissingIDFTerms added earlier are dropped.
	 */
	public static void Initialize(Preprocessing preprocessing_, String idfDataSetPath_) throws IOException {
		preprocessing = preprocessing_;
		idf = LoadStartingData.getIdf(idfDataSetPath_);
	}

	/**
	 * Calculates the similarity between two code snippets.
	 * 
	 * @param codeSnippet1
	 * @param codeSnippet2
	 * @return a RetrievedDocument holding the IR, Android and combined similarity
	 *         of the two snippets
	 */
	public static RetrievedDocument CalculateSim(String codeSnippet1, String codeSnippet2) throws Exception {

		if (preprocessing == null || idf == null) {
			throw new Exception("API is not initialized.");
		} else if (codeSnippet1 == null || codeSnippet2 == null) {
			throw new Exception("NULL parameters");
		}

		// 1. if (#tokens1/#tokens2 < 0.5) then not similar at all [SIM = 0]
		// 2. if (#tokens2/#tokens1 < 0.5) then not similar at all [SIM = 0]
		// 3. else: SIM = Compute Similarity between the two snippets

		String cleanedText1 = preprocessing.CleanText(codeSnippet1);
		String cleanedText2 = preprocessing.CleanText(codeSnippet2);

		String[] tokens1 = preprocessing.SplitForAndroidSim(cleanedText1);
		String[] tokens2 = preprocessing.SplitForAndroidSim(cleanedText2);
		int nToken1 = tokens1.length;
		int nToken2 = tokens2.length;
		// Length-ratio gate: 10 tokens against 4 gives 4/10 = 0.4 < 0.5, so the score is 0 with no
		// further work. With one side empty, 0/n is 0 and the pair scores 0. With both empty, 0/0
		// is NaN, both tests are false and scoring goes on.
		if ((double) nToken1 / nToken2 < 0.5 || (double) nToken2 / nToken1 < 0.5) {
			RetrievedDocument res = new RetrievedDocument();
			res.setAndroidSimilarity(0.0);
			res.setIrSimilarity(0.0);
			res.setSimilarityScore(0.0);
			return res;
		}

		Map<String, Double> splitTokens1 = preprocessing.SplitAndTokenize(cleanedText1);
		Map<String, Double> splitTokens2 = preprocessing.SplitAndTokenize(cleanedText2);

		return CalculateSim(tokens1, tokens2, splitTokens1, splitTokens2);
	}

	/**
	 * Does no null or length-ratio check, so callers pass tokens that are already cleaned and
	 * split. Clone id -1 marks a result not drawn from the corpus.
	 */
	public static RetrievedDocument CalculateSim(String[] tokenizedCodeSnippet1, String[] tokenizedCodeSnippet2,
			Map<String, Double> splitAndTokenizedCodeSnippet1,
			Map<String, Double> splitAndTokenizedCodeSnippet2) throws Exception {

		// Every term must have an idf weight before the VSM call. This permanently grows the
		// shared map.
		FixMissingIDFTerms(splitAndTokenizedCodeSnippet1);
		FixMissingIDFTerms(splitAndTokenizedCodeSnippet2);

		RetrievedDocument result = new RetrievedDocument();

		result.setCloneId(-1);
		result.setIrSimilarity(VSM.computeTextualSimilarity(splitAndTokenizedCodeSnippet1,
				splitAndTokenizedCodeSnippet2, idf));
		result.setAndroidSimilarity(VSM.getAndroidSimilarity(tokenizedCodeSnippet1, tokenizedCodeSnippet2, preprocessing));

		// A NaN Android similarity falls back to IR alone. Otherwise IR 0.8 and Android 0.5 give
		// 0.6*0.8 + 0.4*0.5 = 0.68.
		if (!Double.isNaN(result.getAndroidSimilarity())) {
			result.setSimilarityScore(0.6 * result.getIrSimilarity() + 0.4 * result.getAndroidSimilarity());
		} else {
			result.setSimilarityScore(result.getIrSimilarity());
		}

		// Treat an undefined score as no similarity.
		if (Double.isNaN(result.getSimilarityScore()))
			result.setSimilarityScore(0.0);

		return result;
	}
	
	public static void ShowMissingTokenInIDFDatasetWarning(boolean show) {
		SHOW_MISSING_TOKEN_IN_IDF_WARNING = show;
	}

	// Add tokens with max idf value to the idf set.
	private static void FixMissingIDFTerms(Map<String, Double> normalizedText) {
		for (String key : normalizedText.keySet()) {
			if (!idf.containsKey(key)) {
				idf.put(key, NEW_WORD_IDF_VALUE);
				
				if(SHOW_MISSING_TOKEN_IN_IDF_WARNING) System.out.println("WARNING: missing token in idf dataset: " + key);
			}
		}
	}

	// This is good for counting number of Tokens for a method or code snippet
	public static int CountTokens(String methodText)
	{
		// Needs Initialize first. An empty cleaned text still counts as 1, since splitting ""
		// yields one empty element.
		String cleanedMethod = preprocessing.CleanText(methodText);
		int nTokens = cleanedMethod.split(" ").length;
		return nTokens;
	}
}
