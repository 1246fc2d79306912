package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The producer of [UiComponents.RoundedImage]'s bitmap: the icon of the app [packageName], drawn
 * at [px] pixels off the main thread and kept in [UiComponents.bitmapCache]. An app that is not
 * installed keeps the placeholder.
 */
class RoundedImageLoader(
    private val px: Int, completion: Continuation<*>?, private val context: Context, private val packageName: String?,
) : suspend (ProduceStateScope<ImageBitmap?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<ImageBitmap?>) {
        if (packageName == null) return
        val image = withContext(Dispatchers.IO) {
            try {
                context.packageManager.getApplicationIcon(packageName).toBitmap(px, px).asImageBitmap()
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        } ?: return
        UiComponents.bitmapCache.put(packageName, image)
        scope.value = image
    }
}
