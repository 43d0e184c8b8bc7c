/*
 * Builds command frames as arrays of hex strings, one string per byte. CreateOutputCommands turns
 * IP addresses, ports, MAC addresses, a TTL and several mode values into a frame with a fixed
 * field order. That frame starts with three constant bytes and ends with an XOR checksum of
 * everything before it. CreateRequestStatus returns a constant seven-byte frame in the same form.
 * Neither method keeps state, so calls can happen in any order, and the arrays match the
 * hex-string input that Serial.SendSerialData writes byte by byte.
 */
package main;

import java.util.ArrayList;
import java.util.List;

public class IOConvertion {
    	//**************************************************************
	//*****Cálculo auxiliar: transforma campos em bytes de comando***
	//**************************************************************
    	public String[] CreateOutputCommands(
				int tsType,
				String origIP_ASIIP,
				int origPort_ASIIP,
				String origMAC_ASIIP,
				String destIP_ASIIP,
				int destPort_ASIIP,
				int packetTS,
				int ttl,
				String destMAC_ASIIP,
				String destIP_IPASI,
				int destPort_IPASI,
				int loopASI)
	{		
		// Each section below appends its bytes to lista in a fixed order that differs from the
		// parameter order: header (3), TS type (1), loop flag (1), destIP_IPASI (4),
		// destPort_IPASI (2), origIP_ASIIP (4), origPort_ASIIP (2), destIP_ASIIP (4),
		// destPort_ASIIP (2), TTL (1), destMAC_ASIIP (6), origMAC_ASIIP (6) and checksum (1). That
		// is 37 entries when every input is valid, and reordering the sections changes the frame
		// layout.
		List<String> lista = new ArrayList<String>();		
		String[] temp;
		String byteDestIP_IPASI1;
		String byteDestIP_IPASI2;
		String byteDestIP_IPASI3;
		String byteDestIP_IPASI4;
		String byteDestPort_IPASI1 = null;
		String byteDestPort_IPASI2 = null;
		String byteOrigIP_ASIIP1;
		String byteOrigIP_ASIIP2;
		String byteOrigIP_ASIIP3;
		String byteOrigIP_ASIIP4;
		String byteOrigPort_ASIIP1 = null;
		String byteOrigPort_ASIIP2 = null;
		String byteDestIP_ASIIP1;
		String byteDestIP_ASIIP2;
		String byteDestIP_ASIIP3;
		String byteDestIP_ASIIP4;
		String byteDestPort_ASIIP1 = null;
		String byteDestPort_ASIIP2 = null;
		String byteDestMAC_ASIIP1;
		String byteDestMAC_ASIIP2;
		String byteDestMAC_ASIIP3;
		String byteDestMAC_ASIIP4;
		String byteDestMAC_ASIIP5;
		String byteDestMAC_ASIIP6;
		String byteOrigMAC_ASIIP1;
		String byteOrigMAC_ASIIP2;
		String byteOrigMAC_ASIIP3;
		String byteOrigMAC_ASIIP4;
		String byteOrigMAC_ASIIP5;
		String byteOrigMAC_ASIIP6;		
		String byteTTL = null;
		String byteTSType = null;
		String byteLoopASI = null;
		String strTemp;
		
		// These constant leading bytes are included in the XOR checksum computed at the end.
		lista.add("45");
		lista.add("01");
		lista.add("22");
				
		try
		{						
//		 	-------------------TS_TYPE
			if (tsType == 0)
			{				
				switch (packetTS)
				{
					case 1: 
						byteTSType = Integer.toHexString(48);	
						break;
					case 2:	
						byteTSType = Integer.toHexString(80);	
						break;
					case 3: 
						byteTSType = Integer.toHexString(112);			
						break;
					case 4:	
						byteTSType =  Integer.toHexString(144);
						break;
					case 5: 
						byteTSType =  Integer.toHexString(176);	
						break;
					case 6:	
						byteTSType =  Integer.toHexString(208);	
						break;
					case 7: 
						byteTSType =  Integer.toHexString(240);	
						break;								
				}
			}
			else
			{
				switch (packetTS)
				{
					case 1: 
						byteTSType = Integer.toHexString(32);
						break;
					case 2:	
						byteTSType = Integer.toHexString(64);		
						break;
					case 3:	
						byteTSType = Integer.toHexString(96);
						break;
					case 4: 
						byteTSType = Integer.toHexString(128);
						break;
					case 5: 
						byteTSType = Integer.toHexString(160);	
						break;
					case 6:	
						byteTSType = Integer.toHexString(192);	
						break;
					case 7: 
						byteTSType = Integer.toHexString(224);				
						break;
				}
			}
			// A packetTS outside 1..7 leaves byteTSType null and adds a null entry here. The
			// checksum step then fails to parse it and throws IllegalArgumentException.
			lista.add(byteTSType);
			System.out.println("byteTSType = " + byteTSType);
			System.out.println("");
		}
		catch (Exception e)
		{
		}
		
		//---------------------------------------LOOP ASI
		try
		{		
			// Only 0 and 1 add a byte ("00" or "80"). Any other loopASI adds nothing, so the frame
			// is one entry shorter and every later field shifts forward by one.
			if (loopASI == 0)
			{
				byteLoopASI = "00";
				lista.add(byteLoopASI);
			}
			else if (loopASI == 1)
			{
				byteLoopASI = "80";
				lista.add(byteLoopASI);
			}

			System.out.println("loopASI = " + byteLoopASI);
			System.out.println("");
		}
		catch (Exception e)
		{
		}
		//---------------------------------------DEST IP_IPASI
		try
		{		
			temp = destIP_IPASI.split("\\.");
			byteDestIP_IPASI1 = Integer.toHexString(Integer.valueOf(temp[0]));
			byteDestIP_IPASI2 = Integer.toHexString(Integer.valueOf(temp[1]));
			byteDestIP_IPASI3 = Integer.toHexString(Integer.valueOf(temp[2]));
			byteDestIP_IPASI4 = Integer.toHexString(Integer.valueOf(temp[3]));
			
//			Preenche valores com um zero na esquerda, quando estes so possuem um algarismo
			if (byteDestIP_IPASI1.length() == 1)
			{
				byteDestIP_IPASI1 = '0' + byteDestIP_IPASI1;
			}
			if (byteDestIP_IPASI2.length() == 1)
			{
				byteDestIP_IPASI2 = '0' + byteDestIP_IPASI2;
			}
			if (byteDestIP_IPASI3.length() == 1)
			{
				byteDestIP_IPASI3 = '0' + byteDestIP_IPASI3;
			}
			if (byteDestIP_IPASI4.length() == 1)
			{
				byteDestIP_IPASI4 = '0' + byteDestIP_IPASI4;
			}
			
			lista.add(byteDestIP_IPASI1);
			lista.add(byteDestIP_IPASI2);
			lista.add(byteDestIP_IPASI3);
			lista.add(byteDestIP_IPASI4);	
			System.out.println("byteDestIP_IPASI1 = " + byteDestIP_IPASI1);
			System.out.println("byteDestIP_IPASI2 = " + byteDestIP_IPASI2);
			System.out.println("byteDestIP_IPASI3 = " + byteDestIP_IPASI3);
			System.out.println("byteDestIP_IPASI4 = " + byteDestIP_IPASI4);
			System.out.println("");
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("Endereço IP inválido: " + destIP_IPASI, e);
		}
		//---------------------------------------DEST PORT_IPASI
		try
		{						
			// Masking with 0xFFFF keeps the low 16 bits, so the hex text has one to four digits
			// and the switch covers every case. It is left-padded to four digits and split into
			// high byte then low byte. Port 1234 is "4d2", padded to "04d2", giving "04" and "d2";
			// port 0 gives "00", "00"; and -1 gives "ff", "ff".
			strTemp = Integer.toHexString(destPort_IPASI & 0xFFFF);
			
			
			switch(strTemp.length())
			{
				case 1:
					strTemp = "000" + strTemp;
					byteDestPort_IPASI1 = String.valueOf(strTemp.subSequence(0, 2));
					byteDestPort_IPASI2 = String.valueOf(strTemp.subSequence(2, 4));
					break;
				case 2:
					strTemp = "00" + strTemp;
					byteDestPort_IPASI1 = String.valueOf(strTemp.subSequence(0, 2));
					byteDestPort_IPASI2 = String.valueOf(strTemp.subSequence(2, 4));
					break;
				case 3:
					strTemp = "0" + strTemp;
					byteDestPort_IPASI1 = String.valueOf(strTemp.subSequence(0, 2));
					byteDestPort_IPASI2 = String.valueOf(strTemp.subSequence(2, 4));
					break;
				case 4:
					byteDestPort_IPASI1 = String.valueOf(strTemp.subSequence(0, 2));
					byteDestPort_IPASI2 = String.valueOf(strTemp.subSequence(2, 4));
					break;
			}
			
			lista.add(byteDestPort_IPASI1);
			lista.add(byteDestPort_IPASI2);		
			System.out.println("byteDestPort_IPASI1 = " + byteDestPort_IPASI1);
			System.out.println("byteDestPort_IPASI2 = " + byteDestPort_IPASI2);
			System.out.println("");
		}
		catch (Exception e)
		{
		}
		//---------------------------------------ORIG IP_ASIIP
		try
		{						
			// This uses the same octet-to-hex conversion as destIP_IPASI. Invalid input is
			// rethrown as IllegalArgumentException naming origIP_ASIIP.
			temp = origIP_ASIIP.split("\\.");
			byteOrigIP_ASIIP1 = Integer.toHexString(Integer.valueOf(temp[0]));
			byteOrigIP_ASIIP2 = Integer.toHexString(Integer.valueOf(temp[1]));
			byteOrigIP_ASIIP3 = Integer.toHexString(Integer.valueOf(temp[2]));
			byteOrigIP_ASIIP4 = Integer.toHexString(Integer.valueOf(temp[3]));
			
//			Preenche valores com um zero na esquerda, quando estes so possuem um algarismo
			if (byteOrigIP_ASIIP1.length() == 1)
			{
				byteOrigIP_ASIIP1 = '0' + byteOrigIP_ASIIP1;
			}
			if (byteOrigIP_ASIIP2.length() == 1)
			{
				byteOrigIP_ASIIP2 = '0' + byteOrigIP_ASIIP2;
			}
			if (byteOrigIP_ASIIP3.length() == 1)
			{
				byteOrigIP_ASIIP3 = '0' + byteOrigIP_ASIIP3;
			}
			if (byteOrigIP_ASIIP4.length() == 1)
			{
				byteOrigIP_ASIIP4 = '0' + byteOrigIP_ASIIP4;
			}
			
			lista.add(byteOrigIP_ASIIP1);
			lista.add(byteOrigIP_ASIIP2);
			lista.add(byteOrigIP_ASIIP3);
			lista.add(byteOrigIP_ASIIP4);
			System.out.println("byteOrigIP_ASIIP1 = " + byteOrigIP_ASIIP1);
			System.out.println("byteOrigIP_ASIIP2 = " + byteOrigIP_ASIIP2);
			System.out.println("byteOrigIP_ASIIP3 = " + byteOrigIP_ASIIP3);
			System.out.println("byteOrigIP_ASIIP4 = " + byteOrigIP_ASIIP4);
			System.out.println("");
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("Endereço IP inválido: " + origIP_ASIIP, e);
		}
		//---------------------------------------ORIG PORT_ASIIP
		try
		{						
			// This uses the same 16-bit, high-byte-first encoding as destPort_IPASI.
			strTemp = Integer.toHexString(origPort_ASIIP & 0xFFFF);
			
			
			switch(strTemp.length())
			{
				case 1:
					strTemp = "000" + strTemp;
					byteOrigPort_ASIIP1 = String.valueOf(strTemp.subSequence(0, 2));
					byteOrigPort_ASIIP2 = String.valueOf(strTemp.subSequence(2, 4));
					break;
				case 2:
					strTemp = "00" + strTemp;
					byteOrigPort_ASIIP1 = String.valueOf(strTemp.subSequence(0, 2));
					byteOrigPort_ASIIP2 = String.valueOf(strTemp.subSequence(2, 4));
					break;
				case 3:
					strTemp = "0" + strTemp;
					byteOrigPort_ASIIP1 = String.valueOf(strTemp.subSequence(0, 2));
					byteOrigPort_ASIIP2 = String.valueOf(strTemp.subSequence(2, 4));
					break;
				case 4:
					byteOrigPort_ASIIP1 = String.valueOf(strTemp.subSequence(0, 2));
					byteOrigPort_ASIIP2 = String.valueOf(strTemp.subSequence(2, 4));
					break;
			}
			
			lista.add(byteOrigPort_ASIIP1);
			lista.add(byteOrigPort_ASIIP2);		
			System.out.println("byteOrigPort_ASIIP1 = " + byteOrigPort_ASIIP1);
			System.out.println("byteOrigPort_ASIIP2 = " + byteOrigPort_ASIIP2);
			System.out.println("");
		}
		catch (Exception e)
		{
		}	
		//---------------------------------------DEST IP_ASIIP
		try
		{		
			// The same dotted-address conversion is applied to destIP_ASIIP, with the same rethrow
			// on invalid input.
			temp = destIP_ASIIP.split("\\.");
			byteDestIP_ASIIP1 = Integer.toHexString(Integer.valueOf(temp[0]));
			byteDestIP_ASIIP2 = Integer.toHexString(Integer.valueOf(temp[1]));
			byteDestIP_ASIIP3 = Integer.toHexString(Integer.valueOf(temp[2]));
			byteDestIP_ASIIP4 = Integer.toHexString(Integer.valueOf(temp[3]));
			
//			Preenche valores com um zero na esquerda, quando estes so possuem um algarismo
			if (byteDestIP_ASIIP1.length() == 1)
			{
				byteDestIP_ASIIP1 = '0' + byteDestIP_ASIIP1;
			}
			if (byteDestIP_ASIIP2.length() == 1)
			{
				byteDestIP_ASIIP2 = '0' + byteDestIP_ASIIP2;
			}
			if (byteDestIP_ASIIP3.length() == 1)
			{
				byteDestIP_ASIIP3 = '0' + byteDestIP_ASIIP3;
			}
			if (byteDestIP_ASIIP4.length() == 1)
			{
				byteDestIP_ASIIP4 = '0' + byteDestIP_ASIIP4;
			}
			
			lista.add(byteDestIP_ASIIP1);
			lista.add(byteDestIP_ASIIP2);
			lista.add(byteDestIP_ASIIP3);
			lista.add(byteDestIP_ASIIP4);
			System.out.println("byteDestIP_ASIIP1 = " + byteDestIP_ASIIP1);
			System.out.println("byteDestIP_ASIIP2 = " + byteDestIP_ASIIP2);
			System.out.println("byteDestIP_ASIIP3 = " + byteDestIP_ASIIP3);
			System.out.println("byteDestIP_ASIIP4 = " + byteDestIP_ASIIP4);
			System.out.println("");
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("Endereço IP inválido: " + destIP_ASIIP, e);
		}
		//---------------------------------------DEST PORT_ASIIP
		try
		{						
			// This uses the same two-byte, high-byte-first encoding as the other ports.
			strTemp = Integer.toHexString(destPort_ASIIP & 0xFFFF);
			
			
			switch(strTemp.length())
			{
				case 1:
					strTemp = "000" + strTemp;
					byteDestPort_ASIIP1 = String.valueOf(strTemp.subSequence(0, 2));
					byteDestPort_ASIIP2 = String.valueOf(strTemp.subSequence(2, 4));
					break;
				case 2:
					strTemp = "00" + strTemp;
					byteDestPort_ASIIP1 = String.valueOf(strTemp.subSequence(0, 2));
					byteDestPort_ASIIP2 = String.valueOf(strTemp.subSequence(2, 4));
					break;
				case 3:
					strTemp = "0" + strTemp;
					byteDestPort_ASIIP1 = String.valueOf(strTemp.subSequence(0, 2));
					byteDestPort_ASIIP2 = String.valueOf(strTemp.subSequence(2, 4));
					break;
				case 4:
					byteDestPort_ASIIP1 = String.valueOf(strTemp.subSequence(0, 2));
					byteDestPort_ASIIP2 = String.valueOf(strTemp.subSequence(2, 4));
					break;
			}
			
			lista.add(byteDestPort_ASIIP1);
			lista.add(byteDestPort_ASIIP2);	
			System.out.println("byteDestPort_ASIIP1 = " + byteDestPort_ASIIP1);
			System.out.println("byteDestPort_ASIIP2 = " + byteDestPort_ASIIP2);
			System.out.println("");
		}
		catch (Exception e)
		{
		}
		//---------------------------------------TTL
		try
		{						
			// Masking with 0xFF keeps one byte, so the text has one or two digits and is padded to
			// two. For example, ttl 64 gives "40", ttl 5 gives "05", and ttl 300 wraps to 44,
			// giving "2c".
			strTemp = Integer.toHexString(ttl & 0xFF);
			
			
			switch(strTemp.length())
			{
				case 1:
					byteTTL = '0' + strTemp;
					break;
				case 2:
					byteTTL = strTemp;	
					break;
			}
			
			lista.add(byteTTL);
			System.out.println("byteTTL = " + byteTTL);
			System.out.println("");
		}
		catch (Exception e)
		{
		}
		//---------------------------------------DEST MAC_ASIIP		
		try
		{		
			// The MAC must use hyphens and have at least six groups; a null string or fewer groups
			// is rethrown as IllegalArgumentException. Groups are copied unchanged, including
			// their letter case, and are first parsed as hex only by the checksum step below.
			temp = destMAC_ASIIP.split("-");
			byteDestMAC_ASIIP1 = temp[0];
			byteDestMAC_ASIIP2 = temp[1];
			byteDestMAC_ASIIP3 = temp[2];
			byteDestMAC_ASIIP4 = temp[3];
			byteDestMAC_ASIIP5 = temp[4];
			byteDestMAC_ASIIP6 = temp[5];

			lista.add(byteDestMAC_ASIIP1);
			lista.add(byteDestMAC_ASIIP2);
			lista.add(byteDestMAC_ASIIP3);
			lista.add(byteDestMAC_ASIIP4);
			lista.add(byteDestMAC_ASIIP5);			
			lista.add(byteDestMAC_ASIIP6);
						
			System.out.println("byteDestMAC_ASIIP1 = " + byteDestMAC_ASIIP1);
			System.out.println("byteDestMAC_ASIIP2 = " + byteDestMAC_ASIIP2);
			System.out.println("byteDestMAC_ASIIP3 = " + byteDestMAC_ASIIP3);
			System.out.println("byteDestMAC_ASIIP4 = " + byteDestMAC_ASIIP4);
			System.out.println("byteDestMAC_ASIIP5 = " + byteDestMAC_ASIIP5);
			System.out.println("byteDestMAC_ASIIP6 = " + byteDestMAC_ASIIP6);
			System.out.println("");
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("Endereço MAC inválido: " + destMAC_ASIIP, e);
		}		
		//---------------------------------------ORIG MAC_ASIIP		
		try
		{		
			// The origin MAC goes after the destination MAC. It uses the same hyphen splitting and
			// the same rejection of null or short input.
			temp = origMAC_ASIIP.split("-");
			byteOrigMAC_ASIIP1 = temp[0];
			byteOrigMAC_ASIIP2 = temp[1];
			byteOrigMAC_ASIIP3 = temp[2];
			byteOrigMAC_ASIIP4 = temp[3];
			byteOrigMAC_ASIIP5 = temp[4];
			byteOrigMAC_ASIIP6 = temp[5];

			lista.add(byteOrigMAC_ASIIP1);
			lista.add(byteOrigMAC_ASIIP2);
			lista.add(byteOrigMAC_ASIIP3);
			lista.add(byteOrigMAC_ASIIP4);
			lista.add(byteOrigMAC_ASIIP5);			
			lista.add(byteOrigMAC_ASIIP6);
			
			System.out.println("byteOrigMAC_ASIIP1 = " + byteOrigMAC_ASIIP1);
			System.out.println("byteOrigMAC_ASIIP2 = " + byteOrigMAC_ASIIP2);
			System.out.println("byteOrigMAC_ASIIP3 = " + byteOrigMAC_ASIIP3);
			System.out.println("byteOrigMAC_ASIIP4 = " + byteOrigMAC_ASIIP4);
			System.out.println("byteOrigMAC_ASIIP5 = " + byteOrigMAC_ASIIP5);
			System.out.println("byteOrigMAC_ASIIP6 = " + byteOrigMAC_ASIIP6);
			System.out.println("");
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("Endereço MAC inválido: " + origMAC_ASIIP, e);
		}		
		//---------------------------------------CALCULO DE XOR
		try
		{
			// The checksum XORs every entry added so far, header included, and is appended last,
			// so this section must stay after all the others. For the header alone, 0x45 ^ 0x01 =
			// 0x44, and 0x44 ^ 0x22 = 0x66. A null or non-hex entry makes Integer.valueOf throw,
			// which is rethrown with the whole list in the message.
			int xorResult = 0;
			String strXor = null;
			
			for (int i=0; i < lista.size();i++)
			{
				xorResult = xorResult^Integer.valueOf(lista.get(i),16);				
			}
			
			// The mask keeps one byte, and the switch pads it to two hex digits.
			strTemp = Integer.toHexString(xorResult & 0xFF);
			
			
			switch(strTemp.length())
			{
				case 1:
					strXor = '0' + strTemp;
					break;
				case 2:
					strXor = strTemp;	
					break;
			}
			
			lista.add(strXor);
			System.out.println("strXor = " + strXor);
			System.out.println("");
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("Byte inválido no comando: " + lista, e);
		}
		
		String[] outputData = lista.toArray(new String[lista.size()]);
		return outputData;
	}
	
	
	//**************************************************************
	//*****Monta o comando de requisição de status******************
	//**************************************************************
	public String[] CreateRequestStatus()
	{
		// The same header byte opens this frame. The final 42 equals the XOR of the six bytes
		// before it: 0x45 ^ 0x03 = 0x46, then ^ 0x04 = 0x42, and the zero bytes change nothing.
		// This matches the checksum rule of CreateOutputCommands.
		List<String> lista = new ArrayList<String>();		
		lista.add("45");
		lista.add("03");
		lista.add("04");
		lista.add("00");
		lista.add("00");
		lista.add("00");
		lista.add("42");
		
		String[] outputData = lista.toArray(new String[lista.size()]);
		return outputData;
	}
	
	
	
}
