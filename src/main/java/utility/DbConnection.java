/*
 * Lazily creates one shared DbConnection that loads the MySQL JDBC driver, then hands out a single
 * cached JDBC Connection built from the static address and credentials, opening a new one whenever
 * it is found closed.
 */
package utility;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DbConnection {

	public static String dbAddress = "jdbc:mysql://localhost:3306/CodeExample?sslMode=DISABLED&serverTimezone=UTC";
	public static String dbUsername = "admin";
	public static String dbPassword = "DB_PASSWORD";
	private static DbConnection datasource;
	Connection conn = null;

	private DbConnection() throws IOException, SQLException {
		try {
			// Loading the driver class registers it with DriverManager; a missing driver is only
			// printed, so the failure shows up later in getConnection.
			Class.forName("com.mysql.cj.jdbc.Driver");

		} catch (ClassNotFoundException e) {

			e.printStackTrace();
		}
	}

	public static DbConnection getInstance() throws IOException, SQLException {
		if (datasource == null) {

			datasource = new DbConnection();
			return datasource;

		} else {

			return datasource;

		}
	}
	
	public Connection getConnection() throws SQLException {

		if (conn == null) {

			conn = DriverManager.getConnection(dbAddress, dbUsername, dbPassword);

		}
		// reopen the connection if it has been closed
		if (conn.isClosed()) {

			conn = DriverManager.getConnection(dbAddress, dbUsername, dbPassword);
		}
		return conn;
	}
}
