/*
 * Queries a user's balance with the same credentials and apiKey scheme as authentication, and
 * returns the saldo field as a Long.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import br.com.lorvidor.lorvidor.utils.HttpUtil;
import br.com.lorvidor.lorvidor.utils.JsonUtil;
import br.com.lorvidor.lorvidor.utils.Propriedades;
import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncRequestHandler;
import br.com.lorvidor.lorvidor.wps.WpsRestException;

import org.json.JSONException;
import org.json.JSONObject;

public final class BalanceTask extends AsyncRequestTask<Long> {

    final String password;
    final Activity activity;
    final String registration;
    final String garageKey;

    public BalanceTask(AsyncRequestHandler<Long> handler, String password, Activity activity,
                       String registration, String garageKey) {
        super(handler);

        this.password = password;
        this.activity = activity;
        this.registration = registration;
        this.garageKey = garageKey;
    }

    @Override
    public final Long tryInBackground() throws WpsRestException, JSONException {
        String encryptedPassword = Util.encodeBase64(this.password);
        // Placeholders are filled in template order. The apiKey input is registration, encoded
        // password, garage key and the getPass() value joined without separators, so the hash sees
        // the raw registration while the URL carries its URI-encoded form.
        String key = JsonUtil.formatSpringLink(activity, "/consultarSaldo/matricula/{matricula}/senha/{senha}/chaveGaragem/{chaveGaragem}/apiKey/{apiKey}",
                Uri.encode(registration), encryptedPassword, garageKey, Util.stringHash(this.registration + encryptedPassword + this.garageKey + Propriedades.from(this.activity).getPass(), "SHA1"));

        String json = HttpUtil.httpGet(this.activity, key);
        JSONObject jsonObject = JsonUtil.newJsonObject(json);
        // getLong throws JSONException when saldo is absent or not numeric, which turns the
        // outcome into the generic error.
        return jsonObject.getLong("saldo");
    }
}
