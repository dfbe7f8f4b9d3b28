package br.com.lorvidor.lorvidor.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Funções de apoio: identificação do aparelho, hashes, validação de CPF/CNPJ e e-mail, formatação
 * de cartões e a persistência criptografada em JSON.
 */
public class Util {

	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final Gson gson = new Gson();

	/**
	 * Identificador do aparelho (ANDROID_ID).
	 */
	public static String getUDID(Activity a) {
		return Settings.Secure.getString(a.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Resumo hexadecimal, em minúsculas, do texto em UTF-8 ("SHA1" ou "MD5").
	 */
	public static String stringHash(String text, String alg) {
		try {
			byte[] digest = MessageDigest.getInstance(alg).digest(text.getBytes(UTF8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalArgumentException(alg, e);
		}
	}

	/**
	 * Base64 numa linha só, com o alfabeto seguro para URL, pois o valor vai num trecho do caminho.
	 */
	public static String encodeBase64(String text) {
		return Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP | Base64.URL_SAFE);
	}

	/**
	 * Primeiro endereço IPv4 do aparelho que não seja de loopback, ou null.
	 */
	public static String getLocalIpAddress() {
		try {
			for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(intf.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			Logs.ex(e);
		}
		return null;
	}

	public static Charset getUtf8Charset() {
		return UTF8;
	}

	/**
	 * CPF com 11 dígitos e os dois dígitos verificadores certos.
	 */
	public static boolean isCpf(String cpf) {
		String d = cpf.replaceAll("\\D", "");
		return d.length() == 11 && !d.matches("(\\d)\\1{10}")
				&& digitoVerificador(d, 9, false) && digitoVerificador(d, 10, false);
	}

	/**
	 * Um CPF ou um CNPJ válido (pontuação ignorada).
	 */
	public static boolean isCpfCnpj(String documento) {
		String d = documento.replaceAll("\\D", "");
		if (d.length() == 14) {
			return !d.matches("(\\d)\\1{13}") && digitoVerificador(d, 12, true) && digitoVerificador(d, 13, true);
		}
		return isCpf(d);
	}

	/**
	 * Confere o dígito na posição n. Os pesos crescem a partir de 2 da direita para a esquerda; no
	 * CNPJ voltam a 2 depois do 9.
	 */
	private static boolean digitoVerificador(String d, int n, boolean cnpj) {
		int soma = 0;
		for (int i = n - 1, peso = 2; i >= 0; i--) {
			soma += (d.charAt(i) - '0') * peso;
			peso = (cnpj && peso == 9) ? 2 : peso + 1;
		}
		int digito = 11 - soma % 11;
		return (digito >= 10 ? 0 : digito) == d.charAt(n) - '0';
	}

	public static boolean validarEmail(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/**
	 * Tempo entre dois instantes (em ms), como "2h05min".
	 */
	public static String diferencaHoras(long fim, long inicio) {
		long minutos = Math.abs(fim - inicio) / 60000;
		return String.format(Locale.US, "%dh%02dmin", minutos / 60, minutos % 60);
	}

	/**
	 * Número de cartão mascarado, com os quatro últimos dígitos. Aplicar de novo dá o mesmo texto.
	 */
	public static String formatarCartao(String cartao) {
		String d = cartao.replaceAll("\\D", "");
		return "**** **** **** " + d.substring(Math.max(0, d.length() - 4));
	}

	/**
	 * Número do cartão pré-pago em grupos de quatro dígitos.
	 */
	public static String formatarCartaoDebito(String cartao) {
		return cartao.replaceAll("\\D", "").replaceAll("(\\d{4})(?=\\d)", "$1 ");
	}

	/**
	 * Imagem da bandeira do cartão (nome da bandeira em qualquer caixa).
	 */
	public static int getImagemCartao(String bandeira) {
		switch (String.valueOf(bandeira).toLowerCase(Locale.US)) {
			case "visa":
				return R.drawable.bandeira_visa;
			case "mastercard":
				return R.drawable.bandeira_mastercard;
			case "diners":
				return R.drawable.bandeira_diners;
			default:
				return R.drawable.bandeira_outra;
		}
	}

	/**
	 * Lê a preferência key, decifra com a chave do aparelho e converte o JSON para o tipo dado;
	 * null quando a preferência não existe ou não pode ser lida.
	 */
	public static Object getJsonDecrypt(Activity a, TypeToken<?> token, String key) {
		String json = descriptografar(PreferenceManager.getDefaultSharedPreferences(a).getString(key, null), chave(a));
		return json == null ? null : gson.fromJson(json, token.getType());
	}

	/**
	 * Grava o objeto como JSON cifrado na preferência key.
	 */
	public static void saveCryptJsonVar(Activity a, Object objeto, String key) {
		PreferenceManager.getDefaultSharedPreferences(a).edit()
				.putString(key, criptografar(gson.toJson(objeto), chave(a))).apply();
	}

	private static String chave(Activity a) {
		return getUDID(a) + Propriedades.from(a).getPass();
	}

	private static Cipher cipher(int modo, String key, byte[] iv) throws Exception {
		byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF8)), 16);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(modo, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
		return cipher;
	}

	/**
	 * AES do texto, com o vetor inicial à frente, em Base64.
	 */
	private static String criptografar(String data, String key) {
		try {
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			byte[] cifrado = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes(UTF8));
			byte[] tudo = Arrays.copyOf(iv, iv.length + cifrado.length);
			System.arraycopy(cifrado, 0, tudo, iv.length, cifrado.length);
			return Base64.encodeToString(tudo, Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * O inverso de criptografar; null quando o texto falta ou não decifra com esta chave.
	 */
	public static String descriptografar(String data, String key) {
		try {
			byte[] tudo = Base64.decode(data, Base64.NO_WRAP);
			byte[] iv = Arrays.copyOf(tudo, 16);
			return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(tudo, 16, tudo.length - 16), UTF8);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Apaga os cartões de crédito salvos num formato anterior à versão dada.
	 */
	public static void limparCartoesAntigos(Activity a, int versao) {
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(a);
		if (p.getInt("VERSAO_CARTOES", 0) < versao) {
			p.edit().remove("CARTOES").putInt("VERSAO_CARTOES", versao).apply();
		}
	}

	/**
	 * Esconde os textos vazios e mostra os demais.
	 */
	public static void arrumarVisibilidadeDosTextViews(TextView... textViews) {
		for (TextView textView : textViews) {
			textView.setVisibility(textView.getText().length() == 0 ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Acrescenta à URL a garagem fixa configurada (preferência FIXED_GARAGEM_ID), quando há uma.
	 */
	public static String adicionarGaragemId(Activity a, String url) {
		String garagemId = PreferenceManager.getDefaultSharedPreferences(a).getString(Constantes.FIXED_GARAGEM_ID, "");
		return garagemId.length() == 0 ? url : url + "/garagemId/" + garagemId;
	}
}
