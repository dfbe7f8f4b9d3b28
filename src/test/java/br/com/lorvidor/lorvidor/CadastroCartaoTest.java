/*
 * Checks the saved-credit-card screen end to end against the local web-service server set up by
 * AppTeste. It covers adding a card, refusing a duplicate with a toast, seeing and removing the
 * card from newly built screens, and the error dialog for a number the server rejects.
 */
package br.com.lorvidor.lorvidor;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.listas.ListButtonCartoes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CadastroCartaoTest extends AppTeste {

    private static ListView lista(CadastroCartao cadastro) {
        return cadastro.findViewById(R.id.listCartoes);
    }

    @Test
    public void adicionaORecusaRepetidoERemoveUmCartaoQueSobreviveATela() {
        Servicos servicos = servicos();
        // The list shows the number masked down to its last four digits, "1111".
        CadastroCartao cadastro = cadastrarCartao(servicos, "4111111111111111");
        assertEquals(1, lista(cadastro).getAdapter().getCount());
        ListButtonCartoes linha = (ListButtonCartoes) lista(cadastro).getAdapter().getItem(0);
        assertEquals("**** **** **** 1111", linha.getCartaoMascarado());

        // Adding the same number again keeps a single row and shows the already-registered toast
        // instead.
        adicionarCartao(cadastro, "4111111111111111");
        assertEquals(cadastro.getString(R.string.dialog_cartao_cadastrado), ShadowToast.getTextOfLatestToast());
        assertEquals(1, lista(cadastro).getAdapter().getCount());

        // A newly built activity still lists the card, so it is stored beyond the screen that
        // added it.
        CadastroCartao outra = Robolectric.buildActivity(CadastroCartao.class).setup().get();
        assertEquals(1, lista(outra).getAdapter().getCount());
        linha(lista(outra), 0).findViewById(R.id.botao_deletar).performClick();
        AlertDialog remover = (AlertDialog) dialogo();
        assertEquals("Deseja remover o cartão **** **** **** 1111?", ((TextView) remover.findViewById(android.R.id.message)).getText().toString());
        remover.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal finishes asynchronously. The test waits for the list to empty before building a
        // third screen, which must also show no cards.
        esperar(() -> lista(outra).getAdapter().getCount() == 0);
        assertEquals(0, lista(Robolectric.buildActivity(CadastroCartao.class).setup().get()).getAdapter().getCount());
    }

    @Test
    public void cartaoRecusadoPeloServidorMostraAMensagem() {
        // Differs from the accepted number only in its last digit. The server answers with the
        // invalid-number message and no row is added.
        CadastroCartao cadastro = cadastrarCartao(servicos(), "4111111111111112");
        assertEquals(0, lista(cadastro).getAdapter().getCount());
        assertDialogo("Erro ao adicionar cartão!", "Número de cartão inválido!");
    }
}
