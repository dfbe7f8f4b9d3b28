/*
 * Screen for adding a credenciado. It shows the garages from EXTRAS in a spinner, reads a
 * matrícula field and loads the saved credenciado list so new entries can be added to it. The
 * static methods form a chain run by outside listeners and handlers. exibirDialogSenha shows a
 * password dialog whose show listener gets the name, matrícula and garage for autenticarUsuario.
 * exibirDialogSemSenha offers registration, and cadastrarSenha sends it with a
 * ConfirmarEmailHandler that holds the email and dialog. The static getters give those classes the
 * activity's views and list.
 */
package br.com.lorvidor.lorvidor;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import br.com.lorvidor.lorvidor.objetos.Credenciado;
import br.com.lorvidor.lorvidor.objetos.Garagem;
import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncJsonHelper;
import br.com.lorvidor.lorvidor.wps.WpsActivity;

import java.util.ArrayList;

import unnamed.AdicionarCredenciadoClickListener;
import unnamed.AdicionarCredenciadoHandler;
import unnamed.CadastrarSenhaClickListener;
import unnamed.CancelarDialogClickListener;
import unnamed.CloseCredenciadoClickListener;
import unnamed.ConfirmarEmailHandler;
import unnamed.CredenciadoAdicionarTypeToken;
import unnamed.SenhaDialogShowListener;

public class CredenciadoAdicionar extends WpsActivity {
    private Button mbtnRetornar;
    private Button mbtnResultado;
    private EditText fMatricula;
    private Spinner fGaragem;

    private ArrayList<Credenciado> mCredenciados;

    private ArrayAdapter<Garagem> mGaragens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.tela_credenciado_adicionar);

        this.fMatricula = (EditText) findViewById(R.id.numeroMatricula);
        this.mbtnRetornar = (Button) findViewById(R.id.btRetornar);
        this.mbtnResultado = (Button) findViewById(R.id.btAdicionar);
        this.fGaragem = (Spinner) findViewById(R.id.garagem);

        this.mbtnRetornar.setOnClickListener(new CloseCredenciadoClickListener(this));
        this.mbtnResultado.setOnClickListener(new AdicionarCredenciadoClickListener(this));

        // The spinner shows each Garagem using its toString, which is how ArrayAdapter renders
        // items by default.
        mGaragens = new ArrayAdapter<Garagem>(this,
                android.R.layout.simple_spinner_item, EXTRAS.getGaragens());

        this.fGaragem.setAdapter(mGaragens);

        // The list is read from the "VAR_CREDENCIADOS" entry and decrypted. The type token tells
        // the decoder the element type, and the result is cast without a check.
        this.mCredenciados = (ArrayList<Credenciado>)
                Util.getJsonDecrypt(this, new CredenciadoAdicionarTypeToken(this), "VAR_CREDENCIADOS");

        // When nothing is stored, the list starts empty, so getCredenciados never returns null
        // after onCreate and callers can append to it directly.
        if (mCredenciados == null) {
            mCredenciados = new ArrayList<Credenciado>();
        }
    }

    /**
     * The garage is sent as its key. The helper takes nome before usuario, the reverse of this
     * method's parameter order, so callers must match this signature and not the helper's.
     */
    public static void cadastrarSenha(CredenciadoAdicionar adicionar, AlertDialog dialog, Garagem garagem,
            String matricula, String usuario, String nome, String email, String senha, String confirmacaoSenha) {
        AsyncJsonHelper.cadastrarSenha(adicionar.getActivity(), garagem.getKey(), matricula, nome, usuario,
                email, senha, confirmacaoSenha,
                new ConfirmarEmailHandler(adicionar, adicionar.getActivity(), email, dialog));
    }

    // Pede a senha do usuário antes de autenticá-lo na garagem escolhida.
    public static void exibirDialogSenha(CredenciadoAdicionar adicionar, String nome, String matricula,
            Garagem garagem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adicionar.getActivity(), R.style.WpsAlertDialogStyle);
        View view = adicionar.getActivity().getLayoutInflater().inflate(R.layout.dialog_senha, null);
        EditText senha = (EditText) view.findViewById(R.id.senha);
        // Both buttons are given null listeners here. The dialog and the password field go to
        // SenhaDialogShowListener, which runs once the dialog is on screen.
        builder.setView(view).setTitle("Digite sua Senha").setPositiveButton(R.string.confirmar, null)
                .setNegativeButton(R.string.cancelar, null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new SenhaDialogShowListener(adicionar, dialog, senha, nome, matricula, garagem));
        dialog.show();
    }

    /**
     * The result comes back asynchronously to AdicionarCredenciadoHandler and not to the caller.
     * The garage is sent only as its key.
     */
    public static void autenticarUsuario(CredenciadoAdicionar adicionar, String nome, String matricula,
            String senha, Garagem garagem) {
        // AdicionarCredenciadoHandler carries name, garage and matrícula so the reply can go on
        // without asking again.
        AsyncJsonHelper.autenticarUsuario(adicionar.getActivity(), matricula, senha, garagem.getKey(),
                new AdicionarCredenciadoHandler(adicionar, adicionar.getActivity(), nome, garagem, matricula));
    }

    // Oferece o (re)cadastro de senha quando o usuário ainda não tem uma.
    public static void exibirDialogSemSenha(CredenciadoAdicionar adicionar, String usuario, String matricula,
            Garagem garagem) {
        // The dialog is created first and its buttons are added with setButton, so each button
        // gets its own listener object.
        AlertDialog dialog = new AlertDialog.Builder(adicionar.getActivity(), R.style.WpsAlertDialogStyle).create();
        dialog.setTitle("Sem senha cadastrada!");
        dialog.setMessage("Este usu\u00e1rio '" + usuario
                + "' ainda n\u00e3o cadastrou um senha para o sistema ou n\u00e3o confirmou o email de cadastro, deseja (re)cadastrar?");
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, adicionar.getActivity().getText(R.string.cancelar),
                new CancelarDialogClickListener(adicionar));
        // The positive listener keeps the garage, matrícula and user name, so the registration
        // flow can start without asking for them again.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, adicionar.getActivity().getText(R.string.sim),
                new CadastrarSenhaClickListener(adicionar, garagem, matricula, usuario));
        dialog.show();
    }

    @Override
    public int getRequestNumber() {
        // This screen reports request number 0.
        return 0;
    }

    /**
     * These static getters take the activity as an argument, so outside listeners and handlers can
     * reach its private views and list.
     */
    public static ArrayAdapter<Garagem> getAdapterGaragens(CredenciadoAdicionar a) {
        return a.mGaragens;
    }

    public static Spinner getSpinnerGaragem(CredenciadoAdicionar a) {
        return a.fGaragem;
    }

    public static Button getBotaoAdicionar(CredenciadoAdicionar a) {
        return a.mbtnResultado;
    }

    public static EditText getCampoMatricula(CredenciadoAdicionar a) {
        return a.fMatricula;
    }

    public static ArrayList<Credenciado> getCredenciados(CredenciadoAdicionar a) {
        return a.mCredenciados;
    }

    public static AlertDialog getDialog(CredenciadoAdicionar a) {
        return a.dialog;
    }


}
