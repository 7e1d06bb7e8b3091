package mysql;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * This program demonstrates how to make database connection to MySQL
 * Database server
 *
 */
@BA.Version(1.02f)
@BA.Author("Luca Bianchi")
@BA.ShortName("MysqlHandler")
public class mysqlhandler {
	
	private java.sql.Connection db = null;
	public boolean isConnected = false;
	public String uri = null;
	public String SQLError = null;

	
	public mysqlhandler(){
		
	}
	
    /**
     * in questa funzione apro la connessione al database.
     * @param host indirizzo ip del server database
     * @param dbname nome del database
     * @param user nome dell'utente
     * @param pass password dell'utente
     */
    public void Initialize(String host, String dbname, String user, String pass){
    	java.sql.Connection conn = null;
    	String url = "jdbc:mysql://" + host + "/" + dbname;

		this.uri = url + ",user="+user + ",pass=" +pass;
		
    	try{
			Class.forName("com.mysql.jdbc.Driver").newInstance();
			conn = DriverManager.getConnection(url,user,pass);
			
			db = conn;
			// isConnected turns true only after getConnection succeeds; on failure it keeps its
			// old value and SQLError holds the exception text.
			isConnected = true;
		}
		catch(Exception e){
			SQLError = e.toString();
		}
    }
    
    /**
     * in questa funzione chiudo la connessione al database.
     */
    public void Close(){
    	if(isConnected){
        	try{
        		db.close();
        		// If close throws, isConnected stays true and only SQLError changes.
        		isConnected = false;
    		}
    		catch(Exception e){
    			SQLError = e.toString();
    		}
    	}
    	else{
    		SQLError = "The connection is already closed";
    	}
    }
    
    /**
     * esegue una query sul database
     * @param queryst la stringa contenente la query da eseguire
     * @return se la funzione va a buon fine, ritorna l'oggeto ResultSet da usare per leggere l'output, se no ritorna null
     * @throws SQLException
     */
    public ResultSet Query(String queryst) throws SQLException{
    	// Returns null when not connected or when the query fails, with the reason in SQLError,
    	// which a success never clears.
    	ResultSet rs = null;
    	if(isConnected){
        	try{
        		java.sql.Statement st = db.createStatement();
        		// Closing the returned ResultSet also closes this statement, so the caller only
        		// has to close the result set.
        		st.closeOnCompletion();
        		rs = st.executeQuery(queryst);
    		}
    		catch(Exception e){
    			SQLError = e.toString();
    		}
    	}
    	else{
    		SQLError = "The connection is closed";
    	}
    	return rs;
    }

    /**
     * esegue una query di solo comando sul database
     * @param queryst la stringa contenente la query da eseguire
     * @return true se la funzioneè andata a buon fine e ha eseguito la query, altrimenti false
     * @throws SQLException
     */
    public boolean Exec(String queryst) throws SQLException{
		boolean exec = false;
    	if(isConnected){
        	try(java.sql.Statement st = db.createStatement()){
        		// execute returns false for an update count or no result, so true here means a
        		// command ran; a SELECT gives false.
        		exec = !st.execute(queryst);
    		}
    		catch(Exception e){
    			SQLError = e.toString();
    		}
    	}
    	else{
    		SQLError = "The connection is closed";
    	}
    	return exec;
    }

    public static void main(String[] args){
		ResultSet rs1;
		String test = "";
		
    	mysqlhandler mh1 = new mysqlhandler();
    	try{
    		/*open the connection to the database*/
			mh1.Initialize(args.length > 0 ? args[0] : System.getProperty("mysqlhandler.host", "192.168.61.13"), "dsgest", "dsgestuser1", "<password>");

			if(mh1.SQLError != null){
				System.out.println(mh1.SQLError + "\r\n");
			}
    	
	    	if(mh1.isConnected == true){
	    		System.out.println("Connessione al database aperta\r\n");
	    		
	    		rs1 = mh1.Query("SELECT * FROM iso_codici_nazionali LIMIT 5");
				while(rs1.next()){
					for(int i = 1; i <= rs1.getMetaData().getColumnCount(); i++){
						test += " | " + rs1.getString(i);
					}
					test += "|\r\n";
				}
				rs1.close();
	    		System.out.println(test);
				
	    		/*close the connection to the database*/
	    		mh1.Close();
		    	if(mh1.isConnected == false){
		    		System.out.println("Connessione al database chiusa");
		    	}
		    	else{
		    		System.out.println("La connessione al database non è stata terminata");
		    	}

	    	}
	    	else{
	    		System.out.println("Connessione al database non riuscita");
	    	}
    	}
    	catch(Exception e){e.printStackTrace();}

    }
    
    @BA.ShortName("ResultSet") 
    public static class ResultSetWrapper extends AbsObjectWrapper<ResultSet> {
    	public void Close() throws SQLException{
    		getObject().close();
    	}
    	public void Next() throws SQLException{
    		// Next on the last row leaves the cursor where it is instead of moving past it.
    		if (!getObject().isLast()){
    			getObject().absolute(getObject().getRow()+1);
    		}
    	}
    	public void Prev() throws SQLException{
    		if (!getObject().isFirst()){
    			getObject().absolute(getObject().getRow()-1);
    		}
    	}
    	public int getPosition() throws SQLException{
    		// Positions here start at 0 while JDBC rows start at 1, so JDBC row 1 is position 0;
    		// with no current row getRow gives 0 and this returns -1.
    		return getObject().getRow() - 1;
    	}
    	public void setPosition(int Value) throws SQLException{
    		// Value 2 moves to JDBC row 3.
    		getObject().absolute(Value+1);
    	}
    	public int RowCount() throws SQLException{
    		// Counting jumps to the last row, so the cursor is saved and put back; row 0 means
    		// there was no current row, so it is restored as before the first row.
    		int actRow = getObject().getRow();
    		getObject().last();
    		int rows = getObject().getRow();
    		if(actRow >0){
    			getObject().absolute(actRow);
    		}
    		else{
    			getObject().beforeFirst();
    		}
    		return rows;
    	}
    	public int ColumnCount() throws SQLException{
    		ResultSetMetaData rsmd = getObject().getMetaData(); 
    		int numberOfColumns = rsmd.getColumnCount();
    		return numberOfColumns;
    	}
    	public int GetInt(int colnum) throws SQLException{
    		return getObject().getInt(colnum+1);
    	}
    	public int GetInt2(String colname) throws SQLException{
    		return getObject().getInt(colname);
    	}
    	public String GetString(int colnum) throws SQLException{
    		return getObject().getString(colnum+1);
    	}
    	public String GetString2(String colname) throws SQLException{
    		return getObject().getString(colname);
    	}

    }

}
