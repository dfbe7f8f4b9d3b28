/*
 * Checks the order of the entries in the services menu by reading each adapter item's name. The
 * expected list has no map entry.
 */
package br.com.lorvidor.lorvidor;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import br.com.lorvidor.lorvidor.listas.ListButtonServicos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicosTest {

    @Test
    public void listaOsServicosNaOrdemDePrepararBotoesSemOMapa() {
        Servicos servicos = Robolectric.buildActivity(Servicos.class).setup().get();
        ListView lista = servicos.findViewById(R.id.listView1);
        List<String> nomes = new ArrayList<>();
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            // Items are read from the adapter rather than from row views, so no row needs to be
            // laid out.
            nomes.add(((ListButtonServicos) lista.getAdapter().getItem(i)).getName());
        }
        assertEquals(java.util.Arrays.asList("Pagamento de ticket", "Cartões pré-pago", "Credenciados",
                "Pagamentos efetuados", "Cadastrar cartão", "Lotação", "Informações"), nomes);
    }
}
