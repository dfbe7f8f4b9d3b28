/*
 * Gson type token for HashMap<Long, Long>, built on each call with a reference to the requesting
 * task.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class RechargeValuesType extends TypeToken<HashMap<Long, Long>> {

	final RechargeValuesTask owner;
	RechargeValuesType(RechargeValuesTask owner) {
		super();
		this.owner = owner;
	}
	
}
