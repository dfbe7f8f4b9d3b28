/*
 * Reads a URL's body as text: lerHttps opens the connection and wraps the outcome in a
 * RespostaHttp, copyInputStream turns the stream into a string, and httpGet turns anything but
 * success into a WpsRestException.
 */
package br.com.lorvidor.lorvidor.utils;

import android.app.Activity;

import br.com.lorvidor.lorvidor.objetos.RespostaHttp;
import br.com.lorvidor.lorvidor.wps.WpsRestException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

    /**
     * Only the status HTTP_OK yields the body; since lerHttps sets either HTTP_OK or -1, any
     * failure ends in this exception with a fixed message.
     */
    public static String httpGet(final Activity context, String address) throws WpsRestException {
        String data;
        RespostaHttp resposta = lerHttps(address, context);
        if (resposta.getStatus() == HttpURLConnection.HTTP_OK) {
            data = resposta.getMensagem();
        } else {
            throw new WpsRestException("Erro de conexão!");
        }
        return data;
    }

    /**
     * HTTP_OK is recorded whenever the body is read, never the server's actual code; error
     * statuses that make getInputStream throw, a malformed URL and a failed read all become
     * HTTP_ERRO_DESCONHECIDO with an empty message.
     */
    public static RespostaHttp lerHttps(String url, Activity context){
        RespostaHttp resposta = new RespostaHttp();
        InputStream is = null;
        try {
            URL u = new URL(url);
            is = u.openConnection().getInputStream();
            String resultado = copyInputStream(is);
            resposta.setStatus(HttpURLConnection.HTTP_OK);
            resposta.setMensagem(resultado);
        } catch (Exception e) {
            resposta.setStatus(Constantes.HTTP_ERRO_DESCONHECIDO);
            resposta.setMensagem("");
        } finally {
            // The stream is closed whether or not the read succeeded, and a failure on close is
            // ignored.
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {
                }
        }
        return resposta;
    }

    public static String copyInputStream(InputStream inputStream){
        BufferedReader in = null;
        String inputLine = "";
        StringBuilder response= new StringBuilder();
        try {
            in = new BufferedReader(new InputStreamReader(inputStream, Util.getUtf8Charset()));
            // readLine drops line terminators, so a multi-line body comes back joined without
            // newlines. An IOException during the read is thrown on, so a cut-off body is never
            // returned as a whole one.
            while ((inputLine = in.readLine()) != null)
                response.append(inputLine);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                }
        }
        return response.toString();
    }
}
