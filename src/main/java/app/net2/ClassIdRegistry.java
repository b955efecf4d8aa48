/*
 * Maps fully qualified class names to short ids in a shared INSTANCE, which ConnectionResult2
 * reads when it records the classId of a connection result. The constructor fills the whole map
 * with one nested expression of BooleanHashCombiner.putIdAndGetName calls, each given an id, the
 * map, a name string and a Class. The innermost call starts from BaseSource's name with id 1. Each
 * call's String result becomes the name argument of the call wrapped around it, and the outermost
 * result is put directly under id 45. The ids used run from 1 to 45, skipping 3 and 35.
 */
package app.net2;

import Hashing.BooleanHashCombiner;
import android.util.ArrayMap;
import app.base3.BaseComponent;
import app.base3.ChatController;
import app.base3.GroupMemberInfo;
import app.media6.MediaBootstrap;
import app.media6.MediaFormat2;
import app.media6.MediaOptions;
import app.media6.MediaTrack;
import app.media6.VideoConfig2;
import app.session6.SessionConfig;
import app.session6.SessionDefaults;
import codecs.AudioCodec;
import codecs.BaseCodec;
import codecs.VideoCodec;
import model4.Frame;
import model4.Slot;
import model4.Token;
import pipelines.AudioPipeline;
import pipelines.MediaPipeline;
import pipelines.VideoOnlyPipeline;
import prQ.TokenHolder;
import profiles.BaseProfile;
import profiles.ProfileAudio;
import profiles.ProfileBasic;
import profiles.ProfileLive;
import profiles.ProfileLoop;
import profiles.ProfileMain;
import profiles.ProfileOpus;
import profiles.ProfileSimple;
import profiles.ProfileVideo;
import settings2.TrackSettings;
import sources.BaseSource;
import sources.ChannelSetup;
import sources.ComponentHub;
import sources.DownSetup;
import sources.NamedAudioSource;
import sources.NamedSource;
import sources.PrimaryChain;
import sources.SourceWrapper;
import sources.StreamSetup;
import app.status3.AudioStatus;
import app.status3.ConnectionStatus;
import app.status3.StreamStatus;

/**
 * Lookups pass Class.getName. A name that is not a key makes ArrayMap.get return null, and the
 * shortValue calls in ConnectionResult2 then throw NullPointerException, so every Class handed to
 * those constructors must be registered by the chain. The only table kept maps names to ids;
 * turning an id back into a name means scanning idsByName's entries.
 */
public final class ClassIdRegistry {
    /**
     * Built during class initialization, so the entire chain runs once before any code can read
     * INSTANCE. The JVM's class-initialization lock stops a concurrent first user from seeing a
     * partly filled map. If any call in the chain throws, initialization fails and later uses of
     * the class throw NoClassDefFoundError.
     */
    public static final ClassIdRegistry INSTANCE = new ClassIdRegistry();
    /**
     * android.util.ArrayMap keeps keys in sorted arrays of hash codes and finds them by binary
     * search. Each get therefore costs a logarithmic search instead of a hash-bucket probe, but it
     * uses less memory than HashMap. It is not synchronized; the chain writes every entry before
     * INSTANCE is published, and only reads are shown afterwards.
     */
    public final ArrayMap<String, Short> idsByName = new ArrayMap<>();

