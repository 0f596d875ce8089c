package ads.core;

public final class VideoProgressController {

    public u8.t1_2 job;

    public final VideoPlayerCallback callback;

    public final VideoProgress videoProgress;

    public final u8.v_2 coroutineDispatcher;

    public VideoProgressController(VideoPlayerCallback callback, VideoProgress videoProgress) {
        a9.d_2 defaultDispatcher = u8.j0_2.a;
        u8.n1_2 mainDispatcher = z8.s_2.a;
        this.callback = callback;
        this.videoProgress = videoProgress;
        // The stored dispatcher is z8.s_2.a, and job stays null until something assigns it.
        this.coroutineDispatcher = mainDispatcher;
    }
}
