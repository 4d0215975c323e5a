/*
 * Reads snippets from the snippet table through DbConnection and reads idf values from a folder of
 * term,idf files.
 */
package utility;

import bean.Snippet;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LoadDataset {

	public static ArrayList<Snippet> loadDataset() throws IOException {
		try {
			// SQL failures are rethrown wrapped in IOException.
			return readSnippets(DbConnection.getInstance().getConnection().prepareStatement("SELECT * FROM snippet"));
		} catch (SQLException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Returns null when no row matches or when reading fails, after printing the stack trace.
	 */
	public static Snippet getSnippetById(int id) {
		try {
			PreparedStatement statement = DbConnection.getInstance().getConnection()
					.prepareStatement("SELECT * FROM snippet WHERE id = ?");
			statement.setInt(1, id);
			ArrayList<Snippet> snippets = readSnippets(statement);
			if (!snippets.isEmpty())
				return snippets.get(0);
		} catch (IOException | SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static ArrayList<Snippet> readSnippets(PreparedStatement statement) throws SQLException {
		ArrayList<Snippet> snippets = new ArrayList<>();
		// The statement is a resource here too, so it is closed with the result set and cannot be
		// reused by the caller.
		try (statement; ResultSet rs = statement.executeQuery()) {
			while (rs.next()) {
				Snippet snippet = new Snippet();
				snippet.setId(rs.getInt("id"));
				snippet.setCode(rs.getString("code"));
				snippet.setShortDescription(rs.getString("short_description"));
				snippet.setLongDescription(rs.getString("long_description"));
				snippet.setRefinedDescription(rs.getString("refined_description"));
				// Term counts and tokens stay null until preprocessing sets them.
				snippets.add(snippet);
			}
		}
		return snippets;
	}

	// reads the "term,idf" lines of every file that ComputIdf wrote into the folder
	public static Map<String, Double> loadIdf(String folderPath) throws IOException {
		// listFiles returns null when the path is missing or not a directory.
		File[] files = new File(folderPath).listFiles();
		if (files == null)
			throw new IOException("No idf folder: " + folderPath);
		Map<String, Double> idf = new HashMap<>();
		// Reads every file in the folder whatever its name; a term listed twice keeps the value
		// read last.
		for (File file : files) {
			for (String line : Files.readAllLines(file.toPath())) {
				// A line without a comma throws ArrayIndexOutOfBoundsException.
				String[] termAndIdf = line.split(",");
				idf.put(termAndIdf[0], Double.parseDouble(termAndIdf[1]));
			}
		}
		return idf;
	}
}
