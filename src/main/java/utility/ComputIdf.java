/*
 * Loads the snippet dataset, preprocesses each snippet's code into a term map, and builds the set
 * of terms per document and the distinct vocabulary over the whole dataset. The vocabulary is then
 * cut into index ranges. Each range, with all document sets, goes to an IdfCalculator that runs on
 * its own thread and writes to its own CSV file in one output directory.
 */
package utility;

import bean.Snippet;

import ir.IdfCalculator;
import ir.Preprocessing;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ComputIdf {

	public static boolean considerShortDescription = false;
	public static boolean considerLongDescription = false;
	public static boolean applyPorterStemmer = false;

	public static void main(String[] args) throws IOException {

		// 1. get dataset
		ArrayList<Snippet> snippets = LoadDataset.loadDataset();
		// 2. preprocessing
		Preprocessing preprocessing = new Preprocessing(considerShortDescription, considerLongDescription,
				applyPorterStemmer, "./stopword/stop-words-english.txt", "./stopword/stop-words-java.txt",
				"./androidAPI/android-API.csv", "./androidAPI/android_constants.txt");
		snippets = (ArrayList<Snippet>) preprocessing.runPreprocessing(snippets);

		// create corpus for computing the idf. The corpus is composed by the entire
		// dataset
		Map<Integer, Map<String, Double>> corpus = new HashMap<Integer, Map<String, Double>>();
		for (Snippet snippet : snippets) {
			Map<String, Double> termsInTheDocument = snippet.getPreprocessedCode();
			// Keyed by snippet id, so snippets that share an id keep only the last term map.
			corpus.put(snippet.getId(), termsInTheDocument);
		}
		System.out.println("***Corpus preprocessing done");

		// get the set of words of the corpus
		List<Set<String>> documents = new ArrayList<Set<String>>();
		Set<String> tmpWords = new HashSet<String>();
		// Only the term keys are kept for each document; the Double values of the term map are
		// dropped.
		for (Map<String, Double> doc : corpus.values()) {
			Set<String> document = new HashSet<String>();
			for (String s : doc.keySet()) {
				document.add(s);
				tmpWords.add(s);
			}
			documents.add(document);
		}
		ArrayList<String> words = new ArrayList<String>();
		for (String s : tmpWords) {
			words.add(s);
		}

		// 3. compute idf
		System.out.println("Words: " + words.size());
		System.out.println("Documents: " + documents.size());
		File dir = new File("./idf-code-only-entire-dataset");
		if (!dir.exists() || !dir.isDirectory()) {
			dir.mkdir();
		}
		// split the words into chunks, each processed by its own thread
		for (int i = 0; i < words.size(); i += Math.max(1, words.size() / 12)) {
			File output = new File("./idf-code-only-entire-dataset/idf-" + i + ".csv");
			PrintWriter pw = new PrintWriter(output);
			new Thread(new IdfCalculator(words, documents, pw, i, i + Math.max(1, words.size() / 12))).start();
		}
	}

}
