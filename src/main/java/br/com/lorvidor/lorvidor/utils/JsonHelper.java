/*
 * Fetches garage and accredited-user data and runs credit top-ups and card encryption against the
 * configured web-service base URL. Each request is a GET whose path ends in an apiKey, a SHA1 hash
 * of some request values plus the app's password, and the JSON reply is mapped onto app objects.
 * obterLatLngGaragens and criptografarCartao go through HttpUtil.lerHttps and report failure as
 * null or an Erro code. The other methods use HttpUtil.httpGet and turn bad JSON into
 * WpsRestException; all but consultarGaragens also raise the server's own "erro" message through
 * JsonUtil. One Gson instance is shared by all methods.
 */
package br.com.lorvidor.lorvidor.utils;

import android.app.Activity;
import android.net.Uri;

import br.com.lorvidor.lorvidor.objetos.Erro;
import br.com.lorvidor.lorvidor.objetos.Garagem;
import br.com.lorvidor.lorvidor.objetos.LatLngGaragem;
import br.com.lorvidor.lorvidor.objetos.RespostaHttp;
import br.com.lorvidor.lorvidor.objetos.RetornoCargaCredito;
import br.com.lorvidor.lorvidor.objetos.RetornoCredenciado;
import br.com.lorvidor.lorvidor.wps.WpsRestException;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LatLngGaragemListType;

public class JsonHelper {

	private static final Gson gson;

	static {
		gson = new Gson();
	}

	/**
	 * Returns null both for a non-200 status and for any parse failure, such as a missing
	 * "latLngGaragensList" key, so callers must check for null. The apiKey is SHA1(udid + pass).
	 */
	public static List<LatLngGaragem> obterLatLngGaragens(Activity a){

		String udid 	 = Util.getUDID(a);
		String pass 	 = Propriedades.from(a).getPass();
		String apiKey    = Util.stringHash(udid+pass, "SHA1");
		String address   = String.format("%s/obterLatLngGaragens/udid/%s/apiKey/%s", Propriedades.from(a).getLinkServicos(),
				udid,
				apiKey);

		RespostaHttp rh  = HttpUtil.lerHttps(address,a);
		if(rh.getStatus() != 200){
			return null;
		}
		String mensagem = rh.getMensagem();
		try{
			JSONObject jo = new JSONObject(mensagem);
			JSONArray jsonArray = jo.getJSONArray("latLngGaragensList");

			// Gson needs a Type object to build a generic list, because erasure keeps a plain
			// class literal from carrying the element type.
			Type t = new LatLngGaragemListType().getType();
			return gson.fromJson(jsonArray.toString(),t);
		}catch(Exception e){
			return null;
		}
	}

	/**
	 * The body is parsed with new JSONObject rather than JsonUtil.newJsonObject, so a reply
	 * carrying "erro" only surfaces as the generic message when "consulta" is missing. Each array
	 * element must have "garagem", "key" and "logoLink" strings; one missing key aborts the whole
	 * list with WpsRestException.
	 */
	public static List<Garagem> consultarGaragens(Activity a) throws WpsRestException {

		String udid = Util.getUDID(a);
		String apiKey = Util.stringHash(udid+Propriedades.from(a).getPass(), "SHA1");
		String url = Propriedades.from(a).getLinkServicos()
						+ "/consultarGaragens"
						+ "/udid/" + udid
						+ "/apiKey/" + apiKey;

		String json = HttpUtil.httpGet(a,url);
		try {

			JSONObject jo = new JSONObject(json);
			JSONArray jsonArray = jo.getJSONArray("consulta");

			List<Garagem> listaGaragens = new ArrayList<>();
			for (int i = 0; i < jsonArray.length(); i ++) {
				JSONObject joTemp = jsonArray.getJSONObject(i);

				Garagem garagem = new Garagem();
				garagem.setNome(joTemp.getString("garagem"));
				garagem.setKey(joTemp.getString("key"));
				garagem.setLogoLink(joTemp.getString("logoLink"));

				listaGaragens.add(garagem);
			}

			return listaGaragens;

		} catch (JSONException | JsonParseException e) {
			throw new WpsRestException("Erro inesperado!");

		}
	}

