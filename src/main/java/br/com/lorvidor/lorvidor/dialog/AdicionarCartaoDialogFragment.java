/*
 * Dialog for entering a new card: a brand spinner, the card number, an optional holder field, and
 * month and year pickers preset from the arguments. The host activity must implement
 * AdicionarCartaoDialogListener, which onAttach stores. Outside listener classes reach it through
 * the static getListener and read the form through the view getters. Confirming is wired in
 * onStart rather than by the builder, so pressing the positive button does not close the dialog by
 * itself.
 */
package br.com.lorvidor.lorvidor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.picker.WpsNumberPicker;

import unnamed.CartaoFocusChangeListener;
import unnamed.AdicionarCartaoCancelListener;
import unnamed.AdicionarCartaoConfirmListener;

public class AdicionarCartaoDialogFragment extends DialogFragment {

    // Use this instance of the interface to deliver action events
    private AdicionarCartaoDialogListener listener;
    private Spinner bandeiraSpinner;
    private EditText cartao;
    private EditText portador;

	private WpsNumberPicker npMes;
	private WpsNumberPicker npAno;
    
    /**
     * Static accessor that gives classes outside this fragment the private host listener; it
     * returns null before onAttach.
     */
    public static AdicionarCartaoDialogListener getListener(AdicionarCartaoDialogFragment f) {
    	return f.listener;
    }
    
    /**
     * Month and year go into the arguments Bundle so the framework keeps them when it re-creates
     * the fragment; onCreateDialog reads back the same keys, mes and ano.
     */
    public static AdicionarCartaoDialogFragment getNovaInstancia(int mes, int ano) {
    	AdicionarCartaoDialogFragment f = new AdicionarCartaoDialogFragment();
    	
    	Bundle data = new Bundle();
    	data.putInt("mes", mes);
    	data.putInt("ano", ano);
    	f.setArguments(data);
    	
    	return f;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.WpsAlertDialogStyle);
        
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_adicionar_cartao, null);

        bandeiraSpinner = (Spinner) v.findViewById(R.id.spinerBandeira);
        cartao = (EditText) v.findViewById(R.id.editNumeroCartao);
        portador = (EditText) v.findViewById(R.id.editPortador);
        
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
        // SOLICITAR_PORTADOR defaults to false, so the holder field is hidden with GONE unless the
        // preference is set; getPortador still returns the view.
        boolean portadorEabled = sp.getBoolean("SOLICITAR_PORTADOR", false);
        
        if (!portadorEabled) {
        	portador.setVisibility(View.GONE);
        	
        }
        
        npMes = (WpsNumberPicker) v.findViewById(R.id.npMes);
        npAno = (WpsNumberPicker) v.findViewById(R.id.npAno);
        
        npMes.setCurrent(getArguments().getInt("mes"));
        npAno.setCurrent(getArguments().getInt("ano"));
        
        cartao.setOnFocusChangeListener(new CartaoFocusChangeListener(this));
        
        // The positive button gets a null listener here only so that it exists; onStart installs
        // the real click handler.
        builder.setView(v)
               .setPositiveButton(R.string.adicionar, null)
               .setNegativeButton(R.string.cancelar, new AdicionarCartaoCancelListener(this))
               .setTitle(R.string.cartao_dialog_title);
        return builder.create();
    }
    
    @Override
    public void onStart()
    {
        super.onStart();    //super.onStart() is where dialog.show() is actually called on the underlying dialog, so we have to do it after this point
        AlertDialog d = (AlertDialog)getDialog();
        if(d != null)
        {
            Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            // Setting the button's own OnClickListener takes over from AlertDialog's click
            // handling, which would otherwise dismiss on every press. The listener receives d so
            // that it can close the dialog itself.
            positiveButton.setOnClickListener(new AdicionarCartaoConfirmListener(this, d));
        }
    }
    
    @Override
    public void onDestroyView() {
    	super.onDestroyView();
    	
    	// Tells the host every time the view is destroyed; listener was set in onAttach, which
    	// runs earlier in the lifecycle.
    	this.listener.onDestroyAdicionarCartaoDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // Verify that the host activity implements the callback interface
        try {
            // Keep the host as listener so we can send events to it
            listener = (AdicionarCartaoDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement AdicionarCartaoDialogListener");
        }
    }

	/**
	 * The view getters return null until onCreateDialog has run; the setters replace only the
	 * references kept here, not the views in the layout.
	 */
	public WpsNumberPicker getNpMes() {
		return npMes;
	}

	public void setNpMes(WpsNumberPicker npMes) {
		this.npMes = npMes;
	}

	public WpsNumberPicker getNpAno() {
		return npAno;
	}

	public void setNpAno(WpsNumberPicker npAno) {
		this.npAno = npAno;
	}

	public EditText getCartao() {
		return cartao;
	}

	public void setCartao(EditText cartao) {
		this.cartao = cartao;
	}

	public Spinner getBandeira() {
		return bandeiraSpinner;
	}

	public void setBandeira(Spinner bandeira) {
		this.bandeiraSpinner = bandeira;
	}
	
	public EditText getPortador() {
		return portador;
	}
	
}
