/*
 * Turns the error codes from ErrosDialogs into alert dialogs whose titles and messages come from
 * string resources, and also builds a progress dialog. alertaErros takes the buttons a screen
 * disabled while it worked, either as view ids looked up in the activity or as Button objects, and
 * hands them to the dialog's close listener. The code NENHUM_ERRO skips the dialog and re-enables
 * the buttons at once. The ticket-paid and socket-error codes get dialogs whose close listener
 * receives the activity and no buttons.
 */
package br.com.lorvidor.lorvidor.utils;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import br.com.lorvidor.lorvidor.R;

import unnamed.EnableButtonsOnClickListener;
import unnamed.EnableViewsOnClickListener;
import unnamed.FinishActivityOnClickListener;
import unnamed.ResultFinishOnClickListener;

/**
 * Implementing ErrosDialogs lets the switch below use its constants without qualification.
 */
public final class Dialogs implements ErrosDialogs {

    /**
     * Ids are resolved with findViewById on the given activity, so they must belong to its current
     * layout, and the resulting array keeps the order of the ids.
     */
    public static void alertaErros(final int id, final Activity context, int... ids) {
        final Button buttons[] = new Button[ids.length];
        for (int i = 0; i < ids.length; i++) {
            buttons[i] = (Button) context.findViewById(ids[i]);
        }
        alertaErros(id, context, buttons);
    }

    /**
     * Passes an empty Button array, so the dialog that is shown has no views to hand to its close
     * listener.
     */
    public static void alertaErros(final int id, final Activity context) {
        alertaErros(id, context, new Button[0]);
    }

    /**
     * A code with no matching case, such as ERRO_PERSONALIZADO, shows nothing and leaves the
     * buttons as they are.
     */
    public static void alertaErros(final int id, final Activity context, final Button... buttons) {

        // Any exception thrown while reading strings or showing a dialog is caught and dropped, so
        // the caller gets no signal and no dialog appears.
        try {
            switch (id) {
                case NENHUM_ERRO:
                    ativarBotoes(buttons);
                    break;
                // A Button[] is also a View[], so this call resolves to the View varargs overload
                // and the buttons go to EnableViewsOnClickListener.
                case CARTAO_INVALIDO:
                    alertaErroAtivaBotao(context.getString(R.string.dialog_cartao_invalido),
                            context.getString(R.string.dialog_msg_cartao_invalido),
                            context, buttons);
                    break;
                case CARTAO_INVALIDO_REPETIDO:
                    alertaErroAtivaBotao(context.getString(R.string.dialog_cartao_invalido),
                            context.getString(R.string.dialog_msg_cartao_invalido_cadastrado),
                            context, buttons);
                    break;
                case CARTAO_DEBITO_INVALIDO:
                    alertaErroAtivaBotao(context.getString(R.string.dialog_cartao_debito_invalido),
                            context.getString(R.string.dialog_msg_cartao_debito_invalido),
                            context, buttons);
                    break;
                case VALIDADE_INVALIDA:
                    alertaErroAtivaBotao(context.getString(R.string.dialog_validade_invalida),
                            context.getString(R.string.dialog_msg_validade_invalida),
                            context, buttons);
                    break;
                case COD_INVALIDO:
                    alertaErroAtivaBotao(context.getString(R.string.dialog_cod_invalido),
                            context.getString(R.string.dialog_msg_cod_invalido),
                            context, buttons);
                    break;
                case EMAIL_INVALIDO:
                    alertaErroAtivaBotao(context.getString(R.string.dialog_email_invalido),
                            context.getString(R.string.dialog_msg_email_invalido),
                            context, buttons);
                    break;
                case SENHA_CONFIRMACAO_INVALIDA:
                    alertaErroAtivaBotao(context.getString(R.string.dialog_senha_confirmacao_invalido),
                            context.getString(R.string.dialog_msg_senha_confirmacao_invalido),
                            context, buttons);
                    break;
                case VALOR_INVALIDO:
                    alertaErroAtivaBotao(context.getString(R.string.dialog_valor_invalido),
                            context.getString(R.string.dialog_msg_valor_invalido),
                            context, buttons);
                    break;
                case RPS_INVALIDO:
                    alertaErroAtivaBotao(context.getString(R.string.dialog_rps_invalido),
                            context.getString(R.string.dialog_msg_rps_invalido),
                            context, buttons);
                    break;
                case TICKET_INVALIDO:
                    alertaErroAtivaBotao(context.getString(R.string.dialog_ticket_invalido),
                            context.getString(R.string.dialog_msg_ticket_invalido),
                            context, buttons);
                    break;
                case GARAGEM_INVALIDA:
                    alertaErroAtivaBotao(context.getString(R.string.dialog_garagem_invalido),
                            context.getString(R.string.dialog_msg_garagem_invalido),
                            context, buttons);
                    break;
                case ERRO_HTTP:
                    alertaErroAtivaBotao(context.getString(R.string.dialog_erro_http),
                            context.getString(R.string.dialog_msg_erro_http),
                            context, buttons);
                    break;
                case ESCANER_CANCELADO:
                    alertaErroAtivaBotao(context.getString(R.string.dialog_escaner_cancelado),
                            context.getString(R.string.dialog_msg_escaner_cancelado),
                            context, buttons);
                    break;
                // Here the buttons are not passed on; closing hands the activity to
                // FinishActivityOnClickListener instead.
                case TICKET_PAGO:
                    alertaErroFinish(context.getString(R.string.dialog_ticket_pago),
                            context.getString(R.string.dialog_msg_ticket_pago),
                            context);
                    break;
                case SENHA_OBRIGATORIA:
                    alertaErroAtivaBotao(context.getString(R.string.dialog_senha_obrigatoria),
                            context.getString(R.string.dialog_msg_senha_obrigatoria),
                            context, buttons);
                    break;
                case TICKET_OBRIGATORIO:
                    alertaErroAtivaBotao(context.getString(R.string.dialog_ticket_obrigatorio),
                            context.getString(R.string.dialog_msg_ticket_obrigatorio),
                            context, buttons);
                    break;
                // Like TICKET_PAGO, this case ignores the buttons, but it closes through
                // ResultFinishOnClickListener.
                case ERRO_HTTP_SOCKET:
                    alertaErroEncerraActivity(context.getString(R.string.dialog_erro_http_socket),
                            context.getString(R.string.dialog_msg_erro_http_socket),
                            context);
                    break;
            }
        } catch (Exception e) {
        }

    }

