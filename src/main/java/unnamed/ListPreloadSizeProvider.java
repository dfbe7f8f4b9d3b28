package unnamed;

import com.bumptech.glide.ListPreloader;

public final class ListPreloadSizeProvider implements ListPreloader.PreloadSizeProvider {

	final ListPreloader preloader;
	public ListPreloadSizeProvider(ListPreloader preloader) {
		this.preloader = preloader;
	}

	@Override
	public final int[] getPreloadSize(Object item, int adapterPosition, int optionalPosition) {
		return preloader.getDimensions(item);
	}
}