    /**
     * Java evaluates each argument before invoking the call that receives it, so the call with id
     * 1 runs first, each enclosing call follows with its own id, and the put under id 45 runs
     * last. Every call is handed the same idsByName map. Reading the Class arguments from the
     * innermost call outward gives SourceWrapper with id 1, NamedSource with 2, NamedAudioSource
     * with 4 and StreamSetup with 5, ending with ProfileLive with 44. Moving a class to another
     * nesting level pairs it with that level's id.
     */
    public ClassIdRegistry() {
        // Registers each class name under its short id, one chained call per class
        idsByName.put(BooleanHashCombiner.putIdAndGetName((short) 44, idsByName,
                BooleanHashCombiner.putIdAndGetName((short) 43, idsByName,
                        BooleanHashCombiner.putIdAndGetName((short) 42, idsByName,
                                BooleanHashCombiner.putIdAndGetName((short) 41, idsByName,
                                        BooleanHashCombiner.putIdAndGetName((short) 40, idsByName,
                                                BooleanHashCombiner.putIdAndGetName((short) 39, idsByName,
                                                        BooleanHashCombiner.putIdAndGetName((short) 38, idsByName,
                                                                BooleanHashCombiner.putIdAndGetName((short) 37, idsByName,
                                                                        BooleanHashCombiner.putIdAndGetName((short) 36, idsByName,
                                                                                BooleanHashCombiner.putIdAndGetName((short) 34, idsByName,
                                                                                        BooleanHashCombiner.putIdAndGetName((short) 33, idsByName,
                                                                                                BooleanHashCombiner.putIdAndGetName((short) 32, idsByName,
                                                                                                        BooleanHashCombiner.putIdAndGetName((short) 31, idsByName,
                                                                                                                BooleanHashCombiner.putIdAndGetName((short) 30, idsByName,
                                                                                                                        BooleanHashCombiner.putIdAndGetName((short) 29, idsByName,
                                                                                                                                BooleanHashCombiner.putIdAndGetName((short) 28, idsByName,
                                                                                                                                        BooleanHashCombiner.putIdAndGetName((short) 27, idsByName,
                                                                                                                                                BooleanHashCombiner.putIdAndGetName((short) 26, idsByName,
                                                                                                                                                        BooleanHashCombiner.putIdAndGetName((short) 25, idsByName,
                                                                                                                                                                BooleanHashCombiner.putIdAndGetName((short) 24, idsByName,
                                                                                                                                                                        BooleanHashCombiner.putIdAndGetName((short) 23, idsByName,
                                                                                                                                                                                BooleanHashCombiner.putIdAndGetName((short) 22, idsByName,
                                                                                                                                                                                        BooleanHashCombiner.putIdAndGetName((short) 21, idsByName,
                                                                                                                                                                                                BooleanHashCombiner.putIdAndGetName((short) 20, idsByName,
                                                                                                                                                                                                        BooleanHashCombiner.putIdAndGetName((short) 19, idsByName,
                                                                                                                                                                                                                BooleanHashCombiner.putIdAndGetName((short) 18, idsByName,
                                                                                                                                                                                                                        BooleanHashCombiner.putIdAndGetName((short) 17, idsByName,
                                                                                                                                                                                                                                BooleanHashCombiner.putIdAndGetName((short) 16, idsByName,
                                                                                                                                                                                                                                        BooleanHashCombiner.putIdAndGetName((short) 15, idsByName,
                                                                                                                                                                                                                                                BooleanHashCombiner.putIdAndGetName((short) 14, idsByName,
                                                                                                                                                                                                                                                        BooleanHashCombiner.putIdAndGetName((short) 13, idsByName,
                                                                                                                                                                                                                                                                BooleanHashCombiner.putIdAndGetName((short) 12, idsByName,
                                                                                                                                                                                                                                                                        BooleanHashCombiner.putIdAndGetName((short) 11, idsByName,
                                                                                                                                                                                                                                                                                BooleanHashCombiner.putIdAndGetName((short) 10, idsByName,
                                                                                                                                                                                                                                                                                        BooleanHashCombiner.putIdAndGetName((short) 9, idsByName,
                                                                                                                                                                                                                                                                                                BooleanHashCombiner.putIdAndGetName((short) 8, idsByName,
                                                                                                                                                                                                                                                                                                        BooleanHashCombiner.putIdAndGetName((short) 7, idsByName,
                                                                                                                                                                                                                                                                                                                BooleanHashCombiner.putIdAndGetName((short) 6, idsByName,
                                                                                                                                                                                                                                                                                                                        BooleanHashCombiner.putIdAndGetName((short) 5, idsByName,
                                                                                                                                                                                                                                                                                                                                BooleanHashCombiner.putIdAndGetName((short) 4, idsByName,
                                                                                                                                                                                                                                                                                                                                        BooleanHashCombiner.putIdAndGetName((short) 2, idsByName, BooleanHashCombiner.putIdAndGetName((short) 1, idsByName, BaseSource.class.getName(), SourceWrapper.class), NamedSource.class), NamedAudioSource.class),
                                                                                                                                                                                                                                                                                                                                StreamSetup.class), ComponentHub.class), DownSetup.class), ProfileAudio.class), BaseProfile.class), ProfileBasic.class), ProfileSimple.class), ProfileVideo.class),
                                                                                                                                                                                                                                                                                                AudioPipeline.class), MediaTrack.class), VideoOnlyPipeline.class), BaseComponent.class), GroupMemberInfo.class), ChatController.class), MediaBootstrap.class),
                                                                                                                                                                                                                                                                                        MediaFormat2.class), MediaTrack.class), VideoConfig2.class), BaseCodec.class), AudioCodec.class), VideoCodec.class), Frame.class),
                                                                                                                                                                                                                                                                                Token.class), Slot.class), MediaPipeline.class), ProfileMain.class), ProfileLoop.class), ProfileOpus.class),
                                                                                                                                                                                                                                                                        ChannelSetup.class), TokenHolder.class), MediaOptions.class), SessionDefaults.class), SessionConfig.class), TrackSettings.class),
                                                                                                                                                                                                                                                                PrimaryChain.class), AudioStatus.class), ConnectionStatus.class), StreamStatus.class), ProfileLive.class), (short) 45);
    }
}
