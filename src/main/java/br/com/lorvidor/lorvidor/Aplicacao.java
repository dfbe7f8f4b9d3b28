package br.com.lorvidor.lorvidor;

import android.preference.PreferenceManager;

import br.com.lorvidor.lorvidor.utils.Propriedades;

/**
 * Configuração desta instalação. O endereço do Web Service vem da preferência LINK_SERVICOS ou,
 * sem ela, de R.string.link_servicos.
 */
public class Aplicacao extends Propriedades {

	@Override
	protected boolean solicitarPortador() {
		return true;
	}

	@Override
	public String getLinkServicos() {
		return PreferenceManager.getDefaultSharedPreferences(this)
				.getString("LINK_SERVICOS", getString(R.string.link_servicos));
	}

	@Override
	public String getLinkInfo() {
		return getLinkServicos() + "/informacoes";
	}

	@Override
	public String getPass() {
		return getString(R.string.chave_servicos);
	}

	@Override
	public boolean placaObrigatoria() {
		return false;
	}
}
