/*
 * Writes and deletes rows in the channels and programs tables of an SQLite database reached
 * through the JDBC URL passed as caminho. Each of the four methods stands alone. It loads the
 * SQLite driver, opens its own connection, runs one prepared statement with every argument bound
 * as a string, closes the connection and returns 0. If an SQLException occurs, it prints the
 * exception details and returns 1. No connection is kept between calls, so the tables must already
 * exist, as CreateBD.CreateChannelsPrograms builds them, before any of these methods can succeed.
 */
package main;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class CommandsBD {
    
    
     //Adiciona um canal
    public int AdicionaCanal(String caminho,String id_canal,String nome_canal,String idioma_canal,String icon_canal){
        Connection C = null;
        try {
            // The driver class is loaded by reflection so that DriverManager can find it. A
            // failure here is only printed and the method goes on; getConnection below then finds
            // no driver for caminho, throws an SQLException, and the method returns 1.
            Class.forName("org.sqlite.JDBC").newInstance();
        } catch( Exception E ){
            System.err.println("Não foi possível carregar o driver");
            E.printStackTrace();
        }
        try{
            C = DriverManager.getConnection(caminho);
            // id is the primary key of channels, so inserting an id that already exists raises an
            // SQLException and returns 1, leaving the stored row unchanged.
            String stringbd = "INSERT INTO \"main\".\"channels\" ( \"id\", \"display_name\", \"language\", \"icon_src\") VALUES ( ? , ?, ?, ?)";
            PreparedStatement Stmt;
            Stmt = C.prepareStatement(stringbd);
            Stmt.setString(1, id_canal);
            Stmt.setString(2, nome_canal);
            Stmt.setString(3, idioma_canal);
            Stmt.setString(4, icon_canal);
            Stmt.execute();
            // Reaching this line means the statement ran; 0 reports success only and carries no
            // row count.
            C.close(); Stmt.close();
            return 0;
        }
        catch( SQLException E ){
            System.out.println("SQLException: " + E.getMessage());
            System.out.println("SQLState:     " + E.getSQLState());
            System.out.println("VendorError:  " + E.getErrorCode());
            // C is still null when getConnection itself failed, hence the check. An error while
            // closing is dropped so the caller still gets 1.
            try { if (C != null) C.close(); } catch( SQLException F ){}
            return 1;
        }
    }    
    
    
    //Remove um canal
    public int RemoveCanal(String caminho,String id){
        Connection C = null;
        try {
            Class.forName("org.sqlite.JDBC").newInstance();
        } catch( Exception E ){
            System.err.println("Não foi possível carregar o driver");
            E.printStackTrace();
        }
        try{
            C = DriverManager.getConnection(caminho);
            // Deletes the row whose id equals the argument. An id with no row deletes nothing and
            // still returns 0. A null id matches no row, because a comparison with NULL is never
            // true in SQL. Rows in programs that carry this channel_id are not touched.
            String stringbd = "DELETE FROM \"main\".\"channels\" WHERE \"channels\".\"id\" = ?";  
            PreparedStatement Stmt;
            Stmt = C.prepareStatement(stringbd);
            Stmt.setString(1, id);
            Stmt.execute();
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
    
    //Adiciona um programa
    public int AdicionaPrograma(String caminho,String provider_name,  String channel_id,  String start_date_time,  String gmt_start,  String stop_date_time,  String gmt_stop,  String duration,  String program_name,  String program_name_lang,  String description,  String category,  String category_lang,  String country,  String video_colour,  String video_aspect_ratio,  String rating){
        Connection C = null;
        try {
            Class.forName("org.sqlite.JDBC").newInstance();
        } catch( Exception E ){
            System.err.println("Não foi possível carregar o driver");
            E.printStackTrace();
        }
        try{
            C = DriverManager.getConnection(caminho);
            
            // Sixteen columns and sixteen placeholders. The setString indexes below follow this
            // column order, so adding a column means changing the list, the placeholders and the
            // indexes together.
            String stringbd = "INSERT INTO \"main\".\"programs\" (\""
                    + "provider_name\", \""
                    + "channel_id\", \""
                    + "start_date_time\", \""
                    + "gmt_start\", \""
                    + "stop_date_time\", \""
                    + "gmt_stop\", \""
                    + "duration\", \""
                    + "program_name\", \""
                    + "program_name_lang\", \""
                    + "description\", \""
                    + "category\", \""
                    + "category_lang\", \""
                    + "country\", \""
                    + "video_colour\", \""
                    + "video_aspect_ratio\", \""
                    + "rating\") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
            
            PreparedStatement Stmt;
            Stmt = C.prepareStatement(stringbd);
            // Every value, dates, durations and ratings included, is stored as text exactly as
            // passed and no format is checked; for example, a duration of "30" and one of "00:30"
            // are both accepted. programs has no key, so each call adds a row even if an identical
            // one exists.
            Stmt.setString(1, provider_name);
            Stmt.setString(2, channel_id);
            Stmt.setString(3, start_date_time);
            Stmt.setString(4, gmt_start);
            Stmt.setString(5, stop_date_time);
            Stmt.setString(6, gmt_stop);
            Stmt.setString(7, duration);
            Stmt.setString(8, program_name);
            Stmt.setString(9, program_name_lang);
            Stmt.setString(10, description);
            Stmt.setString(11, category);
            Stmt.setString(12, category_lang);
            Stmt.setString(13, country);
            Stmt.setString(14, video_colour);
            Stmt.setString(15, video_aspect_ratio);
            Stmt.setString(16, rating);
            Stmt.execute();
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
    
    
    //Remove um programa
    public int RemovePrograma(String caminho, String provider_name, String channel_id,String start_date_time, String gmt, String stop_date_time, String gmt_stop, String program_name,  String duration, String description, String language, String category, String category_lang, String country, String video_colour, String video_aspect_ratio, String rating){
        Connection C = null;
        try {
            Class.forName("org.sqlite.JDBC").newInstance();
        } catch( Exception E ){
            System.err.println("Não foi possível carregar o driver");
            E.printStackTrace();
        }
        try{
            C = DriverManager.getConnection(caminho);
            // Deletes only rows in which all sixteen columns equal the arguments, so the caller
            // must pass back every value exactly as stored. A single differing character, or any
            // null argument (NULL never compares equal), leaves the row in place and the method
            // still returns 0. Identical duplicate rows are all deleted together.
            String stringbd = "DELETE FROM \"main\".\"programs\" WHERE \""
                    + "provider_name\" = ? "
                    + "AND \"channel_id\" = ? "
                    + "AND \"start_date_time\" = ? "
                    + "AND \"gmt_start\" = ? "
                    + "AND \"stop_date_time\" = ? "
                    + "AND \"gmt_stop\" = ? "
                    + "AND \"duration\" = ? "
                    + "AND \"program_name\" = ? "
                    + "AND \"program_name_lang\" = ? "
                    + "AND \"description\" = ? "
                    + "AND \"category\" = ? "
                    + "AND \"category_lang\" = ? "
                    + "AND \"country\" = ? "
                    + "AND \"video_colour\" = ? "
                    + "AND \"video_aspect_ratio\" = ? "
                    + "AND \"rating\" = ?";
            
            PreparedStatement Stmt;
            Stmt = C.prepareStatement(stringbd);
            // Binding follows the column order of the WHERE clause, not the parameter order. gmt
            // fills gmt_start at 4. duration is declared after program_name but is bound at 7.
            // language fills program_name_lang at 9.
            Stmt.setString(1, provider_name);
            Stmt.setString(2, channel_id);
            Stmt.setString(3, start_date_time);
            Stmt.setString(4, gmt);
            Stmt.setString(5, stop_date_time);
            Stmt.setString(6, gmt_stop);
            Stmt.setString(7, duration);
            Stmt.setString(8, program_name);
            Stmt.setString(9, language);
            Stmt.setString(10, description);
            Stmt.setString(11, category);
            Stmt.setString(12, category_lang);
            Stmt.setString(13, country);
            Stmt.setString(14, video_colour);
            Stmt.setString(15, video_aspect_ratio);
            Stmt.setString(16, rating);
            Stmt.execute();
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
