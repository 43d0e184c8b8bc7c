/*
 * Tests check the frames IOConvertion builds as arrays of two-character hex strings, one per byte.
 * The quadro helper varies only the fields under test and fixes the rest. The checks cover a full
 * frame, the byte positions of single fields, zero padding, rejection of malformed IP or MAC text,
 * and the checksum of the status request.
 */
package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class IOConvertionTest {

    private final IOConvertion conv = new IOConvertion();

    //Monta o quadro de configuração com os campos dados; os demais ficam fixos
    private List<String> quadro(int tsType, int packetTS, String destIP_IPASI, int destPort_IPASI, int ttl, String destMAC) {
        // The argument order of CreateOutputCommands differs from the helper's: the destination IP
        // and port go near the end.
        return Arrays.asList(conv.CreateOutputCommands(tsType, "192.168.0.10", 1234, "00-1A-2B-3C-4D-5E",
                "239.1.1.1", 5000, packetTS, ttl, destMAC, destIP_IPASI, destPort_IPASI, 1));
    }

    @Test
    public void quadroDeConfiguracaoCompleto() {
        // Lowercase bytes appear next to the uppercase MAC bytes given as input, and the
        // comparison is case-sensitive.
        String[] esperado = ("45 01 22 f0 80 0a 00 00 01 04 00 c0 a8 00 0a 04 d2 ef 01 01 01 13 88 40"
                + " 01 00 5E 01 01 01 00 1A 2B 3C 4D 5E d8").split(" ");
        assertArrayEquals(esperado, quadro(0, 7, "10.0.0.1", 1024, 64, "01-00-5E-01-01-01").toArray());
    }

    @Test
    public void tipoDeTSDependeDoTsType() {
        // Index 3 depends on tsType: with packetTS 3, tsType 0 gives "70" and tsType 1 gives "60".
        assertEquals("70", quadro(0, 3, "10.0.0.1", 1024, 64, "01-00-5E-01-01-01").get(3));
        assertEquals("60", quadro(1, 3, "10.0.0.1", 1024, 64, "01-00-5E-01-01-01").get(3));
    }

    @Test
    public void camposDeUmAlgarismoRecebemZeroAEsquerda() {
        List<String> q = quadro(0, 7, "10.1.2.3", 5, 7, "01-00-5E-01-01-01");
        assertEquals(Arrays.asList("0a", "01", "02", "03", "00", "05"), q.subList(5, 11));
        assertEquals("07", q.get(23));
    }

    @Test
    public void ipOuMacMalFormadoLancaErro() {
        assertThrows(IllegalArgumentException.class, () -> quadro(0, 7, "10.0.1", 1024, 64, "01-00-5E-01-01-01"));
        // A three-octet IP and a colon-separated MAC both throw, so the MAC must use hyphens.
        assertThrows(IllegalArgumentException.class, () -> quadro(0, 7, "10.0.0.1", 1024, 64, "01:00:5E:01:01:01"));
    }

    @Test
    public void requisicaoDeStatusTerminaNoXorDosOutros() {
        String[] req = conv.CreateRequestStatus();
        assertArrayEquals("45 03 04 00 00 00 42".split(" "), req);
        int xor = 0;
        // XOR of all bytes but the last: 0x45^0x03 is 0x46, ^0x04 is 0x42, and the zeros leave it
        // unchanged, which matches the final "42".
        for (int i = 0; i < req.length - 1; i++) xor ^= Integer.parseInt(req[i], 16);
        assertEquals(Integer.parseInt(req[req.length - 1], 16), xor);
    }
}
