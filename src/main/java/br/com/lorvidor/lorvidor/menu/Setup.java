/*
 * A preference screen activity that loads its entries from R.xml.preference_screen and routes
 * their change events through one shared SetupPreferenceChangeListener.
 */
package br.com.lorvidor.lorvidor.menu;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import br.com.lorvidor.lorvidor.R;

import unnamed.SetupPreferenceChangeListener;

public class Setup extends PreferenceActivity {
	/**
	 * A single listener instance is created with this activity and shared by every preference the
	 * loop registers.
	 */
	private final Preference.OnPreferenceChangeListener changeListener = new SetupPreferenceChangeListener(this);

	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// addPreferencesFromResource is deprecated on PreferenceActivity, which is why the warning
		// is suppressed. It must run before the loop so the screen has entries to walk.
		this.addPreferencesFromResource(R.xml.preference_screen);
		// Only direct children of the screen are visited, so preferences nested inside a category
		// or sub-screen get no listener from this loop.
		for (int i = 0; i < getPreferenceScreen().getPreferenceCount(); i++) {
			getPreferenceScreen().getPreference(i).setOnPreferenceChangeListener(changeListener);
		}
	}
}
