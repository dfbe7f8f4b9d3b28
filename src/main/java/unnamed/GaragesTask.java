/*
 * Fetches the garages available for credit loading for this device, and maps each JSON entry to a
 * Garagem with name, key and logo link.
 */
package unnamed;

import android.app.Activity;

import br.com.lorvidor.lorvidor.objetos.Garagem;
import br.com.lorvidor.lorvidor.utils.HttpUtil;
import br.com.lorvidor.lorvidor.utils.JsonUtil;
import br.com.lorvidor.lorvidor.utils.Propriedades;
import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncRequestHandler;
import br.com.lorvidor.lorvidor.wps.WpsRestException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GaragesTask extends AsyncRequestTask<List<Garagem>> {

    final Activity activity;

    public GaragesTask(AsyncRequestHandler<List<Garagem>> handler, Activity activity) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public final List<Garagem> tryInBackground() throws WpsRestException, JSONException {
        String udid = Util.getUDID(this.activity);
        // The apiKey is the device id joined with the getPass() value, hashed with the SHA1
        // algorithm name passed to Util.stringHash.
        String hash = Util.stringHash(udid + Propriedades.from(this.activity).getPass(), "SHA1");
        // The URL is built by plain concatenation: base B, device id D and hash H give
        // B/consultarGaragensCargaCreditos/udid/D/apiKey/H. The device id is not URI-encoded.
        String url = Propriedades.from(this.activity).getLinkServicos() + "/consultarGaragensCargaCreditos" + "/udid/" + udid + "/" + "apiKey/" + hash;

        String json = HttpUtil.httpGet(this.activity, url);
        JSONArray jsonArray = JsonUtil.getJsonArray(JsonUtil.newJsonObject(json), "consulta");
        List<Garagem> garageList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            // Each entry needs garagem, key and logoLink. If any is missing, JSONException is
            // thrown and the whole list becomes the generic error. An empty array gives an empty
            // list.
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            Garagem garage = new Garagem();
            garage.setNome(jsonObject.getString("garagem"));
            garage.setKey(jsonObject.getString("key"));
            garage.setLogoLink(jsonObject.getString("logoLink"));
            garageList.add(garage);
        }

        return garageList;
    }
}
