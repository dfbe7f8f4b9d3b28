/*
 * Builds the services screen: a ListView with one entry per service, each with its own title,
 * icon, subtitle and click listener. The occupancy flow runs through callbacks.
 * carregarTelaLotacao either requests the garage list or requests statistics for one garage, and
 * switches the adapter off until something re-enables it. criarDialogSelecionarGaragem offers the
 * garages by name. The protected get* methods decide the entries, and returning null from one
 * drops it.
 */
package br.com.lorvidor.lorvidor;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.ListView;

import br.com.lorvidor.lorvidor.listas.ListButtonServicos;
import br.com.lorvidor.lorvidor.listas.ListModelServicos;
import br.com.lorvidor.lorvidor.menu.MenuWps;
import br.com.lorvidor.lorvidor.objetos.Garagem;
import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncJsonHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ServicosItemClickListener;
import unnamed.CredenciadosClickListener;
import unnamed.InformacoesClickListener;
import unnamed.GaragensCargaCallback;
import unnamed.EstatisticasCallback;
import unnamed.GaragemSelectListener;
import unnamed.PagamentoDeTicketClickListener;
import unnamed.CartoesPrePagoClickListener;
import unnamed.PagamentosEfetuadosClickListener;
import unnamed.CadastroCartoesClickListener;
import unnamed.LotacaoClickListener;

public class Servicos extends MenuWps {

	/**
	 * Assigned in ajustarListView and null until onCreate runs, so neither carregarTelaLotacao
	 * overload nor onCancel may run before that.
	 */
	public ListModelServicos adapter;
	protected ListView listView;
	/**
	 * Built in a field initializer with this, so it exists before onCreate; it handles item clicks
	 * for the list as a whole.
	 */
	protected AdapterView.OnItemClickListener listenerBotoes = new ServicosItemClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.tela_servicos);
		
		// With readAgain true the defaults from R.xml.preferences are applied on every create; per
		// the Android API, values already stored are kept.
		PreferenceManager.setDefaultValues(this, R.xml.preferences, true);
		
		List<ListButtonServicos> objects = prepararBotoes();
		// Must come before the next line, because it is what assigns listView; swapping them would
		// throw NullPointerException.
		ajustarListView(objects);
		
		listView.setOnItemClickListener(listenerBotoes);
		
		Util.limparCartoesAntigos(getActivity(), 1);
	}

	/**
	 * Switches the adapter off and starts the asynchronous garage query; onCancel is one place
	 * that switches it back on.
	 */
	public void carregarTelaLotacao() {
		adapter.setEnabled(false);
		AsyncJsonHelper.consultarGaragensCargaCreditos(getActivity(), new GaragensCargaCallback(this, getActivity()));
	}

	/**
	 * Overload for a chosen garage: it requests statistics for idGaragem and passes the open
	 * dialog ad to EstatisticasCallback.
	 */
	public void carregarTelaLotacao(String idGaragem, AlertDialog ad) {
		adapter.setEnabled(false);
		AsyncJsonHelper.obterEstatisticas(getActivity(), idGaragem, new EstatisticasCallback(this, getActivity(), ad));
	}

	@Override
	public void onCancel() {
		super.onCancel();
		adapter.setEnabled(true);
	}

	public void criarDialogSelecionarGaragem(List<Garagem> garagens) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.WpsAlertDialogStyle);
		
		// options[i] holds garagens.get(i).getNome(), so a clicked position indexes the same list
		// given to GaragemSelectListener; an empty list shows only the title.
		String[] options = new String[garagens.size()];
		
		for (int i=0; i < garagens.size(); i++) {
			options[i] = garagens.get(i).getNome();
		}
		
		builder.setTitle("Escolha uma Garagem").setItems(options, new GaragemSelectListener(this, garagens));
		
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Display order follows the call order. As shown, getMapaGaragens returns null, so seven of
	 * the eight calls add an entry.
	 */
	protected List<ListButtonServicos> prepararBotoes() {
		List<ListButtonServicos> objects = new ArrayList<ListButtonServicos>();

		adicionarBotao(objects, getPagamentoDeTicket());
		adicionarBotao(objects, getCartoesPrePago());
		adicionarBotao(objects, getCredenciados());
		adicionarBotao(objects, getPagamentosEfetuados());
		adicionarBotao(objects, getCadastroDeCartoes());
		adicionarBotao(objects, getMapaGaragens());
		adicionarBotao(objects, getLotacao());
		adicionarBotao(objects, getInformacoes());

		return objects;
	}

	private void adicionarBotao(List<ListButtonServicos> objects,
			ListButtonServicos button) {
		if (button != null) {
			objects.add(button);
		}
	}

	protected ListButtonServicos getPagamentoDeTicket() {
		ListButtonServicos button = new ListButtonServicos(getString(R.string.pagTicket), R.drawable.ico_pagamento, new PagamentoDeTicketClickListener(this));
		button.setSubtitulo(getString(R.string.i_pagamento_de_ticket));
		return button;
	}

	protected ListButtonServicos getCartoesPrePago() {
		ListButtonServicos button = new ListButtonServicos(getString(R.string.cartoe_pre_pago), R.drawable.ico_cartao_debito, new CartoesPrePagoClickListener(this));
		button.setSubtitulo(getString(R.string.i_cartoes_prepago));
		return button;
	}

	protected ListButtonServicos getPagamentosEfetuados() {
		ListButtonServicos button = new ListButtonServicos(getString(R.string.pagefet), R.drawable.ico_pagamentos_efetuados, new PagamentosEfetuadosClickListener(this));
		button.setSubtitulo(getString(R.string.i_pagamentos_efetuados));
		return button;
	}
	
	protected ListButtonServicos getCadastroDeCartoes() {
		ListButtonServicos button = new ListButtonServicos(getString(R.string.cadastrar_cartao), R.drawable.ico_cartao, new CadastroCartoesClickListener(this));
		button.setSubtitulo(getString(R.string.i_cadastro_de_cartoes));
		return button;
	}

	/**
	 * Returns null, so adicionarBotao leaves the map entry out; a subclass can override it to add
	 * one.
	 */
	protected ListButtonServicos getMapaGaragens() {
		ListButtonServicos button = null;
		return button;
	}
	
	protected ListButtonServicos getLotacao() {
		ListButtonServicos button = new ListButtonServicos(getString(R.string.lotacao), R.drawable.ico_lotacao, new LotacaoClickListener(this));
		button.setSubtitulo("");
		return button;
	}

	protected ListButtonServicos getCredenciados() {
		ListButtonServicos button = new ListButtonServicos(getString(R.string.credenciados), R.drawable.ico_credenciado, new CredenciadosClickListener(this));
		button.setSubtitulo("");
		return button;
	}
	
	protected ListButtonServicos getInformacoes() {
		ListButtonServicos button = new ListButtonServicos(getString(R.string.informacoes), R.drawable.ico_informacoes, new InformacoesClickListener(this));
		button.setSubtitulo(getString(R.string.i_informacoes));
		return button;
	}

	/**
	 * Binds to listView1 from tela_servicos, so setContentView must already have run.
	 */
	protected void ajustarListView(List<ListButtonServicos> objects) {
		adapter = new ListModelServicos(this, objects);
		
		listView = (ListView) this.findViewById(R.id.listView1);
		listView.setAdapter(adapter);
	}

	@Override
	public int getRequestNumber() {
		return TELA_INICIAL_REQUEST;
	}

}
