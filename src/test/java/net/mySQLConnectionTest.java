package net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

/**
 * Does one round trip against the database "test" on localhost as root with an empty password. It
 * creates a table and inserts two rows with bound values, then reads them back. It closes,
 * reconnects and counts again, then drops the table.
 */
class mySQLConnectionTest
{
    @Test
    void queriesUpdatesAndReconnects() throws SQLException
    {
        mySQLConnection db = new mySQLConnection("localhost", "test", "root", "");
        db.connect();

        // Dropping first keeps a table left by an earlier failed run from breaking CREATE.
        db.executeUpdate("DROP TABLE IF EXISTS loader_users");
        db.executeUpdate("CREATE TABLE loader_users (id INT PRIMARY KEY, name VARCHAR(40))");
        assertEquals(1, db.executeUpdate("INSERT INTO loader_users VALUES (?, ?)", 1, "ann"));
        // The apostrophe in the name checks that such a value is stored and read back unchanged.
        assertEquals(1, db.executeUpdate("INSERT INTO loader_users VALUES (?, ?)", 2, "bob o'neil"));

        ResultSet one = db.executeQuery("SELECT name FROM loader_users WHERE id = ?", 2);
        assertTrue(one.next());
        assertEquals("bob o'neil", one.getString(1));

        ResultSet all = db.executeQuery("SELECT COUNT(*) FROM loader_users");
        assertTrue(all.next());
        assertEquals(2, all.getInt(1));

        db.close();
        // close must leave the underlying Connection closed.
        assertTrue(db.getConnection().isClosed());

        // After reconnect the count is still 2, so the rows outlive the first connection.
        db.reconnect();
        ResultSet again = db.executeQuery("SELECT COUNT(*) FROM loader_users");
        assertTrue(again.next());
        assertEquals(2, again.getInt(1));

        db.executeUpdate("DROP TABLE loader_users");
        db.close();
    }
}
