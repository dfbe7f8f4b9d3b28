package br.com.lorvidor.lorvidor.utils;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import br.com.lorvidor.rd.android.scanner.ScannerInterface;
import br.com.lorvidor.rd.android.scanner.ZBarScanner;
import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.objetos.Moeda;

/**
 * Classe abstrata de configuração da aplicação.
 *
 */
public abstract class Propriedades extends Application  {

	public static final boolean UTF8_GATEWAY = false;

	/**
	 * Deve-se retornar {@code true} para solicitar o nome-completo
	 * do <b>portador do cartão de crédito</b>, {@code false} caso
	 * contrário.
	 */
	protected abstract boolean solicitarPortador();

	/**
	 * Esta função deve retornar uma {@link String} contendo a URL
	 * do Web Service que será utilizado pela aplicação.
	 */
	public abstract String getLinkServicos();

	/**
	 * Esta função deve retornar uma {@link String} contendo a URL
	 * do Web Service de informações.
	 */
	public abstract String getLinkInfo();

	/**
	 * Esta função deve retornar uma {@link String} contendo o PASSWORD
	 * para autenticação do Web Service utilizado pela aplicação.
	 *
	 * Veja {@link Util}
	 */
	public abstract String getPass();

	public abstract boolean placaObrigatoria();

	/**
	 * Timeout de conexão.
	 */
	public static final int CONNECTION_TIMEOUT = 20000;

	/**
	 * Timeout de socket.
	 */
	public static final int SOCKET_TIMEOUT = 30000;

	// Debug
	public static boolean debug = false;
	
	// Opcoes de Depuracao
	public static final int DEBUG_ERROR   = 1;
	public static final int DEBUG_WARNING = 2;
	public static final int DEBUG_INFO    = 4;
	public static final int DEBUG_DEBUG   = 8;
	public static final int DEBUG_VERBOSE = 16;
	public static final int DEBUG_OPTS    = (DEBUG_ERROR | DEBUG_WARNING |
			DEBUG_INFO | DEBUG_DEBUG | DEBUG_VERBOSE);
	
	/**
	 * Cria o Scanner a ser utilizado.
	 * 
	 * @param activity
	 * @return Device de Scanner a ser utilizado.
	 */
	public static ScannerInterface newScanner(Activity activity) {
		ScannerInterface scanner = new ZBarScanner(activity);
		return scanner;
	}
	
	/**
	 * Retorna uma instancia da classe Propriedades, para
	 * efeito de configuracao da aplicacao.
	 * 
	 * @param context
	 * @return Instancia da classe Propriedades
	 */
	public static Propriedades from(Activity context) {
		Propriedades properties = (Propriedades)context.getApplication();
		return properties;
	}
	
	/**
	 * Retorna true caso a aplicação esteja em estado de DEBUG.
	 */
	public static boolean isDebug() {
		return debug;
	}

	/**
	 * Extrai o número do ticket da {@link Uri} informada.
	 */
	public String parseUrlTicket(Uri uri) {
		return uri.getQueryParameter("numeroTicket");
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Moeda.setPrefixo(getString(R.string.moeda_prefixo));
		Moeda.setSufixo(getString(R.string.moeda_sufixo));

		// Put value of solicitarPortador sharedPreference
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
		p.edit().putBoolean("SOLICITAR_PORTADOR", solicitarPortador()).apply();

		//isDebug
		debug = getDebug();

		// Finalmente, setup
		configurar();
	}

	protected void configurar() {};

	/**
	 * Retorna true para ativar o modo de depuração.
	 */
	public boolean getDebug() {
		return false;
	}

}
