/*
 * Prepares an SQLite database reached through the JDBC URL caminho. One method only checks that a
 * connection opens. One builds and fills a table of serial ports, and one builds the channels and
 * programs tables that CommandsBD writes to. Each method loads the driver, opens and closes its
 * own connection, and returns 0 on success, or 1 after printing an SQLException.
 */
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
            // The connection is closed at once; the method only reports whether it could be
            // opened.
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
        Connection C = null;
        try {
            Class.forName("org.sqlite.JDBC").newInstance();
        } catch( Exception E ){
            E.printStackTrace();
        }
        try{
            C = DriverManager.getConnection(caminho);
            Statement Stmt;
            Stmt = C.createStatement();
                
            // IF NOT EXISTS keeps an existing table and its rows, so the method can run on every
            // start.
            String stringbd = "CREATE  TABLE  IF NOT EXISTS \"main\".\"serialcom\" (\"id\" VARCHAR PRIMARY KEY  NOT NULL , \"serial\" VARCHAR, \"connected\" VARCHAR)";
            Stmt.execute( stringbd );
            
            // i runs from 1 to 15, giving fifteen rows; for example, i = 3 yields id "3", serial
            // "COM3" and connected "false". OR IGNORE skips any id already present, so on a rerun
            // the stored serial and connected values are not overwritten.
            for(int i = 1; i < 16; i++) {
                stringbd = "INSERT OR IGNORE INTO \"main\".\"serialcom\" ( \"id\", \"serial\", \"connected\") VALUES ( \""+i+"\" ,\""+"COM"+i+"\", \""+"false"+"\")";
                Stmt.execute( stringbd );
            }
            
            C.close(); Stmt.close();
            return 0;
        }
        catch( SQLException E ){
            System.out.println("SQLException: " + E.getMessage());
            System.out.println("SQLState:     " + E.getSQLState());
            System.out.println("VendorError:  " + E.getErrorCode());
            try { if (C != null) C.close(); } catch( SQLException F ){}
            return 1;
        }
   }
   
   //Cria as tabelas de canais e de programas usadas por CommandsBD
   public int CreateChannelsPrograms(String caminho){
        Connection C = null;
        try {
            Class.forName("org.sqlite.JDBC").newInstance();
        } catch( Exception E ){
            E.printStackTrace();
        }
        try{
            C = DriverManager.getConnection(caminho);
            Statement Stmt;
            Stmt = C.createStatement();
                
            String stringbd = "CREATE  TABLE  IF NOT EXISTS \"main\".\"channels\" (\"id\" VARCHAR PRIMARY KEY  NOT NULL , \"display_name\" VARCHAR, \"language\" VARCHAR, \"icon_src\" VARCHAR)";
            Stmt.execute( stringbd );
            
            // programs has no primary key, so repeated identical inserts each add a row. Every
            // column is text, matching the setString bindings in CommandsBD.
            stringbd = "CREATE  TABLE  IF NOT EXISTS \"main\".\"programs\" (\"provider_name\" VARCHAR, \"channel_id\" VARCHAR, \"start_date_time\" VARCHAR, \"gmt_start\" VARCHAR, "
                    + "\"stop_date_time\" VARCHAR, \"gmt_stop\" VARCHAR, \"duration\" VARCHAR, \"program_name\" VARCHAR, \"program_name_lang\" VARCHAR, \"description\" VARCHAR, "
                    + "\"category\" VARCHAR, \"category_lang\" VARCHAR, \"country\" VARCHAR, \"video_colour\" VARCHAR, \"video_aspect_ratio\" VARCHAR, \"rating\" VARCHAR)";
            Stmt.execute( stringbd );
            
            C.close(); Stmt.close();
            return 0;
        }
        catch( SQLException E ){
            System.out.println("SQLException: " + E.getMessage());
            System.out.println("SQLState:     " + E.getSQLState());
            System.out.println("VendorError:  " + E.getErrorCode());
            try { if (C != null) C.close(); } catch( SQLException F ){}
            return 1;
        }
   }
   
}
