/*
 * Registers a password for a user at a garage, sending identity and contact data, and returns the
 * hash string from the cadastro object of the reply.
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

public final class RegisterPasswordTask extends AsyncRequestTask<String> {

    final String password;
    final Activity activity;
    final String garageKey;
    final String registration;
    final String cpf;
    final String email;
    final String plate;
    final String phone;

    public RegisterPasswordTask(AsyncRequestHandler<String> handler, String password,
                                Activity activity, String garageKey, String registration,
                                String cpf, String email, String plate, String phone) {
        super(handler);

        this.password = password;
        this.activity = activity;
        this.garageKey = garageKey;
        this.registration = registration;
        this.cpf = cpf;
        this.email = email;
        this.plate = plate;
        this.phone = phone;
    }

    @Override
    public final String tryInBackground() throws WpsRestException, JSONException {
        String encryptedPassword = Util.encodeBase64(this.password);
        // The garage key and encoded password go in raw. Registration, CPF and email are
        // URI-encoded in the path, and plate and phone are URI-encoded as query parameters. The
        // apiKey covers only garage key, encoded password, raw CPF, raw email and the getPass()
        // value, joined in that order, so registration, plate and phone are not part of it.
        String url = String.format("%s/cadastrarSenha/chaveGaragem/%s/matricula/%s/senha/%s/cpf/%s/email/%s/apiKey/%s/?placa=%s&telefone=%s",
                Propriedades.from(this.activity).getLinkServicos(), this.garageKey, Uri.encode(this.registration), encryptedPassword, Uri.encode(this.cpf), Uri.encode(this.email),
                Util.stringHash(this.garageKey + encryptedPassword + this.cpf + this.email + Propriedades.from(this.activity).getPass(), "SHA1"), Uri.encode(this.plate), Uri.encode(this.phone));

        String json = HttpUtil.httpGet(this.activity, url);
        JSONObject jsonObject = JsonUtil.getJsonObject(JsonUtil.newJsonObject(json), "cadastro");
        // A missing hash key throws JSONException, which is reported as the generic error.
        return jsonObject.getString("hash");
    }
}
