/*
 * Plain holder of one row's text views and progress bar, filled and read by outside code.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

public final class LotacaoViewHolder {
    public TextView label;
    
    public TextView garagem;
    
    public ProgressBar progress;
    
    public TextView detalhe;

    public TextView valor;
}
