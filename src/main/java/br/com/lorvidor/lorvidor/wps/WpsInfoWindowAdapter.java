/*
 * Gives map markers a custom popup body, inflated from mapa_popup and filled with the marker's
 * title and snippet, while the map keeps its default window frame.
 */
package br.com.lorvidor.lorvidor.wps;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class WpsInfoWindowAdapter
  implements GoogleMap.InfoWindowAdapter
{
  private LayoutInflater inflater = null;
  
  public WpsInfoWindowAdapter(LayoutInflater inflater)
  {
    this.inflater = inflater;
  }
  
  @Override
  public View getInfoContents(Marker marker)
  {
    // Inflated anew on each call with no parent, so no view is reused between markers.
    View view = this.inflater.inflate(R.layout.mapa_popup, null);
    ((TextView)view.findViewById(R.id.title)).setText(marker.getTitle());
    ((TextView)view.findViewById(R.id.snippet)).setText(marker.getSnippet());
    return view;
  }
  
  @Override
  public View getInfoWindow(Marker marker)
  {
    // Null tells the map to use its default frame and ask getInfoContents for the body.
    return null;
  }
}
