/*
 * Static helpers that build the data the clone search needs: the idf table, a Preprocessing
 * instance from four word-list files, and the corpus. loadCorpus needs a Preprocessing instance
 * that is already built, because it runs it over every dataset snippet.
 */
package api;

import bean.Snippet;

import ir.Preprocessing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.tuple.ImmutablePair;

import utility.LoadDataset;

public class LoadStartingData {
	
	public static Map<String, Double> getIdf(String folderPath) throws IOException{
		 return LoadDataset.loadIdf(folderPath);
	}
	
	public static Map<Integer, ImmutablePair<Map<String,Double>, String[]>> loadCorpus (Preprocessing preprocessing) throws IOException{

		Map<Integer, ImmutablePair<Map<String, Double>, String[]>> corpus = new HashMap<>();

		ArrayList<Snippet> snippets = LoadDataset.loadDataset();
		snippets = (ArrayList<Snippet>) preprocessing.runPreprocessing(snippets);
		// Keyed by snippet id, with the term map on the left and the tokens on the right; if an id
		// repeats, the last snippet wins.
		for(Snippet snippet : snippets){
			corpus.put(snippet.getId(), new ImmutablePair<>(
					snippet.getPreprocessedCode(),	
					snippet.getTokenizedCode()));
		}

		return corpus;
	}

	public static Preprocessing getPreprocessing(String englishStopwordPath, String javaStopwordPath, String androidApiPath,
										  String androidConstantsPath) throws IOException {
		return new Preprocessing(false,
				false,
				false,
					englishStopwordPath,
					javaStopwordPath,
					androidApiPath,
					androidConstantsPath);
	}
}
