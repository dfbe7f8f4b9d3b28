/*
 * Holds shared preference keys, variable names and integer request codes used across the app's
 * screens, plus the status value that HttpUtil.lerHttps records when a read fails.
 */
package br.com.lorvidor.lorvidor.utils;

public interface Constantes {

    String PREF_SOLICITAR_PORTADOR = "SOLICITAR_PORTADOR";
    String VAR_CARTOES_PREPAGO = "CARTOESPREPAGO";
    String VAR_CREDENCIADOS = "VAR_CREDENCIADOS";
    String VAR_CARTOES = "CARTOES";

    String FIXED_GARAGEM_ID = "FIXED_GARAGEM_ID";

    /**
     * It is negative, so it never equals HttpURLConnection.HTTP_OK, the only other status lerHttps
     * sets.
     */
    public static int HTTP_ERRO_DESCONHECIDO = -1;

    /**
     * These three request codes all equal 32, so a returned request code alone cannot tell them
     * apart.
     */
    int ADICIONAR_SALDO_CARTAO_REQUEST = 32;
    int ZBARSCANNER_REQUEST = 32;
    int ADICIONAR_SALDO_REQUEST = 32;
    int FINALIZAR = 9;

    int ACTIVITY_PRINCIPAL_REQUEST = 16;
    int INFORMACOES_REQUEST = 17;
    int PAGAMENTO_APROVADO_REQUEST = 18;
    int PAGAMENTO_CARTAO_REQUEST = 19;
    int PAGAMENTO_RECORRENTE_REQUEST = 20;
    int PAGAMENTOS_EFETUADOS_REQUEST = 21;
    int PAGAMENTO_TICKET_REQUEST = 22;
    int TELA_INICIAL_REQUEST = 23;
    //Request para a tela de cartoes pre pagos
    int CARTOES_PREPAGO_REQUEST = 24;
    int ADICIONAR_CARTAO_PREPAGO_REQUEST = 25;
    //Request para a tela de cadastrarCartao
    int CADASTRO_CARTAO_REQUEST = 33;


}
