package main;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

public class CreateBD {
    
   public int getConnect(String caminho){
       Connection C;
        try {
            Class.forName("org.sqlite.JDBC").newInstance();
        } catch( Exception E ){
            System.err.println("Não foi possível carregar o driver");
            E.printStackTrace();
        }
        try{
            C = DriverManager.getConnection(caminho);
            C.close();
            return 0;
        }
        catch( SQLException E ){
            System.out.println("SQLException: " + E.getMessage());
            System.out.println("SQLState:     " + E.getSQLState());
            System.out.println("VendorError:  " + E.getErrorCode());
            return 1;
        }
   }
   
   public int CreateSerialCOM(String caminho){
        Connection C;
        try {
            Class.forName("org.sqlite.JDBC").newInstance();
        } catch( Exception E ){
            E.printStackTrace();
        }
        try{
            C = DriverManager.getConnection(caminho);
            Statement Stmt;
            Stmt = C.createStatement();
                
            String stringbd = "CREATE  TABLE  IF NOT EXISTS \"main\".\"serialcom\" (\"id\" VARCHAR PRIMARY KEY  NOT NULL , \"serial\" VARCHAR, \"connected\" VARCHAR)";
            Stmt.execute( stringbd );
            
            for(int i = 1; i < 16; i++) {
                stringbd = "INSERT INTO \"main\".\"serialcom\" ( \"id\", \"serial\", \"connected\") VALUES ( \""+i+"\" ,\""+"COM"+i+"\", \""+"false"+"\")";
                Stmt.execute( stringbd );
            }
            
            C.close(); Stmt.close();
            return 0;
        }
        catch( SQLException E ){
            System.out.println("SQLException: " + E.getMessage());
            System.out.println("SQLState:     " + E.getSQLState());
            System.out.println("VendorError:  " + E.getErrorCode());
            return 1;
        }
   }
   
   
}
