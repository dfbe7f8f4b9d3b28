/*
 * Gson type token that captures List<LatLngGaragem> for generic deserialization.
 */
package unnamed;

import br.com.lorvidor.lorvidor.objetos.LatLngGaragem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LatLngGaragemListType extends TypeToken<List<LatLngGaragem>> {}
