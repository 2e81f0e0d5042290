/*
 * Lists the outcomes of resolving a link. Ignored is a single object, so callers can compare it by
 * identity, while the two cases that carry a link are plain classes.
 */
package deeplink

import android.net.Uri

/**
 * What becomes of an incoming link: dropped, handled by the app itself, or passed to the web front.
 */
sealed interface DeeplinkResolution {
    object Ignored : DeeplinkResolution

    class Handled(val deeplink: Uri) : DeeplinkResolution

    class ForwardToWeb(val deeplink: Uri) : DeeplinkResolution
}
