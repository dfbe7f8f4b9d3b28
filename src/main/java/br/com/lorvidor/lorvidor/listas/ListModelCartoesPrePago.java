/*
 * Binds prepaid cards to rows showing the garage logo and name, card number and holder, each with
 * remove, add-balance and query-balance buttons. Every bind installs fresh click listeners
 * carrying this adapter and the row position. The remove listener also gets the row object. The
 * activity, both lists, the listener and podeClicar are exposed through static accessors for those
 * listener classes. Unlike ListModelCartoes, podeClicar starts true and has an instance setter.
 */
package br.com.lorvidor.lorvidor.listas;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.objetos.CartaoDebito;

import com.bumptech.glide.Glide;

import java.util.List;

import unnamed.PrepaidCardAddClickListener;
import unnamed.PrepaidCardQueryClickListener;
import unnamed.PrepaidCardRemoveClickListener;
import unnamed.PrepaidCardViewHolder;

/**
 * Adapter dos cartões pré-pagos. Cada linha tem os botões remover, adicionar saldo e consultar
 * saldo; buttons e cartoes andam juntos, na mesma posição.
 */
public class ListModelCartoesPrePago extends ArrayAdapter<ListButtonCartoesPrePago> {
	private LayoutInflater inflater;
	private boolean podeClicar = true;
	private Activity activity;
	private List<ListButtonCartoesPrePago> buttons;
	private List<CartaoDebito> cartoes;
	/**
	 * Receives the add and query actions for a card; reached by the click classes through
	 * getListener.
	 */
	private BotoesListCartoesPrePagoListener listener;

	public ListModelCartoesPrePago(Activity activity, List<ListButtonCartoesPrePago> buttons, List<CartaoDebito> cartoes,
			BotoesListCartoesPrePagoListener listener) {
		super(activity, R.layout.buttonlistlayout_cartoes_prepago, buttons);

		this.activity = activity;
		this.buttons = buttons;
		this.cartoes = cartoes;
		this.listener = listener;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public View getView(int position, View view, ViewGroup parent) {
		View viewToUse = null;
		PrepaidCardViewHolder holder = null;
		ListButtonCartoesPrePago cartao = buttons.get(position);

		// Child views are found once per inflated row and kept in the tag holder for recycled
		// rows.
		if (view == null) {
			viewToUse = inflater.inflate(R.layout.buttonlistlayout_cartoes_prepago, parent, false);

			holder = new PrepaidCardViewHolder(this);
			holder.icon = (ImageView) viewToUse.findViewById(R.id.imagem_garagem);
			holder.nameView = (TextView) viewToUse.findViewById(R.id.nome_garagem);
			holder.valueView = (TextView) viewToUse.findViewById(R.id.cartao);
			holder.subtitleView = (TextView) viewToUse.findViewById(R.id.nome_titular);
			holder.buttonRemoveView = viewToUse.findViewById(R.id.botao_deletar);
			holder.buttonAddView = viewToUse.findViewById(R.id.botao_adicionar);
			holder.buttonQueryView = viewToUse.findViewById(R.id.botao_consultar);
			viewToUse.setTag(holder);
		} else {
			viewToUse = view;
			holder = (PrepaidCardViewHolder) view.getTag();
		}

		// Loaded on every bind, so a recycled row's icon is pointed at this row's logo.
		Glide.with(activity)
				.load(cartao.getLogoLink())
				.into(holder.icon);

		holder.nameView.setText(cartao.getGaragem());
		holder.valueView.setText(cartao.getCartao());
		holder.subtitleView.setText(cartao.getTitular());

		// Listeners are replaced on each bind because a recycled row's position changes.
		holder.buttonRemoveView.setOnClickListener(new PrepaidCardRemoveClickListener(this, cartao, position));
		// Add and query get only the position, so the row and card lists must stay aligned at
		// every index.
		holder.buttonAddView.setOnClickListener(new PrepaidCardAddClickListener(this, position));
		holder.buttonQueryView.setOnClickListener(new PrepaidCardQueryClickListener(this, position));

		return viewToUse;
	}

	public void setPodeClicar(boolean podeClicar) {
		this.podeClicar = podeClicar;
	}

	public static Activity getActivity(ListModelCartoesPrePago m) {
		return m.activity;
	}

	public static List<ListButtonCartoesPrePago> getButtons(ListModelCartoesPrePago m) {
		return m.buttons;
	}

	public static List<CartaoDebito> getCartoes(ListModelCartoesPrePago m) {
		return m.cartoes;
	}

	public static BotoesListCartoesPrePagoListener getListener(ListModelCartoesPrePago m) {
		return m.listener;
	}

	public static boolean isPodeClicar(ListModelCartoesPrePago m) {
		return m.podeClicar;
	}
}
