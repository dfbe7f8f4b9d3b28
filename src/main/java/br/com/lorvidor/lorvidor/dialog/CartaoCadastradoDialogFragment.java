/*
 * Lets the user pick one of the stored cards and enter a code, or, when none are stored, asks a
 * yes/no question instead. onCreateDialog reads the CARTOES preference and runs it through
 * Util.descriptografar. The key is Util.getUDID joined with the Propriedades pass, and Gson parses
 * the result into cartoes. The host must implement CartaoCadastradoDialogListener, which onAttach
 * stores and getListener exposes. It is also told about every dismiss and every view teardown.
 */
package br.com.lorvidor.lorvidor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.listas.ListButtonCartoes;
import br.com.lorvidor.lorvidor.listas.SpinnerCartoesAdapter;
import br.com.lorvidor.lorvidor.objetos.Cartao;
import br.com.lorvidor.lorvidor.utils.Propriedades;
import br.com.lorvidor.lorvidor.utils.Util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.CartoesTypeToken;
import unnamed.CartaoCadastradoConfirmListener;
import unnamed.CartaoCadastradoCancelListener;
import unnamed.CartaoSemCadastroYesListener;
import unnamed.CartaoSemCadastroNoListener;
import unnamed.CartaoCadastradoDismissListener;

public class CartaoCadastradoDialogFragment extends DialogFragment {

    // Use this instance of the interface to deliver action events
    private CartaoCadastradoDialogListener listener;
    private Spinner cartaoSpinner;
    private EditText codigo;

    /**
     * Parallel to cartoes: carregarCartoes adds one entry per card in list order, so spinner
     * position i corresponds to cartoes.get(i).
     */
    private List<ListButtonCartoes> cartaoButtons;
    private ArrayList<Cartao> cartoes;

    
    public static CartaoCadastradoDialogListener getListener(CartaoCadastradoDialogFragment f) {
    	return f.listener;
    }
    
    public static CartaoCadastradoDialogFragment getNovaInstancia() {
    	CartaoCadastradoDialogFragment f = new CartaoCadastradoDialogFragment();
    	return f;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.WpsAlertDialogStyle);
        
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_cartao_cadastrado, null);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(v.getContext());
        
        String pf = sp.getString("CARTOES", "[]");
        
        String keyStr = Util.getUDID(getActivity()) + Propriedades.from(getActivity()).getPass();
        String cartoesStr = Util.descriptografar(pf, keyStr);
        // A null parse result, as Gson gives for empty input, and an empty list both take the
        // no-cards branch below.
        cartoes = new Gson().fromJson(cartoesStr, new CartoesTypeToken(this).getType());
        
        // In this branch the inflated layout is not used and cartaoSpinner and codigo are never
        // assigned, so their getters return null.
        if (cartoes == null || cartoes.size() == 0) {
        	AlertDialog alert = new AlertDialog.Builder(getActivity(), R.style.WpsAlertDialogStyle).create();
        	alert.setTitle(R.string.dialog_nenhum_cartao_cadastrado);
        	alert.setMessage(getActivity().getString(R.string.dialog_msg_nenhum_cartao_cadastrado));
        	
        	// Yes and No buttons with literal labels; each listener receives this fragment.
        	alert.setButton(Dialog.BUTTON_POSITIVE, "Sim", new CartaoSemCadastroYesListener(this));
        	alert.setButton(Dialog.BUTTON_NEGATIVE, "Não", new CartaoSemCadastroNoListener(this));
        	
        	alert.setOnDismissListener(new CartaoCadastradoDismissListener(this));
        	
        	return alert;
        } else {
        	// A new list on each onCreateDialog, so a re-created dialog does not keep entries from
        	// an earlier one.
        	cartaoButtons = new ArrayList<ListButtonCartoes>();
        	
        	carregarCartoes();
        	
        	SpinnerCartoesAdapter spinnerAdapter = new SpinnerCartoesAdapter(getActivity(), cartaoButtons);
        	
        	cartaoSpinner = (Spinner) v.findViewById(R.id.spinnerCartao);
        	codigo = (EditText) v.findViewById(R.id.editCodigo);
        	
        	cartaoSpinner.setAdapter(spinnerAdapter);
        	
        	builder.setView(v)
        		   .setPositiveButton(R.string.confirmar, new CartaoCadastradoConfirmListener(this))
        		   .setNegativeButton(R.string.cancelar, new CartaoCadastradoCancelListener(this))
        		   .setTitle(R.string.cartao_cadastrado_dialog_title);
        	
        	return builder.create();
        }
        
    }

	/**
	 * For each card it adds the masked number from Util.formatarCartao and the brand image that
	 * Util.getImagemCartao resolves to a drawable. It appends to cartaoButtons, so that list must
	 * exist first.
	 */
	private void carregarCartoes() {
		for (Cartao cartao : cartoes) {
			ListButtonCartoes button = new ListButtonCartoes();
			button.setCartaoMascarado(Util.formatarCartao(cartao.getCartao()));
			button.setImagemBandeira(ContextCompat.getDrawable(getActivity(), 
					Util.getImagemCartao(cartao.getBandeira())));
			
			cartaoButtons.add(button);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		// Runs on every view teardown, in addition to the dismiss callback in onDismiss below.
		this.listener.onDestroyCartaoCadastradoDialog();
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Forwards each dismissal to the host after the fragment's own handling in super.
		listener.onDismissCartaoCadastradoDialog();
	}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // Verify that the host activity implements the callback interface
        try {
            // Keep the host as listener so we can send events to it
            listener = (CartaoCadastradoDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement AdicionarCartaoDialogListener");
        }
    }

	public Spinner getCartaoSpinner() {
		return cartaoSpinner;
	}

	public void setCartaoSpinner(Spinner cartaoSpinner) {
		this.cartaoSpinner = cartaoSpinner;
	}

	public EditText getCodigo() {
		return codigo;
	}

	public void setCodigo(EditText codigo) {
		this.codigo = codigo;
	}

	/**
	 * Returns the parsed list itself. It is null before onCreateDialog, and after it too when
	 * nothing parsed.
	 */
	public ArrayList<Cartao> getCartoes() {
		return cartoes;
	}
	
}
