package utility;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class UpdateDataset {

	// the description is stored as both the short and the refined description of the new snippet
	public static boolean addSnippet(String code, String description, int score) throws IOException, PropertyVetoException {
		try (PreparedStatement statement = DbConnection.getInstance().getConnection().prepareStatement(
				"INSERT INTO snippet (code, short_description, refined_description, score) VALUES (?, ?, ?, ?)")) {
			statement.setString(1, code);
			statement.setString(2, description);
			statement.setString(3, description);
			statement.setInt(4, score);
			// true only when exactly one row was inserted; SQL errors are printed and reported as
			// false, not thrown
			return statement.executeUpdate() == 1;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}
}
