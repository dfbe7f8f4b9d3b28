/*
 * Glide disk-cache factory that returns the same prebuilt DiskCache on every build call instead of
 * creating a new one.
 */
package unnamed;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskCache;

public final class FixedDiskCacheFactory implements DiskCache.Factory {

	final GlideBuilder builder;
	final DiskCache cache;
	public FixedDiskCacheFactory(GlideBuilder builder, DiskCache cache) {
		this.builder = builder;
		this.cache = cache;
	}

	@Override
	public final DiskCache build() {
		return cache;
	}
}
