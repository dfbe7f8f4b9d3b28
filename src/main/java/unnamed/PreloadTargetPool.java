/*
 * Round-robin pool of PreloadTargets, all created up front in the constructor.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public final class PreloadTargetPool {

    private final Queue<PreloadTarget> pool;

    public PreloadTargetPool(int size) {
        this.pool =  Util.createQueue(size);
        for (int i = 0; i < size; i++) {
            this.pool.offer(new PreloadTarget());
        }
    }

    /**
     * Takes the head and puts it straight back at the tail, so with size 3 the calls return A, B,
     * C, A. A target is reused after size calls, and size must be at least one.
     */
    public final PreloadTarget obtain(int width, int height) {
        PreloadTarget result = this.pool.poll();
        this.pool.offer(result);
        result.width = width;
        result.height = height;
        return result;
    }
}
