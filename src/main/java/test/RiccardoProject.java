/*
 * Batch tool that reads code snippets from a delimited file, asks the shared engine for a
 * description of each one, and writes the id, code and description to a new CSV file. The engine
 * is initialized once before the loop, so every lookup reuses the same loaded corpus and idf
 * table. A snippet with no match gets an empty string, and code without Android terms gets the
 * engine's error text.
 */
package test;

import api.ASIAEngine;

import com.opencsv.CSVParser;
import com.opencsv.CSVParserBuilder;
import com.opencsv.CSVReader;
import com.opencsv.CSVReaderBuilder;
import com.opencsv.CSVWriter;
import com.opencsv.exceptions.CsvValidationException;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class RiccardoProject {

    public static void main(String[] args) {
        List<Snippet> snippets = ReadData("/Users/sampleuser/Desktop/adana-snippets.csv");
        ASIAEngine asiaEngine = ASIAEngine.getInstance();
        asiaEngine.initilize();
        int counter =0;
        for (Snippet s:snippets)
        {
            counter++;
            String adanaSuggestion = asiaEngine.findClonesDescriptions(s.mJavaCode);
            s.mADANASuggestion = adanaSuggestion;
            System.out.println(counter + " out of "+snippets.size()+" ---> "+s.mADANASuggestion);
        }
        WriteResultBackToCSV(snippets, "/Users/sampleuser/Desktop/adana-snippets-done.csv");
    }


    public static List<Snippet> ReadData(String csvPath)
    {
        List<Snippet> data = new ArrayList<>();

        // The separator is a character that is unlikely to appear in Java code, so commas and
        // quotes inside snippets do not split fields.
        char delimeter = '\u2588'; // this is an obscure character showing a full box
        CSVParser parser = new CSVParserBuilder().withSeparator(delimeter).withEscapeChar('\0') // no escape character, so '\' in code is kept as is
                .build();
        try (Reader br = Files.newBufferedReader(Paths.get(csvPath));
             CSVReader csvReader = new CSVReaderBuilder(br).withCSVParser(parser).build();) {
            String [] nextRecord;
            while ((nextRecord = csvReader.readNext()) != null)
            {
                // Column 0 holds the numeric id and column 1 the code; other columns are ignored.
                // On an IO or validation error, the rows read so far are returned.
                String code = nextRecord[1];
                // Example: the text a\nb, written with a backslash and the letter n, becomes a and
                // b on two lines.
                code=code.replaceAll("\\\\n", "\n"); //replace '\n' (two characters) with '\n' (new line)
                code=code.replaceAll("\\\\t", "\t"); //replace '\t' (two characters) with '\t' (tab space)
                code=code.replaceAll("\\\\r", "\r"); //replace '\r' (two characters) with '\r' (carriage return)
                data.add(new Snippet(Integer.parseInt(nextRecord[0]), code));
            }

        } catch (IOException | CsvValidationException e) {
            e.printStackTrace();
        }

        return data;
    }

    public static void WriteResultBackToCSV(List<Snippet> snippets, String csvPath)
    {
        CSVWriter writer = null;
        try {
            writer = new CSVWriter(new FileWriter(csvPath));

            // One array is reused for every row because writeNext writes it out before the next
            // fill; passing false quotes only the fields that need quotes.
            String[] line = new String[3];
            for (Snippet s : snippets)
            {
                line[0] = String.valueOf(s.mId);
                line[1] = s.mJavaCode;
                line[2] = s.mADANASuggestion;
                writer.writeNext(line, false);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null)
                    writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static class Snippet
    {
        int mId;
        String mJavaCode;
        String mADANASuggestion;

        Snippet(int id, String javaCode)
        {
            mId = id;
            mJavaCode = javaCode;
            mADANASuggestion = null;
        }
    }

}
