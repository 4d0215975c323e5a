/*
 * Computes idf for one slice of a shared word list against a shared list of document term sets, so
 * several instances can split the words between threads.
 */
package ir;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class IdfCalculator implements Runnable {

	private ArrayList<String> words;
	private List<Set<String>> documents;
	private PrintWriter pw;
	private int start;
	private int end;

	public IdfCalculator(ArrayList<String> words, List<Set<String>> documents, PrintWriter pw, int start, int end) {
		this.words = words;
		this.documents = documents;
		this.pw = pw;
		this.start = start;
		this.end = end;
	}

	// writes "word,idf" for the words from start up to end, idf = ln(#documents / #documents holding the word)
	@Override
	public void run() {
		// Math.min lets the last slice pass an end beyond the list size.
		for (int i = start; i < Math.min(end, words.size()); i++) {
			int holding = 0;
			for (Set<String> document : documents) {
				if (document.contains(words.get(i)))
					holding++;
			}
			// With 10 documents and 2 holding the word this writes ln 5 ≈ 1.609; a word held by no
			// document gives Infinity, since holding stays 0.
			pw.println(words.get(i) + "," + Math.log((double) documents.size() / holding));
		}
		// Closes the writer once the slice is done, so each writer belongs to one calculator.
		pw.close();
	}
}