	/**
	 * Maps each element the same way as consultarGaragens, but the body goes through
	 * JsonUtil.newJsonObject, so a top-level "erro" object raises WpsRestException with the
	 * server's mensagem.
	 */
	public static List<Garagem> consultarGaragensCargaCreditos(Activity a) throws WpsRestException{

		String udid = Util.getUDID(a);
		String apiKey = Util.stringHash(udid+Propriedades.from(a).getPass(), "SHA1");
		String url = Propriedades.from(a).getLinkServicos()
				+ "/consultarGaragensCargaCreditos"
				+ "/udid/" + udid
				+ "/apiKey/" + apiKey;

		String json = HttpUtil.httpGet(a,url);

		try {
			JSONObject jo = JsonUtil.newJsonObject(json);
			JSONArray jsonArray = jo.getJSONArray("consulta");

			List<Garagem> listaGaragens = new ArrayList<>();
			for (int i = 0; i < jsonArray.length(); i ++) {
				JSONObject joTemp = jsonArray.getJSONObject(i);

				Garagem garagem = new Garagem();
				garagem.setNome(joTemp.getString("garagem"));
				garagem.setKey(joTemp.getString("key"));
				garagem.setLogoLink(joTemp.getString("logoLink"));

				listaGaragens.add(garagem);
			}
			return listaGaragens;

		} catch(JSONException | JsonParseException e){
			throw new WpsRestException("Erro inesperado!");

		}
	}

	/**
	 * Unlike the other calls, the apiKey here is SHA1(chaveGaragem + pass) with no udid. Only
	 * usuario is URI-encoded, and "erro" is checked both at the top level and inside
	 * "credenciado". The value returned is a RetornoCredenciado typed as Object.
	 */
	public static Object consultarCredenciado(Activity a, String usuario, String chaveGaragem) throws WpsRestException {

		String url = String.format("%s/consultarCredenciado/matricula/%s/chaveGaragem/%s/apiKey/%s",
				Propriedades.from(a).getLinkServicos(), Uri.encode(usuario), chaveGaragem, Util.stringHash(chaveGaragem+Propriedades.from(a).getPass(),"SHA1"));
		String json = HttpUtil.httpGet(a, url);

		try {
			JSONObject jo = JsonUtil.newJsonObject(json);
			JSONObject jsonObject = JsonUtil.getJsonObject(jo, "credenciado");
			Object retorno = gson.fromJson(jsonObject.toString(),RetornoCredenciado.class);

			return retorno;

		} catch (JSONException | JsonParseException e){

			throw new WpsRestException("Erro inesperado!");

		}
	}

