/*
 * Gathers static helpers that each wrap one platform cast or constructor for location,
 * precomputed-text, content-info and window-inset-animation types, so Java callers reach them
 * through @JvmStatic methods. The helpers share no state and need no call order.
 */
package androidx.core.util

import android.content.ClipData
import android.graphics.Insets
import android.location.LocationRequest
import android.text.PrecomputedText
import android.text.TextPaint
import android.view.ContentInfo
import android.view.WindowInsetsAnimation
import android.view.animation.Interpolator

/** Static wrappers around platform API casts and constructors. */
class ExternalSyntheticApiModelOutline0 {
    companion object {
        @JvmStatic
        fun noOp() {
        }

        @JvmStatic
        fun toLocationRequest(obj: Any?): LocationRequest? {
            // A null input stays null, while a non-null object of another type throws
            // ClassCastException.
            return obj as LocationRequest?
        }

        @JvmStatic
        fun otherNoOp() {
        }

        @JvmStatic
        fun newParamsBuilder(textPaint: TextPaint): PrecomputedText.Params.Builder {
            return PrecomputedText.Params.Builder(textPaint)
        }

        @JvmStatic
        fun newContentInfoBuilder(clipData: ClipData, i: Int): ContentInfo.Builder {
            return ContentInfo.Builder(clipData, i)
        }

        @JvmStatic
        fun copyContentInfoBuilder(contentInfo: ContentInfo): ContentInfo.Builder {
            // The builder starts from the given ContentInfo's values instead of from fresh clip
            // data and a source.
            return ContentInfo.Builder(contentInfo)
        }

        @JvmStatic
        fun newBounds(insets: Insets, insets2: Insets): WindowInsetsAnimation.Bounds {
            return WindowInsetsAnimation.Bounds(insets, insets2)
        }

        @JvmStatic
        fun newWindowInsetsAnimation(i: Int, interpolator: Interpolator?, j: Long): WindowInsetsAnimation {
            return WindowInsetsAnimation(i, interpolator, j)
        }
    }
}
