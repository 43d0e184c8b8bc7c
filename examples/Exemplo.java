import java.util.Arrays;

import main.CommandsBD;
import main.CreateBD;
import main.IOConvertion;
import main.Serial;

//Exemplo: as classes de main trabalhando juntas (porta serial e banco de dados)
//Uso: java -Dgnu.io.rxtx.SerialPorts=<porta> -cp "target/classes:target/dependency/*" examples/Exemplo.java <porta> <caminho JDBC>
public class Exemplo
{
	public static void main(String[] args) throws Exception
	{
		// args[0] is the serial port and args[1] the JDBC URL; running with fewer than two
		// arguments throws ArrayIndexOutOfBoundsException.
		String porta = args[0];
		String caminho = args[1];
		IOConvertion conv = new IOConvertion();
		Serial serial = new Serial();

		//Lista as portas e envia os quadros de configuração e de status
		Serial.refreshComPorts();
		System.out.println("Portas: " + Arrays.toString(serial.GetAvailablePorts()));
		String[][] quadros = {
			conv.CreateOutputCommands(0, "192.168.0.10", 1234, "00-1A-2B-3C-4D-5E", "239.1.1.1", 5000, 7, 64, "01-00-5E-01-01-01", "10.0.0.1", 1024, 1),
			conv.CreateRequestStatus() };
		for (String[] quadro : quadros)
		{
			System.out.println("Enviado:  " + String.join(" ", quadro));
			System.out.println("Resposta: " + String.join(" ", serial.SendSerialData(porta, quadro)));
		}

		//Cria as tabelas, adiciona e remove um canal e um programa
		CreateBD bd = new CreateBD();
		CommandsBD cmd = new CommandsBD();
		// Results are printed, not checked. The tests show 0 means success and 1 means failure.
		System.out.println("getConnect: " + bd.getConnect(caminho));
		System.out.println("CreateSerialCOM: " + bd.CreateSerialCOM(caminho));
		// The tables must exist before AdicionaCanal. Before this call it returns 1.
		System.out.println("CreateChannelsPrograms: " + bd.CreateChannelsPrograms(caminho));
		System.out.println("AdicionaCanal: " + cmd.AdicionaCanal(caminho, "1", "Canal 1", "por", "canal1.png"));
		System.out.println("AdicionaPrograma: " + cmd.AdicionaPrograma(caminho, "TS", "1", "20121001100000", "-0300", "20121001110000", "-0200",
				"3600", "Jornal", "por", "Noticias", "news", "eng", "BR", "color", "16:9", "L"));
		// The arguments follow RemovePrograma's own order, which differs from AdicionaPrograma:
		// title and duration are swapped, and so are genre and language.
		System.out.println("RemovePrograma: " + cmd.RemovePrograma(caminho, "TS", "1", "20121001100000", "-0300", "20121001110000", "-0200", "Jornal",
				"3600", "Noticias", "por", "news", "eng", "BR", "color", "16:9", "L"));
		System.out.println("RemoveCanal: " + cmd.RemoveCanal(caminho, "1"));
	}
}
