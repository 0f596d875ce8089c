/*
 * Stores a video player callback, a progress object, a replaceable Job slot and the main coroutine
 * dispatcher. The constructor only saves these values and starts no work.
 */
package ads.core;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class VideoProgressController {

    /**
     * Starts as null and is public and mutable, so outside code assigns and replaces the running
     * job.
     */
    public Job job;

    public final VideoPlayerCallback callback;

    public final VideoProgress videoProgress;

    public final CoroutineDispatcher coroutineDispatcher;

    public VideoProgressController(VideoPlayerCallback callback, VideoProgress videoProgress) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        this.callback = callback;
        this.videoProgress = videoProgress;
        // The stored dispatcher is the main one, so any coroutine launched on it runs on the main
        // thread.
        this.coroutineDispatcher = mainDispatcher;
    }
}
