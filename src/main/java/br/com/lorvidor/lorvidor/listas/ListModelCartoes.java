/*
 * Binds saved credit cards to rows showing the brand image and masked number, each with a delete
 * button. The adapter keeps the row list, the matching card list and the activity, and exposes
 * them with podeClicar through static accessors that take the adapter, so the holder and remove
 * listener, which both receive this adapter, can reach them. quandoRemoverCartao is an empty hook
 * called after a removal and can be overridden.
 */
package br.com.lorvidor.lorvidor.listas;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.objetos.Cartao;

import java.util.List;

import unnamed.CardsViewHolder;
import unnamed.CartaoRemoveClickListener;

/**
 * Adapter dos cartões de crédito salvos, com um botão de remover em cada linha.
 */
public class ListModelCartoes extends ArrayAdapter<ListButtonCartoes> {
	private LayoutInflater inflater;
	/**
	 * Verdadeiro enquanto o diálogo de remoção está aberto.
	 */
	private boolean podeClicar = false;
	private Activity activity;
	/**
	 * Same list given to the ArrayAdapter, so it drives the row count.
	 */
	private List<ListButtonCartoes> buttons;
	/**
	 * Card objects kept alongside the rows; only the static accessor reads them here.
	 */
	private List<Cartao> cartoes;

	public ListModelCartoes(Activity activity, List<ListButtonCartoes> buttons, List<Cartao> cartoes) {
		super(activity, R.layout.buttonlistlayout_cartoes, buttons);

		this.activity = activity;
		this.buttons = buttons;
		this.cartoes = cartoes;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public View getView(int position, View view, ViewGroup parent) {
		View viewToUse = null;
		CardsViewHolder holder = null;
		ListButtonCartoes cartao = buttons.get(position);

		// Child views are looked up once per inflated row and cached in the tag holder.
		if (view == null) {
			viewToUse = inflater.inflate(R.layout.buttonlistlayout_cartoes, parent, false);

			holder = new CardsViewHolder(this);
			holder.icon = (ImageView) viewToUse.findViewById(R.id.imagem_bandeira);
			holder.title = (TextView) viewToUse.findViewById(R.id.cartao_mascarado);
			holder.button = (ImageButton) viewToUse.findViewById(R.id.botao_deletar);
			viewToUse.setTag(holder);
		} else {
			viewToUse = view;
			holder = (CardsViewHolder) view.getTag();
		}

		holder.icon.setImageDrawable(cartao.getImagemBandeira());
		holder.title.setText(cartao.getCartaoMascarado());
		// A new listener is bound on every call, because a recycled row may now show a different
		// card and position.
		holder.button.setOnClickListener(new CartaoRemoveClickListener(this, cartao, position));

		return viewToUse;
	}

	/**
	 * Chamado depois que um cartão é removido da lista.
	 */
	public void quandoRemoverCartao() {
	}

	public static Activity getActivity(ListModelCartoes m) {
		return m.activity;
	}

	public static List<ListButtonCartoes> getButtons(ListModelCartoes m) {
		return m.buttons;
	}

	public static List<Cartao> getCartoes(ListModelCartoes m) {
		return m.cartoes;
	}

	public static boolean isPodeClicar(ListModelCartoes m) {
		return m.podeClicar;
	}

	/**
	 * Lets code outside the adapter set the flag.
	 */
	public static void setPodeClicar(ListModelCartoes m, boolean podeClicar) {
		m.podeClicar = podeClicar;
	}
}
