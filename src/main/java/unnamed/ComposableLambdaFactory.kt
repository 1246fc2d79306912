package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.modern.firewall.R

/**
 * Icons kept under this holder name, and the app's composables R8 merged into it; it also holds the
 * runtime's rememberComposableLambda (stubs/unnamed/ComposableLambdaLibrary.java), which R8 merged into it.
 */
object ComposableLambdaFactory : ComposableLambdaLibrary() {
    private val allowIcon by lazy { PlaceholderIcon.build("Rounded.Check") }
    private val backIcon by lazy { PlaceholderIcon.build("AutoMirrored.Rounded.ArrowBack") }

    /** The keypad's keys, row by row: "<" removes the last digit, "ok" enters the PIN. */
    private val keys = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("<", "0", "ok"))

    /** The icon of an allow rule. */
    @JvmStatic
    fun allowIcon(): ImageVector = allowIcon

    /** The top bars' back icon. */
    @JvmStatic
    fun backIcon(): ImageVector = backIcon

    /** The line between two sections of the settings (R8's argument order: flags, composer). */
    @JvmStatic
    fun sectionDivider(changed: Int, composer: Composer) = compose(composer) {
        HorizontalDivider(Modifier.padding(horizontal = 20.dp, vertical = 8.dp))
    }

    /**
     * The PIN screen: [title], the [error] line, a dot per digit typed (four at least) and a numeric
     * keypad. Its keys are [TaskRunner]'s keypad kind: digits are added up to 8, "ok" hands a PIN of 4
     * or more to [onPin]. The typed digits start afresh at each [step].
     */
    @JvmStatic
    @Composable
    fun pinScreen(title: String, error: String?, step: Int?, enabled: Boolean = true, onPin: (String) -> Boolean) {
        val input = remember(step) { mutableStateOf("") }
        val failures = remember { mutableIntStateOf(0) }
        Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
            Text(title, style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(8.dp))
            Text(error ?: "", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(16.dp))
            Row {
                repeat(maxOf(4, input.value.length)) { i ->
                    val color = if (i < input.value.length) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
                    Spacer(Modifier.padding(horizontal = 6.dp).size(14.dp).background(color, CircleShape))
                }
            }
            Spacer(Modifier.height(24.dp))
            keys.forEach { row ->
                Row {
                    row.forEach { key ->
                        @Suppress("UNCHECKED_CAST")
                        val onKey = remember(key, onPin) { TaskRunner(key, input, onPin, failures, 5) as () -> Unit }
                        TextButton(onKey, Modifier.width(88.dp).height(64.dp), enabled) {
                            Text(
                                when (key) {
                                    "<" -> stringResource(R.string.pin_delete)
                                    "ok" -> stringResource(R.string.pin_ok)
                                    else -> key
                                },
                                style = MaterialTheme.typography.headlineSmall,
                            )
                        }
                    }
                }
            }
        }
    }

    /** Opens [url] in the browser; nothing happens when no app can open it. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
