package br.com.lorvidor.lorvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import br.com.lorvidor.lorvidor.objetos.Moeda;

import org.junit.Test;

public class PagarTicketTest extends AppTeste {

    private PagamentoEscanear escanear;

    private PagamentoTicket consultar(String codigo) {
        escrever(escanear, R.id.editTicket, codigo);
        tocar(escanear, R.id.btEnviar);
        return abrir(escanear, PagamentoTicket.class);
    }

    private PagamentoAprovado pagarComCartaoDigitado(PagamentoTicket ticket) {
        tocar(ticket, R.id.btContinuar);
        PagamentoCartao cartao = abrir(ticket, PagamentoCartao.class);
        escrever(cartao, R.id.editNumero, "4111111111111111");
        escrever(cartao, R.id.editValidade, "12/2030");
        escrever(cartao, R.id.editPortador, "Maria Souza");
        ((Spinner) cartao.findViewById(R.id.editBandeira)).setSelection(1);
        tocar(cartao, R.id.btConfirmar);
        return abrir(cartao, PagamentoAprovado.class);
    }

    @Test
    public void pagaOTicketComCartaoDigitadoEOServidorPassaAResponderPago() {
        Servicos servicos = servicos();
        tocarServico(servicos, "Pagamento de ticket");
        escanear = abrir(servicos, PagamentoEscanear.class);

        PagamentoTicket ticket = consultar("000000012345");
        String tela = textos(ticket);
        assertTrue(tela, tela.contains("Garagem Centro") && tela.contains(new Moeda(2200).toString()) && tela.contains("2h15min"));

        PagamentoAprovado aprovado = pagarComCartaoDigitado(ticket);
        String comprovante = textos(aprovado);
        assertTrue(comprovante, comprovante.contains("Pagamento de ticket") && comprovante.contains("Valor: R$ 22,00")
                && comprovante.contains("Ticket pago: 000000012345"));

        tocar(aprovado, R.id.btFinalizar);
        assertTrue(aprovado.isFinishing());
        assertEquals(getString(R.string.ticketpago), ((android.widget.TextView) consultar("000000012345").findViewById(R.id.editValor)).getText().toString());
    }

    private static String getString(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
