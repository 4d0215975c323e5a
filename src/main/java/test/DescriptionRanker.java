/*
 * Picks, from candidate descriptions paired with similarity scores, the one whose score, boosted
 * by word overlap with the selected code, is highest.
 */
package test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.tuple.ImmutablePair;

public class DescriptionRanker {

	private String selectedCode;
	private ArrayList<ImmutablePair<String, Double>> descriptions;

	public DescriptionRanker(String selectedCode, ArrayList<ImmutablePair<String, Double>> descriptions) {
		this.selectedCode = selectedCode;
		this.descriptions = descriptions;
	}

	// rank = similarity * (1 + share of the description's words found among the code's words)
	public String getBestDescription() {
		Set<String> codeWords = new HashSet<>();
		// Splits at non-word characters, underscores and lower-to-upper humps, so
		// alarmManager.setRepeating(alarm_type gives alarm, manager, set, repeating, alarm, type.
		for (String word : selectedCode.split("[\\W_]+|(?<=[a-z])(?=[A-Z])"))
			codeWords.add(word.toLowerCase());
		// A leading separator leaves an empty first piece.
		codeWords.remove("");
		String best = null;
		double bestRank = 0;
		for (ImmutablePair<String, Double> description : descriptions) {
			// An empty description yields one empty word, so words.length is never 0.
			String[] words = description.left.toLowerCase().trim().split("\\W+");
			int shared = 0;
			for (String word : words) {
				if (codeWords.contains(word))
					shared++;
			}
			// With code words alarm, manager, set, repeating, type, interval, Set a repeating
			// alarm shares 3 of 4 words: 0.8 × 1.75 = 1.4, beating Show a toast at 1.0 × 1 = 1.0.
			double rank = description.right * (1 + (double) shared / words.length);
			// The first candidate is taken whatever its rank; strict greater keeps the earlier one
			// on a tie.
			if (best == null || rank > bestRank) {
				best = description.left;
				bestRank = rank;
			}
		}
		// Null only when the list is empty.
		return best;
	}
}
