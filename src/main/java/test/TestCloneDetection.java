/*
 * Manual check that runs the clone search on one fixed Android alarm snippet and prints what it
 * finds. It builds the Preprocessing instance, idf table and corpus itself, using the same file
 * paths as the engine, and then calls GetClones.getClones directly instead of going through
 * ASIAEngine. Each result is looked up in the dataset and printed with its id, combined score,
 * refined description and short description, highest score first.
 */
package test;

import api.GetClones;
import api.LoadStartingData;

import bean.RetrievedDocument;
import bean.Snippet;

import ir.Preprocessing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang3.tuple.ImmutablePair;

import utility.LoadDataset;

public class TestCloneDetection {

	public static void main(String[] args) {
		
		/*** THIS IS A TEST FILE FOR ASIA TO INVESTIGATE IF IT IS WORKING ON ANDROID SOURCE CODE DATA ***/
		try {
			Preprocessing preprocessing = LoadStartingData.getPreprocessing(
				  "./stopword/stop-words-english.txt",
				  "./stopword/stop-words-java.txt",
				  "./androidAPI/android-API.csv",
				  "./androidAPI/android_constants.txt");
		  
			// The idf table can be loaded before the corpus here because only the corpus depends
			// on the Preprocessing instance.
			Map<String, Double> idf = LoadStartingData.getIdf("./idf-code-only-entire-dataset");
			
			Map<Integer, ImmutablePair<Map<String,Double>, String[]>> corpus = LoadStartingData.loadCorpus(preprocessing);
			
			//************************CHANGE THE INPUT METHOD TO YOUR DESIRE TO SEE THE RETRIEVED RESULTS*******************
			System.out.println("Working...");
			// The string is a single line of Android code; changing it changes which clones score
			// at least 0.7.
			ArrayList<RetrievedDocument> clones = GetClones.getClones("Intent intent = new Intent(getActivity(), MainActivity.class); intent.setAction(Intent.ACTION_MAIN); intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT); PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), REQUEST_CODE,                     intent, 0); int alarmType = AlarmManager.ELAPSED_REALTIME; final int FIFTEEN_SEC_MILLIS = 15000; AlarmManager alarmManager = (AlarmManager)                     getActivity().getSystemService(getActivity().ALARM_SERVICE); alarmManager.setRepeating(alarmType, SystemClock.elapsedRealtime() + FIFTEEN_SEC_MILLIS, FIFTEEN_SEC_MILLIS, pendingIntent);",
					idf,
					corpus,
					preprocessing);
			
			// A count of zero means no corpus snippet reached the similarity threshold.
			if (clones.size() == 0)
				System.out.print("0 Clones Found (given current threshold of min similarity)");
			else
				System.out.printf("%d Clone Found\n", clones.size());
			for (RetrievedDocument clone : clones) {
				Snippet retrievedClone =LoadDataset.getSnippetById(clone.getCloneId());
				System.out.println("-------------------------------------");
				System.out.printf("Clone ID: %d\t|\tScore:%.2f\t|\t%s \t<==original==>\t%s\n", clone.getCloneId(), clone.getSimilarityScore(), retrievedClone.getRefinedDescription(), retrievedClone.getShortDescription());
				System.out.println("-------------------------------------");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}	
		
		/*** END OF TEST FILE FOR ASIA TO INVESTIGATE IF IT IS WORKING ON ANDROID SOURCE CODE DATA ***/
	}

}
