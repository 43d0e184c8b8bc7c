/*
 * Tests open the about window through FrmSobre.main after writing config.properties in the working
 * directory. They then collect the label texts from the first panel of the visible frame and
 * dispose of it. With the idioma key "1" the labels are in English; an unknown value keeps the
 * Portuguese labels.
 */
package main;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

public class FrmSobreTest {

    //Abre a janela pelo main com o idioma dado no config.properties e devolve os textos dos rótulos
    private List<String> rotulos(String idioma) throws Exception {
        // The file is overwritten at each call, and main is expected to take the language from
        // mainscreen.idioma.
        Files.write(Paths.get("config.properties"), ("mainscreen.idioma=" + idioma + "\nmainscreen.porta=COM1\n").getBytes());
        FrmSobre.main(null);
        // An empty task waited on through invokeAndWait returns only after event-thread work
        // queued before it, such as the window built by main.
        EventQueue.invokeAndWait(() -> { });
        List<String> textos = new ArrayList<>();
        for (Frame f : Frame.getFrames()) {
            // getFrames also returns frames disposed by earlier tests, so isVisible keeps only the
            // one just opened.
            if (f instanceof FrmSobre && f.isVisible()) {
                // The title stays "Sobre" in both languages, unlike the last label.
                assertEquals("Sobre", f.getTitle());
                JPanel painel = (JPanel) ((FrmSobre) f).getContentPane().getComponent(0);
                for (Component c : painel.getComponents()) {
                    if (c instanceof JLabel) textos.add(((JLabel) c).getText());
                }
                f.dispose();
            }
        }
        return textos;
    }

    @Test
    public void janelaMostraOIdiomaDoConfig() throws Exception {
        List<String> textos = rotulos("1");
        assertEquals(List.of("Version 1.1.0 - Year: 2012", "TS 9090 ASI-IP", "About"), textos);
    }

    @Test
    public void idiomaDesconhecidoMantemOsRotulosOriginais() throws Exception {
        // With English as the default locale, an unknown idioma must still give the Portuguese
        // texts, so the labels do not follow the JVM locale.
        Locale.setDefault(Locale.ENGLISH);
        List<String> textos = rotulos("9");
        assertEquals(List.of("Versão 1.1.0 - Ano: 2012", "TS 9090 ASI-IP", "Sobre"), textos);
    }
}