	/**
	 * Charges using raw card data. cpf, portador and valor must be non-null, because equals and
	 * toString are called on them; an empty cpf is sent as "0". The password travels
	 * Base64-encoded, and the apiKey is SHA1(chaveGaragem + bandeira + enderecoIP + idTransacao +
	 * udid + pass).
	 */
	public static RetornoCargaCredito carregarCredenciado(Activity a, String usuario,String password, String chaveGaragem, Long valor, String numeroCartao, String validade, String bandeira, String codigoSeguranca, String cpf, String idTransacao, String portador) throws WpsRestException{

		String udid 	 = Util.getUDID(a);
		cpf 			 = (cpf.equals("")?"0":cpf);
		String enderecoIP= Util.getLocalIpAddress();
		String hashSenha   = Util.encodeBase64(password);
		String pass 	 = Propriedades.from(a).getPass();
		String apiKey    = Util.stringHash(chaveGaragem+bandeira+enderecoIP+idTransacao+udid+pass, "SHA1");

		String url;
		String portadorEncoded = "null";
		try {
			// An empty portador becomes the literal path segment "null". Otherwise it is
			// form-encoded, so "A B" is sent as "A+B". If UTF-8 were unsupported, the catch falls
			// back to the platform-default encoder.
			portadorEncoded = (portador.equals("")? "null": URLEncoder.encode(portador, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			portadorEncoded = (portador.equals("")? "null": URLEncoder.encode(portador));
		}

		// The 14 arguments fill the 14 {placeholders} strictly by position, so adding a path
		// segment means inserting its value at the same index. Only usuario and portador are
		// encoded.
		url = JsonUtil.formatSpringLink(a, "/carregarCredenciado/matricula/{matricula}/hashSenha/{hashSenha}/chaveGaragem/{chaveGaragem}/valor/{valor}/cartaoDeCredito/{cartaoDeCredito}/validade/{validade}/bandeira/{bandeira}/codigoDeSeguranca/{codigoDeSeguranca}/enderecoIP/{enderecoIP}/cpfCnpj/{cpfCnpj}/idTransacao/{idTransacao}/udid/{udid}/portador/{portador}/apiKey/{apiKey}",
				Uri.encode(usuario),hashSenha, chaveGaragem, valor.toString(),numeroCartao,validade,bandeira,codigoSeguranca,enderecoIP,cpf,idTransacao,udid,portadorEncoded,apiKey);

		String json = HttpUtil.httpGet(a, url);

		try {
			JSONObject jo = JsonUtil.newJsonObject(json);
			JSONObject jsonObject = JsonUtil.getJsonObject(jo, "recarga");
			return gson.fromJson(jsonObject.toString(),RetornoCargaCredito.class);

		} catch (JSONException | JsonParseException e){

			throw new WpsRestException("Erro inesperado!");

		}
	}

	/**
	 * Same top-up, but it takes the encrypted card string returned in the Erro message of
	 * criptografarCartao instead of the number and expiry, and it sends no portador. The apiKey
	 * formula is unchanged, and the 12 arguments match the 12 placeholders in order.
	 */
	public static RetornoCargaCredito carregarCredenciado(Activity a, String usuario,String password, String chaveGaragem, Long valor, String cartaoCriptografado,String bandeira,String codigoSeguranca, String cpf,String idTransacao) throws WpsRestException{

		String udid 	 = Util.getUDID(a);
		cpf 			 = (cpf.equals("")?"0":cpf);
		String enderecoIP= Util.getLocalIpAddress();
		String hashSenha 	 = Util.encodeBase64(password);
		String pass 	 = Propriedades.from(a).getPass();
		String apiKey    = Util.stringHash(chaveGaragem+bandeira+enderecoIP+idTransacao+udid+pass, "SHA1");

		String url = JsonUtil.formatSpringLink(a, "/carregarCredenciado/matricula/{matricula}/hashSenha/{hashSenha}/chaveGaragem/{chaveGaragem}/valor/{valor}/cartaoCriptografado/{cartaoCriptografado}/bandeira/{bandeira}/codigoDeSeguranca/{codigoDeSeguranca}/enderecoIP/{enderecoIP}/cpfCnpj/{cpfCnpj}/idTransacao/{idTransacao}/udid/{udid}/apiKey/{apiKey}",
				Uri.encode(usuario),hashSenha, chaveGaragem, valor.toString(),cartaoCriptografado,bandeira,codigoSeguranca,enderecoIP,cpf,idTransacao,udid,apiKey);

		String json = HttpUtil.httpGet(a,url);

		try {
			JSONObject jo = JsonUtil.newJsonObject(json);
			JSONObject jsonObject = JsonUtil.getJsonObject(jo, "recarga");
			return gson.fromJson(jsonObject.toString(),RetornoCargaCredito.class);

		} catch (JSONException | JsonParseException e) {

			throw new WpsRestException("Erro inesperado!");

		}
	}

	/**
	 * Returns an Erro instead of throwing. On success the erro code is 0 and mensagem holds the
	 * encrypted card. A non-200 status or any parse failure gives ERRO_HTTP. An empty
	 * "cartaoCriptografado" gives ERRO_PERSONALIZADO with the server's mensagem. The apiKey is
	 * SHA1(numeroDoCartao + validade + udid + pass).
	 */
	public static Erro  criptografarCartao(Activity a,String numeroDoCartao, String validade, String portador){

		String udid 	 = Util.getUDID(a);
		String pass 	 = Propriedades.from(a).getPass();
		String apiKey    = Util.stringHash(numeroDoCartao+validade+udid+pass, "SHA1");
		String portadorEncode = null;

		try{
			// A null or empty portador is sent as "null".
			portadorEncode= (((portador!= null) && (!portador.equals("")))?URLEncoder.encode(portador, "UTF-8"):"null");
		} catch (UnsupportedEncodingException e){
			// The fallback keeps portador unencoded. A null value still prints as "null" through
			// String.format.
			portadorEncode= portador;
		}
		String address   = String.format("%s/criptografarCartao/numeroDoCartao/%s/validade/%s/portador/%s/udid/%s/apiKey/%s",
				Propriedades.from(a).getLinkServicos(),
				numeroDoCartao,validade,portadorEncode,udid,apiKey);

		RespostaHttp rh  = HttpUtil.lerHttps(address,a);

		if(rh.getStatus() != 200){
			return new Erro(ErrosDialogs.ERRO_HTTP);
		}

		Erro retorno;
		String mensagem = rh.getMensagem();
		String cartaoCriptografado;
		retorno = new Erro();
		retorno.setErro(ErrosDialogs.ERRO_PERSONALIZADO);

		try{
			JSONObject jo = new JSONObject(mensagem);
			jo = jo.getJSONObject("retornoCriptografarCartao");
			cartaoCriptografado = jo.getString("cartaoCriptografado");

			if(cartaoCriptografado!=null && cartaoCriptografado.length() > 0){
				retorno.setErro(0);
				retorno.setMensagem(cartaoCriptografado);


			}else{
				retorno.setErro(ErrosDialogs.ERRO_PERSONALIZADO);
				// If "mensagem" is absent, the JSONException reaches the catch below, and the
				// result becomes ERRO_HTTP instead of ERRO_PERSONALIZADO.
				retorno.setMensagem(jo.getString("mensagem"));


			}


		} catch (Exception e) {
			// Missing keys and malformed JSON share the ERRO_HTTP code with a non-200 status, so
			// callers cannot tell them apart.
			retorno.setErro(ErrosDialogs.ERRO_HTTP);

		}

		return retorno;
	}
}
