/*
 * Drives the prepaid-card screens from the Servicos menu: adding a card, checking its balance,
 * recharging with a typed card and with a saved one, removing it, and each error the add screen
 * shows. The controle field keeps the CartoesDebito activity, so a test can pause and resume it
 * after a child screen finishes before reading its list.
 */
package br.com.lorvidor.lorvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;

import br.com.lorvidor.lorvidor.objetos.Moeda;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

public class CartoesPrePagoTest extends AppTeste {

    private ActivityController<CartoesDebito> controle;

    private CartoesDebito cartoesDebito() {
        Servicos servicos = servicos();
        tocarServico(servicos, "Cartões pré-pago");
        controle = abrirControle(servicos, CartoesDebito.class);
        return controle.get();
    }

    private static CartoesDebitoAdicionarCartao telaAdicionar(CartoesDebito cartoes) {
        tocar(cartoes, R.id.btadicionar);
        return abrir(cartoes, CartoesDebitoAdicionarCartao.class);
    }

    private static View botao(CartoesDebito cartoes, int linha, int id) {
        ListView lista = cartoes.findViewById(R.id.listCartoes);
        return linha(lista, linha).findViewById(id);
    }

    /**
     * Taps the first row's balance button, waits for a dialog showing the amount in cents
     * formatted by Moeda, then closes it with the neutral button.
     */
    private static void assertSaldo(CartoesDebito cartoes, long centavos) {
        botao(cartoes, 0, R.id.botao_consultar).performClick();
        assertDialogo("Saldo", "Saldo do cartão: " + new Moeda(centavos));
        ((AlertDialog) dialogo()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    }

    @Test
    public void adicionaConsultaRecarregaComCartaoDigitadoESalvoERemove() {
        // A saved card is registered first, so the saved-card recharge below has one to pick.
        cadastrarCartao(servicos(), "5555555555554444");
        CartoesDebito cartoes = cartoesDebito();
        CartoesDebitoAdicionarCartao adicionar = telaAdicionar(cartoes);
        escrever(adicionar, R.id.numeroCartao, "123456789012345678");
        tocar(adicionar, R.id.btAdicionar);
        // The add screen finishes on success. The list screen is paused and resumed before its
        // rows are read.
        esperar(adicionar::isFinishing);
        controle.pause().resume();
        ListView lista = cartoes.findViewById(R.id.listCartoes);
        assertEquals(1, lista.getAdapter().getCount());
        String linha = textos(linha(lista, 0));
        assertTrue(linha, linha.contains("Garagem Centro") && linha.contains("Maria Souza"));
        // The new card starts with a balance of 57 cents.
        assertSaldo(cartoes, 57);

        botao(cartoes, 0, R.id.botao_adicionar).performClick();
        CartoesDebitoAdicionarSaldo saldo = abrir(cartoes, CartoesDebitoAdicionarSaldo.class);
        ((Spinner) saldo.findViewById(R.id.spinnerValores)).setSelection(1);
        tocar(saldo, R.id.btContinuar);
        CartoesDebitoAdicionarSaldoCartao cartao = abrir(saldo, CartoesDebitoAdicionarSaldoCartao.class);
        preencherCartao(cartao, R.id.spinnerBandeira);
        tocar(cartao, R.id.btConfirmar);
        String aprovado = textos(abrir(cartao, CartoesDebitoPagamentoAprovado.class));
        assertTrue(aprovado, aprovado.contains("Recarga de cartão pré-pago") && aprovado.contains("1234 5678 9012 3456 78"));
        botao(cartoes, 0, R.id.botao_consultar).performClick();
        // After the typed-card recharge the balance must be 57 + 5000 + 500 = 5557 cents. The
        // saved-card recharge below adds 2000, for 7557.
        assertSaldo(cartoes, 57 + 5000 + 500);

        botao(cartoes, 0, R.id.botao_adicionar).performClick();
        saldo = abrir(cartoes, CartoesDebitoAdicionarSaldo.class);
        tocar(saldo, R.id.btCartaoCadastrado);
        // Confirms the saved-card dialog opened by SaldoCartaoCadastradoClickListener, leaving the
        // default amount selected.
        dialogoDoFragmento(saldo, "Adicionar Saldo").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        abrir(saldo, CartoesDebitoPagamentoAprovado.class);
        assertSaldo(cartoes, 5557 + 2000);

        botao(cartoes, 0, R.id.botao_deletar).performClick();
        ((AlertDialog) dialogo()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(() -> lista.getAdapter().getCount() == 0);
        // The screen is destroyed and a new one is built, to check that the removal was stored and
        // not only shown.
        controle.pause().stop().destroy();
        assertEquals(0, ((ListView) Robolectric.buildActivity(CartoesDebito.class).setup().get().findViewById(R.id.listCartoes)).getAdapter().getCount());
    }

    @Test
    public void errosAoAdicionarOCartao() {
        CartoesDebito cartoes = cartoesDebito();
        CartoesDebitoAdicionarCartao adicionar = telaAdicionar(cartoes);
        // An empty number is refused with the invalid-card message.
        tocar(adicionar, R.id.btAdicionar);
        assertMensagem(R.string.dialog_msg_cartao_invalido);

        AutoCompleteTextView filtro = adicionar.findViewById(R.id.filtroGaragens);
        filtro.setText("Garagem Shopping");
        // Validating the filter text selects the matching garage in the spinner.
        filtro.performValidation();
        assertEquals("Garagem Shopping", ((Spinner) adicionar.findViewById(R.id.spinnerGaragens)).getSelectedItem().toString());
        escrever(adicionar, R.id.numeroCartao, "123456789012345678");
        tocar(adicionar, R.id.btAdicionar);
        // Cancelling the progress dialog must leave the add button enabled for a retry.
        CartoesDebitoAdicionarCartao.getDialogCancelavel(adicionar).cancel();
        esperar(() -> true);
        assertTrue(adicionar.findViewById(R.id.btAdicionar).isEnabled());
        tocar(adicionar, R.id.btAdicionar);
        // With Garagem Shopping selected, this number is refused as an invalid prepaid card.
        assertMensagem(R.string.dialog_msg_cartao_debito_invalido);

        escrever(adicionar, R.id.numeroCartao, "876543210987654321");
        tocar(adicionar, R.id.btAdicionar);
        // A different number is accepted. Adding it again from a new add screen is refused as
        // already registered.
        esperar(adicionar::isFinishing);
        controle.pause().resume();
        adicionar = telaAdicionar(cartoes);
        escrever(adicionar, R.id.numeroCartao, "876543210987654321");
        tocar(adicionar, R.id.btAdicionar);
        assertMensagem(R.string.dialog_msg_cartao_invalido_cadastrado);

        // With an empty garage list in the shared extras, a newly built add screen refuses a
        // number with the garage message.
        CartoesDebitoAdicionarCartao.getExtras().setGaragens(new ArrayList<>());
        CartoesDebitoAdicionarCartao semGaragem = Robolectric.buildActivity(CartoesDebitoAdicionarCartao.class).setup().get();
        escrever(semGaragem, R.id.numeroCartao, "111111111111111111");
        tocar(semGaragem, R.id.btAdicionar);
        assertMensagem(R.string.dialog_msg_garagem_invalido);
    }
}
