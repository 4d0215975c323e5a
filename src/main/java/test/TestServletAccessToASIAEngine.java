/*
 * Uses the shared engine the way a server would: it initializes once, asks ten times for the
 * description of the same connectivity snippet, prints the last answer, and then adds a new
 * snippet with score 3 to the dataset.
 */
package test;

import api.ASIAEngine;

public class TestServletAccessToASIAEngine {

	public static void main(String[] args) {
		System.out.println("Running...");
		ASIAEngine asiaEngine = ASIAEngine.getInstance();
		asiaEngine.initilize();
		String selectedCode = "ConnectivityManager mgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE); Method dataMtd = ConnectivityManager.class.getDeclaredMethod(setMobileDataEnabled, boolean.class); dataMtd.setAccessible(true); dataMtd.invoke(mgr, true/false);";
		
		String retrievedCloneDescription = "";
		// Repeated calls reuse the loaded data, and only the first call can add unknown terms to
		// the idf table.
		for (int i=0; i<10; i++)
		{
			System.out.println("Calling asiaEngine.findClonesDescriptions(..)");
			retrievedCloneDescription = asiaEngine.findClonesDescriptions(selectedCode);
		}
		System.out.println(retrievedCloneDescription);
		asiaEngine.addNewEntryToDataset("Code\nHere", "This is Description", 3);
		System.out.println("ASIA FINISHED");
	}

}
