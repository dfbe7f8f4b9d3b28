/*
 * Shows a web page in a WebView with JavaScript enabled. It loads the URL from the intent, or the
 * info link from Propriedades when none was given. The back key walks the WebView history before
 * leaving the screen, and any load still running is stopped when the activity is destroyed.
 */
package br.com.lorvidor.lorvidor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import br.com.lorvidor.lorvidor.utils.Propriedades;
import br.com.lorvidor.lorvidor.wps.WpsActivity;

import unnamed.InformacoesChromeClient;
import unnamed.InformacoesCloseClickListener;

public class Informacoes extends WpsActivity {

	/**
	 * Optional intent extra key holding the page address to open.
	 */
	public static final String URL = "URL";

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(final Bundle savedInstanceState) {

		// Window features have to be requested before setContentView adds content, so this call
		// comes before the layout is set.
		this.getWindow().requestFeature(Window.FEATURE_PROGRESS);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_informacoes);

		((Button) findViewById(R.id.btvoltar)).setOnClickListener(backListener);

		this.webView = (WebView) findViewById(R.id.webinfo);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setVerticalScrollbarOverlay(true);

		final InformacoesChromeClient iwc = new InformacoesChromeClient(this, this);
		webView.setWebChromeClient(iwc);

		final String url = this.getIntent().getStringExtra(URL);

		// A missing URL extra falls back to the link configured in Propriedades for this activity.
		if (url == null)
			webView.loadUrl(Propriedades.from(this.getActivity()).getLinkInfo());
		else
			webView.loadUrl(url);
	}

	@Override
	public void onResume() {

		super.onResume();
	}

	private WebView webView;

	/**
	 * Built at field initialisation, so the listener holds this activity from construction onward.
	 */
	private final View.OnClickListener backListener = new InformacoesCloseClickListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first goes to the previous page when the WebView has history; only with no history
		// left does the default back handling run.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public int getRequestNumber() {
		return INFORMACOES_REQUEST;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Guards the case where the activity is destroyed before onCreate assigned the WebView.
		if (this.webView != null)
			this.webView.stopLoading();
	}
}
