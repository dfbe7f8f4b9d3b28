package br.com.lorvidor.lorvidor.dialog;

/* The activity that creates an instance of this dialog fragment must
 * implement this interface in order to receive event callbacks.
 * Each method passes the DialogFragment in case the host needs to query it. */
public interface DateDialogListener {

	/**
	 * The host reads the chosen month and year through the passed fragment's pickers.
	 */
	void onDateDialogPositiveClick(DateDialogFragment dialog);
    
	void onDateDialogNegativeClick(DateDialogFragment dialog);

}
