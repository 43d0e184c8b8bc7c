/*
 * Shows a fixed-size About window with the model name, a version line and a picture, and
 * translates the title and version texts at start-up. The constructor builds the components, then
 * reads a language code from config.properties in the working directory. It maps that code to a
 * default Locale, whose resource bundle supplies the texts for the two labels. Any exception while
 * reading or translating is caught, and the labels then keep whatever text they already had.
 */
package main;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

/**
 * Classe FrmSobre.java - Tela "Sobre" que descreve a versão do software e
 * o ano da versão.
 *
 */
public class FrmSobre extends JFrame {

    //propriedades da tela do programa com valores padrão
    private static int LARGURA_DO_PROGRAMA = 566;
    /**
     * Together with the width above, this size is applied in the constructor after initComponents
     * and replaces the 576 by 456 bounds set there.
     */
    private static int ALTURA_DO_PROGRAMA = 448;
    /**
     * idioma_file holds the language code as text and starts at "0", so a config file that cannot
     * be read still leads to Portuguese. SelectIdioma writes the code back into it.
     */
    String serial_file = "0", idioma_file = "0";
    Properties props = new Properties();
    private JButton cmdSobre;
    private JPanel jPanel1;
    private JLabel lblModel;
    private JLabel lblSobre;
    private JLabel lblVersion;

    /* Construtor */
    public FrmSobre() {
        initComponents(); //Incializa
        
        setIconImage(new ImageIcon(getClass().getResource("/images/icone.jpg")).getImage());
        setSize(LARGURA_DO_PROGRAMA, ALTURA_DO_PROGRAMA);
        // Centering must follow setSize, because it uses the window's current size.
        setLocationRelativeTo(null); //Centraliza a janela
        try {
            // getProperties must run first to fill idioma_file. If the mainscreen.idioma key is
            // missing, the value is null and Integer.valueOf throws NumberFormatException. The
            // empty catch then leaves the labels untranslated; a missing bundle key is swallowed
            // the same way.
            getProperties();
            SelectIdioma(Integer.valueOf(idioma_file));
        } catch (Exception E) {
        }
    }
    
    //Carrega as propriedades do arquivo de configuração
    private void getProperties() {
        Properties prop = new Properties();
        try {
            // The file is read relative to the working directory, not the classpath. If it cannot
            // be read, the exception is printed and both fields keep their previous values.
            FileInputStream arquivo = new FileInputStream("config.properties");
            prop.load(arquivo);
            arquivo.close();
            idioma_file = prop.getProperty("mainscreen.idioma");
            serial_file = prop.getProperty("mainscreen.porta");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    //Selecionar o idioma do menu
    private void SelectIdioma(int idioma) {
        // Codes 0, 1 and 2 select pt-BR, en-US and es-ES. Any other number leaves both the locale
        // and the labels as they are. Locale.setDefault changes the default for the whole JVM, not
        // only for this window.
        switch (idioma) {
            case 0:
                idioma_file = "0";
                Locale.setDefault(new Locale("pt", "BR"));
                internacionaliza();
                break;
            case 1:
                idioma_file = "1";
                Locale.setDefault(new Locale("en", "US"));
                internacionaliza();
                break;
            case 2:
                idioma_file = "2";
                Locale.setDefault(new Locale("es", "ES"));
                internacionaliza();
                break;
            default:
                break;
        }
    }

    //Conjunto de dados necessários para internacionalizar as strings
    public void internacionaliza() {
        //Pegar o Locale para saber qual lingua pegar no arquivo
        Locale locale = Locale.getDefault();
        //Ruinicializar a variavel com os dados do aquivo de idioma
        ResourceBundle palavras = ResourceBundle.getBundle("idiomas.Idioma", locale);
        //mudar os textos de cada componente, trocar ou por propriedades(pegar 
        //do arquivo de idiomas)
            
               lblSobre.setText(palavras.getString("sobre"));  
               // Only the title and version labels are translated; lblModel keeps its fixed text.
               // getString throws MissingResourceException for a missing key, and the
               // constructor's catch absorbs it, possibly after lblSobre has already changed.
               lblVersion.setText(palavras.getString("versao")); 
     
        
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanel1 = new JPanel();
        lblVersion = new JLabel();
        lblModel = new JLabel();
        lblSobre = new JLabel();
        cmdSobre = new JButton();

        // Closing disposes only this window instead of exiting the JVM.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("Sobre");
        setAlwaysOnTop(true);
        setFocusCycleRoot(false);
        setFocusable(false);
        // The window stays on top but never takes keyboard focus, so it does not draw input away
        // from other windows.
        setFocusableWindowState(false);
        setResizable(false);
        // With null layouts, every component is placed in absolute pixels by its setBounds call.
        getContentPane().setLayout(null);

        jPanel1.setBackground(new Color(153, 153, 153));
        jPanel1.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jPanel1.setLayout(null);

        // A Font style of 0 is plain, 1 is bold and 3 is bold plus italic.
        lblVersion.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        lblVersion.setText("Versão 1.1.0 - Ano: 2012");
        jPanel1.add(lblVersion);
        lblVersion.setBounds(30, 80, 230, 20);

        lblModel.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        lblModel.setForeground(new Color(51, 51, 255));
        lblModel.setText("TS 9090 ASI-IP");
        jPanel1.add(lblModel);
        lblModel.setBounds(30, 50, 260, 30);

        lblSobre.setFont(new Font("Tahoma", 3, 18)); // NOI18N
        lblSobre.setForeground(new Color(0, 0, 102));
        lblSobre.setText("Sobre");
        jPanel1.add(lblSobre);
        lblSobre.setBounds(30, 20, 260, 22);

        // The button only displays the picture, with its border, fill and focus all turned off. It
        // is added after the labels, and Swing paints earlier-added children on top, so the labels
        // appear over the image.
        cmdSobre.setIcon(new ImageIcon(getClass().getResource("/images/Sobre.png"))); // NOI18N
        cmdSobre.setBorder(BorderFactory.createEtchedBorder());
        cmdSobre.setBorderPainted(false);
        cmdSobre.setContentAreaFilled(false);
        cmdSobre.setFocusPainted(false);
        cmdSobre.setFocusable(false);
        jPanel1.add(cmdSobre);
        cmdSobre.setBounds(10, 10, 540, 400);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 560, 420);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a 576 by 456 window on the screen; the constructor later resizes and recenters
        // it.
        setBounds((screenSize.width-576)/2, (screenSize.height-456)/2, 576, 456);
    }
// </editor-fold>

    public static void main(String args[]) {
        // The window is built and shown on the Swing event thread.
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                new FrmSobre().setVisible(true);
            }
        });
    }
}
