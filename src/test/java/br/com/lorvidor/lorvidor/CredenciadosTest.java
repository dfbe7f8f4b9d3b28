/*
 * Drives the accredited-member screens end to end under AppTeste: the list, adding by registration
 * number with its password dialog, balance top-ups, the statement and removal. Each test reaches
 * Credenciados from the services screen through credenciados(), which also keeps the
 * ActivityController so later steps can pause and resume the list. Adding runs in a fixed order:
 * telaAdicionar, then the password dialog, then a wait until the add screen finishes, then a pause
 * and resume of the list. Tests assert on the list adapter's count only after that cycle.
 */
package br.com.lorvidor.lorvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.objetos.Moeda;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class CredenciadosTest extends AppTeste {

    /**
     * Set by credenciados() and used by adicionar() and the tests, so calling adicionar() before
     * credenciados() fails on a null controller.
     */
    private ActivityController<Credenciados> controle;

    private Credenciados credenciados() {
        Servicos servicos = servicos();
        tocarServico(servicos, "Credenciados");
        controle = abrirControle(servicos, Credenciados.class);
        return controle.get();
    }

    /**
     * Leaves any dialog the tap raises open and unanswered so callers can assert on it, whether a
     * password prompt, an error or the no-password notice.
     */
    private static CredenciadoAdicionar telaAdicionar(Credenciados credenciados, String matricula) {
        tocar(credenciados, R.id.btadicionar);
        CredenciadoAdicionar adicionar = abrir(credenciados, CredenciadoAdicionar.class);
        escrever(adicionar, R.id.numeroMatricula, matricula);
        tocar(adicionar, R.id.btAdicionar);
        return adicionar;
    }

    /** Answers the password dialog, which ends the screen once the server accepts it. */
    private static void senha(String senha) {
        assertDialogo("Digite sua Senha");
        // The password field belongs to the dialog's own layout, so it is looked up on the dialog
        // and not on the activity.
        AlertDialog dialogo = (AlertDialog) dialogo();
        ((TextView) dialogo.findViewById(R.id.senha)).setText(senha);
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void adicionar(Credenciados credenciados, String matricula, String senha) {
        CredenciadoAdicionar adicionar = telaAdicionar(credenciados, matricula);
        senha(senha);
        // The add screen closes only after the answer arrives, so the list must not be refreshed
        // before this wait ends.
        esperar(adicionar::isFinishing);
        // Cycling pause and resume makes the list show the stored entry, as the count checks after
        // each call expect.
        controle.pause().resume();
    }

    private static ListView lista(Credenciados credenciados) {
        return credenciados.findViewById(R.id.listCredenciados);
    }

    /**
     * Finds a view by id inside one row of the list, e.g. row 0's delete or statement button.
     */
    private static View botao(Credenciados credenciados, int linha, int id) {
        return linha(lista(credenciados), linha).findViewById(id);
    }

    @Test
    public void adicionaRecarregaConsultaOExtratoERemove() {
        // A card is saved before the screen opens so that the saved-card path of the second top-up
        // has one to offer.
        cadastrarCartao(servicos(), "5555555555554444");
        Credenciados credenciados = credenciados();
        adicionar(credenciados, "1001", "123456");
        assertEquals(1, lista(credenciados).getAdapter().getCount());
        assertTrue(textos(botao(credenciados, 0, R.id.nome_titular)).contains("Ana Pereira"));

        botao(credenciados, 0, R.id.botao_adicionar).performClick();
        CredenciadoAdicionarSaldo saldo = abrir(credenciados, CredenciadoAdicionarSaldo.class);
        assertTrue(textos(saldo).contains("Recargas acima de R$ 50,00 ganham bônus."));
        ((Spinner) saldo.findViewById(R.id.spinnerValores)).setSelection(1);
        tocar(saldo, R.id.btContinuar);
        CredenciadoAdicionarSaldoPagamento pagamento = abrir(saldo, CredenciadoAdicionarSaldoPagamento.class);
        preencherCartao(pagamento, R.id.spinnerBandeira);
        tocar(pagamento, R.id.btConfirmar);
        String comprovante = textos(abrir(pagamento, PagamentoAprovado2.class));
        assertTrue(comprovante, comprovante.contains("Carga de crédito") && comprovante.contains("Matrícula: 1001"));

        botao(credenciados, 0, R.id.botao_adicionar).performClick();
        saldo = abrir(credenciados, CredenciadoAdicionarSaldo.class);
        tocar(saldo, R.id.btCartaoCadastrado);
        // The saved-card dialog asks only for the security code; the card is the one saved at the
        // start of the test.
        AlertDialog cartaoSalvo = dialogoDoFragmento(saldo, "Adicionar Saldo");
        ((TextView) cartaoSalvo.findViewById(R.id.editCodigo)).setText("123");
        cartaoSalvo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        abrir(saldo, PagamentoAprovado2.class);

        botao(credenciados, 0, R.id.botao_consultar).performClick();
        CredenciadosExtrato extrato = abrir(credenciados, CredenciadosExtrato.class);
        // Compared through Moeda's own formatting so the assertion does not depend on the currency
        // text; the four terms add to 7557 units.
        assertEquals(new Moeda(57 + 5000 + 500 + 2000).toString(), ((TextView) extrato.findViewById(R.id.valor)).getText().toString());
        ListView movimentacoes = (ListView) extrato.findViewById(R.id.list);
        assertEquals(4, movimentacoes.getAdapter().getCount());
        View utilizacao = linha(movimentacoes, 2);
        // Row 2 is the usage entry; its type and total texts are joined and compared as one
        // string, each part ending in a newline.
        assertEquals("UTILIZACAO\n" + new Moeda(57) + "\n", textos(utilizacao.findViewById(R.id.tipo)) + textos(utilizacao.findViewById(R.id.total)));
        assertEquals(new Moeda(5500) + "\n", textos(linha(movimentacoes, 3).findViewById(R.id.total)));

        botao(credenciados, 0, R.id.botao_deletar).performClick();
        assertDialogo("Deseja remover a matricula '1001'");
        ((AlertDialog) dialogo()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal completes asynchronously, so the test waits for the count to reach zero, then
        // cycles the screen and checks that it stays empty.
        esperar(() -> lista(credenciados).getAdapter().getCount() == 0);
        controle.pause().resume();
        assertEquals(0, lista(credenciados).getAdapter().getCount());
    }

    @Test
    public void semSenhaCadastraASenhaComAsConferenciasEDepoisAdiciona() {
        Credenciados credenciados = credenciados();
        telaAdicionar(credenciados, "1002");
        assertDialogo("Sem senha cadastrada!");
        ((AlertDialog) dialogo()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertDialogo("Cadastro");
        AlertDialog cadastro = (AlertDialog) dialogo();
        // Columns are CPF, password, confirmation, email, phone and the expected toast. Each row
        // differs from a passing set in one field only, so each toast pins a single check; an
        // empty phone is accepted.
        String[][] casos = {
            {"111.444.777-00", "senha1", "senha1", "carlos@exemplo.com", "", "CPF inválido!"},
            {"111.444.777-35", "senha1", "senha1", "carlos", "", "Email inválido!"},
            {"111.444.777-35", "senha1", "senha1", "carlos@exemplo.com", "(11", "Telefone inválido!"},
            {"111.444.777-35", "curta", "curta", "carlos@exemplo.com", "", "A senha deve conter no minímo 6 caracteres!"},
            {"111.444.777-35", "senha1", "senha2", "carlos@exemplo.com", "", "Confirmação de senha diferente da senha!"},
        };
        int[] campos = {R.id.cpf, R.id.senha, R.id.senha2, R.id.email, R.id.telefone};
        for (String[] caso : casos) {
            // Index i pairs each field with column i; column 5 is never written and only read as
            // the expected message.
            for (int i = 0; i < campos.length; i++) {
                ((TextView) cadastro.findViewById(campos[i])).setText(caso[i]);
            }
            cadastro.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            esperar(() -> true);
            assertEquals(caso[5], org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // A failed check keeps the dialog open, so the same dialog is refilled on the next
            // pass.
            assertTrue(cadastro.isShowing());
        }
        ((TextView) cadastro.findViewById(R.id.senha2)).setText("senha1");
        cadastro.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertDialogo("Confirmar email!", "carlos@exemplo.com");

        controle.pause().resume();
        adicionar(credenciados, "1002", "senha1");
        assertEquals(1, lista(credenciados).getAdapter().getCount());
    }

    @Test
    public void errosAoAdicionar() {
        Credenciados credenciados = credenciados();
        telaAdicionar(credenciados, "");
        assertDialogo("Número da Matricula inválida!");
        telaAdicionar(credenciados, "9999");
        assertDialogo("Oops!", "Matrícula não encontrada nesta garagem!");
        telaAdicionar(credenciados, "1001");
        // A registration the server knows is sent with a wrong password, so the error comes from
        // the password check and not from the lookup.
        senha("errada");
        assertDialogo("Oops!", "Matrícula ou senha inválida!");
        controle.pause().resume();
        adicionar(credenciados, "1001", "123456");
        // Adding the same registration again after the successful add is refused with the
        // duplicate message.
        telaAdicionar(credenciados, "1001");
        assertDialogo("Usuário já cadastrado!");
    }
}
