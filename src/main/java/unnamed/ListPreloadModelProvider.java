package unnamed;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.ListPreloader;

import java.util.List;

public final class ListPreloadModelProvider implements ListPreloader.PreloadModelProvider {
	final ListPreloader preloader;
	public ListPreloadModelProvider(ListPreloader preloader) {
		this.preloader = preloader;
	}

	@Override
	public final List getPreloadItems(int position) {
		return preloader.getItems(position, position + 1);
	}

	@Override
	public final GenericRequestBuilder getPreloadRequestBuilder(Object item) {
		return preloader.getRequestBuilder(item);
	}
}
