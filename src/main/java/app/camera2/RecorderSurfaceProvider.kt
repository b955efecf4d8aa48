package app.camera2

import android.media.MediaCodec
import android.view.Surface

/**
 * Creates a persistent input surface, set up once through a recorder that is then released.
 */
class RecorderSurfaceProvider(private val session: RecordingSession) : () -> Surface {
    override fun invoke(): Surface {
        // The persistent surface outlives the recorder, which is only used to prepare it.
        val codecSurface = MediaCodec.createPersistentInputSurface()
        session.configureRecorder(codecSurface).apply {
            try {
                prepare()
            } finally {
                release()
            }
        }

        return codecSurface
    }
}
