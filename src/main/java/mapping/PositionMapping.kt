/*
 * Maps each position to its android.view.Gravity constant; the when is exhaustive, so a new
 * position stops compilation until it gets a branch.
 */
package mapping

import android.view.Gravity
import com.yandex.go.lottie_splash.data.model.LottiePosition

/**
 * The gravity that places the splash animation at the position the backend asked for.
 */
internal fun mapPosition(position: LottiePosition): Int = when (position) {
    LottiePosition.TOP -> Gravity.TOP
    LottiePosition.BOTTOM -> Gravity.BOTTOM
    LottiePosition.CENTER -> Gravity.CENTER
}
