package br.com.lorvidor.lorvidor.utils.asyncjson;

import br.com.lorvidor.lorvidor.utils.HttpUtil;
import br.com.lorvidor.lorvidor.utils.JsonUtil;
import br.com.lorvidor.lorvidor.wps.WpsRestException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AsyncRequestTask;

/**
 * Does a GET on path, then deserializes the value under the first registered root key found in the
 * top-level JSON response.
 */
public class AsyncJsonHelper$SimpleJsonTask<T>
  extends AsyncRequestTask<T>
{
  private String path;
  private String[] parameters;
  /**
   * Maps a top-level JSON key to the Type or Class its value is parsed into.
   */
  private Map<String, Object> registeredTypes = new HashMap();
  
  public AsyncJsonHelper$SimpleJsonTask(String path, String param, AsyncRequestHandler<T> handler)
  {
    super(handler);
    this.path = path;
    this.parameters = new String[] { param };
  }
  
  public AsyncJsonHelper$SimpleJsonTask(String path, AsyncRequestHandler<T> handler)
  {
    super(handler);
    this.path = path;
  }
  
  public AsyncJsonHelper$SimpleJsonTask<T> register(String root, Type type)
  {
    this.registeredTypes.put(root, type);
    return this;
  }
  
  public AsyncJsonHelper$SimpleJsonTask<T> register(String root, Class<T> type)
  {
    this.registeredTypes.put(root, type);
    return this;
  }
  
  /**
   * Passed to formatSpringLink together with path. It is null if this is never called.
   */
  public AsyncJsonHelper$SimpleJsonTask<T> withParamethers(String... parameters)
  {
    this.parameters = parameters;
    return this;
  }
  
  @Override
  public T tryInBackground()
    throws WpsRestException, JSONException
  {
    String str = JsonUtil.formatSpringLink(this.handler.getActivity(), this.path, this.parameters);
    str = HttpUtil.httpGet(this.handler.getActivity(), str);
    JSONObject jsonObject = JsonUtil.newJsonObject(str);
    // HashMap iteration order is unspecified. If the response holds several registered roots,
    // which one is parsed is not fixed.
    Iterator<String> iterator = this.registeredTypes.keySet().iterator();
    while (iterator.hasNext())
    {
      String root = iterator.next();
      if (jsonObject.has(root))
      {
        Object innerJson = jsonObject.get(root);
        Object typeLocal = this.registeredTypes.get(root);
        // Parses only the value under the root key, not the whole object.
        if (typeLocal instanceof Type) {
          return AsyncJsonHelper.getGson().fromJson(innerJson.toString(), (Type)typeLocal);
        }
        return (T) AsyncJsonHelper.getGson().fromJson(innerJson.toString(), (Class)typeLocal);
      }
    }
    new StringBuilder().append("Nenhum registro encotrado para o tipo: ").append(jsonObject.names().toString());
    // Reached when none of the registered roots is present in the response.
    throw new WpsRestException("Nenhum registro encontrado!");
  }
}
