/*
 * Glide target that discards each loaded resource and reports a preset size, so a load completes
 * without displaying anything.
 */
package unnamed;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;

public final class PreloadTarget extends BaseTarget<Object> {

    int width;
    int height;

    @Override
    public final void onResourceReady(Object resource, GlideAnimation<? super Object> animation) {
        // No-op.
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // Answers synchronously with the width and height the pool last set.
        cb.onSizeReady(width, height);
    }
}
