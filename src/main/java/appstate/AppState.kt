package appstate

/** App-wide state switches. */
object AppState {
    var isEnabled: Boolean = false
}
