/*
 * Exercises ticket payment from lookup to receipt: typed and saved cards, the recurring payment
 * unlocked by saving a card, a deep link, and the lookup and validation errors. Most tests call
 * abrirEscanear() or set escanear directly first, because consultar() types into that screen. Each
 * lookup opens PagamentoTicket, and the payment steps chain PagamentoCartao or PagamentoRecorrente
 * into PagamentoAprovado. Validation is checked one error at a time by fixing the reported field
 * and confirming again, which shows the order of the checks.
 */
package br.com.lorvidor.lorvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.lorvidor.lorvidor.objetos.Moeda;

import org.junit.Test;

public class PagarTicketTest extends AppTeste {

    /**
     * Shared by the helpers and null until a test opens the scanning screen, so consultar() must
     * run after that.
     */
    private PagamentoEscanear escanear;

    private PagamentoTicket consultar(String codigo) {
        escrever(escanear, R.id.editTicket, codigo);
        tocar(escanear, R.id.btEnviar);
        // The scanning screen stays underneath, so further lookups can be typed into it after a
        // payment.
        return abrir(escanear, PagamentoTicket.class);
    }

    private PagamentoAprovado pagarComCartaoDigitado(PagamentoTicket ticket) {
        tocar(ticket, R.id.btContinuar);
        PagamentoCartao cartao = abrir(ticket, PagamentoCartao.class);
        preencherCartao(cartao, R.id.editBandeira);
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
        // The amount is checked through Moeda's formatting, while the receipt below is checked
        // against the literal text R$ 22,00.
        assertTrue(tela, tela.contains("Garagem Centro") && tela.contains(new Moeda(2200).toString()) && tela.contains("2h15min"));

        PagamentoAprovado aprovado = pagarComCartaoDigitado(ticket);
        String comprovante = textos(aprovado);
        assertTrue(comprovante, comprovante.contains("Pagamento de ticket") && comprovante.contains("Valor: R$ 22,00")
                && comprovante.contains("Ticket pago: 000000012345"));

        tocar(aprovado, R.id.btFinalizar);
        assertTrue(aprovado.isFinishing());
        // After payment the same ticket is looked up again, and the value field must now show the
        // paid text instead of an amount.
        assertEquals(getString(R.string.ticketpago), ((android.widget.TextView) consultar("000000012345").findViewById(R.id.editValor)).getText().toString());
    }

    private void abrirEscanear() {
        Servicos servicos = servicos();
        tocarServico(servicos, "Pagamento de ticket");
        escanear = abrir(servicos, PagamentoEscanear.class);
    }

    private static void assertComprovante(PagamentoAprovado aprovado, String ticket) {
        String comprovante = textos(aprovado);
        assertTrue(comprovante, comprovante.contains("Pagamento de ticket") && comprovante.contains("Ticket pago: " + ticket));
    }

    @Test
    public void pagaComCartaoSalvoPeloDialogoDeCartaoCadastrado() {
        Servicos servicos = servicos();
        cadastrarCartao(servicos, "5555555555554444");
        abrirEscanear();
        PagamentoTicket ticket = consultar("000000012345");
        tocar(ticket, R.id.btCartaoCadastrado);
        // The masked number is the card detail the dialog shows; its last four digits match the
        // number saved above.
        android.support.v7.app.AlertDialog dialogo = dialogoDoFragmento(ticket, "Pagar Ticket");
        assertDialogo("**** **** **** 4444");
        // Confirming the dialog pays with the saved card, with no card form in between.
        dialogo.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertComprovante(abrir(ticket, PagamentoAprovado.class), "000000012345");
    }

    @Test
    public void salvarCartaoAtivaORecorrenteQuePagaOProximoTicketComASenha() {
        abrirEscanear();
        PagamentoTicket ticket = consultar("000000012345");
        tocar(ticket, R.id.btContinuar);
        PagamentoCartao cartao = abrir(ticket, PagamentoCartao.class);
        preencherCartao(cartao, R.id.editBandeira);
        ((android.widget.CheckBox) cartao.findViewById(R.id.cbSalvar)).setChecked(true);
        escrever(cartao, R.id.editEmail, "maria@exemplo.com");
        escrever(cartao, R.id.editSenha, "segredo");
        // Trace: the first confirm has a valid email and mismatched passwords and gets the
        // confirmation error; the second keeps the mismatch but breaks the email and gets the
        // email error, so email is checked first.
        escrever(cartao, R.id.editSenha2, "outra");
        tocar(cartao, R.id.btConfirmar);
        assertMensagem(R.string.dialog_msg_senha_confirmacao_invalido);
        escrever(cartao, R.id.editEmail, "maria");
        tocar(cartao, R.id.btConfirmar);
        assertMensagem(R.string.dialog_msg_email_invalido);
        escrever(cartao, R.id.editEmail, "maria@exemplo.com");
        escrever(cartao, R.id.editSenha2, "segredo");
        tocar(cartao, R.id.btConfirmar);
        assertComprovante(abrir(cartao, PagamentoAprovado.class), "000000012345");

        // With a card saved for recurring use, the next lookup opens PagamentoRecorrente instead
        // of PagamentoTicket.
        escrever(escanear, R.id.editTicket, "000000077777");
        tocar(escanear, R.id.btEnviar);
        PagamentoRecorrente recorrente = abrir(escanear, PagamentoRecorrente.class);
        assertTrue(textos(recorrente).contains("**** **** **** 1111"));
        // Choosing another card opens the card form, but the recurring screen stays and is driven
        // again below.
        tocar(recorrente, R.id.btOutro);
        abrir(recorrente, PagamentoCartao.class);
        tocar(recorrente, R.id.btConfirmar);
        // An empty password gives a message, while a wrong one is reported through a dialog
        // instead.
        assertMensagem(R.string.dialog_msg_senha_obrigatoria);
        escrever(recorrente, R.id.editSenha, "errada");
        tocar(recorrente, R.id.btConfirmar);
        assertDialogo("Senha do pagamento recorrente inválida!");
        escrever(recorrente, R.id.editSenha, "segredo");
        tocar(recorrente, R.id.btConfirmar);
        assertComprovante(abrir(recorrente, PagamentoAprovado.class), "000000077777");
    }

