/*
 * Covers the remaining entries of the services menu: payment history, occupancy, the information
 * page and clearing the image cache. Each test starts from the services screen that AppTeste
 * provides with its local server. The server's port field builds the expected URLs, and stopping
 * it makes requests fail. The payment-history test first makes a real card payment, so its list
 * depends on that earlier flow going through.
 */
package br.com.lorvidor.lorvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import br.com.lorvidor.lorvidor.image.FileCache;
import br.com.lorvidor.lorvidor.objetos.Garagem;
import br.com.lorvidor.lorvidor.objetos.Moeda;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import unnamed.GaragensCargaCallback;

public class OutrosServicosTest extends AppTeste {

    @Test
    public void pagamentosEfetuadosListaOTicketEARecargaPagosNoAparelho() {
        Servicos servicos = servicos();
        tocarServico(servicos, "Pagamento de ticket");
        PagamentoEscanear escanear = abrir(servicos, PagamentoEscanear.class);
        escrever(escanear, R.id.editTicket, "000000054321");
        tocar(escanear, R.id.btEnviar);
        PagamentoTicket ticket = abrir(escanear, PagamentoTicket.class);
        tocar(ticket, R.id.btContinuar);
        PagamentoCartao cartao = abrir(ticket, PagamentoCartao.class);
        preencherCartao(cartao, R.id.editBandeira);
        tocar(cartao, R.id.btConfirmar);
        abrir(cartao, PagamentoAprovado.class);

        tocarServico(servicos, "Pagamentos efetuados");
        PagamentosEfetuados efetuados = abrir(servicos, PagamentosEfetuados.class);
        ListView lista = efetuados.findViewById(R.id.listPagamentos);
        // The list fills only after the server answers, so the test waits for an adapter with
        // exactly one row before reading it.
        esperar(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == 1);
        String linha = textos(linha(lista, 0));
        assertTrue(linha, linha.contains("Garagem Shopping") && linha.contains("Pagamento de Ticket")
                && linha.contains("000000054321") && linha.contains(new Moeda(1400).toString()));
    }

    @Test
    public void pagamentosEfetuadosSemServidorFechaATela() {
        Servicos servicos = servicos();
        // Stopping the server before the screen opens makes its load fail with the socket error
        // message.
        servidor.parar();
        tocarServico(servicos, "Pagamentos efetuados");
        abrir(servicos, PagamentosEfetuados.class);
        assertMensagem(R.string.dialog_msg_erro_http_socket);
    }

    @Test
    public void lotacaoEscolheAGaragemEMostraOsSetores() {
        Servicos servicos = servicos();
        tocarServico(servicos, "Lotação");
        assertDialogo("Escolha uma Garagem", "Garagem Centro", "Garagem Shopping");
        ((AlertDialog) dialogo()).getListView().performItemClick(null, 0, 0);
        Lotacao lotacao = abrir(servicos, Lotacao.class);
        GridView grade = lotacao.findViewById(R.id.listLotacao);
        assertEquals(2, grade.getAdapter().getCount());
        String celula = textos(linha(grade, 0));
        assertTrue(celula, celula.contains("Térreo") && celula.contains("Lotado às 18:30")
                && celula.contains("Primeira hora: " + new Moeda(1200)));
    }

    @Test
    public void lotacaoComUmaGaragemVaiDiretoESemNenhumaAvisa() {
        Servicos servicos = servicos();
        Garagem shopping = new Garagem();
        shopping.setKey("G2");
        // Calls the garage-load callback directly with a single garage, which must open the
        // occupancy screen with no choice dialog.
        new GaragensCargaCallback(servicos, servicos).onSuccess(Collections.singletonList(shopping));
        Lotacao lotacao = abrir(servicos, Lotacao.class);
        assertEquals(1, ((GridView) lotacao.findViewById(R.id.listLotacao)).getAdapter().getCount());

        // An empty list opens no screen and only shows the unavailability toast.
        new GaragensCargaCallback(servicos, servicos).onSuccess(Collections.emptyList());
        assertEquals("Serviço indisponível no momento!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void informacoesCarregaAPaginaDoServico() {
        Servicos servicos = servicos();
        tocarServico(servicos, "Informações");
        Informacoes informacoes = abrir(servicos, Informacoes.class);
        String url = shadowOf((WebView) informacoes.findViewById(R.id.webinfo)).getLastLoadedUrl();
        // The page URL is the service base plus /informacoes, built from the port the server took.
        assertEquals("http://localhost:" + porta + "/wps/informacoes", url);
    }

    @Test
    public void limparCacheApagaAsImagensEAvisa() throws Exception {
        Servicos servicos = servicos();
        // createNewFile returning true proves the cache file was absent before, so its absence
        // afterwards comes from the menu action.
        File imagem = new FileCache(servicos).getFile("http://localhost/logo.png");
        assertTrue(imagem.createNewFile());
        shadowOf(servicos).clickMenuItem(R.id.menu_limpar_cache);
        assertEquals("O cache de imagens foi limpo!", ShadowToast.getTextOfLatestToast());
        assertTrue(!imagem.exists());
    }
}
