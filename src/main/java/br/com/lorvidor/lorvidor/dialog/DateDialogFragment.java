/*
 * Month and year picker dialog, preset from the values given to getNovaInstancia. The host
 * activity must implement DateDialogListener, which onAttach stores and the static getListener
 * hands to outside classes. The chosen values are read through getNpMes and getNpAno.
 */
package br.com.lorvidor.lorvidor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.picker.WpsNumberPicker;

import unnamed.DateDialogCancelListener;
import unnamed.DateDialogConfirmListener;

public class DateDialogFragment extends DialogFragment {

    // Use this instance of the interface to deliver action events
    private DateDialogListener listener;

	private WpsNumberPicker npMes;
	private WpsNumberPicker npAno;
    
    public static DateDialogListener getListener(DateDialogFragment f) {
    	return f.listener;
    }
    
    /**
     * The values go into the arguments Bundle so they survive re-creation; onCreateDialog reads
     * back the same keys, mes and ano.
     */
    public static DateDialogFragment getNovaInstancia(int mes, int ano) {
    	DateDialogFragment f = new DateDialogFragment();
    	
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
        View v = inflater.inflate(R.layout.dialog_data_cartao, null);

        npMes = (WpsNumberPicker) v.findViewById(R.id.npMes);
        npAno = (WpsNumberPicker) v.findViewById(R.id.npAno);
        
        npMes.setCurrent(getArguments().getInt("mes"));
        npAno.setCurrent(getArguments().getInt("ano"));
        
        // Unlike the add-card dialog, both buttons are wired through the builder, so AlertDialog
        // dismisses after either listener runs.
        builder.setView(v)
               .setPositiveButton(R.string.definir, new DateDialogConfirmListener(this))
               .setNegativeButton(R.string.cancelar, new DateDialogCancelListener(this))
               .setTitle(R.string.validade_cartao);
        return builder.create();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // Verify that the host activity implements the callback interface
        try {
            // Keep the host as listener so we can send events to it
            listener = (DateDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement DateDialogListener");
        }
    }

	/**
	 * The picker getters return null until onCreateDialog has inflated dialog_data_cartao.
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
	
}
