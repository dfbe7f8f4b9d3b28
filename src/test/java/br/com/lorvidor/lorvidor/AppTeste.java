package br.com.lorvidor.lorvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import servidor.ServidorWps;

/**
 * Runs each test against a fresh web-service stand-in on a free port of this machine, with the
 * app's LINK_SERVICOS setting pointing at it, as the user's device would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTeste {
    protected ServidorWps servidor;
    protected int porta;

    @Before
    public void iniciarServidor() throws Exception {
        servidor = new ServidorWps();
        porta = servidor.iniciar(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("LINK_SERVICOS", "http://localhost:" + porta + "/wps").commit();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
    }

    @After
    public void pararServidor() {
        servidor.parar();
    }

    /** Runs the main looper, with the background tasks, until the condition holds. */
    protected static void esperar(BooleanSupplier condicao) {
        long fim = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > fim) {
                fail("timed out; the newest dialog shows: " + textoAtual());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static Servicos servicos() {
        return Robolectric.buildActivity(Servicos.class).setup().get();
    }

    /** Taps the row of the services list with the given title. */
    protected static void tocarServico(Servicos servicos, String nome) {
        ListView lista = servicos.findViewById(R.id.listView1);
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            if (((br.com.lorvidor.lorvidor.listas.ListButtonServicos) lista.getAdapter().getItem(i)).getName().equals(nome)) {
                shadowOf(lista).performItemClick(i);
                return;
            }
        }
        fail(nome);
    }

    /** Waits for the origin to start the given screen, and builds it from that intent. */
    protected static <T extends Activity> T abrir(Activity origem, Class<T> tela) {
        return abrirControle(origem, tela).get();
    }

    protected static <T extends Activity> org.robolectric.android.controller.ActivityController<T> abrirControle(Activity origem, Class<T> tela) {
        Intent[] intent = new Intent[1];
        esperar(() -> (intent[0] = shadowOf(origem).getNextStartedActivity()) != null);
        assertEquals(tela.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(tela, intent[0]).setup();
    }

    /** The newest dialog, once it shows. */
    protected static Dialog dialogo() {
        esperar(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Every text the newest dialog shows, one per line, once it shows some. */
    protected static String textoDoDialogo() {
        esperar(() -> !textoAtual().trim().isEmpty());
        return textoAtual();
    }

    private static String textoAtual() {
        Dialog dialogo = ShadowDialog.getLatestDialog();
        StringBuilder texto = new StringBuilder();
        if (dialogo != null && dialogo.isShowing()) {
            textos(dialogo.getWindow().getDecorView(), texto);
        }
        return texto.toString();
    }

    protected static String textos(Activity tela) {
        return textos(tela.getWindow().getDecorView());
    }

    /** Row i of a list or grid, as its adapter draws it. */
    protected static View linha(AdapterView<?> lista, int i) {
        return lista.getAdapter().getView(i, null, lista);
    }

    protected static String textos(View raiz) {
        StringBuilder texto = new StringBuilder();
        textos(raiz, texto);
        return texto.toString();
    }

    private static void textos(View v, StringBuilder texto) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            texto.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                textos(((ViewGroup) v).getChildAt(i), texto);
            }
        }
    }

    /** Asserts that the newest dialog shows the given message. */
    protected static void assertMensagem(int mensagem) {
        assertDialogo(RuntimeEnvironment.getApplication().getString(mensagem));
    }

    /** Waits for the newest dialog to show every one of the texts. */
    protected static void assertDialogo(String... textos) {
        long fim = System.currentTimeMillis() + 15000;
        while (!contemTodos(textoAtual(), textos)) {
            if (System.currentTimeMillis() > fim) {
                fail(textoAtual());
            }
            esperar(() -> true);
        }
    }

    private static boolean contemTodos(String texto, String... partes) {
        for (String parte : partes) {
            if (!texto.contains(parte)) {
                return false;
            }
        }
        return true;
    }

    /** The dialog of the dialog fragment shown with the given tag. */
    protected static android.support.v7.app.AlertDialog dialogoDoFragmento(android.support.v4.app.FragmentActivity tela, String tag) {
        esperar(() -> tela.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (android.support.v7.app.AlertDialog) ((android.support.v4.app.DialogFragment)
                tela.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Adds a saved credit card through CadastroCartao, as the user does, and returns that screen. */
    protected static CadastroCartao cadastrarCartao(Servicos servicos, String numero) {
        tocarServico(servicos, "Cadastrar cartão");
        CadastroCartao cadastro = abrir(servicos, CadastroCartao.class);
        adicionarCartao(cadastro, numero);
        return cadastro;
    }

    protected static void adicionarCartao(CadastroCartao cadastro, String numero) {
        tocar(cadastro, R.id.btadicionar);
        android.support.v7.app.AlertDialog dialogo = dialogoDoFragmento(cadastro, "Adicionar Cartão");
        ((TextView) dialogo.findViewById(R.id.editNumeroCartao)).setText(numero);
        ((TextView) dialogo.findViewById(R.id.editPortador)).setText("Maria Souza");
        ((android.widget.Spinner) dialogo.findViewById(R.id.spinerBandeira)).setSelection(1);
        dialogo.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(() -> cadastro.asyncTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
    }

    /** Types a valid credit card, its expiry, holder and code, and picks the Visa brand. */
    protected static void preencherCartao(Activity tela, int bandeira) {
        escrever(tela, R.id.editNumero, "4111111111111111");
        escrever(tela, R.id.editValidade, "12/2030");
        escrever(tela, R.id.editPortador, "Maria Souza");
        escrever(tela, R.id.editCod, "123");
        ((android.widget.Spinner) tela.findViewById(bandeira)).setSelection(1);
    }

    protected static void escrever(Activity tela, int id, String texto) {
        ((TextView) tela.findViewById(id)).setText(texto);
    }

    protected static void tocar(Activity tela, int id) {
        tela.findViewById(id).performClick();
    }
}
