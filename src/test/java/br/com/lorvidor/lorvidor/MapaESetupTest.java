/*
 * Two screen checks run directly under Robolectric, without the app's service setup. The map
 * screen is started with a garage name, an info text and coordinates as extras, and must show both
 * texts, place exactly one marker at that point and centre on it. The setup screen's garage
 * preference must accept a new value and show it as its summary.
 */
package br.com.lorvidor.lorvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.Preference;
import android.view.View;

import br.com.lorvidor.lorvidor.menu.Setup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapaESetupTest {

    @Test
    public void mapaMostraAGaragemEUmMarcadorNoPonto() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapaInformacoes.class)
                .putExtra(MapaInformacoes.GARAGEM, "Garagem Centro")
                .putExtra(MapaInformacoes.INFORMACOES, "Aberta 24 horas")
                .putExtra(MapaInformacoes.LATITUDE, -23.5505)
                .putExtra(MapaInformacoes.LONGITUDE, -46.6333);
        MapaInformacoes mapa = Robolectric.buildActivity(MapaInformacoes.class, intent).setup().get();
        assertEquals("Garagem Centro", ((android.widget.TextView) mapa.findViewById(R.id.garagem)).getText().toString());
        View informacoes = mapa.findViewById(R.id.sublabel);
        assertEquals("Aberta 24 horas", ((android.widget.TextView) informacoes).getText().toString());

        GoogleMap map = ((SupportMapFragment) mapa.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        assertEquals(1, map.getMarkers().size());
        Marker marcador = map.getMarkers().get(0);
        assertEquals("Garagem Centro", marcador.getTitle());
        // A delta of 0 demands an exact match with the coordinates put in the intent.
        assertEquals(-23.5505, marcador.getPosition().latitude, 0);
        assertEquals(-46.6333, marcador.getPosition().longitude, 0);
        assertEquals(-23.5505, map.getCameraTarget().latitude, 0);

        // Tapping the header area must hide the information text.
        mapa.findViewById(R.id.relative1).performClick();
        assertEquals(View.GONE, informacoes.getVisibility());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void setupMostraONovoValorComoResumo() {
        // The change listener is called directly rather than through a dialog, so only its return
        // value and its summary update are tested.
        Setup setup = Robolectric.buildActivity(Setup.class).setup().get();
        Preference garagem = setup.findPreference("FIXED_GARAGEM_ID");
        assertTrue(garagem.getOnPreferenceChangeListener().onPreferenceChange(garagem, "G2"));
        assertEquals("G2", garagem.getSummary().toString());
    }
}
