package br.com.lorvidor.lorvidor.dialog;

/* The activity that creates an instance of this dialog fragment must
 * implement this interface in order to receive event callbacks.
 * Each method passes the DialogFragment in case the host needs to query it. */
public interface CartaoCadastradoDialogListener {

	void onCartaoCadastradoDialogPositiveClick(CartaoCadastradoDialogFragment dialog);
    
	void onCartaoCadastradoDialogNegativeClick(CartaoCadastradoDialogFragment dialog);

	/**
	 * Called from onDestroyView, so also when the fragment is recreated.
	 */
	void onDestroyCartaoCadastradoDialog();
	
	/**
	 * Called from onDismiss, whichever of the two dialogs was showing.
	 */
	void onDismissCartaoCadastradoDialog();

}
