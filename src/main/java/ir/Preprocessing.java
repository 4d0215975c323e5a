/*
 * Turns snippet text into the two forms the similarity code compares: raw tokens for exact
 * Android-term matching and lower-cased, split, stop-word-filtered, optionally stemmed term counts
 * for the cosine measure. The constructor loads the stopword lists and the Android API class,
 * method and constant sets from files, which runPreprocessing then needs on every snippet.
 */
package ir;

import bean.Snippet;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import opennlp.tools.stemmer.PorterStemmer;

public class Preprocessing {

	/**
	 * Public because VSM.androidTerms reads these three sets directly.
	 */
	public Set<String> androidAPIs = new HashSet<>();
	public Set<String> androidClasses = new HashSet<>();
	public Set<String> androidConstants = new HashSet<>();
	private Set<String> stopwords = new HashSet<>();
	private boolean considerShortDescription;
	private boolean considerLongDescription;
	/**
	 * Stays null when stemming is off; SplitAndTokenize checks for null before stemming.
	 */
	private PorterStemmer stemmer = null;

	public Preprocessing(boolean considerShortDescription, boolean considerLongDescription, boolean applyPorterStemmer,
			String englishStopwordPath, String javaStopwordPath, String androidApiPath, String androidConstantsPath)
			throws IOException {
		this.considerShortDescription = considerShortDescription;
		this.considerLongDescription = considerLongDescription;
		if (applyPorterStemmer)
			stemmer = new PorterStemmer();
		stopwords.addAll(Files.readAllLines(Paths.get(englishStopwordPath)));
		stopwords.addAll(Files.readAllLines(Paths.get(javaStopwordPath)));
		// one "fully.qualified.ClassName,methodName" a line
		for (String line : Files.readAllLines(Paths.get(androidApiPath))) {
			String[] classAndMethod = line.split(",");
			// Keeps only the simple class name, e.g. android.app.AlarmManager gives AlarmManager;
			// a name without a dot is kept whole, since lastIndexOf returns -1.
			androidClasses.add(classAndMethod[0].substring(classAndMethod[0].lastIndexOf('.') + 1));
			// A line without a comma throws ArrayIndexOutOfBoundsException here and stops
			// construction.
			androidAPIs.add(classAndMethod[1]);
		}
		androidConstants.addAll(Files.readAllLines(Paths.get(androidConstantsPath)));
	}

	// keeps letters, digits and underscores, the tokens separated by single spaces
	public String CleanText(String code) {
		return code.replaceAll("\\W+", " ").trim();
	}

	public String[] SplitForAndroidSim(String cleanedText) {
		// Splitting an empty string yields one empty token, so this returns an empty array
		// instead.
		if (cleanedText.isEmpty())
			return new String[0];
		return cleanedText.split(" ");
	}

	// splits each token at camel-case humps, underscores and digits; returns term -> occurrences
	public Map<String, Double> SplitAndTokenize(String cleanedText) {
		Map<String, Double> terms = new HashMap<>();
		for (String token : SplitForAndroidSim(cleanedText)) {
			// Splits between a lower- and an upper-case letter, before the last capital of a
			// capital run (HTMLParser gives HTML and Parser), at underscores, and drops digit
			// runs: HTMLParser2x gives HTML, Parser and x.
			for (String term : token.split("(?<=[a-z])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])|_|\\d+")) {
				term = term.toLowerCase();
				// The length check also drops the empty pieces left by leading separators;
				// stopwords are matched before stemming, so the lists must hold unstemmed
				// lower-case words.
				if (term.length() < 2 || stopwords.contains(term))
					continue;
				if (stemmer != null)
					term = stemmer.stem(term);
				terms.merge(term, 1.0, Double::sum);
			}
		}
		return terms;
	}

	public List<Snippet> runPreprocessing(List<Snippet> snippets) {
		for (Snippet snippet : snippets) {
			String text = snippet.getCode();
			if (considerShortDescription)
				text += " " + snippet.getShortDescription();
			if (considerLongDescription)
				text += " " + snippet.getLongDescription();
			// Built from the code alone and case kept, because Android terms are matched exactly.
			snippet.setTokenizedCode(SplitForAndroidSim(CleanText(snippet.getCode())));
			snippet.setPreprocessedCode(SplitAndTokenize(CleanText(text)));
		}
		// Returns the same list, whose snippets were changed in place.
		return snippets;
	}
}
