/*
 * Starts background JSON requests for the screens and holds the one Gson instance they parse with.
 * Each static entry method builds a task from the caller's AsyncRequestHandler and the request
 * arguments, then starts it with execute(). It returns the running AsyncTask so the caller can
 * keep or cancel it. SimpleJsonTask is the generic task: it formats a link from a path and
 * parameters, fetches it over HTTP, and deserializes the first registered root key found in the
 * response with the shared Gson. The handler's activity supplies the context for link formatting
 * and the HTTP call.
 */
package br.com.lorvidor.lorvidor.utils.asyncjson;

import android.app.Activity;
import android.os.AsyncTask;

import br.com.lorvidor.lorvidor.objetos.EstatisticaSetor;
import br.com.lorvidor.lorvidor.objetos.Garagem;
import br.com.lorvidor.lorvidor.objetos.RetornoExtrato;
import br.com.lorvidor.lorvidor.utils.HttpUtil;
import br.com.lorvidor.lorvidor.utils.JsonUtil;
import br.com.lorvidor.lorvidor.wps.WpsRestException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AsyncRequestTask;
import unnamed.BalanceTask;
import unnamed.DateDeserializer;
import unnamed.GaragesTask;
import unnamed.NoticesTask;
import unnamed.AuthenticateTask;
import unnamed.RechargeValuesTask;
import unnamed.RegisterPasswordTask;
import unnamed.StatisticsTask;
import unnamed.StatementTask;

/**
 * Simplifica a chamada de serviços que chamam juma url e recebem a resposta em forma de json<br>
 * <p/>
 * Cada método implementa a chamada de rede e parser especifico deste serviço
 */
public class AsyncJsonHelper {
    /**
     * Shared by every task and by getGson callers; a Gson instance keeps no per-call state, so one
     * instance serves concurrent background tasks. Any Date field in a parsed type goes through
     * DateDeserializer.
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateDeserializer())
            .create();

    public static Gson getGson() {
        return gson;
    }

    /**
     * AsyncTask.execute() returns the task itself, so the value returned here is the started task.
     * The handler's type parameter fixes what onSuccess receives, here a Long.
     */
    public static AsyncTask consultarSaldo(Activity activity, String base, String cpf, String agent, AsyncRequestHandler<Long> parametrosDialog) {
        return new BalanceTask(parametrosDialog, cpf, activity, base, agent).execute();
    }

    public static AsyncTask consultarExtrato(Activity activity, String base, String cpf, String agent, AsyncRequestHandler<RetornoExtrato> parametrosDialog) {
        return new StatementTask(parametrosDialog,cpf, activity, base, agent).execute();
    }

    public static AsyncTask obterValoresRecarga(Activity activity, String agent, AsyncRequestHandler<Map<Long, Long>> parametrosDialog) {
        return new RechargeValuesTask(parametrosDialog, activity, agent).execute();
    }

    public static AsyncTask obterAvisosExibicao(Activity activity, String ipAddress, String agent, AsyncRequestHandler<List<String>> parametrosDialog) {
        return new NoticesTask(parametrosDialog, activity, ipAddress, agent).execute();
    }

    public static AsyncTask autenticarUsuario(Activity activity, String cpf, String base, String agent, AsyncRequestHandler<String> parametrosDialog){
        return new AuthenticateTask(parametrosDialog, base, activity, cpf, agent).execute();
    }

    /**
     * The argument order differs from the task constructor's, which takes agent second, so check
     * positions when changing either signature.
     */
    public static AsyncTask cadastrarSenha(Activity activity, String senha, String base, String agent, String cpf, String nome, String email, String regid, AsyncRequestHandler<String> parametrosDialog){
        return new RegisterPasswordTask(parametrosDialog, agent, activity, senha, base, cpf, nome, email, regid).execute();
    }

    public static AsyncTask obterEstatisticas(Activity activity, String agent, AsyncRequestHandler<List<EstatisticaSetor>> parametrosDialog) {
        return new StatisticsTask(parametrosDialog, activity, agent).execute();
    }

    /**
     * Unlike the other entry methods this takes no base or agent; only the activity and handler
     * reach the task.
     */
    public static AsyncTask consultarGaragensCargaCreditos(Activity activity, AsyncRequestHandler<List<Garagem>> parametrosDialog) {
        return new GaragesTask(parametrosDialog, activity).execute();
    }

    /**
     * Generic GET-and-parse task. Configure it with register and withParamethers before execute,
     * because tryInBackground reads path, parameters and registeredTypes on the background thread.
     */
    public static class SimpleJsonTask<T>
      extends AsyncRequestTask<T>
    {
      private String path;
      private String[] parameters;
      /**
       * Maps a top-level JSON key to the Type or Class its value is parsed into. Because this is a
       * HashMap, when a response holds several registered keys, the one that wins does not follow
       * registration order.
       */
      private Map<String, Object> registeredTypes = new HashMap();

      public SimpleJsonTask(String path, String param, AsyncRequestHandler<T> handler)
      {
        super(handler);
        this.path = path;
        // Wraps the single parameter in a one-element array for formatSpringLink.
        this.parameters = new String[] { param };
      }

      /**
       * Leaves parameters null unless withParamethers is called afterwards.
       */
      public SimpleJsonTask(String path, AsyncRequestHandler<T> handler)
      {
        super(handler);
        this.path = path;
      }

      /**
       * Registering the same root again replaces its type. Returns this so configuration calls can
       * chain.
       */
      public SimpleJsonTask<T> register(String root, Type type)
      {
        this.registeredTypes.put(root, type);
        return this;
      }

      public SimpleJsonTask<T> register(String root, Class<T> type)
      {
        this.registeredTypes.put(root, type);
        return this;
      }

      /**
       * Replaces the whole array, including one set by the single-parameter constructor.
       */
      public SimpleJsonTask<T> withParamethers(String... parameters)
      {
        this.parameters = parameters;
        return this;
      }

      @Override
      public T tryInBackground()
        throws WpsRestException, JSONException
      {
        // Builds the URL from path and parameters using the handler's activity; the response body
        // then replaces str.
        String str = JsonUtil.formatSpringLink(this.handler.getActivity(), this.path, this.parameters);
        str = HttpUtil.httpGet(this.handler.getActivity(), str);
        JSONObject jsonObject = JsonUtil.newJsonObject(str);
        // Returns on the first registered root present in the response. The value under it, object
        // or array, is turned back into text with toString and handed to Gson.
        Iterator<String> iterator = this.registeredTypes.keySet().iterator();
        while (iterator.hasNext())
        {
          String root = iterator.next();
          if (jsonObject.has(root))
          {
            Object innerJson = jsonObject.get(root);
            Object typeLocal = this.registeredTypes.get(root);
            if (typeLocal instanceof Type) {
              return AsyncJsonHelper.getGson().fromJson(innerJson.toString(), (Type)typeLocal);
            }
            return (T) AsyncJsonHelper.getGson().fromJson(innerJson.toString(), (Class)typeLocal);
          }
        }
        new StringBuilder().append("Nenhum registro encotrado para o tipo: ").append(jsonObject.names().toString());
        // Reached when the response lacks every registered root, including when nothing was
        // registered; the caller gets a checked exception.
        throw new WpsRestException("Nenhum registro encontrado!");
      }
    }
}
