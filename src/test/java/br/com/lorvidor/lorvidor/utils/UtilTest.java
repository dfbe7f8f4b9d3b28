/*
 * Tests CPF and CNPJ check-digit validation and the encrypted JSON storage kept in the default
 * preferences.
 */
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
        // Changing only the last digit makes it fail, so the check digit is verified; a
        // repeated-digit number and a 10-digit string are refused as well.
        assertFalse(Util.isCpf("529.982.247-24"));
        assertFalse(Util.isCpf("111.111.111-11"));
        assertFalse(Util.isCpf("5299822472"));
        assertTrue(Util.isCpfCnpj("11.222.333/0001-81"));
        assertFalse(Util.isCpfCnpj("11.222.333/0001-80"));
        assertFalse(Util.isCpfCnpj("00000000000000"));
        // isCpfCnpj accepts an unformatted 11-digit CPF as well as the formatted CNPJ above.
        assertTrue(Util.isCpfCnpj("52998224725"));
        assertFalse(Util.isCpfCnpj(""));
    }

    @Test
    public void guardaCriptografadoELeDeVoltaOuNullSemAChave() {
        Activity a = Robolectric.buildActivity(Activity.class).get();
        Cartao cartao = new Cartao();
        cartao.setCartao("**** **** **** 1111");
        Util.saveCryptJsonVar(a, new ArrayList<>(Collections.singletonList(cartao)), "CARTOES");
        String guardado = android.preference.PreferenceManager.getDefaultSharedPreferences(a).getString("CARTOES", "");
        // The stored value must not contain the card digits in clear text.
        assertFalse(guardado.contains("1111"));
        List<Cartao> lidos = (List<Cartao>) Util.getJsonDecrypt(a, new TypeToken<ArrayList<Cartao>>() {}, "CARTOES");
        assertEquals("**** **** **** 1111", lidos.get(0).getCartao());
        // A key that was never written reads back as null.
        assertNull(Util.getJsonDecrypt(a, new TypeToken<ArrayList<Cartao>>() {}, "CARTOESPREPAGO"));
        // Decrypting with a different key yields null rather than throwing.
        assertNull(Util.descriptografar(guardado, "outra chave"));
    }
}
