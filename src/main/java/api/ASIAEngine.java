/*
 * Holds one shared engine that loads the preprocessing rules, the preprocessed snippet corpus and
 * the idf table, then finds a description for a selected piece of code. initilize must run before
 * findClonesDescriptions, because that method passes all three fields to GetClones.getClones,
 * which reads the shared idf map and adds to it. Found clones are looked up as stored snippets to
 * get their refined descriptions, and when there are several, DescriptionRanker picks one.
 */
package api;

import bean.RetrievedDocument;
import bean.Snippet;

import ir.Preprocessing;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang3.tuple.ImmutablePair;

import test.DescriptionRanker;

import utility.LoadDataset;
import utility.UpdateDataset;

public class ASIAEngine {

	static final boolean FOR_JAR_EXPORT = false;
	
	/**
	 * Created on the first getInstance call; later calls return the same object and the data it
	 * has loaded.
	 */
	static ASIAEngine instance = null;

	Preprocessing preprocessing;
	Map<Integer, ImmutablePair<Map<String, Double>, String[]>> corpus;
	Map<String, Double> idf;

	public static ASIAEngine getInstance() {
		if (instance == null) {
			instance = new ASIAEngine();
		}
		return instance;
	}

	public void initilize() {

		// Preprocessing is built first because loadCorpus runs it over the dataset; on an
		// IOException the stack trace is printed and any field not yet set stays null.
		try {
			preprocessing = LoadStartingData.getPreprocessing(
			"./stopword/stop-words-english.txt",
			"./stopword/stop-words-java.txt",
			"./androidAPI/android-API.csv", 
			"./androidAPI/android_constants.txt");
			corpus = LoadStartingData.loadCorpus(preprocessing);
			idf = LoadStartingData.getIdf(
			"./idf-code-only-entire-dataset");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true when the idf table was not loaded, so a caller can tell that initilize did not
	 * finish.
	 */
	public boolean checkNullness() {
		return idf == null;
	}

	public boolean addNewEntryToDataset(String _code, String _description, int _score  ) {
		boolean res= false;
		try {
			res = UpdateDataset.addSnippet(_code, _description, _score);
		} catch (IOException | PropertyVetoException e) {
			e.printStackTrace();
		}
		return res;

	}
	
	public String findClonesDescriptions(String selectedCode) {
		ArrayList<RetrievedDocument> clones = GetClones.getClones(selectedCode, idf, corpus, preprocessing);
		String retrievedCodeDescriptionFromServer = "";
		// A null list means the code held no Android API, class or constant token; an empty list
		// means no snippet reached the 0.7 score threshold.
		if(clones==null)
			retrievedCodeDescriptionFromServer = "ERROR: NO ANDROID TERMS";
		else if(clones.size()==0)
			retrievedCodeDescriptionFromServer="";
		else if(clones.size()==1)
		{
			Snippet retrievedClone =LoadDataset.getSnippetById(clones.get(0).getCloneId());
			retrievedCodeDescriptionFromServer = retrievedClone.getRefinedDescription();
		}
		else{
			ArrayList<ImmutablePair<String, Double>> allRetrievedCodeDescription = new ArrayList<>();
			for (RetrievedDocument clone : clones) {
				Snippet retrievedClone =LoadDataset.getSnippetById(clone.getCloneId());
				String description=retrievedClone.getRefinedDescription();
				Double ASIA_similarity = clone.getSimilarityScore();
				allRetrievedCodeDescription.add(new ImmutablePair<String, Double>(description, ASIA_similarity));
			}
			DescriptionRanker ranker = new DescriptionRanker(selectedCode, allRetrievedCodeDescription);
			retrievedCodeDescriptionFromServer= ranker.getBestDescription();
		}
		
		return retrievedCodeDescriptionFromServer;
	}

}