    /**
     * A null array is skipped, but a null element, which findViewById returns for an id missing
     * from the layout, throws NullPointerException on setEnabled.
     */
    public static void ativarBotoes(Button... buttons) {
        if (buttons != null)
            for (Button button : buttons) {
                button.setEnabled(true);
            }
    }

    /**
     * Raw ids, not views, go to EnableButtonsOnClickListener together with the activity.
     */
    public static void alertaErroAtivaBotao(String titulo, String mensagem, Activity a, int... i) {

        // Only the neutral button carries a listener; the builder leaves the dialog cancelable, so
        // Back dismisses it without running that listener.
        final AlertDialog dialog = new AlertDialog.Builder(a, R.style.WpsAlertDialogStyle).create();
        dialog.setTitle(titulo);
        dialog.setMessage(mensagem);
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, a.getText(R.string.botao_fechar), new EnableButtonsOnClickListener(i, a));
        dialog.show();
    }

    public static void alertaErroAtivaBotao(String titulo, String mensagem, Activity a, View... v) {
        final AlertDialog dialog = new AlertDialog.Builder(a, R.style.WpsAlertDialogStyle).create();
        dialog.setTitle(titulo);
        dialog.setMessage(mensagem);
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, a.getText(R.string.botao_fechar), new EnableViewsOnClickListener(v));
        dialog.show();
    }

    /**
     * The explicit empty View array picks the View overload, whereas a call with no extra argument
     * would resolve back to this same three-argument method.
     */
    public static void alertaErroAtivaBotao(String titulo, String mensagem, Activity a) {
        alertaErroAtivaBotao(titulo, mensagem, a, new View[0]);
    }

    public static void alertaErroFinish(String titulo, String mensagem, Activity a) {
        final AlertDialog dialog = new AlertDialog.Builder(a, R.style.WpsAlertDialogStyle).create();
        dialog.setTitle(titulo);
        dialog.setMessage(mensagem);
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, a.getText(R.string.botao_fechar), new FinishActivityOnClickListener(a));
        dialog.show();
    }

    /**
     * It is built like the other alerts and differs only in its close listener, which receives the
     * activity.
     */
    public static void alertaErroEncerraActivity(String titulo, String mensagem, Activity context) {

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.WpsAlertDialogStyle).create();
        dialog.setTitle(titulo);
        dialog.setMessage(mensagem);
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, context.getText(R.string.botao_fechar), new ResultFinishOnClickListener(context));
        dialog.show();

    }

    /**
     * Returns the dialog without showing it, so the caller must call show and later dismiss it;
     * when cancelable is false, Back does not close it.
     */
    public static AlertDialog newProgressDialog(Activity context, boolean cancelable) {
        AlertDialog.Builder progressDialogBuilder = new AlertDialog.Builder(context, R.style.WpsAlertDialogStyle);
        // Inflating with a null parent means the root layout parameters in m_progress_dialog are
        // ignored.
        View progressView = context.getLayoutInflater().inflate(R.layout.m_progress_dialog, null);
        progressDialogBuilder.setView(progressView);
        progressDialogBuilder.setCancelable(cancelable);
        return progressDialogBuilder.create();
    }
}
