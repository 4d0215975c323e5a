/*
 * Runs the CSV path end to end: reading a one-line snippet file, describing the snippet with the
 * engine and writing id, code and suggestion back as CSV.
 */
package test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import api.ASIAEngine;

import com.opencsv.CSVReader;

import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.ComputIdfTest;

public class RiccardoProjectTest {

	@Test
	public void describesEachSnippetOfTheCsv(@TempDir Path folder) throws Exception {
		Path input = folder.resolve("snippets.csv");
		Path output = folder.resolve("snippets-done.csv");
		Files.writeString(input, "7\u2588Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);\\nv.vibrate(300);\n");

		List<RiccardoProject.Snippet> snippets = RiccardoProject.ReadData(input.toString());
		assertEquals(1, snippets.size());
		assertEquals(7, snippets.get(0).mId);
		// ReadData turns the literal backslash-n into a real line break.
		assertEquals(2, snippets.get(0).mJavaCode.split("\n").length);

		// Writes the idf files before the engine is initialized.
		ComputIdfTest.runComputIdf();
		ASIAEngine engine = ASIAEngine.getInstance();
		engine.initilize();
		snippets.get(0).mADANASuggestion = engine.findClonesDescriptions(snippets.get(0).mJavaCode);
		RiccardoProject.WriteResultBackToCSV(snippets, output.toString());

		// The output is read back as CSV, so the embedded line break must survive quoting.
		try (CSVReader reader = new CSVReader(new FileReader(output.toFile()))) {
			String[] line = reader.readNext();
			assertEquals("7", line[0]);
			assertEquals(snippets.get(0).mJavaCode, line[1]);
			// The expected text is the stored description of the matching vibrate snippet.
			assertEquals("Vibrate the device for 500 milliseconds", line[2]);
		}
	}
}