    @Test
    public void linkComNumeroTicketConsultaSozinho() {
        // The ticket number travels as the numeroTicket query parameter; starting the screen with
        // it opens the lookup without any tap.
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("lorvidor://ticket/?numeroTicket=000000054321"));
        escanear = org.robolectric.Robolectric.buildActivity(PagamentoEscanear.class, link).setup().get();
        assertTrue(textos(abrir(escanear, PagamentoTicket.class)).contains("Garagem Shopping"));
    }

    @Test
    public void errosDaConsultaDoTicket() {
        abrirEscanear();
        tocar(escanear, R.id.btEnviar);
        assertMensagem(R.string.dialog_msg_ticket_obrigatorio);
        escrever(escanear, R.id.editTicket, "000000011111");
        tocar(escanear, R.id.btEnviar);
        assertDialogo("Ticket 000000011111 não encontrado.");
        // With the server stopped, the next lookup gives the generic HTTP error and not the
        // not-found dialog.
        servidor.parar();
        escrever(escanear, R.id.editTicket, "000000012345");
        tocar(escanear, R.id.btEnviar);
        assertMensagem(R.string.dialog_msg_erro_http);
    }

    @Test
    public void regrasDoPagamento() {
        abrirEscanear();
        // A ticket with no tariff shows the no-tariff text and cannot continue to payment.
        PagamentoTicket semTarifa = consultar("000000099999");
        assertEquals(getString(R.string.ticket_sem_tarifa), ((android.widget.TextView) semTarifa.findViewById(R.id.editValor)).getText().toString());
        tocar(semTarifa, R.id.btContinuar);
        assertMensagem(R.string.dialog_msg_ticket_pago);

        PagamentoTicket ticket = consultar("000000054321");
        // An 11-digit value that fails the check is refused, while the formatted CNPJ below
        // passes, as UtilTest also expects.
        escrever(ticket, R.id.editRPS, "12345678900");
        tocar(ticket, R.id.btContinuar);
        assertMensagem(R.string.dialog_msg_rps_invalido);
        escrever(ticket, R.id.editRPS, "11.222.333/0001-81");
        tocar(ticket, R.id.btContinuar);
        PagamentoCartao cartao = abrir(ticket, PagamentoCartao.class);
        // Trace of the card checks: with only the holder filled the number is refused, then the
        // expiry, then the security code; with all set, the charge is declined with an
        // invalid-card message.
        escrever(cartao, R.id.editPortador, "João Lima");
        tocar(cartao, R.id.btConfirmar);
        assertMensagem(R.string.dialog_msg_cartao_invalido);
        escrever(cartao, R.id.editNumero, "4111111111111112");
        tocar(cartao, R.id.btConfirmar);
        assertMensagem(R.string.dialog_msg_validade_invalida);
        tocar(cartao, R.id.editValidade);
        // Accepting the picker as shown must yield the current month and year.
        dialogoDoFragmento(cartao, "Validade do Cartão").getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        java.util.Calendar hoje = java.util.Calendar.getInstance();
        // Calendar months start at 0, hence the +1; month index 2 becomes 03, then a slash and the
        // four-digit year.
        esperar(() -> ((android.widget.TextView) cartao.findViewById(R.id.editValidade)).getText().toString()
                .equals(String.format("%02d/%d", hoje.get(java.util.Calendar.MONTH) + 1, hoje.get(java.util.Calendar.YEAR))));
        tocar(cartao, R.id.btConfirmar);
        assertMensagem(R.string.dialog_msg_cod_invalido);
        escrever(cartao, R.id.editCod, "123");
        tocar(cartao, R.id.btConfirmar);
        assertDialogo(getString(R.string.pag_nao_autorizado), "Número de cartão inválido!");
    }

    /**
     * Reads string resources from the application, since this test class is not an Android
     * context.
     */
    private static String getString(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
