/*
 * Fetches a garage's table of recharge values and returns it as a map from Long to Long.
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

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RechargeValuesTask extends AsyncRequestTask<Map<Long, Long>> {

    final Activity activity;
    final String garageKey;

    public RechargeValuesTask(AsyncRequestHandler<Map<Long, Long>> handler, Activity activity,
                              String garageKey) {
        super(handler);

        this.activity = activity;
        this.garageKey = garageKey;
    }

    @Override
    public final Map<Long, Long> tryInBackground() throws WpsRestException, JSONException {
        // Only the garage key and the getPass() value feed the apiKey hash.
        String url = JsonUtil.formatSpringLink(activity, "/obterValoresRecarga/chaveGaragem/{chaveGaragem}/apiKey/{apiKey}",
                garageKey, Util.stringHash(garageKey + Propriedades.from(activity).getPass(), "SHA1"));

        String json = HttpUtil.httpGet(this.activity, url);
        JSONObject jsonObject = JsonUtil.getJsonObject(JsonUtil.newJsonObject(json), "valores");
        // JSON object keys are strings, so Gson converts each one to a Long through
        // RechargeValuesType: {"10": 500} yields 10L mapped to 500L. A non-numeric key or value
        // throws JsonParseException and becomes the generic error.
        return AsyncJsonHelper.getGson().fromJson(jsonObject.toString(), new RechargeValuesType(this).getType());
    }
}
