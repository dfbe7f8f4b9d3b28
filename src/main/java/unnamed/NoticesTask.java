/*
 * Loads the notice texts for a display location and a garage, and returns them as a list of
 * strings parsed with Gson.
 */
package unnamed;

import android.app.Activity;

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

public final class NoticesTask extends AsyncRequestTask<List<String>> {

    final Activity activity;
    final String displayLocation;
    final String garageKey;

    public NoticesTask(AsyncRequestHandler<List<String>> handler, Activity activity,
                        String displayLocation, String garageKey) {
        super(handler);

        this.activity = activity;
        this.displayLocation = displayLocation;
        this.garageKey = garageKey;
    }

    @Override
    public final List<String> tryInBackground() throws WpsRestException, JSONException {
        // The apiKey hashes only the garage key joined with the getPass() value. The location and
        // the key go into the template in order, without URI encoding.
        String url = JsonUtil.formatSpringLink(activity, "/obterAvisosExibicao/localExibicao/{localExibicao}/chaveGaragem/{chaveGaragem}/apiKey/{apiKey}",
                this.displayLocation, this.garageKey, Util.stringHash(this.garageKey + Propriedades.from(this.activity).getPass(), "SHA1"));

        String json = HttpUtil.httpGet(this.activity, url);
        JSONArray jsonArray = JsonUtil.getJsonArray(JsonUtil.newJsonObject(json), "avisos");
        // The avisos array is serialized back to text so Gson can read it as ArrayList<String>
        // through NoticesType. An object or array element makes Gson throw JsonParseException,
        // which the base class maps to the generic error.
        return AsyncJsonHelper.getGson().fromJson(jsonArray.toString(), new NoticesType(this).getType());
    }

}
