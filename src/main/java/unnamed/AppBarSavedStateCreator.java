package unnamed;

import android.os.Parcel;
import android.support.design.widget.AppBarLayout;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * Rebuilds AppBarLayout.Behavior.SavedState instances when a parcel is restored.
 */
public final class AppBarSavedStateCreator implements ParcelableCompatCreatorCallbacks
{
	@Override
	public final Object createFromParcel(Parcel source, ClassLoader loader)
	{
		// The given loader is passed on so nested parcelables inside the state can be resolved.
		return new AppBarLayout.Behavior.SavedState(source, loader);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new AppBarLayout.Behavior.SavedState[size];
	}
}
