/*
 * Writes the idf files with ComputIdf and checks their values against document counts in the
 * dataset.
 */
package utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

public class ComputIdfTest {

	// runs ComputIdf and waits for the threads that it starts
	public static void runComputIdf() throws Exception {
		// Snapshot of live threads, so only threads started by ComputIdf are joined.
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		ComputIdf.main(new String[0]);
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Waits for new non-daemon threads, so the idf files are complete before anything
			// reads them; threads that end before the second snapshot are simply absent.
			if (!before.contains(thread) && !thread.isDaemon())
				thread.join();
		}
	}

	@Test
	public void idfFilesHoldLnOfDocumentsOverDocumentFrequency() throws Exception {
		runComputIdf();
		Map<String, Double> idf = LoadDataset.loadIdf("./idf-code-only-entire-dataset");
		double documents = LoadDataset.loadDataset().size();
		// vibrator occurs in exactly one snippet, so its idf is ln(documents / 1).
		assertEquals(Math.log(documents / 1), idf.get("vibrator"), 1e-9);
		assertEquals(Math.log(documents / 2), idf.get("alarm"), 1e-9);
		// A missing folder gives an IOException instead of an empty map.
		assertThrows(IOException.class, () -> LoadDataset.loadIdf("./no-such-folder"));
	}
}
