/*
 * A single callback class whose behaviour depends on the constructor's kind and on which interface
 * calls it. As a NonNullConsumer it receives an Either holding a result on the left or an
 * Exception on the right, and it forwards a new Either to a stored consumer. As a Task
 * Continuation it passes its stored values and the finished task to ConfigFetchHandler.a. The five
 * constructor values are untyped and are cast differently in each role, so a caller must pass them
 * in the order each branch casts them; a value of the wrong type fails at its cast with a
 * ClassCastException.
 */
package ads2

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.smaato.sdk.core.log.Logger
import com.smaato.sdk.core.util.Either
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.MediaFile
import com.smaato.sdk.video.vast.model.VastMediaFileScenario
import com.smaato.sdk.video.vast.model.VastScenario
import com.smaato.sdk.video.vast.tracking.VastErrorTracker
import com.smaato.sdk.video.vast.tracking.macro.PlayerState
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer
import com.smaato.sdk.video.vast.vastplayer.VideoSettings
import com.smaato.sdk.video.vast.vastplayer.VideoViewResizeManager
import com.smaato.sdk.video.vast.vastplayer.exception.MalformedVideoPlayerException
import com.smaato.sdk.video.vast.vastplayer.exception.UnsupportedVideoPlayerException
import java.util.Date
import t6.r_2
import t6.y_2

/**
 * The callbacks of the merged CallbackDispatcher that only library code constructs: Smaato's VAST
 * video player presenter and player preparation, and Firebase Remote Config's fetch continuation
 * (its ConfigFetchHandler.a is internal). Smaato is not served and the Remote Config internals are
 * not public, so this file is left out of the build (see README); the members stand here as they
 * stood in CallbackDispatcher.
 */
internal class CallbackDispatcherLibraryKinds(
    private val context: Any,
    private val data: Any,
    private val tracker: Any,
    private val consumer: Any?,
    private val settings: Any,
    private val kind: Int,
) : Continuation<Any?, Any?>,
    NonNullConsumer<Any?> {

    // kind 2 builds the VAST video player presenter, any other kind prepares the video player
    override fun accept(o: Any?) {
        // Both branches follow one pattern: an exception on the right side of the Either ends the
        // call with a failure, and otherwise the left value must be non-null and is used to build
        // the result.
        when (this.kind) {
            2 -> {
                val presenterFactories = context as r_2
                val logger = data as Logger
                val scenario = tracker as VastScenario
                val playerListener = consumer as com.smaato.sdk.video.vast.vastplayer.a_2
                // Here the result goes to settings while consumer holds the player listener; the
                // other branch uses these two the other way round.
                val nonNull = settings as NonNullConsumer<Any?>
                val either = o as Either<*, *>
                val exception = either.right() as Exception?
                if (exception != null) {
                    nonNull.accept(Either.right<Any, Exception>(exception))
                    return
                }
                // Objects.requireNonNull throws when the Either has neither a left value nor an
                // exception.
                val playerBundle = Objects.requireNonNull(either.left() as com.smaato.sdk.video.vast.vastplayer.d_2?)
                val mediaFileScenario = scenario.vastMediaFileScenario
                val byType = presenterFactories.c.create(logger, mediaFileScenario)
                val companionPresenter = presenterFactories.b.create(logger, scenario)
                val vastTracker = presenterFactories.d.create(scenario)
                // The presenter is built from the logger, the player listener, the three parts
                // created just above and the player bundle.
                nonNull.accept(Either.left<Any, Exception>(VastVideoPlayerPresenter(logger, playerListener, companionPresenter, byType, playerBundle, vastTracker)))
            }
            else -> {
                val playerCreator = context as y_2
                val scenario = data as VastMediaFileScenario
                val errorTracker = tracker as VastErrorTracker
                val nonNull = consumer as NonNullConsumer<Any?>
                val videoSettings = settings as VideoSettings
                val either = o as Either<*, *>
                val mediaFile: MediaFile = scenario.mediaFile
                val exception = either.right() as Exception?
                if (exception != null) {
                    // Rethrowing the stored exception lets the catch clauses sort it by type:
                    // unsupported or malformed player exceptions are tracked with code 405 and any
                    // other exception with 400. In every case the original exception is then
                    // forwarded.
                    try {
                        throw exception
                    } catch (ex: UnsupportedVideoPlayerException) {
                        errorTracker.track(PlayerState.Builder().setErrorCode(405).build())
                    } catch (ex: MalformedVideoPlayerException) {
                        errorTracker.track(PlayerState.Builder().setErrorCode(405).build())
                    } catch (ex: Exception) {
                        errorTracker.track(PlayerState.Builder().setErrorCode(400).build())
                    }
                    nonNull.accept(Either.right<Any, Exception>(exception))
                    return
                }
                val player = Objects.requireNonNull(either.left() as VideoPlayer?)
                // Rejects a player whose duration differs from the scenario's by more than 3000 in
                // either direction. For example, 33000 against 30000 differs by exactly 3000 and
                // passes, while 33001 is tracked with code 202 and fails with a new exception.
                if (Math.abs(player.getDuration() - scenario.duration) > 3000L) {
                    errorTracker.track(PlayerState.Builder().setErrorCode(202).build())
                    nonNull.accept(Either.right<Any, Exception>(Exception("Video player expecting different duration")))
                    return
                }
                val resizeManager = VideoViewResizeManager.create(mediaFile)
                val skipButtonManager = SkipButtonVisibilityManager.create(videoSettings)
                // Sound starts muted and is turned on only when the player's ringer mode is 2 and
                // the settings ask for sound. With ringer mode 1, for example, the volume stays 0
                // even when sound is on.
                var volume = 0.0f
                if (player.getRingerMode() == 2 && videoSettings.isVideoSoundOn) {
                    volume = 1.0f
                }
                player.setVolume(volume)
                // On success, the consumer gets a bundle of the player, the resize and skip-button
                // managers built from the media file and settings, playerCreator.b and the sound
                // setting.
                nonNull.accept(Either.left<Any, Exception>(com.smaato.sdk.video.vast.vastplayer.d_2(player, resizeManager, skipButtonManager, playerCreator.b, videoSettings.isVideoSoundOn)))
            }
        }
    }

    /**
     * The constructor values are read as a handler, two tasks, a Date and a token map. Together
     * with the completed task they go to ConfigFetchHandler.a, and its result is returned
     * unchanged.
     */
    override fun then(task: Task<Any?>): Any {
        val handler = context as ConfigFetchHandler
        val httpTask = data as Task<*>
        val fetchTimeTask = tracker as Task<*>
        val fetchRequest = consumer as Date
        val baseFirebaseInstallationsTokenMap = settings as Map<*, *>
        return ConfigFetchHandler.a(handler, httpTask, fetchTimeTask, fetchRequest, baseFirebaseInstallationsTokenMap, task)
    }
}
