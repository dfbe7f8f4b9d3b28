/*
 * Binds each Credenciado to a list row that shows the garagem's logo and nome, the matrícula and
 * the credenciado's nome, plus remove, add and query buttons. getView inflates a row only when no
 * recycled view is given and keeps its child views in a CredenciadoViewHolder stored as the view
 * tag. Later calls rebind that holder to the item at the requested position. Each bind attaches
 * new click listeners that receive this adapter and the item, and the remove listener also
 * receives the position. The static accessors hand the private activity, list and callback to any
 * code that holds an adapter reference.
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
import br.com.lorvidor.lorvidor.objetos.Credenciado;

import com.bumptech.glide.Glide;

import java.util.List;

import unnamed.CredenciadoAddClickListener;
import unnamed.CredenciadoQueryClickListener;
import unnamed.CredenciadoRemoveClickListener;
import unnamed.CredenciadoViewHolder;

public class ListModelCredenciados extends ArrayAdapter<Credenciado> {
	private LayoutInflater inflater;
	/**
	 * Starts as true. This class only stores the flag, and callers read or change it through
	 * isPodeClicar and setPodeClicar.
	 */
	private boolean podeClicar = true;
	private Activity activity;
	/**
	 * This is the same list reference passed to the superclass, and getView reads it directly at
	 * the position the list view asks for.
	 */
	private List<Credenciado> credenciados;
	private BotoesListCredenciadosListener listener;
	

	public ListModelCredenciados(Activity activity, List<Credenciado> credenciados, BotoesListCredenciadosListener listener) {
		super(activity, R.layout.buttonlistlayout_credenciado, credenciados);
		
		this.activity = activity;
		this.credenciados = credenciados;
		this.listener = listener;
		// The inflater is fetched once from the activity's system service and reused for every row
		// that has to be created.
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public View getView(int position, View view, ViewGroup parent) {
		View viewToUse = null;

		// Reuses the recycled row and its holder when available
		CredenciadoViewHolder holder = null;
		Credenciado credenciado = credenciados.get(position);

		if (view == null) {
			// Passing the parent lets the layout's own layout params apply, and attachToRoot is
			// false because the list view adds the row itself.
			viewToUse = inflater.inflate(R.layout.buttonlistlayout_credenciado, parent, false);

			holder = new CredenciadoViewHolder(this);
			holder.icon = (ImageView) viewToUse.findViewById(R.id.imagem_garagem);
			holder.nameView = (TextView) viewToUse.findViewById(R.id.nome_garagem);
			holder.valueView = (TextView) viewToUse.findViewById(R.id.numeroMatricula);
			holder.titularView = (TextView) viewToUse.findViewById(R.id.nome_titular);
			holder.buttonRemoveView = viewToUse.findViewById(R.id.botao_deletar);
			holder.buttonAddView = viewToUse.findViewById(R.id.botao_adicionar);
			holder.buttonQueryView = viewToUse.findViewById(R.id.botao_consultar);
			viewToUse.setTag(holder);
		} else {
			viewToUse = view;
			holder = (CredenciadoViewHolder) view.getTag();
		}

		// Glide is tied to the activity, and loading into the reused ImageView replaces any logo
		// left from the row's previous item.
		Glide.with(activity)
				.load(credenciado.getGaragem().getLogoLink())
				.into(holder.icon);

		holder.valueView.setText(credenciado.getMatricula());
		holder.nameView.setText(credenciado.getGaragem().getNome());
		holder.titularView.setText(credenciado.getNome());

		// The listeners are set again on every bind, so a recycled row's buttons act on the
		// current item and the position as it was at bind time.
		holder.buttonRemoveView.setOnClickListener(new CredenciadoRemoveClickListener(this, credenciado, position));
		holder.buttonAddView.setOnClickListener(new CredenciadoAddClickListener(this, credenciado));
		holder.buttonQueryView.setOnClickListener(new CredenciadoQueryClickListener(this, credenciado));

		return viewToUse;
	}

	public boolean isPodeClicar() {
		return podeClicar;
	}

	public void setPodeClicar(boolean podeClicar) {
		this.podeClicar = podeClicar;
	}

	/**
	 * These static accessors expose the adapter's private fields to classes outside it, such as
	 * the click listener classes that receive this adapter.
	 */
	public static Activity getActivity(ListModelCredenciados a) {
		return a.activity;
	}

	public static List<Credenciado> getCredenciados(ListModelCredenciados a) {
		return a.credenciados;
	}

	public static BotoesListCredenciadosListener getListener(ListModelCredenciados a) {
		return a.listener;
	}
}
