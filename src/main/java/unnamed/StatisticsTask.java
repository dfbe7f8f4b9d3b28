/*
 * Loads per-sector statistics for a garage and parses them with Gson into a list of
 * EstatisticaSetor.
 */
package unnamed;

import android.app.Activity;

import br.com.lorvidor.lorvidor.objetos.EstatisticaSetor;
import br.com.lorvidor.lorvidor.utils.HttpUtil;
import br.com.lorvidor.lorvidor.utils.JsonUtil;
import br.com.lorvidor.lorvidor.utils.Propriedades;
import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncJsonHelper;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncRequestHandler;
import br.com.lorvidor.lorvidor.wps.WpsRestException;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class StatisticsTask extends AsyncRequestTask<List<EstatisticaSetor>> {

    final Activity activity;
    final String garageKey;

    public StatisticsTask(AsyncRequestHandler<List<EstatisticaSetor>> handler, Activity activity,
                           String garageKey) {
        super(handler);
        this.activity = activity;
        this.garageKey = garageKey;
    }

    @Override
    public final List<EstatisticaSetor> tryInBackground() throws WpsRestException, JSONException {
        // String.format joins the services base, the path, the garage key and the apiKey. The
        // apiKey hashes the garage key followed by the getPass() value.
        String url = String.format("%s/obterEstatisticas/chaveGaragem/%s/apiKey/%s",
                Propriedades.from(this.activity).getLinkServicos(), this.garageKey, Util.stringHash(this.garageKey + Propriedades.from(this.activity).getPass(), "SHA1"));

        String json = HttpUtil.httpGet(this.activity, url);
        // Expects the reply to wrap a json object holding a setores array. getJSONArray throws
        // JSONException when that array is absent, which gives the generic error.
        JSONArray jsonArray = JsonUtil.getJsonObject(JsonUtil.newJsonObject(json), "json").getJSONArray("setores");
        return AsyncJsonHelper.getGson().fromJson(jsonArray.toString(), new StatisticsType(this).getType());
    }
}
