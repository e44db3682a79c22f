package net;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

public class mySQLConnection
{
  private String host, db_name, db_username, db_password;
  private Connection con;

  public mySQLConnection(String host, String db_name, String db_username, String db_password)
  {
    this.host = host;
    this.db_name = db_name;
    this.db_username = db_username;
    this.db_password = db_password;
  }
  
  public mySQLConnection()
  {
    
  }

  /*
   * Return's the active connection in this obejct
   */
  public Connection getConnection()
  {
    return con;
  }

  /*
   * Actually connects to the mysql database, throws a SQLexception
   * if connection fails in anyway
   */
  public void connect() throws SQLException
  {
    this.con = DriverManager.getConnection("jdbc:mysql://" + host + ":3306/" + db_name, db_username, db_password);
  }

  /*
   * Close's the connection to the database, and throws SQLException
   * if of any problems are encountered
   */
  public void close() throws SQLException
  {
    con.close();
  }

  /*
   * Once a connection is lost, we attempt to reconnect
   */
  public void reconnect()
  {
    while (true)
    {
      try
      {
        System.out.println("reconnecting...");
        Thread.sleep(5000);
        this.connect();
        return;
      }
      catch (SQLException e)
      {
        // still unreachable: try again
      }
      catch (InterruptedException ex)
      {
        Logger.getLogger(mySQLConnection.class.getName()).log(Level.SEVERE, null, ex);
        return;
      }
    }
  }

  /*
   * Allows you to execute a query. This is mostly used for query's
   * which dont involve a prepared statements 
   */
  public ResultSet executeQuery(String query) throws SQLException
  {
    Statement st = con.createStatement();
    return st.executeQuery(query);
  }

  /*
   * Allows you to execute a query with variables. This is prepared statements.
   */
  public ResultSet executeQuery(String query, Object... vars) throws SQLException
  {
    PreparedStatement st = con.prepareStatement(query);
    for (int i = 0; i < vars.length; i++)
    {
      st.setObject(i + 1, vars[i]);
    }
    return st.executeQuery();
  }

  /*
   * This method is pretty much just like executeQuery, but is diff for
   * update and insert statements. any other statement but "select" go here
   */
  public int executeUpdate(String query) throws SQLException
  {
    Statement st = con.createStatement();
    try
    {
      return st.executeUpdate(query);
    }
    finally
    {
      st.close();
    }
  }
  
  /*
   * This method is pretty much just like executeQuery, but is diff for
   * update and insert statements. any other statement but "select" go here
   */
  public int executeUpdate(String query, Object... vars) throws SQLException
  {
    PreparedStatement st = con.prepareStatement(query);
    
    try
    {
      for(int i = 0; i< vars.length; i++)
        st.setObject(i+1, vars[i]);

      return st.executeUpdate();
    }
    finally
    {
      st.close();
    }
  }

}
