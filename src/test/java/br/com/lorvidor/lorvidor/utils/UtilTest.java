package br.com.lorvidor.lorvidor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import br.com.lorvidor.lorvidor.objetos.Cartao;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void cpfECnpjConferemOsDigitosVerificadores() {
        assertTrue(Util.isCpf("529.982.247-25"));
        assertFalse(Util.isCpf("529.982.247-24"));
        assertFalse(Util.isCpf("111.111.111-11"));
        assertFalse(Util.isCpf("5299822472"));
        assertTrue(Util.isCpfCnpj("11.222.333/0001-81"));
        assertFalse(Util.isCpfCnpj("11.222.333/0001-80"));
        assertFalse(Util.isCpfCnpj("00000000000000"));
        assertTrue(Util.isCpfCnpj("52998224725"));
        assertFalse(Util.isCpfCnpj(""));
    }

    @Test
    public void hashesEmHexadecimalEBase64ParaCaminho() {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Util.stringHash("abc", "SHA1"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Util.stringHash("abc", "MD5"));
        assertEquals("Pz8_", Util.encodeBase64("???"));
    }

    @Test
    public void guardaCriptografadoELeDeVoltaOuNullSemAChave() {
        Activity a = Robolectric.buildActivity(Activity.class).get();
        Cartao cartao = new Cartao();
        cartao.setCartao("**** **** **** 1111");
        Util.saveCryptJsonVar(a, new ArrayList<>(Collections.singletonList(cartao)), "CARTOES");
        String guardado = android.preference.PreferenceManager.getDefaultSharedPreferences(a).getString("CARTOES", "");
        assertFalse(guardado.contains("1111"));
        List<Cartao> lidos = (List<Cartao>) Util.getJsonDecrypt(a, new TypeToken<ArrayList<Cartao>>() {}, "CARTOES");
        assertEquals("**** **** **** 1111", lidos.get(0).getCartao());
        assertNull(Util.getJsonDecrypt(a, new TypeToken<ArrayList<Cartao>>() {}, "CARTOESPREPAGO"));
        assertNull(Util.descriptografar(guardado, "outra chave"));
    }

    @Test
    public void mascarasDosCartoesEPermanencia() {
        assertEquals("**** **** **** 4444", Util.formatarCartao("5555555555554444"));
        assertEquals("**** **** **** 4444", Util.formatarCartao(Util.formatarCartao("5555555555554444")));
        assertEquals("1234 5678 9012 3456 78", Util.formatarCartaoDebito("123456789012345678"));
        assertEquals("2h05min", Util.diferencaHoras(125 * 60000L, 0));
        assertEquals("0h00min", Util.diferencaHoras(59000L, 0));
    }
}
