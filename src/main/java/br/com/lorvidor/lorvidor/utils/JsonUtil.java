/*
 * Parses and navigates service replies, turning any "erro" object into a WpsRestException that
 * carries its mensagem. It also expands path templates such as "/a/{x}/b/{y}" with ("1","2") into
 * the services base URL followed by "/a/1/b/2".
 */
package br.com.lorvidor.lorvidor.utils;

import android.app.Activity;

import br.com.lorvidor.lorvidor.wps.WpsRestException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static JSONObject newJsonObject(String json) throws WpsRestException, JSONException {

        JSONObject jo = new JSONObject(json);
        throwIfError(jo);

        return jo;
    }

    public static JSONObject getJsonObject(JSONObject json,String key) throws WpsRestException, JSONException {

        JSONObject jo = json.getJSONObject(key);
        throwIfError(jo);

        return jo;
    }

    /**
     * Checks the parent object for "erro" before reading the array, because the array itself
     * cannot hold that key.
     */
    public static JSONArray getJsonArray (JSONObject json,String key) throws WpsRestException, JSONException {

        throwIfError(json);

        return json.getJSONArray(key);
    }

    /**
     * If "erro" is not an object or lacks "mensagem", the generic message is thrown instead, so
     * any "erro" key always ends in an exception.
     */
    public static void throwIfError(JSONObject json) throws WpsRestException {

        if (json.has("erro")) {
            try {
                throw new WpsRestException(json.getJSONObject("erro").getString("mensagem"));

            } catch (JSONException e) {
                throw new WpsRestException("Erro inesperado!");

            }
        }
    }

	/**
	 * Only placeholders made of letters match the pattern. Arguments are substituted by position,
	 * not by name, so their order must follow the template.
	 */
	public static String formatSpringLink(Activity a, String link, String... args) {
		// Replace {variables} with %s
		String finalURL = Propriedades.from(a).getLinkServicos() + link.replaceAll("[{][A-Za-z]+[}]", "%s");
		return String.format(finalURL, (Object[]) args);
	}
}
