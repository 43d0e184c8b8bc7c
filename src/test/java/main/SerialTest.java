/*
 * Tests drive Serial through a device process launched from stubs/ts9090.sh, which exposes a port
 * file named ttyTS9090 in the working directory. The port path is registered in
 * gnu.io.rxtx.SerialPorts before any Serial call, so listing can find it. The checks cover that
 * listing includes the port, that a sent frame comes back byte for byte and is cut to 50 bytes
 * when longer, and that a missing port shows a modal warning and returns an empty array.
 */
package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SerialTest {

    /**
     * The path is absolute because the same string is set in the property, passed to
     * SendSerialData and matched exactly in the port list.
     */
    private static final String PORTA = new File("ttyTS9090").getAbsolutePath();
    private static Process dispositivo;

    //Inicia o substituto do TS 9090 (stubs/ts9090.sh) e espera a sua porta aparecer
    @BeforeClass
    public static void iniciaDispositivo() throws Exception {
        // RXTX reads this property when it enumerates ports, so it is set here before any test
        // runs.
        System.setProperty("gnu.io.rxtx.SerialPorts", PORTA);
        // The script is located through the basedir system property; if that is unset, the path
        // begins with "null". inheritIO sends the script's output to the test console.
        dispositivo = new ProcessBuilder("bash", System.getProperty("basedir") + "/stubs/ts9090.sh", PORTA).inheritIO().start();
        // This polls up to 50 times at 100 ms, about 5 seconds. If the port never appears, the
        // setup continues anyway and the tests fail later.
        for (int i = 0; i < 50 && !new File(PORTA).exists(); i++) Thread.sleep(100);
    }

    @AfterClass
    public static void paraDispositivo() {
        dispositivo.destroy();
    }

    @Test
    public void listaAPortaDoDispositivo() {
        // refreshComPorts is static and runs before the Serial whose list is checked is built.
        Serial.refreshComPorts();
        assertTrue(Arrays.asList(new Serial().GetAvailablePorts()).contains(PORTA));
    }

    @Test
    public void enviaOQuadroERecebeOEco() throws Exception {
        String[] quadro = new IOConvertion().CreateOutputCommands(0, "192.168.0.10", 1234, "00-1A-2B-3C-4D-5E",
                "239.1.1.1", 5000, 7, 64, "01-00-5E-01-01-01", "10.0.0.1", 1024, 1);
        String[] resposta = new Serial().SendSerialData(PORTA, quadro);
        int[] esperado = new int[quadro.length];
        int[] recebido = new int[resposta.length];
        // Parsing both sides to ints makes the comparison ignore letter case and leading zeros in
        // the reply.
        for (int i = 0; i < quadro.length; i++) esperado[i] = Integer.parseInt(quadro[i], 16);
        for (int i = 0; i < resposta.length; i++) recebido[i] = Integer.parseInt(resposta[i], 16);
        assertArrayEquals(esperado, recebido);
        //Resposta maior que o buffer, lida em mais de uma vez: ficam os 50 primeiros bytes, em ordem
        String[] longo = new String[60];
        // toHexString gives unpadded lowercase text (1 is "1", 16 is "10", 50 is "32"), and these
        // expected strings are compared as strings.
        for (int i = 0; i < longo.length; i++) longo[i] = Integer.toHexString(i + 1);
        assertArrayEquals(Arrays.copyOf(longo, 50), new Serial().SendSerialData(PORTA, longo));
    }

    /**
     * The timeout makes the test fail instead of hanging if the modal warning is never closed.
     */
    @Test(timeout = 20000)
    public void portaInexistenteAvisaERetornaVazio() throws Exception {
        final String[] aviso = new String[1];
        //Fecha o aviso modal assim que ele aparece, guardando a sua mensagem
        Timer fecha = new Timer(100, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // The JOptionPane is the first component of the dialog's content pane.
                    aviso[0] = (String) ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage();
                    w.dispose();
                }
            }
        });
        fecha.start();
        String[] resposta = new Serial().SendSerialData(new File("naoexiste").getAbsolutePath(), new IOConvertion().CreateRequestStatus());
        fecha.stop();
        assertEquals(0, resposta.length);
        // The expected text is the falha_leitura_gravacao entry of the idiomas.Idioma bundle for
        // the default locale.
        assertEquals(ResourceBundle.getBundle("idiomas.Idioma").getString("falha_leitura_gravacao"), aviso[0]);
    }
}
