/*
 * Tests for CreateBD and CommandsBD, each run against a new SQLite file in a temporary folder.
 * Every method returns 0 on success and 1 on failure. Each test builds the JDBC URL in @Before,
 * calls the methods under test with it, and reads the tables back through a raw query helper to
 * compare whole rows. Tables must be created before rows are added: adding a channel before
 * CreateChannelsPrograms returns 1.
 */
package main;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BancoDeDadosTest {

    /**
     * TemporaryFolder gives each test a new empty directory and deletes it afterwards, so no table
     * or row carries over between tests.
     */
    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();
    private String caminho;
    private final CreateBD create = new CreateBD();
    private final CommandsBD commands = new CommandsBD();

    @Before
    public void novoBanco() {
        // The file does not exist yet; the SQLite driver creates it on the first connection.
        caminho = "jdbc:sqlite:" + pasta.getRoot() + "/ts9090.db";
    }

    //Lê as linhas de uma consulta, com as colunas separadas por "|"
    private List<String> linhas(String sql) throws Exception {
        List<String> lista = new ArrayList<>();
        try (Connection C = DriverManager.getConnection(caminho); ResultSet rs = C.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                // Column 1 starts the line and columns 2 to the last are appended after '|', so
                // the row (1, COM1, false) becomes "1|COM1|false".
                StringBuilder linha = new StringBuilder(rs.getString(1));
                for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) linha.append('|').append(rs.getString(i));
                lista.add(linha.toString());
            }
        }
        return lista;
    }

    @Test
    public void conexaoAbreSoQuandoAPastaExiste() {
        assertEquals(0, create.getConnect(caminho));
        // The parent folder is missing and the driver does not create directories, so the
        // connection fails and getConnect returns 1.
        assertEquals(1, create.getConnect("jdbc:sqlite:" + pasta.getRoot() + "/naoexiste/ts9090.db"));
    }

    @Test
    public void tabelaSerialTemCOM1aCOM15() throws Exception {
        assertEquals(0, create.CreateSerialCOM(caminho));
        List<String> esperado = new ArrayList<>();
        // The loop stops before 16, giving ids 1 to 15 named COM1 to COM15, each with the third
        // column false.
        for (int i = 1; i < 16; i++) esperado.add(i + "|COM" + i + "|false");
        // Casting sorts ids as numbers; as text, "10" would sort before "2".
        assertEquals(esperado, linhas("SELECT * FROM serialcom ORDER BY CAST(id AS INTEGER)"));
        // A second call on a file whose table already exists must still return 0.
        assertEquals(0, create.CreateSerialCOM(caminho));
    }

    @Test
    public void canalAdicionadoERemovido() throws Exception {
        // The channels table does not exist yet, so the insert fails with 1.
        assertEquals(1, commands.AdicionaCanal(caminho, "1", "Canal 1", "por", "canal1.png"));
        assertEquals(0, create.CreateChannelsPrograms(caminho));
        assertEquals(0, commands.AdicionaCanal(caminho, "1", "Canal 1", "por", "canal1.png"));
        assertEquals(List.of("1|Canal 1|por|canal1.png"), linhas("SELECT * FROM channels"));
        // The same id with different data is rejected with 1, and the first row is left as it was.
        assertEquals(1, commands.AdicionaCanal(caminho, "1", "Outro", "eng", "outro.png"));
        assertEquals(0, commands.RemoveCanal(caminho, "1"));
        assertEquals(List.of(), linhas("SELECT * FROM channels"));
    }

    @Test
    public void programaAdicionadoERemovido() throws Exception {
        assertEquals(0, create.CreateChannelsPrograms(caminho));
        assertEquals(0, commands.AdicionaPrograma(caminho, "TS", "1", "20121001100000", "-0300", "20121001110000", "-0200",
                "3600", "Jornal", "por", "Noticias", "news", "eng", "BR", "color", "16:9", "L"));
        assertEquals(List.of("TS|1|20121001100000|-0300|20121001110000|-0200|3600|Jornal|por|Noticias|news|eng|BR|color|16:9|L"),
                linhas("SELECT * FROM programs"));
        // RemovePrograma takes the fields in a different order from AdicionaPrograma: the name
        // comes before the duration, and "Noticias" before the language.
        assertEquals(0, commands.RemovePrograma(caminho, "TS", "1", "20121001100000", "-0300", "20121001110000", "-0200", "Jornal",
                "3600", "Noticias", "por", "news", "eng", "BR", "color", "16:9", "L"));
        assertEquals(List.of(), linhas("SELECT * FROM programs"));
    }
}
