package br.com.lorvidor.lorvidor.dialog;

/* The activity that creates an instance of this dialog fragment must
 * implement this interface in order to receive event callbacks.
 * Each method passes the DialogFragment in case the host needs to query it. */
public interface AdicionarCartaoDialogListener {

	boolean onAdicionarCartaoDialogPositiveClick(AdicionarCartaoDialogFragment dialog);
    
	void onAdicionarCartaoDialogNegativeClick(AdicionarCartaoDialogFragment dialog);

	void onEditNumeroCartaoDialog(AdicionarCartaoDialogFragment dialog);

	/**
	 * Called from the fragment's onDestroyView, so also when it is recreated.
	 */
	void onDestroyAdicionarCartaoDialog();

}
