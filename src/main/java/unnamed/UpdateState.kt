package unnamed

/** What the self-update is doing; `ApkUpdater.state` publishes it and the settings' update item shows it. */
sealed class UpdateState

/** Nothing checked yet. */
object IdleState : UpdateState() {
    @JvmField val instance: IdleState = this
}

/** update.json is being fetched. */
object CheckingState : UpdateState() {
    @JvmField val instance: CheckingState = this
}

/** The check found no newer version. */
object UpToDateState : UpdateState() {
    @JvmField val instance: UpToDateState = this
}

/** The check could not fetch or read update.json. */
object CheckFailedState : UpdateState() {
    @JvmField val instance: CheckFailedState = this
}

/** A newer version is there; [show] tells whether it is offered to the user. */
data class UpdateAvailableState(val info: UpdateInfo, val show: Boolean) : UpdateState()

/** The APK is being downloaded; [progress] is a whole percent, or null when the size is unknown. */
data class DownloadingState(val info: UpdateInfo, val progress: Int?) : UpdateState()

/** The downloaded APK was handed to the installer. */
data class InstallingState(val info: UpdateInfo) : UpdateState()

/** The download or the install failed. */
data class FailedState(val message: String?) : UpdateState()
