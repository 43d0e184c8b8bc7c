/*
 * Talks to a device over a serial port through the gnu.io CommPortIdentifier API. It can reset the
 * driver's cached port list, list port names, and send a hex-string frame and then collect
 * whatever reply arrives. SendSerialData opens, configures, uses and closes the port within one
 * call, keeping the port and streams in instance fields.
 */
package main;

import gnu.io.CommPortIdentifier;
import gnu.io.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class Serial
{
        private CommPortIdentifier cp;
	private SerialPort porta;
	private OutputStream saida;
	private InputStream entrada;
	
	
	//Força o recarregamento da lista de portas do driver
	public static void refreshComPorts() 
	{
		Field masterIdList_Field;		
		try 
		{
			// Clearing the private static masterIdList by reflection and calling the private
			// loadDriver again makes the next getPortIdentifiers rebuild its port list. Any
			// reflection failure is silently ignored.
			masterIdList_Field = CommPortIdentifier.class.getDeclaredField("masterIdList");
			masterIdList_Field.setAccessible(true);
			masterIdList_Field.set(null, null);

			String temp_string = System.getProperty("java.home") + File.separator + "lib" + File.separator + "javax.comm.properties";
			Method loadDriver_Method = CommPortIdentifier.class.getDeclaredMethod("loadDriver", String.class);
			loadDriver_Method.setAccessible(true);
			loadDriver_Method.invoke(null, temp_string);
		} catch (Exception e) {}
	}
	
	//**************************************************************
	//Retorna as portas seriais existentes no microcomputador
	//**************************************************************
	public String[] GetAvailablePorts()
	{
		List<String> lista = new ArrayList<String>();
		try
		{
			//Enumera as portas disponiveis no computador
			Enumeration listaDePortas = CommPortIdentifier.getPortIdentifiers();
			// If enumeration fails or no port exists, the method returns an empty array.
			while (listaDePortas.hasMoreElements())
			{
				CommPortIdentifier ips = (CommPortIdentifier) listaDePortas.nextElement();//pega a porta disponivel
				lista.add(ips.getName());
				
			}
		}
		catch (Exception e)
		{
		}
		
		String[] outputData = lista.toArray(new String[lista.size()]);
		return outputData;		
	}
	
	//**************************************************************
	//Função para enviar dados para a porta serial
	//**************************************************************
	public String[] SendSerialData(String port, String[] outdata) throws IOException
	{		
            	//Inicialização para o LOCALIZATION
		Locale locale = Locale.getDefault();
		ResourceBundle palavras = ResourceBundle.getBundle("idiomas.Idioma",locale);
		//Fim da inicialização
            	List<String> lista = new ArrayList<String>();
		int byteOut = 0;
		
		byte[] byteIn = new byte[50];
		int bytesLidos = 0;
		try
  		{
			// An unknown or busy port throws here and lands in the catch, which shows a localized
			// warning and returns an empty array.
			cp = CommPortIdentifier.getPortIdentifier(port);
			
			//abrir
			porta = (SerialPort) cp.open("SComm", 2000);
			
			//configurar
			porta.setSerialPortParams(9600,SerialPort.DATABITS_8, SerialPort.STOPBITS_1,SerialPort.PARITY_NONE);
			
			saida=porta.getOutputStream();
			
			for (int i=0; i < outdata.length; i++)
			{
				lista.add(outdata[i]);				
			}
			
			for (int i=0; i < lista.size(); i++)
			{
				// Each hex string is parsed base 16 and written as one byte, so "d2" sends 210. A
				// non-hex entry aborts the send through the catch.
				byteOut = Integer.valueOf(lista.get(i),16);
                                saida.write(byteOut);
			}
			
			// The pauses around the flush give the device time to answer before the available()
			// loop below. That loop reads only bytes already received, at most 50.
			Thread.sleep(100);
                        saida.flush();
			Thread.sleep(100);
			lista.clear();
			
			//ler a resposta
			entrada=porta.getInputStream();
			porta.notifyOnDataAvailable(true);
			while (entrada.available() > 0 && bytesLidos < byteIn.length) bytesLidos += entrada.read(byteIn, bytesLidos, byteIn.length - bytesLidos);
			for (int i=0; i < bytesLidos; i++)
			{
				// Masking turns signed bytes into 0..255. The hex text is not padded, so 0x05
				// comes back as "5" while 0xff stays "ff".
				lista.add(Integer.toHexString(byteIn[i] & 0xFF));			
			}
						
                        porta.close();
			saida.close();
                    
                            	
		}
		catch(Exception e)
		{
                        System.out.println(e);
			lista.clear();
			JOptionPane.showMessageDialog(null, palavras.getString("falha_leitura_gravacao"), "Serial", JOptionPane.WARNING_MESSAGE);
                        if (porta != null) porta.close();
			if (saida != null) saida.close();
		}
		String[] inputData = lista.toArray(new String[lista.size()]);
		return inputData;
	}
	
}
