/*
 * Shows one location on a map with a title and a description text, all taken from intent extras.
 * onCreate copies the extras into fields and sets the labels and the click listeners, then calls
 * setUpMap. setUpMap reads the GoogleMap from the layout's SupportMapFragment, turns on the
 * my-location layer and drops a red marker titled with the location name. It then moves the camera
 * to that marker.
 */
package br.com.lorvidor.lorvidor;

import android.os.Bundle;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.wps.WpsFragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import unnamed.MapaInformacoesCloseClickListener;
import unnamed.MapaRelativeListener;

public class MapaInformacoes

		extends

		WpsFragmentActivity {

	/**
	 * Intent extra keys for the location name, the description text and the coordinates.
	 */
	public final static String GARAGEM = "GARAGEM";

	public final static String INFORMACOES = "INFORMACOES";

	public final static String LATITUDE = "LATITUDE";

	public final static String LONGITUDE = "LONGITUDE";

	/**
	 * Copied from the extras in onCreate so that setUpMap can use them when placing the marker.
	 */
	private String garagemName;

	private String informacoesText;

	private Double latitude;

	private Double longitude;

	private GoogleMap map;

	@Override

	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.mapa_informacoes);

		final Bundle bundle = this.getIntent().getExtras();

		// Bundle.getDouble returns 0.0 for a missing key, and the result is autoboxed into the
		// Double field.
		latitude = bundle.getDouble(LATITUDE);

		longitude = bundle.getDouble(LONGITUDE);

		garagemName = bundle.getString(GARAGEM);

		informacoesText = bundle.getString(INFORMACOES);

		((TextView) findViewById(R.id.garagem)).setText(garagemName);

		((TextView) findViewById(R.id.sublabel)).setText(informacoesText);

		findViewById(R.id.relative1).setOnClickListener(new MapaRelativeListener(this));

		findViewById(R.id.btvoltar).setOnClickListener(new MapaInformacoesCloseClickListener(this));

		setUpMap();
	}

	/**
	 * The map == null guard means the map is only fetched and configured while no map has been
	 * obtained. If getMap returns null, nothing is set up and the field stays null.
	 */
	private synchronized void setUpMap() {

		if (map == null) {

			map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();

			if (map != null) {

				map.setMyLocationEnabled(true);

				if ((latitude != null) && (longitude != null)) {

					final LatLng latLng = new LatLng(latitude, longitude);

					map.addMarker(new MarkerOptions().position(latLng).title(garagemName)

							.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));

					map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
				}
			}
		}
	}

	@Override
	public int getRequestNumber() {
		return 0;
	}

}
