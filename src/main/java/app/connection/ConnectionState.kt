package app.connection

import android.net.ConnectivityManager
import android.net.Network
import android.util.Base64
import app.chat.protocol.Log2
import app.model5.PayloadType
import app.util3.AppUtils

object ConnectionState {
    /** Base64-encodes protobuf payloads; JSON payloads pass through unchanged. */
    object Base64Transform : (ByteArray, PayloadType) -> ByteArray {
        override fun invoke(
            raw: ByteArray,
            payloadType: PayloadType
        ): ByteArray {
            // JSON returns the caller's array itself. PROTOBUF returns a new encoded array.
            var bytes: ByteArray = raw
            when (payloadType) {
                PayloadType.JSON -> {

                }

                PayloadType.PROTOBUF -> {
                    // NO_WRAP keeps the Base64 output on one line with no line breaks.
                    bytes = Base64.encode(bytes, Base64.NO_WRAP)
                }
            }
            return bytes
        }

    }

    /** Logs network changes and reconnects when a different network becomes available. */
    class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
        /**
         * This holds the last network reported as available. It is null until the first
         * onAvailable.
         */
        var network: Network? = null

        override fun onAvailable(
            p0: Network
        ) {
            super.onAvailable(p0)
            // A reconnect happens only when the available network differs from the stored one. A
            // repeat report is only logged.
            if (network != p0) {
                Log2.info(
                    AppUtils.unscramble("WcarkaSnoeMtgbee"),
                    AppUtils.unscramble("dr oint crewe:enkfef") + p0 + AppUtils.unscramble(",vbnaAeliloa ")
                )
                network = p0
                NetworkWatcher.reconnect()
            } else {
                Log2.info(
                    AppUtils.unscramble("WcarkaSnoeMtgbee"),
                    AppUtils.unscramble("snrmwao  :etke") + p0 + AppUtils.unscramble(",vbnaAeliloa ")
                )
            }
        }

        override fun onLost(
            p0: Network
        ) {
            // This only logs. The stored network is kept, so if the same network comes back it
            // triggers no reconnect.
            super.onLost(p0)
            Log2.info(
                AppUtils.unscramble("WcarkaSnoeMtgbee"),
                AppUtils.unscramble("nrt :eokw") + p0 + AppUtils.unscramble(",onoLt s")
            )
        }
    }
}
